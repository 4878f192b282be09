/** Stand-in for obvadex ad mediation (not served): passes a failed entry on to the next one. */
package com.obvadex.admediation.interfaces;

import com.obvadex.admediation.bean.NewAdInfo;

import java.util.List;

public interface DnAdTransferCallBack {
    void onErrorRewardVideo(List<NewAdInfo.DataBean> dataBeans, int index, int code, String msg,
                            String reqId, String positionId);
}
