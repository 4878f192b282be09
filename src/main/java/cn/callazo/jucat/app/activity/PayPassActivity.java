/*
 * Lets the user set a six-digit payment password after proving they own a mobile number with an
 * SMS code. Tapping the get-code button checks the number and asks the server for a code. If that
 * succeeds, a 60-second CheckCountDownTimer drives the button label through mHandler; if it fails,
 * the button goes back to its retry state. Tapping submit checks the phone, the code and both
 * password fields, encrypts the password with SymmetricEncoder and sends it with the user's uid.
 * On success the cached user gets the new encrypted password and a reset error counter, is saved,
 * and the screen closes.
 */
package cn.callazo.jucat.app.activity;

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
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.utill.SymmetricEncoder;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.utils.AppUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPassActivity extends BaseActivity {

    @BindView(R.id.a_f_p_btnSumbit)
    Button btnSave;
    @BindView(R.id.a_f_p_edtUPassword)
    EditText edtPass;
    @BindView(R.id.a_f_p_edtUPassword2)
    EditText edtPassConfirm;
    @BindView(R.id.a_f_p_edtPhone)
    EditText edtPhone;
    @BindView(R.id.a_f_p_edtCode)
    EditText edtCode;
    @BindView(R.id.a_f_p_btnGetCode)
    Button btnGetCode;

    /**
     * Built in initView from totalCount, started by getCode only after the server accepts a code
     * request, and cancelled in onDestroy.
     */
    private CheckCountDownTimer checkCountDownTimer;

    /**
     * The CODE_* values share mHandler's what space with MSG_WHAT_*; they never equal 0 or 1, so
     * one switch in handleMessage serves both sets.
     */
    private final static int CODE_WAITING = 100;
    private final static int CODE_RETRY = 101;
    private final static int CODE_REQUESTING = 102;
    private final static int CODE_GET = 103;


    private final static int MSG_WHAT_REQUEST_END = 0;
    private final static int MSG_WHAT_REQUEST_ING = 1;
    /**
     * Countdown length in seconds; it is read once when initView builds the timer, so changing it
     * afterwards does not affect that timer.
     */
    private int totalCount = 60;
    /**
     * Timer ticks and network callbacks change button and field state by posting messages here
     * rather than touching the views directly; the no-argument Handler uses the looper of the
     * thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // End of a request re-enables submit and unlocks the phone and code fields; the
                // in-progress message locks them; both are reached only through hideRequestView
                // and showRequestView.
                case MSG_WHAT_REQUEST_END:
                    btnSave.setEnabled(true);
                    notifyView(true);
                    break;
                case MSG_WHAT_REQUEST_ING:
                    btnSave.setEnabled(false);
                    notifyView(false);
                    break;

                case CODE_WAITING:
                    btnGetCode.setEnabled(false);
                    // arg1 carries the remaining seconds from onTick and is formatted into the
                    // wait string.
                    btnGetCode.setText(String.format(getString(R.string.regist_code_wait), "" + msg.arg1));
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
            }
        }
    };

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        // The title comes from the launching intent's "type" extra, which is null if the caller
        // did not set it.
        setTitle(getIntent().getStringExtra("type"));

        // Submit starts disabled with the greyed background until both password fields hold text.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
        edtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers run this same test and read both fields, so typing in either one
                // updates the button; only emptiness is tested here, while length and equality are
                // checked in saveSumbit.
                String strPass = edtPass.getText().toString();
                String strPass2 = edtPassConfirm.getText().toString();
                if (!TextUtils.isEmpty(strPass) && !TextUtils.isEmpty(strPass2)) {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape);
                } else {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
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
                String strPass = edtPass.getText().toString();
                String strPass2 = edtPassConfirm.getText().toString();
                if (!TextUtils.isEmpty(strPass) && !TextUtils.isEmpty(strPass2)) {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape);
                } else {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
                }
            }
        });

        // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
        checkCountDownTimer = new CheckCountDownTimer(totalCount * 1000, 1000);
    }


    class CheckCountDownTimer extends CountDownTimer {

        public CheckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showGetRegCodeRetry();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 59400 ms left is shown as 59
            // seconds.
            showGetCodeWaiting((int) (millisUntilFinished / 1000), totalCount);
        }
    }


    /**
     * true unlocks the phone and code fields; false locks them while a request runs.
     */
    private void notifyView(boolean flag) {
        edtPhone.setEnabled(flag);
        edtCode.setEnabled(flag);
    }

    /**
     * An empty or malformed number is reported by toast and returns early, so no request is sent.
     */
    private void phoneCheck(String phone) {
        if (TextUtils.isEmpty(phone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjh));
            return;
        }
        if (!AppUtil.isMobileNO(phone)) {
            App.toast(mActivity, getString(R.string.regiater_srsjhzq));
            return;
        }
        getCode(phone);
    }

    private void getCode(String phone) {
        // The request sends the mobile number with type "forgot".
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "forgot");

        App.get().getJuCatService().mobile_verify_code_get_request_index(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A null body, which Retrofit gives for a non-success HTTP status, takes the
                // failure branch just like an error code; a non-empty server message is shown in
                // place of the generic toast.
                BaseResponse baseBean = response.body();
                if (baseBean != null && baseBean.code == Contant.SUCCESS) {
                    App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                    // The countdown starts only once the server confirms sending, so the button
                    // stays usable when a request is rejected.
                    checkCountDownTimer.start();
                } else {
                    showGetRegCodeRetry();
                    if (baseBean != null && !TextUtils.isEmpty(baseBean.taskMsg))
                        App.toast(mActivity, baseBean.taskMsg);
                    else
                        App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                    return;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On a network failure the button returns to its retry state and the generic
                // failure toast is shown.
                showGetRegCodeRetry();
                App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
            }
        });
    }

    private void cancelCountDownTimer() {
        if (checkCountDownTimer != null) {
            checkCountDownTimer.cancel();
        }
    }

    /**
     * Removing any pending opposite message first means the most recent call wins when show and
     * hide follow each other quickly.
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

    private void showGetCodeWaiting(int arg1, int arg2) {
        Message msg = Message.obtain();
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.what = CODE_WAITING;
        mHandler.sendMessage(msg);
    }

    /**
     * Checks run in order: phone present, phone format, code present, password exactly six
     * characters after trimming, confirmation present, then both equal. The first failure shows
     * its toast and returns; for example "12345" stops at the length check even when the
     * confirmation matches.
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


        String strPassChar = edtPass.getText().toString().trim();
        String strPassChar2 = edtPassConfirm.getText().toString().trim();

        if (strPassChar.length() != 6) {
            App.toast(mActivity, getString(R.string.regiater_srmm6));
            return;
        }
        if (TextUtils.isEmpty(strPassChar2)) {
            App.toast(mActivity, getString(R.string.regiater_szcrmm));
            return;
        }
        if (strPassChar.length() != 6) {
            App.toast(mActivity, getString(R.string.regiater_srmm6));
            return;
        }
        if (!strPassChar.equals(strPassChar2)) {
            App.toast(mActivity, getString(R.string.regiater_mmbyz));
            return;
        }

        submit(phone, code, strPassChar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling the timer stops further ticks from posting to mHandler once the activity is
        // destroyed.
        cancelCountDownTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 500 with RESULT_OK is passed on: this activity then
        // reports OK to its own caller and closes.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.a_f_p_btnGetCode, R.id.a_f_p_btnSumbit})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.a_f_p_btnGetCode:
                phoneCheck(edtPhone.getText().toString().trim());
                break;
            case R.id.a_f_p_btnSumbit:
                saveSumbit();
                break;
        }
    }

    private void submit(String phone, String code, String password) {
        String passwordEncrypt = null;
        try {
            // The password is encrypted before it is sent, and the uid is taken from the cached
            // user returned by getUser_2.
            passwordEncrypt = SymmetricEncoder.Encrypt("ENCRYPT_KEY_PLACEHOLDER", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user keeps the encrypted form that the server is sent, not the password itself.
        final String sentPassword = passwordEncrypt;
        // Only onSuccess is overridden, so failures are left to SimpleRequestListener's own
        // handling.
        Api.api().get_up_user_pay_pass_sms(App.get().getUser_2().getUid(), phone, code,passwordEncrypt, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.makeToast("设置成功");
                // The error counter is reset and the encrypted password stored on the cached user
                // before the user is passed to setSaveUser, so later reads of that user see the
                // new value.
                App.get().getUser_2().errorPwd=0;
                App.get().getUser_2().setPay_pass(sentPassword);
                setSaveUser(App.get().getUser_2());
                finish();
            }
        });
    }


    @Override
    public int layoutId() {
        return R.layout.a_pay_pass_layout;
    }
}
