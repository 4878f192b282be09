/*
 * Runs a payment from choosing the method to confirming success. init sets up WeChat, selects
 * WeChat by default, loads the amount through initData and asks the server which methods are
 * enabled. Pressing the button calls pay, which requests an order via request and then hands it to
 * the Alipay SDK, to WeChat, or treats the server's answer as final for balance payment. Every
 * success ends with paid posting successEvent on the event bus; onSimpleEventSubscribe catches
 * that event and calls onPaid. Subclasses change initData, request, payWay, successEvent and
 * onPaid to reuse this flow for other kinds of payment.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.OrderBean;
import cn.callazo.jucat.app.entity.WxOrderBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.helper.PayPwdhelper;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.utill.ViewUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.utils.PayResult;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays a mall order ("order_id") by Alipay (type 1), WeChat (type 0) or balance with the pay
 * password (type 2, decided by the server). PayType3/PayType4 reuse it for task payments.
 */
public class PayTypeActivity extends BaseActivity {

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
    @BindView(R.id.a_paytype_tvYebz)
    TextView a_paytype_tvYebz;
    @BindView(R.id.a_paytype_layoutWetchat)
    LinearLayout layoutWetChat;
    @BindView(R.id.a_paytype_btnKnow)
    TextView aPaytypeBtnKnow;

    /**
     * Shared between init, which registers it, onViewClicked, which checks that WeChat is
     * installed, and payWeixin, which sends the request.
     */
    IWXAPI api;
    String order_Id;
    /**
     * Stays null until setMoney runs; onViewClicked ignores taps while it is null.
     */
    BigDecimal totalMonry;
    PayPwdhelper pwdhelper;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        // Success for WeChat payments is posted from outside this class, so this handler is the
        // common point where every successful method reaches onPaid.
        if (event.type == successEvent()) {
            onPaid();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_paytype_layout;
    }

    @Override
    public boolean autoBindEvent() {
        // Opts this screen into event subscription, which onSimpleEventSubscribe depends on.
        return true;
    }

    @Override
    public void init() {
        setTitle(getResources().getString(R.string.title_dzf));
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        aPaytypeLayoutPayZfb.setOnClickListener(this::check);
        aPaytypeLayoutPayWx.setOnClickListener(this::check);
        aPaytypeLayoutPayBlan.setOnClickListener(this::check);
        // WeChat is preselected until getPayType's answer can change the choice.
        check(aPaytypeLayoutPayWx);
        a_paytype_tvYebz.setVisibility(View.GONE);
        // initData runs before getPayType, but both requests are asynchronous and their responses
        // may arrive in either order.
        initData();
        getPayType();
    }

