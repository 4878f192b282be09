/*
 * Task prompt dialog with a message, a close icon and a do-task button. Either control dismisses
 * the dialog and then, if a listener is set, reports WHICH_DEL for the icon or WHICH_TASK for the
 * button. The caller fills the message through setMsg and chains the other setters before showing
 * the dialog.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;

/**
 * 任务对话框
 * 关闭按钮/去完成按钮
 */
public class TaskCoinDialog extends Dialog implements View.OnClickListener {


    /**
     * Filled by setMsg.
     */
    TextView dialog_msg_content;
    ImageView ivDel;
    Button btnDoTask;

    /**
     * 按钮点击监听器
     */
    ChooseListener mListener;

    /**
     * 按钮点击类型
     */
    public interface ChooseListener {
        /**
         * onChoose values: 1 for the ivDel icon and 2 for btnDoTask.
         */
        int WHICH_DEL = 1;
        int WHICH_TASK = 2;

        void onChoose(int which);
    }

    /**
     * 初始化控件
     * @param context
     */
    public TaskCoinDialog(Context context) {
        // The layout must contain dialog_msg_content, btnDoTask and ivDel, or the listener
        // registration below throws.
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_do_task);

        dialog_msg_content = (TextView) findViewById(R.id.dialog_msg_content);
        btnDoTask = (Button) findViewById(R.id.btnDoTask);
        ivDel = (ImageView) findViewById(R.id.ivDel);

        btnDoTask.setOnClickListener(this);
        ivDel.setOnClickListener(this);
    }

    /**
     * 设置是否可取消
     * @param isCancelable
     * @return
     */
    public TaskCoinDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置提示文字
     * @param msg
     * @return
     */
    public TaskCoinDialog setMsg(String msg) {
        dialog_msg_content.setText(msg);
        return this;
    }




    /**
     * Same as isCancelable; it returns this for chaining.
     */
    public TaskCoinDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置对话框按钮点击监听
     * @param mListener
     * @return
     */
    public TaskCoinDialog setChooseListener(ChooseListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs even when no listener is set, so either control always closes the dialog.
        switch (v.getId()) {
            case R.id.btnDoTask:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_TASK);
                }
                break;
            case R.id.ivDel:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL);
                }
                break;
            default:
                break;
        }
    }
}
