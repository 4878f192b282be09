/*
 * Shows a modal dialog with withdrawal rules as three text blocks coloured through HTML font tags.
 * The first block contains an Alipay minimum and a WeChat minimum and is built by setMinMoney, so
 * it can be redrawn with a new Alipay figure. The second and third blocks are fixed text. The
 * single button only dismisses the dialog.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.callazo.jucat.R;

public class PayGzDialog extends Dialog implements View.OnClickListener {
    TextView tvDes1, tvDes2, tvDes3;
    TextView btnKnow;
    ChooseListener mListener;
    private String min_money,zhifubao, wechat;

    public PayGzDialog(Context context, String zhifubao, String wechat) {
        super(context, R.style.mDialog);
        // The Alipay value passed in becomes min_money, which des1 shows as the Alipay minimum.
        // For example, new PayGzDialog(ctx, "10", "5") shows ≥10 for Alipay and ≥5 for WeChat.
        this.min_money = zhifubao;
        // Here min_money refers to the field just assigned, so zhifubao receives the same Alipay
        // value.
        this.zhifubao = min_money;
        this.wechat = wechat;
        setContentView(R.layout.dialog_pay_gz);
        tvDes3 = findViewById(R.id.tvDes3);
        tvDes2 = findViewById(R.id.tvDes2);
        tvDes1 = findViewById(R.id.tvDes1);
        btnKnow = findViewById(R.id.btnKnow);
        btnKnow.setOnClickListener(this);
        // The text is rendered in the constructor from the values held at that point; des1 is
        // rendered by setMinMoney, which renders it again when called later.
        setMinMoney(min_money);
        String des2 = "<font color=\"#000000\">猫币仅可提现通过CPA任务获得的猫币。</font>" +
                "<br /><font color=\"#000000\">通过做任务获得的猫币到账后，可以随时发" +
                "<br /><font color=\"#000000\">起提现申请，提现金额≥3元。</font>";
        tvDes2.setText(Html.fromHtml(des2));

        String des3 = "<font color=\"#000000\">提现申请提交后，系统审核后一般</font>" +
                "<font color=\"#EF1D33\">" +
                "<br/>一到三个工作日到账</font><font color=\"#000000\">。" +
                "</font><br />";
        tvDes3.setText(Html.fromHtml(des3));
    }

    public PayGzDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public PayGzDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * Replaces only the Alipay figure: setMinMoney("20") redraws ≥20, while the WeChat figure
     * stays the one from the constructor. Because of string concatenation, a null argument shows
     * up as the text null.
     */
    public PayGzDialog setMinMoney(String min_money) {
        this.min_money = min_money;
        // Html.fromHtml applies the inline font colours.
        String des1 = "<font color=\"#000000\">每月</font>" +
                "<font color=\"#EF1D33\">25号</font>" +
                "<font color=\"#000000\">后可提现上月已结算佣金；" +
                "</font><br /><font color=\"#000000\"> 支付宝提现金额</font><font color=\"#EF1D33\">≥"+this.min_money+"</font><font color=\"#000000\">元" +
                "</font><br /><font color=\"#000000\"> 微信提现金额</font><font color=\"#EF1D33\">≥" + wechat + "</font><font color=\"#000000\">元" +
                "</font>";
        tvDes1.setText(Html.fromHtml(des1));
        return this;
    }

    public PayGzDialog setChooseListener(ChooseListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Tapping the button dismisses the dialog without calling any listener.
            case R.id.btnKnow:
                dismiss();

                break;
        }
    }

    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_SELECT = 2;

        void onChoose(int which);
    }
}
