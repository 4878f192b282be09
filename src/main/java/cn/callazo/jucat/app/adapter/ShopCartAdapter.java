/*
 * Binds shopping-cart entries to rows with a checkbox, image, name, price, spec text and a
 * quantity stepper, and writes derived totals back into each CartGoodBean while binding. Entries
 * with an overdue state are shown as unavailable and lose their check and click handlers. For the
 * rest, each bind and each checkbox change report the row to the CartItemClickListener, while the
 * plus and minus buttons compute a new count and total and post the bean through EventMamager
 * instead of changing the row themselves. num, totalPrice and type are shared by all rows, so each
 * handler reads the count again from its row's text before using num.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.Interface.CartItemClickListener;
import cn.callazo.jucat.app.activity.GoodsDetailActivity;
import cn.callazo.jucat.app.entity.CartGoodBean;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.store.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class ShopCartAdapter extends BaseQuickAdapter<CartGoodBean, BaseViewHolder> {
    boolean isEdt;
    boolean isCheck;
    BigDecimal totalPrice;
    int type = 0;
    int num = 1;
    private CartItemClickListener listener;

    public ShopCartAdapter() {
        super(R.layout.item_shopcart_layout, null);
        isEdt = true;
    }

    public void setListener(CartItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the select-all flag and rebinds every row; each checkbox is restored from its bean's
     * own isCheck in convert.
     */
    public void setAllCheck(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    public void setIsEdt(boolean isEdt) {
        this.isEdt = isEdt;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartGoodBean bean) {
        LinearLayout itemShopcartLayoutImv = baseViewHolder.getView(R.id.item_shopcart_layoutImv);
        ImageView itemShopcartImv = baseViewHolder.getView(R.id.item_shopcart_Imv);
        CheckBox itemShopcartCheckBox = baseViewHolder.getView(R.id.item_shopcart_CheckBox);
        ImageView itemShopcartImvPiccture = baseViewHolder.getView(R.id.item_shopcart_imvPiccture);
        TextView itemShopcartTvName = baseViewHolder.getView(R.id.item_shopcart_tvName);
        TextView itemShopcartTvPrice = baseViewHolder.getView(R.id.item_shopcart_tvPrice);
        TextView itemShopcartTvwSPrice = baseViewHolder.getView(R.id.item_shopcart_tvwSPrice);
        TextView itemShopcartTvGuige = baseViewHolder.getView(R.id.item_shopcart_tvGuige);
        LinearLayout itemShopcartLayoutGoDetail = baseViewHolder.getView(R.id.layoutGoDetail);
        LinearLayout layoutShop = baseViewHolder.getView(R.id.layoutShop);
        LinearLayout layoutXiajia = baseViewHolder.getView(R.id.layoutXiajia);
        LinearLayout itemShopcartLayoutBo = baseViewHolder.getView(R.id.item_shopcart_layoutBo);
        Button itemShopcartBtnMinus = baseViewHolder.getView(R.id.item_shopcart_btnMinus);
        TextView itemShopcartImvNum = baseViewHolder.getView(R.id.item_shopcart_imvNum);
        Button itemShopcartBtnAdd = baseViewHolder.getView(R.id.item_shopcart_btnAdd);

        if (!isEdt) {
            itemShopcartBtnMinus.setVisibility(View.VISIBLE);
            itemShopcartBtnAdd.setVisibility(View.VISIBLE);
        } else {
            itemShopcartBtnMinus.setVisibility(View.VISIBLE);
            itemShopcartBtnAdd.setVisibility(View.VISIBLE);
        }

        if (bean == null) {
            return;
        }
        itemShopcartTvPrice.setText(bean.getGoods_price() + "");
        itemShopcartTvPrice.setTextColor(mContext.getResources().getColor(R.color.c_ffef1d33));

        itemShopcartTvName.setText(bean.getGoods_name());
        UserManager.getInstance().loadImage(mContext, itemShopcartImvPiccture, bean.getGoods_img(), 5);
        itemShopcartImvNum.setText(bean.getGoods_num() + "");
        itemShopcartTvGuige.setText(bean.getSpec_key_name());
        // The count is read back from the text just set, so a value that is not a plain integer
        // throws NumberFormatException. For example, price 12.5 and count 3 store a totalPrice of
        // 37.5, with showNum 3 and showPrice 12.5 kept for the stepper handlers.
        num = Integer.parseInt(itemShopcartImvNum.getText().toString());
        totalPrice = new BigDecimal(bean.getGoods_price()).multiply(new BigDecimal(num));
        bean.setTotalPrice(totalPrice);
        bean.setShowNum(new BigDecimal(num));
        bean.setShowPrice(new BigDecimal(bean.getGoods_price()));
        bean.setGoods_num(num);
        type = bean.getState();
        // A non-empty overdue state replaces the spec text, shows a disabled unchecked image,
        // hides the stepper bar and clears the checkbox and row listeners, so a recycled view
        // cannot fire handlers for a previous bean.
        if (!TextUtils.isEmpty(bean.getOverdue_state())) {
            layoutXiajia.setVisibility(View.VISIBLE);
            itemShopcartImv.setVisibility(View.VISIBLE);
            itemShopcartImv.setEnabled(false);
            itemShopcartImv.setImageResource(R.mipmap.ic_car_uncheck);
            itemShopcartLayoutBo.setVisibility(View.GONE);
            itemShopcartTvGuige.setText(bean.getOverdue_state());
            itemShopcartCheckBox.setOnCheckedChangeListener(null);
            baseViewHolder.itemView.setOnClickListener(null);

        } else {
            layoutXiajia.setVisibility(View.GONE);
            itemShopcartImv.setVisibility(View.VISIBLE);
            itemShopcartLayoutBo.setVisibility(View.VISIBLE);
            itemShopcartTvGuige.setText(bean.getSpec_key_name());
            // The old listener is removed before setChecked so that restoring the saved state does
            // not fire a previous bean's listener and overwrite its check flag.
            itemShopcartCheckBox.setOnCheckedChangeListener(null);
            itemShopcartCheckBox.setChecked(bean.isCheck());
            itemShopcartCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    bean.setCheck(isChecked);
                    // The listener must be set through setListener before any row binds, because
                    // it is called here on each check change and again on every bind just below.
                    listener.onItemGetNumClick(baseViewHolder.getAdapterPosition(), bean);
                }
            });
            listener.onItemGetNumClick(baseViewHolder.getAdapterPosition(), bean);
            itemShopcartLayoutGoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            itemShopcartBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Increments only while the count is below store_count: with stock 5, a count
                    // of 4 becomes 5 with a total of showPrice × 5 and is posted as
                    // ON_SHOPCART_ADD_NUM, and at 5 the stock-limit toast shows. The count text
                    // itself is not changed here.
                    num = Integer.parseInt(itemShopcartImvNum.getText().toString().trim());
                    if (num < bean.getStore_count()) {
                        num++;
                        totalPrice = bean.getShowPrice().multiply(new BigDecimal(num));
                        bean.setGoods_num(Integer.parseInt(itemShopcartImvNum.getText().toString().trim()));
                        bean.setShowNum(new BigDecimal(num));
                        bean.setTotalPrice(totalPrice);
                        EventMamager.getInstance().postObjEvent(SimpleEventType.ON_SHOPCART_ADD_NUM, bean);
                    } else {
                        ToastUtil.makeToast("已达到库存上限");
                    }
                }
            });
            itemShopcartBtnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    num = Integer.parseInt(itemShopcartImvNum.getText().toString().trim());
                    // A count of 1 cannot go lower; above that the count drops by one and the bean
                    // is posted as ON_SHOPCART_PLU_NUM.
                    if (num > 1) {
                        num--;
                        totalPrice = bean.getShowPrice().multiply(new BigDecimal(num));
                        bean.setGoods_num(Integer.parseInt(itemShopcartImvNum.getText().toString().trim()));
                        bean.setShowNum(new BigDecimal(num));
                        bean.setTotalPrice(totalPrice);
                        EventMamager.getInstance().postObjEvent(SimpleEventType.ON_SHOPCART_PLU_NUM, bean);
                    } else {
                        ToastUtil.makeToast("购买量不能为0");
                    }
                }
            });
            // Only available entries get this click, which opens GoodsDetailActivity with the
            // goods id.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));
                }
            });
        }

    }

}
