/*
 * A notice dialog with a logo, a message, a close icon and a confirm text, set up through chained
 * setters that each return the dialog. The close icon and the confirm text both route through
 * choose(), which dismisses first. The listener therefore runs after the dialog is already
 * dismissed.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;

/**
 * Notice with a logo, a message, an optional close icon and a confirm button. Both close the
 * dialog, then report 1 (close) or 2 (confirm).
 */
public class WithdrawDialog extends Dialog {

    private final ImageView ivLogo;
    private final ImageView ivClose;
    private final TextView tvMsg;
    private final TextView tvConfirm;
    private ChooseListener mListener;

    public interface ChooseListener {
        void onChoose(int which);
    }

    public WithdrawDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dlg_withdraw);
        ivLogo = findViewById(R.id.dlg_withdraw_ivLogo);
        ivClose = findViewById(R.id.dlg_withdraw_ivClose);
        tvMsg = findViewById(R.id.dlg_withdraw_tvMsg);
        tvConfirm = findViewById(R.id.dlg_withdraw_tvConfirm);
        ivClose.setOnClickListener(v -> choose(1));
        tvConfirm.setOnClickListener(v -> choose(2));
    }

    /**
     * Dismisses before the callback; with no listener set, a tap only closes the dialog.
     */
    private void choose(int which) {
        dismiss();
        if (mListener != null) {
            mListener.onChoose(which);
        }
    }

    public WithdrawDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public WithdrawDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public WithdrawDialog setIsShowClose(boolean show) {
        // GONE also frees the icon's space in the layout; once the icon is gone, confirm is the
        // remaining button that reports a choice.
        ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * resId must be a drawable resource id; it replaces whatever image the layout gave the logo.
     */
    public WithdrawDialog setLogo(int resId) {
        ivLogo.setImageResource(resId);
        return this;
    }

    public WithdrawDialog setConfirmText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public WithdrawDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }
}
