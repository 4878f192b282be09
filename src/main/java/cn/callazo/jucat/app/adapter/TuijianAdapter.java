/*
 * Shows recommended goods (GoodsDetailbean.RecommendGoodsBean) in item_baopin_layout rows: the
 * name, the price after a "￥" sign, the goods image, and a cashback line that is visible only when
 * the score is greater than "0".
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.GoodsDetailbean;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.store.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TuijianAdapter extends BaseQuickAdapter<GoodsDetailbean.RecommendGoodsBean, BaseViewHolder> {

    /**
     * This field holds the Application, but convert uses the base adapter's mContext instead.
     */
    private Context context = App.get();

    public TuijianAdapter() {
        super(R.layout.item_baopin_layout, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailbean.RecommendGoodsBean item) {
        TextView item_tvBaoPinName = helper.getView(R.id.item_baopin_tvBaoPinName);
        TextView item_tvwOldPrice = helper.getView(R.id.item_baopin_tvwOldPrice);
        TextView item_tvMbNu = helper.getView(R.id.item_baopin_tvMbNu);
        ImageView item_imvBaoPinPiccture = helper.getView(R.id.item_baopin_imvBaoPinPiccture);
        item_tvBaoPinName.setText(item.getGoods_name());
        // The price string is shown as is after the currency sign, so "9.9" appears as "￥9.9".
        item_tvwOldPrice.setText("￥" + item.getShop_price());
        // The cashback text is always formatted. Only its visibility depends on
        // StringUtils.isGreater called with "0".
        item_tvMbNu.setText(String.format(mContext.getString(R.string.shape_des_tv_mbdi_num),
                item.getScore()));//返利
        UserManager.getInstance().loadImage(mContext, item_imvBaoPinPiccture, item.getGoods_image(), 10);
        if (StringUtils.isGreater(item.getScore(), "0")) {
            item_tvMbNu.setVisibility(View.VISIBLE);
        } else {
            item_tvMbNu.setVisibility(View.GONE);
        }
    }
}
