// Stand-in for FlycoDialog's OnOperItemClickL: told which action sheet item was tapped.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Receives a tap on an action sheet item, as a ListView item click.
 */
public interface OnOperItemClickL {

    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
