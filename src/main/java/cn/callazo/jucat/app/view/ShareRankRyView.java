/*
 * Builds an offscreen ranking share card and renders it to a bitmap. The constructor inflates the
 * rank layout, loads the avatar into ivHead through UserManager, writes the rank and amount, and
 * sets a QR code for the given link. createImage then sizes, lays out and draws the detached view
 * into a bitmap of the fixed card size.
 */
package cn.callazo.jucat.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.QRCodeUtil;
import cn.callazo.jucat.utils.RenderScriptGaussianBlur;

public class ShareRankRyView extends FrameLayout {

    private ImageView ivBarCode;
    private TextView tvRank;
    private TextView tvMoney;
    private ImageView ivHead;

    private final int IMAGE_WIDTH = 375;
    /**
     * Same width as the goods card but a shorter height, in dp before conversion.
     */
    private final int IMAGE_HEIGHT = 600;

    RenderScriptGaussianBlur renderScriptGaussianBlur;

    public ShareRankRyView(Context context, String headurl, String rank, String money,
                           String link) {
        super(context);
        // Views are bound here, so this must precede the setText and setImageBitmap calls below.
        init();
        new RenderScriptGaussianBlur(context);

        UserManager.getInstance().loadImage(context, ivHead, headurl, 5);

        // For rank "3" and money "12.5" the card shows "No.3" and "￥12.5".
        tvRank.setText("No." + rank);
        tvMoney.setText("￥" + money);

        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(link, AppUtil.dip2px(context, 103),
                AppUtil.dip2px(context, 103));
        ivBarCode.setImageBitmap(qrCode);
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_share_rank_info, this);
        ivBarCode = view.findViewById(R.id.ivBarCode);

        tvRank = view.findViewById(R.id.dialog_index_rank_p_tvRank);
        tvMoney = view.findViewById(R.id.dialog_index_rank_p_tvMoney);
        ivHead = view.findViewById(R.id.dialog_index_rank_p_imvHead);
    }


    /**
     * This follows the same measure, layout and draw order as the goods card, with a 600 dp
     * height. Each call returns a new bitmap.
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
