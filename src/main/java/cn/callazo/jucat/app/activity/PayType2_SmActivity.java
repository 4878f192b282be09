/*
 * Shows a fixed 1.50 charge with a one-hour countdown and lets the user pay it through Alipay or
 * WeChat. After a successful Alipay payment, it moves on to real-name authentication. init fills
 * in the price and timer, sets up the WeChat API, and asks the server which payment methods to
 * show. The confirm button then requests an order from the server for the checked method. An
 * Alipay order string is paid on a background thread, and the result comes back through mHandler
 * on the main thread; a WeChat order is turned into a PayReq and sent to the WeChat app. A "9000"
 * Alipay status posts ON_PAY_SMRZ_SUCCESSS on the event bus, and this activity's own subscriber
 * turns that into opening RealNameAuthenticationActivity and finishing.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.AuthResult;
import cn.callazo.jucat.app.entity.WxOrderBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.utill.ViewUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.utils.DateUtils;
import cn.callazo.jucat.utils.PayResult;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayType2_SmActivity extends BaseActivity {

    public static final String APPID = "";

    public static final String RSA2_PRIVATE =
            "";
    public static final String RSA_PRIVATE = "";
    public static final String PID = "";
    public static final String TARGET_ID = "";

    @BindView(R.id.a_paytype_tvTotalMoney)
    TextView aPaytypeTvTotalPrice;
    @BindView(R.id.a_paytype_tvTotalMoneyF)
    TextView aPaytypeTvTotalPriceF;
    @BindView(R.id.a_paytype_tvShernyuTime)
    TextView aPaytypeTvTime;
    @BindView(R.id.a_paytype_rbAiPay)
    RadioButton aPaytypeLayoutPayZfb;
    @BindView(R.id.a_paytype_rbPayWeichat)
    RadioButton aPaytypeLayoutPayWx;
    @BindView(R.id.a_paytype_rbBlance)
    RadioButton aPaytypeLayoutPayBlan;
    IWXAPI api;
    @BindView(R.id.a_paytype_tvYebz)
    TextView a_paytype_tvYebz;
    @BindView(R.id.a_paytype_layoutWetchat)
    LinearLayout layoutWetChat;

    /**
     * Set in initViewData and read only for the displayed price and button text; the order
     * requests send the literal "1.50" instead.
     */
    BigDecimal totalMonry;

    @BindView(R.id.a_paytype_btnKnow)
    TextView aPaytypeBtnKnow;

    List<Integer> orderId;
    String order_Id;
    final String data ="alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22body%22%3A%22demo-app-%E5%85%85%E5%80%BC%22%2C%22out_trade_no%22%3A%2270566345391418%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E6%B8%B8%E6%88%8F%E5%B8%81%22%2C%22timeout_express%22%3A%2215%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fpay.example%3A8080%2Fv1%2Fali%2Fopen%2Fnotify&sign=YOUR_SIGN&sign_type=RSA2&timestamp=2018-01-19+15%3A03%3A16&version=1.0";
    /**
     * Kept in a field so onDestroy can stop it; it is null until initViewData runs.
     */
    CountDownTimer countDownTimer;

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where starting an activity and
     * finishing this one must happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_PAYMENT_FAIL
                || event.type == SimpleEventType.ON_PAYMENT_CANCEL) {
        }
        if (event.type == SimpleEventType.ON_PAY_SMRZ_SUCCESSS) {
            startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));
            finish();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_paytype_layout;
    }

    /**
     * Shared exit path for the toolbar arrow and the hardware back key.
     */
    public void onClickback() {
        finish();
    }

    @Override
    public void init() {
        setTitle(getResources().getString(R.string.title_dzf));
        initViewData();
        // The balance option is always hidden here; only the Alipay and WeChat buttons can be
        // chosen.
        aPaytypeLayoutPayBlan.setVisibility(View.GONE);
        // Must be created before anything calls isWXAppInstalledAndSupported or payWeixin, since
        // both read this field.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickback();
            }
        });
        // WeChat is the default choice; getPayType may change it once the server replies.
        aPaytypeLayoutPayZfb.setChecked(false);
        aPaytypeLayoutPayWx.setChecked(true);
        // The two listeners each set both buttons, so exactly one of the pair stays checked after
        // any tap.
        aPaytypeLayoutPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aPaytypeLayoutPayZfb.setChecked(false);
                aPaytypeLayoutPayWx.setChecked(true);
            }
        });
        aPaytypeLayoutPayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aPaytypeLayoutPayZfb.setChecked(true);
                aPaytypeLayoutPayWx.setChecked(false);
            }
        });
        // Runs last so that the server's answer overrides the default selection made above.
        getPayType();
    }

    @Override
    protected boolean autoBindBundle() {
        return false;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onClickback, which finishes the activity; other keys keep the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickback();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
    /**
     * msg.what codes that mHandler switches on; payZfb sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private void initViewData() {
        totalMonry = new BigDecimal("1.50");
        String cash = ViewUtil.getText(totalMonry);
        // The pattern "[.]" matches a literal dot. If the text is "1.50", fen is ["1","50"], so
        // the views show "1" and ".50". The text must contain a dot, because fen[1] is read
        // unconditionally.
        String[] fen = cash.split("[.]");
        aPaytypeTvTotalPrice.setText(fen[0]);
        aPaytypeTvTotalPriceF.setText("." + fen[1]);
        String str = String.format(getString(R.string.title_dzf_qrzf), ViewUtil.getText(totalMonry));
        aPaytypeBtnKnow.setText(str);
        // 1000 * 60 * 60 = 3,600,000 ms, so the countdown always starts at one hour from now.
        long oneHour = 1000 * 60 * 60;
        long current = System.currentTimeMillis();
        long end = oneHour + current;
        if (current < end) {
            // Ticks every 1000 ms. onTick passes whole seconds, so 3,599,400 ms left becomes 3599.
            countDownTimer = new CountDownTimer(end - current, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = DateUtils.formatDateTime_(millisUntilFinished / 1000);
                    String data = "<font color=\"#ef1d33\">" + String.format(getString(R.string.title_dzf_zfsysj), time) + "</font>";
                    aPaytypeTvTime.setText(Html.fromHtml(data));
                }

                @Override
                public void onFinish() {
                    // CountDownTimer does not promise a last tick at zero, so the zero time is
                    // written explicitly when it ends.
                    String str = "<font color=\"#ef1d33\">" + String.format(getString(R.string.title_dzf_zfsysj), "00:00:00") + "</font>";
                    aPaytypeTvTime.setText(Html.fromHtml(str));
                    countDownTimer.cancel();
                }
            }.start();
        } else {
            String data = "<font color=\"#ef1d33\">" + String.format(getString(R.string.title_dzf_zfsysj), "00:00:00") + "</font>";
            aPaytypeTvTime.setText(Html.fromHtml(data));
        }


    }
    /**
     * Returns only whether the WeChat app is installed, using the api created in init.
     */
    public boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled();
    }


    @OnClick(R.id.a_paytype_btnKnow)
    public void onViewClicked() {
        // Alipay needs no further check. WeChat is used only when its app is installed; otherwise
        // a toast is shown and no order is requested.
        if (aPaytypeLayoutPayZfb.isChecked()) {
            payAbout(1);
        }
        if (aPaytypeLayoutPayWx.isChecked()) {
            if (isWXAppInstalledAndSupported())
                payAbout(0);
            else
                ToastUtil.makeToast(getResources().getString(R.string.title_dzf_qxazwx));
        }
    }

    void payAbout(int type) {
        // 1 selects Alipay and 0 selects WeChat; any other value does nothing. Both paths send
        // amount "1.50", payment "APP" and payWay 2.
        if (type == 1) {
            getPayAlipayOrder("1.50","APP",2 );
        } else if (type == 0) {
            getWxOrder("1.50","APP",2 );
        }
    }

    void getPayAlipayOrder(String amount, String payment, int payWay) {
        // The fifth argument is 1 on this path and 0 on the WeChat path. Here the reply is a
        // String of order info that goes straight to payZfb.
        Api.api().getWeixinOrderPay_score2(App.get().getUser_2().getUid(), amount, payment, payWay, 1, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                payZfb(data);
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    public void getWxOrder(String amount, String payment, int payWay) {
        Api.api().getWeixinOrderPay_score2(App.get().getUser_2().getUid(), amount, payment, payWay, 0, new SimpleRequestListener<WxOrderBean>() {
            @Override
            public void onSuccess(WxOrderBean data) {
                SharedPreferences editorInfo = App.get().editorInfo;
                SharedPreferences.Editor editor = App.get().editor;
                // commit writes synchronously, so "payWay" = 22 is stored before payWeixin hands
                // control to the WeChat app.
                editor.putInt("payWay", 22);
                editor.commit();
                payWeixin(data);
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
                ToastUtil.makeToast(e.errorMsg);
            }
        });
    }

    void getPayType() {
        cn.callazo.jucat.app.api.Api.api().getPayType(new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                // fastjson's getIntValue yields 0 for a missing key, so an absent entry counts as
                // disabled. If both are 1, both are shown and WeChat ends up checked because its
                // block runs second. If only "aliapy" is 1, Alipay is checked and the WeChat row
                // is hidden. If both are 0, both are hidden and the WeChat button stays checked
                // from init.
                JSONObject jo = JSONObject.parseObject(data);
                int aliapy = jo.getIntValue("aliapy");
                int wechat = jo.getIntValue("wechat");
                if (aliapy == 1) {
                    aPaytypeLayoutPayZfb.setVisibility(View.VISIBLE);
                    aPaytypeLayoutPayZfb.setChecked(true);
                    aPaytypeLayoutPayWx.setChecked(false);
                } else {
                    aPaytypeLayoutPayZfb.setVisibility(View.GONE);
                }
                if (wechat == 1) {
                    layoutWetChat.setVisibility(View.VISIBLE);
                    aPaytypeLayoutPayZfb.setChecked(false);
                    aPaytypeLayoutPayWx.setChecked(true);
                } else {
                    layoutWetChat.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
                ToastUtil.makeToast(e.errorMsg);
            }
        });
    }

    /**
     * 支付宝版本号
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

    //支付宝支付
    Thread payThread;
    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result
     * map is passed to mHandler as SDK_PAY_FLAG so the UI is updated on the main thread.
     */
    public void payZfb(final String orderInfo) {

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    void payWeixin(WxOrderBean data) {

        // Copies the server-signed fields into the request. The package value falls back to
        // "Sign=WXPay" when the server leaves it empty.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = TextUtils.isEmpty(data.getPackageValue()) ? "Sign=WXPay" : data.getPackageValue();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        // Only dispatches the request to WeChat; the payment outcome is not returned to this
        // method.
        api.sendReq(request);
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in payZfb.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    LogUtils.d(msg.obj);
                    LogUtils.d(payResult);
                    Log.e("AlipaySult", GsonUtil.toJson(payResult));

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.makeToast(getResources().getString(R.string.title_dzf_zfcg));
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_PAY_SMRZ_SUCCESSS);
                    } else {
                        // Any status other than "9000" is treated as a failure and posts
                        // ON_PAYMENT_FAIL.
                        if (mActivity != null) {
                            ToastUtil.makeToast(getResources().getString(R.string.title_dzf_zfsb));
                            EventMamager.getInstance().postEvent(SimpleEventType.ON_PAYMENT_FAIL);
                            List<Integer> orderID = new ArrayList<>();
                        }
                    }

                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.makeToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.makeToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued Alipay result, so it is not handled after the activity is gone.
        mHandler.removeMessages(SDK_PAY_FLAG);
        if (countDownTimer != null) {
            // Stops further onTick calls from writing into views of a destroyed activity.
            countDownTimer.cancel();
        }
    }
}
