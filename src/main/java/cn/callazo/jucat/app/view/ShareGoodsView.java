/*
 * Builds an offscreen share card for a goods item and renders it to a bitmap. Each constructor
 * first calls init to inflate the layout and bind the views. It then fills in the goods image,
 * name and prices, and sets a QR code. createImage then measures, lays out and draws the
 * never-attached view into a new bitmap. The first constructor encodes the given link directly.
 * The second builds the QR content from the current user's inviter and the spu id, and also shows
 * the user's avatar and nickname.
 */
package cn.callazo.jucat.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.QRCodeUtil;
import cn.callazo.jucat.utils.RenderScriptGaussianBlur;

public class ShareGoodsView extends FrameLayout {

    private ImageView ivimg;
    private ImageView ivBarCode;
    private ImageView ivHead;
    private TextView tvGoodsName;
    private TextView tvZknum;
    private TextView tvwPrice;
    private TextView tvName;

    /**
     * Card size in dp; createImage converts both values through AppUtil.dip2px before measuring
     * and allocating the bitmap.
     */
    private final int IMAGE_WIDTH = 375;
    private final int IMAGE_HEIGHT = 667;

    RenderScriptGaussianBlur renderScriptGaussianBlur;

    public ShareGoodsView(Context context, Bitmap bitmap, int type, String goodsName, String zknum, String price,
                          String originalPrice, String link) {
        super(context);
        // init must run first, because every view field it binds is null until then and the next
        // lines write to them.
        init();
        new RenderScriptGaussianBlur(context);
        // A null bitmap falls back to the logo resource so the card still shows a picture.
        if (bitmap != null) {
            ivimg.setImageBitmap(bitmap);
        } else {
            LogUtils.e("bitmap is null");
            ivimg.setImageResource(R.mipmap.ic_login_logo);
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_login_logo);
        }

        tvGoodsName.setText(goodsName);
        // Prices are shown as given with only a yuan sign or suffix added, so zknum "59" becomes
        // "￥59".
        tvZknum.setText("￥" + zknum);
        tvwPrice.setText(price);
        tvName.setText("￥" + originalPrice + "原价");
        // Width and height both go through dip2px from 103, so the code image is square.
        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(link, AppUtil.dip2px(context, 103),
                AppUtil.dip2px(context, 103));
        ivBarCode.setImageBitmap(qrCode);

    }

    /**
     * Unlike the first constructor, zknum is shown without a yuan sign, and tvName receives the
     * user's nickname instead of an original price.
     */
    public ShareGoodsView(Context context, Bitmap bitmap, String url, String goodsName, String price,
                          String zknum, String spuId) {
        super(context);
        init();
        new RenderScriptGaussianBlur(context);
        if (bitmap != null) {
            ivimg.setImageBitmap(bitmap);
        } else {
            LogUtils.e("bitmap is null");
            ivimg.setImageResource(R.mipmap.ic_login_logo);
        }
        tvGoodsName.setText(goodsName);
        tvwPrice.setText(price);
        tvZknum.setText(zknum);
        // The channel query value is the inviter of getUser_2, or empty when that user is null;
        // spuId is appended as the last path segment of the redirect.
        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap("https://api.shop.example/m/user/wxLogin?channel=" +
                        (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "") +
                        "&redirect_url=/m/user/on_scheme/key/zyGoodsDetail/v/" + spuId,
                AppUtil.dip2px(context, 103),
                AppUtil.dip2px(context, 103));
        ivBarCode.setImageBitmap(qrCode);
        // getUser() is dereferenced here and on the next line without a check, so this constructor
        // needs a non-null current user.
        UserManager.getInstance().loadHeadImage(context, ivHead, UserManager.getInstance().getUser().getAvatar());
        tvName.setText(UserManager.getInstance().getUser().getNickname());
    }


    private void init() {
        // Passing this as root attaches the inflated layout as a child of this FrameLayout, so
        // findViewById on the result finds views inside it.
        View view = inflate(getContext(), R.layout.view_share_goods_info, this);
        ivimg = view.findViewById(R.id.ivimg);
        ivBarCode = view.findViewById(R.id.ivBarCode);
        tvGoodsName = view.findViewById(R.id.tvGoodsName);
        tvZknum = view.findViewById(R.id.tvZknum);
        tvwPrice = view.findViewById(R.id.tvwPrice);
        tvName = view.findViewById(R.id.tvName);
        ivHead = view.findViewById(R.id.ivHead);
    }


    /**
     * The view is never attached to a window, so without the explicit measure and layout it would
     * have zero size and draw nothing. EXACTLY forces the full card size regardless of content.
     * Each call allocates a new ARGB_8888 bitmap, at four bytes per pixel, which the caller then
     * holds.
     */
    public Bitmap createImage() {
        measure(MeasureSpec.makeMeasureSpec(AppUtil.dip2px(getContext(), IMAGE_WIDTH), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AppUtil.dip2px(getContext(), IMAGE_HEIGHT), MeasureSpec.EXACTLY));
        layout(0, 0, AppUtil.dip2px(getContext(), IMAGE_WIDTH), AppUtil.dip2px(getContext(), IMAGE_HEIGHT));
        Bitmap bitmap = Bitmap.createBitmap(AppUtil.dip2px(getContext(), IMAGE_WIDTH), AppUtil
                        .dip2px(getContext(), IMAGE_HEIGHT),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        return bitmap;
    }
}
