/*
 * Runs a login screen with two modes: a radio group switches between username/password login and
 * phone/SMS-code login, and the login button checks the trimmed fields of the active panel before
 * sending a request. Requesting a code checks the phone number, posts button states through
 * mHandler, calls the verify-code service and, on success, starts a 60-second CheckCountDownTimer
 * whose ticks and finish update the same button. Both logins send the stored alias (defaulted and
 * truncated), device details and a device id. A returned user is saved, and dealLogin then either
 * opens the main screen or returns RESULT_OK to the caller.
 */
package cn.callazo.jucat.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.ForgetPassActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ShenshiModel;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.DeviceIdUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.LoginInfo;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录
 */
public class LoginDetailAct extends BaseAct {


    @BindView(R.id.a_login_detail_ivClose)
    ImageView ivClose;
    @BindView(R.id.btnManPro)
    RadioButton btnManPro;
    @BindView(R.id.btnManPic)
    RadioButton btnManPic;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.rltAccountLogin)
    RelativeLayout rltAccountLogin;
    @BindView(R.id.rltCodeLogin)
    RelativeLayout rltCodeLogin;
    @BindView(R.id.tvwForget)
    TextView tvwForget;
    @BindView(R.id.btnAccountLogin)
    Button btnAccountLogin;
    @BindView(R.id.edtUBname)
    EditText aLoginEdtPhone;
    @BindView(R.id.edtUPassword)
    EditText edtUPassword;
    @BindView(R.id.btnHide)
    CheckBox btnHide;
    @BindView(R.id.edtUBname1)
    EditText edtUBname1;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.edtCode)
    EditText edtCode;
    /**
     * Launch extra: when it equals "1", dealLogin opens the main screen instead of returning a
     * result.
     */
    private String flag;

    /************* 短信验证码相关操作 *************/
    /*****
     * 验证码 状态码
     *****/
    // 验证码 等待重试
    private static final int CODE_WAITING = 100;
    // 验证码 重新获取
    private static final int CODE_RETRY = 101;
    // 验证码 获取中
    private static final int CODE_REQUESTING = 102;

    /*****
     * 请求系列
     *****/
    // 请求中
    private static final int MSG_WHAT_REQUEST_ING = 1;
    // 请求结束
    private static final int MSG_WHAT_REQUEST_END = 0;
    // 短信验证码可重新获取
    private static final int CODE_GET = 103;

    /** 短信验证码时间统计 **/
    private int totalCount = 60;     // 重新获取验证码的等待时间

    /**
     * Built once in initView from totalCount, so changing totalCount after that does not change
     * the length of this timer.
     */
    private CheckCountDownTimer checkCountDownTimer;  // 倒数计时计时器

    /**
     * Launch extra isW, which is 0 when absent; the value 1 also makes dealLogin open the main
     * screen.
     */
    int isW = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_login_detail);
        // Binding must follow setContentView because the @BindView lookups search the inflated
        // layout, and initView relies on these fields being set.
        ButterKnife.bind(this);
        isW = getIntent().getIntExtra("isW", 0);
        flag = getIntent().getStringExtra("flag");

        initView();
    }


    private void initView() {
        ivClose.setOnClickListener(this);
        btnAccountLogin.setOnClickListener(this);
        tvwForget.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        // Keeps the two login panels exclusive: the checked tab's panel is shown, the other is set
        // to gone, and the indicator drawable moves under the checked tab.
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == btnManPro.getId()) {
                    rltAccountLogin.setVisibility(View.VISIBLE);
                    rltCodeLogin.setVisibility(View.GONE);
                    btnManPro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));
                    btnManPic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (checkedId == btnManPic.getId()) {
                    rltAccountLogin.setVisibility(View.GONE);
                    rltCodeLogin.setVisibility(View.VISIBLE);
                    btnManPic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));
                    btnManPro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
        // Checked means the password is shown as plain text, and the eye icon on the right follows
        // the same state.
        btnHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (btnHide.isChecked()) {
                    edtUPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnHide.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_open_the_eyes), null);
                } else {
                    edtUPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnHide.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_close_eyes), null);
                }
            }
        });
        // The listener is registered before this check, so it shows the account panel when the tab
        // was not already checked; the indicator drawables are also set directly here so they are
        // correct either way.
        rgTrade.check(R.id.btnManPro);
        btnManPro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));
        btnManPic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // 60 seconds in total with one tick per second: totalCount * 1000 = 60000 ms, with a 1000
        // ms interval.
        checkCountDownTimer = new CheckCountDownTimer(totalCount * 1000, 1000);
        // Pre-fills both phone fields with the saved login phone; if there is no saved login info,
        // both fields stay empty.
        LoginInfo loginInfo = UserManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            aLoginEdtPhone.setText(loginInfo.getPhoneNum());
            edtUBname1.setText(loginInfo.getPhoneNum());
        }
    }

    /**
     * true enables the phone and code fields of the code panel, and false disables them; the
     * handler calls this for the request start and end states.
     */
    private void notifyView(boolean b) {
        if (b) {
            edtUBname1.setEnabled(true);
            edtCode.setEnabled(true);
        } else {
            edtUBname1.setEnabled(false);
            edtCode.setEnabled(false);
        }
    }

    /**
     * Stops at the first failed check with a toast, testing for empty input first and then the
     * format via AppUtil.isMobileNO; only a number that passes both reaches getCode.
     */
    private void phoneCheck(String phoneStr) {
        if (TextUtils.isEmpty(phoneStr)) {
            App.toast(mActivity, getString(R.string.regiater_srsjh));
            return;
        }
        // 校验手机号的格式
        if (!AppUtil.isMobileNO(phoneStr)) {
            App.toast(mActivity, getString(R.string.regiater_srsjhzq));
            return;
        }
        getCode(phoneStr);
    }


    private void getCode(String phoneStr) {
        // Posts the disabled "获取中" state to the button before the request is sent.
        showGetBindCodeRequesting();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneStr);
        map.put("type", "fastLogin");
        // The alias from preferences defaults to "1" when missing or empty and is cut to its first
        // 38 characters when longer, so a 40-character alias is sent as characters 0 to 37; both
        // login methods repeat the same rule.
        String aliasId = PrefsManager.get().getString("alias");
        if (TextUtils.isEmpty(aliasId)) {
            aliasId = "1";
        } else {
            if (aliasId.length() > 38) {
                aliasId = aliasId.substring(0, 38);
            }
        }
        map.put("alias", aliasId);
        // The call is enqueued asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so views and toasts can be touched directly.
        App.get().getJuCatService().mobile_verify_code_get_request_index(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    // Only a SUCCESS code starts the countdown; the button keeps its disabled
                    // requesting state until the first tick replaces it.
                    if (result.code == Contant.SUCCESS) {
                        App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                        checkCountDownTimer.start();
                    } else {
                        // A non-success result, a missing body or a network failure all turn the
                        // button into a retry button; the toast uses the server's taskMsg when it
                        // is present.
                        showGetRegCodeRetry();
                        if (!TextUtils.isEmpty(result.taskMsg)) {
                            App.toast(LoginDetailAct.this, result.taskMsg);
                        } else {
                            App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                        }
                    }
                } else {
                    showGetRegCodeRetry();
                    App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showGetRegCodeRetry();
                App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
            }
        });
    }

    /**
     * Created while the activity is being built, so each state change posted here runs on the UI
     * thread in the order it was posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_REQUEST_END:
                    requestendView();
                    notifyView(true);
                    break;
                case MSG_WHAT_REQUEST_ING:
                    requestingView();
                    notifyView(false);
                    break;
                // arg1 holds the seconds left, inserted as text into the regist_code_wait format
                // string.
                case CODE_WAITING:
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText(String.format(getString(R.string.regist_code_wait), msg.arg1 + ""));
                    break;
                case CODE_RETRY:
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText(R.string.regist_code_get_retry);
                    break;
                case CODE_REQUESTING:
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText("获取中");
                    break;
                case CODE_GET:
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("获取验证码");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends mode 1 to getLoginType with the username, password, alias and device fields.
     */
    private void accountLogin(String uname, String upass) {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", uname);
        map.put("password", upass);
        String aliasId = PrefsManager.get().getString("alias");
        if (TextUtils.isEmpty(aliasId)) {
            aliasId = "1";
        } else {
            if (aliasId.length() > 38) {
                aliasId = aliasId.substring(0, 38);
            }
        }
        map.put("alias", aliasId);
        map.put("device", "android");
        // deviceName joins the brand and model with a space, so brand X and model Y give "X Y".
        map.put("deviceName", Build.BRAND + " " + Build.MODEL);
        map.put("deviceId", DeviceIdUtils.getDeviceId(this));
        Api.api().getLoginType(map, 1, new SimpleRequestListener<User>() {
            @Override
            public void onSuccess(User model) {
                if (null != model) {
                    // When a user is returned, the login type and both credentials are stored in
                    // preferences before the user is saved and dealLogin navigates away; a null
                    // user only gets a toast.
                    PrefsManager.get().save("loginType", "account");
                    PrefsManager.get().save("username", uname);
                    PrefsManager.get().save("password", upass);
                    setSaveUser(uname, upass, model);
                    dealLogin(model);
                    App.toast(mActivity, getString(R.string.login_success));
                } else {
                    App.toast(mActivity, getString(R.string.login_success_r_e));
                }
            }

            @Override
            public void onError(ApiError e) {
                // Error code "409" offers a switch to SMS-code login through a dialog; any other
                // error only shows its message.
                if (TextUtils.equals(e.errorCode, "409")) {
                    List<Dialog> popupWindowList = new ArrayList<>();
                    UtilsPopWindow.showDialogWindow_(mActivity, e.errorMsg, popupWindowList)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses the dialog that showDialogWindow_ put into the
                                    // list, read from index 0.
                                    popupWindowList.get(0).dismiss();
                                    rltAccountLogin.setVisibility(View.GONE);
                                    rltCodeLogin.setVisibility(View.VISIBLE);
                                    // Checking the code tab also fires the radio group listener,
                                    // which sets the same visibility and drawables as the lines
                                    // around this one.
                                    btnManPic.setChecked(true);
                                    btnManPic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ic_jindutiao));
                                    btnManPro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                }
                            });
                } else {
                    ToastUtil.makeToast(e.errorMsg);
                }
            }
        });
    }

    /**
     * Saves the user and stores its token under "user", empties the up/down list when it has
     * entries, stores a new ShenshiModel, and then leaves the screen.
     */
    private void dealLogin(User model) {
        setSaveUser(model);
        PrefsManager.get().save("user", model.getToken());
        if (Lists.isNotEmpty(EntityMannager.getUpDownList())) {
            EntityMannager.deleteUpDownList();
        }
        ShenshiModel shenshi = new ShenshiModel();
        shenshi.setKeywords("F");
        shenshi.setNumToall(5);
        EntityMannager.saveShenshi(shenshi);
        // A flag of "1" or an isW of 1 opens the main screen and closes this one; otherwise the
        // caller receives RESULT_OK, so a null flag with isW 0 takes the last branch.
        if (!TextUtils.isEmpty(flag) && flag.equals("1")) {
            UserManager.getInstance().toMain(mActivity);
            onBackPressed();
        } else if (isW == 1) {
            UserManager.getInstance().toMain(mActivity);
            onBackPressed();
        } else {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    /**
     * Builds the same request as accountLogin but with mobile and code and mode 2; on success the
     * user is saved with an empty password, and no credentials are written to preferences.
     */
    private void codeLogin(String mobile, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        String aliasId = PrefsManager.get().getString("alias");
        if (TextUtils.isEmpty(aliasId)) {
            aliasId = "1";
        } else {
            if (aliasId.length() > 38) {
                aliasId = aliasId.substring(0, 38);
            }
        }
        map.put("alias", aliasId);
        map.put("device", "android");
        map.put("deviceName", Build.BRAND + " " + Build.MODEL);
        map.put("deviceId", DeviceIdUtils.getDeviceId(this));
        Api.api().getLoginType(map, 2, new SimpleRequestListener<User>() {
            @Override
            public void onSuccess(User model) {
                if (null != model) {
                    setSaveUser(mobile, "", model);
                    dealLogin(model);
                    App.toast(mActivity, getString(R.string.login_success));
                } else {
                    App.toast(mActivity, getString(R.string.login_success_r_e));
                }
            }

            @Override
            public void onError(ApiError e) {
                ToastUtil.makeToast(e.errorMsg);
            }
        });
    }

    /**
     * The checked tab decides which panel's fields are read; each input is trimmed, so input of
     * only spaces counts as empty and stops with a toast before any request is sent.
     */
    private void login() {
        if (btnManPro.isChecked()) {
            String uname = aLoginEdtPhone.getText().toString().trim();
            String upass = edtUPassword.getText().toString().trim();
            if (TextUtils.isEmpty(uname)) {
                App.toast(mActivity, getString(R.string.regiater_sjhbwk));
                return;
            }
            // 验证密码
            if (TextUtils.isEmpty(upass)) {
                App.toast(mActivity, getString(R.string.regiater_srmm));
                return;
            }
            accountLogin(uname, upass);
        } else {
            String mobile = edtUBname1.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                App.toast(mActivity, getString(R.string.regiater_sjhbwk));
                return;
            }
            // 验证验证码
            if (TextUtils.isEmpty(code)) {
                App.toast(mActivity, getString(R.string.regiater_sryzm));
                return;
            }
            codeLogin(mobile, code);
        }
    }

    /************* 以下为短信验证码验证的相关操作 ****************/
    // 取消计时器
    private void cancelCountDownTimer() {
        // The null check covers a destroy that happens before initView has created the timer.
        if (checkCountDownTimer != null) {
            checkCountDownTimer.cancel();
        }
    }

    /**
     * Removes a pending end message so that a queued end cannot override the requesting state;
     * hideRequestView does the reverse.
     */
    private void showRequestView() {
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_END)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_END);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_ING);
    }

    private void hideRequestView() {
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_ING)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_ING);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_END);
    }

    private void showGetRegCodeRetry() {
        mHandler.sendEmptyMessage(CODE_RETRY);
    }

    private void showGetBindCodeRequesting() {
        mHandler.sendEmptyMessage(CODE_REQUESTING);
    }

    /**
     * arg2 carries the total number of seconds, but the handler reads only arg1.
     */
    private void showGetCodeWaiting(int currentTime, int totalTime) {
        Message message = Message.obtain();
        message.arg1 = currentTime;
        message.arg2 = totalTime;
        message.what = CODE_WAITING;
        mHandler.sendMessage(message);
    }

    /**
     * 登录中界面状态
     */
    private void requestingView() {
        btnAccountLogin.setEnabled(false);
        btnAccountLogin.setText("正在登录...");
    }

    /**
     * 登录结束界面状态
     */
    private void requestendView() {
        btnAccountLogin.setEnabled(true);
        btnAccountLogin.setText("登录");
    }

    /**
     * 验证码等待时间倒数
     */
    class CheckCountDownTimer extends CountDownTimer {
        public CheckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes a retry button again.
            showGetRegCodeRetry();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so 59000 ms left shows 59 and a remainder of
            // 999 ms shows 0.
            showGetCodeWaiting((int) millisUntilFinished / 1000, totalCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer post to the handler once the screen is gone.
        cancelCountDownTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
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
    public void onClick(View v) {
        // Handles the views that initView registered with this listener: close finishes the
        // screen, the login button runs login, the code button checks the code panel's phone, and
        // forget opens ForgetPassActivity.
        switch (v.getId()) {
            case R.id.a_login_detail_ivClose:
                finish();
                break;
            case R.id.btnAccountLogin:
                login();
                break;
            case R.id.btnGetCode:
                phoneCheck(edtUBname1.getText().toString().trim());
                break;
            case R.id.tvwForget:
                startActivity(new Intent(mActivity, ForgetPassActivity.class));
                break;
        }
    }

    /**
     * ButterKnife.bind wires this handler, not initView; each guide link opens BaseWebViewAct with
     * a bundled asset page as its "url" extra.
     */
    @OnClick({R.id.a_login_d_tvwUseGuide, R.id.a_login_d_tvwPrivateGuide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_login_d_tvwUseGuide:
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;
            case R.id.a_login_d_tvwPrivateGuide:
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/private.html"));
                break;
        }
    }
}
