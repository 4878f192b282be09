/*
 * Renders a feed of sale posts: each row shows the app logo and name, a fixed share count, the
 * post's copywriting and creation time, and a grid of goods images. The grid's column count and
 * width depend on how many goods the post has, and its inner adapter is kept in the grid's tag so
 * recycled rows reuse it. A tap on the row opens the goods detail screen with a Goods built from
 * the post id. The share area posts the post as an event, and the copy button and a long press on
 * the text copy text to the clipboard.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.utill.DensityUtil;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.activity.SaleInfo;
import cn.callazo.jucat.ui.act.GoodsDetailAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleInfo> saleInfos;


    public SaleAdapter(Context context, List<SaleInfo> saleInfos) {
        this.context = context;
        this.saleInfos = saleInfos;
    }

    /**
     * Swaps in the new list reference and calls notifyDataSetChanged, so every visible row is
     * rebound; the list must not be null because getItemCount calls size on it.
     */
    public void setNewData(List<SaleInfo> goodStore) {
        this.saleInfos = goodStore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return saleInfos.size();
    }

    /**
     * The id is just the position, so the same post gets a different id whenever it moves in the
     * list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_sale_info, parent, false);
        return new GoodStoreHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final GoodStoreHolder goodStoreHolder = (GoodStoreHolder) holder;
        final SaleInfo goodStore = saleInfos.get(position);
        // A null entry is skipped before any view of the row is touched.
        if (goodStore == null) {
            return;
        }
        // circleCrop makes the logo round, and the same local logo is also the placeholder while
        // it loads.
        RequestOptions requestOptions = new RequestOptions().circleCrop();
        GlideApp.with(context).load(R.mipmap.ic_login_logo).placeholder(R.mipmap.ic_login_logo).apply(requestOptions).into(goodStoreHolder.icon);
        goodStoreHolder.title.setText(R.string.app_name_);
        goodStoreHolder.tvwShareNum.setText("125");
        goodStoreHolder.content.setText(TextUtils.isEmpty(goodStore.getCopywriting()) ? "" : Html.fromHtml(goodStore.getCopywriting()));


        // The creation time is in seconds, and multiplying by the long literal 1000L yields
        // milliseconds in long arithmetic, so 1,700,000,000 s becomes 1,700,000,000,000 ms without
        // int overflow.
        goodStoreHolder.tvwTime.setText(AppUtil.formatDateToString(goodStore.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        if (!TextUtils.isEmpty(goodStore.getCopywriting())) {
            // A non-empty copywriting is shown as the plain string, with LinkMovementMethod so
            // that link spans in the text react to taps; an empty one hides the view.
            goodStoreHolder.content.setVisibility(View.VISIBLE);
            goodStoreHolder.content.setText(goodStore.getCopywriting());
            goodStoreHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            goodStoreHolder.content.setVisibility(View.GONE);
        }

        // The copy button reads this view's text when it is tapped, so it copies whatever
        // copywriting was bound last.
        goodStoreHolder.tvwCopyContent.setText(goodStore.getCopywriting());

        goodStoreHolder.tvwCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TxtUtil.copy(context, goodStoreHolder.tvwCopyContent.getText().toString());
            }
        });
        // One image uses 3 columns, type 1 and oneImg 1, and uses the list's width from the layout.
        // Exactly 4 images use 2 columns at 220dp. Two, three or five or more use 3 columns at
        // 330dp. Every multi-image case uses type 0 and oneImg 0.
        if (Lists.isNotEmpty(goodStore.getGoods_info())) {
            int oneImg;
            // A single image keeps these defaults, 3 columns and type 1; only the multi-image
            // branch overrides them.
            int column = 3;
            int type = 1;

            if (goodStore.getGoods_info().size() > 1) {
                // For example, 4 goods give a 2 by 2 grid squeezed into a 220dp wide list, while 6
                // goods give 3 columns at 330dp.
                if (goodStore.getGoods_info().size() == 4) {
                    column = 2;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) goodStoreHolder.rlvGoodsImgList.getLayoutParams(); //取控件当前的布局参数
                    // DensityUtil converts the dp width for this screen before it is written into
                    // the layout params.
                    linearParams.width = DensityUtil.dip2px(context, 220);// 设置宽度

                    // The changed params must be set back on the view for the new width to be laid
                    // out.
                    goodStoreHolder.rlvGoodsImgList.setLayoutParams(linearParams);
                } else {
                    DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) goodStoreHolder.rlvGoodsImgList.getLayoutParams(); //取控件当前的布局参数
                    linearParams.width = DensityUtil.dip2px(context, 330);// 设置宽度

                    goodStoreHolder.rlvGoodsImgList.setLayoutParams(linearParams);
                }
                oneImg = 0;
                type = 0;
            } else {
                // Restores the width captured when the holder was made, undoing a fixed 220dp or
                // 330dp that a recycled row may still carry from a multi-image post.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) goodStoreHolder.rlvGoodsImgList.getLayoutParams();
                linearParams.width = goodStoreHolder.defaultImgListWidth;
                goodStoreHolder.rlvGoodsImgList.setLayoutParams(linearParams);
                oneImg = 1;
            }

            // The inner adapter is cached in the list's tag, so a recycled row reuses it and only
            // swaps data. The spacing decoration is replaced on every bind to match that bind's
            // column count.
            if (goodStoreHolder.rlvGoodsImgList.getTag() != null) {
                HomePicMenuAdapter adapter = (HomePicMenuAdapter) goodStoreHolder.rlvGoodsImgList.getTag();
                // Without emptying the decorations first, each rebind would stack one more spacing
                // decoration on the old ones.
                while (goodStoreHolder.rlvGoodsImgList.getItemDecorationCount() > 0) {
                    goodStoreHolder.rlvGoodsImgList.removeItemDecorationAt(0);
                }
                goodStoreHolder.rlvGoodsImgList.addItemDecoration(new GridSpacingItemDecoration(column, 10, false));
                // A new GridLayoutManager is set because the column count can differ from the post
                // this row showed before.
                goodStoreHolder.rlvGoodsImgList.setLayoutManager(new GridLayoutManager(context, column));
                goodStoreHolder.rlvGoodsImgList.setAdapter(adapter);
                goodStoreHolder.rlvGoodsImgList.setVisibility(View.VISIBLE);
                // The reused adapter receives type and oneImg through setNewData_, while a newly
                // made one at creation receives only the list and type.
                adapter.setNewData_(goodStore.getGoods_info(), type, oneImg);
            } else {
                final HomePicMenuAdapter adapter = new HomePicMenuAdapter(context, goodStore.getGoods_info(), type);
                goodStoreHolder.rlvGoodsImgList.setLayoutManager(new GridLayoutManager(context, column));
                goodStoreHolder.rlvGoodsImgList.addItemDecoration(new GridSpacingItemDecoration(column, 10, false));
                goodStoreHolder.rlvGoodsImgList.setAdapter(adapter);
                goodStoreHolder.rlvGoodsImgList.setVisibility(View.VISIBLE);
                // Storing the adapter in the tag sends this holder's next bind into the reuse
                // branch above.
                goodStoreHolder.rlvGoodsImgList.setTag(adapter);
            }
        } else {
            // With no goods the grid is only hidden; its tag and adapter stay on the view for a
            // later bind.
            goodStoreHolder.rlvGoodsImgList.setVisibility(View.GONE);
        }
        // The row's tag holds the post bound now, and the click listener reads it back from the
        // view at tap time.
        goodStoreHolder.itemView.setTag(goodStore);
        goodStoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaleInfo saleInfo = (SaleInfo) view.getTag();
                Goods goods = new Goods();
                goods.setGoods_id("" + saleInfo.getId());
                goods.setShop_type("T");
                // The Goods carries only the post id as a string and shop type "T", and the cast
                // selects the Serializable overload of putExtra under the key "goods".
                context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", (Serializable) goods));
            }
        });
        goodStoreHolder.llt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post bound in this call is sent as an ON_SHARE_LIST_ object event through
                // EventMamager.
                EventMamager.getInstance().postObjEvent(SimpleEventType.ON_SHARE_LIST_, goodStore);
            }
        });
        goodStoreHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TxtUtil.copy(context, goodStoreHolder.content.getText().toString());
                // Returning false leaves the long click unconsumed, so the view's own long-press
                // handling can still run after the copy.
                return false;
            }
        });
    }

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
        @BindView(R.id.tvwTime)
        TextView tvwTime;

        @BindView(R.id.tvwCopyContent)
        TextView tvwCopyContent;

        @BindView(R.id.tvwCopy)
        TextView tvwCopy;

        /**
         * Saved before any bind changes it; it may hold a layout constant such as MATCH_PARENT
         * rather than a pixel width.
         */
        int defaultImgListWidth;

        public GoodStoreHolder(@NonNull View itemView) {
            super(itemView);
            // The bind must come first, because the next line reads rlvGoodsImgList, which is null
            // until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            defaultImgListWidth = rlvGoodsImgList.getLayoutParams().width;
        }
    }
}
