/** Stand-in for Umeng Share (not served): share() and open() report to the callback that the platform is not installed. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** The board would offer these platforms; none of them is installed, so the first is reported. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (platform == null && list.length > 0) {
            platform = list[0];
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(platform, new Throwable(platform + " is not installed")));
        }
    }

    public void open(ShareBoardConfig config) {
        share();
    }
}
