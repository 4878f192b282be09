/*
 * Recharge screen that turns an entered amount into currency units at a server-given ratio and
 * starts a WeChat payment for them. onCreate requests the ratio into upgrade, and the text watcher
 * and verify both multiply the entered integer by it. verify then calls getOderInfo, whose reply
 * fills a PayReq handed to the WeChat SDK. Payment outcomes arrive as EventBus strings while the
 * screen is started; on PAY_SUCCESS ChargeFinishAct opens under request code 301, and its return
 * closes this screen with RESULT_OK.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.Upgrade;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.UpgradeResponse;
import cn.callazo.jucat.response.WxPayResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChargeAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.etWithdraw)
    EditText etWithdraw;
    @BindView(R.id.btnWithdraw)
    TextView btnWithdraw;
    @BindView(R.id.tvwAmount)
    TextView tvwAmount;
    @BindView(R.id.tvwNotice)
    TextView tvwNotice;
    UserInfo userInfo;
    /**
     * Stays null until the setting request succeeds; the preview and verify both treat null as
     * "ratio not loaded yet".
     */
    Upgrade upgrade;
    int flag = 0;
    int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        inittiBar();
        setContentView(R.layout.act_charge);
        ButterKnife.bind(this);
        // The request is asynchronous, so until it answers the confirm button only shows an error
        // toast and typing keeps the withdraw_btn_rect1 background.
        requestUpgradeSetting(App.get().getUser_2().getUid());
        initView();
    }


    /**
     * 获取系统升级要求设置
     */
    private void requestUpgradeSetting(String mUid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", mUid);
        // There are three outcomes. A body with an upgrade stores it and shows the ratio. A body
        // without one toasts its taskMsg, or a default text when that is empty. A missing body,
        // which Retrofit gives for non-2xx replies, toasts another default.
        App.get().getJuCatService().leve_up_get_request_up_setting(hashMap).enqueue(new Callback<UpgradeResponse>() {
            @Override
            public void onResponse(Call<UpgradeResponse> call, Response<UpgradeResponse> response) {
                UpgradeResponse upgradeResponse = response.body();
                if (upgradeResponse != null) {
                    if (upgradeResponse.upgrade != null) {
                        upgrade = upgradeResponse.upgrade;
                        tvwNotice.setText("温馨提示：1rmb=" + upgradeResponse.upgrade.getCurrency_proportion() + "猫币");
                    } else {
                        App.toast(ChargeAct.this, TextUtils.isEmpty(upgradeResponse.taskMsg) ? getString(R.string.intenet_recived_des_sjhusb) : upgradeResponse.taskMsg);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<UpgradeResponse> call, Throwable t) {
                // A network or parse failure leaves upgrade null, so the screen stays unable to
                // convert until it is reopened.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });

    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);

        //输入框发生变化
        tvwAmount.setText("0个");
        etWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field itself rather than the Editable; the content is the same text.
                String str = etWithdraw.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    if (upgrade != null) {
                        try {
                            // Both values are parsed as int. With ratio "10" and input "25" the
                            // preview shows "250个". A decimal input such as "2.5", or a
                            // non-integer ratio, falls into the catch and shows "0个".
                            tvwAmount.setText((Integer.parseInt(upgrade.getCurrency_proportion()) * Integer.parseInt(str)) + "个");
                        } catch (NumberFormatException e) {
                            tvwAmount.setText("0个");
                        }
                        // The active background depends only on the input being non-empty and the
                        // ratio being loaded, so it shows even when the preview fell back to zero.
                        btnWithdraw.setBackgroundResource(R.drawable.withdraw_btn_rect);
                    } else {
                        btnWithdraw.setBackgroundResource(R.drawable.withdraw_btn_rect1);
                    }
                } else {
                    //反之
                    btnWithdraw.setBackgroundResource(R.drawable.withdraw_btn_rect1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301 is the request code used when opening ChargeFinishAct. resultCode is not checked, so
        // leaving that screen in any way closes this one with RESULT_OK.
        if (requestCode == 301) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Matching ignores case. Failure and cancel messages leave the screen as it is, so the
        // user can try again.
        if ("PAY_SUCCESS".equalsIgnoreCase(msg)) {
            Intent intent=new Intent(this,ChargeFinishAct.class);
            startActivityForResult(intent,301);
        } else if ("PAY_FAILED".equalsIgnoreCase(msg)) {
        } else if ("PAY_CANCEL".equalsIgnoreCase(msg)) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means pay messages reach this screen only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void verify() {
        String mCharge = etWithdraw.getText().toString().trim();
        //确认提交
        if (TextUtils.isEmpty(mCharge)) {
            App.toast(this, getString(R.string.charge_bzj_qsrczje));
            return;
        }
        if (!AppUtil.isNumber(mCharge)) {
            App.toast(this, getString(R.string.charge_bzj_ycjegscw));
            return;
        }
        //充值金额不能为0
        if (Float.parseFloat(mCharge) == 0) {
            App.toast(this, getString(R.string.charge_bzj_ycjebnwl));
            return;
        }
        if (upgrade != null) {
            //按比例换算成猫币
            int pro = Integer.parseInt(upgrade.getCurrency_proportion());
            int money;
            try {
                // The amount must also parse as int. With ratio 10 and "12" the order asks for 120
                // units. An amount that is not a plain integer ends here with the format toast.
                money = pro * Integer.parseInt(mCharge);
            } catch (NumberFormatException e) {
                App.toast(this, getString(R.string.charge_bzj_ycjegscw));
                return;
            }
            getOderInfo(money);
        } else {
            App.toast(this, getString(R.string.charge_bzj_cacw));
            return;
        }
    }

    /**
     * The server gets uid and the converted unit count, not the money amount, and answers with the
     * payment parameters.
     */
    private void getOderInfo(int mcurrency) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("currency", mcurrency + "");
        App.get().getJuCatService().integral_goods_get_request_pay_score(map).enqueue(new Callback<WxPayResponse>() {
            @Override
            public void onResponse(Call<WxPayResponse> call, Response<WxPayResponse> response) {
                WxPayResponse wxPayResponse = response.body();
                if (wxPayResponse != null) {
                    // A success code without payInfo shows nothing and starts no payment.
                    if (wxPayResponse.code == Contant.SUCCESS) {
                        if (wxPayResponse.payInfo != null) {
                            // The API is created with the appid the server returned. Each PayReq
                            // field is copied one-to-one from payInfo, with packagename going into
                            // packageValue.
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(ChargeAct.this, wxPayResponse.payInfo.appid);
                            PayReq request = new PayReq();
                            request.appId = wxPayResponse.payInfo.appid;
                            request.partnerId = wxPayResponse.payInfo.partnerid;
                            request.prepayId = wxPayResponse.payInfo.prepayid;
                            request.nonceStr = wxPayResponse.payInfo.noncestr;
                            request.timeStamp = wxPayResponse.payInfo.timestamp;
                            request.packageValue = wxPayResponse.payInfo.packagename;
                            request.sign = wxPayResponse.payInfo.sign;
                            // sendReq only hands the request to WeChat; this method does not wait
                            // for the payment outcome.
                            wxapi.sendReq(request);//发起微信支付
                        }
                    } else {
                        App.toast(ChargeAct.this, TextUtils.isEmpty(wxPayResponse.taskMsg) ? getString(R.string.charge_bzj_czsb) : wxPayResponse.taskMsg);
                    }
                } else {
                    App.toast(ChargeAct.this, getString(R.string.charge_bzj_czsb));

                }
            }

            @Override
            public void onFailure(Call<WxPayResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(ChargeAct.this, getString(R.string.charge_bzj_czsb));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back and confirm buttons are given this listener, in initView.
        switch (v.getId()) {
            //返回
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnWithdraw:
                //确认时操作
                verify();
                break;
            default:
                break;
        }
    }
}
