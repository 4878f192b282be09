/** Stand-in for Alibaba Baichuan trade (not served): a trade result; never produced, since no trade can happen. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public String payResult;
}
