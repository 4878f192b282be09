/*
 * Collects an invite code and posts it through the JuCat service together with the uid extra, a
 * trimmed device alias and the device name "android". Unlike the other ui.act screens, it
 * overrides layoutId and supportActionbar back from BaseAct's defaults. init looks its views up
 * with findViewById, so the layout must be in place before init runs. The screen finishes only on
 * a complete success; every failure leaves it open with a toast.
 */
package cn.callazo.jucat.ui.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.response.UserResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.PrefsManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of a third-party login for a user without an inviter: the invite code is bound to the
 * "uid" extra, the returned user is logged in and RESULT_OK goes back to the login screens.
 */
public class BindCodeAct extends BaseAct {

    private EditText edtCode;

    @Override
    public int layoutId() {
        return R.layout.act_bind_code;
    }

    @Override
    public boolean supportActionbar() {
        return true;
    }

    @Override
    public void init() {
        setTitle("填写邀请码");
        edtCode = findViewById(R.id.a_bind_code_edtCode);
        findViewById(R.id.a_bind_code_btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The code is trimmed first, so a code made only of spaces counts as empty and sends no
        // request.
        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            App.toast(this, "请输入邀请码");
            return;
        }
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("uid", getIntent().getStringExtra("uid"));
        parameter.put("inviteCode", code);
        // Same alias rule as the phone binding: "1" when unset, at most 38 characters.
        String alias = PrefsManager.get().getString("alias");
        // For example, a 45-character alias is cut to its first 38 characters.
        parameter.put("alias", TextUtils.isEmpty(alias) ? "1" : (alias.length() > 38 ? alias.substring(0, 38) : alias));
        parameter.put("device", "android");
        App.get().getJuCatService().user_bind_get_request_bindMobileRelation(parameter).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                UserResponse body = response.body();
                // All three conditions must hold: a parsed body, a code equal to Contant.SUCCESS
                // and a non-null user, otherwise the reply is treated as a failure.
                if (body != null && body.code == Contant.SUCCESS && body.user != null) {
                    // The token is stored under the "user" preference key, and the whole user then
                    // goes to setSaveUser.
                    PrefsManager.get().save("user", body.user.getToken());
                    setSaveUser(body.user);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The server's taskMsg is shown when it is present; otherwise, including when
                    // the body is null, the generic failure text is shown.
                    App.toast(BindCodeAct.this, body != null && !TextUtils.isEmpty(body.taskMsg) ? body.taskMsg : "绑定邀请码失败");
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // A network failure gets the same generic text, and the screen stays open so the
                // user can retry.
                App.toast(BindCodeAct.this, "绑定邀请码失败");
            }
        });
    }
}
