/*
 * init registers this activity as click listener on five settings rows and the logout button, then
 * shows the installed version name. onClick sends each id to its screen or to logout. The
 * payment-password screen gets a title that says whether a password is being set or changed.
 * logout calls the exitLogin API, and in onFinish it clears the local login and closes the screen,
 * whatever the server answered.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.PayPassActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;

/**
 * Settings: profile, login and payment passwords, the bundled agreements, the version, and logging
 * out (the server session is closed, then the local login is cleared).
 */
public class SettingAct extends BaseAct {

    @Override
    public int layoutId() {
        return R.layout.act_settings;
    }

    @Override
    public boolean supportActionbar() {
        return true;
    }

    @Override
    public void init() {
        setTitle("设置");
        int[] ids = {R.id.a_setting_tvwInfo, R.id.a_setting_tvwPass, R.id.a_setting_tvwPayPass,
                R.id.a_setting_tvwUseGuide, R.id.a_setting_tvwPrivateGuide, R.id.a_setting_btnLogout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Reads the version of the app's own package; the checked NameNotFoundException is only
        // logged, leaving the version text as the layout has it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.a_setting_tvwVersion)).setText("当前版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_setting_tvwInfo:
                startActivity(new Intent(mActivity, PersonalInfoAct.class));
                break;
            case R.id.a_setting_tvwPass:
                startActivity(new Intent(mActivity, ChangePassAct.class));
                break;
            case R.id.a_setting_tvwPayPass:
                // An empty or null pay_pass selects the "set" title, any other value the "change"
                // title. This row assumes a logged-in user, since getUser_2 is dereferenced.
                int titleRes = TextUtils.isEmpty(App.get().getUser_2().getPay_pass()) ? R.string.pay_pass_szjymm : R.string.pay_pass_xgjymm;
                startActivity(new Intent(mActivity, PayPassActivity.class).putExtra("type", getString(titleRes)));
                break;
            case R.id.a_setting_tvwUseGuide:
                // Both agreement pages are HTML files bundled in assets, opened in BaseWebViewAct
                // through a file URL.
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;
            case R.id.a_setting_tvwPrivateGuide:
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/private.html"));
                break;
            case R.id.a_setting_btnLogout:
                logout();
                break;
        }
    }

    private void logout() {
        // The lambda hands back the observable it receives unchanged.
        Api.api().exitLogin(observable -> observable, new SimpleRequestListener<Object>() {
            @Override
            public void onStart() {
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                // Whatever the server answers, the login ends here; the Mine tab then shows the
                // logged-out state.
                dismissLoadingDialog();
                UserManager.getInstance().onLoginOut();
                finish();
            }

            // onSuccess and onError stay empty because all the work sits in onFinish.
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(ApiError error) {
            }
        });
    }
}
