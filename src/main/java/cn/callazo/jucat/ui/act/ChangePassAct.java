/*
 * Runs a two-step password change screen. In step one the user enters a phone number and requests
 * an SMS code (btnGetCode, phoneCheck, getCode), then Next validates phone and code and sends them
 * with the stored user's uid, token and login time (verifyCode); success swaps to step two and
 * sets type to 2. In step two Save validates both password fields and submits the new password
 * (submit); success wipes stored login data, calls saveLoginInfo and restarts at LoginAct in a
 * cleared task. Changes to the code button go through mHandler as messages keyed by what, posted
 * by the countdown timer and the request callbacks. The field type is the step marker read by
 * notifyView, requestingView, requestendView and verifyCode.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.lltStepOne)
    LinearLayout lltStepOne;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.lltStepTwo)
    LinearLayout lltStepTwo;
    @BindView(R.id.etPass)
    EditText etPass;
    @BindView(R.id.etConfirmPass)
    EditText etConfirmPass;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * 1 while step one is shown, 2 once the code check succeeds; nothing in this class sets it
     * back to 1.
     */
    private int type = 1;
    /**
     * Countdown length in seconds; initView turns 60 into a 60000 ms timer ticking every 1000 ms.
     */
    private int totalCount = 60;
    /**
     * Created in initView, started only after a successful code request, cancelled in onDestroy.
     */
    private CheckCountDownTimer checkCountDownTimer;
    private static final int CODE_WAITING = 100;         //等待状态
    private static final int CODE_RETRY = 101;               //可重试状态
    private static final int CODE_REQUESTING = 102;
    private static final int CODE_GET = 103;
    /**
     * These what values share one switch with the CODE_* values 100 to 103, so all six must stay
     * distinct.
     */
    private static final int MSG_WHAT_REQUEST_END = 0;
    private static final int MSG_WHAT_REQUEST_ING = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        setContentView(R.layout.act_change_pass);
        // Binding must follow setContentView because lookup starts at the decor view, and initView
        // must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvwTitle.setText("修改密码");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        // The activity itself is the listener; onClick dispatches on the clicked view's id.
        btnBack.setOnClickListener(this);
        lltStepOne.setVisibility(View.VISIBLE);
        lltStepTwo.setVisibility(View.GONE);
        btnGetCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        checkCountDownTimer = new CheckCountDownTimer(totalCount * 1000, 1000);
    }

    /**
     * Every change to btnGetCode's enabled state and label passes through this switch, so the
     * timer and the request callbacks only post a what code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_REQUEST_END: {
                    requestendView();
                    notifyView(true);
                    break;
                }
                case MSG_WHAT_REQUEST_ING: {
                    requestingView();
                    notifyView(false);
                    break;
                }
                case CODE_REQUESTING: {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText("获取中");
                    break;
                }
                case CODE_GET: {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("获取验证码");
                    break;
                }
                case CODE_RETRY: {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText(R.string.regist_code_get_retry);
                    break;
                }
                case CODE_WAITING: {
                    btnGetCode.setEnabled(false);
                    // arg1 holds the whole seconds left, e.g. arg1 = 42 puts "42" into the
                    // regist_code_wait format string.
                    btnGetCode.setText(String.format(getString(R.string.regist_code_wait), "" + msg.arg1));
                    break;
                }
            }
        }
    };

    /**
     * 请求时需要同步的视图
     *
     * @param isSynchronize
     */
    private void notifyView(boolean isSynchronize) {
        // In step one the phone and code fields are locked or unlocked, in step two the two
        // password fields; true enables them.
        if (type == 1) {
            etPhone.setEnabled(isSynchronize);
            etCode.setEnabled(isSynchronize);
        } else {
            etPass.setEnabled(isSynchronize);
            etConfirmPass.setEnabled(isSynchronize);
        }
    }

    /**
     * 验证手机号
     */
    public static boolean checkPhoneNumber(String phone) {
        // matches() tests the whole string, so the input must be exactly eleven digits starting
        // with 1, with no extra characters.
        Pattern pattern = Pattern.compile("^[1][3,4,5,6,7,8,9][0-9]{9}$"); //验证手机号
        Matcher m = pattern.matcher(phone);
        return m.matches();
    }

    private void phoneCheck(String number) {
        // Checks run in order: empty input, then the AppUtil.isMobileNO format check; only input
        // that passes both triggers a code request.
        if (TextUtils.isEmpty(number)) {
            App.toast(mActivity, getString(R.string.regiater_srsjh));
        } else {
            if (!AppUtil.isMobileNO(number)) {
                App.toast(mActivity, getString(R.string.regiater_srsjhzq));
            } else {
                getCode(number);
            }
        }
    }

    /**
     * 发送短信
     *
     * @param mobile
     */
    private void getCode(String mobile) {
        // The button is disabled with a requesting label before the call goes out, so repeated
        // taps cannot send again until a response arrives.
        showGetBindCodeRequesting();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "forgot");
        App.get().getJuCatService().mobile_verify_code_get_request_index(map).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse info = response.body();
                        if (info != null && info.code == Contant.SUCCESS) {
                            App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                            // The countdown starts only on success; each tick relabels the button
                            // and onFinish re-enables it as a retry.
                            checkCountDownTimer.start();
                        } else {
                            // On any failure the button returns at once to the retry state, and
                            // the server's taskMsg is shown in preference to the generic text.
                            showGetRegCodeRetry();
                            if (info != null && !TextUtils.isEmpty(info.taskMsg)) {
                                App.toast(ChangePassAct.this, info.taskMsg);
                            } else {
                                App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showGetRegCodeRetry();
                        App.toast(ChangePassAct.this, "获取失败,请重新获取");
                    }
                });
    }

    private void verifyCode(String mobile, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // Reads the session from App.get().getUser_2(), so a logged-in user is required; uid and
        // login time are turned into strings by concatenation.
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().User_modify_get_requset_index(map).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse info = response.body();
                        if (info != null && info.code == Contant.SUCCESS) {
                            // Success in step one hides the phone and code panel, shows the
                            // password panel and advances type to 2.
                            if (type == 1) {
                                lltStepOne.setVisibility(View.GONE);
                                lltStepTwo.setVisibility(View.VISIBLE);
                                type = 2;
                            } else {
                                // Otherwise the screen closes with RESULT_OK and no transition
                                // animation.
                                setResult(RESULT_OK);
                                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                                finish();
                            }
                        } else {
                            if (info != null && !TextUtils.isEmpty(info.taskMsg)) {
                                App.toast(ChangePassAct.this, info.taskMsg);
                            } else {
                                App.toast(ChangePassAct.this, "验证码验证失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        App.toast(ChangePassAct.this, "验证码验证失败");
                    }
                });
    }

    private void cancelCountDownTimer() {
        // Guards the cancel so it is skipped if the timer was never created.
        if (checkCountDownTimer != null) {
            checkCountDownTimer.cancel();
        }
    }

    /**
     * 点击获取code后：计时器； 以及View控件的展示状态
     */
    class CheckCountDownTimer extends CountDownTimer {

        public CheckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The int cast applies before the division, which truncates, e.g. 59400 ms left shows
            // 59.
            showGetCodeWaiting((int) millisUntilFinished / 1000, totalCount);
        }

        @Override
        public void onFinish() {
            // When the full countdown ends the button becomes a retry button.
            showGetRegCodeRetry();
        }
    }

    /**
     * A pending END message is removed first so a stale end message cannot undo the requesting
     * state queued after it.
     */
    private void showRequestView() {
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_END)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_END);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_ING);
    }

    /**
     * Mirror of showRequestView: any pending requesting message is dropped before the end message
     * is queued.
     */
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
     * code倒计时等待
     *
     * @param count
     */
    private void showGetCodeWaiting(int count, int total) {
        // Message.obtain takes a message from the shared pool instead of allocating one.
        Message msg = Message.obtain();
        msg.arg1 = count;
        msg.arg2 = total;
        msg.what = CODE_WAITING;
        mHandler.sendMessage(msg);
    }

    /**
     * In step one only Next is disabled; in step two Save is disabled and relabelled, and
     * requestendView restores its label.
     */
    private void requestingView() {
        if (type == 1) {
            btnNext.setEnabled(false);
        } else {
            btnSave.setEnabled(false);
            btnSave.setText("正在提交...");
        }
    }

    private void requestendView() {
        if (type == 1) {
            btnNext.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
            btnSave.setText("提交");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends tick and finish messages to mHandler once the screen is
        // destroyed.
        cancelCountDownTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Suppresses the transition animation on every pause, whichever way the screen is left.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The parameter shadows the field: onClick passes 1 for Next and 2 for Save. Each branch stops
     * at the first failed check with a toast, so a request is sent only when all checks pass.
     */
    private void verify(int type) {
        if (type == 1) {
            String phone = etPhone.getText().toString().trim();
            String coder = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                App.toast(this, "请输入手机号");
                return;
            }
            if (!AppUtil.isMobileNO(phone)) {
                App.toast(this, "请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(coder)) {
                App.toast(this, "请输入验证码");
                return;
            }
            verifyCode(phone, coder);
        } else {
            String pass = etPass.getText().toString().trim();
            String confirmPass = etConfirmPass.getText().toString().trim();
            // Both password fields must pass AppUtil.isPassword, the confirmation must be
            // non-empty, and the two must be equal after trimming.
            if (!AppUtil.isPassword(pass)) {
                App.toast(this, "请输入6-20位数字或字母");
                return;
            }
            if (TextUtils.isEmpty(confirmPass)) {
                App.toast(this, "请再次输入密码");
                return;
            }
            if (!AppUtil.isPassword(confirmPass)) {
                App.toast(this, "请输入6-20位数字或字母");
                return;
            }
            if (!pass.equals(confirmPass)) {
                App.toast(this, "密码输入不一致");
                return;
            }
            submit(pass);
        }
    }

    /**
     * Sends the new password with the stored uid, token and login time.
     */
    private void submit(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("password", content);
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().user_get_request_password(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse info = response.body();
                if (info != null) {
                    if (info.code == Contant.SUCCESS) {

                        // On success the in-memory user, UserManager and the saved preference keys
                        // are cleared before saveLoginInfo stores the step-one phone text and the
                        // new password.
                        App.get().user = null;
                        UserManager.getInstance().clearUserInfo();
                        PrefsManager.get().save("user", "");
                        PrefsManager.get().save("isRemember", false);
                        PrefsManager.get().save("phone", "");
                        PrefsManager.get().save("password", "");
                        PrefsManager.get().save("userinfo", "");
                        saveLoginInfo(etPhone.getText().toString(), content);
                        Intent iAction = new Intent();
                        iAction.putExtra("flag", "1");
                        // Clearing the task means Back from LoginAct cannot return to this screen.
                        iAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        iAction.setClass(mCtx, LoginAct.class);
                        startActivity(iAction);
                        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                        finish();
                    }
                    // Runs for success and failure alike whenever a body came back: the server's
                    // taskMsg is shown if present, otherwise a success or failure text chosen by
                    // code.
                    App.toast(ChangePassAct.this, TextUtils.isEmpty(info.taskMsg) ? (info.code == Contant.SUCCESS ? "设置成功" : "设置失败") : info.taskMsg);
                } else {
                    App.toast(ChangePassAct.this, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On a network failure the message is logged and a generic failure toast is shown.
                LogUtils.e(t.getMessage());
                App.toast(ChangePassAct.this, "设置失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes the screen with no result set and no transition animation.
            case R.id.btnBack: {
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                finish();
            }
            break;
            case R.id.btnNext:
                verify(1);
                break;
            case R.id.btnSave:
                verify(2);
                break;
            case R.id.btnGetCode:
                phoneCheck(etPhone.getText().toString().trim());
                break;
        }
    }
}
