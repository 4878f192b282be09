/*
 * Loads the commission figures once in init, then checks the typed amount against them before
 * anything is sent. requestCommission fills commissionInfo and the labels. verify checks the
 * amount against the shown balance and against the minimum for the checked radio button. A
 * confirmation dialog then leads to submit, which posts the withdrawal; on a non-null reply it
 * sets RESULT_OK, opens the finish screen and closes. The radio buttons' checked state is the only
 * record of the chosen platform, and both verify and submit read it.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.CommissionInfo;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.ui.act.ModifyAlipayAct;
import cn.callazo.jucat.ui.act.SettingAlipayAct;
import cn.callazo.jucat.ui.act.WithdrawFinishAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.view.PayGzDialog;
import cn.callazo.jucat.view.WithdrawCoinDialog;

import java.math.BigDecimal;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Withdraws the commission balance ("cps", in yuan) to Alipay (platform 1) or WeChat (platform
 * 2). The balance, the minimum per platform and the fee come from extract_commission; the server
 * decides the withdrawal. Needs the "userInfo" extra.
 */
public class WithDrawActivity extends BaseActivity {

    @BindView(R.id.a_withdraw_tvwAmount)
    TextView tvwAmount;
    @BindView(R.id.a_wtd_tvwDesc)
    TextView tvwDesc;
    @BindView(R.id.etWithdraw)
    EditText etWithdraw;
    @BindView(R.id.tvwServiceFee)
    TextView tvwServiceFee;
    @BindView(R.id.a_withdraw_tvwAll)
    TextView tvwAll;
    @BindView(R.id.a_withdraw_rltUserInfo)
    RelativeLayout rltUserInfo;
    @BindView(R.id.a_wd_layoutAlipay)
    View a_wd_layoutAlipay;
    @BindView(R.id.a_wd_rbAiPay)
    RadioButton rbAiPay;
    @BindView(R.id.a_wd_rbWetChat)
    RadioButton rbWetChat;
    @BindView(R.id.a_withdraw_tvwUserInfo)
    TextView tvwUserInfo;
    @BindView(R.id.a_withdraw_tvwModify)
    TextView tvwModify;
    @BindView(R.id.a_withdraw_rltUserNo)
    RelativeLayout rltUserNo;
    @BindView(R.id.tvwNotice1)
    TextView tvwNotice;
    @BindView(R.id.f_withdrwa_btnWithdraw)
    TextView btnSave;
    @BindView(R.id.a_withdraw_tvTips)
    TextView tvTips;

    /**
     * Taken from the "userInfo" extra; init closes the screen when it is missing, so the other
     * methods can rely on it.
     */
    UserInfo userInfo;
    /**
     * Null until requestCommission gets data; verify and the tips button check it before use.
     */
    CommissionInfo commissionInfo;

    @Override
    public int layoutId() {
        return R.layout.a_withdraw_layout;
    }

