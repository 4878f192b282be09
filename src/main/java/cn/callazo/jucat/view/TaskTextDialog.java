/*
 * A dialog for one task step, showing a title, a notice and two editable fields, set up through
 * chained setters that each return the dialog. A ChooseListener set with setChooseListener
 * receives 1 or 2 from the two buttons and reads what was typed through getEtStepInfo and
 * getEtStepContent. The left button dismisses before calling the listener; the right one calls it
 * with the dialog still showing.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import cn.callazo.jucat.R;

/**
 * Task step with a text content: a step explanation and the content (link, data to copy, info to
 * submit). Cancel closes the dialog; confirm (2) leaves closing to the listener, after it checks
 * the fields.
 */
public class TaskTextDialog extends Dialog {

    /**
     * Package-private, so other classes in this package can reach the views without the getters.
     */
    TextView mMsgTv;
    TextView tvwNotice;
    EditText etStepInfo;
    EditText etStepContent;
    ChooseListener mListener;

    public interface ChooseListener {
        /**
         * Values passed to onChoose: 1 from the left button, 2 from the right one.
         */
        int WHICH_LEFT = 1;
        int WHICH_RIGHT = 2;

        void onChoose(int which);
    }

    public TaskTextDialog(Context context) {
        // setContentView must come first because findViewById searches the content just set;
        // lookups before it would find nothing.
        super(context, R.style.mDialog);
        setContentView(R.layout.dlg_task_text);
        mMsgTv = findViewById(R.id.dlg_task_text_tvTitle);
        tvwNotice = findViewById(R.id.dlg_task_text_tvNotice);
        etStepInfo = findViewById(R.id.dlg_task_text_etInfo);
        etStepContent = findViewById(R.id.dlg_task_text_etContent);
        findViewById(R.id.dlg_task_text_btnLeft).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onChoose(ChooseListener.WHICH_LEFT);
            }
        });
        findViewById(R.id.dlg_task_text_btnRight).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onChoose(ChooseListener.WHICH_RIGHT);
            }
        });
    }

    public TaskTextDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public TaskTextDialog setMsg(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    public TaskTextDialog setNotice(String msg) {
        tvwNotice.setText(msg);
        return this;
    }

    public TaskTextDialog setStepInfoHint(String hint) {
        etStepInfo.setHint(hint);
        return this;
    }

    public TaskTextDialog setStepContentHint(String hint) {
        etStepContent.setHint(hint);
        return this;
    }

    /**
     * Fills the field itself, unlike setStepInfoHint, which only sets the text shown while the
     * field is empty.
     */
    public TaskTextDialog setStepInfo(String info) {
        etStepInfo.setText(info);
        return this;
    }

    public TaskTextDialog setStepContent(String content) {
        etStepContent.setText(content);
        return this;
    }

    public TaskTextDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    public EditText getEtStepInfo() {
        return etStepInfo;
    }

    public EditText getEtStepContent() {
        return etStepContent;
    }
}
