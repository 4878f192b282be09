/*
 * Binds ProgressBean rows to one of two layouts chosen by each bean's item type: 0 is a header
 * card and 1 is a task row. For the header, the bean's type picks the title, description,
 * background and button text. For a task row, the bean supplies HTML text, a progress bar, a
 * colored count and a button styled by status. Buttons are registered as child-click targets, so
 * the hosting screen reacts to them through the adapter's child-click callback. A static helper
 * starts an activity from any Context.
 */
package cn.callazo.jucat.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.ProgressBean;
import cn.callazo.jucat.base.Lists;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class VipProcessAdapter extends BaseMultiItemQuickAdapter<ProgressBean, BaseViewHolder> {

    int position = -1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity context such as the
     * application, where Android would otherwise refuse the launch.
     */
    public static void startActivity(Context context, Class clazz) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public VipProcessAdapter() {
        // Starts with an empty list. Item types 0 and 1 are mapped to their layouts here, and
        // convert switches on the same two values.
        super(Lists.newArrayList());
        addItemType(0, R.layout.item_vip_p_v0);
        addItemType(1, R.layout.item_vip_p_v);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressBean item) {
        switch (item.getItemType()) {
            case 0:
                String title = "";
                String des = "";
                // Types 1 and 7 build the same header. For any type other than 1, 2 or 7, the
                // title and description are set to empty strings.
                if (item.getType() == 1) {
                    title = mContext.getString(R.string.member_vip_smrz);
                    des = mContext.getString(R.string.member_vip_smrz_des);
                    helper.setBackgroundRes(R.id.item_vip_p_layoutBg, R.mipmap.bg_real_name_new);
                    helper.setText(R.id.f_vip_tvwQrz, R.string.member_vip_smrz_qrz);
                }
                if (item.getType() == 7) {
                    title = mContext.getString(R.string.member_vip_smrz);
                    des = mContext.getString(R.string.member_vip_smrz_des);
                    helper.setBackgroundRes(R.id.item_vip_p_layoutBg, R.mipmap.bg_real_name_new);
                    helper.setText(R.id.f_vip_tvwQrz, R.string.member_vip_smrz_qrz);
                } else if (item.getType() == 2) {
                    title = mContext.getString(R.string.member_vip_xsrw);
                    des = mContext.getString(R.string.member_vip_xsrw_des);
                    helper.setText(R.id.f_vip_tvwQrz, R.string.member_vip_smrz_qwc);
                }
                helper.setText(R.id.item_vip_p_tvTitle, title);
                helper.setText(R.id.item_vip_p_tvDes, des);
                // The button is clickable for every header type.
                helper.addOnClickListener(R.id.f_vip_tvwQrz);
                break;
            case 1:
                TextView textDe = helper.getView(R.id.item_vip_p_tvTitleDe);

                textDe.setText(Html.fromHtml(item.getText()));
                ProgressBar progressBar = helper.getView(R.id.item_vip_p_progressBar);
                // The bar's range is 0 to set_num. The count is rounded away from zero to a whole
                // number, so a partial count such as 2.3 fills the bar as 3.
                progressBar.setMax(item.getSet_num());
                BigDecimal bigDecimal = new BigDecimal(item.getNum());
                bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_UP);
                progressBar.setProgress(bigDecimal.intValue());

                // The label shows the unrounded count in gold and the target in grey, e.g. num 2.3
                // and set_num 5 give "2.3/5".
                String textPro = "<font color=\"#EABD76\">" + item.getNum() +
                        "</font><font color=\"#999999\">/" + item.getSet_num() + "</font>";
                TextView textViewPro = helper.getView(R.id.item_vip_p_tvPro);
                textViewPro.setText(Html.fromHtml(textPro));

                // Only status 0 registers the button as a click target. Status 1 gets the other
                // style and text and no listener.
                if (item.getStatus() == 0) {
                    helper.setBackgroundRes(R.id.item_vip_p_tvDo, R.drawable.shape_vip__bg_v_d);
                    helper.setText(R.id.item_vip_p_tvDo, R.string.coin_center_my_coin_qwc);
                    helper.addOnClickListener(R.id.item_vip_p_tvDo);
                } else if (item.getStatus() == 1) {
                    helper.setBackgroundRes(R.id.item_vip_p_tvDo, R.drawable.shape_bg_qd_t_yw);
                    helper.setText(R.id.item_vip_p_tvDo, R.string.coin_center_my_coin_ywc);
                }

                // Type 2 clears the title line's compound drawables and leaves it unclickable.
                // Every other type makes the title line a child-click target.
                if (item.getType() == 2) {
                    textDe.setText(Html.fromHtml(item.getText()));
                    textDe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    helper.addOnClickListener(R.id.item_vip_p_tvTitleDe);
                }
                break;
        }
    }
}
