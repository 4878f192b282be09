/*
 * Shows a searched product in a dialog and reports which of two buttons the user picked. The
 * caller creates it, fills it through the chaining setters (setUiContent for the product card,
 * setMsg and setContent for text), sets a ChooseListener and then shows it. Every button first
 * stores the current clipboard text under the preference key "copy" and dismisses the dialog. Only
 * the two action buttons then call the listener; the close icon reports nothing.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.PrefsManager;

import java.text.DecimalFormat;

/**
 * 搜索结果对话框
 * 两个按钮->左侧：查看/右侧：去购买
 */
public class SearchDialog extends Dialog implements View.OnClickListener {
    /**
     * Message text, filled by setMsg.
     */
    TextView dialog_msg_content;

    TextView tvwContent;
    Button dialog_left_btnLook;
    /**
     * Bound to the dialog_right_btnPay view, so it is both the right action button and the label
     * that setUiContent fills with the computed saving.
     */
    Button tvwBuyEarning;
    ImageView imvClose;
    Context context;

    ImageView ivGoodsImg;
    ImageView ivType;
    TextView tvwTitle;
    TextView tvwOldPrice;
    TextView tvwBuy;
    TextView tvwCoupon;
    TextView tvwCouponBack;
    TextView tvwCouponPrice;

    Goods goods;

    /**
     * 按钮点击监听器
     */
    ChooseListener mListener;

    /**
     * 按钮点击类型
     */
    public interface ChooseListener {
        // 左侧按钮表现准备查询
        int WHICH_LOOK = 1;
        // 右侧按钮表现继续购物
        int WHICH_PAY = 2;

        /**
         * Called after the dialog is dismissed, with WHICH_LOOK or WHICH_PAY; it is never called
         * for the close icon.
         */
        void onChoose(int which);
    }

    /**
     * 初始化控件
     *
     * @param context
     */
    public SearchDialog(Context context) {
        // The layout must contain every id looked up below; otherwise findViewById returns null
        // and the setOnClickListener calls throw.
        super(context, R.style.mDialog);
        this.context = context;
        setContentView(R.layout.dialog_search);

        dialog_msg_content = (TextView) findViewById(R.id.dialog_msg_content);
        tvwContent = (TextView) findViewById(R.id.tvwContent);

        dialog_left_btnLook = (Button) findViewById(R.id.dialog_left_btnLook);
        tvwBuyEarning = (Button) findViewById(R.id.dialog_right_btnPay);
        imvClose = (ImageView) findViewById(R.id.dialog_imvClose);
        // All three clickable views share this dialog as their listener, and onClick tells them
        // apart by view id.
        imvClose.setOnClickListener(this);
        dialog_left_btnLook.setOnClickListener(this);
        tvwBuyEarning.setOnClickListener(this);

        ivGoodsImg = (ImageView) findViewById(R.id.ivGoodsImg);
        ivType = (ImageView) findViewById(R.id.ivType);
        tvwTitle = (TextView) findViewById(R.id.tvwTitle);
        tvwOldPrice = (TextView) findViewById(R.id.tvwOldPrice);
        tvwBuy = (TextView) findViewById(R.id.tvwBuy);
        tvwCoupon = (TextView) findViewById(R.id.tvwCoupon);
        tvwCouponBack = (TextView) findViewById(R.id.tvwCouponBack);
        tvwCouponPrice = (TextView) findViewById(R.id.tvwCouponPrice);
    }

    /**
     * Same as setIsCancelable: it forwards to Dialog.setCancelable and returns this so calls can
     * be chained.
     */
    public SearchDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public SearchDialog setMsg(String msg) {
        dialog_msg_content.setText(msg);
        return this;
    }

    public SearchDialog setContent(String content) {
        tvwContent.setText(content);
        return this;
    }

    /**
     * Fills the product card from goods. getShop_type and getCoupon_price must be non-null, and
     * the coupon price and any non-empty earn must parse as floats; otherwise this throws before
     * the saving label is set.
     */
    public SearchDialog setUiContent(Goods goods) {
        this.goods = goods;
        UserManager.getInstance().loadGoodsHeadImage(context,ivGoodsImg, goods.getImg());
        // Types T, B and C share one platform badge, while J and P each get their own; any other
        // type leaves ivType as the layout set it.
        if (goods.getShop_type().equalsIgnoreCase("T") || goods.getShop_type().equalsIgnoreCase("B") || goods.getShop_type().equalsIgnoreCase("C")) {
            UserManager.getInstance().loadMinHeadImage(context,ivType, R.mipmap.ic_sub_tb, R.mipmap.ic_sub_tb, R.mipmap.ic_sub_tb);
        } else if (goods.getShop_type().equalsIgnoreCase("J")) {
            UserManager.getInstance().loadMinHeadImage(context,ivType, R.mipmap.ic_sub_jd, R.mipmap.ic_sub_jd, R.mipmap.ic_sub_jd);
        } else if (goods.getShop_type().equalsIgnoreCase("P")) {
            UserManager.getInstance().loadMinHeadImage(context,ivType, R.mipmap.ic_sub_pdd, R.mipmap.ic_sub_pdd, R.mipmap.ic_sub_pdd);
        }
        tvwTitle.setText(goods.getTitle());
        tvwOldPrice.setText("￥" + goods.getPrice());
        // Strike-through is added to the paint's existing flags, which all stay set.
        tvwOldPrice.getPaint().setFlags(tvwOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvwBuy.setText("已售" + goods.getSales());
        tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        // A null or empty earn shows a fixed zero rebate rather than concatenating the raw value.
        if (TextUtils.isEmpty(goods.getEarn())) {
            tvwCouponBack.setText("返￥0.00");
        } else {
            tvwCouponBack.setText("返￥" + goods.getEarn());
        }
        tvwCouponPrice.setText("￥" + goods.getDiscount_price());
        DecimalFormat df = new DecimalFormat("0.00");
        // 返利为空时按0计算
        float earn = TextUtils.isEmpty(goods.getEarn()) ? 0 : Float.parseFloat(goods.getEarn());
        // The saving is rebate plus coupon, formatted to two decimals. For example, earn "3.5" and
        // coupon "10" give 13.5, shown as 购买省￥13.50, while no earn and coupon "0" sum to exactly 0
        // and take the fixed 购买省￥0.00 branch.
        if (earn + Float.parseFloat(goods.getCoupon_price()) == 0) {
            tvwBuyEarning.setText("购买省￥0.00");
        } else {
            tvwBuyEarning.setText("购买省￥" + df.format(earn + Float.parseFloat(goods.getCoupon_price())));
        }
        return this;
    }

    public SearchDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置对话框按钮点击监听
     *
     * @param mListener
     * @return
     */
    public SearchDialog setChooseListener(ChooseListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses before it notifies, so the listener runs with this dialog already
        // dismissed.
        switch (v.getId()) {
            // The close icon records the clipboard and closes without notifying the listener; a
            // caller can only learn of it through Dialog's own dismiss hooks.
            case R.id.dialog_imvClose:
                PrefsManager.get().save("copy",ClipBoardUtil.paste());
                dismiss();
                break;
            case R.id.dialog_left_btnLook:
                dismiss();
                String clipboardText = ClipBoardUtil.paste();
                PrefsManager.get().save("copy",clipboardText);
                // The listener is optional; without one, the buttons just close the dialog and
                // record the clipboard.
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_LOOK);
                }
                break;
            case R.id.dialog_right_btnPay:
                dismiss();
               PrefsManager.get().save("copy",ClipBoardUtil.paste());
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_PAY);
                }
                break;

            default:
                break;
        }
    }
}
