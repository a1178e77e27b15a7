/*
 * A replacement written for this project (part of the Android-PickerView replacement): an item that
 * names itself in an OptionsPickerView column. Items that do not implement it are shown by toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
