/*
 * Shows invite images in a horizontal carousel that wraps around, shows the user's invite code,
 * and lets the user copy the share link or code, or share or save the centered image. init wires
 * the click listeners, sets up the picker over an InfiniteScrollAdapter wrapping
 * InviteGalleryAdapter, and requests invite info, whose response fills data and shareDes.
 * onCurrentItemChanged keeps loc as the real index into data. popShareDialog uses loc to start a
 * background download into the shared bitmap field, and the dialog's choice either saves a
 * composed image to the gallery or hands it to ShareUtill. The bitmap field is recycled after
 * saving and when an ON_SHARE_NUM SimpleEvent arrives on the main thread.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.adapter.InviteGalleryAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.InviteInfoBean;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.common.AppConfig;
import cn.callazo.jucat.utils.BitmapUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.InviteShareDialog;
import cn.callazo.jucat.view.InviteShareView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请好友
 */


public class InviteFriendAct extends BaseActivity implements DiscreteScrollView.OnItemChangedListener, View.OnClickListener {
    /**
     * Filled by InviteFriendAct_ViewBinding from these layout ids and set back to null by its
     * unbind.
     */
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwImgNum)
    TextView tvwImgNum;
    @BindView(R.id.picker)
    DiscreteScrollView picker;

    @BindView(R.id.tvwCopyLink)
    TextView tvwCopyLink;
    @BindView(R.id.tvwShareImg)
    TextView tvwShareImg;
    @BindView(R.id.tvwInviteCode)
    TextView tvwInviteCode;
    @BindView(R.id.tvwInviteCodeCopy)
    TextView tvwInviteCodeCopy;
    /**
     * Image URLs for the carousel; replaced as a whole by the invite-info response and indexed by
     * loc when the share image is built.
     */
    List<String> data = Lists.newArrayList();
    InviteGalleryAdapter mAdapter;
    private InfiniteScrollAdapter infiniteAdapter;
    InviteShareDialog inviteShareDialog;
    /**
     * One InviteShareView per image URL, appended on each successful invite-info response.
     */
    List<InviteShareView> viewS = new ArrayList<>();
    /**
     * Index into data of the centered carousel item, kept by onCurrentItemChanged; it stays 0
     * until the first change callback.
     */
    private int loc = 0;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the downloaded image when an ON_SHARE_NUM event arrives; the isRecycled check
     * prevents a double recycle, and bitmap is expected to have been set by an earlier share
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(final SimpleEvent event) {
        if (event.type == SimpleEventType.ON_SHARE_NUM && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Listeners are bound before the picker is configured, then the invite-info request starts;
     * the code label is filled only when a user object exists.
     */
    @Override
    public void init() {
        initView();
        picker.setOrientation(DSVOrientation.HORIZONTAL);
        picker.addOnItemChangedListener(this);

        // mAdapter is kept so the response can refresh it, while the picker only sees the infinite
        // wrapper, whose positions map back through getRealPosition.
        infiniteAdapter = InfiniteScrollAdapter.wrap(mAdapter = new InviteGalleryAdapter(this));
        picker.setAdapter(infiniteAdapter);
        // Items away from the center shrink to 80% of full size.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        getInviteInfo();
        if (App.get().getUser_2() != null)
            tvwInviteCode.setText("邀请码：" + App.get().getUser_2().getCode());
    }

    /**
     * This activity handles all four clicks in onClick; the dialog is created once here and reused
     * for each share.
     */
    private void initView() {
        btnBack.setOnClickListener(this);
        tvwCopyLink.setOnClickListener(this);
        tvwShareImg.setOnClickListener(this);
        tvwInviteCodeCopy.setOnClickListener(this);
        inviteShareDialog = new InviteShareDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    /**
     * Forwards results to the Umeng share SDK so its callbacks can fire after the third-party app
     * returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used only by share(int); each outcome is reported with a long toast, and onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(InviteFriendAct.this, "成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(InviteFriendAct.this, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(InviteFriendAct.this, "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * Does nothing until the carousel has data. It starts downloading the image at loc and shows
     * the dialog at once, so the bitmap field may still hold an earlier image, or null, when a
     * channel is chosen.
     */
    private void popShareDialog() {


        if (Lists.isEmpty(data)) return;

        // A recycled bitmap is dropped first; returnBitMap then hands back the field's current
        // value rather than the new download.
        if (bitmap != null && bitmap.isRecycled()) bitmap = null;
        bitmap = returnBitMap(data.get(loc));

        // Docks the dialog at the bottom, full width and without padding, with its height fitted
        // to its content.
        Window window = inviteShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The dialog can't be dismissed by cancel, and only WHICH_FUN choices act; other fromType
        // values are ignored.
        inviteShareDialog.setIsCancelable(false).setChooseListener(
                new InviteShareDialog.ChooseListener() {
                    @Override
                    public void onChoose(int fromType, int channelType) {
                        if (fromType == InviteShareDialog.ChooseListener.WHICH_FUN) {
                            // channel 5 saves the image instead of sharing it
                            if (channelType == 5) {
                                saveImg();
                                // The toast depends only on bitmap being non-null, not on the
                                // result of saveImg.
                                if (bitmap != null)
                                    App.toast(mActivity, "文件保存成功");
                                // Because the bitmap is recycled after saving, the next
                                // popShareDialog drops it and downloads again.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            } else {
                                // Without a downloaded image nothing is shared. The composed image
                                // serves as both main image and scaled thumbnail, and ShareUtill
                                // picks the platform from channelType.
                                if (bitmap != null) {
                                    Bitmap btp = createShareImage_();
                                    UMImage image = new UMImage(mActivity, btp);
                                    UMImage thumb = new UMImage(mActivity, btp);
                                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                                    image.setThumb(thumb);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;

                                    ShareUtill.newInstance(InviteFriendAct.this.getApplication()).getShapeTypeIMG(
                                            channelType, image, mActivity);
                                }
                            }
                        }

                    }
                }).show();

    }

    /**
     * Maps 1 to WeChat, 2 to WeChat Moments, 3 to QQ and 4 to QZone, all with the same composed
     * image and text; any other value builds the image but shares nothing.
     */
    private void share(int sharePlateType) {
        Bitmap btp = createShareImage_();
        UMImage image = new UMImage(this, btp);
        UMImage thumb = new UMImage(this, btp);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        if (sharePlateType == 1) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .withText("橘猫势力")
                    .setCallback(shareListener).share();
        } else if (sharePlateType == 2) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .withText("橘猫势力")
                    .setCallback(shareListener).share();
        } else if (sharePlateType == 3) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .withText("橘猫势力")
                    .setCallback(shareListener).share();
        } else if (sharePlateType == 4) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(image)
                    .withText("橘猫势力")
                    .setCallback(shareListener).share();
        }
    }


    /**
     * Written by the download thread and read by the UI methods; holds the most recently
     * downloaded invite image, or null.
     */
    Bitmap bitmap;

    /**
     * Starts downloading the image in the background and returns the current field value;
     * the download updates the field once it completes.
     */
    public Bitmap returnBitMap(final String url) {

        // The URL is fetched on a new thread; a malformed URL leaves myFileUrl null, so
        // openConnection throws and the catches below only print it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // The finally releases the connection whether decoding succeeds or not, and
                    // decode errors still reach the catches below.
                    try {
                        // getFitSampleBitmap closes the stream.
                        bitmap = BitmapUtils.getFitSampleBitmap(is);
                    } finally {
                        conn.disconnect();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
        return bitmap;

    }

    /**
     * 创建图片
     */
    public String createShareImage() {
        // Composes the share image around the downloaded bitmap, saves it through BitmapUtils,
        // logs the returned path and frees the composed copy; the local name shadows the field, so
        // the downloaded image itself is not recycled.
        InviteShareView scv = new InviteShareView(mActivity, bitmap);
        Bitmap bitmap = scv.createImage();
        String image = BitmapUtils.saveBitmap_(bitmap, getApplicationContext());
        LogUtils.e(image);
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        return image;
    }

    /**
     * Same composition as createShareImage without saving; the returned bitmap is not recycled
     * here.
     */
    public Bitmap createShareImage_() {
        InviteShareView scv = new InviteShareView(mActivity, bitmap);
        return scv.createImage();
    }

    private String saveImage(Bitmap finalBitmap) {
        return saveImage_(finalBitmap);
    }

    /**
     * Writes a JPEG at quality 80 into the cache pictures folder as shareImage followed by the
     * current milliseconds and .jpg, inserts it into MediaStore and asks for a media scan. The
     * path is returned even when writing failed, because exceptions are only printed.
     */
    private String saveImage_(Bitmap bm) {
        String name = "shareImage" + System.currentTimeMillis() + ".jpg";
        File tf = new File(AppConfig.JUCAT_CACHE_PIC_PATH, name);
        if (tf.exists()) {
            tf.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(tf);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), tf.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // From KitKat on, the file is scanned directly and the resulting URI is re-broadcast;
        // older versions get a mounted broadcast for the parent folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(this, new String[]{tf.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            String relationDir = tf.getParent();
            File file = new File(relationDir);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
        }
        return tf.getAbsolutePath();

    }

    /**
     * Share URL from the invite-info response; the copy-link button copies it, and it is null
     * until the response arrives.
     */
    String shareDes;

    /**
     * Saves the composed image to the gallery; the returned path is discarded.
     */
    private void saveImg() {
        createShareImage();
    }

    /**
     * Dereferences getUser_2, so a user must be present. A loading dialog shows from onStart until
     * onFinish.
     */
    private void getInviteInfo() {
        Api.api().getInviteInfo(App.get().getUser_2().getUid(), new SimpleRequestListener<InviteInfoBean>() {
            @Override
            public void onSuccess(InviteInfoBean response) {
                // On success the image list and share URL are replaced, and one InviteShareView
                // per URL is added to viewS.
                if (response != null) {
                    data = response.getImgs();
                    shareDes = response.getShare_url();
                    if (Lists.isNotEmpty(data)) {
                        mAdapter.setNewData(data);
                        for (int i = 0; i < data.size(); i++) {
                            InviteShareView view = new InviteShareView(mActivity, data.get(i));
                            viewS.add(view);
                        }
                    }
                }
                // Runs even when the response is null, refreshing the adapter with whatever data
                // then holds.
                mAdapter.setNewData(data);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.act_invite_friend;
    }

    String path = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // The clipboard receives shareDes; the TextView built here is never attached to the
            // layout.
            case R.id.tvwCopyLink:
                TextView tvw = new TextView(mActivity);
                tvw.setText("\uD83D免费成为橘猫势力会员！\n" +
                        "10000+人已上车，你还要错过？\n" +
                        "\n" +
                        "新人注册福利～\n" +
                        "超值价格，你将获得：\n" +
                        "\uFE0F✅新人首单0元购；\n" +
                        "\uFE0F✅淘宝、京东、美团等各大平台高额优惠券；\n" +
                        "✅全网最高购物返利！\n" +
                        "\n" +
                        "\uD83D\uDCA5能想到的优惠我们都帮你安排上了～\n" +
                        "\n" +
                        "\uD83D\uDD17点击链接，加入橘猫，天天都有低至一折活动哦！\n" +
                        "\n" +
                        "http://api.invite-host.example/m/user/wxLogin?channel=YOUR_CHANNEL_ID");
                TxtUtil.copy(this, shareDes);
                break;
            case R.id.tvwInviteCodeCopy:
                // Copies the code as a string when it is present, and otherwise shows the
                // copy_yqxxbuwk message.
                if (App.get().getUser_2().getCode() != null && !TextUtils.isEmpty("" + App.get().getUser_2().getCode())) {
                    TxtUtil.copy(this, "" + App.get().getUser_2().getCode());
                } else {
                    App.toast(this, getString(R.string.copy_yqxxbuwk));
                }
                break;
            case R.id.tvwShareImg:
                popShareDialog();
                break;
        }
    }

    /**
     * Converts the wrapper's position back to a data index. For example, with 3 images and the
     * second one centered, loc becomes 1 and the counter reads (2/3).
     */
    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
        loc = positionInDataSet;
        tvwImgNum.setText("(" + (positionInDataSet + 1) + "/" + data.size()+")");
    }
}
