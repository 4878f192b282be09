/*
 * Shows a modal dialog for buying a VIP membership. The dialog is built from a layout, and its
 * text views are filled through setters that return the same dialog so calls can be chained. Taps
 * on close, pay and the agreement link go to a single ChooseListener as integer codes. A pay tap
 * reaches the listener only while the agreement checkbox is ticked; otherwise a toast is shown and
 * the dialog stays open.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;

public class OpenVipDialog extends Dialog implements View.OnClickListener {
    TextView dialog_msg_tv;
    ImageView ivDel;
    TextView dialog_msg_content;
    TextView tvwNotice;
    TextView tvwPrice,tvwCoinHave,tvwPrivate,tvwVIPPrice,tvwPay,tvwDui;
    ImageView ivLogo;
    ChooseListener mListener;
    CheckBox cbAgree;

    /**
     * All views are looked up here, once, so every setter can run before show().
     */
    public OpenVipDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_open_vip);
        dialog_msg_tv = findViewById(R.id.dialog_msg_tv);
        dialog_msg_content = findViewById(R.id.dialog_msg_content);
        tvwNotice = findViewById(R.id.tvwNotice);
        tvwPrice = findViewById(R.id.tvwPrice);
        tvwCoinHave = findViewById(R.id.tvwCoinHave);
        tvwPrivate = findViewById(R.id.tvwPrivate);
        tvwVIPPrice = findViewById(R.id.tvwVIPPrice);
        tvwPay = findViewById(R.id.tvwPay);
        tvwDui = findViewById(R.id.tvwDui);
        cbAgree = findViewById(R.id.cbAgree);

        ivLogo = findViewById(R.id.ivLogo);
        ivDel = findViewById(R.id.ivDel);
        ivDel.setOnClickListener(this);
        tvwPay.setOnClickListener(this);
        tvwPrivate.setOnClickListener(this);

    }

    public OpenVipDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Writes the same text to two views, the title and the notice line.
     */
    public OpenVipDialog setDialog_msg_tv(String msg_tv) {
        dialog_msg_tv.setText(msg_tv);
        tvwNotice.setText(msg_tv);
        return this;
    }

    public OpenVipDialog setMsg(String msg) {
        dialog_msg_content.setText(msg);
        return this;
    }

    public OpenVipDialog setTvwCoinHave(String msg) {
        tvwCoinHave.setText(msg);
        return this;
    }

    public OpenVipDialog setTvwPrice(String msg) {
        tvwPrice.setText(msg);
        return this;
    }

    public OpenVipDialog setTvwVIPPrice(String msg) {
        tvwVIPPrice.setText(msg);
        return this;
    }

    public OpenVipDialog setTvwDui(String msg) {
        tvwDui.setText(msg);
        return this;
    }


    /**
     * Behaves the same as isCancelable; both forward to Dialog.setCancelable.
     */
    public OpenVipDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public OpenVipDialog setChooseListener(ChooseListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dismiss();
                if (mListener != null)
                    mListener.onChoose(ChooseListener.WHICH_DEL);
                break;
            case R.id.tvwPay:
                // Pay never dismisses the dialog, so closing it after a pay tap is up to the
                // listener. While the box is unticked, the listener is not called and a toast asks
                // the user to accept the membership agreement.
                if(cbAgree.isChecked()){
                    if (mListener != null)
                        mListener.onChoose(ChooseListener.WHICH_PAY);
                }else {
                    App.toast(getContext(),"请先同意橘猫势力会员服务协议");
                }

                break;
            case R.id.tvwPrivate:
                // The agreement link also leaves the dialog open.
                if (mListener != null)
                    mListener.onChoose(ChooseListener.WHICH_GUIDE);
                break;
        }
    }

    /**
     * Codes 1 to 3 let one callback tell the three tappable views apart.
     */
    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_PAY = 2;
        int WHICH_GUIDE = 3;

        void onChoose(int which);
    }
}
