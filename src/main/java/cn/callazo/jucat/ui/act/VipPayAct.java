/*
 * Shows how many coins the user still lacks for a VIP (type 1) or partner (type 2) upgrade and
 * what that costs in money, then starts a payment for the shortfall. onCreate reads an Upgrade and
 * a type from the Intent and closes the screen if either is missing. initView computes the
 * shortfall and price with BigDecimal and fills the views. The pay button opens a PayDialog whose
 * confirm choice sends the shortfall to the server in getOderInfo, which hands the returned order
 * to WeChat Pay. A success string arriving through EventBus while the screen is started opens
 * ChargeFinishAct, and payV2 with mHandler runs an Alipay order off the main thread and reports
 * its status back on it.
 */
package cn.callazo.jucat.ui.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.Upgrade;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.WxPayResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PayResult;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.PayDialog;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipPayAct extends BaseAct {

    /**
     * payV2 refuses to pay unless this is non-empty and at least one of the two keys below is
     * non-empty.
     */
    public static final String APPID = "ALIPAY_APP_ID_PLACEHOLDER";
    public static final String RSA2_PRIVATE = "RSA2_PRIVATE_KEY_PLACEHOLDER";
    public static final String RSA_PRIVATE = "";

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvwAuto)
    TextView tvwAuto;
    @BindView(R.id.tvwScore)
    TextView tvwScore;
    @BindView(R.id.tvwPrice)
    TextView tvwPrice;
    @BindView(R.id.tvwNotice)
    TextView tvwNotice;
    @BindView(R.id.tvwBottomPrice)
    TextView tvwBottomPrice;
    @BindView(R.id.btnPay)
    Button btnPay;

    /**
     * Set once in onCreate from the "upgrade" extra; its demand, score and currency_proportion are
     * parsed by BigDecimal, so each must be a numeric value.
     */
    Upgrade upgrade;
    /**
     * Stays 0 when the extra is absent, which onCreate treats as invalid; any value other than 1
     * uses the fixed demand of 3000 in the price math.
     */
    int type = 0; // 1 - VIP 2 - 合伙人
    PayDialog payDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_vip_pay);
        ButterKnife.bind(this);
        upgrade = (Upgrade) getIntent().getSerializableExtra("upgrade");
        type = getIntent().getIntExtra("type", 0);
        // Both extras are required, and the screen closes before initView without them, so later
        // code can rely on upgrade being non-null and type being non-zero.
        if (upgrade == null || type == 0) {
            App.toast(this, "参数错误，支付失败");
            finish();
            return;
        }

        initView();
    }

    private void initView() {
        btnBack.setOnClickListener(this);
        btnPay.setOnClickListener(this);

        // No else branch, so any other type keeps the notice text from the layout.
        if (type == 1) {
            tvwNotice.setText("橘猫势力升级VIP");
        } else if (type == 2) {
            tvwNotice.setText("橘猫势力升级合伙人");
        }

        tvwAuto.setText("猫币余额" + upgrade.getScore() + "，预存");
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: demand 5000 and score 1200 give a shortfall of 3800, and with a proportion of
        // 10 the price is 380, shown as ￥380.00.
        BigDecimal demand = new BigDecimal(type == 1 ? upgrade.getDemand() : "3000");
        BigDecimal score = new BigDecimal(upgrade.getScore());
        BigDecimal shortfall = demand.subtract(score);
        BigDecimal proportion = new BigDecimal(upgrade.getCurrency_proportion());
        // divide with no scale or rounding mode needs an exact decimal quotient, otherwise
        // BigDecimal throws ArithmeticException; a zero proportion also throws.
        BigDecimal price = shortfall.divide(proportion);

        // tvwScore shows the coin shortfall, while both price views show the money amount derived
        // from it.
        tvwScore.setText(df.format(shortfall.doubleValue()) + "");
        tvwPrice.setText("￥" + df.format(price.doubleValue()));
        tvwBottomPrice.setText("￥" + df.format(price.doubleValue()));

        // Built once here and reused on every pay tap.
        payDialog = new PayDialog(this);
    }

    /**
     * Asks the server to raise the user's level. On a success code the screen finishes, and the
     * toast below still runs with taskMsg, or the generic failure text when taskMsg is empty. A
     * null body or a network failure shows the generic text.
     */
    private void upgrade() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());

        Call<BaseResponse> call = App.get().getJuCatService().leve_up_get_request_up_level(map);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse res = response.body();
                if (res != null) {
                    if (res.code == Contant.SUCCESS) {
                        //成功
                        finish();
                    }
                    String msg = "升级失败";
                    if (!TextUtils.isEmpty(res.taskMsg)) {
                        msg = res.taskMsg;
                    }
                    App.toast(VipPayAct.this, msg);
                } else {
                    App.toast(VipPayAct.this, "升级失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(VipPayAct.this, "升级失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so onEventMainThread only receives strings between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPay:
                popPayDialog();
                break;
        }
    }

    /**
     * Runs on each pay tap. It docks the dialog at the bottom at full width with no decor padding
     * and passes false to setIsCancelable. It also replaces the choose listener each time.
     */
    private void popPayDialog() {
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        payDialog.setIsCancelable(false).setChooseListener(new PayDialog.ChooseListener() {
            @Override
            public void onChoose(int which, int payMethod) {
                // Only the pay-now choice acts. It recomputes the shortfall exactly as initView
                // does and sends that coin amount, not the money price, along with the chosen
                // method.
                if (which == PayDialog.ChooseListener.WHICH_PAY_NOW) {
                    //微信
                    DecimalFormat df = new DecimalFormat("0.00");
                    BigDecimal demand = new BigDecimal(VipPayAct.this.type == 1 ? VipPayAct.this.upgrade.getDemand() : "3000");
                    BigDecimal score = new BigDecimal(VipPayAct.this.upgrade.getScore());
                    BigDecimal shortfall = demand.subtract(score);

                    // Example: a shortfall of 3800 is sent as the string "3800.00".
                    getOderInfo(df.format(shortfall.doubleValue()), payMethod);
                }
            }
        }).show();
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus. Only a
     * case-insensitive PAY_SUCCESS acts, opening ChargeFinishAct and closing this screen;
     * PAY_FAILED and PAY_CANCEL are matched but change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if ("PAY_SUCCESS".equalsIgnoreCase(msg)) {
            startActivity(new Intent(this, ChargeFinishAct.class));
            finish();
        } else if ("PAY_FAILED".equalsIgnoreCase(msg)) {
        } else if ("PAY_CANCEL".equalsIgnoreCase(msg)) {
        }
    }

    /**
     * Posts uid and the coin amount as currency to create an order. On a success code with payInfo
     * present, it copies the server's signed fields into a PayReq and hands it to the WeChat API.
     * The payment outcome is not read here. A success code with null payInfo does nothing, while
     * other codes, a null body or a network failure show taskMsg or the generic failure text.
     */
    private void getOderInfo(String price, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("currency", "" + price);

        Call<WxPayResponse> call = App.get().getJuCatService().integral_goods_get_request_pay_score(map);
        call.enqueue(new Callback<WxPayResponse>() {
            @Override
            public void onResponse(Call<WxPayResponse> call, Response<WxPayResponse> response) {
                WxPayResponse res = response.body();
                if (res != null) {
                    if (res.code == Contant.SUCCESS) {
                        if (res.payInfo != null) {
                            // The API object is created with the appid from the same response, so
                            // it matches the appId placed in the request.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(VipPayAct.this, res.payInfo.appid);
                            PayReq request = new PayReq();
                            request.appId = res.payInfo.appid;
                            request.partnerId = res.payInfo.partnerid;
                            request.prepayId = res.payInfo.prepayid;
                            request.nonceStr = res.payInfo.noncestr;
                            request.timeStamp = res.payInfo.timestamp;
                            request.packageValue = res.payInfo.packagename;
                            request.sign = res.payInfo.sign;
                            msgApi.sendReq(request);
                        }
                    } else {
                        String msg = "升级失败";
                        if (!TextUtils.isEmpty(res.taskMsg)) {
                            msg = res.taskMsg;
                        }
                        App.toast(VipPayAct.this, msg);
                    }
                } else {
                    App.toast(VipPayAct.this, "升级失败");
                }
            }

            @Override
            public void onFailure(Call<WxPayResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(VipPayAct.this, "升级失败");
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * When the app id or both keys are empty, it shows a warning dialog and returns without
     * paying. PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
     * result map reaches mHandler as a Message tagged SDK_PAY_FLAG.
     */
    public void payV2(String orderInfo) {
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            new AlertDialog.Builder(mCtx)
                    .setTitle("警告")
                    .setMessage("数据有误")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            dialoginterface.dismiss();
                        }
                    }).show();
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipPayAct.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message payMsg = new Message();
                payMsg.what = SDK_PAY_FLAG;
                payMsg.obj = result;
                mHandler.sendMessage(payMsg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Uses the no-argument Handler constructor during field initialization, so it is bound to the
     * Looper of the thread that builds the activity. That means handleMessage runs on the main
     * thread, where showing a Toast is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus decides the toast; any other status, including null, takes
                    // the failure branch.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(VipPayAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(VipPayAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

}
