// Stand-in for Android-PickerView's OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen date when the time picker is confirmed, with the view it was shown for.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
