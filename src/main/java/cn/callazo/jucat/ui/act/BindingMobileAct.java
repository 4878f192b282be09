/*
 * Lets a user, whose id arrives as the "uid" Intent extra, bind a mobile number to the account.
 * The number is checked against a format rule, then a verification code is requested from the
 * server, and finally the number and code are sent to bind them. Helper methods post message codes
 * to mHandler, which applies the button and input states on the main thread. A 60-second
 * CheckCountDownTimer starts after a successful code request and drives the "get code" button
 * label. The "tag" extra decides whether a successful bind finishes the screen or chains to
 * BindCodeAct, whose OK result is passed back to this screen's caller.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.UserResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.SMSBroadcastReceiver;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe: 绑定手机号界面
 */
public class BindingMobileAct extends BaseAct implements SMSBroadcastReceiver.OnReceiveSMSListener {
    /**
     * Message codes for the bind request's busy and idle states. They share mHandler's switch with
     * the CODE_* values and MSG_GET_MOBILE_CODE, so all these values must stay distinct.
     */
    private static final int MSG_WHAT_REQUEST_END = 0;
    private static final int MSG_WHAT_REQUEST_ING = 1;
    // 收到短信验证码
    private static final int MSG_GET_MOBILE_CODE = 200;
    /**
     * These fields are filled by BindingMobileAct_ViewBinding, which writes them directly from the
     * same package, so they cannot be private.
     */
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.edtUBname1)
    EditText edtUBname1;

    @BindView(R.id.edtCode)
    EditText edtCode;

    @BindView(R.id.btnGetCode)
    Button btnGetCode;

    @BindView(R.id.cbShareBar)
    CheckBox cbShareBar;

    @BindView(R.id.tvwUserGuide)
    TextView tvwUserGuide;

    @BindView(R.id.btnNext)
    Button btnNext;

    //1：绑定后进入下一步，2：仅绑定手机
    private int tag;

    //用户id
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_binding_mobile);
        ButterKnife.bind(this);
        // A missing "tag" extra yields 0, which the check below rejects. Only 1 and 2 get button
        // labels in requestingView and requestendView, and only 2 finishes right after binding.
        tag = getIntent().getIntExtra("tag", 0);
        uid = getIntent().getStringExtra("uid");

        // On bad parameters the screen shows a toast and calls finish(). finish() only schedules
        // the close, so initView below still runs.
        if (tag == 0 || TextUtils.isEmpty(uid)) {

            App.toast(this, "参数错误");
            finish();
        }
        initView();
    }

    private void initView() {

        // Passing this as the listener needs the activity to be a View.OnClickListener, which
        // comes through BaseAct. Clicks are dispatched by view id in onClick.
        ivClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvwUserGuide.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        // Builds a countdown of totalCount seconds (60 gives 60,000 ms) that ticks every 1,000 ms.
        // It is created once here and restarted with start() after each successful code request.
        // totalCount is already 60 because field initializers run before onCreate.
        checkCountDownTimer = new CheckCountDownTimer(totalCount * 1000, 1000);

    }

    /**
     * 切换整个窗口是否可以编辑
     *
     * @param isEnabled 是否可用编辑
     */
    private void notifyView(boolean isEnabled) {
        // Disabling both inputs while the bind request runs keeps the number and code from being
        // edited mid-request.
        edtUBname1.setEnabled(isEnabled);
        edtCode.setEnabled(isEnabled);
    }


    /**
     * 1.手机号验证
     */
    public static boolean checkPhoneNumber(String phoNumber) {
        // Matches exactly 11 digits: a "1", then one of 3 to 9, then nine more digits. For
        // example, "13900000000" passes, "12900000000" fails on its second digit, and a 10-digit
        // input fails the {9} count. A null argument would throw from matcher, so callers check
        // for emptiness first.
        String regular = "^[1][3456789][0-9]{9}$";//以1开头的11位手机号
        if (!Pattern.compile(regular).matcher(phoNumber).matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Acts as the gate before getCode. Empty input and a bad format each show their own prompt,
     * and only a number that passes checkPhoneNumber triggers the network request.
     */
    private void phoneCheck(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            App.toast(getApplicationContext(), "请输入手机号码");
        } else {
            if (!checkPhoneNumber(mobile)) {
                App.toast(getApplicationContext(), "请输入正确的手机号码");
            } else {
                getCode(mobile);
            }

        }
    }


    /**
     * 后台获取验证码
     */
    private void getCode(String mobile) {
        // Posts CODE_REQUESTING first, so the button is disabled and reads "获取中" before the
        // request goes out, which blocks repeat taps. Each outcome then moves the button on:
        // success starts the timer, and any failure posts CODE_RETRY.
        showGetBindCodeRequesting();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mobile", mobile);
        parameter.put("type", "verify");


        App.get().getJuCatService().mobile_verify_code_get_request_index(parameter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse bgResponse = response.body();
                // Success needs both a non-null body and a code equal to Contant.SUCCESS. An HTTP
                // error leaves body() null, so it falls into the retry branch.
                if (bgResponse != null && bgResponse.code == Contant.SUCCESS) {

                    App.toast(BindingMobileAct.this, "验证码已发送，请注意查收");
                    // screenDestroyed is set in onDestroy. Checking it here keeps a reply that
                    // arrives after destruction from starting a timer that would keep posting tick
                    // messages.
                    if (!screenDestroyed) {
                        checkCountDownTimer.start();
                    }
                } else {
                    showGetRegCodeRetry();
                    // The server's taskMsg is shown when present; otherwise a generic retry text
                    // is used.
                    if (bgResponse != null && !TextUtils.isEmpty(bgResponse.taskMsg)) {
                        App.toast(BindingMobileAct.this, bgResponse.taskMsg);
                    } else {
                        App.toast(BindingMobileAct.this, "获取失败,请重新获取");
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showGetRegCodeRetry();
                App.toast(BindingMobileAct.this, "获取失败,请重新获取");

            }
        });

    }

    /**
     * 将需要上传的参数转为RequestBody对象
     *
     * @param map
     * @return
     */
    private static Map<String, RequestBody> generateRequestBody(Map<String, String> map) {
        // Turns each map entry into a multipart/form-data RequestBody under the same key. A null
        // value becomes an empty string.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            requestBodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), map.get(key) == null ? "" : map.get(key)));
        }
        return requestBodyMap;
    }


    /**
     * The Handler is created during field initialization on the main thread, so it runs every
     * message there, in posting order. Message codes without a case are ignored.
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
                case CODE_WAITING:
                    btnGetCode.setEnabled(false);
                    // arg1 carries the remaining seconds from showGetCodeWaiting and is formatted
                    // into the regist_code_wait string.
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
                case MSG_GET_MOBILE_CODE:
                    // Copies the message's obj text into the code field, so obj must be non-null
                    // for this code.
                    edtCode.setText(msg.obj.toString());
                    break;
            }
        }
    };

    private void verifyCode(String mobile, String code) {

        // Sends the number, the code, the uid, a device alias and "android" as the device to the
        // bind endpoint.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mobile", mobile);
        parameter.put("code", code);
        parameter.put("uid", uid + "");
        String alias = PrefsManager.get().getString("alias");
        // The alias comes from the "alias" preference. A missing or empty value falls back to "1".
        // A value longer than 38 characters is cut to its first 38; for example, a 45-character
        // alias keeps 38.
        if (TextUtils.isEmpty(alias)) {
            alias = "1";
        } else if (alias.length() > 38) {
            alias = alias.substring(0, 38);
        }
        parameter.put("alias", alias);
        parameter.put("device", "android");
        // Disables the button at once, because the MSG_WHAT_REQUEST_ING message only takes effect
        // after the current main-thread work finishes. This closes the gap for a double tap.
        btnNext.setEnabled(false);
        showRequestView();
        App.get().getJuCatService().user_bind_get_request_bindMobileRelation(parameter).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Both callbacks first post the end state, so the button and inputs are enabled
                // again whatever the outcome.
                hideRequestView();
                UserResponse bgResponse = response.body();
                if (bgResponse != null && bgResponse.code == Contant.SUCCESS) {
                    // Saves the returned user's token under the "user" preference key before
                    // branching, so both tags keep it.
                    PrefsManager.get().save("user", bgResponse.user.getToken());
                    // With tag 2, the screen shows the server message or a default, saves the user
                    // via setSaveUser, and returns RESULT_OK. Any other tag opens BindCodeAct with
                    // tag 4 and the same uid under request code 100; its result is handled in
                    // onActivityResult.
                    if (tag == 2) {
                        App.toast(BindingMobileAct.this, TextUtils.isEmpty(bgResponse.taskMsg) ? "绑定手机成功" : bgResponse.taskMsg);
                        setSaveUser(bgResponse.user);
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        startActivityForResult(new Intent(BindingMobileAct.this, BindCodeAct.class).putExtra("tag", 4).putExtra("uid", uid), 100);

                    }
                } else {
                    if (bgResponse != null && !TextUtils.isEmpty(bgResponse.taskMsg)) {
                        App.toast(BindingMobileAct.this, bgResponse.taskMsg);
                    } else {
                        App.toast(BindingMobileAct.this, "绑定手机失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                hideRequestView();
                App.toast(BindingMobileAct.this, "绑定手机失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the BindCodeAct launch, is handled. An OK result is forwarded to
        // this screen's caller and the screen closes; any other result leaves the screen open so
        // the user can try again.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

        }
    }

    private void login() {
        // Runs when btnNext is tapped. It checks in order for a non-empty trimmed number, a
        // non-empty code and a ticked agreement box, and stops with a toast at the first check
        // that fails. The number format is not checked here; only phoneCheck applies the regex.
        String ubname = edtUBname1.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(ubname)) {
            App.toast(this, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            App.toast(this, "验证码不能为空");
            return;
        }
        if (!cbShareBar.isChecked()) {
            App.toast(this, "请先同意橘猫势力会员服务协议");
            return;
        }


        verifyCode(ubname, code);


    }


    // 验证码状态
    private static final int CODE_WAITING = 100; // 等待
    /**
     * Values 100 to 103 share mHandler's switch with 0, 1 and 200, so any new code must avoid all
     * of these.
     */
    private static final int CODE_RETRY = 101; // 重新获取
    private static final int CODE_REQUESTING = 102; // 正在获取
    private static final int CODE_GET = 103; // 获取验证码
    private CheckCountDownTimer checkCountDownTimer;
    /**
     * Countdown length in seconds. It is read when the timer is built and passed on each tick as
     * totalTime.
     */
    private int totalCount = 60;

    /**
     * Set to true only in onDestroy; getCode's success path reads it before starting the timer.
     */
    private boolean screenDestroyed = false;

    private void cancelCountDownTimer() {
        if (checkCountDownTimer != null)
            checkCountDownTimer.cancel();
    }


    //显示加载效果
    private void showRequestView() {
        // Removes a queued end message before posting the busy one, and hideRequestView does the
        // reverse. This way an older queued state cannot overwrite the newer one.
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_END))
            mHandler.removeMessages(MSG_WHAT_REQUEST_END);
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_ING);
    }

    //隐藏
    private void hideRequestView() {
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_ING))
            mHandler.removeMessages(MSG_WHAT_REQUEST_ING);
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_END);
    }


    private void showGetRegCodeRetry() {
        mHandler.sendEmptyMessage(CODE_RETRY);
    }

    private void showGetBindCodeRequesting() {

        mHandler.sendEmptyMessage(CODE_REQUESTING);
    }

    @Override
    public void onReceived(String message) {
        // Callback from the SMS receiver. It fills the code field and puts the cursor after the
        // last character; a null or empty message is ignored.
        if (!TextUtils.isEmpty(message)) {
            edtCode.setText("" + message);
            edtCode.setSelection(message.length());
        }
    }

    /**
     * Inner class that reads the outer totalCount and posts through the outer handler. When time
     * runs out, onFinish resets the button to its retry state.
     */
    class CheckCountDownTimer extends CountDownTimer {
        // 参数millisInFuture表示以毫秒为单位 倒计时的总数
        // 参数countDownInterval表示 间隔 多少毫秒 调用一次 onTick 方法
        public CheckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showGetRegCodeRetry();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The int cast applies to millisUntilFinished before the division, so integer division
            // truncates. For example, 59,400 ms shows as 59 seconds.
            showGetCodeWaiting((int) millisUntilFinished / 1000, totalCount);
        }
    }

    private void showGetCodeWaiting(int remainingTime, int totalTime) {
        // Message.obtain takes a message from the shared pool. arg1 holds the remaining seconds
        // that the handler displays, and arg2 holds the total.
        Message message = Message.obtain();
        message.arg1 = remainingTime;
        message.arg2 = totalTime;
        message.what = CODE_WAITING;
        mHandler.sendMessage(message);
    }

    /**
     * 请求中
     */
    private void requestingView() {
        // Differs from requestendView only in the enabled state. Tag 1 labels the button "下一步",
        // tag 2 labels it "绑定手机", and any other tag keeps the current label.
        btnNext.setEnabled(false);
        if (tag == 1) {
            btnNext.setText("下一步");
        } else if (tag == 2) {
            btnNext.setText("绑定手机");
        }
    }

    /**
     * 请求结束
     */
    private void requestendView() {
        btnNext.setEnabled(true);
        if (tag == 1) {
            btnNext.setText("下一步");
        } else if (tag == 2) {
            btnNext.setText("绑定手机");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before cancelling, so a late getCode reply will not restart the timer.
        // Cancelling stops ticks from posting to the handler after destruction.
        screenDestroyed = true;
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
        // Close finishes without a result, next runs login, and get-code validates the trimmed
        // number. The user guide opens BaseWebViewAct on a page bundled in the app's assets.
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.btnNext:
                login();
                break;
            case R.id.btnGetCode:
                phoneCheck(edtUBname1.getText().toString().trim());
                break;
            case R.id.tvwUserGuide:
                startActivity(new Intent(this, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;


        }
    }
}
