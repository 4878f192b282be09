/** Stand-in for obvadex ad mediation (not served): there is no ad service, so splash answers onNoAD and reward video onError "no ad". */
package com.obvadex.b.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.b.main.info.ObvaDexAD;

public class ObvaDexAdNative {
    private static final int NO_AD = -1;

    public interface SplashListener {
        void onADDismissed();

        void onNoAD(String msg);

        void onPresent();

        void onClicked();

        void extendExtra(String extra);

        void onShow();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify);
    }

    public interface RewardVideoAdCacheListener extends RewardVideoAdListener {
        void onADLoad();

        void onVideoCached();
    }

    public void onCreateAdSplash(Activity activity, ObvaDexAD ad, SplashListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD("no ad"));
    }

    public void preLoadRewardAd(Activity activity, ObvaDexAD ad, RewardVideoAdCacheListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, "no ad"));
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showRewardAd() {
    }
}
