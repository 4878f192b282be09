/*
 * Shows newbie tasks (UserTaskBean) in item_user_task_layout rows: icon, reward badge, title,
 * description and a state label. A row with receive above 0 gets the ywc label. Otherwise
 * isComplete picks the label, and the user flags IsLookFl, IsLookRw and IsLookYj, paired with the
 * score types seeBack, seeTask and seeLevel, can force the yqlq label and change the bean. Other
 * members show a real-name dialog, query the attestation status API, launch a fixed external app,
 * check whether that package is installed, and claim a newbie task. A successful claim posts
 * refresh events and shows a reward popup.
 */
package cn.callazo.jucat.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.RealNameAuthenticationActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.UserTaskBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.store.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskNewPersonAdapter extends BaseQuickAdapter<UserTaskBean, BaseViewHolder> {
    /**
     * Row index kept by setCheck; it starts at -1.
     */
    int position = -1;
    Activity mActivity;

    public TaskNewPersonAdapter(Activity activity) {
        super(R.layout.item_user_task_layout, null);
        mActivity = activity;
    }

    /**
     * Stores the index and redraws every row.
     */
    public void setCheck(int p) {
        position = p;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, UserTaskBean item) {
        ImageView item_imvHead = helper.getView(R.id.item_user_task_imvHead);
        TextView item_tvNUm = helper.getView(R.id.item_user_task_tvNUm);
        TextView item_tvTitle = helper.getView(R.id.item_user_task_tvTitle);
        TextView item_tvDes = helper.getView(R.id.item_user_task_tvDes);
        TextView item_tvState = helper.getView(R.id.item_user_task_tvState);
        helper.addOnClickListener(R.id.item_user_task_tvState);//添加事件
        // A null bean leaves the recycled row's views unchanged, because they are looked up before
        // this check.
        if (item == null) {
            return;
        }
        UserManager.getInstance().loadHeadImage(mActivity, item_imvHead, item.getImg());
        // Both reward parts go into one badge after a plus sign.
        item_tvNUm.setText("+" + (item.getScore() + item.getScore_t()));
        item_tvTitle.setText(item.getTitle());
        item_tvDes.setText(item.getDescribe());
        // A receive value above 0 takes priority and skips the flag overrides below.
        if (item.getReceive() > 0) {
            item_tvState.setText(mActivity.getString(R.string.coin_center_my_coin_ywc));
            item_tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_yw);
        } else {
            // When nothing has been received yet, isComplete chooses between the yqlq and qwc
            // labels; both use the same background.
            if (item.isComplete()) {
                item_tvState.setText(mActivity.getString(R.string.coin_center_my_coin_yqlq));
                item_tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_w);
            } else {
                item_tvState.setText(mActivity.getString(R.string.coin_center_my_coin_qwc));
                item_tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_w);
            }
            // Without a logged-in user the flag overrides are skipped, and the label chosen by
            // isComplete stays.
            if (App.get().getUser_2() == null) return;
            // When IsLookFl is 1 and score_type is "seeBack", the row shows the yqlq label, and
            // complete=true and receive=0 are written back into the bean. Later binds and other
            // readers of the bean then see it as complete.
            if (App.get().getUser_2().getIsLookFl() == 1 && TextUtils.equals(item.getScore_type(), "seeBack")) {
                item_tvState.setText(mActivity.getString(R.string.coin_center_my_coin_yqlq));
                item_tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_w);
                item.setComplete(true);
                item.setReceive(0);
            }
            // Same override for the IsLookRw flag with score_type "seeTask".
            if (App.get().getUser_2().getIsLookRw() == 1 && TextUtils.equals(item.getScore_type(), "seeTask")) {
                item_tvState.setText(mActivity.getString(R.string.coin_center_my_coin_yqlq));
                item_tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_w);
                item.setComplete(true);
                item.setReceive(0);
            }

            // Same override for the IsLookYj flag with score_type "seeLevel".
            if (App.get().getUser_2().getIsLookYj() == 1 && TextUtils.equals(item.getScore_type(), "seeLevel")) {
                item_tvState.setText(mActivity.getString(R.string.coin_center_my_coin_yqlq));
                item_tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_w);
                item.setComplete(true);
                item.setReceive(0);
            }
        }

    }


    /**
     * Shows a two-button dialog only when right is 1; any other value does nothing. Submit
     * dismisses the dialog and opens RealNameAuthenticationActivity; cancel only dismisses it.
     */
    public void getAttestationPayStatus(int right) {
        if (right == 1) {
            // Both buttons dismiss dialogList.get(0), so showDialogViewWindow must put the dialog
            // it shows into this list before either button is tapped.
            final List<Dialog> dialogList = new ArrayList<>();

            View view = UtilsPopWindow.showDialogViewWindow(mActivity, "", mActivity.getResources().getString(R.string.title_smrz_wsmrz_des), dialogList);
            Button btnSubmit = (Button) view.findViewById(R.id.dialog_btnSumbit);
            Button btnCancel = (Button) view.findViewById(R.id.dialog_btnCancel);
            btnCancel.setText(mActivity.getResources().getString(R.string.title_smrz_qx));
            btnSubmit.setText(mActivity.getResources().getString(R.string.title_smrz_qrz));
            btnSubmit.setTextColor(mActivity.getResources().getColor(R.color.c_ffef1d33));
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogList.get(0).dismiss();
                    mActivity.startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogList.get(0).dismiss();
                }
            });
        }
    }

    /**
     * Queries the attestation pay status for the current user. Success opens the real-name screen;
     * an error shows the message and the real-name popup. getUser_2() is dereferenced without a
     * check, so a user must be logged in.
     */
    public void getAttestationPayStatus_() {
        Api.api().getAttestationPayStatus(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                //实名认证
                mActivity.startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Joining with "" turns a null errorMsg into the text "null" instead of throwing.
                ToastUtil.makeToast(error.errorMsg + "");
                final List<Dialog> dialogList = new ArrayList<>();
                UtilsPopWindow.showSmrzPopUpWindow(mActivity, dialogList);
            }


            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Starts the launcher activity of a fixed package in a new task. startActivity throws
     * ActivityNotFoundException if that package is not installed, which isWeixinAvilible can check
     * first.
     */
    private void openWx() {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        mActivity.startActivity(intent);
    }

    /**
     * Scans the installed packages one by one for an exact package-name match. It returns false
     * when the list is null or has no match.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Sends the item's url with the current uid to claim a newbie task. Errors are not reported,
     * and a logged-in user is required.
     */
    private void get_user_new_task(final UserTaskBean item) {
        Api.api().get_user_new_task(App.get().getUser_2().getUid(), item.getUrl(), new SimpleRequestListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String response) {
                // Both refresh events are posted before the popup, so listeners update even if the
                // popup fails to show.
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RUSE_GEREN);
                final List<Dialog> dialogList = new ArrayList<>();
                //成功
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                View v = UtilsPopWindow.showUserTaskPopUpWindow(mActivity, dialogList);
                TextView tvDes = (TextView) v.findViewById(R.id.tvDes);
                TextView tvNum = (TextView) v.findViewById(R.id.tvNum);
                tvDes.setText(mActivity.getString(R.string.coin_center_my_coin_rwwc));
                // The popup shows the same two reward parts that the row's badge adds together.
                tvNum.setText("" + (item.getScore() + item.getScore_t()));
            }

            @Override
            public void onError(ApiError error) {

            }
        });

    }


}
