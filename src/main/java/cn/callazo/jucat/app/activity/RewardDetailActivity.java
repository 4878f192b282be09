/*
 * Lets the user reward another user with cat coins. init reads the recipient from the "bean"
 * extra, shows the recipient's avatar, name and id, and creates one password helper whose entered
 * password triggers get_reward_user. The amount field is read twice: init checks that it is not
 * empty, and get_reward_user trims it and sends it. A successful request shows a toast and closes
 * the screen.
 */
package cn.callazo.jucat.app.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.DSUserBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.helper.PayPwdhelper;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.store.UserManager;

/**
 * Rewards the user in "bean" (DSUserBean) with cat coins. Paying needs the trade password
 * (PayPwdhelper); the server checks the password and the balance ("-1": not enough coins).
 */
public class RewardDetailActivity extends BaseActivity {
    DSUserBean bean;
    EditText edtScore;
    PayPwdhelper pwdHelper;

    @Override
    public int layoutId() {
        return R.layout.a_reward_detail_layout;
    }

    @Override
    public void init() {
        setTitle("打赏");
        bean = (DSUserBean) getIntent().getSerializableExtra("bean");
        // Fills the header from bean at once, before any user action.
        UserManager.getInstance().loadHeadImage(mActivity, findViewById(R.id.a_reward_d_imvHead), bean.getAvatar());
        ((TextView) findViewById(R.id.a_reward_d_tvName)).setText(bean.getNickname());
        ((TextView) findViewById(R.id.a_reward_d_tvId)).setText(String.format(getString(R.string.mine_txt_id), bean.getUid() + ""));
        edtScore = findViewById(R.id.a_reward_d_edtScore);
        pwdHelper = PayPwdhelper.newInstance(mActivity);
        // The helper calls get_reward_user with the entered password, so the request starts only
        // after a password has been entered.
        pwdHelper.setOnTextChangeListener(this::get_reward_user);
        findViewById(R.id.a_reward_d_tvDo).setOnClickListener(v -> {
            // Only emptiness is checked here; the amount's value and the balance are judged by the
            // server.
            if (TextUtils.isEmpty(edtScore.getText().toString().trim())) {
                ToastUtil.makeToast("请输入打赏猫币数");
            } else if (TextUtils.isEmpty(App.get().getUser_2().getPay_pass())) {
                pwdHelper.setDialogType(mActivity, 0, 2, "");
            } else {
                pwdHelper.setDialogType(mActivity, 1, 2, "");
            }
        });
    }

    private void get_reward_user(String payPass) {
        Api.api().get_reward_user(App.get().getUser_2().getUid(), "" + bean.getUid(), payPass,
                edtScore.getText().toString().trim(), "", new SimpleRequestListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.makeToast("打赏成功");
                        finish();
                    }

                    @Override
                    public void onError(ApiError error) {
                        // The "-1" error reopens the helper with arguments 0 and 1; any other
                        // error goes to setHttpErrorType for the helper to handle, and the screen
                        // stays open.
                        if (TextUtils.equals(error.errorCode, "-1")) {
                            pwdHelper.setDialogType(mActivity, 0, 1, "");
                        } else {
                            pwdHelper.setHttpErrorType(mActivity, error);
                        }
                    }
                });
    }
}
