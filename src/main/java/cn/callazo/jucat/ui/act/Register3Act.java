/*
 * Implements the final registration step: given "phone" and "inviteCode" extras, the user enters
 * the SMS code and a password. verify checks both locally before submit sends the register
 * request. On a success code, the activity returns RESULT_OK and finishes, and its caller,
 * Register2Act, passes that result on through its handler for request code 400.
 */
package cn.callazo.jucat.ui.act;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register3Act extends BaseAct {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvwNote2)
    TextView tvwNote2;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.edtPass)
    EditText edtPass;
    @BindView(R.id.btnSave)
    Button btnSave;
    String phone = "";
    String inviteCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_register_step3);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        inviteCode = getIntent().getStringExtra("inviteCode");
        // Both extras are required. As in Register2Act, finish() does not end onCreate, so
        // initView still runs and shows whatever phone value was read.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(inviteCode)) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
    }

    private void initView() {
        // Shows the number the SMS code was requested for.
        tvwNote2.setText(phone);
        ivClose.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    /**
     * Both fields are trimmed, so leading and trailing spaces are dropped from the password before
     * the checks and before the request. The checks run in order (code present, password present,
     * then AppUtil.isPassword), and the first failure shows a toast and stops.
     */
    private void verify() {
        String code = edtCode.getText().toString().trim();
        String pass = edtPass.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            App.toast(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            App.toast(this, "请输入密码");
            return;
        }
        if (!AppUtil.isPassword(pass)) {
            App.toast(this, "请输入6-20位数字或字母");
            return;
        }
        submit(pass, code);
    }

    private void submit(String pass, String code) {
        HashMap<String, String> params = new HashMap<>();
        // The phone number is sent as both username and mobile.
        params.put("username", phone);
        params.put("password", pass);
        params.put("mobile", phone);
        params.put("inviteCode", inviteCode);
        params.put("code", code);
        App.get().getJuCatService().user_get_request_register(params)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        BaseResponse ret = response.body();
                        // A null body, which Retrofit gives for a non-2xx response, counts as a
                        // failure.
                        if (ret != null) {
                            // Success sets RESULT_OK and finishes, yet the toast below still runs.
                            // It shows taskMsg when the server sent one, and otherwise a fixed
                            // success or failure text chosen by the response code.
                            if (ret.code == Contant.SUCCESS) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            App.toast(Register3Act.this, TextUtils.isEmpty(ret.taskMsg) ? (ret.code == Contant.SUCCESS ? "注册成功" : "注册失败") : ret.taskMsg);
                        } else {
                            App.toast(Register3Act.this, "注册失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable e) {
                        // On a network or conversion failure, the message is logged and a generic
                        // failure toast is shown.
                        LogUtils.e(e.getMessage());
                        App.toast(Register3Act.this, "注册失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.btnSave:
                verify();
                break;
        }

    }
}
