/** Stand-in for Alibaba Baichuan trade (not served): a page to open. */
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
