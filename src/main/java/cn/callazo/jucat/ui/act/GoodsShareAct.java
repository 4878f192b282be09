/*
 * An activity that shows one product's share page and turns it into share text and poster images.
 * onCreate reads the "type" extra, a JSON product detail and a list of image URLs from the Intent.
 * Types 1 and 2 parse into goodsDetail and type 3 into goodsPDDDetail; every later branch picks
 * its source object by type. initView fills the price and earnings text, builds a selectable image
 * strip and, for type 1, requests a tao key over Retrofit. A background thread downloads the first
 * image into the volatile field bitmap, which ShareView composes into a poster for sharing through
 * the Umeng SDK or for saving to disk.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.ShareImgAdapter;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.common.AppConfig;
import cn.callazo.jucat.entities.GoodsDetail;
import cn.callazo.jucat.entities.GoodsPDDDetail;
import cn.callazo.jucat.entities.ShareImg;
import cn.callazo.jucat.response.task.TaoKeyResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.BitmapUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ShareView;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife in onCreate, and each clickable view registers this activity
 * as its listener, so every click is handled by the switch on view id in onClick.
 */
public class GoodsShareAct extends BaseAct {
    /**
     * Horizontal strip of candidate images; the adapter tracks which entries are selected for the
     * download button.
     */
    @BindView(R.id.rlvImgs)
    RecyclerView rlvImgs;
    /**
     * Shows or hides the tao key line, and decides whether that line is copied by tvwCopyTbCode;
     * it is made visible only when type is 1.
     */
    @BindView(R.id.cbTbCode)
    CheckBox cbTbCode;
    @BindView(R.id.cbInviteCode)
    CheckBox cbInviteCode;
    /**
     * Controls the visibility of tvwUseCat and whether that line is included in the copied text.
     */
    @BindView(R.id.cbShowBack)
    CheckBox cbShowBack;
    @BindView(R.id.cbShareBar)
    CheckBox cbShareBar;
    /**
     * Clicking calls share(2), while lltWechat calls share(1), lltQQ share(3) and lltQQZoon
     * share(4).
     */
    @BindView(R.id.lltFriend)
    LinearLayout lltFriend;
    @BindView(R.id.lltWechat)
    LinearLayout lltWechat;
    @BindView(R.id.lltQQ)
    LinearLayout lltQQ;
    @BindView(R.id.lltQQZoon)
    LinearLayout lltQQZoon;
    @BindView(R.id.tvwEarning)
    TextView tvwEarning;
    @BindView(R.id.lltIntro)
    LinearLayout lltIntro;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.tvwSaleIn)
    TextView tvwSaleIn;
    @BindView(R.id.tvwCouponPrice)
    TextView tvwCouponPrice;
    @BindView(R.id.tvwTbCode)
    TextView tvwTbCode;
    @BindView(R.id.tvwUseCat)
    TextView tvwUseCat;
    /**
     * Invite code row, shown only while App.get().getUser_2() is non-null; cbInviteCode can toggle
     * it afterwards.
     */
    @BindView(R.id.lltCode)
    LinearLayout lltCode;
    @BindView(R.id.tvwInviteCode)
    TextView tvwInviteCode;
    /**
     * Copies the intro text taken from the detail object, not from the TextView.
     */
    @BindView(R.id.rltCopy)
    RelativeLayout rltCopy;
    /**
     * Composes the poster with createShareImage and writes it to a file.
     */
    @BindView(R.id.lltSave)
    LinearLayout lltSave;
    /**
     * Downloads the original images selected in the strip and adds them to the gallery.
     */
    @BindView(R.id.lltDownloadImg)
    LinearLayout lltDownloadImg;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwIntro)
    TextView tvwIntro;
    @BindView(R.id.tvwCopyTbCode)
    TextView tvwCopyTbCode;

    /**
     * Backing list owned by this activity and handed to ShareImgAdapter, which reads from the same
     * list.
     */
    private ShareImgAdapter shareImgAdapter;
    private List<ShareImg> shareImgList;
    /**
     * Type 1 and 2 read goodsDetail, type 3 reads goodsPDDDetail; 0 is the default when the extra
     * is absent and closes the screen.
     */
    int type;//1淘宝
    GoodsDetail goodsDetail;//商品详情
    GoodsPDDDetail goodsPDDDetail;//商品详情

    /**
     * Reads the extras "type", "dataJson", "dataImgs" and "share_url", then parses the detail
     * object that matches the type before building the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        setContentView(R.layout.act_goods_share);
        // Binding must run before initView, which dereferences the injected view fields.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        String orderJson = getIntent().getStringExtra("dataJson");
        dataImgs = getIntent().getStringArrayListExtra("dataImgs");
        share_url= getIntent().getStringExtra("share_url");
        if (type == 0) {
            App.toast(this, "参数错误");
            finish();
        }
        // Gson returns null for a missing JSON string, and that case is caught here before any
        // getter is called on the result.
        if (type == 1 || type == 2) {
            goodsDetail = new Gson().fromJson(orderJson, GoodsDetail.class);
            if (goodsDetail == null) {
                App.toast(this, "参数错误");
                finish();
                return;
            }
        }else if (type == 3) {
            goodsPDDDetail = new Gson().fromJson(orderJson, GoodsPDDDetail.class);
            if (goodsPDDDetail == null) {
                App.toast(this, "参数错误");
                finish();
                return;
            }
        }
        initView();
    }

    /**
     * Registers click listeners, builds the image list, fills all text views from the detail
     * object chosen by type and hooks the three checkboxes.
     */
    private void initView() {
        btnBack.setOnClickListener(this);
        lltDownloadImg.setOnClickListener(this);
        rltCopy.setOnClickListener(this);
        tvwCopyTbCode.setOnClickListener(this);
        lltSave.setOnClickListener(this);
        lltWechat.setOnClickListener(this);
        lltFriend.setOnClickListener(this);
        lltQQ.setOnClickListener(this);
        lltQQZoon.setOnClickListener(this);
        shareImgList = new ArrayList<>();
        shareImgAdapter = new ShareImgAdapter(this, shareImgList);
        // Only the first image starts selected; three URLs give selections [true, false, false].
        if (dataImgs != null && dataImgs.size() > 0) {
            for (int i = 0; i < dataImgs.size(); i++) {
                if (i == 0) {
                    ShareImg shareImg = new ShareImg();
                    shareImg.setUrl(dataImgs.get(i));
                    shareImg.setSelect(true);
                    shareImgList.add(shareImg);
                } else {
                    ShareImg shareImg = new ShareImg();
                    shareImg.setUrl(dataImgs.get(i));
                    shareImg.setSelect(false);
                    shareImgList.add(shareImg);
                }
            }
            String url = shareImgList.get(0).getUrl();
            if (!url.startsWith("http")) {
                url = "https://" + url;
            }
            returnBitMap(url);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImgs.setLayoutManager(linearLayoutManager);//设置为横向的类型
        rlvImgs.setAdapter(shareImgAdapter);
        // Formats with two fixed decimals, so an earn of 3.5 prints as "3.50".
        DecimalFormat df = new DecimalFormat("0.00");
        if (type == 1 || type == 2) {
            // Float.parseFloat throws on a null or non-numeric earn string; a zero value shows the
            // fixed 0.00 text.
            if (Float.parseFloat(goodsDetail.getEarn()) == 0) {
                tvwEarning.setText("预估返利收益为￥0.00");
            } else {
                tvwEarning.setText("预估返利收益为￥" + df.format(Float.parseFloat(goodsDetail.getEarn())));
            }

            if (TextUtils.isEmpty(goodsDetail.getIntro())) {
                lltIntro.setVisibility(View.GONE);
            } else {
                lltIntro.setVisibility(View.VISIBLE);
                tvwIntro.setText(goodsDetail.getIntro());
            }
            tvwTitle.setText(goodsDetail.getTitle());
            tvwSaleIn.setText("【在售价】￥" + goodsDetail.getPrice());
            tvwCouponPrice.setText("【券后价】￥" + goodsDetail.getDiscount_price());
            // The displayed saving is earn plus coupon_price, so earn "1.2" and coupon_price "5"
            // print as 6.20.
            tvwUseCat.setText("【用橘猫APP再省钱】￥" + df.format(Float.parseFloat(goodsDetail.getEarn()) + Float.parseFloat(goodsDetail.getCoupon_price())));
            if (App.get().getUser_2() != null) {
                lltCode.setVisibility(View.VISIBLE);
                tvwInviteCode.setText("【邀请码】" + App.get().getUser_2().getCode());
            } else {
                lltCode.setVisibility(View.GONE);
            }

            // A tao key is requested only when a coupon id exists and at least one image URL was
            // passed; the fixed text set here stays until the getCode response replaces or hides
            // it.
            if (type == 1) {
                if (!TextUtils.isEmpty(goodsDetail.getCoupon_id()) && dataImgs != null && dataImgs.size() > 0) {
                    getCode(App.get().getUser_2().getUid(), goodsDetail.getGoods_id(), goodsDetail.getCoupon_id(), goodsDetail.getTitle(), dataImgs.get(0));
                    tvwTbCode.setVisibility(View.VISIBLE);
                    tvwTbCode.setText("【淘口令】复\u88fd这条(latj1oPzbhP),进入【Tao宝】即可抢购");
                } else {
                    tvwTbCode.setVisibility(View.GONE);
                }

                cbTbCode.setVisibility(View.VISIBLE);
                tvwCopyTbCode.setVisibility(View.VISIBLE);
            } else {
                tvwTbCode.setVisibility(View.GONE);
                cbTbCode.setVisibility(View.GONE);
                tvwCopyTbCode.setVisibility(View.GONE);
            }
        }else if (type==3){
            if (Float.parseFloat(goodsPDDDetail.getEarn()) == 0) {
                tvwEarning.setText("预估返利收益为￥0.00");
            } else {
                tvwEarning.setText("预估返利收益为￥" + df.format(Float.parseFloat(goodsPDDDetail.getEarn())));
            }

            if (TextUtils.isEmpty(goodsPDDDetail.getIntro())) {
                lltIntro.setVisibility(View.GONE);
            } else {
                lltIntro.setVisibility(View.VISIBLE);
                tvwIntro.setText(goodsPDDDetail.getIntro());
            }

            tvwTitle.setText(goodsPDDDetail.getTitle());
            tvwSaleIn.setText("【在售价】￥" + goodsPDDDetail.getPrice());
            tvwCouponPrice.setText("【券后价】￥" + goodsPDDDetail.getDiscount_price());
            tvwUseCat.setText("【用橘猫APP再省钱】￥" + df.format(Float.parseFloat(goodsPDDDetail.getEarn()) + Float.parseFloat(goodsPDDDetail.getCoupon_price())));
            if (App.get().getUser_2() != null) {
                lltCode.setVisibility(View.VISIBLE);
                tvwInviteCode.setText("【邀请码】" + App.get().getUser_2().getCode());
            } else {
                lltCode.setVisibility(View.GONE);
            }
            tvwTbCode.setText("【淘口令】复\u88fd这条(latj1oPzbhP),进入【Tao宝】即可抢购");
            tvwTbCode.setVisibility(View.GONE);
            cbTbCode.setVisibility(View.GONE);
            tvwCopyTbCode.setVisibility(View.GONE);
        }
        // These listeners change visibility only; onClick reads isChecked directly when it builds
        // the copied text.
        cbTbCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvwTbCode.setVisibility(View.VISIBLE);
                } else {
                    tvwTbCode.setVisibility(View.GONE);
                }
            }
        });
        cbShowBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvwUseCat.setVisibility(View.VISIBLE);
                } else {
                    tvwUseCat.setVisibility(View.GONE);
                }
            }
        });
        cbInviteCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lltCode.setVisibility(View.VISIBLE);
                } else {
                    lltCode.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Sends uid, goods id, coupon id, title and first image URL as request parameters and enqueues
     * the call asynchronously; Retrofit on Android delivers the callbacks on the main thread, so
     * the views can be touched there.
     */
    private void getCode(String uid, String id, String couponId, String title, String img) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("couponId", couponId);
        map.put("title", title);
        map.put("img", img);
        App.get().getJuCatService().common_get_request_getTaoKeys(map).enqueue(new Callback<TaoKeyResponse>() {
            @Override
            public void onResponse(Call<TaoKeyResponse> call, Response<TaoKeyResponse> response) {
                TaoKeyResponse res = response.body();
                // A null body, for example after an HTTP error status, shows the default failure
                // toast.
                if (res == null) {
                    App.toast(mActivity, "获取失败淘口令失败");
                    return;
                }
                // On success only type 1 uses the key: a non-empty taoKey replaces the text and an
                // empty one hides the line. Other codes toast the server message, or the default
                // text when it is empty.
                if (res.code == Contant.SUCCESS) {
                    //初始化淘口令
                    if (type == 1) {
                        if (!TextUtils.isEmpty(res.taoKey)) {
                            tvwTbCode.setVisibility(View.VISIBLE);
                            tvwTbCode.setText(res.taoKey);
                        } else {
                            tvwTbCode.setVisibility(View.GONE);
                        }

                    }
                } else {
                    if (!TextUtils.isEmpty(res.msg)) {
                        App.toast(mActivity, res.msg);
                    } else {
                        App.toast(mActivity, "获取失败淘口令失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<TaoKeyResponse> call, Throwable t) {
                // Called for network or conversion failures, where no response object exists.
                App.toast(mActivity, "获取失败淘口令失败");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //恢复View后会回调次方法
    @Override
    protected void onResume() {
        super.onResume();
    }

    //停止操作是onStop
    @Override
    protected void onStop() {

        super.onStop();

    }

    //在当前Activity启动另外一个Activity之前多会调用onPause()方法
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Downloads run on a new thread, and the toast is shown as soon as that thread starts, not
     * after the files are written.
     */
    private void saveImg() {
        Thread saveFiletoSDRun = new Thread(saveFileRunnable);
        saveFiletoSDRun.start();
        App.toast(mActivity, "文件保存成功");
    }

    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                // Returns the ShareImg entries currently marked selected in the adapter.
                List<ShareImg> imgs = shareImgAdapter.getSelectUrl();
                // The try wraps the whole loop, so an exception on one image skips every image
                // after it. A null bitmap skips only that image. A URL without a scheme gets
                // https, as in initView and ShareImgAdapter.
                for (ShareImg img : imgs) {
                    String url = img.getUrl();
                    if (!url.startsWith("http")) {
                        url = "https://" + url;
                    }
                    Bitmap bitmap = downloadBitmap(url);
                    if (bitmap != null) {
                        saveImageTo(bitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Runs on the calling thread, here the save thread. It uses a 6 second connect timeout with
     * caching off, and returns null when anything in the download or decode throws.
     */
    public Bitmap downloadBitmap(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            // Decodes a size-reduced bitmap from the stream through BitmapUtils.
            bitmap = BitmapUtils.getFitSampleBitmap(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to the cache picture folder under "shareImage"
     * plus the current millis, inserts it into MediaStore, and triggers a media scan. The path is
     * returned even if writing failed.
     */
    private String saveImageTo(Bitmap bitmap) {
        String fileName = "shareImage" + System.currentTimeMillis() + ".jpg";
        File file = new File(AppConfig.JUCAT_CACHE_PIC_PATH, fileName);
        // A clash happens only if two saves share the same millisecond; the older file is removed
        // first.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 插入图库
        try {
            // Copies the file into the system image store so it shows up in the gallery.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 发送广播，通知刷新图库的显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }

        return file.getAbsolutePath();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // Only type 1 copies anything, since the button is hidden for other types. Each line
            // ends with a newline; with all boxes unchecked the text is title, sale price and
            // coupon price, e.g. "T\n【在售价】￥99\n【券后价】￥89\n".
            case R.id.tvwCopyTbCode:
                if (type == 1) {
                    StringBuilder sb = new StringBuilder();
                    // The tao key line goes first, and the earnings and invite code lines go after
                    // the fixed price lines, following checkbox state.
                    if (cbTbCode.isChecked()) {
                        sb.append(tvwTbCode.getText().toString().trim())
                                .append("\n");
                    }

                    sb.append(tvwTitle.getText().toString().trim())
                            .append("\n")
                            .append(tvwSaleIn.getText().toString().trim())
                            .append("\n")
                            .append(tvwCouponPrice.getText().toString().trim())
                            .append("\n");
                    if (cbShowBack.isChecked()) {
                        sb.append(tvwUseCat.getText().toString().trim())
                                .append("\n");
                    }

                    if (cbInviteCode.isChecked()) {
                        sb.append(tvwInviteCode.getText().toString().trim())
                                .append("\n");
                    }

                    if (!TextUtils.isEmpty(sb.toString())) {
                        TxtUtil.copy(this, sb.toString());
                    } else {
                        App.toast(mActivity, "信息不能为空");
                    }
                }
                break;
            case R.id.lltDownloadImg:
                saveImg();
                break;
            // Types 1 and 2 copy goodsDetail's intro; any other type falls to goodsPDDDetail.
            case R.id.rltCopy:
                if (type == 1 || type == 2) {
                    if (!TextUtils.isEmpty(goodsDetail.getIntro())) {
                        TxtUtil.copy(this, goodsDetail.getIntro());
                    } else {
                        App.toast(mActivity, "信息不能为空");
                    }
                }else {
                    if (!TextUtils.isEmpty(goodsPDDDetail.getIntro())) {
                        TxtUtil.copy(this, goodsPDDDetail.getIntro());
                    } else {
                        App.toast(mActivity, "信息不能为空");
                    }
                }
                break;
            // The toast does not depend on the path returned by createShareImage.
            case R.id.lltSave:
                createShareImage();
                App.toast(this, "文件保存成功");
                break;
            case R.id.lltWechat:
                share(1);
                break;
            case R.id.lltFriend:
                share(2);
                break;
            case R.id.lltQQ:
                share(3);
                break;
            case R.id.lltQQZoon:
                share(4);
                break;
            default:
        }
    }

    /**
     * Forwards the result to UMShareAPI so the share SDK receives the outcome of the platform app
     * it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Composes a fresh poster, wraps it as both the image and its thumbnail with SCALE
     * compression, and lets ShareUtill pick the platform from way (1 to 4). The share is logged
     * right away, without waiting for any share result.
     */
    private void share(int way) {
        UMImage image = null;
        UMImage thumb = null;
        Bitmap bitmap = createShareImage_();
        image = new UMImage(this, bitmap);
        thumb = new UMImage(this, bitmap);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        ShareUtill.newInstance(getApplication()).getShapeTypeIMG(way, image, mActivity);
        get_share_log(1);
    }

    /**
     * Toasts the share outcome: success, error with the throwable's message, or cancel; onStart
     * does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The parameter type hides the field of the same name and is always 1 in this class. A missing
     * user sends an empty uid, and a success posts ON_ORDER_REFLU_NUM through EventMamager.
     */
    private void get_share_log(int type) {
        String uid = App.get().getUser_2() == null ? "" : App.get().getUser_2().getUid();
        Api.api().get_share_log(uid, type, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
            }
        });
    }

    /**
     * Image URLs passed in the Intent; initView builds the selectable list from it and getCode
     * sends its first entry.
     */
    ArrayList<String> dataImgs;
    String share_url;
    /**
     * Written by the download thread in returnBitMap and read on the main thread by both poster
     * builders, hence volatile; it stays null until the first image finishes downloading.
     */
    volatile Bitmap bitmap;

    //异步加载，返回的是加载开始前的bitmap
    public Bitmap returnBitMap(final String url) {
        // The thread may still be running when this method returns, so the returned value is
        // whatever bitmap held before the call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL newurl = null;
                try {
                    // A malformed URL leaves newurl null, and the NullPointerException from
                    // openConnection is caught by the general catch below.
                    newurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) newurl.openConnection();
                    try {
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // getFitSampleBitmap closes the stream.
                        bitmap = BitmapUtils.getFitSampleBitmap(is);
                    } finally {
                        // The connection is released in finally whether or not decoding throws.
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
     * 合成创建图片
     */
    public Bitmap createShareImage_() {
        // Logo follows type: ic_sub_jd for 2, ic_sub_pdd for 3, and ic_sub_tb for 1 or any other
        // value.
        int logoId = R.mipmap.ic_sub_tb;
        if (type == 1) {
            logoId = R.mipmap.ic_sub_tb;
        } else if (type == 2) {
            logoId = R.mipmap.ic_sub_jd;
        }else if (type == 3) {
            logoId = R.mipmap.ic_sub_pdd;
        }
        // Fields stay empty strings when type matches no branch.
        String title = "", coupon_price = "", price = "", discount_price = "", goods_id = "";
        if (type == 1 || type == 2) {
            title = goodsDetail.getTitle();
            coupon_price = goodsDetail.getCoupon_price();
            discount_price = goodsDetail.getDiscount_price();
            price = goodsDetail.getPrice();
            goods_id = goodsDetail.getGoods_id();
        } else if (type == 3) {
            title = goodsPDDDetail.getTitle();
            coupon_price = goodsPDDDetail.getCoupon_price();
            discount_price = goodsPDDDetail.getDiscount_price();
            price = goodsPDDDetail.getPrice();
            goods_id = goodsPDDDetail.getGoods_id();
        }
        ShareView shareView = new ShareView(this, type, bitmap
                , bitmap, logoId, title, coupon_price, discount_price, price, goods_id);
        // The field bitmap is passed into ShareView twice, as both image arguments, and only the
        // new composite is returned.
        return shareView.createImage();
    }

    /**
     * 合成可预览创建图片
     */
    public String createShareImage() {
        int logoId = R.mipmap.ic_sub_tb;
        if (type == 1) {
            logoId = R.mipmap.ic_sub_tb;
        } else if (type == 2) {
            logoId = R.mipmap.ic_sub_jd;
        }else if (type == 3) {
            logoId = R.mipmap.ic_sub_pdd;
        }
        String title = "", coupon_price = "", price = "", discount_price = "", goods_id = "";
        if (type == 1 || type == 2) {
            title = goodsDetail.getTitle();
            coupon_price = goodsDetail.getCoupon_price();
            discount_price = goodsDetail.getDiscount_price();
            price = goodsDetail.getPrice();
            goods_id = goodsDetail.getGoods_id();
        } else if (type == 3) {
            title = goodsPDDDetail.getTitle();
            coupon_price = goodsPDDDetail.getCoupon_price();
            discount_price = goodsPDDDetail.getDiscount_price();
            price = goodsPDDDetail.getPrice();
            goods_id = goodsPDDDetail.getGoods_id();
        }
        ShareView shareView = new ShareView(this, type, bitmap
                , bitmap, logoId, title, coupon_price, discount_price, price, goods_id);
        // This local bitmap hides the downloaded field and holds only the composite.
        final Bitmap bitmap = shareView.createImage();

        String path = BitmapUtils.saveBitmap_(bitmap, getApplicationContext());
        LogUtils.e(path);
        //销毁
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return path;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the cache picture folder and returns its path,
     * without inserting it into the gallery.
     */
    private String saveImage(Bitmap bmp) {
        String fileName = "shareImage" + System.currentTimeMillis() + ".jpg";
        File file = new File(AppConfig.JUCAT_CACHE_PIC_PATH, fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
