/*
 * Renders an invite card off screen into a bitmap. Each constructor runs init() to inflate the
 * layout into this view and sets the picture from a resource id, a Bitmap or a path loaded by
 * Glide. It also writes the user's code into tvwCode and shows a 60 dp QR code that encodes a
 * fixed address followed by the user's inviter value. createImage then sizes, lays out and draws
 * the whole view.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.QRCodeUtil;

import com.bumptech.glide.Glide;

public class InviteShareView extends FrameLayout {

    /**
     * The card size is in dp and goes through AppUtil.dip2px each time it is used. The size of 180
     * by 320 gives a 9:16 image.
     */
    private final int IMAGE_WIDTH = 180;
    private final int IMAGE_HEIGHT = 320;

    private ImageView image;
    private ImageView ivBarCode;
    private TextView tvwCode;

    public InviteShareView(Context context, int resId) {
        super(context);
        init();
        image.setImageResource(resId);
        tvwCode.setText("邀请码：" + App.get().getUser_2().getCode());
        Bitmap QRBitmap = QRCodeUtil.createQRCodeBitmap("http://api.invite.example/m/user/wxLogin?channel=" + (App.get().getUser_2()!=null?App.get().getUser_2().getInviter():""), AppUtil.dip2px(context, 60), AppUtil.dip2px(context, 60));
        ivBarCode.setImageBitmap(QRBitmap);
    }

    public InviteShareView(Context context, Bitmap bitmap) {
        super(context);
        init();
        tvwCode.setText("邀请码：" + App.get().getUser_2().getCode());
        image.setImageBitmap(bitmap);
        Bitmap QRBitmap = QRCodeUtil.createQRCodeBitmap("http://api.invite.example/m/user/wxLogin?channel=" + (App.get().getUser_2()!=null?App.get().getUser_2().getInviter():""), AppUtil.dip2px(context, 60), AppUtil.dip2px(context, 60));
        ivBarCode.setImageBitmap(QRBitmap);
    }

    public InviteShareView(Context context, String p) {
        super(context);
        init();
        // Glide loads the picture asynchronously, so createImage captures it only after the load
        // has finished.
        Glide.with(context).load(p).into(image);
        tvwCode.setText("邀请码：" + App.get().getUser_2().getCode());
        Bitmap QRBitmap = QRCodeUtil.createQRCodeBitmap("http://api.invite.example/m/user/wxLogin?channel=" + (App.get().getUser_2()!=null?App.get().getUser_2().getInviter():""), AppUtil.dip2px(context, 60), AppUtil.dip2px(context, 60));
        ivBarCode.setImageBitmap(QRBitmap);
    }

    private void init() {
        // Passing this as root attaches the layout to this view, and the returned v is this view,
        // so the lookups search the inflated children.
        View v = inflate(getContext(), R.layout.item_gallery_img, this);
        image = (ImageView) v.findViewById(R.id.image);
        ivBarCode = (ImageView) v.findViewById(R.id.ivBarCode);
        tvwCode = (TextView) v.findViewById(R.id.tvwCode);
    }

    //生成图片
    public Bitmap createImage() {
        // The view is never attached to a window and has no size of its own. The EXACTLY specs
        // force measure and layout to the card size, and without them draw would paint at zero
        // size.
        int w = View.MeasureSpec.makeMeasureSpec(AppUtil.dip2px(getContext(), IMAGE_WIDTH), View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(AppUtil.dip2px(getContext(), IMAGE_HEIGHT), View.MeasureSpec.EXACTLY);
        measure(w, h);
        layout(0, 0, AppUtil.dip2px(getContext(), IMAGE_WIDTH), AppUtil.dip2px(getContext(), IMAGE_HEIGHT));
        Bitmap bitmap = Bitmap.createBitmap(AppUtil.dip2px(getContext(), IMAGE_WIDTH), AppUtil.dip2px(getContext(), IMAGE_HEIGHT), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

}
