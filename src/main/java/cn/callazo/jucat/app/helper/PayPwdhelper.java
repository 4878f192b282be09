/*
 * Shows the payment-password dialogs. setDialogType and setHttpErrorType store the Activity in
 * mActivity, then choose between a prompt dialog (popDialog) and a password entry dialog
 * (popDialogE). The prompt's confirm button sends the user to a task screen or to PayPassActivity,
 * depending on the flag it was opened with. The entry dialog passes the finished password to the
 * listener set through setOnTextChangeListener. That listener must be set before the user fills
 * the field, because popDialogE calls it without a null check.
 */
package cn.callazo.jucat.app.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.PayPassActivity;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.view.PwdEditText;

import java.util.ArrayList;
import java.util.List;

public class PayPwdhelper {

    /**
     * Receives the complete password from popDialogE. It is read only when the entry field reaches
     * its full length.
     */
    private OnClickListener onClickListener;
    /**
     * Used by popDialog and popDialogE. It is null until setDialogType, setHttpErrorType or
     * popDialog_ assigns it, so one of those must run before either dialog is shown.
     */
    public Activity mActivity;

    /**
     * Returns a fresh helper with no listener and no Activity. The Activity argument is not
     * stored; mActivity is set later, on each show call.
     */
    public static PayPwdhelper newInstance(Activity activity) {
        Bundle args = new Bundle();
        PayPwdhelper helper = new PayPwdhelper();
        return helper;
    }

    /**
     * Despite the name, this sets the callback that receives the full password typed into the
     * popDialogE field.
     */
    public void setOnTextChangeListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * @param position 0 弹出提示框  1 弹出支付密码输入框
     * @param flag     具体的提示类型
     */
    public void setDialogType(Activity activity, int position, int flag, String msg) {
        mActivity = activity;
        // Position 0 shows a prompt. Flags 1 to 3 each choose a title and message resource and
        // pass the flag on, so popDialog can pick the button label and where the button leads. Any
        // other flag, or any other position, shows nothing.
        if (position == 0) {
            //未提示状态码
            if (flag == 1) {
                popDialog(mActivity.getResources().getString(R.string.ds_detail_yebz),
                        flag, mActivity.getResources().getString(R.string.ds_detail_mbyebzkiz));
            } else if (flag == 2) {
                popDialog(mActivity.getResources().getString(R.string.ds_detail_qszjymm),
                        flag, mActivity.getResources().getString(R.string.ds_detail_qszjymm_des));
            } else if (flag == 3) {
                popDialog(mActivity.getResources().getString(R.string.ds_detail_zfsxgmm),
                        flag, mActivity.getResources().getString(R.string.ds_detail_zhxtbhqxgjc));
            }
        } else if (position == 1) {
            if (flag == 2) {
                // Flag 2 opens the entry dialog without a hint line. The "0" is never shown,
                // because popDialogE displays the hint only for flag 1.
                popDialogE(2, "0");
            }
            if (flag == 1) {
                // Flag 1 shows msg under the field. The string concatenation turns a null msg into
                // the text "null".
                popDialogE(1, "" + msg);
            }
        }
    }

    public void setHttpErrorType(Activity activity, ApiError errorObj) {
        mActivity = activity;

        // Error code "218" reopens the password entry with the server's message as the hint. Error
        // code "219" shows the same prompt as setDialogType(activity, 0, 3, msg).
        if (TextUtils.equals(errorObj.errorCode, "218")) {
            popDialogE(1, "" + errorObj.getErrorShowMsg());
        } else if (TextUtils.equals(errorObj.errorCode, "219")) {
            popDialog(mActivity.getResources().getString(R.string.ds_detail_zfsxgmm),
                    3, mActivity.getResources().getString(R.string.ds_detail_zhxtbhqxgjc));
        } else {
            // Any other error code falls back to a toast of the error's display message.
            ToastUtil.makeToast(errorObj.getErrorShowMsg());
        }
    }


