/*
 * Unlike BaseAct's defaults, this screen sets its own layout and binds its views with ButterKnife
 * in onCreate. Each get-code button has its own CodeTimer and phone field, so the two numbers
 * count down independently. getCode checks the number, disables the button and starts the timer
 * only after the server accepts. verifyOldPhone sends the stored user's uid, token and login time
 * with the first code and, on success, swaps the step panels. changePhone then sends the uid with
 * the new number and its code through Api. Both timers are cancelled in onDestroy.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-step phone change. Step one checks an SMS code sent to the current number (the "phone"
 * extra), step two binds the new number with its own SMS code and returns RESULT_OK.
 */
public class ChangePhoneAct extends BaseAct {

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    /**
     * Step one's panel; it is hidden once the current number's code is accepted.
     */
    @BindView(R.id.lltStepOne)
    LinearLayout lltStepOne;
    @BindView(R.id.etPhone1)
    EditText etPhone1;
    @BindView(R.id.etCode1)
    EditText etCode1;
    @BindView(R.id.btnGetCode1)
    Button btnGetCode1;
    @BindView(R.id.btnNext)
    Button btnNext;
    /**
     * Step two's panel, shown only after verifyOldPhone succeeds.
     */
    @BindView(R.id.lltStepTwo)
    LinearLayout lltStepTwo;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.btnSave)
    Button btnSave;
    // The register screen's picture code and slider page; this screen keeps them hidden.
    @BindView(R.id.a_regiater_btnImgGetCode)
    ImageView aRegiaterImgCode;
    @BindView(R.id.a_regiater_edtImgCode)
    EditText aRegiaterImgEdtCode;
    @BindView(R.id.a_register_layoutWebView)
    LinearLayout layoutWebView;

    /**
     * Counts down on btnGetCode1 after a code has gone to the current number.
     */
    private CodeTimer oldPhoneTimer;
    /**
     * Counts down on btnGetCode for the new number; with a separate timer, each button waits on
     * its own.
     */
    private CodeTimer newPhoneTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_phone);
        ButterKnife.bind(this);
        // Step one sends its code to whatever this field holds at tap time, starting from the
        // "phone" extra.
        etPhone1.setText(getIntent().getStringExtra("phone"));
        oldPhoneTimer = new CodeTimer(btnGetCode1);
        newPhoneTimer = new CodeTimer(btnGetCode);
        // Only these five views are routed to onClick, and the switch ignores any other id.
        for (View view : new View[]{btnBack, btnGetCode1, btnNext, btnGetCode, btnSave}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnGetCode1:
                // Each get-code button reads its own field when tapped and is paired with its own
                // timer.
                getCode(etPhone1.getText().toString().trim(), oldPhoneTimer);
                break;
            case R.id.btnGetCode:
                getCode(etPhone.getText().toString().trim(), newPhoneTimer);
                break;
            case R.id.btnNext:
                verifyOldPhone();
                break;
            case R.id.btnSave:
                changePhone();
                break;
        }
    }

    private void getCode(String mobile, final CodeTimer timer) {
        // An invalid number stops here with a toast, before the button is disabled, so the button
        // stays tappable.
        if (!AppUtil.isMobileNO(mobile)) {
            App.toast(this, getString(R.string.regiater_srsjhzq));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Both steps ask for the same "verify" type of code.
        params.put("type", "verify");
        // The button is disabled before the call so that repeated taps cannot send a second
        // request while one is pending. Both failure branches below enable it again.
        timer.button.setEnabled(false);
        App.get().getJuCatService().mobile_verify_code_get_request_index(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A reply that arrives after the screen is destroyed is dropped, so no toast is
                // shown and no timer starts on a dead activity.
                if (isDestroyed()) {
                    return;
                }
                BaseResponse body = response.body();
                if (body != null && body.code == Contant.SUCCESS) {
                    App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                    // Only a success starts the 60 s wait; the button stays disabled throughout
                    // and CodeTimer.onFinish enables it.
                    timer.start();
                } else {
                    timer.button.setEnabled(true);
                    // The server's taskMsg is preferred over the generic failure string whenever
                    // it is present.
                    App.toast(mActivity, body != null && !TextUtils.isEmpty(body.taskMsg) ? body.taskMsg : getString(R.string.find_pass_hqsbcxhq));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                timer.button.setEnabled(true);
                App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
            }
        });
    }

    /** The code check of ChangePassAct, for the current number. */
    private void verifyOldPhone() {
        String code = etCode1.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            App.toast(this, getString(R.string.regiater_sryzm));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", etPhone1.getText().toString().trim());
        params.put("code", code);
        // uid, token and loginTime all come from the stored user.
        params.put("uid", App.get().getUser_2().getUid());
        params.put("token", App.get().getUser_2().getToken());
        // The login time is appended to an empty string to make it a map value, so 1234 becomes
        // "1234".
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().User_modify_get_requset_index(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null && body.code == Contant.SUCCESS) {
                    // Switching panels is step one's only effect: nothing is stored, and
                    // changePhone later sends only the uid, the new number and its code.
                    lltStepOne.setVisibility(View.GONE);
                    lltStepTwo.setVisibility(View.VISIBLE);
                } else {
                    // A rejected code keeps step one on screen, so the user can correct the code
                    // or request a new one.
                    App.toast(mActivity, body != null && !TextUtils.isEmpty(body.taskMsg) ? body.taskMsg : "验证码验证失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                App.toast(mActivity, "验证码验证失败");
            }
        });
    }

    private void changePhone() {
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The new number is checked before the code, and the first check that fails shows a toast
        // and returns.
        if (!AppUtil.isMobileNO(mobile)) {
            App.toast(this, getString(R.string.regiater_srsjhzq));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            App.toast(this, getString(R.string.regiater_sryzm));
            return;
        }
        // Only onSuccess is overridden here, so start, finish and error handling are left to
        // SimpleRequestListener.
        Api.api().getChangePhone(App.get().getUser_2().getUid(), mobile, code, new SimpleRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                App.toast(mActivity, "手机号更换成功");
                // The opener sees RESULT_OK only after a successful change; leaving by back or
                // btnBack keeps the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so that their ticks stop updating the buttons of a destroyed
        // screen.
        oldPhoneTimer.cancel();
        newPhoneTimer.cancel();
    }

    /** 60 s wait on a get-code button after a code was sent. */
    class CodeTimer extends CountDownTimer {
        private final Button button;

        CodeTimer(Button button) {
            // 60 000 ms in total, ticking every 1000 ms; millisUntilFinished / 1000 drops the
            // fraction, so 59 400 ms shows as 59.
            super(60 * 1000, 1000);
            this.button = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is kept disabled on every tick, so no new code can be requested until
            // onFinish.
            button.setEnabled(false);
            button.setText(String.format(getString(R.string.regist_code_wait), "" + millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            button.setEnabled(true);
            // After the wait the button is enabled again and shows the retry label instead of its
            // original text.
            button.setText(R.string.regist_code_get_retry);
        }
    }
}
