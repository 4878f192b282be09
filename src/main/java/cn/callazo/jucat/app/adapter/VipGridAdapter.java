/*
 * Fills a grid of VIP privilege cells from MemberVipBean.PrivilegeBean: the icon from getLcon, the
 * title and the text. Also holds a static helper that starts an Activity by class in a new task,
 * and notifyUpgrade, which posts an "upgrade" reminder about another user and shows the result as
 * a toast. Image loading and toasts use the application context.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.entity.MemberVipBean;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipGridAdapter extends BaseQuickAdapter<MemberVipBean.PrivilegeBean, BaseViewHolder> {
    private List<MemberVipBean.PrivilegeBean> directFans;
    /**
     * Application context, so image loads and toasts do not hold on to an Activity.
     */
    private Context context = App.get().getApplicationContext();

    public VipGridAdapter() {
        // Layout-only constructor; the adapter starts with no rows.
        super(R.layout.item_vip_gridviw_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVipBean.PrivilegeBean item) {
        ImageView item_g_imvIcon = helper.getView(R.id.item_vip_g_imvIcon);
        TextView item_g_tvName = helper.getView(R.id.item_vip_g_tvName);
        TextView item_g_tvDes = helper.getView(R.id.item_vip_g_tvDes);
        // A null bean leaves the recycled cell showing its earlier content.
        if (item == null) {
            return;
        }
        String url = item.getLcon();
        UserManager.getInstance().loadGoodsHeadImage(context, item_g_imvIcon, url);
        item_g_tvName.setText(item.getTitle());
        item_g_tvDes.setText(item.getText());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, for example the
     * Application; without it Android refuses the start.
     */
    public static void startActivity(Context context, Class activity) {
        Intent intent = new Intent();
        intent.setClass(context, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //提醒升级
    private void notifyUpgrade(int pushUid) {
        // Sends the current user's uid, token and login time, the target user as push_uid, and
        // type "upgrade". getUser_2() must be non-null here.
        HashMap map = new HashMap<String, String>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        map.put("push_uid", "" + pushUid);
        map.put("type", "upgrade");
        App.get().getJuCatService().user_get_request_insert_msg(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                final BaseResponse baseResponse = response.body();
                // The default text is used when the body is null or the server's taskMsg is empty.
                String msg = "提醒TA升级失败";
                if (baseResponse != null) {
                    if (baseResponse.code == Contant.SUCCESS) {
                        //提醒成功
                        App.toast(context, "已提醒TA升级");
                    } else {
                        msg = TextUtils.isEmpty(baseResponse.taskMsg) ? msg : baseResponse.taskMsg;
                        App.toast(context, msg);
                    }
                } else {
                    msg = "提醒TA升级失败";
                    App.toast(context, msg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network or conversion failure is logged and shows the same default failure
                // text.
                LogUtils.e(t.getMessage());
                App.toast(context, "提醒TA升级失败");
            }
        });
    }
}
