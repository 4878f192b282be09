/*
 * Screen that sends a verification SMS to the logged-in user's mobile number and collects the code
 * the user types. Getting a code calls the server with type "fastLogin". Success starts a
 * 60-second countdown on the get-code button. Submitting re-validates the input, posts the code as
 * an ON_PHONE_CODE event and closes; the code is not checked against the server here. All button
 * label and enable changes go through mHandler messages, sent from the network callbacks and the
 * countdown timer.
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
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneCodeActivity extends BaseActivity {

    /**
     * Message codes for the first switch in mHandler. They must stay distinct from
     * MSG_WHAT_REQUEST_ING and MSG_WHAT_REQUEST_END (1 and 0), which the second switch reads from
     * the same handler.
     */
    private static final int CODE_WAITING = 100;
    private static final int CODE_RETRY = 101;
    private static final int CODE_REQUESTING = 102;
    private static final int CODE_GET = 103;    // 获取验证码

    @BindView(R.id.a_f_p_edtPhone)
    EditText edtPhone;
    @BindView(R.id.a_f_p_edtCode)
    EditText edtCode;
    @BindView(R.id.a_f_p_btnGetCode)
    Button btnGetCode;
    @BindView(R.id.a_f_p_btnSumbit)
    Button btnSave;

    private CheckCountDownTimer checkCountDownTimer;
    /**
     * Countdown length in seconds. The timer is built with 60 * 1000 = 60000 ms and one tick per
     * 1000 ms.
     */
    private int totalCount = 60;
    /**
     * The unmasked number used for requests and validation. The phone field only shows a masked
     * form of it.
     */
    String phone="";

    @Override
    public void init() {
        initView();
    }
    private void initView(){
        phone=App.get().getUser_2().getMobile()+"";
        edtPhone.setText("" + StringUtils.getHidePhone(phone));
        // The field is display-only. Both the get-code and submit paths read the phone field of
        // this class, never this EditText.
        edtPhone.setEnabled(false);
        // Submit starts disabled and greyed until a code is typed.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = PhoneCodeActivity.this.phone;
                String code = edtCode.getText().toString();
                // Enables submit only when both the stored phone and the typed code are non-empty.
                // Clearing the code disables it again.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape_);
                } else {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.login_btn_shape);
                }
            }
        });

        // Created once and reused. Each successful code request calls start(), which runs the full
        // 60 seconds again.
        checkCountDownTimer = new CheckCountDownTimer(totalCount * 1000, 1000);
    }


    private void notifyView(boolean enabled) {
        edtPhone.setEnabled(enabled);
        edtCode.setEnabled( enabled);
    }

    /**
     * Validates locally before any network call. An empty number and a badly formatted number each
     * show their own toast and stop.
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

    /**
     * Requests the code. Only a non-null body with code equal to Contant.SUCCESS starts the
     * countdown. A failing response or a network failure sets the button to retry and shows a
     * toast, preferring the server's taskMsg when present.
     */
    private void getCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "fastLogin");
        App.get().getJuCatService().mobile_verify_code_get_request_index(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null && body.code == Contant.SUCCESS) {
                    App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                    checkCountDownTimer.start();
                } else {
                    showGetRegCodeRetry();
                    if (body != null && !TextUtils.isEmpty(body.taskMsg)) {
                        App.toast(PhoneCodeActivity.this, body.taskMsg);
                    } else {
                        App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                    }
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
     * Created without a Looper argument, so it handles messages on the thread that built the
     * activity, where touching the views is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_WAITING:
                    btnGetCode.setEnabled(false);
                    // arg1 carries the seconds left. For example, 45 is formatted into the
                    // regist_code_wait text while the button stays disabled.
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
            }

            // Second, independent switch on the same message for the request-in-progress states.
            // It toggles submit and both edit fields.
            switch (msg.what) {
                case MSG_WHAT_REQUEST_END:
                    btnSave.setEnabled(true);
                    notifyView(true);
                    break;
                case MSG_WHAT_REQUEST_ING:
                    btnSave.setEnabled(false);
                    notifyView(false);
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
            // Once the countdown ends, the button is re-enabled with the retry label.
            showGetRegCodeRetry();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,980 ms remaining is shown as 59.
            showGetCodeWaiting((int) (millisUntilFinished / 1000), totalCount);
        }
    }

    /**
     * Called from onDestroy so the timer stops posting ticks for a destroyed screen.
     */
    private void cancelCountDownTimer() {
        if (checkCountDownTimer != null) {
            checkCountDownTimer.cancel();
        }
    }


    private static final int MSG_WHAT_REQUEST_ING = 1;

    /**
     * Removes any pending end message first, so an older end cannot overwrite the newer
     * in-progress state.
     */
    private void showRequestView() {
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_END)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_END);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_ING);
    }

    private static final int MSG_WHAT_REQUEST_END = 0;

    /**
     * The mirror of showRequestView: it cancels a pending in-progress message before queuing the
     * end state.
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
     * arg2 is filled with the total, but the handler only reads arg1.
     */
    private void showGetCodeWaiting(int time, int totalTime) {
        Message msg = Message.obtain();
        msg.arg1 = time;
        msg.arg2 = totalTime;
        msg.what = CODE_WAITING;
        mHandler.sendMessage(msg);
    }


    /**
     * Repeats the phone checks, then requires a non-empty trimmed code before handing it on.
     */
    private void saveSumbit() {
        String phone = this.phone.trim();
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

        // 回传code

        EventMamager.getInstance().postStringEvent(SimpleEventType.ON_PHONE_CODE, code);

        // Closes right after posting. Whatever subscribes to ON_PHONE_CODE receives the trimmed
        // code and must do the verification.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDownTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 500: if that child screen returns RESULT_OK, this screen passes
        // RESULT_OK back to its caller and closes too.
        if (requestCode == 500) {
            if (resultCode == Activity.RESULT_OK) {

                setResult(Activity.RESULT_OK);
                finish();
            }
        }

    }

    @OnClick({R.id.a_f_p_btnGetCode, R.id.a_f_p_btnSumbit})
    public void onViewClicked(View view) {
        String phone;
        // Both buttons share this handler, so the clicked view's id decides which action runs.
        switch (view.getId()) {
            case R.id.a_f_p_btnGetCode:
                phone = this.phone.trim();
                phoneCheck(phone);
                break;
            case R.id.a_f_p_btnSumbit:
                saveSumbit();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_phone_code_layout;
    }
}
