// Stand-in for Android-PickerView's OnTimeSelectChangeListener.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Told the date each time a column of the time picker is turned.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
