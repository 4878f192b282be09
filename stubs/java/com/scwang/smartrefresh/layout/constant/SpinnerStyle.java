/** Stand-in for SmartRefreshLayout 1.1.x (not served): headers here always move with the drag. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