    void initData() {
        order_Id = getIntent().getStringExtra("order_id");
        Api.api().getOrderDetails(App.get().getUser_2().getUid(), order_Id, new Loading<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                // An empty or missing amount leaves totalMonry null, which keeps the pay button
                // inactive.
                if (bean != null && !TextUtils.isEmpty(bean.getOrder_amount())) {
                    setMoney(new BigDecimal(bean.getOrder_amount()));
                    aPaytypeTvTime.setText(bean.getEnd_time() + "后订单将关闭");
                }
            }
        });
    }

    void request(int type, String pwd, SimpleRequestListener listener) {
        Api.api().getPayOrder(App.get().getUser_2().getUid(), order_Id, type, pwd, listener);
    }

    /** The payWay WXPayEntryActivity reads to post the success event. */
    int payWay() {
        return 2;
    }

    int successEvent() {
        return SimpleEventType.ON_PAYMENT_SUCCESSS;
    }

    void onPaid() {
        startActivity(new Intent(this, PaySuccessActivity.class)
                .putExtra("totalPrice", totalMonry.doubleValue())
                .putExtra("order_id", order_Id));
        finish();
    }

    /**
     * The amount is split at the decimal point for two text sizes; for example, a cash string
     * "12.50" shows "12" and ".50", and the full string fills the button label. The text is
     * expected to contain a dot.
     */
    void setMoney(BigDecimal money) {
        totalMonry = money;
        String cash = ViewUtil.getText(money);
        String[] fen = cash.split("[.]");
        aPaytypeTvTotalPrice.setText(fen[0]);
        aPaytypeTvTotalPriceF.setText("." + fen[1]);
        aPaytypeBtnKnow.setText(String.format(getString(R.string.title_dzf_qrzf), cash));
    }

    void check(View checked) {
        // Acts as a manual radio group across views that are not in one RadioGroup: only the
        // passed view stays checked, and passing null unchecks all three.
        for (RadioButton rb : new RadioButton[]{aPaytypeLayoutPayZfb, aPaytypeLayoutPayWx, aPaytypeLayoutPayBlan}) {
            rb.setChecked(rb == checked);
        }
    }

    @OnClick(R.id.a_paytype_btnKnow)
    public void onViewClicked() {
        if (totalMonry == null) {
            return;
        }
        if (aPaytypeLayoutPayZfb.isChecked()) {
            pay(1, null);
        } else if (aPaytypeLayoutPayWx.isChecked()) {
            if (api.isWXAppInstalled())
                pay(0, null);
            else
                ToastUtil.makeToast(getResources().getString(R.string.title_dzf_qxazwx));
        } else if (aPaytypeLayoutPayBlan.isChecked()) {
            // No pay password yet: the helper asks to set one; otherwise it asks for it.
            pwdhelper = PayPwdhelper.newInstance(this);
            pwdhelper.setOnTextChangeListener(pwd -> pay(2, pwd));
            // Passes 0 when the user has no pay password and 1 otherwise; the entered password
            // comes back through the listener into pay(2, pwd).
            pwdhelper.setDialogType(this, TextUtils.isEmpty(App.get().getUser_2().getPay_pass()) ? 0 : 1, 2, "");
        }
    }

    void pay(int type, String pwd) {
        // WeChat is handled separately because its response is a typed WxOrderBean of signing
        // fields, not the plain value the other methods return.
        if (type == 0) {
            request(0, null, new Loading<WxOrderBean>() {
                @Override
                public void onSuccess(WxOrderBean data) {
                    App.get().editor.putInt("payWay", payWay());
                    // The payWay is committed synchronously before WeChat opens, so it is already
                    // stored when the WeChat result is handled.
                    App.get().editor.commit();
                    payWeixin(data);
                }
            });
            return;
        }
        request(type, pwd, new Loading<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (type == 1) {
                    // For Alipay the response is the order string that the Alipay SDK needs; for
                    // balance, a success response already means paid.
                    payZfb(String.valueOf(data));
                } else {
                    paid();
                }
            }

            @Override
            public void onError(ApiError e) {
                // Alipay and WeChat errors use the default handling. For balance, "-1" shows the
                // server's message in the insufficient-balance row, and other errors go to the
                // password dialog. pwdhelper is set in that case, because type 2 comes only from
                // the balance branch.
                if (type != 2) {
                    super.onError(e);
                } else if (TextUtils.equals(e.errorCode, "-1")) {//余额不足
                    a_paytype_tvYebz.setVisibility(View.VISIBLE);
                    a_paytype_tvYebz.setText(e.errorMsg);
                } else {
                    pwdhelper.setHttpErrorType(PayTypeActivity.this, e);
                }
            }
        });
    }

    void getPayType() {
        Api.api().getPayType(new Loading<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject jo = JSONObject.parseObject(data);
                // Missing keys read as 0, which hides that method.
                boolean aliapy = jo.getIntValue("aliapy") == 1;
                boolean wechat = jo.getIntValue("wechat") == 1;
                aPaytypeLayoutPayZfb.setVisibility(aliapy ? View.VISIBLE : View.GONE);
                layoutWetChat.setVisibility(wechat ? View.VISIBLE : View.GONE);
                // Prefers WeChat, then Alipay; if neither is enabled nothing stays checked and the
                // button does nothing. Visibility of the balance option is not changed here.
                check(wechat ? aPaytypeLayoutPayWx : aliapy ? aPaytypeLayoutPayZfb : null);
            }
        });
    }

    //支付宝支付
    void payZfb(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs off the UI thread and posts its
        // result back to it.
        new Thread(() -> {
            Map<String, String> result = new PayTask(PayTypeActivity.this).payV2(orderInfo, true);
            runOnUiThread(() -> {
                // resultStatus 9000 means paid
                if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                    paid();
                } else {
                    ToastUtil.makeToast(getResources().getString(R.string.title_dzf_zfsb));
                    // Failure is broadcast as its own event; this screen reacts only to
                    // successEvent, so it stays open.
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_PAYMENT_FAIL);
                }
            });
        }).start();
    }

    //微信支付
    void payWeixin(WxOrderBean data) {
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        // Falls back to the standard "Sign=WXPay" package value when the server leaves it empty.
        request.packageValue = TextUtils.isEmpty(data.getPackageValue()) ? "Sign=WXPay" : data.getPackageValue();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        api.sendReq(request);
    }

    void paid() {
        ToastUtil.makeToast(getResources().getString(R.string.title_dzf_zfcg));
        // Success reaches onPaid only through the event bus.
        EventMamager.getInstance().postEvent(successEvent());
    }

    /**
     * Wraps each request in a loading dialog from start to finish; callers override only the
     * callbacks they need.
     */
    abstract class Loading<T> extends SimpleRequestListener<T> {
        @Override
        public void onStart() {
            showLoadingDialog(PayTypeActivity.this, false);
        }

        @Override
        public void onFinish() {
            dismissLoadingDialog();
        }
    }
}
