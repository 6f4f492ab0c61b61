// Stand-in for Android-PickerView's TimePickerView.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog picking a date with one column per field that type[] turns on (year, month, day, hour,
 * minute, second). It starts at the current time, kept from 1900 up to the range end (or 2100 when
 * there is none): later months, days and so on are not offered once the higher fields reach the end.
 * Each turn is told to the change listener; confirm hands the date to the select listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** What a column shows minus the Calendar value (months show 1 to 12). */
    private static final int[] SHOWN_OFFSET = {0, 1, 0, 0, 0, 0};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final PickerDialog picker;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private final Calendar endDate;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, int submitColor, Calendar endDate,
                          final OnTimeSelectListener listener,
                          final OnTimeSelectChangeListener changeListener,
                          View.OnClickListener cancelListener) {
        this.endDate = endDate;
        picker = new PickerDialog(context, "", submitColor, cancelListener, new Runnable() {
            @Override
            public void run() {
                listener.onTimeSelect(date.getTime(), picker.clickView);
            }
        });
        NumberPicker.OnValueChangeListener onTurn = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                update(true);
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(date.getTime());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                columns[i] = picker.addColumn();
                columns[i].setOnValueChangedListener(onTurn);
            }
        }
        update(false);
    }

    /** Shows the picker; v is handed back to the select listener. */
    public void show(View v) {
        picker.show(v);
    }

    public Dialog getDialog() {
        return picker.dialog;
    }

    /** The picker's content, a child of the dialog's content frame. */
    public ViewGroup getDialogContainerLayout() {
        return picker.container;
    }

    /**
     * Rebuilds the date from the columns (or from the current date; hidden fields always keep theirs),
     * clamps it into the range and sets each column's bounds.
     */
    private void update(boolean fromColumns) {
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean atEnd = endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int wanted = fromColumns && columns[i] != null ? columns[i].getValue() - SHOWN_OFFSET[i] : date.get(field);
            int min = field == Calendar.YEAR ? START_YEAR : c.getActualMinimum(field);
            int max = field == Calendar.YEAR ? END_YEAR : c.getActualMaximum(field);
            if (atEnd) {
                max = Math.min(max, endDate.get(field));
            }
            int value = Math.max(min, Math.min(max, wanted));
            c.set(field, value);
            atEnd = atEnd && value == endDate.get(field);
            if (columns[i] != null) {
                columns[i].setMaxValue(max + SHOWN_OFFSET[i]);
                columns[i].setMinValue(min + SHOWN_OFFSET[i]);
                columns[i].setValue(value + SHOWN_OFFSET[i]);
                columns[i].setWrapSelectorWheel(false);
            }
        }
        date = c;
    }
}
