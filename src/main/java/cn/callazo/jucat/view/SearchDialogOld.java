/*
 * Two-button search prompt that shows one line of text and reports the left button as WHICH_DEL
 * and the right one as WHICH_SEARCH. As in SearchDialog, each button dismisses the dialog, saves
 * the current clipboard text under the preference key "copy", and then calls the listener if one
 * is set. There is no close icon, so cancelling with back or an outside touch (when cancelable)
 * saves nothing and notifies no one.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.PrefsManager;

/**
 * 通用对话框
 * 两个按钮->左侧：取消/右侧：确定
 */
public class SearchDialogOld extends Dialog implements View.OnClickListener {

    TextView tvwContent;
    Button dialog_left_bt;
    Button dialog_right_bt;

    /**
     * 按钮点击监听器
     */
    ChooseListener mListener;

    /**
     * 按钮点击类型
     */
    public interface ChooseListener {
        /**
         * Values passed to onChoose: 1 for the left button and 2 for the right one.
         */
        int WHICH_DEL = 1;
        int WHICH_SEARCH = 2;

        void onChoose(int which);
    }

    /**
     * 初始化控件
     * @param context
     */
    public SearchDialogOld(Context context) {
        // The layout must provide tvwContent, dialog_left_bt and dialog_right_bt, or the listener
        // registration below throws.
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_search_old);

        tvwContent = (TextView) findViewById(R.id.tvwContent);
        dialog_left_bt = (Button) findViewById(R.id.dialog_left_bt);
        dialog_right_bt = (Button) findViewById(R.id.dialog_right_bt);

        dialog_left_bt.setOnClickListener(this);
        dialog_right_bt.setOnClickListener(this);
    }

    /**
     * 设置是否可取消
     * @param isCancelable
     * @return
     */
    public SearchDialogOld isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置提示文字
     * @param content
     * @return
     */
    public SearchDialogOld setContent(String content) {
        tvwContent.setText(content);
        return this;
    }




    /**
     * Identical to isCancelable, so either name can be used in a chain.
     */
    public SearchDialogOld setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置对话框按钮点击监听
     * @param mListener
     * @return
     */
    public SearchDialogOld setChooseListener(ChooseListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Steps run in order: close, then record the clipboard, then notify, so the "copy"
            // value is saved before the listener runs.
            case R.id.dialog_left_bt:
                dismiss();
                String clipboardText = ClipBoardUtil.paste();
                PrefsManager.get().save("copy",clipboardText);
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL);
                }
                break;
            case R.id.dialog_right_bt:
                dismiss();
                PrefsManager.get().save("copy",ClipBoardUtil.paste());
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_SEARCH);
                }
                break;

            default:
                break;
        }
    }
}
