/*
 * Shows a list of orders in a RecyclerView, one row per entry of the list given to the
 * constructor, which is kept by reference rather than copied. onCreateViewHolder inflates the row
 * and TaskHolder fills its fields through ButterKnife; onBindViewHolder then sets them from the
 * Order at that position: image, shop label chosen from the shop type code, order number, status,
 * creation time, paid price and commission. Tapping a row opens the goods detail screen for that
 * order's goods, except for MT orders and orders whose goods id is "0".
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.Order;
import cn.callazo.jucat.ui.act.GoodsDetailAct;
import cn.callazo.jucat.utils.AppUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<Order> orderList;

    public OrderAdapter(Context context, List<Order> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_order, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        Order order = orderList.get(position);
        // url stays empty when the order has no image, so the empty string is what gets handed to
        // Glide.
        String url = "";
        if (!TextUtils.isEmpty(order.getImg())) {
            // 如果已经包含有协议头，则不需要再拼了
            if (order.getImg().startsWith("http")) {
                url = order.getImg();
            } else {
                // Any value not starting with http gets https: put in front, which turns an
                // address beginning with // into a full one.
                url = "https:" + order.getImg();
            }
        }
        // The same logo serves as placeholder and error image, and corners are rounded with a
        // radius of 20 pixels.
        GlideApp.with(context)
                .load(url.trim())
                .placeholder(R.mipmap.ic_login_logo)
                .error(R.mipmap.ic_login_logo)
                .apply(new RequestOptions().transform(new RoundedCorners(20)))
                .into(taskHolder.ivGoodsImg);
        // Codes are compared ignoring case, and T, B and C all share one label. An unknown code
        // sets empty text so that a recycled row does not keep the label of the order it showed
        // before.
        if (order.getShop_type().equalsIgnoreCase("T") || order.getShop_type().equalsIgnoreCase("B") || order.getShop_type().equalsIgnoreCase("C")) {
            taskHolder.tvwOrderType.setText("淘宝");
        } else if (order.getShop_type().equalsIgnoreCase("J")) {
            taskHolder.tvwOrderType.setText("京东");
        } else if (order.getShop_type().equalsIgnoreCase("P")) {
            taskHolder.tvwOrderType.setText("拼多多");
        } else if (order.getShop_type().equalsIgnoreCase("M")) {
            taskHolder.tvwOrderType.setText("蘑菇街");
        } else if (order.getShop_type().equalsIgnoreCase("Z")) {
            taskHolder.tvwOrderType.setText("自营");
        } else if (order.getShop_type().equalsIgnoreCase("MT")) {
            taskHolder.tvwOrderType.setText("美团外卖");
        } else {
            taskHolder.tvwOrderType.setText("");
        }
        taskHolder.tvwOrderID.setText("订单号：" + order.getGoods_order());
        taskHolder.tvwStatus.setText(order.getOrder_status());
        // create_time is a string of seconds, so it is parsed and multiplied by 1000 to get
        // milliseconds; for example "1600000000" becomes 1600000000000. The formatted date then
        // fills the placeholder of the string resource.
        String xddajStr = String.format(context.getResources().getString(R.string.my_task_manager_sh_xddaj) ,
                AppUtil.formatDateToString(Long.parseLong(order.getCreate_time()) * 1000,"yyyy-MM-dd HH:mm:ss"));

        taskHolder.tvwTime.setText(xddajStr);
        taskHolder.tvwOrderPrice.setText("付款" + order.getPay_price() + "元");
        taskHolder.tvwEstEarning.setText("预估赚：￥" + order.getCommission());
        // The listener reads the order back from this tag instead of capturing a variable, so it
        // always acts on the order last bound to the row.
        taskHolder.itemView.setTag(order);
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击进入必须添加判断
                // 1，美团，则不跳转
                // 2，如果商品是0 ，则不跳转
                Order order = (Order) v.getTag();
                // Both conditions end the click with no navigation.
                if(order.getShop_type().equalsIgnoreCase("MT") || order.getGoods_id().equalsIgnoreCase("0")){
                    return;
                }else{
                    // Only goods id and shop type are copied into a fresh Goods; the detail screen
                    // receives it under the "goods" extra, which compiles only because Goods can
                    // be stored in an Intent.
                    Goods goods = new Goods();
                    goods.setGoods_id(order.getGoods_id());
                    goods.setShop_type(order.getShop_type());
                    context.startActivity(new Intent(context, GoodsDetailAct.class).putExtra("goods", goods));

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so changes to that list appear only after the adapter
        // is notified.
        return orderList.size();
    }

    /**
     * Fields are package-visible and unannotated by access modifiers so the generated binding
     * class can assign them directly.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwOrderType)
        TextView tvwOrderType;
        @BindView(R.id.tvwOrderID)
        TextView tvwOrderID;
        @BindView(R.id.tvwStatus)
        TextView tvwStatus;
        @BindView(R.id.lltOrder)
        LinearLayout lltOrder;
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvwTime)
        TextView tvwTime;
        @BindView(R.id.tvwOrderPrice)
        TextView tvwOrderPrice;
        @BindView(R.id.tvwEstEarning)
        TextView tvwEstEarning;


        public TaskHolder(View itemView) {
            super(itemView);
            // Creates the matching generated binding, which fills every annotated field from
            // item_list_order or throws if one is missing.
            ButterKnife.bind(this, itemView);
        }
    }


}
