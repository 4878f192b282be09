/*
 * Runs the phone registration screen, which pairs native input fields with an embedded web page
 * that performs a slide verification. The page reports its result through a JavaScript bridge
 * named "android", and the reported string is stored in verify. phoneCheck refuses to request an
 * SMS code until verify is set, and getCode then sends it along with the phone and device id. A
 * successful code request starts a 60 second countdown, and a failed one resets the get-code
 * button and reloads the page, which clears verify. Button and field changes are posted as
 * messages to mHandler. The register button's enabled state is kept by the password watchers, and
 * saveSumbit validates every field before getSavesubmit sends the registration.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.DeviceIdUtils;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.BaseWebViewAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout comes from layoutId. ButterKnife binds the fields below and routes the listed clicks
 * to onViewClicked.
 */
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.a_regiater_edtCode)
    EditText aRegiaterEdtCode;
    @BindView(R.id.a_regiater_btnGetCode)
    Button btnGetCode;
    @BindView(R.id.a_regiater_edtPhone)
    EditText aRegiaterEdtPhone;
    @BindView(R.id.a_regiater_btnRegister)
    Button btnSave;
    @BindView(R.id.a_regiater_edtImgCode)
    EditText aRegiaterImgEdtCode;
    @BindView(R.id.a_regiater_btnImgGetCode)
    ImageView aRegiaterImgCode;
    @BindView(R.id.a_regiater_edtUPassword)
    EditText aRegiaterEdtUPassword;
    @BindView(R.id.a_regiater_edtUPassword2)
    EditText aRegiaterEdtUPassword2;
    @BindView(R.id.a_register_layoutWebView)
    LinearLayout layoutWebView;


    /**
     * Set once in init. It is sent as "device" with the SMS code request and is passed to
     * getPhoneCodeYzm for the image code.
     */
    String deviceId;
    /**
     * These are the what values handled by mHandler. The values 0 and 1 toggle the register button
     * and input fields, and 100 to 103 set the state of the get-code button.
     */
    private static final int MSG_WHAT_REQUEST_END = 0;
    private static final int MSG_WHAT_REQUEST_ING = 1;
    private static final int CODE_WAITING = 100;
    private static final int CODE_RETRY = 101;
    private static final int CODE_REQUESTING = 102;
    private static final int CODE_GET = 103;
    private CheckCountDownTimer checkCountDownTimer;
    /**
     * The countdown length in seconds. init multiplies it by 1000, so the timer runs for 60000 ms.
     */
    private int totalCount = 60;
    /**
     * Created in initWebView. onResume, onPause and onDestroy use it without a null check, so it
     * must exist before they run.
     */
    public AgentWeb mAgentWeb;
    /**
     * The verification page. It is loaded when the web view is built and loaded again by
     * initResumeWebView.
     */
    private String loadUrl = "https://api.sample.example/m/verify/register?view=android";
    /**
     * Holds the raw string last passed to JavacallHtmlGoodClick. It is null until the page calls
     * back, and initResumeWebView resets it to "". phoneCheck uses TextUtils.isEmpty, so both null
     * and "" block a code request.
     */
    private String verify;
    /**
     * Filled from the intent and sent unchanged as "inviteCode" in the registration request.
     */
    String inviteCode = "";


    @Override
    public void init() {
        // The "inviteCode" extra is required. When it is missing or empty, the screen shows a
        // toast and calls finish. finish only schedules the close, so the rest of init still runs.
        String invit = getIntent().getStringExtra("inviteCode");
        inviteCode = invit;
        if (TextUtils.isEmpty(invit)) {
            App.toast(this, "参数错误");
            finish();
        }

        deviceId = DeviceIdUtils.getDeviceId(this);
        // The timer runs for 60 × 1000 = 60000 ms and ticks every 1000 ms. It is started only
        // after the server accepts a code request.
        checkCountDownTimer = new CheckCountDownTimer((totalCount * 1000), 1000);
        // The register button starts disabled with the login_btn_shape_ background. The two
        // watchers below switch it to login_btn_shape once both password fields have text.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
        // Both watchers run the same test on both fields, so typing in either field updates the
        // button. They only check that the fields are non-empty. Matching and format are checked
        // later in saveSumbit.
        aRegiaterEdtUPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String passwor = aRegiaterEdtUPassword.getText().toString();
                String passwor2 = aRegiaterEdtUPassword2.getText().toString();
                if (TextUtils.isEmpty(passwor) || TextUtils.isEmpty(passwor2)) {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
                } else {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape);
                }

            }
        });
        aRegiaterEdtUPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String passwor = aRegiaterEdtUPassword.getText().toString();
                String passwor2 = aRegiaterEdtUPassword2.getText().toString();
                if (TextUtils.isEmpty(passwor) || TextUtils.isEmpty(passwor2)) {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
                } else {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape);
                }

            }
        });


        // Builds the web view last, after the register button's state and the timer are set up.
        initWebView();
    }


    /**
     * Builds an AgentWeb that fills layoutWebView, using the clients defined below, and starts
     * loading loadUrl. It then tunes the settings of the underlying WebView, adds back-key
     * handling, adds the JavaScript bridge and sets a download handler.
     */
    private void initWebView() {
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layoutWebView, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(getResources().getColor(R.color.c_00000000), 0)// 使用默认进度条
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb。
                .ready().go(loadUrl);
        Log.d("Url:", loadUrl);
        mAgentWeb.getWebCreator().getWebView()
                .setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // JavaScript must be on, because the verification page reports through the "android"
        // bridge added below.
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), which is why it sits behind this
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAgentWeb.getWebCreator().getWebView().getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许混合内容
        }
        // LOAD_NO_CACHE makes every load fetch the page again. This includes the reload that
        // initResumeWebView uses after a failed code request.
        mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存设置
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDatabaseEnabled(true);

        // Plain file access is allowed. The next two settings stop file: pages from reading other
        // file: URLs or any other origin.
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Acts only on key-down. With Back, if the page has history it goes back and consumes the
        // key. Otherwise it finishes the activity and returns false. Other keys, and all key-up
        // events, return false.
        mAgentWeb.getWebCreator().getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_BACK && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                        mAgentWeb.getWebCreator().getWebView().goBack();//返回上一页面
                        return true;
                    } else if (i == KeyEvent.KEYCODE_BACK)
                        finish();
                }
                return false;
            }
        });

        // Exposes InsertObj to page scripts as window.android. Only its @JavascriptInterface
        // methods can be called from the page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new InsertObj());

        // Any download started by the page is handed to another app as an ACTION_VIEW intent in
        // the BROWSABLE category, instead of being saved here.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);//设置一个URI
                intent.addCategory(Intent.CATEGORY_BROWSABLE);//设置intent的类别为可以浏览
                intent.setData(uri);//设置URI（uri，也就是 intent.setData(data)）
                startActivity(intent);
            }
        });
    }

    /**
     * The web view is resumed before super.onResume and paused before super.onPause.
     */
    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the web view and clears AgentWeb's disk cache. After super.onDestroy it cancels
        // the countdown so no more ticks post to mHandler.
        mAgentWeb.getWebLifeCycle().onDestroy();
        AgentWebConfig.clearDiskCache(getApplicationContext());
        super.onDestroy();
        cancelCountDownTimer();
    }

    /**
     * Checks the inputs in order: empty phone, then phone format through AppUtil.isMobileNO, then
     * a missing verify. The first failure shows a toast and returns, and only input that passes
     * all three reaches getCode.
     */
    private void phoneCheck(String phone, String verify) {


        if (TextUtils.isEmpty(phone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjh));
            return;
        }
        if (!AppUtil.isMobileNO(phone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjhzq));
            return;
        }

        if (TextUtils.isEmpty(verify)) {
            ToastUtil.makeToast("请先滑动验证");
            return;
        }

        getCode(phone, verify);
    }

    public WebViewClient mWebViewClient = new WebViewClient() {

        // The legacy String overload loads every URL in this same WebView and returns true, so
        // links never leave the screen.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return true;
        }

        // The WebResourceRequest overload leaves the decision to AgentWeb's default client.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);


        }

        // Keeps the default error handling, then writes a debug log line.
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.d("HTML5", "onReceivedSslError: ");
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        // Re-posts form data right away when a page asks to resubmit a form, without asking the
        // user.
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            resend.sendToTarget();
        }

        // Hides the base class's loading dialog whenever any page finishes loading.
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            dismissLoadingDialog();

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时不继续加载
            sslErrorHandler.cancel();
        }
    };


    /**
     * Both callbacks only delegate to AgentWeb's default chrome client.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };


    /**
     * Asks the API for an image code tied to deviceId. On success, Glide loads the returned string
     * into aRegiaterImgCode with DiskCacheStrategy.ALL, scaled with fitCenter.
     */
    void getPhoneCodeYzm() {
        Api.api().getPhoneCodeYzm(deviceId, new SimpleRequestListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String t) {
                GlideApp.with(mActivity).load(t).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(aRegiaterImgCode);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Sends mobile, type "register", the verify string, device and alias. Alias example: a missing
     * or empty pref becomes "1", a 50-character alias is cut to its first 38 characters, and one
     * of 38 or fewer is sent as is.
     */
    private void getCode(String phone, String verify) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "register");
        map.put("verify", verify);
        map.put("device", deviceId);
        String alias = PrefsManager.get().getString("alias");
        if (TextUtils.isEmpty(alias)) {
            alias = "1";                //默认值
        } else {
            if (alias.length() > 38) {
                alias = alias.substring(0, 38);
            }
        }
        map.put("alias", alias);
        App.get()
                .getJuCatService()
                .mobile_verify_code_get_request_index(map)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse body = response.body();
                        // Success needs a non-null body and code equal to Contant.SUCCESS. A null
                        // body, for example from an HTTP error, falls into the else branch.
                        if (body != null && body.code == Contant.SUCCESS) {
                            //成功
                            App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                            // Starts the countdown. Its ticks disable btnGetCode and show the
                            // remaining seconds.
                            checkCountDownTimer.start();
                        } else {
                            // The get-code button returns to its retry state. With a server
                            // message, the user sees it and the page reloads for a new
                            // verification. With no message, a generic toast shows and verify is
                            // kept.
                            showGetRegCodeRetry();
                            if (body != null && !TextUtils.isEmpty(body.taskMsg)) {
                                App.toast(mActivity, body.taskMsg);
                                initResumeWebView();
                            } else {
                                App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // A network failure also reloads the page, so the user must complete the
                        // verification again before the next attempt.
                        showGetRegCodeRetry();
                        initResumeWebView();
                    }
                });
    }

    /**
     * Clears verify before reloading, so a payload from the previous verification cannot be sent
     * with the next code request.
     */
    private void initResumeWebView() {
        verify = "";
        mAgentWeb.getWebCreator().getWebView().loadUrl(loadUrl);
    }

    /**
     * Checks in order: phone present, phone format, SMS code present, password format,
     * confirmation present, confirmation format, then whether the two match. The first failure
     * shows a toast and returns. The values here are trimmed, while the watchers tested the raw
     * text.
     */
    private void saveSumbit() {
        final String phone = aRegiaterEdtPhone.getText().toString().trim();
        String yzm = aRegiaterEdtCode.getText().toString().trim();
        if (phone.isEmpty()) {
            App.toast(mActivity, getString(R.string.regiater_srsjh));
            return;
        }
        if (!AppUtil.isMobileNO(phone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjhzq));
            return;
        }
        if (yzm.isEmpty()) {
            App.toast(mActivity, getString(R.string.regiater_sryzm));
            return;
        }

        final String password = aRegiaterEdtUPassword.getText().toString().trim();
        String passwordFsRt = aRegiaterEdtUPassword2.getText().toString().trim();

        if (!AppUtil.isPassword(password)) {
            App.toast(mActivity, getString(R.string.regiater_srmm620));
            return;
        }

        if (passwordFsRt.isEmpty()) {
            App.toast(mActivity, getString(R.string.regiater_szcrmm));
            return;
        }
        if (!AppUtil.isPassword(passwordFsRt)) {
            App.toast(mActivity, getString(R.string.regiater_srmm620));
            return;
        }

        if (!password.equals(passwordFsRt)) {
            App.toast(mActivity, getString(R.string.regiater_mmbyz));
            return;
        }


        getSavesubmit(phone, password, yzm);
    }

    /**
     * The mobile number is sent as both "username" and "mobile". The device id is read again here,
     * and alias follows the same rule as getCode: "1" when empty, otherwise at most 38 characters.
     */
    private void getSavesubmit(String mobile, String passWord, String code) {

        HashMap<String, String> map = new HashMap<>();
        map.put("username", mobile);
        map.put("password", passWord);
        map.put("mobile", mobile);
        map.put("inviteCode", inviteCode);
        map.put("code", code);    //短信验证码
        map.put("deviceName", Build.BRAND + " " + Build.MODEL);
        map.put("deviceId", DeviceIdUtils.getDeviceId(this));
        String alias = PrefsManager.get().getString("alias");
        if (TextUtils.isEmpty(alias)) {
            alias = "1";                //默认值
        } else {
            if (alias.length() > 38) {
                alias = alias.substring(0, 38);
            }
        }
        map.put("alias", alias);
        Api.api().getRegister(map, new SimpleRequestListener<User>() {
            @Override
            public void onSuccess(User o) {
                // A success with a null user only shows the register_success_r_e toast, and the
                // screen stays open.
                if (null == o) {
                    App.toast(mActivity, getString(R.string.register_success_r_e));
                    return;
                }
                // Saves the user and login details, then posts ON_REGISTER_CODE and sets RESULT_OK
                // before moving to the main screen and closing this one.
                setSaveUser(o);
                UserManager.getInstance().saveLoginUser(o);
                saveLoginInfo(mobile, passWord);
                EventMamager.getInstance().postEvent(SimpleEventType.ON_REGISTER_CODE);
                setResult(RESULT_OK);
                UserManager.getInstance().toMain(mActivity);
                RegisterActivity.this.onBackPressed();
                App.toast(mActivity, getString(R.string.regiater_zc_success));
            }

            @Override
            public void onError(ApiError error) {
                // API errors show errorMsg, and all fields keep their contents.
                ToastUtil.makeToast(error.errorMsg);
            }
        });
        App.get()
                .getJuCatService();
    }

    /**
     * true enables the phone and SMS code fields, and false disables them.
     */
    private void notifyView(boolean isRequest) {
        aRegiaterEdtPhone.setEnabled(isRequest);
        aRegiaterEdtCode.setEnabled(isRequest);
    }

    /**
     * The null check covers onDestroy running when init never created the timer.
     */
    private void cancelCountDownTimer() {
        if (checkCountDownTimer != null) {
            checkCountDownTimer.cancel();
        }
    }

    /**
     * Removes any queued END message before posting ING, so an earlier END cannot re-enable the
     * inputs after this call.
     */
    private void showRequestView() {
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_END)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_END);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_ING);
    }

    /**
     * 隐藏请求界面
     */
    private void hideRequestView() {
        // Mirrors showRequestView: it drops a queued ING so that END is the last state applied.
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_ING)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_ING);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_END);
    }

    /**
     * 获取验证码重试
     */
    private void showGetRegCodeRetry() {
        // CODE_RETRY re-enables btnGetCode with the retry text. It is sent by the failure paths of
        // getCode and when the countdown finishes.
        mHandler.sendEmptyMessage(CODE_RETRY);
    }


    /**
     * 显示获取绑定验证码 请求中
     */
    private void showGetBindCodeRequesting() {
        mHandler.sendEmptyMessage(CODE_REQUESTING);
    }

    /**
     * 显示等待中
     *
     * @param countTime
     * @param totalTime
     */
    private void showGetCodeWaiting(int countTime, int totalTime) {
        // arg1 carries the seconds left and arg2 the total. The handler reads only arg1.
        Message message = Message.obtain();
        message.arg1 = countTime;
        message.arg2 = totalTime;
        message.what = CODE_WAITING;
        mHandler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the view changes below run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_REQUEST_END:
                    btnSave.setEnabled(true);
                    notifyView(true);
                    break;
                case MSG_WHAT_REQUEST_ING:
                    btnSave.setEnabled(false);
                    notifyView(false);
                    break;
                case CODE_WAITING:
                    if (btnGetCode != null) {
                        btnGetCode.setEnabled(false);
                        // arg1 becomes a string in regist_code_wait. For example, 42 seconds left
                        // formats the template with "42".
                        btnGetCode.setText(String.format(getString(R.string.regist_code_wait), msg.arg1 + ""));
                    }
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
     * An inner class, so its callbacks can reach the activity's methods and totalCount.
     */
    class CheckCountDownTimer extends CountDownTimer {

        public CheckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, btnGetCode is enabled again with the retry text.
            RegisterActivity.this.showGetRegCodeRetry();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns milliseconds into whole seconds. For example, 42500 ms left
            // becomes 42.
            RegisterActivity.this.showGetCodeWaiting((int) (millisUntilFinished / 1000),
                    totalCount);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_register_layout;
    }

    /**
     * The WebView calls these methods on a background thread. The void methods therefore switch to
     * the UI thread with runOnUiThread before touching fields or views.
     */
    class InsertObj {
        @JavascriptInterface
        public void JavacallHtmlOpenTb(final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    String linkUrl = jsonObject.getString("link_url");
                    String app_type = jsonObject.getString("type");
                    if (TextUtils.equals("tb_app", app_type)) {
                        if (TextUtils.isEmpty(App.get().getUser_2().getRelation_id()) || TextUtils.isEmpty(App.get().getUser_2().getSpecial_id())) {
                            TaobaoUtil.authTb(mActivity);
                        } else {
                            TaobaoUtil.startOpen(mActivity, linkUrl);
                        }

                    }
                }
            });
        }

        @JavascriptInterface
        public void JavacallHtmlGoodClick(final String param) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    verify = param;
                    JSONObject jsonObject = JSONObject.parseObject(param);
                    String arr = jsonObject.getString("arr");
                    String type = jsonObject.getString("type");
                    if (TextUtils.equals("verify", type)) {
                    }
                }
            });

        }

        @JavascriptInterface
        public String HtmlcallJava2(String param) {
            return "Html call Java : " + param;
        }

        @JavascriptInterface
        public void JavacallHtmlShare(final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    String share_url = jsonObject.getString("share_url");
                    String title = jsonObject.getString("title");
                    String intro = jsonObject.getString("intro");
                    String img = jsonObject.getString("img");
                    String share_type = jsonObject.getString("type");
                    LogUtils.e(img);
                }
            });
        }

        @JavascriptInterface
        public String HtmlcallJava() {
            return "Html call Java";
        }

    }

    /**
     * The image-code button fetches a new image, and the get-code button runs phoneCheck with the
     * trimmed phone and the current verify. The two guide links open bundled asset pages in
     * BaseWebViewAct, and the register button runs saveSumbit.
     */
    @OnClick({R.id.a_login_d_tvwUseGuide, R.id.a_regiater_btnGetCode, R.id.a_login_d_tvwPrivateGuide, R.id.a_regiater_btnRegister, R.id.a_regiater_btnImgGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_regiater_btnImgGetCode:

                String phone = aRegiaterEdtPhone.getText().toString().trim();
                getPhoneCodeYzm();

                break;
            case R.id.a_regiater_btnGetCode:
                String phone2 = aRegiaterEdtPhone.getText().toString().trim();
                phoneCheck(phone2, verify);
                break;

            case R.id.a_login_d_tvwUseGuide:
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;
            case R.id.a_login_d_tvwPrivateGuide:
                startActivity(new Intent(mActivity, BaseWebViewAct.class).putExtra("url", "file:///android_asset/private.html"));
                break;
            case R.id.a_regiater_btnRegister:
                saveSumbit();
                break;
        }
    }
}
