/*
 * Shows a dialog promoting one Goods item with its image, platform badge, title, coupon,
 * post-coupon price and commission, plus a show button and a close icon. The constructor binds all
 * views and click handlers, then setGoods fills them from the item, and setMsg writes a separate
 * message line. Both buttons dismiss the dialog before reporting their action code through
 * ChooseListener. The item stays readable through getGoods after a choice.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Goods;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GuessLikeDialog extends Dialog implements View.OnClickListener {
    TextView dialog_msg_content;
    ImageView ivDel;
    ChooseListener mListener;
    Button btnShow;
    ImageView ivGoodsImg;
    ImageView ivType;
    TextView tvwTitle;
    TextView tvwCouponPrice;
    TextView tvwCoupon;
    TextView tvwCouponBack;
    Button btnDiscount;
    Goods goods;

    public Goods getGoods() {
        return goods;
    }

    public GuessLikeDialog setGoods(Goods goods) {
        this.goods = goods;
        // Loads the main image with corners rounded by 10 and the logo as both placeholder and
        // error image.
        GlideApp.with(getContext()).load(goods.getImg())
                .placeholder(R.mipmap.ic_login_logo)
                .error(R.mipmap.ic_login_logo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(ivGoodsImg);
        // Picks the badge by shop type, compared ignoring case: T or B gets the tb icon, J the jd
        // icon and P the pdd icon. Any other code leaves the badge as it was, and getShop_type
        // must not return null here.
        if (goods.getShop_type().equalsIgnoreCase("T") || goods.getShop_type().equalsIgnoreCase("B") || goods.getShop_type().equalsIgnoreCase("B")) {
            GlideApp.with(getContext()).load(R.mipmap.ic_sub_tb)
                    .placeholder(R.mipmap.ic_sub_tb)
                    .error(R.mipmap.ic_sub_tb)
                    .into(ivType);
        } else if (goods.getShop_type().equalsIgnoreCase("J")) {
            GlideApp.with(getContext()).load(R.mipmap.ic_sub_jd)
                    .placeholder(R.mipmap.ic_sub_tb)
                    .error(R.mipmap.ic_sub_jd)
                    .into(ivType);
        } else if (goods.getShop_type().equalsIgnoreCase("P")) {
            GlideApp.with(getContext()).load(R.mipmap.ic_sub_pdd)
                    .placeholder(R.mipmap.ic_sub_tb)
                    .error(R.mipmap.ic_sub_pdd)
                    .into(ivType);
        }

        tvwTitle.setText(goods.getTitle());
        tvwCoupon.setText(goods.getCoupon_price() + "元劵");
        // An empty or null commission shows zero amounts; otherwise the commission text is used as
        // given for both the rebate line and the button.
        if (TextUtils.isEmpty(goods.getCommission())) {
            tvwCouponBack.setText("返￥0.00");
            btnDiscount.setText("购买省￥0.00");
        } else {
            tvwCouponBack.setText("返￥" + goods.getCommission());
            btnDiscount.setText("购买省￥" + goods.getCommission());
        }
        tvwCouponPrice.setText("￥" + goods.getDiscount_price() + "券后");
        return this;
    }

    public GuessLikeDialog(Context context) {
        super(context, R.style.mDialog);
        // The content view must be set before the findViewById calls below, since they look up
        // views inside it.
        setContentView(R.layout.dialog_guess_like);

        dialog_msg_content = findViewById(R.id.dialog_msg_content);
        ivGoodsImg = findViewById(R.id.ivGoodsImg);
        ivType = findViewById(R.id.ivType);
        tvwTitle = findViewById(R.id.tvwTitle);
        tvwCouponPrice = findViewById(R.id.tvwCouponPrice);
        tvwCoupon = findViewById(R.id.tvwCoupon);
        tvwCouponBack = findViewById(R.id.tvwCouponBack);
        btnDiscount = findViewById(R.id.btnDiscount);
        btnShow = findViewById(R.id.btnShow);
        ivDel = findViewById(R.id.ivDel);
        btnShow.setOnClickListener(this);
        ivDel.setOnClickListener(this);
    }

    /**
     * Same effect as setIsCancelable; both forward to setCancelable.
     */
    public GuessLikeDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public GuessLikeDialog setMsg(String msg) {
        dialog_msg_content.setText(msg);
        return this;
    }

    public GuessLikeDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public GuessLikeDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The close icon reports WHICH_DEL and the show button WHICH_SHOW. Each dismisses first
        // and skips a null listener.
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL);
                }
                break;
            case R.id.btnShow:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_SHOW);
                }
                break;
        }
    }

    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_SHOW = 2;

        void onChoose(int which);
    }
}
