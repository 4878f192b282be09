/*
 * Runs the sign-in screen. It offers account login, registration, the two guide pages, and QQ,
 * WeChat and Taobao sign-in. Each third-party path ends in a map of user details passed to
 * accountLogin. That method sends the details to the server's bind endpoint and either opens a
 * screen to complete the mobile number or code, or stores the login and finishes with RESULT_OK.
 * Child screens started with request code 100 pass an OK result straight up to this screen's
 * caller. An EventBus subscription, active only between onStart and onStop, lets a registration
 * event close this screen.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.activity.RegisterActivity;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.body.ThirdLoginBody;
import cn.callazo.jucat.response.UserResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginAct extends BaseActivity implements View.OnClickListener {

    /**
     * Fields with a trailing underscore bind the "a_login_" views; those without bind the
     * "a_login_p_" views. init shows viewOld and hides viewNew.
     */
    @BindView(R.id.a_login_ivClose)
    ImageView ivClose_;
    @BindView(R.id.a_login_tvwUseGuide)
    TextView tvwUseGuide_;
    @BindView(R.id.a_login_tvwPrivateGuide)
    TextView tvwPrivateGuide_;
    @BindView(R.id.a_login_new)
    View viewNew;
    @BindView(R.id.a_login_old)
    View viewOld;

    @BindView(R.id.a_login_p_layoutAccountLogin)
    LinearLayout btnAccountLogin;
    @BindView(R.id.a_login_p_btnRegister)
    Button btnRegister;
    @BindView(R.id.a_login_p_tvwUseGuide)
    TextView tvwUseGuide;
    @BindView(R.id.a_login_p_tvwPrivateGuide)
    TextView tvwPrivateGuide;
    @BindView(R.id.a_login_p_ivClose)
    ImageView ivClose;

    @BindView(R.id.ivTBLogin)
    ImageView ivTBLogin;
    @BindView(R.id.ivWTLogin)
    ImageView ivWTLogin;
    @BindView(R.id.ivQQLogin)
    ImageView ivQQLogin;
    @BindView(R.id.layoutWxLogin)
    LinearLayout layoutWxLogin;
    @BindView(R.id.tvWxLogin)
    TextView tvWxLogin;

    /**
     * Forwarded as an extra to LoginDetailAct for account login.
     */
    private String flag;

    /**
     * The "isW" extra is read from the intent again here rather than from the field. When it
     * equals 1, the main screen is opened and this one finishes before the default back handling
     * runs. Otherwise only the default handling runs.
     */
    @Override
    public void onBackPressedSupport() {

        int isW = getIntent().getIntExtra("isW", 0);
        if (isW == 1) {
            UserManager.getInstance().toMain(mActivity);
            finish();
        } else {
            super.onBackPressedSupport();
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * Copied from the intent in init; onBackPressedSupport reads the extra itself instead.
     */
    int isW = 0;

    @Override
    public void init() {
        // Status bar is set to the white resource colour with a translucent dark fallback, and the
        // second call asks for dark status icons.
        StatusUtil.setUseStatusBarColor(LoginAct.this, getResources().getColor(R.color.nor_white), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(LoginAct.this, true, true);

        setContentView(R.layout.a_login_act);
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");
        isW = getIntent().getIntExtra("isW", 0);
        initView();
        viewNew.setVisibility(View.GONE);

        viewOld.setVisibility(View.VISIBLE);
    }

    private void initView() {
        ivClose.setOnClickListener(this);
        btnAccountLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ivQQLogin.setOnClickListener(this);
        ivWTLogin.setOnClickListener(this);
        ivTBLogin.setOnClickListener(this);
        tvwUseGuide.setOnClickListener(this);
        tvwPrivateGuide.setOnClickListener(this);
        ivClose_.setOnClickListener(this);
        tvwUseGuide_.setOnClickListener(this);
        tvwPrivateGuide_.setOnClickListener(this);
        tvWxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts WeChat authorization through UMShareAPI; the result arrives in
                // authListener.
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.a_login_act;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result forwarded so that its pending authorization can
        // complete and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 100 comes from LoginDetailAct, BindingMobileAct and BindCodeAct. An OK result
            // from any of them means login completed, so this screen reports OK to its own caller
            // and closes.
            case 100: {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            }
            // Code 400 comes from Register1Act; on success this screen closes without setting a
            // result.
            case 400: {
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired in onStart and onStop, so events posted while the
        // screen is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent simpleEvent) {
        // Closes this screen when a registration-code event is posted, delivered on the main
        // thread.
        if (simpleEvent.type == SimpleEventType.ON_REGISTER_CODE) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_login_ivClose:
                finish();
                break;
            // Registration starts with an empty invite code and request 400, so onActivityResult
            // can close this screen after success.
            case R.id.a_login_p_btnRegister: {

                startActivityForResult(new Intent(mActivity, Register1Act.class)
                        .putExtra("inviteCode", ""), 400);
                break;
            }
            case R.id.a_login_p_ivClose: {
                // This close button also signs the user out before finishing, unlike
                // a_login_ivClose, which only finishes.
                UserManager.getInstance().onLoginOut();
                finish();
                break;
            }
            case R.id.a_login_p_layoutAccountLogin:
                // Request 100 lets a successful account login propagate RESULT_OK back through
                // this screen.
                startActivityForResult(new Intent(mActivity, LoginDetailAct.class)
                        .putExtra("flag", flag), 100);
                break;
            case R.id.a_login_p_tvwUseGuide: {
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;
            }
            case R.id.a_login_tvwPrivateGuide: {
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;
            }
            case R.id.a_login_p_tvwPrivateGuide: {
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/private.html"));
                break;
            }
            case R.id.a_login_tvwUseGuide: {
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/private.html"));
                break;
            }
            case R.id.ivQQLogin:
                UMShareAPI.get(this).getPlatformInfo(mActivity, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.ivTBLogin:
                loginTaoBao();
                break;
            case R.id.ivWTLogin:
                UMShareAPI.get(this).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    /**
     * Shared by the QQ and WeChat buttons and tvWxLogin. onComplete adds a "thirdLogin" key to the
     * SDK's map and passes it to accountLogin with the matching type; any other platform is
     * ignored.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogUtils.e("第三方登录：" + share_media);
            if (share_media == SHARE_MEDIA.QQ) {
                map.put("thirdLogin", "qq");
                accountLogin(map, "qq");
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                map.put("thirdLogin", "wechat");
                accountLogin(map, "wechat");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failures and cancellations only show a toast; the user stays on this screen.
            Toast.makeText(mActivity, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * On success it builds the same keys accountLogin reads (name, uid, iconurl) from the current
     * AlibcLogin session. No "gender" key is set, so the body's sex comes from a missing entry. A
     * null session is only logged.
     */
    public void loginTaoBao() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                if (AlibcLogin.getInstance().getSession() != null) {
                    LogUtils.e("获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                    Map<String, String> map = new HashMap<>();
                    map.put("name", AlibcLogin.getInstance().getSession().nick);
                    map.put("uid", AlibcLogin.getInstance().getSession().userid);
                    map.put("iconurl", AlibcLogin.getInstance().getSession().avatarUrl);
                    map.put("thirdLogin", "taobao");
                    accountLogin(map, "taobao");
                } else {
                    LogUtils.e("AlibcLogin.getInstance().getSession() 数据为null");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("code = " + code + "  msg=" + msg);
                App.toast(mActivity, "淘宝登录失败");
            }
        });
    }

    /**
     * Ends the AlibcLogin session; both callbacks leave the outcome unhandled.
     */
    public void logout() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * @param type 登录类型，微信（wechat）,淘宝（taobao）,qq
     */
    private void accountLogin(final Map<String, String> map, String type) {
        // The keys "name", "iconurl", "gender" and "uid" are read as the QQ/WeChat map supplies
        // them; the Taobao path supplies all of them except "gender".
        final ThirdLoginBody thirdLoginBody = new ThirdLoginBody();
        thirdLoginBody.setUsername(map.get("name"));
        thirdLoginBody.setAvatar(map.get("iconurl"));
        thirdLoginBody.setSex(map.get("gender"));
        thirdLoginBody.setUnionid(map.get("uid"));
        thirdLoginBody.setType(type);
        thirdLoginBody.setStatus("1");

        String alias = PrefsManager.get().getString("alias");
        // An empty stored alias becomes "1", and one longer than 38 characters is cut to its first
        // 38. For example, a 50-character alias sends only characters 0 to 37. The map and the
        // body get the same value.
        map.put("alias", TextUtils.isEmpty(alias) ? "1" : (alias.length() > 38 ? alias.substring(0, 38) : (alias)));
        thirdLoginBody.setAlias(TextUtils.isEmpty(alias) ? "1" : (alias.length() > 38 ? alias.substring(0, 38) : (alias)));

        map.put("device", "android");
        thirdLoginBody.setDevice("android");

        LogUtils.e(GsonUtil.toJson(thirdLoginBody));

        // The server decides from the returned user what is still missing. Request code 100 on the
        // follow-up screens routes their OK result through onActivityResult.
        App.get().getJuCatService().user_bind_get_request_bind(thirdLoginBody).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                LoadingUtils.getInstance().dialogDismiss();
                UserResponse userResponse = response.body();
                String defaultMessage = "登录失败";
                if (userResponse != null) {

                    if (userResponse.user != null) {
                        // Both mobile and pid empty opens BindingMobileAct with tag 1. Only mobile
                        // empty opens BindingMobileAct with tag 2. Only pid empty opens
                        // BindCodeAct with tag 3. Each carries the server uid.
                        if (TextUtils.isEmpty(userResponse.user.getMobile()) || TextUtils.isEmpty(userResponse.user.getPid())) {
                            if (TextUtils.isEmpty(userResponse.user.getMobile()) && TextUtils.isEmpty(userResponse.user.getPid())) {
                                startActivityForResult(new Intent(mActivity, BindingMobileAct.class).putExtra("tag", 1).putExtra("uid", userResponse.user.getUid()), 100);
                            } else if (TextUtils.isEmpty(userResponse.user.getMobile()) && !TextUtils.isEmpty(userResponse.user.getPid())) {
                                startActivityForResult(new Intent(mActivity, BindingMobileAct.class).putExtra("tag", 2).putExtra("uid", userResponse.user.getUid()), 100);
                            } else if (!TextUtils.isEmpty(userResponse.user.getMobile()) && TextUtils.isEmpty(userResponse.user.getPid())) {
                                startActivityForResult(new Intent(mActivity, BindCodeAct.class).putExtra("tag", 3).putExtra("uid", userResponse.user.getUid()), 100);
                            }
                        } else {
                            // Only when both mobile and pid are present is the login kept. The
                            // whole map, including the alias, device and thirdLogin entries added
                            // earlier, is saved as JSON next to the login type.
                            PrefsManager.get().save("loginType", map.get("thirdLogin"));
                            JSONObject json = new JSONObject(map);
                            PrefsManager.get().save("loginData", json.toString());
                            dealLogin(userResponse.user);
                        }
                    } else {
                        // A body without a user shows the server message, or the default when that
                        // message is empty.
                        App.toast(mActivity, TextUtils.isEmpty(userResponse.msg) ? defaultMessage : userResponse.msg);
                    }
                } else {
                    App.toast(mActivity, defaultMessage);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {

                LogUtils.e(t.getMessage());
                // Transport or parsing errors log the message and show a generic toast; no loading
                // dialog is dismissed on this path.
                App.toast(mActivity, "登录异常");
            }
        });
    }

    /**
     * Stores the user through the base class, then saves the token under the "user" key, and
     * finishes with RESULT_OK so the caller can tell the login succeeded.
     */
    private void dealLogin(User user) {
        setSaveUser(user);
        PrefsManager.get().save("user", user.getToken());
        setResult(RESULT_OK);
        finish();
    }

}
