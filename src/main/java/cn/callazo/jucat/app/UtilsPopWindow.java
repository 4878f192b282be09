package cn.callazo.jucat.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.RealNameAuthenticationActivity;

import java.util.List;

/**
 * The app's small popups. Each show method shows a Dialog (or PopupWindow) and puts it at index 0
 * of the caller's list, so the caller can dismiss it; buttons the caller does not wire dismiss it.
 */
public class UtilsPopWindow {

    private static View show(Activity activity, int layoutId, List list) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        Dialog dialog = new Dialog(activity, R.style.mDialog);
        dialog.setContentView(view);
        list.add(0, dialog);
        dialog.show();
        return view;
    }

    private static void dismissOn(View view, int id, Dialog dialog) {
        view.findViewById(id).setOnClickListener(v -> dialog.dismiss());
    }

    private static View confirm(Activity activity, String title, CharSequence msg, List list) {
        View view = show(activity, R.layout.pop_dialog, list);
        TextView tvTitle = view.findViewById(R.id.dialog_tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.pop_dialog_tvMsg)).setText(msg);
        dismissOn(view, R.id.dialog_btnCancel, (Dialog) list.get(0));
        dismissOn(view, R.id.dialog_btnSumbit, (Dialog) list.get(0));
        return view;
    }

    /** Confirm/cancel question; returns the confirm button. "\n" written out in msg breaks the line. */
    public static View showDialogWindow(Activity activity, String msg, List<Dialog> list) {
        return confirm(activity, "", msg.replace("\\n", "\n"), list).findViewById(R.id.dialog_btnSumbit);
    }

    /** A message with a single confirm button, which is returned. */
    public static View showDialogWindow_(Activity activity, String msg, List<Dialog> list) {
        View view = confirm(activity, "", msg, list);
        view.findViewById(R.id.dialog_btnCancel).setVisibility(View.GONE);
        return view.findViewById(R.id.dialog_btnSumbit);
    }

    /** Title (hidden when empty) and an HTML message; returns the content view with both buttons. */
    public static View showDialogViewWindow(Activity activity, String title, String msg, List list) {
        return confirm(activity, title, Html.fromHtml(msg), list);
    }

    /** Asks for real-name verification; its button opens the verification screen. */
    public static View showSmrzPopUpWindow(Activity activity, List<Dialog> list) {
        View view = showDialogViewWindow(activity, "", activity.getString(R.string.title_smrz_wsmrz_des), list);
        TextView btn = view.findViewById(R.id.dialog_btnSumbit);
        btn.setText(R.string.title_smrz_qrz);
        btn.setOnClickListener(v -> {
            list.get(0).dismiss();
            activity.startActivity(new Intent(activity, RealNameAuthenticationActivity.class));
        });
        return view;
    }

    /** Title, text and a "know" button, all filled in by the caller. */
    public static View showVIewPopUpWindow(Activity activity, List<Dialog> list) {
        View view = show(activity, R.layout.pop_view, list);
        dismissOn(view, R.id.dialog_view_btnKnow, list.get(0));
        return view;
    }

    /** As showVIewPopUpWindow, closed only through its button or back. */
    public static View showVIewPopUpWindow_(Activity activity, List<Dialog> list) {
        View view = showVIewPopUpWindow(activity, list);
        list.get(0).setCanceledOnTouchOutside(false);
        return view;
    }

    /** Notice at the end of an activity period. */
    public static View showVIewHyPopUpWindow(Activity activity, List<Dialog> list) {
        return showVIewPopUpWindow(activity, list);
    }

    /** The mall's service promise. */
    public static View showFwDialogWindow(Activity activity, String msg, List<Dialog> list) {
        View view = showVIewPopUpWindow(activity, list);
        ((TextView) view.findViewById(R.id.dialog_view_tvTitle)).setText("服务说明");
        ((TextView) view.findViewById(R.id.dialog_view_vip_tvCont)).setText(TextUtils.isEmpty(msg)
                ? "平台自营商品，正品保障；收货后如有问题，可在订单中申请退款/售后。" : msg);
        return view;
    }

    /** A game that has not opened yet, with its opening time. */
    public static View showGameNcPopUpWindow(Activity activity, String playTime, List<Dialog> list) {
        View view = showVIewPopUpWindow(activity, list);
        ((TextView) view.findViewById(R.id.dialog_view_tvTitle)).setText("游戏未开始");
        ((TextView) view.findViewById(R.id.dialog_view_vip_tvCont)).setText("开放时间：" + playTime);
        return view;
    }

    /** A game that is still being prepared. */
    public static View showGameJqqdPopUpWindow(Activity activity, List<Dialog> list) {
        View view = showVIewPopUpWindow(activity, list);
        ((TextView) view.findViewById(R.id.dialog_view_tvTitle)).setText(R.string.feature_gradview_cz);
        ((TextView) view.findViewById(R.id.dialog_view_vip_tvCont)).setText(R.string.feature_gradview_cz_des);
        return view;
    }

    /** Reward for a finished task: tvDes and tvNum are filled in by the caller. */
    public static View showUserTaskPopUpWindow(Activity activity, List<Dialog> list) {
        View view = show(activity, R.layout.pop_reward, list);
        dismissOn(view, R.id.pop_reward_tvOk, list.get(0));
        return view;
    }

    /** Full image from the server with a close button. */
    public static View showIndexPopUpWindow(Activity activity, List list) {
        View view = show(activity, R.layout.pop_image, list);
        dismissOn(view, R.id.dialog_imvClose, (Dialog) list.get(0));
        return view;
    }

    /** Upgrade image; touching outside does not close it. */
    public static View showTopVipPopUpWindow(Activity activity, List<Dialog> list) {
        View view = showIndexPopUpWindow(activity, list);
        list.get(0).setCanceledOnTouchOutside(false);
        return view;
    }

    public static View showUpdatePopUpWindow(Activity activity, List<Dialog> list) {
        View view = show(activity, R.layout.dialog_update, list);
        dismissOn(view, R.id.d_update_tvCancel, list.get(0));
        return view;
    }

    /** Asks for a shop authorization; the caller sets the texts and wires the button. */
    public static View showPddAtuhPopUpWindow(Activity activity, List<Dialog> list) {
        return show(activity, R.layout.pop_auth, list);
    }

    /** Payment password entry. */
    public static View showDialogViewPWWindow(Activity activity, String title, String msg, List<Dialog> list) {
        View view = show(activity, R.layout.pop_pay_pwd, list);
        list.get(0).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dismissOn(view, R.id.d_ds_pwd_tvClose, list.get(0));
        return view;
    }

    /** Goods received or not, for a refund request. */
    public static View showHwStateDialogViewWindow(Activity activity, String title, String msg, List<Dialog> list) {
        View view = show(activity, R.layout.pop_goods_state, list);
        dismissOn(view, R.id.dialog_state_hw_tvClose, list.get(0));
        return view;
    }

    /** Refund reason, for a refund request. */
    public static View showTkStateDialogViewWindow(Activity activity, String title, String msg, List<Dialog> list) {
        View view = show(activity, R.layout.pop_refund_reason, list);
        dismissOn(view, R.id.dialog_state_tvClose, list.get(0));
        return view;
    }

    /** Ways to earn coins; the caller wires each row. */
    public static View showRankmakePopUpWindow(Activity activity, List<Dialog> list) {
        return show(activity, R.layout.pop_rank_make, list);
    }

    /** The user's ranking card with save and share entries. */
    public static View showRankPbjtPopUpWindow(Activity activity, List<Dialog> list) {
        return show(activity, R.layout.pop_rank_podium, list);
    }

    /** Real-name verification needed before playing. */
    public static View showGameSmrzPopUpWindow(Activity activity, List<Dialog> list) {
        return show(activity, R.layout.pop_game_smrz, list);
    }

    /** No entrance tickets left. */
    public static RelativeLayout showGameYhqPopUpWindow(Activity activity, List<Dialog> list) {
        return (RelativeLayout) show(activity, R.layout.pop_game_ticket, list);
    }

    /** Drop-down list under anchor; returns its RecyclerView for the caller to fill. */
    public static View showPopupWindow(View anchor, boolean isArrow, Activity activity, List<PopupWindow> list) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setBackgroundColor(activity.getResources().getColor(R.color.white));
        PopupWindow popupWindow = new PopupWindow(rv, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        list.add(0, popupWindow);
        popupWindow.showAsDropDown(anchor);
        return rv;
    }

    /** Shows the image at path enlarged; a tap closes it. */
    public static void imgMax(Context context, String path) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        Glide.with(context).load(path).into((ImageView) view.findViewById(R.id.large_image));
        dialog.setView(view);
        dialog.show();
        view.setOnClickListener(v -> dialog.cancel());
    }
}
