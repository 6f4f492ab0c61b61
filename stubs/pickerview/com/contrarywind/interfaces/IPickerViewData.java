// Stand-in for Android-PickerView's IPickerViewData.
package com.contrarywind.interfaces;

/**
 * An item that gives the text a picker shows for it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
