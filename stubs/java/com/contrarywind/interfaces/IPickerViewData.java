/** Stand-in for Android-PickerView's WheelView (not served): an item that gives its own text for the picker columns. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
