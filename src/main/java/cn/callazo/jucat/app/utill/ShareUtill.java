/*
 * Shares a web page or an image through the Umeng share SDK to one of four targets chosen by an
 * int type, and reports the outcome with toasts and app events. newInstance stores the Application
 * in a static field that the install checks, toasts and callbacks read, so it must be called
 * before sharing. getShapeType and getShapeTypeIMG check that the target app is installed, then
 * hand off to shareOpen or shareOpenIMG. Both report through the same shareListener.
 */
package cn.callazo.jucat.app.utill;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtill {
    /**
     * Static, so every instance and its listener use the Application passed to the latest
     * newInstance call.
     */
    private static Application applicationContext;
    private static ShareUtill mToast;

    public static ShareUtill newInstance(Application mContext) {
        ShareUtill shareUtil = new ShareUtill();
        applicationContext = mContext;
        Bundle bundle = new Bundle();
        return shareUtil;
    }

    /**
     * Maps type 1 to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to QQ and 4 to QZONE. When the target is not
     * installed it only shows a toast, and any other type does nothing. Types 1 and 2 share the
     * same not-installed message.
     */
    public void getShapeType(int type, UMWeb web, Activity mActivity) {
        if (type == 1) {
            //判断是否安装微信
            boolean installdWX = UMShareAPI.get(applicationContext).isInstall(mActivity, SHARE_MEDIA.WEIXIN);
            if (installdWX) {
                shareOpen(SHARE_MEDIA.WEIXIN, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_wx));
            }
        } else if (type == 2) {
            //判断是否安装微信
            boolean installdWX = UMShareAPI.get(applicationContext).isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE);
            if (installdWX) {
                shareOpen(SHARE_MEDIA.WEIXIN_CIRCLE, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_wx));
            }
        } else if (type == 3) {
            //判断是否安装QQ
            boolean installdQQ = UMShareAPI.get(applicationContext).isInstall(mActivity, SHARE_MEDIA.QQ);
            if (installdQQ) {
                shareOpen(SHARE_MEDIA.QQ, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_qq));
            }
        } else if (type == 4) {
            //判断是否安装QQ
            boolean installdQZONE = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QZONE);
            if (installdQZONE) {
                shareOpen(SHARE_MEDIA.QZONE, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_qqzone));
            }
        }
    }

    protected void shareOpen(SHARE_MEDIA platfrom, Activity mActivity, UMWeb web) {
        // The app name goes out as the share text beside the web media; the outcome arrives
        // asynchronously in shareListener.
        new ShareAction(mActivity).setPlatform(platfrom)
                .withMedia(web)
                .withText(mActivity.getString(R.string.app_name))
                .setCallback(shareListener).share();
    }

    private void get_share_log(int type) {
        // With no signed-in user an empty uid is sent rather than skipping the call.
        String uid = App.get().getUser_2() == null ? "" : App.get().getUser_2().getUid();
        Api.api().get_share_log(uid, type, new SimpleRequestListener<String>() {

            @Override
            public void onSuccess(String response) {
                // Only onSuccess is overridden here; it posts ON_ORDER_REFLU_NUM with no payload.
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
            }

        });
    }


    /**
     * One listener per instance, shared by both share paths. onResult toasts and posts
     * ON_SHARE_NUM, onError appends the throwable's message to its toast, onCancel only toasts,
     * and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(applicationContext, "成功", Toast.LENGTH_LONG).show();
            EventMamager.getInstance().postEvent(SimpleEventType.ON_SHARE_NUM);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(applicationContext, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(applicationContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Same type-to-target mapping and not-installed toasts as getShapeType, but the payload is a
     * UMImage sent through shareOpenIMG.
     */
    public void getShapeTypeIMG(int type, UMImage web, Activity mActivity) {
        if (type == 1) {
            //判断是否安装微信
            boolean installdWX = UMShareAPI.get(applicationContext).isInstall(mActivity, SHARE_MEDIA.WEIXIN);
            if (installdWX) {
                shareOpenIMG(SHARE_MEDIA.WEIXIN, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_wx));
            }
        } else if (type == 2) {
            //判断是否安装微信
            boolean installdWX = UMShareAPI.get(applicationContext).isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE);
            if (installdWX) {
                shareOpenIMG(SHARE_MEDIA.WEIXIN_CIRCLE, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_wx));
            }
        } else if (type == 3) {
            //判断是否安装QQ
            boolean installdQQ = UMShareAPI.get(applicationContext).isInstall(mActivity, SHARE_MEDIA.QQ);
            if (installdQQ) {
                shareOpenIMG(SHARE_MEDIA.QQ, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_qq));
            }
        } else if (type == 4) {
            //判断是否安装QQ
            boolean installdQZONE = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QZONE);
            if (installdQZONE) {
                shareOpenIMG(SHARE_MEDIA.QZONE, mActivity, web);
            } else {
                App.toast(applicationContext, mActivity.getString(R.string.shape_des_qqzone));
            }
        }
    }

    protected void shareOpenIMG(SHARE_MEDIA platfrom, Activity mActivity, UMImage web) {
        // Differs from shareOpen only in media type; results reach the same shareListener, so web
        // and image shares post the same ON_SHARE_NUM event.
        new ShareAction(mActivity).setPlatform(platfrom)
                .withMedia(web)
                .withText(mActivity.getString(R.string.app_name))
                .setCallback(shareListener).share();
    }
}
