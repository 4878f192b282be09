/*
 * Shows promoted goods posts as RecyclerView rows, each with a fixed brand header, prices, styled
 * copy text, an image grid and a preview image. onCreateViewHolder inflates one layout into a
 * GoodStoreHolder whose views ButterKnife fills. onBindViewHolder reads the GoodsInfo at that
 * position and uses only the first entry of its goods list for prices, images and ids. A tap on
 * the row opens GoodsDetailAct with a Goods built from that entry, a tap on the share area posts
 * the GoodsInfo as an ON_SHARE_LIST event, and the copy button calls getCode, which requests a tao
 * key from the service and copies it to the clipboard. A long press on the copy text copies that
 * text directly.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.activity.ActivityGoodsInfo;
import cn.callazo.jucat.entities.activity.GoodsInfo;
import cn.callazo.jucat.response.task.TaoKeyResponse;
import cn.callazo.jucat.ui.act.GoodsDetailAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and
 * onBindViewHolder casts them back.
 */
public class ActivityAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load images, show toasts, write the clipboard and start the detail
     * screen.
     */
    private Context context;
    /**
     * Held by reference as passed in; getItemCount calls size on it, so it must not be null.
     */
    private List<GoodsInfo> goodsInfos;

    public ActivityAdapter(Context context, List<GoodsInfo> goodsInfos) {
        this.context = context;
        this.goodsInfos = goodsInfos;
    }


    /**
     * Swaps in a new list and redraws every row; no per-item changes are computed.
     */
    public void setNewData(List<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_info, parent, false);
        GoodStoreHolder holder = new GoodStoreHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates GoodStoreHolder.
        GoodStoreHolder goodStoreHolder = (GoodStoreHolder) holder;
        final GoodsInfo goodStore = goodsInfos.get(position);
        // A null entry returns before any view is set, so a recycled holder keeps what it showed
        // for its previous row.
        if (goodStore == null) {
            return;
        }
        // The avatar and title are the same for every row: the app logo cropped to a circle, and a
        // fixed string resource.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop();
        GlideApp.with(context).load(R.mipmap.ic_login_logo)
                .placeholder(R.mipmap.ic_login_logo)
                .apply(requestOptions).into(goodStoreHolder.icon);
        goodStoreHolder.title.setText(R.string.app_name_);
        //分享数量
        goodStoreHolder.tvwShareNum.setText("125");
        // Price, coupon and earnings come only from the first goods entry's details, and each
        // falls back to "￥0.00" on its own when its string is empty or the details are missing.
        // The text is not reformatted, so a discount_price of "19.9" shows as "￥19.9".
        if (Lists.isNotEmpty(goodStore.getGoods_info())) {
            ActivityGoodsInfo goodsInfo = goodStore.getGoods_info().get(0);
            if (goodsInfo.getDetails() != null) {
                if (!TextUtils.isEmpty(goodsInfo.getDetails().getDiscount_price())) {
                    goodStoreHolder.tvwPrice.setText("￥" + goodsInfo.getDetails().getDiscount_price());
                } else {
                    goodStoreHolder.tvwPrice.setText("￥0.00");
                }
                if (!TextUtils.isEmpty(goodsInfo.getDetails().getCoupon_price())) {
                    goodStoreHolder.tvwCoupon.setText("￥" + goodsInfo.getDetails().getCoupon_price());
                } else {
                    goodStoreHolder.tvwCoupon.setText("￥0.00");
                }
                if (!TextUtils.isEmpty(goodsInfo.getDetails().getSharemoney())) {
                    goodStoreHolder.tvwEarn.setText("￥" + goodsInfo.getDetails().getSharemoney());
                } else {
                    goodStoreHolder.tvwEarn.setText("￥0.00");
                }
            } else {
                //当前价格/优惠券/赚
                goodStoreHolder.tvwPrice.setText("￥0.00");
                goodStoreHolder.tvwCoupon.setText("￥0.00");
                goodStoreHolder.tvwEarn.setText("￥0.00");
            }
        } else {
            //当前价格/优惠券/赚
            goodStoreHolder.tvwPrice.setText("￥0.00");
            goodStoreHolder.tvwCoupon.setText("￥0.00");
            goodStoreHolder.tvwEarn.setText("￥0.00");
        }
        // The plain copywriting set here is replaced by the styled text below when it is
        // non-empty; when it is empty, the view is hidden instead.
        goodStoreHolder.content.setText(goodStore.getCopywriting());


        //复制评论内容
        goodStoreHolder.tvwCopyContent.setText("复制评论，生成下单链接{复制评论后替换抢购地址}, 去【tao宝】下单");

        //上架时间
        goodStoreHolder.tvwTime.setText(AppUtil.formatDateToString(goodStore.getCreate_time() * 1000l, "yyyy-MM-dd HH:mm:ss"));

        //文案富文本设置
        if (!TextUtils.isEmpty(goodStore.getCopywriting())) {
            goodStoreHolder.content.setVisibility(View.VISIBLE);
            // For copywriting "好物" the text is "#小编推荐#好物查看详情": start is 0, and start1 is 8 because
            // the tag is six characters long. indexOf takes the first match, so copywriting that
            // itself contains 查看详情 moves the link span onto that earlier text.
            String word = "#小编推荐#" + goodStore.getCopywriting() + "查看详情";
            int start = word.indexOf("#小编推荐#");
            int start1 = word.indexOf("查看详情");
            SpannableStringBuilder style = new SpannableStringBuilder(word);
            //点击设置内容滑色和点击事件
            style.setSpan(new ForegroundColorSpan(Color.RED) {
                          @Override
                          public void updateDrawState(TextPaint ds) {
                              super.updateDrawState(ds);
                              ds.setTextSize(AppUtil.dip2px(context, 14));
                              ds.setColor(Color.parseColor("#EAB865"));
                          }
                      },
                    start, start + "#小编推荐#".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The trailing link only shows a toast when tapped.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "查看详情", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTextSize(AppUtil.dip2px(context, 14));
                    ds.setColor(Color.parseColor("#EAB865"));
                }

            }, start1, start1 + "查看详情".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodStoreHolder.content.setText(style);
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpan.
            goodStoreHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            goodStoreHolder.content.setVisibility(View.GONE);
        }


        //设置图片列表
        if (Lists.isNotEmpty(goodStore.getGoods_info()) && goodStore.getGoods_info().get(0) != null && Lists.isNotEmpty(goodStore.getGoods_info().get(0).getImg())) {
            // The tag holds the HomePicMenuAdapter made the first time this RecyclerView was
            // bound. Later binds reuse it and only swap the image list, so the layout manager and
            // spacing decoration are added once; adding a decoration on every bind would stack the
            // spacing.
            if (goodStoreHolder.rlvGoodsImgList.getTag() != null) {
                HomePicMenuAdapter adapter = (HomePicMenuAdapter) goodStoreHolder.rlvGoodsImgList.getTag();
                adapter.setNewData(goodStore.getGoods_info().get(0).getImg(), 0);
                goodStoreHolder.rlvGoodsImgList.setVisibility(View.VISIBLE);
            } else {
                HomePicMenuAdapter adapter = new HomePicMenuAdapter(context, goodStore.getGoods_info().get(0).getImg(), 0);
                goodStoreHolder.rlvGoodsImgList.setLayoutManager(new GridLayoutManager(context, 3));
                goodStoreHolder.rlvGoodsImgList.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
                goodStoreHolder.rlvGoodsImgList.setAdapter(adapter);
                goodStoreHolder.rlvGoodsImgList.setVisibility(View.VISIBLE);
                goodStoreHolder.rlvGoodsImgList.setTag(adapter);
            }
        } else {
            goodStoreHolder.rlvGoodsImgList.setVisibility(View.GONE);
        }

        //标题
        if (!TextUtils.isEmpty(goodStore.getTitle())) {
            goodStoreHolder.tvwTitle.setVisibility(View.VISIBLE);
            goodStoreHolder.tvwTitle.setText(goodStore.getTitle());
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the row layout does not
            // shift.
            goodStoreHolder.tvwTitle.setVisibility(View.INVISIBLE);
        }

        //设置图片预览
        if (Lists.isNotEmpty(goodStore.getGoods_info())&&goodStore.getGoods_info().get(0)!=null&&goodStore.getGoods_info().get(0).getImg()!=null&&goodStore.getGoods_info().get(0).getImg().size() > 3) {
            GlideApp.with(context).load(goodStore.getGoods_info().get(0).getImg().get(3))
                    .placeholder(R.mipmap.ic_login_logo).error(R.mipmap.ic_login_logo).
                    apply(new RequestOptions().transform(new RoundedCorners(20)))
                    .into(goodStoreHolder.ivShowImg);
        } else {
            GlideApp.with(context).load(R.mipmap.ic_login_logo)
                    .placeholder(R.mipmap.ic_login_logo).error(R.mipmap.ic_login_logo)
                    .apply(new RequestOptions().transform(new RoundedCorners(20)))
                    .into(goodStoreHolder.ivShowImg);
        }

        //复制功能
        goodStoreHolder.tvwCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing without a goods entry. Otherwise reads the first one, and the first
                // details image when details exist, which must then be present.
                if (!Lists.isNotEmpty(goodStore.getGoods_info())) {
                    return;
                }
                // A new listener is set on each bind and captures that bind's goodStore, so it
                // acts on the row shown now. The uid comes from the app's current user, and the
                // coupon id is empty when there are no details.
                getCode(
                        App.get().getUser_2().getUid(),//用户id
                        goodStore.getGoods_info().get(0).getId()+"",//商品id
                        goodStore.getGoods_info().get(0).getDetails()!=null? goodStore.getGoods_info().get(0).getDetails().getCoupon_id():"",//优惠券id
                        goodStore.getGoods_info().get(0).getDetails()!=null? goodStore.getGoods_info().get(0).getDetails().getTitle(): goodStore.getTitle(),//商品名称
                        goodStore.getGoods_info().get(0).getDetails()!=null? goodStore.getGoods_info().get(0).getDetails().getImages().get(0):""//商品预览图
                );
            }
        });

        //设置点击事件返回的对象
        goodStoreHolder.itemView.setTag(goodStore);
        goodStoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GoodsInfo comes back from the tag set just above, so it matches the row
                // currently bound to this view.
                GoodsInfo good = (GoodsInfo) v.getTag();
                if (!Lists.isNotEmpty(good.getGoods_info())) {
                    return;
                }
                Goods goods = new Goods();
                goods.setGoods_id(good.getGoods_info().get(0).getId());
                // The shop type defaults to "T" when the first entry has no details.
                goods.setShop_type(good.getGoods_info().get(0).getDetails() != null ? good.getGoods_info().get(0).getDetails().getShop_type() : "T");
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", goods));
            }
        });

        //点击分享事件
        goodStoreHolder.llt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the whole GoodsInfo under ON_SHARE_LIST; this adapter does nothing further
                // with the share.
                EventMamager.getInstance().postObjEvent(SimpleEventType.ON_SHARE_LIST, goodStore);
            }
        });
        //长按复制
        goodStoreHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TxtUtil.copy(context, goodStoreHolder.content.getText().toString());
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still run after the copy.
                return false;
            }
        });
    }

    /**
     * 获取淘口令
     */
    private void getCode(String uid, String id, String couponId, String title, String img) {
        // All five values are sent as strings, even when they are empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", id);
        params.put("couponId", couponId);
        params.put("title", title);
        params.put("img", img);       //图片
        // enqueue runs the call off the caller's thread, and Retrofit on Android delivers these
        // callbacks on the main thread, where the toasts and the clipboard write happen.
        App.get().getJuCatService().common_get_request_getTaoKeys(params).enqueue(new Callback<TaoKeyResponse>() {
            @Override
            public void onResponse(Call<TaoKeyResponse> call, Response<TaoKeyResponse> response) {
                // body() is null for an unsuccessful HTTP status, and that case gets the same
                // failure toast.
                TaoKeyResponse baseModel=  response.body();
                if(baseModel==null){
                    App.toast(context, "获取失败淘口令失败");
                    return;
                }
                // On success the key is copied without a toast, and an empty key does nothing.
                // Otherwise the server's msg is shown, or a fixed failure text when msg is empty.
                if(baseModel.code==Contant.SUCCESS){
                    if(!TextUtils.isEmpty(baseModel.taoKey)){
                        TxtUtil.copy(context, baseModel.taoKey);
                    }
                }else {
                    if(!TextUtils.isEmpty(baseModel.msg)){
                        App.toast(context,baseModel.msg);
                    }else {
                        App.toast(context, "获取失败淘口令失败");
                    }
                }
            }
            @Override
            public void onFailure(Call<TaoKeyResponse> call, Throwable t) {
                // Reached on network or conversion errors, before any response body exists.
                App.toast(context, "获取失败淘口令失败");
            }
        });
    }




    /**
     * Ids follow positions, so an item's id changes when rows above it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * The fields are package-private so ActivityAdapter$GoodStoreHolder_ViewBinding can assign
     * them directly; ButterKnife.bind in the constructor fills them from the row view.
     */
    class GoodStoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tvwShareNum)
        TextView tvwShareNum;
        @BindView(R.id.llt)
        LinearLayout llt;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.rlvGoodsImgList)
        RecyclerView rlvGoodsImgList;
        @BindView(R.id.ivShowImg)
        ImageView ivShowImg;
        @BindView(R.id.tvwTitle)
        TextView tvwTitle;
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwPrice)
        TextView tvwPrice;
        @BindView(R.id.tvwCoupon)
        TextView tvwCoupon;
        @BindView(R.id.tvwEarn)
        TextView tvwEarn;
        @BindView(R.id.tvwCopyContent)
        TextView tvwCopyContent;
        @BindView(R.id.tvwCopy)
        TextView tvwCopy;

        public GoodStoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
