/*
 * Binds goods entries to product cards showing the image, a title with an optional label icon,
 * price, sales, score, and a purchase-limit or sold-out badge. Tapping a card opens
 * GoodsDetailActivity with the goods id. Activities are started from the application context held
 * in a field, which is why FLAG_ACTIVITY_NEW_TASK is set both in the row click and in the static
 * startActivity helper. notifyUpgrade sends an upgrade-reminder message for another user through
 * the app's Retrofit service and reports the outcome in a toast.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.activity.GoodsDetailActivity;
import cn.callazo.jucat.app.entity.GoodsBean;
import cn.callazo.jucat.app.utill.StringUtils;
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

public class ProprietaryGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Application context, used for image loading and starting activities; launching from a
     * non-Activity context needs the new-task flag.
     */
    private Context context = App.get().getApplicationContext();
    private List<GoodsBean> directFans;

    public ProprietaryGoodsAdapter() {
        super(R.layout.item_pro_good_goods);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean item) {
        ImageView itemProGoodIvGoodsImg = baseViewHolder.getView(R.id.item_pro_good_ivGoodsImg);
        TextView itemProGoodTvwLabel = baseViewHolder.getView(R.id.item_pro_good_tvwLabel);
        TextView itemProGoodTvwTitle = baseViewHolder.getView(R.id.item_pro_good_tvwTitle);
        TextView itemProGoodTvwOldPrice = baseViewHolder.getView(R.id.item_pro_good_tvwOldPrice);
        TextView itemProGoodTvwSPrice = baseViewHolder.getView(R.id.item_pro_good_tvwSPrice);
        TextView itemProGoodTvwSaled = baseViewHolder.getView(R.id.item_pro_good_tvwSaled);
        TextView itemProGoodTvMbNu = baseViewHolder.getView(R.id.item_pro_good_tvMbNu);
        TextView itemProGoodTvFlBfb = baseViewHolder.getView(R.id.item_pro_good_tvFlBfb);
        TextView itemProGoodTvXg = baseViewHolder.getView(R.id.item_pro_good_tvXg);
        TextView tvwEstEarning = baseViewHolder.getView(R.id.tvwEstEarning);
        TextView tvwUpgradeEarning = baseViewHolder.getView(R.id.tvwUpgradeEarning);

        // A null item only looks up the views and leaves their old content in place.
        if (item == null) {
            return;
        }
        String goods_thumb = item.getGoods_image();
        UserManager.getInstance().loadGoodsHeadImage(context, itemProGoodIvGoodsImg, goods_thumb);
        //设置名字前的图片
        SpannableString span = new SpannableString(" " + item.getGoods_name());
        if (TextUtils.equals(item.getLabel(), mContext.getResources().getString(R.string.rank_txt_rang_qfg))) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_quanfangou);
            /*处理这张图片*/
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if (TextUtils.equals(item.getLabel(),  mContext.getResources().getString(R.string.tab_self_support))) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_ziying);
            /*处理这张图片*/
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        itemProGoodTvwLabel.setVisibility(View.GONE);
        itemProGoodTvwTitle.setText(span);
        String goods_name = item.getGoods_name();
        new SpannableStringBuilder(goods_name);
        itemProGoodTvwOldPrice.setText("￥" + item.getShop_price());
        itemProGoodTvwSPrice.setVisibility(View.GONE);
        itemProGoodTvwSaled.setText("已售" + item.getSales_sum());
        itemProGoodTvMbNu.setText(String.format(mContext.getResources().getString(R.string.shape_des_tv_mbdi_num), item.getScore()));

        if (TextUtils.isEmpty(item.getQfg())) {
            itemProGoodTvFlBfb.setVisibility(View.GONE);
        } else {
            itemProGoodTvFlBfb.setVisibility(View.VISIBLE);
            itemProGoodTvFlBfb.setText("【返" + item.getQfg() + "%】");
        }
        // Badge order matters: a limit of 2 shows "限购\n2件", but a stock count of zero or less then
        // overwrites it with the sold-out text and background, so sold-out wins when both apply.
        if (item.getXg() > 0) {
            itemProGoodTvXg.setVisibility(View.VISIBLE);
            itemProGoodTvXg.setText("限购\n" + item.getXg() + "件");
            itemProGoodTvXg.setBackgroundResource(R.drawable.goods_xg_shape);
        } else {
            itemProGoodTvXg.setVisibility(View.GONE);
        }

        if (item.getStore_count() <= 0) {
            itemProGoodTvXg.setVisibility(View.VISIBLE);
            itemProGoodTvXg.setText("已抢\n光");
            itemProGoodTvXg.setBackgroundResource(R.drawable.goods_xg_h_shape);
        }
        // getScore() must not be null here, since toString is called on it; the score line shows
        // only when StringUtils.isGreater reports it above "0".
        if (StringUtils.isGreater(item.getScore().toString(), "0")) {
            itemProGoodTvMbNu.setVisibility(View.VISIBLE);
        } else {
            itemProGoodTvMbNu.setVisibility(View.GONE);
        }

        // Whatever the qfg check above chose, the rebate tag ends hidden on every bind.
        itemProGoodTvFlBfb.setVisibility(View.GONE);

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, GoodsDetailActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("goods_id", item.getGoods_id()));
            }
        });
    }

    /**
     * Starts an Activity of class c with no extras; the new-task flag lets callers pass a
     * non-Activity context.
     */
    public static void startActivity(Context context, Class c) {
        Intent intent = new Intent();
        intent.setClass(context, c);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 提醒下级
     */
    private void notifyUpgrade(int pushUid) {
        // The request carries the current user's uid, token and login time plus the target's
        // push_uid, with type fixed to "upgrade".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        params.put("push_uid", pushUid + "");
        params.put("type", "upgrade");
        App.get().getJuCatService()
                .user_get_request_insert_msg(params)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> baseResponseCall, Response<BaseResponse> baseResponseResponse) {

                        // Retrofit gives a null body for non-2xx responses, so that case falls
                        // back to the generic failure text, and a non-success code shows the
                        // server's taskMsg when it is not empty.
                        BaseResponse response = baseResponseResponse.body();
                        String errMsg = "提醒TA升级失败";

                        if (response != null) {
                            if (response.code == Contant.SUCCESS) {
                                App.toast(context, "已提醒TA升级");
                            } else {
                                App.toast(context, !TextUtils.isEmpty(response.taskMsg) ? response.taskMsg : errMsg);
                            }
                        } else {
                            App.toast(context, errMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> baseResponseCall, Throwable t) {

                        // A network or conversion failure only logs the message and shows the
                        // generic failure toast.
                        LogUtils.e(t.getMessage());
                        String errMsg = "提醒TA升级失败";
                        App.toast(context, errMsg);

                    }
                });
    }

}
