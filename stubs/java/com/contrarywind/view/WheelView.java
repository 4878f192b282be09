/** Stand-in for Android-PickerView's WheelView (not served): only the divider type the callers name; the columns are NumberPickers. */
package com.contrarywind.view;

public final class WheelView {
    private WheelView() {
    }

    public enum DividerType { WRAP }
}
