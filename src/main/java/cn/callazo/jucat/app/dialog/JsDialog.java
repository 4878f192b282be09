/*
 * A dialog with a fixed style and layout that closes itself when its btnKnow view is tapped; its
 * setters return the dialog so calls can be chained.
 */
package cn.callazo.jucat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.callazo.jucat.R;

public class JsDialog extends Dialog implements View.OnClickListener {
    TextView btnKnow,tvDes1,tvDes2,tvDes3;
    ChooseListener mListener;
    public JsDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_js_gz);
        btnKnow = findViewById(R.id.btnKnow);

        btnKnow.setOnClickListener(this);
    }

    /**
     * Callback type with two index constants, WHICH_DEL and WHICH_SELECT, for values passed to
     * onChoose.
     */
    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_SELECT = 2;

        void onChoose(int index);
    }

    /**
     * Both isCancelable and setIsCancelable forward to setCancelable and return this for chaining.
     */
    public JsDialog isCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    public JsDialog setIsCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    public JsDialog setChooseListener(ChooseListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only btnKnow has this listener attached, and any other id falls through without action.
        if(view.getId()==R.id.btnKnow){
            dismiss();
        }
    }
}