    public void popDialog_(Activity activity, String title, int flag, String message) {
        mActivity = activity;
        // The list is handed to UtilsPopWindow, and the click handler takes the Dialog from index
        // 0 of that same list to dismiss it.
        List<Dialog> dialogs = new ArrayList<>();
        View dialog = UtilsPopWindow.showVIewPopUpWindow(activity, dialogs);
        TextView tvTitle = dialog.findViewById(R.id.dialog_view_tvTitle);
        TextView tvCont = dialog.findViewById(R.id.dialog_view_vip_tvCont);
        tvTitle.setText(title);
        // The title text is set but the view is hidden, so only the message and the button are
        // visible.
        tvTitle.setVisibility(View.GONE);
        tvCont.setText(message);
        TextView btnKw = dialog.findViewById(R.id.dialog_view_btnKnow);
        btnKw.setText(activity.getResources().getString(R.string.ds_detail_zqmb));
        btnKw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                // Dismisses the dialog first, then opens CatCoinActCenterActivity with type 0 and
                // isFirst true.
                activity.startActivity(new Intent(activity, CatCoinActCenterActivity.class)
                        .putExtra("type", 0)
                        .putExtra("isFirst", true)
                );
            }
        });
    }

    private void popDialog(String title, int flag, String message) {
        List<Dialog> dialogs = new ArrayList<>();
        View dialog = null;
        dialog = UtilsPopWindow.showDialogViewWindow(mActivity,
                title, message, dialogs);
        // Both buttons are looked up in the layout that showDialogViewWindow returns. The cancel
        // button only dismisses.
        Button btnSumbit = dialog.findViewById(R.id.dialog_btnSumbit);
        Button btnCancel = dialog.findViewById(R.id.dialog_btnCancel);
        btnSumbit.setText(mActivity.getResources().getString(R.string.title_dzf_jxzf));
        btnSumbit.setTextColor(mActivity.getResources().getColor(R.color.c_ffef1d33));
        // The label defaults to tv_sure here. Only flag 1 replaces it, so flags 2 and 3 both keep
        // tv_sure.
        btnSumbit.setText(mActivity.getResources().getString(R.string.tv_sure));
        if (flag == 1) {
            btnSumbit.setText(mActivity.getResources().getString(R.string.ds_detail_zmb));
        } else if (flag == 2) {
            btnSumbit.setText(mActivity.getResources().getString(R.string.tv_sure));
        }
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before routing. Flag 1 goes to ActionUtil.toJuCatTask,
                // flags 2 and 3 open PayPassActivity, and any other flag only closes the dialog.
                dialogs.get(0).dismiss();
                if (flag == 1) {
                    ActionUtil.toJuCatTask(mActivity);
                } else if (flag == 2) {
                    // The "type" extra carries the text of a string resource rather than a numeric
                    // code. Flag 2 uses pay_pass_szjymm and flag 3 uses pay_pass_xgjymm.
                    mActivity.startActivity(new Intent(mActivity, PayPassActivity.class)
                            .putExtra("type", mActivity.getResources().getString(R.string.pay_pass_szjymm))
                    );
                } else if (flag == 3) {
                    mActivity.startActivity(new Intent(mActivity, PayPassActivity.class)
                            .putExtra("type", mActivity.getResources().getString(R.string.pay_pass_xgjymm))
                    );
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
            }
        });

    }

    private void popDialogE(int flag, String hint) {
        List<Dialog> dialogs = new ArrayList<>();
        View dialog = null;
        // The title and message are passed empty; all content comes from the PwdEditText layout
        // looked up below.
        dialog = UtilsPopWindow.showDialogViewPWWindow(mActivity,
                "",
                "", dialogs);
        TextView tvForPwd = dialog.findViewById(R.id.dialog_ds_pwd_tvFopwd);
        ImageView tvClose = dialog.findViewById(R.id.d_ds_pwd_tvClose);
        PwdEditText edtPwd = dialog.findViewById(R.id.dialog_ds_pwd_edtPws);
        TextView tvSrcs = dialog.findViewById(R.id.dialog_ds_pwd_tvSrcs);
        // flag 1 shows hint under the entry field; any other flag hides it.
        if (flag == 1) {
            tvSrcs.setVisibility(View.VISIBLE);
            tvSrcs.setText(hint);
        } else {
            tvSrcs.setVisibility(View.GONE);
        }
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
            }
        });

        // The forgot-password link closes the entry dialog and opens PayPassActivity with the same
        // pay_pass_xgjymm type that popDialog uses for flag 3.
        tvForPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                mActivity.startActivity(new Intent(mActivity, PayPassActivity.class)
                        .putExtra("type", mActivity.getResources().getString(R.string.pay_pass_xgjymm)));
            }
        });
        edtPwd.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // The callback fires only once the text length equals the field's configured
                // length. For example, with a length of 6 it fires on the sixth character and not
                // before. The dialog is dismissed before the listener runs.
                if (s.length() == edtPwd.getTextLength()) {
                    dialogs.get(0).dismiss();
                    onClickListener.onTextChange(s);
                }
            }
        });
    }

    /**
     * Single callback that receives the complete password string from the entry dialog.
     */
    public interface OnClickListener {
        void onTextChange(String s);
    }
}