    @Override
    public void init() {
        setTitle("提现");
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo == null) {
            ToastUtil.makeToast("数据错误");
            finish();
            return;
        }
        // Counts as bound only when both the Alipay account and the real name are set; otherwise
        // the row that leads to setting them up is shown.
        boolean bound = !TextUtils.isEmpty(userInfo.getAlipay()) && !TextUtils.isEmpty(userInfo.getReal_name());
        rltUserInfo.setVisibility(bound ? View.VISIBLE : View.GONE);
        rltUserNo.setVisibility(bound ? View.GONE : View.VISIBLE);
        tvwUserInfo.setText(userInfo.getReal_name() + "  " + userInfo.getAlipay());
        // Alipay is the default platform each time the screen opens.
        choose(true);
        requestCommission();
    }

    private HashMap<String, String> params() {
        // A fresh map per call, so the extra keys that submit adds never reach the commission
        // request.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "cps");
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        return params;
    }

    private void requestCommission() {
        App.get().getJuCatService().my_commission_(params()).enqueue(new DataCallBack<CommissionInfo>() {
            @Override
            public void onResponse(Call<BaseEntity<CommissionInfo>> call, Response<BaseEntity<CommissionInfo>> response) {
                BaseEntity<CommissionInfo> entity = response.body();
                // On a missing body or missing data, commissionInfo stays null and verify refuses
                // with the same failure message.
                if (entity == null || entity.data == null) {
                    ToastUtil.makeToast(getString(R.string.intenet_recived_des_hqxisb));
                    return;
                }
                commissionInfo = entity.data;
                // An empty commission shows as "0.00". This label is later both the balance that
                // verify compares against and the text that the all button copies.
                tvwAmount.setText(TextUtils.isEmpty(commissionInfo.getCommission()) ? "0.00" : commissionInfo.getCommission());
                tvwDesc.setText("待结算：￥" + commissionInfo.getUn_money());
                tvwServiceFee.setText("手续费：￥" + fee());
                tvwNotice.setText("支付宝提现金额≥" + commissionInfo.getZhifubao() + "元，微信提现金额≥" + commissionInfo.getWechat() + "元");
            }
        });
    }

    private String fee() {
        return TextUtils.isEmpty(commissionInfo.getService_money()) ? "0" : commissionInfo.getService_money();
    }

    private void choose(boolean alipay) {
        // Sets both buttons by hand so that exactly one is checked, and shows the Alipay account
        // rows only for Alipay.
        rbAiPay.setChecked(alipay);
        rbWetChat.setChecked(!alipay);
        a_wd_layoutAlipay.setVisibility(alipay ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.a_withdraw_tvwAll, R.id.a_withdraw_rltUserInfo, R.id.a_wd_rbAiPay, R.id.a_wd_rbWetChat,
            R.id.a_withdraw_tvwModify, R.id.a_withdraw_rltUserNo, R.id.f_withdrwa_btnWithdraw, R.id.a_withdraw_tvTips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_withdraw_tvwAll:
                // Copies the balance label's text into the field and moves the cursor after it.
                etWithdraw.setText(tvwAmount.getText());
                etWithdraw.setSelection(etWithdraw.length());
                break;
            case R.id.a_withdraw_rltUserInfo:
            // The account row and the modify link share one action.
            case R.id.a_withdraw_tvwModify:
                startActivity(new Intent(this, ModifyAlipayAct.class).putExtra("userInfo", userInfo));
                break;
            case R.id.a_withdraw_rltUserNo:
                startActivity(new Intent(this, SettingAlipayAct.class));
                break;
            case R.id.a_wd_rbAiPay:
                choose(true);
                break;
            case R.id.a_wd_rbWetChat:
                choose(false);
                break;
            case R.id.a_withdraw_tvTips:
                if (commissionInfo != null) {
                    new PayGzDialog(this, commissionInfo.getZhifubao(), commissionInfo.getWechat()).show();
                }
                break;
            case R.id.f_withdrwa_btnWithdraw:
                verify();
                break;
        }
    }

    /** The amount must be a number above 0, within the balance and at least the platform's minimum. */
    private void verify() {
        // The checks run in order: empty, not a number, no commission data, then zero, above the
        // balance and below the minimum. The first one that fails shows its toast and stops the
        // rest.
        String amount = etWithdraw.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.makeToast("请输入提现金额");
            return;
        }
        if (!AppUtil.isNumber(amount)) {
            ToastUtil.makeToast("提现金额格式错误");
            return;
        }
        if (commissionInfo == null) {
            ToastUtil.makeToast(getString(R.string.intenet_recived_des_hqxisb));
            return;
        }
        BigDecimal money = new BigDecimal(amount);
        // The minimum follows whichever radio button is checked.
        String min = rbAiPay.isChecked() ? commissionInfo.getZhifubao() : commissionInfo.getWechat();
        // With a balance of 50.00 and an Alipay minimum of 10: "0" is refused as zero, "60" as
        // above the balance, "5" as below 10, and "20" opens the confirmation.
        if (money.signum() == 0) {
            ToastUtil.makeToast("提现金额不能为0");
        } else if (money.compareTo(new BigDecimal(tvwAmount.getText().toString())) > 0) {
            ToastUtil.makeToast("可提现余额不足");
        } else if (money.compareTo(new BigDecimal(min)) < 0) {
            ToastUtil.makeToast("提现金额不能低于" + min + "元");
        } else {
            // The dialog cannot be cancelled; only a choice value of 2 calls submit, and any other
            // value leaves the screen as it is.
            new WithdrawCoinDialog(this).setIsCancelable(false)
                    .setMsg("提现金额")
                    .setMoney(amount)
                    .setService("￥" + fee())
                    .setChooseListener(choose -> {
                        if (choose == 2) {
                            submit(amount);
                        }
                    })
                    .show();
        }
    }

    private void submit(String money) {
        HashMap<String, String> params = params();
        params.put("mobile", userInfo.getMobile());
        params.put("money", money);
        // The platform is read at submit time: "1" when Alipay is checked, "2" otherwise.
        params.put("platform", rbAiPay.isChecked() ? "1" : "2");
        showLoadingDialog(this, false);
        App.get().getJuCatService().user_get_request_extract_(params).enqueue(new DataCallBack<String>() {
            @Override
            public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                // The loading dialog is dismissed first in both callbacks, so it does not stay up
                // after the request ends.
                dismissLoadingDialog();
                BaseEntity<String> entity = response.body();
                // Only a missing body counts as failure here. Any body leads to the success path,
                // which uses the server's msg as the toast when there is one.
                if (entity == null) {
                    ToastUtil.makeToast("提现失败");
                    return;
                }
                ToastUtil.makeToast(TextUtils.isEmpty(entity.msg) ? "提现成功" : entity.msg);
                // RESULT_OK is set before finish so that a caller waiting for a result receives
                // it.
                setResult(RESULT_OK);
                startActivity(new Intent(WithDrawActivity.this, WithdrawFinishAct.class));
                finish();
            }

            @Override
            public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                dismissLoadingDialog();
                super.onFailure(call, t);
            }
        });
    }
}
