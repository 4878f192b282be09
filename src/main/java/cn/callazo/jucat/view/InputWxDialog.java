/*
 * Shows a dialog with one text field, a close icon that dismisses it, and a confirm text that
 * passes the typed text to the ChooseListener given through setChooseListener. Confirm with an
 * empty field stops at a toast, so onChoose only ever receives non-empty text. The dialog is not
 * dismissed on confirm, so closing it after a choice is left to the caller.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;

public class InputWxDialog extends Dialog implements View.OnClickListener {
    EditText edtWx;
    TextView tvSure;
    ImageView imvClose;
    ChooseListener mListener;

    public InputWxDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_input_wx);
        edtWx = (EditText)findViewById(R.id.dialog_edt_wx);
        tvSure = (TextView)findViewById(R.id.dialog_tv_sure);
        tvSure.setOnClickListener(this);
        imvClose = (ImageView) findViewById(R.id.dialog_imvClose);
        imvClose.setOnClickListener(this);
    }

    /**
     * Same effect as setIsCancelable. Both return this so the calls can be chained before show().
     */
    public InputWxDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public InputWxDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public InputWxDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    public interface ChooseListener {
        public static final int WHICH_DEL = 1;
        public static final int WHICH_SELECT = 2;
        public void onChoose(String wx);
    }


    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_imvClose:
                this.dismiss();
                break;
            case R.id.dialog_tv_sure:
                // TextUtils.isEmpty is true for null and for zero-length text, so an untouched
                // field returns early here, while text of only spaces still passes through.
                if (TextUtils.isEmpty(edtWx.getText())) {
                    App.toast(App.get(), "请输入微信号！");
                    return;
                }
                mListener.onChoose(edtWx.getText().toString());
                break;
            default:
                break;
        }
    }
}
