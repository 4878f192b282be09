/*
 * Static launchers that leave the main pages. The game wall opens from the callback handed to the
 * MSA SDK, the task screen opens through a plain intent, and the coupon page comes from an async
 * server call whose JSON reply supplies the URL for WmWebViewActivity. Both paths that identify
 * the user send getUser_2().getUid(), or "0" when App has no user set.
 */
package cn.callazo.jucat.app.utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.MiitHelper;
import cn.callazo.jucat.app.activity.TaskActivity;
import cn.callazo.jucat.app.activity.WmWebViewActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.errors.ApiError;

import com.alibaba.fastjson.JSONObject;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

/**
 * Entries that leave the main pages: the game wall, the task screen and the takeaway coupons.
 */
public class ActionUtil {

    /** Opens the Xianwan game wall once the device's OAID is known. */
    public static void toJuCatGame(Context context) {
        // The wall is opened only from inside the MiitHelper lambda, which receives the OAID and
        // passes it to msaOAID, so nothing opens unless that callback runs. The page config is
        // built fresh on each call.
        MdidSdkHelper.InitSdk(context, true, new MiitHelper(oaid -> XWADPage.jumpToAD(
                new XWADPageConfig.Builder(App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0")
                        .pageType(0)
                        .actionBarBgColor("#FA6B24")
                        .actionBarBackImageRes(R.mipmap.ic_back_w)
                        .actionBarTitle(context.getResources().getString(R.string.app_name_game))
                        .actionBarTitleColor("#FFFFFF")
                        .msaOAID(oaid)
                        .build())));
    }

    /** Opens the task screen. */
    public static void toJuCatTask(Context context) {
        // The plain intent carries no extras, so TaskActivity decides its own content.
        context.startActivity(new Intent(context, TaskActivity.class));
    }

    /** Asks the server for the takeaway coupon page (type 1 Meituan, 2 Ele.me) and opens it. */
    public static void getWaimai_coupon_url(String type, Activity activity) {
        // The request is asynchronous and returns at once; the screen opens later, in onSuccess,
        // on the activity given here.
        Api.api().getWaimai_coupon_url(App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0", type,
                new SimpleRequestListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply body arrives as raw JSON text, and only its "url" key is read.
                        JSONObject object = JSONObject.parseObject(data);
                        // If the reply has no url, nothing happens and the user sees no page.
                        if (object.containsKey("url")) {
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(object.getString("url"));
                            // Only "2" picks the Ele.me title; every other type, such as "1", gets
                            // the Meituan title.
                            bean.setName(activity.getString(TextUtils.equals(type, "2")
                                    ? R.string.feature_gradview_elem : R.string.feature_gradview_mtwm));
                            // The ActionBean travels whole as the "bean" extra and carries both
                            // the page URL and the title.
                            activity.startActivity(new Intent(activity, WmWebViewActivity.class)
                                    .putExtra("type", "type").putExtra("bean", bean));
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                    }
                });
    }
}
