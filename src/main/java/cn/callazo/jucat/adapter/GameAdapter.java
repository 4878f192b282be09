/*
 * Binds each GameBean to an item_game_layout row. The icon is loaded through UserManager with the
 * application context, and the name and description are set as text. The play image is shown only
 * when the game has a non-empty url. Taps on the play image go to the listener the host registers
 * on the adapter, through BaseQuickAdapter's child-click mechanism.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.GameBean;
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

public class GameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    private Context context;
    private List<GameBean> directFans;
    int typeZ;

    /**
     * The row layout is fixed; items come from the BaseQuickAdapter data methods.
     */
    public GameAdapter() {
        super(R.layout.item_game_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, GameBean task) {
        ImageView ivUserImg = holder.getView(R.id.ivUserImg);
        TextView tvwUserName = holder.getView(R.id.tvwUserName);
        TextView tvwDes = holder.getView(R.id.item_game_tvDes);
        ImageView imgPlay = holder.getView(R.id.item_game_imgPlay);

        // Registered before the null check, so the play image is wired up for click dispatch even
        // on a null item.
        holder.addOnClickListener(R.id.item_game_imgPlay);


        if (task == null) {
            return;
        }
        String avatar = task.getIcon();
        // The application context is used for image loading, so the request is not tied to an
        // activity's lifecycle.
        UserManager.getInstance().loadGoodsHeadImage(App.get().getApplicationContext(), ivUserImg, avatar);
        tvwUserName.setText(task.getName());
        tvwDes.setText(task.getDescribe());
        // A null or empty url hides the play button. Both branches set visibility, so a recycled
        // row never keeps the previous item's state.
        if (TextUtils.isEmpty(task.getUrl())) {
            imgPlay.setVisibility(View.GONE);
        } else
            imgPlay.setVisibility(View.VISIBLE);
    }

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
                        LogUtils.e(t.getMessage());
                        App.toast(context, "提醒TA升级失败");
                    }
                });
    }

}
