/*
 * Resets a forgotten password in two steps. First, a valid phone number requests a verification
 * code of type "forgot", and the code button then counts down from totalCount seconds. Second, the
 * submit button validates the phone, the code and both password fields, then sends them to the
 * server. On success it stores the phone and new password through UserManager and finishes with
 * RESULT_OK. All button state changes go through mHandler messages: the network callbacks send
 * them, and CheckCountDownTimer sends one each second and a retry message when it ends.
 */
package cn.callazo.jucat.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.LoginInfo;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassActivity extends BaseActivity {
    @BindView(R.id.a_f_p_edtPhone)
    EditText edtPhone;
    @BindView(R.id.a_f_p_edtCode)
    EditText edtCode;
    @BindView(R.id.a_f_p_btnGetCode)
    Button btnGetCode;
    @BindView(R.id.a_f_p_edtUPassword)
    EditText edtPass;
    @BindView(R.id.a_f_p_edtUPassword2)
    EditText edtPassConfirm;
    @BindView(R.id.a_f_p_btnSumbit)
    Button btnSave;

    /**
     * Message "what" codes handled by mHandler. The request pair uses 0 and 1 and the code-button
     * states use 100 to 103, so no two share a value.
     */
    private static final int MSG_WHAT_REQUEST_END = 0;
    private static final int MSG_WHAT_REQUEST_ING = 1;
    private static final int CODE_RETRY = 101;
    private static final int CODE_GET = 103;
    private static final int CODE_REQUESTING = 102;
    private static final int CODE_WAITING = 100;
    private CheckCountDownTimer checkCountDownTimer;
    /**
     * Countdown length in seconds. With 60 the timer runs 60 000 ms and ticks every 1000 ms.
     */
    private int totalCount = 60;
    /**
     * Set in onDestroy. The code-request response checks it so it does not touch the UI after the
     * activity is gone.
     */
    private boolean destroyed = false;

    @Override
    public void init() {
        initView();
    }

    @Override
    public int layoutId() {
        return R.layout.a_forget_pass_layout;
    }


    private void initView() {
        // The submit button starts disabled, with the inactive drawable, until both password
        // fields have text.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
        // Both password fields use the same rule, so typing in either one re-checks both.
        edtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String pas1 = edtPass.getText().toString();
                String pas2 = edtPassConfirm.getText().toString();
                if (TextUtils.isEmpty(pas1) || TextUtils.isEmpty(pas2)) {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
                } else {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape);
                }
            }
        });
        edtPassConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String pas1 = edtPass.getText().toString();
                String pas2 = edtPassConfirm.getText().toString();
                if (TextUtils.isEmpty(pas1) || TextUtils.isEmpty(pas2)) {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
                } else {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape);
                }
            }
        });
        // One timer is created here and reused. Each successful code request calls start() on it
        // again.
        checkCountDownTimer = new CheckCountDownTimer(1000 * totalCount,
                1000);
    }

    private void notifyView(boolean isEnable) {
        edtPhone.setEnabled(isEnable);
        edtCode.setEnabled(isEnable);
    }

    @OnClick({R.id.a_f_p_btnGetCode, R.id.a_f_p_btnSumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_f_p_btnGetCode:
                String strPhone = edtPhone.getText().toString().trim();
                phoneCheck(strPhone);
                break;
            case R.id.a_f_p_btnSumbit:
                saveSumbit();
                break;
        }
    }

    //手机号码验证
    private void phoneCheck(String strPhone) {
        // Empty or malformed numbers are rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(strPhone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjh));
            return;
        }
        if (!AppUtil.isMobileNO(strPhone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjhzq));
            return;
        }
        getCode(strPhone);
    }


    //获取验证码 mobile_verify_code_get_request_index
    private void getCode(final String strPhone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", strPhone);
        params.put("type", "forgot");
        // The code button is disabled at once so repeat taps send no duplicate requests. A
        // CODE_REQUESTING message is also queued to show the in-progress text.
        btnGetCode.setEnabled(false);
        showGetBindCodeRequesting();
        App.get().getJuCatService().mobile_verify_code_get_request_index(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (destroyed) {
                    return;
                }
                BaseResponse res = response.body();
                // Only Contant.SUCCESS counts as sent. A null body or any other code puts the button in
                // retry state and shows the server's message if there is one.
                if (res != null && res.code == Contant.SUCCESS) {
                    App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                    // The countdown starts only when the server reports success. That keeps the
                    // button disabled until the timer ends.
                    checkCountDownTimer.start();

                } else {
                    showGetRegCodeRetry();
                    if (res != null && !TextUtils.isEmpty(res.taskMsg)) {
                        App.toast(ForgetPassActivity.this, res.taskMsg);
                    } else {
                        App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network failure puts the code button into the retry state so the user can ask
                // for a code again.
                showGetRegCodeRetry();
                App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));

            }
        });
    }


    private void cancelCountDownTimer() {
        if (checkCountDownTimer != null)
            checkCountDownTimer.cancel();
    }

    /**
     * Any queued END message is removed first, so it cannot re-enable the inputs after ING has
     * disabled them. hideRequestView mirrors this the other way round.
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
     * arg1 holds the seconds remaining. arg2 holds the total, and the handler does not read it.
     */
    private void showGetCodeWaiting(int times, int totalCount) {
        Message msg = Message.obtain();
        msg.arg1 = times;
        msg.arg2 = totalCount;
        msg.what = CODE_WAITING;
        mHandler.sendMessage(msg);
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity. All button changes are made in handleMessage on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_REQUEST_ING:
                    btnSave.setEnabled(false);
                    notifyView(false);
                    break;
                case MSG_WHAT_REQUEST_END:
                    btnSave.setEnabled(true);
                    notifyView(true);
                    break;
                case CODE_GET:
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("获取验证码");
                    break;
                case CODE_REQUESTING:
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText("获取中");

                    break;
                case CODE_RETRY:
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText(R.string.regist_code_get_retry);

                    break;

                case CODE_WAITING:
                    btnGetCode.setEnabled(false);
                    // Formats the remaining seconds into the regist_code_wait string. For example,
                    // arg1 45 fills the placeholder with "45".
                    btnGetCode.setText(String.format(getString(R.string.regist_code_wait), msg.arg1 + ""));
                    break;
            }
        }
    };

    class CheckCountDownTimer extends CountDownTimer {

        public CheckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the code button is re-enabled with the retry text.
            showGetRegCodeRetry();
        }

        @Override
        public void onTick(long waitTimes) {
            // The cast applies to waitTimes before the integer division, which truncates. For
            // example, 59 980 ms shows 59 and 1 500 ms shows 1.
            showGetCodeWaiting((int) waitTimes / 1000, totalCount);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: empty phone,
     * phone format, empty code, password rule, empty confirmation, confirmation rule, then
     * equality.
     */
    private void saveSumbit() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjh));
            return;
        }
        if (!AppUtil.isMobileNO(phone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjhzq));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            App.toast(mActivity, getString(R.string.regiater_sryzm));
            return;
        }
        String strPass = edtPass.getText().toString().trim();
        String strPass2 = edtPassConfirm.getText().toString().trim();
        if (!AppUtil.isPassword(strPass)) {
            App.toast(mActivity, getString(R.string.regiater_srmm620));
            return;
        }
        if (TextUtils.isEmpty(strPass2)) {
            App.toast(mActivity, getString(R.string.regiater_szcrmm));
            return;
        }
        if (!AppUtil.isPassword(strPass2)) {
            App.toast(mActivity, getString(R.string.regiater_srmm620));
            return;
        }
        if (!strPass.equals(strPass2)) {
            App.toast(mActivity, getString(R.string.regiater_mmbyz));
            return;
        }

        getSavesubmit(phone, code,strPass);
    }

    private void getSavesubmit(final String phone, String code, final String strPass) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", strPass);
        params.put("mobile", phone);
        params.put("code", code);
        App.get().getJuCatService().user_signin_get_request_password(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse res = response.body();
                if (null != res) {
                    if (res.code == Contant.SUCCESS) {
                        // Only a SUCCESS code saves the login info and finishes. The toast after
                        // this block is still shown in both cases.
                        LoginInfo loginInfo = new LoginInfo();
                        loginInfo.setPhoneNum(phone);
                        loginInfo.setPassWord(strPass);
                        UserManager.getInstance().saveLoginInfo(loginInfo);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    // The toast is shown for any body. An empty taskMsg falls back to the fixed
                    // success or failure string according to the code.
                    App.toast(mActivity, TextUtils.isEmpty(res.taskMsg)
                            ? getString(res.code == Contant.SUCCESS ? R.string.find_pass_zhmmcg : R.string.find_pass_zhmmsb) : res.taskMsg);

                } else {
                    // A response with no body, for example an HTTP error status, shows a generic
                    // data-error toast.
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.find_pass_zhmmsb));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // The timer is cancelled here so it stops sending tick messages to the handler after
        // destroy.
        cancelCountDownTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 500 is passed up to the caller, and then this screen
        // closes.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
