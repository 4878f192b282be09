/*
 * Shows a share dialog with a close icon and five option rows, each of which dismisses the dialog
 * and then reports the choice to an optional ChooseListener. Each row maps to a fixed fun code
 * from 1 to 5, sent with WHICH_FUN, while the close icon sends WHICH_DEL with fun 0. setMsg fills
 * the message text, and every setter returns this so calls chain before show().
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callazo.jucat.R;

public class InviteShareDialog extends Dialog implements View.OnClickListener {
    TextView dialog_msg_content;
    ChooseListener mListener;
    ImageView ivDel;
    LinearLayout lltWechat, lltFriend, lltQQ, lltQQZoon,
            lltSave;

    public InviteShareDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_invite_share);
        dialog_msg_content = (TextView) findViewById(R.id.dialog_msg_content);
        ivDel = (ImageView) findViewById(R.id.ivDel);
        lltWechat = (LinearLayout) findViewById(R.id.lltWechat);
        lltFriend = (LinearLayout) findViewById(R.id.lltFriend);
        lltQQ = (LinearLayout) findViewById(R.id.lltQQ);
        lltQQZoon = (LinearLayout) findViewById(R.id.lltQQZoon);
        lltSave = (LinearLayout) findViewById(R.id.lltSave);

        // All six views share this dialog as their click listener, so onClick tells them apart by
        // view id alone.
        ivDel.setOnClickListener(this);
        lltWechat.setOnClickListener(this);
        lltFriend.setOnClickListener(this);
        lltQQ.setOnClickListener(this);
        lltQQZoon.setOnClickListener(this);
        lltSave.setOnClickListener(this);
    }

    public InviteShareDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public InviteShareDialog setMsg(String msg) {
        dialog_msg_content.setText(msg);
        return this;
    }

    public InviteShareDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public InviteShareDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The contract holds as follows: which is WHICH_DEL only for the close icon, where fun is 0,
     * and for WHICH_FUN the fun value follows the order of the option rows, 1 through 5.
     */
    public interface ChooseListener {
        public static final int WHICH_DEL = 1;
        public static final int WHICH_FUN = 2;

        /**
         * @param which WHICH_DEL 或 WHICH_FUN
         * @param fun  1 wechat  2 firendCircle 3 qq 4 qq空间 5 保存
         */
        public void onChoose(int which, int fun);
    }


    /**
     * Every handled branch dismisses first and calls the listener after, so the listener always
     * runs with the dialog already closed. A null listener only makes the click close the dialog.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL, 0);
                }
                break;
            // Row-to-code mapping, for example lltQQZoon sends (WHICH_FUN, 4) and lltSave sends
            // (WHICH_FUN, 5). Renumbering a row changes what every listener receives.
            case R.id.lltWechat:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN, 1);
                }
                break;
            case R.id.lltFriend:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN, 2);
                }
                break;
            case R.id.lltQQ:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN, 3);
                }
                break;
            case R.id.lltQQZoon:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN, 4);
                }
                break;
            case R.id.lltSave:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_FUN, 5);
                }
                break;
            default:
                break;
        }

    }


}
