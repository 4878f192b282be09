/*
 * Implements the second registration step: it requires an "inviteCode" extra, lets the user enter
 * a mobile number and requests a register-type SMS code for it. phoneCheck validates the number
 * locally, then getCode sends the request. On success, getCode opens Register3Act with the phone
 * and invite code under request code 400. When that step returns RESULT_OK, this activity returns
 * RESULT_OK to its own caller and closes.
 */
package cn.callazo.jucat.ui.act;

import android.app.Activity;
import android.content.Intent;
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
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register2Act extends BaseAct {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.tvwUserGuide)
    TextView tvwUserGuide;

    /**
     * Set from the launching Intent in onCreate and forwarded unchanged to Register3Act.
     */
    String inviteCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_register_step2);
        ButterKnife.bind(this);
        inviteCode = getIntent().getStringExtra("inviteCode");
        // A missing or empty code shows an error toast and calls finish(). finish() does not
        // return from onCreate, though, so initView still runs before the activity closes.
        if (TextUtils.isEmpty(inviteCode)) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
    }

    private void initView() {
        // All three views share this activity's onClick, which tells them apart by id.
        ivClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvwUserGuide.setOnClickListener(this);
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
     * Static check for an 11-digit number that starts with 1 and whose second digit is 3 to 9. For
     * example, "13800000000" matches, while "12800000000" and any 10-digit string do not. The
     * pattern is compiled on every call.
     */
    public static boolean checkPhoneNumber(String str) {
        Pattern p = Pattern.compile("^[1][3456789][0-9]{9}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Local validation before any network call. An empty number, or one rejected by
     * AppUtil.isMobileNO, gets its own toast and stops here.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Register3Act finished with RESULT_OK, so the success is passed on and this screen
            // closes. A close or cancel in that step keeps this screen open so the number can be
            // changed.
            case 400:
                if (resultCode == RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }

    }

    private void getCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "register");
        // On Android, Retrofit delivers these callbacks on the main thread, so the toasts and
        // startActivityForResult can run directly.
        App.get().getJuCatService().mobile_verify_code_get_request_index(params)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse ret = response.body();
                        // A null body, which Retrofit gives for a non-2xx response, gets the
                        // generic failure toast.
                        if (ret == null) {
                            App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                            return;
                        }
                        // On success, the code-sent toast is shown and the flow moves on. Any
                        // other code shows the server's taskMsg if it has text, and otherwise the
                        // generic failure text.
                        if (ret.code == Contant.SUCCESS) {
                            App.toast(mActivity, getString(R.string.find_pass_yzmyfsg));
                            Intent intent = new Intent(Register2Act.this, Register3Act.class)
                                    .putExtra("phone", phone)
                                    .putExtra("inviteCode", inviteCode);
                            startActivityForResult(intent, 400);
                        } else if (!TextUtils.isEmpty(ret.taskMsg)) {
                            App.toast(Register2Act.this, ret.taskMsg);
                        } else {
                            App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        App.toast(mActivity, getString(R.string.find_pass_hqsbcxhq));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.btnNext:
                String phone = edtPhone.getText().toString().trim();
                phoneCheck(phone);
                break;
            case R.id.tvwUserGuide:
                // Opens the user-guide page bundled in the app's assets in BaseWebViewAct, passed
                // as the "url" extra.
                startActivity(new Intent(this, BaseWebViewAct.class).putExtra("url", "file:///android_asset/user.html"));
                break;
        }
    }
}
