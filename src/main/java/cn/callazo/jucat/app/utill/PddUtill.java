/*
 * Checks through a Retrofit call whether the signed-in user has authorized an external shopping
 * app. Depending on the answer, it either shows an authorization dialog or opens a goods coupon
 * page in that app. newInstance stores the activity in the static mActivity, which every method
 * and callback here reads. All instances therefore share whichever activity was passed last, and
 * newInstance must run before any instance method. The response's state routes control: 0 leads to
 * initAtuhWindow, whose button calls toGoPdd, and 1 leads to buyPdd. The static helpers test
 * whether a package is installed and open a store listing when it is not.
 */
package cn.callazo.jucat.app.utill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.WmWebViewActivity;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.PddUserAuthBean;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PddUtill {
    /**
     * Set only in newInstance and read by dialogs, intents, toasts and resource lookups, so it
     * must be non-null before any instance method runs.
     */
    static Activity mActivity;

    public static PddUtill newInstance(Activity activity) {
        PddUtill pddUtil = new PddUtill();
        // Because the field is static, this also replaces the activity used by every instance
        // created earlier.
        mActivity = activity;
        Bundle bundle = new Bundle();
        return pddUtil;
    }


    /**
     * Auth check with no goods target. When no user is signed in it does nothing at all, because
     * the request is built only inside the null check.
     */
    public void getPddUserAuthApp_() {
        HashMap<String, String> maps = new HashMap<>();
        if (App.get().getUser_2() != null) {
            maps.put("uid", "" + App.get().getUser_2().getUid());
            Call<BaseEntity<PddUserAuthBean>> call = RetrofitClient.getService_(mActivity).getPddUserAuthApp(maps.get("uid"));
            call.enqueue(new DataCallBack<PddUserAuthBean>() {
                @Override
                public void onResponse(Call<BaseEntity<PddUserAuthBean>> call, Response<BaseEntity<PddUserAuthBean>> response) {
                    BaseEntity<PddUserAuthBean> baseEntity = response.body();
                    if (baseEntity != null) { //接口返回200时走这里，即便返回的是空的数据
                        if (baseEntity.code == Contant.SUCCESS) {
                            PddUserAuthBean pddUserAuthBean = baseEntity.data;
                            // Only state 0 is handled here; state 1 or any other value leaves the
                            // screen unchanged.
                            if (pddUserAuthBean.getState() == 0) {
                                initAtuhWindow(2, pddUserAuthBean.getUrl());
                            }
                        }
                    } else {
                        App.toast(mActivity, mActivity.getResources().getString(R.string.intenet_recived_des_hqxisb));
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<PddUserAuthBean>> call, Throwable t) {
                    // A transport failure is only logged here, with no toast, unlike the goods
                    // variant below.
                    LogUtils.e(t.getMessage());
                    LogUtils.e("请求失败");
                }
            });
        }
    }

    /**
     * Auth check before buying: state 0 shows the type-0 dialog, state 1 opens the goods page
     * through buyPdd, and other states do nothing. Unlike getPddUserAuthApp_, the request is sent
     * even with no signed-in user; maps then has no uid key, so maps.get passes null.
     */
    public void getPddUserAuthApp(final String goods_id, String coupon) {
        HashMap<String, String> maps = new HashMap<>();
        if (App.get().getUser_2() != null)
            maps.put("uid", "" + App.get().getUser_2().getUid());
        Call<BaseEntity<PddUserAuthBean>> call = RetrofitClient.getService_(mActivity).getPddUserAuthApp(maps.get("uid"));
        call.enqueue(new DataCallBack<PddUserAuthBean>() {
            @Override
            public void onResponse(Call<BaseEntity<PddUserAuthBean>> call, Response<BaseEntity<PddUserAuthBean>> response) {
                BaseEntity<PddUserAuthBean> baseEntity = response.body();
                if (baseEntity != null) { //接口返回200时走这里，即便返回的是空的数据
                    if (baseEntity.code == Contant.SUCCESS) {
                        PddUserAuthBean pddUserAuthBean = baseEntity.data;
                        if (pddUserAuthBean.getState() == 0) {
                            initAtuhWindow(0, pddUserAuthBean.getUrl());
                        }
                        if (pddUserAuthBean.getState() == 1) {
                            // coupon only decides which URI form buyPdd builds; its text is never
                            // placed in the URI.
                            buyPdd(goods_id, coupon);
                        }
                    }
                } else {
                    App.toast(mActivity, mActivity.getResources().getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<PddUserAuthBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e("请求失败");
                // Here a failed request also tells the user, with the same toast used for an empty
                // body.
                App.toast(mActivity, mActivity.getResources().getString(R.string.intenet_recived_des_hqxisb));
            }
        });
    }


    /**
     * Fills the auth dialog from UtilsPopWindow and wires its button by type. Types 0 and 2 lead
     * to toGoPdd with url and share title and button text, differing only in body text; type 1
     * calls TaobaoUtil.authTb and ignores url. Any other type keeps the body set first plus the
     * layout's own title and button text, and its button does nothing.
     */
    public void initAtuhWindow(final int type, final String url) {
        ArrayList<Dialog> popupWindows = new ArrayList<>();
        View conentView = UtilsPopWindow.showPddAtuhPopUpWindow(mActivity, popupWindows);

        TextView dialog_atuh_tvTitle = (TextView) conentView.findViewById(R.id.dialog_atuh_tvTitle);
        TextView dialog_atuh_tvCont = (TextView) conentView.findViewById(R.id.dialog_atuh_tvCont);
        TextView dialog_atuh_tvBtn = (TextView) conentView.findViewById(R.id.dialog_atuh_tvBtn);
        // Default body text; type 0 replaces it, and types 1 and 2 set the same string again.
        dialog_atuh_tvCont.setText(mActivity.getText(R.string.dialog_atuh_yptgz));
        if (type == 0) { //去授权多多
            dialog_atuh_tvTitle.setText(mActivity.getText(R.string.dialog_atuh_sqpddsq));
            dialog_atuh_tvCont.setText(mActivity.getText(R.string.dialog_atuh_yptgz_));
            dialog_atuh_tvBtn.setText(mActivity.getText(R.string.dialog_atuh_qwpddsq));
        } else if (type == 1) { //授权淘宝
            dialog_atuh_tvTitle.setText(mActivity.getText(R.string.dialog_atuh_qqtbsq));
            dialog_atuh_tvCont.setText(mActivity.getText(R.string.dialog_atuh_yptgz));
            dialog_atuh_tvBtn.setText(mActivity.getText(R.string.dialog_atuh_qwtbsq));
        } else if (type == 2) {
            dialog_atuh_tvTitle.setText(mActivity.getText(R.string.dialog_atuh_sqpddsq));
            dialog_atuh_tvCont.setText(mActivity.getText(R.string.dialog_atuh_yptgz));
            dialog_atuh_tvBtn.setText(mActivity.getText(R.string.dialog_atuh_qwpddsq));
        }
        dialog_atuh_tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0 || type == 2) { //去授权多多
                    toGoPdd(url);
                } else if (type == 1) { //授权淘宝
                    TaobaoUtil.authTb(mActivity);
                }
            }
        });
    }

    /**
     * Builds a custom-scheme coupon landing URI from goodsId and the signed-in user's pdd pid, so
     * a signed-in user is required. An empty or null url_pid gives the plain form; otherwise a
     * fixed t parameter is appended. Example: goodsId 123 with pid p1 gives
     * ...?goods_id=123&pid=p1.
     */
    public void buyPdd(String goodsId, String url_pid) {
        String uri;
        if (TextUtils.isEmpty(url_pid)) {
            uri = "pinduoduo" + "://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" +
                    goodsId + "&pid=" + App.get().getUser_2().getPdd_pid();
        } else {
            uri = "pinduoduo" + "://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" +
                    goodsId + "&pid=" + App.get().getUser_2().getPdd_pid() + "&t=JDj7m0HqSXQbTTWKnb0jjHkWGN3zVjAa9Hs5ZUD0O0s=";
        }
        // When installed, the custom-scheme URI goes to the app through ACTION_VIEW; otherwise a
        // fixed web link is opened instead.
        if (checkHasInstalledApp(mActivity, "com.xunmeng.pinduoduo")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.yangkeduo.com/universal-link?originalUrl=&redirectUrl=https%3A%2F%2Fitunes.apple.com%2Fcn%2Fapp%2Fpin-duo-duo%2Fid1044283059%3Fmt%3D8&scheme=pinduoduo%3A%2F%2Fcom.xunmeng.pinduoduo%2F"));
            mActivity.startActivity(intent);
        }
    }

    /**
     * When the app is installed, the auth url opens in the in-app WebView titled "商品详情". Otherwise
     * the store fallbacks open the listing for the com.xunmeng.pinduoduo package.
     */
    public void toGoPdd(String url) {
        if (checkHasInstalledApp(mActivity, "com.xunmeng.pinduoduo")) {
            ActionBean bean = new ActionBean();
            bean.setH5_url(url);
            bean.setName("商品详情");
            // The literal "type" is passed as the value of the "type" extra, and the ActionBean
            // carries the url and title for WmWebViewActivity.
            mActivity.startActivity(new Intent(mActivity, WmWebViewActivity.class).putExtra("type", "type").putExtra("bean", bean));
        } else {
            // Uses the full package scan of isAvilible to look for the store app. If it is found,
            // the listing opens inside that store; otherwise a web listing page opens in whatever
            // handles the http link.
            if (isAvilible(mActivity, "com.tencent.android.qqdownloader")) {
                // The application context is passed here, which is why launchAppDetail adds
                // FLAG_ACTIVITY_NEW_TASK: starting an activity from a non-activity context
                // requires it.
                launchAppDetail(mActivity.getApplicationContext(), "com.xunmeng.pinduoduo", "com.tencent.android.qqdownloader");
            } else {
                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mActivity.startActivity(intent);
            }
        }
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {

        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every package visible to this app and searches the names linearly, a heavier test than
     * the single lookup in checkHasInstalledApp; a null list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        //判断pName中是否有目标程序的包名，有TRUE，没有FALSE
        return pName.contains(packageName);
    }

    /**
     * It returns true only when getPackageInfo succeeds.
     * NameNotFoundException and any RuntimeException both count as not installed.
     */
    public static boolean checkHasInstalledApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_GIDS only asks for extra data in the result, which is discarded; only whether
            // the call throws matters.
            packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
        return true;
    }

    /**
     * 检查包名对应应用是否安装
     */
    public static boolean isPkgInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            // Same single lookup with flags 0, but only NameNotFoundException is caught, so a
            // RuntimeException reaches the caller instead of giving false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
