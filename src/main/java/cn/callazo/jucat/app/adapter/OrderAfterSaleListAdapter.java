/*
 * Fills after-sale rows from OrderReturnGoodBean: the order number, a status label with its color,
 * and which of the cancel, delete and again buttons show. It also shows the goods details, the
 * commission, the refund amount split into a whole and a fraction part, the refund integral and
 * the apply time. Clicks on the three buttons reach the base adapter's item-child click listener,
 * registered on each bind.
 */
package cn.callazo.jucat.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Interface.CartItemClickListener;
import cn.callazo.jucat.app.entity.OrderReturnGoodBean;
import cn.callazo.jucat.app.utill.DateUtils;
import cn.callazo.jucat.store.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

/**
 * 售后
 */
public class OrderAfterSaleListAdapter extends BaseQuickAdapter<OrderReturnGoodBean, BaseViewHolder> {
    boolean isCheck;
    boolean isEdt;
    private CartItemClickListener listener;

    public OrderAfterSaleListAdapter() {
        super(R.layout.item_order_after_sale_list_layout, null);
    }

    int type = 0;

    public void setListener(CartItemClickListener listener) {
        this.listener = listener;
    }

    int num = 1;
    String priceString = "0.00";
    Double price;
    BigDecimal totalPrice;

    /**
     * A null item returns after the view lookups and before anything is set, so the recycled row
     * keeps its old content.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final OrderReturnGoodBean t) {

        TextView tvOrderNum = helper.getView(R.id.item_order_after_sale_list_tvOrderNum);
        TextView tvState = helper.getView(R.id.item_order_after_sale_list_tvState);
        ImageView ivPiccture = helper.getView(R.id.item_order_after_sale_list_imvPiccture);
        TextView tvName = helper.getView(R.id.item_order_after_sale_list_tvName);
        TextView tvGuige = helper.getView(R.id.item_order_after_sale_list_tvGuige);
        TextView tvPrice = helper.getView(R.id.item_order_after_sale_list_tvPrice);
        TextView imvNum = helper.getView(R.id.item_order_after_sale_list_imvNum);
        TextView tvCommoney = helper.getView(R.id.item_order_after_sale_list_tvCommoney);
        TextView tvMonryY = helper.getView(R.id.item_order_after_sale_list_tvMonryY);
        TextView tvMonryF = helper.getView(R.id.item_order_after_sale_list_tvMonryF);
        TextView tvMaobiNum = helper.getView(R.id.item_order_after_sale_list_tvMaobiNum);
        TextView tvTime = helper.getView(R.id.item_order_after_sale_list_tvTime);
        TextView tvCalcel = helper.getView(R.id.item_order_after_sale_list_tvCalcel);
        TextView tvDel = helper.getView(R.id.item_order_after_sale_list_tvDel);
        TextView tvAgainS = helper.getView(R.id.item_order_after_sale_list_tvAgainS);
        if (t == null) return;
        // These ids are registered as child clicks, so the adapter's item-child click listener
        // receives taps on them with the row position.
        helper.addOnClickListener(R.id.item_order_after_sale_list_tvCalcel);
        helper.addOnClickListener(R.id.item_order_after_sale_list_tvDel);
        helper.addOnClickListener(R.id.item_order_after_sale_list_tvAgainS);
        String _OrderNum = mContext.getString(R.string.order_after_sale_num);
        tvOrderNum.setText(String.format(_OrderNum, t.getOrder_sn() + ""));

        String _State = "";
        // The checks are separate ifs, so later ones override earlier ones. -1 and -2 are ≤3 too:
        // for -2, the first block shows cancel in red, then the -2 block switches to delete and
        // gray with the cancel text. Above 5 nothing matches, so the label is empty and the
        // buttons keep their recycled visibility.
        int status = t.getStatus();
        if (status <= 3) {
            tvCalcel.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
            tvAgainS.setVisibility(View.GONE);
            _State = mContext.getString(R.string.order_state_after_sale_tk); //退款

            tvState.setTextColor(mContext.getResources().getColor(R.color.c_f01e34));
        }
        if (status == 4 || status == 5) {
            tvCalcel.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvAgainS.setVisibility(View.GONE);
            _State = mContext.getString(R.string.order_state_after_sale_over); //售后结束

            tvState.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        }
        if (status == -2) {
            tvCalcel.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvAgainS.setVisibility(View.GONE);
            _State = mContext.getString(R.string.order_state_after_sale_cancel); //用户取消

            tvState.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        }
        if (status == -1) {
            tvCalcel.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvAgainS.setVisibility(View.GONE);
            _State = mContext.getString(R.string.order_state_after_sale_ptjj); //平台拒绝

            tvState.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        }

        // Status 1 keeps the refund label and red color from the first block, but all three
        // buttons are hidden.
        if (status == 1) {
            tvCalcel.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            tvAgainS.setVisibility(View.GONE);
        }

        tvState.setText(_State);
        UserManager.getInstance().loadImage(mContext, ivPiccture, t.getGoods_img(), 5);
        tvName.setText(t.getGoods_name());
        tvGuige.setText(t.getSpec_key_name());
        tvPrice.setText(t.getGoods_price() + "");
        imvNum.setText("x" + t.getGoods_num());
        tvCommoney.setText(t.getCommission() + "");  //佣金
        String smoney = t.getRefund_money(); //金额
        // Split on a literal dot, since the regex escapes it. "12.5" shows "12" and ".5". "12"
        // shows "12" and ".00". "" yields one empty part, so it shows "" and ".00". Parts after a
        // second dot are dropped.
        String[] split = smoney.split("\\.");
        if (split.length > 1) {
            tvMonryY.setText(split[0]);
            tvMonryF.setText("." + split[1]);
        } else if (split.length == 1) {
            tvMonryY.setText(split[0]);
            tvMonryF.setText(".00");
        }

        tvMaobiNum.setText(String.format(mContext.getString(R.string.order_after_sale_mb_num), t.getRefund_integral() + ""));
        // addtime is in seconds. The 1000L factor gives long milliseconds for DateUtils.
        long addtime = t.getAddtime() * 1000L;
        tvTime.setText(String.format(mContext.getString(R.string.order_after_sale_sq_time),
                DateUtils.getTimeString(addtime)));
    }

}
