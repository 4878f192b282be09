/*
 * Shows how much a user can withdraw of two kinds of earnings and opens a withdrawal screen for
 * either one. onCreate needs a serialized UserInfo extra and closes at once without it. With it,
 * the screen shows the CPS amount from that extra and starts two asynchronous requests, one for
 * the notice text and one for the CPA amount. A tap on either "now" label starts WithDrawAct for
 * result with request code 110. When that screen returns RESULT_OK, the user info, the setting and
 * the commission are all fetched again. The user-info reply replaces the userInfo field and copies
 * its values into the app-wide user held by App.
 */
package cn.callazo.jucat.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.CommissionResponse;
import cn.callazo.jucat.response.UpgradeResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawIndexAct extends BaseAct {


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.tvwWithdrawCPS)
    TextView tvwWithdrawCPS;
    @BindView(R.id.tvwCPSNow)
    TextView tvwCPSNow;
    @BindView(R.id.tvwWithdrawCPA)
    TextView tvwWithdrawCPA;
    @BindView(R.id.tvwCPANow)
    TextView tvwCPANow;
    @BindView(R.id.tvwNotice)
    TextView tvwNotice;

    /**
     * Starts as the object passed in the intent and is replaced by requestUserInfo after a
     * successful withdrawal; onClick passes whichever object is current to WithDrawAct.
     */
    UserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        inittiBar();
        setContentView(R.layout.act_withdraw_index);
        // Binding must come after setContentView, because the generated binding looks the views up
        // in the window's decor view.
        ButterKnife.bind(this);

        // The key "userInfo" must match the one the caller puts; onClick uses the same key when it
        // passes the object on to WithDrawAct.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        // Returning here matters: the requests and initView below would otherwise dereference a
        // null userInfo.
        if (userInfo == null) {
            App.toast(this, "数据错误");
            finish();
            return;
        }
        // The uid here comes from the passed-in object's id, while requestCommission and
        // requestUserInfo use the uid of the app-wide user.
        requestUpgradeSetting(userInfo.getId() + "");
        // Both calls return immediately, and Retrofit delivers their callbacks on the main thread
        // later, so initView has always run before any response touches the views.
        requestCommission();
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(this);
        tvwTitle.setText("可提现");

        tvwCPSNow.setOnClickListener(this);
        tvwCPANow.setOnClickListener(this);

        // Only the CPS line is filled from local data; the CPA line stays as laid out until
        // requestCommission answers.
        tvwWithdrawCPS.setText("可提现：￥" + userInfo.getMoney());
    }

    /**
     * A body with an upgrade section sets the notice, a body without one toasts its taskMsg or the
     * fallback string, and a null body also toasts the fallback. Retrofit returns a null body for
     * non-2xx replies.
     */
    private void requestUpgradeSetting(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);

        App.get().getJuCatService().leve_up_get_request_up_setting(params)
                .enqueue(new Callback<UpgradeResponse>() {
                    @Override
                    public void onResponse(Call<UpgradeResponse> call, Response<UpgradeResponse> response) {
                        UpgradeResponse upgradeResponse = response.body();

                        if (upgradeResponse != null) {
                            if (upgradeResponse.upgrade != null) {
                                DecimalFormat df = new DecimalFormat("0.000");
                                // The ratio is inserted as the server sends it: a proportion of
                                // 100 gives "1RMB=100猫币".
                                tvwNotice.setText("2：CPA佣金只可提现做任务获得的猫币，1RMB=" + upgradeResponse.upgrade.getCurrency_proportion() + "猫币");
                            } else {
                                App.toast(WithDrawIndexAct.this, TextUtils.isEmpty(upgradeResponse.taskMsg) ? getString(R.string.intenet_recived_des_hqxisb) : upgradeResponse.taskMsg);
                            }
                        } else {
                            App.toast(WithDrawIndexAct.this, getString(R.string.intenet_recived_des_hqxisb));

                        }
                    }

                    @Override
                    public void onFailure(Call<UpgradeResponse> call, Throwable t) {
                        // Reached on transport or parsing failures, not on error status codes.
                        LogUtils.e(t.getMessage());
                        App.toast(WithDrawIndexAct.this, getString(R.string.intenet_recived_des_hqxisb));
                    }
                });

    }

    /**
     * Authenticates with the app-wide user's uid, token and login time, so it depends on that user
     * being logged in.
     */
    private void requestCommission() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "cpa");
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().my_commission(params)
                .enqueue(new Callback<CommissionResponse>() {
                    @Override
                    public void onResponse(Call<CommissionResponse> call, Response<CommissionResponse> response) {
                        CommissionResponse commissionResponse = response.body();
                        if (commissionResponse != null && commissionResponse.getCommissionInfo() != null) {
                            // A null or empty commission string shows "0.00" instead of a bare
                            // label.
                            if (!TextUtils.isEmpty(commissionResponse.getCommissionInfo().getCommission())) {
                                tvwWithdrawCPA.setText("可提现：" + commissionResponse.getCommissionInfo().getCommission());
                            } else {
                                tvwWithdrawCPA.setText("可提现：0.00");
                            }
                        } else {
                            // Covers both a null body and a body without commission info.
                            LogUtils.e(getString(R.string.intenet_recived_des_hqxisb));
                            App.toast(WithDrawIndexAct.this, getString(R.string.intenet_recived_des_hqxisb));
                        }
                    }

                    @Override
                    public void onFailure(Call<CommissionResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(WithDrawIndexAct.this, getString(R.string.intenet_recived_des_hqxisb));
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code used by both branches of onClick, and a cancelled withdrawal
        // skips the refresh.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            // The three requests run in parallel. Both requestUserInfo and requestCommission write
            // tvwWithdrawCPA, so whichever answers last decides whether the score with "个" or the
            // commission is shown.
            requestUserInfo(App.get().getUser_2().getUid() + "");
            // This reads userInfo before requestUserInfo has replaced it, so it sends the old id.
            requestUpgradeSetting(userInfo.getId() + "");
            requestCommission();
        }
    }


    private void requestUserInfo(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(params)
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        UserInfoResponse userInfoResponse = response.body();
                        if (userInfoResponse != null) {
                            if (userInfoResponse.userInfo != null) {
                                // Replacing the field means a later tap passes the refreshed
                                // object to WithDrawAct.
                                userInfo = userInfoResponse.userInfo;
                                tvwWithdrawCPS.setText("可提现：￥" + userInfo.getMoney());
                                tvwWithdrawCPA.setText("可提现：" + userInfo.getScore() + "个");
                                App.get().getUser_2().setRelation_id(userInfoResponse.userInfo.getRelation_id());
                                App.get().getUser_2().setSpecial_id(userInfoResponse.userInfo.getSpecial_id());
                                // The new token is stored under the "user" preference key and also
                                // set on the app-wide user two lines below.
                                PrefsManager.get().save("user", userInfoResponse.userInfo.getToken());
                                App.get().getUser_2().setScore(userInfoResponse.userInfo.getScore());
                                App.get().getUser_2().setToken(userInfoResponse.userInfo.getToken());
                                App.get().getUser_2().setLogin_time(userInfoResponse.userInfo.getLogin_time());
                                App.get().getUser_2().setAvatar(userInfoResponse.userInfo.getAvatar());
                                App.get().getUser_2().setNickname(userInfoResponse.userInfo.getUsername());
                                App.get().getUser_2().setAgent_type(userInfoResponse.userInfo.getAgent_type());
                                App.get().getUser_2().setAgent(userInfoResponse.userInfo.getAgent());
                                App.get().getUser_2().setLevel_lcon(userInfoResponse.userInfo.getLevel_lcon());
                                App.get().getUser_2().setIs_new_task(userInfoResponse.userInfo.getIs_new_task());
                                App.get().getUser_2().setWechatPay((userInfoResponse.userInfo.getWechatPay()));
                                App.get().getUser_2().setWx(userInfoResponse.userInfo.getWx());
                                App.get().getUser_2().setIs_attestation(userInfoResponse.userInfo.getIs_attestation());
                                App.get().getUser_2().setIs_task(userInfoResponse.userInfo.getIs_task());
                                App.get().getUser_2().setIncome(userInfoResponse.userInfo.getIncome());
                                App.get().getUser_2().setMoney(userInfoResponse.userInfo.getMoney());
                                // Hands the app-wide user, now updated field by field, to
                                // setSaveUser.
                                setSaveUser(App.get().getUser_2());
                            } else {
                                App.toast(WithDrawIndexAct.this, TextUtils.isEmpty(userInfoResponse.msg) ? getString(R.string.intenet_recived_des_hqxisb) : userInfoResponse.msg);
                            }
                        } else {
                            App.toast(WithDrawIndexAct.this, getString(R.string.intenet_recived_des_hqxisb));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(WithDrawIndexAct.this, getString(R.string.intenet_recived_des_hqxisb));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * The activity is the click listener for all three views; type 1 opens the CPS withdrawal and
     * type 2 the CPA withdrawal, both with request code 110 so onActivityResult can refresh.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvwCPSNow:
                startActivityForResult(new Intent(this, WithDrawAct.class).putExtra("userInfo", userInfo).putExtra("type", 1), 110);
                break;
            case R.id.tvwCPANow:
                startActivityForResult(new Intent(this, WithDrawAct.class).putExtra("userInfo", userInfo).putExtra("type", 2), 110);
                break;
        }
    }
}
