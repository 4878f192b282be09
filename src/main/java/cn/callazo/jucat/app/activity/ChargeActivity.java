/*
 * Lets the user enter a charge amount, converts it into a currency fee and starts a WeChat payment
 * for it. On start it fetches an upgrade setting for the current user and keeps it in a field that
 * both the input watcher and the submit check depend on. A click runs verify, which validates the
 * text, multiplies it by the setting's currency proportion and asks the server for a pay order.
 * The pay order's fields become a WeChat PayReq. The payment outcome later arrives as an EventBus
 * string; success opens the finish screen with request code 301, and returning from it closes this
 * activity with RESULT_OK.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.Upgrade;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.UpgradeResponse;
import cn.callazo.jucat.response.WxPayResponse;
import cn.callazo.jucat.ui.act.ChargeFinishAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值
 */
public class ChargeActivity extends BaseActivity {
    @BindView(R.id.a_charge_etWithdraw)
    EditText etWithdraw;
    @BindView(R.id.a_charge_btnWithdraw)
    TextView btnWithdraw;
    int flag = 0;
    int type;
    /**
     * Null until the setting request returns an upgrade; while null, the button keeps the inactive
     * background and verify refuses to charge.
     */
    Upgrade upgrade;
    UserInfo userInfo;

    @Override
    public int layoutId() {
        return R.layout.a_charge_bzj_layout;
    }

    @Override
    public void init() {
        // The request is asynchronous, so the user can type before upgrade is set.
        requestUpgradeSetting(App.get().getUser_2().getUid());
        initView();
    }

    private void requestUpgradeSetting(String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        Call<UpgradeResponse> call = App.get().getJuCatService().leve_up_get_request_up_setting(map);
        call.enqueue(new Callback<UpgradeResponse>() {
            @Override
            public void onResponse(Call<UpgradeResponse> call, Response<UpgradeResponse> response) {
                UpgradeResponse res = response.body();
                if (null != res) {
                    // Only a non-null upgrade is stored; otherwise the server's taskMsg is shown,
                    // or a fallback string when that message is empty.
                    if (res.upgrade!=null) {
                        upgrade=res.upgrade;
                    } else {
                        App.toast(mActivity, TextUtils.isEmpty(res.taskMsg) ? getString(R.string.intenet_recived_des_sjhusb) : res.taskMsg);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<UpgradeResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    private void initView() {
        etWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text gives rect1, non-empty text with upgrade loaded gives rect, and
                // non-empty text without upgrade gives rect1. Only the background changes; clicks
                // still reach verify.
                if (TextUtils.isEmpty(etWithdraw.getText().toString()))
                    btnWithdraw.setBackgroundResource(R.drawable.withdraw_btn_rect1);
                else if (upgrade!=null){
                    btnWithdraw.setBackgroundResource(R.drawable.withdraw_btn_rect);
                }else {
                    btnWithdraw.setBackgroundResource(R.drawable.withdraw_btn_rect1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 301 (from ChargeFinishAct) is handled, and resultCode is not checked,
        // so any return from that screen finishes this one.
        if (requestCode == 301) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * EventBus回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Matching ignores case; the failed, cancelled and other branches take no action.
        if ("PAY_SUCCESS".equalsIgnoreCase(msg)) {
            startActivityForResult(new Intent(this, ChargeFinishAct.class), 301);
        } else if ("PAY_FAILED".equalsIgnoreCase(msg)) {

        } else if ("PAY_CANCEL".equalsIgnoreCase(msg)) {

        } else {

        }
    }

    @OnClick(R.id.a_charge_btnWithdraw)
    public void onViewClicked() {
        verify();
    }

    private void verify() {
        // The checks run in order, and each failure shows a toast and returns before anything is
        // sent.
        String amount = etWithdraw.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            App.toast(mActivity, getString(R.string.charge_bzj_qsrczje));
            return;
        }
        // isNumber is tested first so that parseFloat only sees numeric text; text that parses to
        // zero, such as "0.00", stops here.
        if (AppUtil.isNumber(amount) && Float.parseFloat(amount) == 0) {
            App.toast(mActivity, getString(R.string.charge_bzj_ycjebnwl));
            return;
        }
        if (!AppUtil.isNumber(amount)) {
            App.toast(mActivity, getString(R.string.charge_bzj_ycjegscw));
            return;
        }
        if (upgrade!=null) {
            // For example, an amount of "5" with a currency_proportion of "10" sends a fee of 50.
            int currency_proportion=Integer.parseInt(upgrade.getCurrency_proportion());
            getOderInfo(Integer.parseInt(amount)*currency_proportion);
        } else {
            App.toast(mActivity, getString(R.string.charge_bzj_cacw));
        }
    }

    private void getOderInfo(int fee) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("uid", App.get().getUser_2().getUid() + "");
        mMap.put("currency", fee + "");
        Call<WxPayResponse> call = App.get().getJuCatService().integral_goods_get_request_pay_score(mMap);
        call.enqueue(new Callback<WxPayResponse>() {
            @Override
            public void onResponse(Call<WxPayResponse> call, Response<WxPayResponse> response) {
                WxPayResponse res = response.body();
                if (null != res) {
                    // The pay request is sent only when code equals Contant.SUCCESS and payInfo is
                    // present; a success code with null payInfo gives no feedback.
                    if (res.code == Contant.SUCCESS) {
                        if (res.payInfo != null) {
                            // The API is created with the appid from the server's response. The
                            // outcome is not returned here; it comes back through
                            // onEventMainThread.
                            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, res.payInfo.appid);
                            PayReq payReq = new PayReq();
                            payReq.appId = res.payInfo.appid;
                            payReq.partnerId = res.payInfo.partnerid;
                            payReq.prepayId = res.payInfo.prepayid;
                            payReq.nonceStr = res.payInfo.noncestr;
                            payReq.timeStamp = res.payInfo.timestamp;
                            payReq.packageValue = res.payInfo.packagename;
                            payReq.sign = res.payInfo.sign;
                            api.sendReq(payReq);
                        }
                    } else {
                        // Server errors show taskMsg when present, else the generic charge-failed
                        // string, as do empty bodies and network failures.
                        App.toast(mActivity, TextUtils.isEmpty(res.taskMsg) ? getString(R.string.charge_bzj_czsb) : res.taskMsg);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.charge_bzj_czsb));
                }
            }

            @Override
            public void onFailure(Call<WxPayResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.charge_bzj_czsb));
            }
        });
    }
}
