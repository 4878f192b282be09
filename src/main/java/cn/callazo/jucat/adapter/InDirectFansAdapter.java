/*
 * Lists indirect fans as rows showing avatar, name, optional mobile number and registration time.
 * Tapping a row asks the JuCat service for that user's profit details with type 2. If data comes
 * back, the row's own fields are copied into the result, which is then shown in a centred,
 * full-width FansPersonDialog. A response with no data, or a failed request, shows a toast
 * instead. The adapter keeps the caller's list by reference and reads its size on every call.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.dialog.FansPersonDialog;
import cn.callazo.jucat.entities.DirectFans;
import cn.callazo.jucat.entities.FansPersonBean;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InDirectFansAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DirectFans> directFansList;

    public InDirectFansAdapter(Context context, List<DirectFans> directFansList) {
        this.context = context;
        this.directFansList = directFansList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_indirect_fans, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        final DirectFans task = directFansList.get(position);
        String url = "";
        if(!TextUtils.isEmpty(task.getAvatar())){
            if(task.getAvatar().startsWith("http")) url = task.getAvatar();
            else url = "http://"+task.getAvatar();
        }

        UserManager.getInstance().loadHeadImage(context, taskHolder.ivUserImg, url.trim());
        taskHolder.tvwUserName.setText(task.getUsername());
        // The mobile number is wrapped in parentheses, and setText runs only when the mobile is
        // non-empty.
        if(!TextUtils.isEmpty(task.getMobile()))
            taskHolder.tvwUserPhone.setText("(" + task.getMobile() + ")");
        // reg_time is in seconds, and multiplying by 1000L keeps the arithmetic in long. With int
        // arithmetic, any value above about 2,147,483 seconds would overflow once multiplied by
        // 1000.
        taskHolder.tvwUserTime.setText("注册日期：" + AppUtil.formatDateToString(task.getReg_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        // The listener captures the fan from this bind and is set again on every bind, so a
        // recycled row requests data for the fan it now shows.
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(task, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return directFansList.size();
    }

    /**
     * The map only carries uid and type as strings and is read straight back for the call. The
     * request is enqueued asynchronously, and on Android Retrofit runs the callbacks on the main
     * thread, which lets onResponse show the dialog.
     */
    private void getData(final DirectFans task, final int type){
        final Map<String, String> map = new HashMap<>();
        map.put("uid", "" + task.getId());
        map.put("type", "" + type);

        App.get().getJuCatService().get_user_profit(map.get("uid"), map.get("type")).enqueue(new Callback<BaseEntity<FansPersonBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<FansPersonBean>> call, Response<BaseEntity<FansPersonBean>> response) {
                // Retrofit gives a null body for non-2xx responses, and in that case the callback
                // shows neither a dialog nor a toast.
                BaseEntity<FansPersonBean> res = response.body();

                if(res != null){
                    FansPersonBean fansEntity = res.data;
                    if(fansEntity != null){
                        // The avatar, name, registration time and predicted money in the dialog
                        // are taken from the list row, not from the server reply.
                        fansEntity.setAvatar(task.getAvatar());
                        fansEntity.setReg_time(task.getReg_time());
                        fansEntity.setUsername(task.getUsername());
                        fansEntity.setPredict_money(task.getPredict_money());
                        fansEntity.setReg_time(task.getReg_time());
                        FansPersonDialog fansPersonDialog = new FansPersonDialog(context, 2);
                        fansPersonDialog.setUI(fansEntity);
                        // Before showing, the window is centred, its decor padding is removed and
                        // its width is set to MATCH_PARENT, so the dialog spans the screen width
                        // and its height wraps its content.
                        Window dialogWindow = fansPersonDialog.getWindow();
                        dialogWindow.setGravity(Gravity.CENTER);
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialogWindow.setAttributes(lp);
                        fansPersonDialog.setIsCancelable(false).show();
                    }else{
                        // The service answered, but without data.
                        App.toast(context, context.getString(R.string.intenet_recived_des_sjhuyc));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<FansPersonBean>> call, Throwable t) {
                // The request itself failed, for example because there was no network or the call
                // threw.
                App.toast(context, context.getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view in the constructor, so
     * they are ready before the first onBindViewHolder.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserImg)
        ImageView ivUserImg;
        @BindView(R.id.tvwUserName)
        TextView tvwUserName;
        @BindView(R.id.tvwUserPhone)
        TextView tvwUserPhone;
        @BindView(R.id.tvwUserTime)
        TextView tvwUserTime;

        public TaskHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
