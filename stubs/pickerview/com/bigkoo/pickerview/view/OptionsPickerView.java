// Stand-in for Android-PickerView's OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A dialog picking from one list, or from two linked lists (the second column shows the sub-list of
 * the first column's item). Items show as text: IPickerViewData items by getPickerViewText(), others
 * by String.valueOf. Confirm hands the chosen indexes to the listener.
 */
public class OptionsPickerView {

    private final PickerDialog picker;
    private final NumberPicker column1;
    private NumberPicker column2;
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(Context context, String title, int submitColor,
                             final OnOptionsSelectListener listener) {
        picker = new PickerDialog(context, title, submitColor, null, new Runnable() {
            @Override
            public void run() {
                int options2 = options2Items != null ? column2.getValue() : 0;
                listener.onOptionsSelect(column1.getValue(), options2, 0, picker.clickView);
            }
        });
        column1 = picker.addColumn();
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                if (options2Items != null) {
                    setItems(column2, subList(newVal));
                }
            }
        });
    }

    /** One level: the items to choose from. */
    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /** Two linked levels: options2Items.get(i) holds the choices under options1Items.get(i). */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options2Items = options2Items;
        setItems(column1, options1Items);
        if (options2Items != null && column2 == null) {
            column2 = picker.addColumn();
        }
        if (column2 != null) {
            column2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        }
        if (options2Items != null) {
            setItems(column2, subList(column1.getValue()));
        }
    }

    public void show() {
        picker.show(null);
    }

    private List<?> subList(int options1) {
        return options1 < options2Items.size() ? options2Items.get(options1) : Collections.emptyList();
    }

    /** Fills a column with the items' texts; an empty list leaves one blank row at index 0. */
    private static void setItems(NumberPicker column, List<?> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(0);
        column.setWrapSelectorWheel(false);
    }
}
