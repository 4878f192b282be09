/*
 * Share sheet dialog with a close icon and five rows: lltSave, lltWechat, lltFriend, lltQQ and
 * lltQQZoon. Any tap dismisses the dialog and, if a listener is set, calls onChoose with an action
 * and a target number. The close icon sends WHICH_DEL with target 0, and each row sends WHICH_FUN
 * with its own target from 1 to 5. The save row keeps the visibility the layout gives it until
 * setVisibilitySave or setVisibilitySave_ shows it.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callazo.jucat.R;

/**
 * 分享对话框
 * 关闭按钮/保存、微信、朋友圈、QQ、QQ空间
 */
public class ShareContentDialog extends Dialog implements View.OnClickListener {


    TextView dialog_msg_content;
    ImageView ivDel;
    LinearLayout lltSave;
    LinearLayout lltWechat;
    LinearLayout lltFriend;
    LinearLayout lltQQ;
    LinearLayout lltQQZoon;

    /**
     * Label inside the save row; only setVisibilitySave_ changes its text.
     */
    TextView tvSaveDes;

    /**
     * 按钮点击监听器
     */
    ChooseListener mListener;

    /**
     * 按钮点击类型
     */
    public interface ChooseListener {
        /**
         * Action values: WHICH_DEL for the close icon and WHICH_FUN for any share or save row.
         */
        int WHICH_DEL = 1;
        int WHICH_FUN = 2;

        /**
         * target is 0 for close, 1 for lltWechat, 2 for lltFriend, 3 for lltQQ, 4 for lltQQZoon
         * and 5 for lltSave. A caller must map exactly these numbers, so renumbering them changes
         * what each tap means.
         */
        void onChoose(int action, int target);
    }

    /**
     * 初始化控件
     * @param context
     */
    public ShareContentDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_content_share);

        dialog_msg_content = (TextView) findViewById(R.id.dialog_msg_content);
        ivDel = (ImageView) findViewById(R.id.ivDel);
        lltSave = (LinearLayout) findViewById(R.id.lltSave);
        tvSaveDes = (TextView) findViewById(R.id.tvSaveDes);
        lltWechat = (LinearLayout) findViewById(R.id.lltWechat);
        lltFriend = (LinearLayout) findViewById(R.id.lltFriend);
        lltQQ = (LinearLayout) findViewById(R.id.lltQQ);
        lltQQZoon = (LinearLayout) findViewById(R.id.lltQQZoon);

        // Six views feed onClick; a clickable view added to the layout needs both a listener here
        // and a case in onClick.
        ivDel.setOnClickListener(this);
        lltSave.setOnClickListener(this);
        lltWechat.setOnClickListener(this);
        lltFriend.setOnClickListener(this);
        lltQQ.setOnClickListener(this);
        lltQQZoon.setOnClickListener(this);
    }

    /**
     * 设置是否可取消
     * @param isCancelable
     * @return
     */
    public ShareContentDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置提示文字
     * @param msg
     * @return
     */
    public ShareContentDialog setMsg(String msg) {
        dialog_msg_content.setText(msg);
        return this;
    }




    public ShareContentDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置对话框按钮点击监听
     * @param mListener
     * @return
     */
    public ShareContentDialog setChooseListener(ChooseListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * Makes the save row visible and keeps its layout label.
     */
    public ShareContentDialog setVisibilitySave(){
        lltSave.setVisibility(View.VISIBLE);
        return this;
    }
    /**
     * Same as setVisibilitySave, but it also relabels the row as 保存图片.
     */
    public ShareContentDialog setVisibilitySave_(){
        lltSave.setVisibility(View.VISIBLE);
        tvSaveDes.setText("保存图片");
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each case dismisses before notifying, so the dialog closes whether or not a listener is
        // set.
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL,0);
                }
                break;
            case R.id.lltSave:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN,5);
                }
                break;
            case R.id.lltWechat:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN,1);
                }
                break;
            case R.id.lltFriend:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN,2);
                }
                break;
            case R.id.lltQQ:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN,3);
                }
                break;
            case R.id.lltQQZoon:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN,4);
                }
                break;

            default:
                break;
        }
    }
}
