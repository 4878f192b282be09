/** Stand-in for Alibaba Baichuan login (not served): Taobao is not there, so login fails, logout succeeds and the session is empty. */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static class Session {
        public String nick;
        public String userid;
        public String avatarUrl;
    }

    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(-1, "Taobao app not installed"));
    }

    public void logout(AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0, null, null));
    }

    public Session getSession() {
        return session;
    }
}
