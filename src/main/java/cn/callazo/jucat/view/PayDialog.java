/*
 * Shows a modal dialog for choosing a payment method. Two rows act as a radio group over two
 * checkboxes. Pay Now dismisses the dialog and reports WHICH_PAY_NOW with 0 when the WeChat box is
 * checked or 1 when the Alipay box is checked. The close icon reports WHICH_DEL with -1. Setters
 * return the dialog so calls can be chained.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callazo.jucat.R;

public class PayDialog extends Dialog implements View.OnClickListener {
    TextView dialog_msg_content;
    ImageView ivDel;
    Button btnPayNow;
    ChooseListener mListener;
    RelativeLayout rltWechat, rltAliPay;
    CheckBox cbWechat, cbAliPay;

    public PayDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_pay);
        dialog_msg_content = findViewById(R.id.dialog_msg_content);
        rltWechat = findViewById(R.id.rltWechat);
        cbWechat = findViewById(R.id.cbWechat);
        rltAliPay = findViewById(R.id.rltAliPay);
        cbAliPay = findViewById(R.id.cbAliPay);
        btnPayNow = findViewById(R.id.btnPayNow);
        ivDel = findViewById(R.id.ivDel);
        // Each row handler checks its own box and clears the other one, so a row tap leaves
        // exactly one box checked.
        rltWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWechat.setChecked(true);
                cbAliPay.setChecked(false);
            }
        });
        rltAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWechat.setChecked(false);
                cbAliPay.setChecked(true);
            }
        });
        ivDel.setOnClickListener(this);
        btnPayNow.setOnClickListener(this);
    }

    public PayDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public PayDialog setMsg(String msg) {
        dialog_msg_content.setText(msg);
        return this;
    }

    /**
     * Behaves the same as isCancelable; both call Dialog.setCancelable.
     */
    public PayDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public PayDialog setChooseListener(ChooseListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                if (mListener != null)
                    mListener.onChoose(ChooseListener.WHICH_DEL, -1);
                break;
            case R.id.btnPayNow:
                // The dialog is dismissed before the boxes are read. If neither box is checked, it
                // closes and no callback fires.
                dismiss();
                if (mListener != null) {
                    // WeChat is tested first, so it wins if both boxes are checked.
                    if (cbWechat.isChecked()) {
                        mListener.onChoose(ChooseListener.WHICH_PAY_NOW, 0);
                    } else if (cbAliPay.isChecked()) {
                        mListener.onChoose(ChooseListener.WHICH_PAY_NOW, 1);
                    }
                }

                break;
        }
    }

    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_PAY_NOW = 2;

        void onChoose(int which, int position);
    }
}
