// Stand-in for Android-PickerView's OnOptionsSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen index of each level when the options picker is confirmed (0 for unused levels).
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
