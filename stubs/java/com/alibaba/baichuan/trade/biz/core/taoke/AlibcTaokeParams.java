/** Stand-in for Alibaba Baichuan trade (not served): affiliate parameters; nothing can be opened, so they are not kept. */
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }

    public void setPid(String pid) {
    }

    public void setSubPid(String subPid) {
    }

    public void setAdzoneid(String adzoneid) {
    }

    public void setExtraParams(Map<String, String> extraParams) {
    }
}
