/*
 * Binds each FansBean to an item_direct_fans row: avatar, name, predicted money, registration date
 * and the invite, money, activity and contribution figures. The entry's getType() value picks
 * which of the button, service, upgrade and team views are visible. Tapping the upgrade label
 * either copies the shown user name (type 4) or posts an upgrade reminder through notifyUpgrade.
 * Tapping the top section calls getData, which fetches profit details for that member and shows
 * them in a FansPersonDialog. A SparseArray of CountDownTimer objects can be cancelled in one pass
 * with cancelAllTimers.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.dialog.FansPersonDialog;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.entities.FansBean;
import cn.callazo.jucat.entities.FansPersonBean;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    private Context context;
    private List<FansBean> directFans;
    /**
     * Package-visible mode flag read during binding; when it equals 12, type-1 rows hide both the
     * upgrade label and its hint.
     */
    int typeZ;

    CountDownTimer countDownTimer = null;
    /**
     * Timers keyed by int; cancelAllTimers walks this map.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public FansAdapter(Context context) {
        super(R.layout.item_direct_fans);
        this.context = context;
    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        // SparseArray keys are not contiguous, so each entry is reached through keyAt(i) rather
        // than get(i). Timers are cancelled but left in the map, so its size does not change.
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = countDownMap
                    .get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean task) {
        ImageView ivUserImg = holder.getView(R.id.ivUserImg);
        TextView tvwUserName = holder.getView(R.id.tvwUserName);
        LinearLayout lltService = holder.getView(R.id.lltService);
        TextView tvwService = holder.getView(R.id.tvwService);
        TextView tvwUserTime = holder.getView(R.id.tvwUserTime);
        LinearLayout lltBtn = holder.getView(R.id.lltBtn);
        TextView tvwUpgrade = holder.getView(R.id.tvwUpgrade);
        TextView tvwUpgradeDesc = holder.getView(R.id.tvwUpgradeDesc);
        LinearLayout lltTop = holder.getView(R.id.item_fans_layoutTop);
        LinearLayout lltTeam = holder.getView(R.id.item_fans_layoutTeam);

        TextView tvwYqrs = holder.getView(R.id.item_fans_tvYqrs);
        TextView tvwGxsy = holder.getView(R.id.item_fans_tvGxsy);
        TextView tvwHyz = holder.getView(R.id.item_fans_tvHyz);
        TextView tvwGxz = holder.getView(R.id.item_fans_tvGxz);

        // The views are fetched before this check, so a null item returns early and the recycled
        // row keeps whatever the previous binding put in it.
        if (task == null) {
            return;
        }
        String avatar = task.getAvatar();
        UserManager.getInstance().loadHeadImage(context, ivUserImg, avatar);
        tvwUserName.setText(task.getUsername());
        tvwService.setText("￥" + task.getPredict_money());

        tvwUpgradeDesc.setText("喊ta升级可赚￥10");
        // reg_time is in seconds and is scaled to milliseconds; the 1000L literal makes the
        // product a long, since 1600000000 * 1000 would overflow an int.
        tvwUserTime.setText(String.format(mContext.getString(R.string.my_team_qzfs_zcrq), AppUtil.formatDateToString(task.getReg_time() * 1000L, "yyyy-MM-dd")));

        // The empty-string prefix turns the count into a String before it reaches setText.
        tvwYqrs.setText("" + task.getRec_num());
        tvwGxsy.setText(task.getPredict_money());
        tvwHyz.setText(task.getActive());
        tvwGxz.setText(task.getContribution());

        // Holders are recycled and type 4 hides the team block and right arrow, so both are made
        // visible again before the type branches run; without this a reused type-4 row would stay
        // hidden for other types.
        lltTeam.setVisibility(View.VISIBLE);
        holder.setVisible(R.id.item_imv_right,true);
        // Only types 1 to 4 are handled. Type 3 changes just lltBtn and lltService, so the upgrade
        // label keeps the text and visibility it had before; any other value changes none of these
        // four views.
        if (task.getType() == 1) {
            lltBtn.setVisibility(View.GONE);
            lltService.setVisibility(View.GONE);
            tvwUpgrade.setText("喊TA升级VIP");
            tvwUpgradeDesc.setVisibility(View.VISIBLE);
            // Inside type 1, typeZ == 12 hides both the label and the hint, and any other value
            // shows them.
            if (typeZ== 12) {
                tvwUpgrade.setVisibility(View.GONE);
                tvwUpgradeDesc.setVisibility(View.GONE);
            } else {
                tvwUpgrade.setVisibility(View.VISIBLE);
                tvwUpgradeDesc.setVisibility(View.VISIBLE);
            }
        }
        else if (task.getType() == 2) {
            lltBtn.setVisibility(View.GONE);
            lltService.setVisibility(View.GONE);
            tvwUpgrade.setText("喊TA升级合伙人");
            tvwUpgrade.setVisibility(View.VISIBLE);
            tvwUpgradeDesc.setVisibility(View.GONE);
        }
        else if (task.getType() == 3) {
            lltBtn.setVisibility(View.GONE);
            lltService.setVisibility(View.GONE);
        }
        else if (task.getType() == 4) {
            lltBtn.setVisibility(View.VISIBLE);
            lltService.setVisibility(View.GONE);
            tvwUpgrade.setText(mContext.getString(R.string.my_team_qzfs_qjh));
            tvwUpgrade.setVisibility(View.GONE);
            tvwUpgradeDesc.setVisibility(View.GONE);
            holder.setVisible(R.id.item_imv_right,false);
            lltTeam.setVisibility(View.GONE);
        }

        tvwUpgrade.setTag(task);
        // A new listener is attached on every bind and captures this row's task and name view, so
        // a recycled holder always acts on the item it shows now.
        tvwUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 4 copies the user name instead of sending an upgrade reminder
                if (task.getType() == 4) {
                    // An empty name shows a toast message instead of copying.
                    if (TextUtils.isEmpty(tvwUserName.getText())) {
                        App.toast(context, mContext.getString(R.string.my_team_qzfs_yhmwk));
                    } else
                        TxtUtil.copy(mContext, tvwUserName.getText().toString());
                } else
                    notifyUpgrade(task.getId());
            }
        });
        // The top section passes getAgent_type(), not getType(), as the type for the profit
        // request.
        lltTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(task, task.getAgent_type());
            }
        });
    }

    /**
     * Requests a member's profit data and shows it in a dialog. The request is made only for type
     * values other than 3. A successful body with data opens a centred, full-width, non-cancelable
     * dialog. Null data shows a toast, a null body shows nothing, and a network failure shows a
     * different toast.
     */
    private void getData(FansBean task, int type) {
        if (type == 3) {
            return;
        }
        // The map only turns uid and type into strings; they are read back and passed as two
        // separate arguments.
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("uid", task.getId() + "");
        parmas.put("type", type + "");
        App.get().getJuCatService()
                .get_user_profit(parmas.get("uid"), parmas.get("type"))
                .enqueue(new Callback<BaseEntity<FansPersonBean>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<FansPersonBean>> call, Response<BaseEntity<FansPersonBean>> response) {
                        BaseEntity<FansPersonBean> body = response.body();
                        // Retrofit returns a null body for non-2xx responses, so such a response
                        // ends here without any message.
                        if (body != null) {
                            FansPersonBean data = body.data;
                            if (data != null) {
                                // Fields from the list item replace those in the fetched bean, so
                                // the dialog shows the same avatar, name, date and money as the
                                // row.
                                data.setAvatar(task.getAvatar());
                                data.setReg_time(task.getReg_time());
                                data.setUsername(task.getUsername());

                                data.setPredict_money(task.getPredict_money());
                                data.setReg_time(task.getReg_time());

                                FansPersonDialog contactsDlg = new FansPersonDialog(context, type);
                                contactsDlg.setUI(data);
                                Window window = contactsDlg.getWindow();
                                window.setGravity(Gravity.CENTER);
                                // Removing the decor view padding lets the MATCH_PARENT width
                                // below span the full window width.
                                window.getDecorView().setPadding(0, 0, 0, 0);
                                //获取window属性
                                WindowManager.LayoutParams layoutParams = window.getAttributes();
                                //设置window宽度
                                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                //设置window高度
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                window.setAttributes(layoutParams);
                                contactsDlg.setIsCancelable(false).show();
                            } else {
                                App.toast(mContext, mContext.getString(R.string.intenet_recived_des_sjhuyc));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<FansPersonBean>> call, Throwable t) {
                        App.toast(mContext, mContext.getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }

    /**
     * Posts an "upgrade" message aimed at push_uid, signed with the current user's uid, token and
     * login time. getUser_2() is dereferenced directly, so a logged-in user must be present or
     * this call throws.
     */
    private void notifyUpgrade(int push_uid) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("uid", App.get().getUser_2().getUid() + "");
        parmas.put("token", App.get().getUser_2().getToken());
        parmas.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        parmas.put("push_uid", push_uid + "");
        parmas.put("type", "upgrade");
        App.get().getJuCatService()
                .user_get_request_insert_msg(parmas)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse body = response.body();
                        if (body != null) {
                            // Success shows a confirmation toast. Otherwise the server's taskMsg
                            // is shown when it is non-empty, and the generic failure text when it
                            // is not.
                            if (body.code == Contant.SUCCESS) {
                                App.toast(context, "已提醒TA升级");
                            } else {
                                App.toast(context, !TextUtils.isEmpty(body.taskMsg) ? body.taskMsg : "提醒TA升级失败");
                            }
                        } else {
                            App.toast(context, "提醒TA升级失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Network failures are logged and then reported with the same generic
                        // failure text.
                        LogUtils.e(t.getMessage());
                        App.toast(context, "提醒TA升级失败");
                    }
                });
    }

}
