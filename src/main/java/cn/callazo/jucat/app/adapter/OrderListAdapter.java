/*
 * Binds each order to a card with a header (image and name from the first goods group), a nested
 * list of every goods line, a status label with its colour, and bottom action bars. convert merges
 * the order's goods groups into one list and gives it to a child adapter, which is built once per
 * row view and cached in the nested RecyclerView's tag. It then runs a chain of status checks, and
 * each later check that matches overwrites the text, colour and button visibility set by the
 * earlier ones. Tapping the row or any goods line opens OrderDetailActivity with the order id.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Interface.CartItemClickListener;
import cn.callazo.jucat.app.activity.OrderDetailActivity;
import cn.callazo.jucat.app.entity.OrderBean;
import cn.callazo.jucat.app.entity.SiteGoodsBean;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    boolean isEdt;
    boolean isCheck;
    Double price;
    BigDecimal totalPrice;
    int type = 0;
    int num = 1;
    String priceString = "0.00";
    private CartItemClickListener listener;

    public OrderListAdapter() {
        super(R.layout.item_order_list_layout, null);
    }


    public void setListener(CartItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderBean bean) {
        ImageView itemOrderImvStore = baseViewHolder.getView(R.id.item_order_imvStore);
        TextView itemOrderTvStoreName = baseViewHolder.getView(R.id.item_order_tvStoreName);
        TextView itemOrderTvState = baseViewHolder.getView(R.id.item_order_tvState);
        TextView itemOrderListTvTotalPrice = baseViewHolder.getView(R.id.item_order_list_tvTotalPrice);
        TextView itemOrderListTvGoodNUm = baseViewHolder.getView(R.id.item_order_list_tvGoodNUm);
        LinearLayout itemOrderListLayoutDPayBottom = baseViewHolder.getView(R.id.item_order_list_layoutDPayBottom);
        TextView itemOrderListTvEndtime = baseViewHolder.getView(R.id.item_order_list_tvEndtime);
        TextView itemOrderListTvPayGo = baseViewHolder.getView(R.id.item_order_list_tvPayGo);
        LinearLayout itemOrderListLayoutBottom = baseViewHolder.getView(R.id.item_order_list_layoutBottom);
        TextView itemOrderListTvDelOrder = baseViewHolder.getView(R.id.item_order_list_tvDelOrder);
        TextView itemOrderListTvLookWuliu = baseViewHolder.getView(R.id.item_order_list_tvLookWuliu);
        TextView itemOrderListTvPayAgain = baseViewHolder.getView(R.id.item_order_list_tvPayAgain);
        // These four button ids are only registered as child clicks, so taps on them reach the
        // adapter's OnItemChildClickListener and are not handled here.
        baseViewHolder.addOnClickListener(R.id.item_order_list_tvPayGo);
        baseViewHolder.addOnClickListener(R.id.item_order_list_tvDelOrder);
        baseViewHolder.addOnClickListener(R.id.item_order_list_tvLookWuliu);
        baseViewHolder.addOnClickListener(R.id.item_order_list_tvPayAgain);
        MyRecyclerView recyclerView = baseViewHolder.getView(R.id.item_order_list_list);
        CommonAdapter commonAdapter;

        // Goods from every group go into one flat list, so groups of 2 and 1 items give 3 lines
        // and a count of "3" at the end. If the order has no groups, the header views are not
        // updated and the nested list is emptied.
        List<SiteGoodsBean> goodsList = Lists.newArrayList();
        List<OrderBean.CartBean> list = bean.getGoods_list();
        if (Lists.isNotEmpty(list)) {
            OrderBean.CartBean cartBean = list.get(0);
            UserManager.getInstance().loadImage(mContext, itemOrderImvStore, cartBean.getImg(), 5);
            itemOrderTvStoreName.setText(cartBean.getName());
            for (OrderBean.CartBean cartBean1 : list) {
                goodsList.addAll(cartBean1.getData());
            }
        }
        // The child adapter is cached in the tag so a recycled row only swaps its data; building
        // it on every bind would add another ListSpacingItemDecoration each time and stack the
        // spacing.
        if (recyclerView.getTag() != null) {
            commonAdapter = (CommonAdapter) recyclerView.getTag();
            commonAdapter.setNewData(goodsList);
        } else {
            // The grey colours are set before the null check, so even a null item gets them; the
            // commission layout is hidden, so the commission text set last is not seen.
            commonAdapter = new CommonAdapter<SiteGoodsBean>(R.layout.item_goods_layout, (adapterH, item) -> {
                ImageView itemShopcartImvPiccture = adapterH.getView(R.id.item_shopcart_imvPiccture);
                TextView itemShopcartTvName = adapterH.getView(R.id.item_shopcart_tvName);
                TextView itemShopcartTvPrice = adapterH.getView(R.id.item_shopcart_tvPrice);
                TextView itemShopcartTvGuige = adapterH.getView(R.id.item_shopcart_tvGuige);
                TextView itemShopcartImvNum = adapterH.getView(R.id.item_shopcart_imvNum);
                TextView itemShopcartTvCommoney = adapterH.getView(R.id.item_shopcart_tvCommoney);
                itemShopcartImvNum.setTextColor(mContext.getResources().getColor(R.color.c_939393));
                itemShopcartTvPrice.setTextColor(mContext.getResources().getColor(R.color.c_939393));
                if (item == null) {
                    return;
                }
                adapterH.setVisible(R.id.item_shopcart_layoutCommoney, false);
                itemShopcartTvName.setText(item.getGoods_name() + " ");
                itemShopcartTvPrice.setText("¥ " + item.getGoods_price());
                itemShopcartTvGuige.setText(item.getSpec_key_name());
                itemShopcartImvNum.setText("x" + item.getGoods_num());
                UserManager.getInstance().loadImage(mContext, itemShopcartImvPiccture, item.getOriginal_img(), 5);
                itemShopcartTvCommoney.setText(item.getCommission());
            });
            recyclerView.addItemDecoration(new ListSpacingItemDecoration(14));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(commonAdapter);
            commonAdapter.setNewData(goodsList);
            recyclerView.setTag(commonAdapter);
        }

        // Replaced on every bind, not only at creation, so the cached child adapter opens the
        // order now bound to this row rather than the one it was first built for.
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", bean.getOrder_id()));
            }
        });

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", bean.getOrder_id()));
            }
        });
        // 根据支付、订单和发货状态设置状态文字、颜色和底部按钮
        String showState = "";
        // Red is the default; only the cancelled case and status 5 switch to grey.
        int subStateColor = mContext.getResources().getColor(R.color.c_ffef1d33);
        // Both bars are hidden first because row views are recycled; an order that matches no
        // check below shows an empty status and no buttons.
        itemOrderListLayoutBottom.setVisibility(View.GONE);
        itemOrderListLayoutDPayBottom.setVisibility(View.GONE);
        // Unpaid orders show the pay bar, with the closing suffix appended directly to the end
        // time; an unpaid order whose order_status is 3 then switches to the grey cancelled label
        // with delete and buy-again buttons.
        if (bean.getPay_status() == 0) {
            itemOrderListLayoutBottom.setVisibility(View.GONE);
            itemOrderListLayoutDPayBottom.setVisibility(View.VISIBLE);
            itemOrderListTvEndtime.setText(bean.getEnd_time() + "订单将关闭");
            showState = mContext.getString(R.string.order_state_no_pay);
            //已经取消
            if (bean.getOrder_status() == 3) {
                itemOrderListLayoutBottom.setVisibility(View.VISIBLE);
                itemOrderListLayoutDPayBottom.setVisibility(View.GONE);
                itemOrderListTvDelOrder.setVisibility(View.VISIBLE);
                itemOrderListTvPayAgain.setVisibility(View.VISIBLE);
                itemOrderListTvLookWuliu.setVisibility(View.GONE);
                showState = mContext.getString(R.string.order_state_y_cancel);
                subStateColor = mContext.getResources().getColor(R.color.c_999999);
            }
        }
        //已支付 未发货
        if ((bean.getOrder_status() == 0 || bean.getOrder_status() == 1) && bean.getPay_status() == 1 && bean.getShipping_status() == 0) {
            itemOrderListLayoutBottom.setVisibility(View.GONE);
            itemOrderListLayoutDPayBottom.setVisibility(View.GONE);
            subStateColor = mContext.getResources().getColor(R.color.c_ffef1d33);
            showState = mContext.getString(R.string.order_state_no_send);
        }
        //待收货
        if ((bean.getOrder_status() == 0 || bean.getOrder_status() == 1) && bean.getPay_status() == 1 && bean.getShipping_status() != 0) {
            subStateColor = mContext.getResources().getColor(R.color.c_ffef1d33);
            showState = mContext.getString(R.string.order_state_no_recive);
            itemOrderListLayoutBottom.setVisibility(View.VISIBLE);
            itemOrderListLayoutDPayBottom.setVisibility(View.GONE);
            itemOrderListTvDelOrder.setVisibility(View.GONE);
            itemOrderListTvPayAgain.setVisibility(View.VISIBLE);
            itemOrderListTvLookWuliu.setVisibility(View.VISIBLE);
        }
        //已完成
        if (bean.getOrder_status() == 4 || bean.getOrder_status() == 2) {
            showState = mContext.getString(R.string.order_state_over);
            itemOrderListLayoutBottom.setVisibility(View.VISIBLE);
            itemOrderListLayoutDPayBottom.setVisibility(View.GONE);
            itemOrderListTvDelOrder.setVisibility(View.VISIBLE);
            itemOrderListTvPayAgain.setVisibility(View.VISIBLE);
            itemOrderListTvLookWuliu.setVisibility(View.VISIBLE);
        }
        //已退款
        if (bean.getPay_status() == 3) {
            itemOrderListLayoutDPayBottom.setVisibility(View.GONE);
            itemOrderListLayoutBottom.setVisibility(View.VISIBLE);
            itemOrderListTvDelOrder.setVisibility(View.VISIBLE);
            itemOrderListTvPayAgain.setVisibility(View.VISIBLE);
            itemOrderListTvLookWuliu.setVisibility(View.GONE);
            showState = mContext.getString(R.string.order_state_y_tuikuan);
            subStateColor = mContext.getResources().getColor(R.color.c_ffef1d33);
        }
        // Checked last, so status 5 overrides every earlier match.
        if (bean.getOrder_status() == 5) {
            itemOrderListLayoutBottom.setVisibility(View.VISIBLE);
            itemOrderListLayoutDPayBottom.setVisibility(View.GONE);
            itemOrderListTvDelOrder.setVisibility(View.VISIBLE);
            itemOrderListTvPayAgain.setVisibility(View.VISIBLE);
            itemOrderListTvLookWuliu.setVisibility(View.GONE);
            showState = mContext.getString(R.string.order_state_y_yzfl);
            subStateColor = mContext.getResources().getColor(R.color.c_999999);
        }

        itemOrderTvState.setText(showState);
        itemOrderTvState.setTextColor(subStateColor);
        itemOrderListTvTotalPrice.setText("￥" + bean.getOrder_amount());
        // The count is the number of flattened goods lines, not the sum of their quantities.
        itemOrderListTvGoodNUm.setText(String.format(mContext.getString(R.string.order_good_num), goodsList.size() + ""));
    }
}
