/** Stand-in for obvadex ad mediation (not served): base of an ad-network adapter; there is no report service, so events are only logged. */
package com.obvadex.mediation.base;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.mediation.utils.AdLog;

public abstract class BaseAdExecutor {
    public abstract void excute(String instancesName, Object object);

    protected void reportEvent(Activity activity, String event, ObvaDexAD ad, NewAdInfo.DataBean dataBean,
                               String code, String msg, String reqId, String extraInfo) {
        AdLog.log("event " + event + " code=" + code + " msg=" + msg + " reqId=" + reqId);
    }
}
