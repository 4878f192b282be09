/** Stand-in for Alibaba Baichuan trade (not served): how a page would be opened. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
