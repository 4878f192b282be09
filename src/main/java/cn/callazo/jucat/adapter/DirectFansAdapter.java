/*
 * Lists direct fans in a RecyclerView and handles two server actions per row. Binding fills name,
 * avatar, expected earnings and registration time, then picks the upgrade button text and which
 * sections show from the fan's type and the adapter-wide typeZ. Tapping the upgrade button sends
 * an upgrade reminder for that fan with the current user's session values; tapping the row fetches
 * the fan's profit data, merges in the row's own fields and shows it in a dialog. Both requests
 * run asynchronously and report results with toasts.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.dialog.FansPersonDialog;
import cn.callazo.jucat.entities.DirectFans;
import cn.callazo.jucat.entities.FansPersonBean;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectFansAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DirectFans> directFans;
    /**
     * Screen mode fixed at construction; when it is 12, rows of types 1 and 2 hide the upgrade
     * button and its description.
     */
    int typeZ;

    public DirectFansAdapter(Context context, List<DirectFans> directFans, int typeZ) {
        this.context = context;
        this.directFans = directFans;
        this.typeZ = typeZ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_direct_fans, viewGroup, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        final DirectFans task = directFans.get(position);
        String avatar = task.getAvatar();
        // Avatar loading is handed to UserManager together with this adapter's context.
        UserManager.getInstance().loadHeadImage(context, taskHolder.ivUserImg, avatar);
        taskHolder.tvwUserName.setText(task.getUsername());
        taskHolder.tvwService.setText("￥" + task.getPredict_money());
        taskHolder.tvwUpgradeDesc.setText("喊ta升级可赚￥10");
        // reg_time is multiplied by 1000 as a long, so it is read as seconds; for example, 60
        // becomes 60000 ms before formatting. The long literal keeps large values from overflowing
        // int.
        taskHolder.tvwUserTime.setText("注册日期：" + AppUtil.formatDateToString(task.getReg_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // Type 1 asks for a VIP upgrade and shows the description, type 2 asks for a partner
        // upgrade without it, and type 3 hides both the button and service sections.
        if (task.getType() == 1) {
            taskHolder.lltBtn.setVisibility(View.VISIBLE);
            taskHolder.lltService.setVisibility(View.VISIBLE);
            taskHolder.tvwUpgrade.setText("喊TA升级VIP");
            taskHolder.tvwUpgradeDesc.setVisibility(View.VISIBLE);
            // typeZ 12 overrides the visibility just set for type 1, hiding both upgrade views.
            if (typeZ == 12) {
                taskHolder.tvwUpgrade.setVisibility(View.GONE);
                taskHolder.tvwUpgradeDesc.setVisibility(View.GONE);
            } else {
                taskHolder.tvwUpgrade.setVisibility(View.VISIBLE);
                taskHolder.tvwUpgradeDesc.setVisibility(View.VISIBLE);
            }
        } else if (task.getType() == 2) {
            taskHolder.lltBtn.setVisibility(View.VISIBLE);
            taskHolder.lltService.setVisibility(View.VISIBLE);
            taskHolder.tvwUpgrade.setText("喊TA升级合伙人");
            taskHolder.tvwUpgradeDesc.setVisibility(View.GONE);
            if (typeZ == 12) {
                taskHolder.tvwUpgrade.setVisibility(View.GONE);
                taskHolder.tvwUpgradeDesc.setVisibility(View.GONE);
            } else {
                taskHolder.tvwUpgrade.setVisibility(View.VISIBLE);
            }
        } else if (task.getType() == 3) {
            taskHolder.lltBtn.setVisibility(View.GONE);
            taskHolder.lltService.setVisibility(View.GONE);
        }

        // The fan is stored as the button's tag so the click handler reads the item this row is
        // bound to now, not one captured earlier.
        taskHolder.tvwUpgrade.setTag(task);
        taskHolder.tvwUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DirectFans tag = (DirectFans) v.getTag();
                // Sends the reminder for the tagged fan's id, which becomes push_uid in the
                // request.
                notifyUpgrade(tag.getId());
            }
        });

        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is the only value this adapter passes to getData.
                getData(task, 1);
            }
        });

    }

    /**
     * Posts an upgrade reminder from the current user to the fan with id pushUid. The uid, token
     * and login time come from the App's stored user, which must be present when the button is
     * tapped.
     */
    private void notifyUpgrade(int pushUid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        params.put("push_uid", pushUid + "");
        params.put("type", "upgrade");
        Call<BaseResponse> user_get_request_insert_msg = App.get().getJuCatService().user_get_request_insert_msg(params);

        // The call is enqueued, so the result arrives in the callbacks below and this method
        // returns at once.
        user_get_request_insert_msg.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        App.toast(context, "已提醒TA升级");
                    } else {
                        // A non-success code shows the server's taskMsg when it is non-empty, and
                        // otherwise a generic failure text.
                        App.toast(context, !TextUtils.isEmpty(body.taskMsg) ? body.taskMsg : "提醒TA升级失败");
                    }
                } else {
                    App.toast(context, "提醒TA升级失败");
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or parsing failures are logged and then shown with the same generic
                // failure text.
                LogUtils.e(t.getMessage());
                App.toast(context, "提醒TA升级失败");

            }
        });

    }


    /**
     * Fetches profit data for the given fan and shows it in a FansPersonDialog when it arrives.
     * Only the fan's id and the type are sent.
     */
    private void getData(final DirectFans task, int type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", task.getId() + "");
        params.put("type", type + "");

        // The two values are read back from the map as strings and passed as separate arguments to
        // get_user_profit.
        Call<BaseEntity<FansPersonBean>> fansPersonCall = App.get().getJuCatService().get_user_profit(params.get("uid"), params.get("type"));
        fansPersonCall.enqueue(new Callback<BaseEntity<FansPersonBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<FansPersonBean>> call, Response<BaseEntity<FansPersonBean>> response) {
                BaseEntity<FansPersonBean> body = response.body();
                // A null body produces no toast or dialog.
                if (body != null) {
                    FansPersonBean data = body.data;
                    if (data != null) {
                        // Avatar, registration time, name and expected earnings are copied from
                        // the list row into the fetched data before the dialog shows it.
                        data.setAvatar(task.getAvatar());
                        data.setReg_time(task.getReg_time());
                        data.setUsername(task.getUsername());
                        data.setPredict_money(task.getPredict_money());

                        FansPersonDialog fansPersonDialog = new FansPersonDialog(context, 1);
                        fansPersonDialog.setUI(data);
                        // The dialog window is centered with no decor padding and made full width
                        // with height fitted to content; these attributes are set before show.
                        Window window = fansPersonDialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(lp);
                        // The dialog is made non-cancelable before it is shown.
                        fansPersonDialog.setIsCancelable(false).show();
                    } else {
                        App.toast(context, context.getString(R.string.intenet_recived_des_sjhuyc));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<FansPersonBean>> call, Throwable t) {
                // A failed request shows a string resource message instead of the dialog.
                App.toast(context, context.getString(R.string.intenet_recived_des_sjhusb));

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count reads the list passed to the constructor, which must not be null.
        return directFans.size();
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserImg)
        ImageView ivUserImg;
        @BindView(R.id.tvwUserName)
        TextView tvwUserName;
        @BindView(R.id.lltService)
        LinearLayout lltService;
        @BindView(R.id.tvwService)
        TextView tvwService;
        @BindView(R.id.tvwUserTime)
        TextView tvwUserTime;
        @BindView(R.id.lltBtn)
        LinearLayout lltBtn;
        @BindView(R.id.tvwUpgrade)
        TextView tvwUpgrade;
        @BindView(R.id.tvwUpgradeDesc)
        TextView tvwUpgradeDesc;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
