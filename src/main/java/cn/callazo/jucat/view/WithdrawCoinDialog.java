/*
 * A withdrawal confirmation dialog whose three texts are filled by chained setters, each returning
 * the dialog. Both buttons go through choose(), which dismisses first and then reports the
 * button's number to the listener, if one is set.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.callazo.jucat.R;

/**
 * Confirms a withdrawal: what is withdrawn, the amount and the service fee. Cancel and confirm
 * close the dialog, then report 1 or 2.
 */
public class WithdrawCoinDialog extends Dialog {

    private final TextView tvMsg;
    private final TextView tvMoney;
    private final TextView tvService;
    private ChooseListener mListener;

    public interface ChooseListener {
        void onChoose(int choose);
    }

    public WithdrawCoinDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dlg_withdraw_coin);
        tvMsg = findViewById(R.id.dlg_withdraw_coin_tvMsg);
        tvMoney = findViewById(R.id.dlg_withdraw_coin_tvMoney);
        tvService = findViewById(R.id.dlg_withdraw_coin_tvService);
        // 1 for cancel, 2 for confirm; the listener tells the two apart only by this number.
        findViewById(R.id.dlg_withdraw_coin_btnCancel).setOnClickListener(v -> choose(1));
        findViewById(R.id.dlg_withdraw_coin_btnConfirm).setOnClickListener(v -> choose(2));
    }

    private void choose(int which) {
        dismiss();
        // With no listener set, a tap only closes the dialog.
        if (mListener != null) {
            mListener.onChoose(which);
        }
    }

    public WithdrawCoinDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public WithdrawCoinDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public WithdrawCoinDialog setMoney(String money) {
        tvMoney.setText(money);
        return this;
    }

    public WithdrawCoinDialog setService(String service) {
        // The fee text gets a fixed label in front, so setService("2.00") shows 手续费：2.00; a null
        // argument shows the word null after the label.
        tvService.setText("手续费：" + service);
        return this;
    }

    public WithdrawCoinDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }
}
