/** Stand-in for Alibaba Baichuan trade (not served): what to do when the native open fails. */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
