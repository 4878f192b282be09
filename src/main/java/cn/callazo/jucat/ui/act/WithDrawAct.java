/*
 * Runs a withdrawal screen with two account kinds: "cps", counted in yuan, and "cpa", counted in
 * 猫币. The intent supplies a UserInfo and a type (1 or 2) that picks the starting radio button.
 * Each selection fetches commission data for that kind and fills the balance and description
 * views. A tap on the withdraw button validates the typed amount, asks for confirmation in a
 * reusable dialog and posts the request. Success opens WithdrawFinishAct with request code 110,
 * whose RESULT_OK is passed back to this activity's caller. userInfo and commissionInfo are shared
 * across these steps: the money value is refreshed by every commission response and read by the
 * "all" tap, and the commission info is read by the tips dialog.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.CommissionInfo;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.CommissionResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.PayGzDialog;
import cn.callazo.jucat.view.WithdrawCoinDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwAction)
    TextView tvwAction;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.btnCPS)
    RadioButton btnCPS;
    @BindView(R.id.btnCPA)
    RadioButton btnCPA;
    @BindView(R.id.tvwUnit)
    TextView tvwUnit;
    @BindView(R.id.tvwAmount)
    TextView tvwAmount;
    @BindView(R.id.tvwDesc)
    TextView tvwDesc;
    @BindView(R.id.etWithdraw)
    EditText etWithdraw;
    @BindView(R.id.tvwServiceFee)
    TextView tvwServiceFee;
    @BindView(R.id.tvwAll)
    TextView tvwAll;
    @BindView(R.id.rltUserInfo)
    RelativeLayout rltUserInfo;
    @BindView(R.id.tvwUserInfo)
    TextView tvwUserInfo;
    @BindView(R.id.a_withdraw_tvwModify)
    TextView tvwModify;
    @BindView(R.id.rltUserNo)
    RelativeLayout rltUserNo;
    @BindView(R.id.tvwNotice1)
    TextView tvwNotice;
    @BindView(R.id.btnWithdraw)
    TextView btnSave;
    @BindView(R.id.a_withdraw_tvTips)
    TextView tvTips;
    /**
     * Taken from the "userInfo" extra. Its money is overwritten by every commission response and
     * then copied into the input by the tvwAll tap; submit reads its mobile.
     */
    UserInfo userInfo;
    private WithdrawCoinDialog withdrawCoinDialog;
    /**
     * Starts as "0" and is replaced only by a "cps" commission response, never by a "cpa" one.
     */
    private String min_money = "0";

    /**
     * Holds the last non-null commission info of either kind; the tips dialog reads its zhifubao
     * and wechat values from here.
     */
    CommissionInfo commissionInfo;
    /**
     * Value 1 selects cps and 2 selects cpa. Value 0, which is also the default when the extra is
     * absent, is treated as a data error. Any other value selects neither branch in initView, so
     * no commission request is issued from there.
     */
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        inittiBar();
        setContentView(R.layout.act_withdraw);
        // Binding must follow setContentView, because the one-argument binding constructor
        // searches the window's decor view for each id.
        ButterKnife.bind(this);

        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        type = getIntent().getIntExtra("type",0);
        // finish() does not return from onCreate, so a missing userInfo returns early here
        // instead of running initView.
        if (type==0){
            App.toast(this, "数据错误");
            this.finish();
        }
        if (userInfo == null) {
            App.toast(this, "数据错误");
            this.finish();
            return;
        }
        initView();
    }

    /**
     * Registers this activity as the click handler for every tappable view. It then installs the
     * radio listener before making the initial selection, so that selection also triggers the
     * listener. Finally it picks which account row to show and attaches the input watcher.
     */
    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(this);
        tvwAction.setVisibility(View.VISIBLE);
        tvwAction.setOnClickListener(this);
        tvwAll.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        rltUserInfo.setOnClickListener(this);
        rltUserNo.setOnClickListener(this);
        tvwModify.setOnClickListener(this);
        tvTips.setOnClickListener(this);

        // Created once and reused. Each verify call resets the message, amount and listener before
        // showing it.
        withdrawCoinDialog = new WithdrawCoinDialog(this);
        // Switching kinds clears the input, so an amount typed in yuan is not carried over as 猫币,
        // or the reverse. It then fetches fresh commission data for the newly chosen kind.
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btnCPS) {
                    tvwNotice.setVisibility(View.INVISIBLE);
                    tvwUnit.setText("可提现（元）");
                    etWithdraw.setHint("请输入提现金额");
                    etWithdraw.setText("");
                    requestCommission("cps");
                } else if (checkedId == R.id.btnCPA) {
                    tvwNotice.setVisibility(View.VISIBLE);
                    tvwUnit.setText("可提现（猫币）");
                    etWithdraw.setHint("请输入提现猫币");
                    etWithdraw.setText("");
                    requestCommission("cpa");

                }
            }
        });
        // Order matters here. setChecked runs the listener first, and then these lines overwrite
        // its unit and hint with the same wording, 猫币 for type 2. The
        // listener and the explicit call may each issue a request for the same type, and the
        // response that arrives last fills the views.
        if(type==1){
            btnCPS.setChecked(true);
            btnCPA.setChecked(false);
            tvwNotice.setVisibility(View.INVISIBLE);
            tvwUnit.setText("可提现（元）");
            etWithdraw.setHint("请输入提现金额");
            etWithdraw.setText("");
            requestCommission("cps");
        }
        else if(type==2){
            btnCPS.setChecked(false);
            btnCPA.setChecked(true);
            tvwNotice.setVisibility(View.VISIBLE);
            tvwUnit.setText("可提现（猫币）");
            etWithdraw.setHint("请输入提现猫币");
            etWithdraw.setText("");
            requestCommission("cpa");
        }
        if (userInfo != null) {
            // The account row shows only when alipay, real name and mobile are all non-empty.
            // Otherwise the "no account" row is shown, and tapping it opens SettingAlipayAct.
            if (!TextUtils.isEmpty(userInfo.getAlipay()) && !TextUtils.isEmpty(userInfo.getReal_name()) && !TextUtils.isEmpty(userInfo.getMobile())) {
                rltUserInfo.setVisibility(View.VISIBLE);
                rltUserNo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(userInfo.getReal_name())) {
                    tvwUserInfo.setText(userInfo.getReal_name() + "  " + userInfo.getAlipay());
                } else {
                    tvwUserInfo.setText(userInfo.getAlipay());

                }

            } else {
                rltUserInfo.setVisibility(View.GONE);
                rltUserNo.setVisibility(View.VISIBLE);
            }
        } else {
            rltUserInfo.setVisibility(View.GONE);
            rltUserNo.setVisibility(View.VISIBLE);
        }

        // Only the button background reacts to the input: one drawable while it has text and
        // another while it is empty. The setText("") calls on a kind switch land here too and
        // restore the empty look. verify repeats its own empty check.
        etWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etWithdraw.getText().toString())) {
                    btnSave.setBackgroundResource(R.drawable.withdraw_btn_rect);
                } else {
                    btnSave.setBackgroundResource(R.drawable.withdraw_btn_rect1);
                }
            }
        });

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
     * Checks run in order: empty, then AppUtil.isNumber, then zero. The first failure shows a
     * toast and stops. Only the wording of the toasts differs between the two kinds. An input such
     * as "0.00" that passes isNumber parses to 0 and is rejected.
     */
    private void verify() {
        String amount = etWithdraw.getText().toString().trim();
        if (btnCPS.isChecked()) {
            if (TextUtils.isEmpty(amount)) {
                App.toast(this, "请输入提现金额");
                return;
            } else {
                if (!AppUtil.isNumber(amount)) {
                    App.toast(this, "提现金额格式错误");
                    return;
                }
                if (Float.parseFloat(amount) == 0) {
                    App.toast(this, "提现金额不能为0");
                    return;
                }
            }

        } else {
            if (TextUtils.isEmpty(amount)) {
                App.toast(this, "请输入提现猫币");
                return;
            } else {
                if (!AppUtil.isNumber(amount)) {
                    App.toast(this, "提现猫币格式错误");
                    return;
                }
                if (Float.parseFloat(amount) == 0) {
                    App.toast(this, "提现猫币不能为0");
                    return;
                }
            }

        }
        // amount is the trimmed text as typed and is passed on unchanged. Both kinds show the same
        // fixed service text "￥1". Only a choice value of 2 calls submit; any other value leaves
        // the dialog's outcome without a request.
        if (btnCPS.isChecked()) {
            withdrawCoinDialog.setIsCancelable(false)
                    .setMsg("提现金额")
                    .setMoney(amount)
                    .setService("￥1")
                    .setChooseListener(new WithdrawCoinDialog.ChooseListener() {
                        @Override
                        public void onChoose(int choose) {
                            if (choose == 2) {
                                submit(amount, "cps");
                            }
                        }
                    })
                    .show();
        } else if (btnCPA.isChecked()) {
            withdrawCoinDialog.setIsCancelable(false)
                    .setMsg("提现猫币")
                    .setMoney(amount)
                    .setService("￥1")
                    .setChooseListener(new WithdrawCoinDialog.ChooseListener() {
                        @Override
                        public void onChoose(int choose) {
                            if (choose == 2) {
                                submit(amount, "cpa");
                            }

                        }
                    })
                    .show();
        }

    }

    /**
     * 110 is the request code used when submit opens WithdrawFinishAct. A RESULT_OK from that
     * screen is forwarded to whoever started this activity, and then this activity closes. Any
     * other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }


    }

    /**
     * Posts the withdrawal with the session fields (uid, token, loginTime) read from
     * App.get().getUser_2() and the mobile read from userInfo. money is sent exactly as typed, and
     * type is "cps" or "cpa", depending on the selection made when the dialog was confirmed.
     */
    private void submit(String money, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", userInfo.getMobile());
        params.put("money", money);
        params.put("type", type);
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", "" + App.get().getUser_2().getLogin_time());

        App.get().getJuCatService().user_get_request_extract(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Only code 1 opens the finish screen. The toast below still shows for any
                    // non-null body, using taskMsg or, when taskMsg is empty, "提现成功" for code 1
                    // and "提现失败" otherwise.
                    if (baseResponse.code == Contant.SUCCESS) {
                        startActivityForResult(new Intent(WithDrawAct.this, WithdrawFinishAct.class), 110);
                    }
                    App.toast(WithDrawAct.this, TextUtils.isEmpty(baseResponse.taskMsg) ? (baseResponse.code == Contant.SUCCESS ? "提现成功" : "提现失败") : baseResponse.taskMsg);

                } else {
                    App.toast(WithDrawAct.this, "提现失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Retrofit calls this for network or conversion errors. The user sees the same
                // failure toast as for a null body.
                LogUtils.e(t.getMessage());
                App.toast(WithDrawAct.this, "提现失败");
            }
        });

    }

    /**
     * The type parameter shadows the type field. The callback formats its response by this
     * parameter, not by the radio button checked when the response arrives.
     */
    private void requestCommission(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", "" + App.get().getUser_2().getLogin_time());

        App.get().getJuCatService().my_commission(params).enqueue(new Callback<CommissionResponse>() {
            @Override
            public void onResponse(Call<CommissionResponse> call, Response<CommissionResponse> response) {
                CommissionResponse commissionResponse = response.body();
                if (commissionResponse != null && commissionResponse.getCommissionInfo() != null) {
                    commissionInfo = commissionResponse.getCommissionInfo();
                    // 截取2位小数
                    DecimalFormat fnum = new DecimalFormat("0.00");
                    if (type.equalsIgnoreCase("cpa")) {
                        //cpa
                        BigDecimal userAssets = new BigDecimal(commissionResponse.getCommissionInfo().getCommission()).multiply(new BigDecimal(commissionResponse.getCommissionInfo().getProportion()));

                        DecimalFormat fnum1 = new DecimalFormat("0.00");
                        // Shows the score, the derived total and the exchange rate. For example,
                        // score 30, total 1250.00 and proportion 100 read "猫币30个   可提现1250.00个
                        // 1元=100猫币".
                        tvwDesc.setText("猫币" + commissionResponse.getCommissionInfo().getScore() + "个   可提现" + fnum1.format(userAssets) + "个  1元=" + commissionResponse.getCommissionInfo().getProportion() + "猫币");
                        tvwNotice.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(commissionResponse.getCommissionInfo().getCommission())) {
                            userInfo.setMoney(commissionResponse.getCommissionInfo().getCommission());
                            tvwAmount.setText(commissionResponse.getCommissionInfo().getCommission());
                        } else {
                            // For cpa an empty commission shows "0.00", whereas the cps branch
                            // below shows "0" in the view; both store "0.00" in userInfo.
                            userInfo.setMoney("0.00");
                            tvwAmount.setText("0.00");
                        }

                    } else if (type.equalsIgnoreCase("cps")) {
                        //cps
                        tvwDesc.setText("上月已结算" + fnum.format(Float.parseFloat(commissionResponse.getCommissionInfo().getPreviousmonth()))
                                + "  本月已结算" + fnum.format(Float.parseFloat(commissionResponse.getCommissionInfo().getThismonth()))
                                + "  待结算" + fnum.format(Float.parseFloat(commissionResponse.getCommissionInfo().getUn_money())));
                        tvwNotice.setVisibility(View.INVISIBLE);

                        if (!TextUtils.isEmpty(commissionResponse.getCommissionInfo().getCommission())) {
                            userInfo.setMoney(commissionResponse.getCommissionInfo().getCommission());
                            tvwAmount.setText(commissionResponse.getCommissionInfo().getCommission());
                        } else {
                            userInfo.setMoney("0.00");
                            tvwAmount.setText("0");
                        }
                        min_money = commissionInfo.getMin_money();
                    }

                } else {
                    // Covers a null body or a body without commission info. The views and userInfo
                    // keep whatever the previous response left.
                    LogUtils.e(getString(R.string.intenet_recived_des_hqxisb));
                    App.toast(WithDrawAct.this, getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(Call<CommissionResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(WithDrawAct.this, getString(R.string.intenet_recived_des_hqxisb));
            }
        });
    }

    /**
     * One handler serves every view registered in initView, dispatching on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                this.finish();
                break;
            case R.id.tvwAction:
                startActivity(new Intent(this, WithdrawRecordAct.class));
                break;

            case R.id.tvwAll:
                // Fills the input with the balance stored by the latest commission response, of
                // whichever kind arrived last. The cursor is then moved to the end of the text.
                if (!TextUtils.isEmpty(userInfo.getMoney())) {
                    etWithdraw.setText(userInfo.getMoney());
                    etWithdraw.setSelection(userInfo.getMoney().length());
                }

                break;
            case R.id.rltUserInfo:
                startActivity(new Intent(this, ModifyAlipayAct.class).putExtra("userInfo", userInfo));
                break;
            case R.id.rltUserNo:
                startActivity(new Intent(this, SettingAlipayAct.class));
                break;
            case R.id.a_withdraw_tvwModify:
                startActivity(new Intent(this, ModifyAlipayAct.class).putExtra("userInfo", userInfo));
                break;
            case R.id.a_withdraw_tvTips:
                // commissionInfo is set only by a successful commission response, so the tap is
                // ignored until one has arrived.
                if (commissionInfo == null) {
                    break;
                }
                // The dialog receives the zhifubao and wechat values of the last commission
                // response.
                PayGzDialog payGzDialog = new PayGzDialog(this,commissionInfo.getZhifubao(), commissionInfo.getWechat());
                Window payGzWindow = payGzDialog.getWindow();
                payGzWindow.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置为居中
                // Removes the decor padding and sets the window to full width and content height,
                // so the centered dialog spans the screen horizontally.
                payGzWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams payGzParams = payGzWindow.getAttributes(); //获取对话框当前的参数值
                payGzParams.width=WindowManager.LayoutParams.MATCH_PARENT;
                payGzParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
                payGzWindow.setAttributes(payGzParams);
                // The choose listener takes no action for any choice.
                payGzDialog.setIsCancelable(false)
                        .setChooseListener(new PayGzDialog.ChooseListener() {
                            @Override
                            public void onChoose(int choose) {
                            }

                        })
                        .show();

                break;
            case R.id.btnWithdraw:
                verify();
                break;

        }
    }


}
