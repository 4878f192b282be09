/*
 * Builds an off-screen share poster: product image, background, platform logo, title, prices and a
 * QR code. A constructor first inflates the layout through init and fills every view. createImage
 * then measures and lays the view out at a fixed 375 by 667 dp and draws it into a new bitmap. The
 * view does not need to be attached to a window, because createImage supplies the size a parent
 * would otherwise give it.
 */
package cn.callazo.jucat.view;

import android.app.Activity;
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

public class ShareView extends FrameLayout {

    private ImageView ivimg;
    private ImageView ivLogo;
    private ImageView ivBG;
    private ImageView ivBarCode;
    private TextView tvwTitle;
    private TextView tvwCoupon;
    private TextView tvwCouponPrice;
    private TextView tvwOldPrice;
    /**
     * Poster size in dp; createImage converts both values through AppUtil.dip2px before measuring
     * and allocating.
     */
    private final int IMAGE_WIDTH = 375;//是生成图片的宽
    private final int IMAGE_HEIGHT = 667;//是生成图片的高

    RenderScriptGaussianBlur renderScriptGaussianBlur;


    /**
     * site picks the detail key for the QR link: 2 and 3 each select their own key, while 1 and
     * any other value use tbGoodsDetail. With a non-null bgBitmap, img fills the product slot and
     * bgBitmap is shown unblurred. Otherwise the app logo fills the product slot and a blurred
     * copy of it becomes the background.
     */
    public ShareView(Context context, int site, Bitmap bgBitmap, Bitmap img, int logo, String title, String coupon, String couponPrice, String oldPrice, String itemId) {
        super(context);
        // init must run first, because it assigns every view field used below.
        init();
        RenderScriptGaussianBlur renderScriptGaussianBlur = new RenderScriptGaussianBlur(getContext());

        if (bgBitmap != null) {
            ivimg.setImageBitmap(img);
            ivBG.setImageBitmap(bgBitmap);

        } else {
            // In this branch img is ignored along with the missing background.
            LogUtils.e("bitmap is null");
            ivimg.setImageResource(R.mipmap.ic_login_logo);
            Bitmap bitmapTemp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_login_logo);
            ivBG.setImageBitmap(renderScriptGaussianBlur.gaussianBlur(23, bitmapTemp));
        }

        ivLogo.setImageResource(logo);
        tvwTitle.setText(title);
        tvwCoupon.setText("￥" + coupon);
        tvwCouponPrice.setText(couponPrice);
        tvwOldPrice.setText("￥" + oldPrice + "原价");
        String vStr = "tbGoodsDetail";
        switch (site) {
            case 1:
                vStr = "tbGoodsDetail";
                break;
            case 2:
                vStr = "jdGoodsDetail";
                break;
            case 3:
                vStr = "pddGoodsDetail";
                break;
        }

        // The user's inviter goes in as the channel, or an empty string when App has no user, and
        // vStr plus itemId form the redirect path. For example, site 2 with itemId 42 ends the
        // link with key/jdGoodsDetail/v/42.
        String hostApi = "https://api.shop-host.example/m/user/wxLogin?channel="+(App.get().getUser_2()!=null? App.get().getUser_2().getInviter():"")+"&redirect_url=/m/user/on_scheme/key/" + vStr + "/v/" + itemId;
        // The QR bitmap is square, 103 dp per side converted to pixels.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(hostApi, AppUtil.dip2px(context, 103), AppUtil.dip2px(context, 103));
        ivBarCode.setImageBitmap(bitmap);
    }

    /**
     * Variant that takes an image URL and ready-made QR text. context must be an Activity, because
     * it is cast for image loading. Unlike the other constructor, a non-null bgBitmap is blurred
     * before it is shown.
     */
    public ShareView(Context context, Bitmap bgBitmap, String imgUrl, int logo, String title, String coupon, String couponPrice, String oldPrice, String codeStr) {
        super(context);

        init();
        RenderScriptGaussianBlur renderScriptGaussianBlur = new RenderScriptGaussianBlur(getContext());

        if (bgBitmap != null) {
            UserManager.getInstance().loadGoodsHeadImage((Activity) context, ivimg, imgUrl);
            ivBG.setImageBitmap(renderScriptGaussianBlur.gaussianBlur(23, bgBitmap));

        } else {
            LogUtils.e("bitmap is null");
            ivimg.setImageResource(R.mipmap.ic_login_logo);
            Bitmap bitmapTemp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_login_logo);
            ivBG.setImageBitmap(renderScriptGaussianBlur.gaussianBlur(23, bitmapTemp));
        }

        ivLogo.setImageResource(logo);
        tvwTitle.setText(title);
        tvwCoupon.setText("￥" + coupon);
        tvwCouponPrice.setText(couponPrice);
        tvwOldPrice.setText("￥" + oldPrice + "原价");


        // codeStr is encoded exactly as given; no link is built here.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(codeStr, AppUtil.dip2px(context, 103), AppUtil.dip2px(context, 103));
        ivBarCode.setImageBitmap(bitmap);
    }

    /**
     * 初始化
     */
    private void init() {
        // Inflating with this as the root attaches the layout's views to this FrameLayout, so
        // drawing this view draws the whole poster.
        View root = View.inflate(getContext(), R.layout.view_share_info, this);
        ivBG = (ImageView) root.findViewById(R.id.ivBG);
        ivimg = (ImageView) root.findViewById(R.id.ivimg);
        ivLogo = (ImageView) root.findViewById(R.id.ivLogo);
        ivBarCode = (ImageView) root.findViewById(R.id.ivBarCode);
        tvwTitle = (TextView) root.findViewById(R.id.tvwTitle);
        tvwCoupon = (TextView) root.findViewById(R.id.tvwCoupon);
        tvwCouponPrice = (TextView) root.findViewById(R.id.tvwCouponPrice);
        tvwOldPrice = (TextView) root.findViewById(R.id.tvwOldPrice);
    }

    /**
     * 生成图片
     */
    public Bitmap createImage() {

        // The EXACTLY specs force this size whatever the layout asks for. Without measure and
        // layout, an unattached view has zero size and draws nothing.
        measure(MeasureSpec.makeMeasureSpec(AppUtil.dip2px(getContext(), IMAGE_WIDTH), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AppUtil.dip2px(getContext(), IMAGE_HEIGHT), MeasureSpec.EXACTLY));
        layout(0, 0, AppUtil.dip2px(getContext(), IMAGE_WIDTH), AppUtil.dip2px(getContext(), IMAGE_HEIGHT));

        /*
         * 利用bitmap生成画布
         */
        Bitmap bmpScreenShoot = Bitmap.createBitmap(AppUtil.dip2px(getContext(), IMAGE_WIDTH), AppUtil.dip2px(getContext(), IMAGE_HEIGHT), Bitmap.Config.ARGB_8888);

        // The canvas writes straight into bmpScreenShoot, and ARGB_8888 takes 4 bytes per pixel.
        // For example, a 750 by 1334 pixel result needs 4,002,000 bytes.
        Canvas canvasTemp = new Canvas(bmpScreenShoot);

        // Renders this view and its children as they stand now; an image still loading at this
        // point appears as whatever its view currently holds.
        draw(canvasTemp);

        return bmpScreenShoot;
    }
}
