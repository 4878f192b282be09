/** Stand-in for selmedex SDK (not served): contract between the init/heartbeat presenter and its view. */
package com.selmedex.sdk.common.help;

import com.selmedex.sdk.common.bean.InitBean;

public interface GaoEContract {
    interface Presenter {
        void init(String appKey, String userId, String typeStr, int type, String oaid);

        void heart();
    }

    interface View {
        void showInit(InitBean initBean);
    }
}
