/*
 * Shows one business-school item passed in through the intent: its title, learner count, creation
 * time, HTML body in a WebView, and a video player, an audio player or neither, and lets the user
 * share it. onCreate reads the StudyClass extra into studySchool, binds the views, and then
 * initView fills every view from that object. popShareDialog and the click handler read the same
 * object later. The share dialog is built once in initView and reused for each tap on the action
 * button. Share outcomes arrive through shareListener, and onActivityResult passes activity
 * results on to the share SDK.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.view.JzvdStdMp3;
import cn.callazo.jucat.entities.StudyClass;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.MediaUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ShareContentDialog;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import crossoverone.statuslib.StatusUtil;

/**
 * 商学院详情
 */
public class SchoolDetailAct extends BaseAct {
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnAction)
    ImageButton btnAction;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.tvwStudyNum)
    TextView tvwStudyNum;
    @BindView(R.id.tvwTime)
    TextView tvwTime;
    @BindView(R.id.tvwContent)
    WebView tvwContent;
    /**
     * Created once in initView and then sized and shown by popShareDialog, so popShareDialog
     * depends on initView having run first.
     */
    ShareContentDialog shareContentDialog;
    /**
     * The item being shown; it is set only in onCreate from the "data" extra and read by initView,
     * popShareDialog and onClick.
     */
    private StudyClass studySchool;
    @BindView(R.id.jz_videoplayer_mp3)
    JzvdStdMp3 jzvdStdMp3;


    /**
     * 在页面中点击取消或是失败，都会调用此方法
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SchoolDetailAct.this, "成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is appended directly, so a throwable without a message shows
            // the text "null" after the prefix.
            Toast.makeText(SchoolDetailAct.this, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SchoolDetailAct.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        // setContentView has to come before ButterKnife.bind, because the binding looks the views
        // up in the window's decor view.
        setContentView(R.layout.act_school_detail);
        // A missing extra yields null and is handled just below; an extra of some other type would
        // throw at the cast instead.
        studySchool = (StudyClass) getIntent().getSerializableExtra("data");
        if (studySchool == null) {
            App.toast(this, "参数错误");
            // Returning before ButterKnife.bind means the views are never bound and initView never
            // runs, so the code below never sees a null studySchool.
            finish();
            return;
        }
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        btnBack.setOnClickListener(this);
        btnAction.setOnClickListener(this);

        shareContentDialog = new ShareContentDialog(this);
        tvwTitle.setText(studySchool.getType_name());
        // TextUtils.isEmpty also treats null as empty, so a missing count shows "0人已学习" rather
        // than "null人已学习" or a bare "人已学习".
        if (TextUtils.isEmpty(studySchool.getJoin_num())) {
            tvwStudyNum.setText("0人已学习");
        } else {
            tvwStudyNum.setText(studySchool.getJoin_num() + "人已学习");
        }
        // The creation time is scaled by 1000 in long arithmetic because of the L suffix, for
        // example 90 becomes 90000, before it is formatted as yyyy-MM-dd HH:mm.
        tvwTime.setText(AppUtil.formatDateToString(studySchool.getCreat_time() * 1000L, "yyyy-MM-dd HH:mm"));
        WebSettings settings = tvwContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // When the item has no content, html stays empty and the WebView is given an empty
        // document.
        String html = "";
        if (!TextUtils.isEmpty(studySchool.getContent())) {
            // The head adds a device-width viewport and CSS so that images never grow wider than
            // the screen and long unbroken text wraps instead of widening the page; the raw
            // content follows the head, and a closing html tag ends it.
            html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} " +
                    "body{word-break:break-all;}" +
                    "</style></head>";
            html = html + studySchool.getContent() + "</html>";
        }
        settings.setDefaultTextEncodingName("utf-8");
        // LayoutAlgorithm.TEXT_AUTOSIZING only exists from KITKAT (API 19) onward, so older
        // devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The HTML is handed over as text/html in UTF-8, matching the default text encoding set
        // above.
        tvwContent.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);

        // A non-empty video URL takes precedence: the audio URL is consulted only when there is no
        // video, and an item with neither hides both players.
        if (TextUtils.isEmpty(studySchool.getVideo())) {//为空说明是音频
            jcVideoPlayerStandard.setVisibility(View.GONE);
            if (TextUtils.isEmpty(studySchool.getMp3())) {
                jzvdStdMp3.setVisibility(View.GONE);
            } else {
                jzvdStdMp3.setVisibility(View.VISIBLE);
                jzvdStdMp3.setUp(studySchool.getMp3(), "", 0);
                // The audio player's thumbnail is the item's image, loaded through UserManager.
                UserManager.getInstance().loadImage(mActivity, jzvdStdMp3.thumbImageView, studySchool.getImg(), 2);
            }
        } else {//不为空说明是视频
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            jcVideoPlayerStandard.setUp(studySchool.getVideo(), 0, "");
            // MediaUtils is a shared instance, so setSource has to run before decodeFrame for the
            // frame to come from this item's video.
            MediaUtils mediaUtils = MediaUtils.getInstance();
            mediaUtils.setSource(studySchool.getVideo());
            // Glide loads the decoded frame into the video thumbnail with disk caching turned off,
            // the loading drawable as both placeholder and error image, and rounded corners
            // applied.
            GlideApp.with(mActivity).load(mediaUtils.decodeFrame(2L)).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.img_loding)
                    .error(R.drawable.img_loding).apply(new RequestOptions().transform(new RoundedCorners(2))).into(jcVideoPlayerStandard.thumbImageView);

            jcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go on to UMShareAPI so that share flows returning through another
        // activity can still report to their listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void popShareDialog() {
        // The dialog window is reshaped before each show: it is pinned to the bottom with no decor
        // padding, full width and content height.
        Window window = shareContentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        shareContentDialog.setIsCancelable(false).setChooseListener(new ShareContentDialog.ChooseListener() {
            @Override
            public void onChoose(int sharePlatform, int shareType) {
                // Only a choice that reports WHICH_FUN as its platform does anything; any other
                // platform code closes nothing and shares nothing here.
                if (sharePlatform == ShareContentDialog.ChooseListener.WHICH_FUN) {//好友
                    // The shared link carries the signed-in user's inviter as its channel value,
                    // or an empty channel when there is no user or no inviter.
                    String shareUrl = "https://api.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null && App.get().getUser_2().getInviter() != null ? App.get().getUser_2().getInviter() : "");
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(SchoolDetailAct.this.getString(R.string.app_name));
                    web.setDescription(studySchool.getType_name());
                    web.setThumb(new UMImage(SchoolDetailAct.this.mActivity, R.drawable.ic_logo_share));
                    // ShareUtill receives the chosen shareType together with the prepared web
                    // card, which has the app name as title, the item's type name as description
                    // and the share logo as thumbnail.
                    ShareUtill.newInstance(SchoolDetailAct.this.getApplication())
                            .getShapeType(shareType, web, SchoolDetailAct.this.mActivity);
                }
            }
        }).show();
    }

    //分享 -- 商学院
    private void share(int shareMedia) {
        String shareUrl;
        if (studySchool.getUrl().startsWith("http")) {//包含http
            shareUrl =  studySchool.getUrl();
        } else {
            shareUrl = "http://"+ studySchool.getUrl();
        }
        UMWeb web;
        if(App.get().getUser_2()!=null){
            web = new UMWeb(shareUrl + "&channel="+(App.get().getUser_2()!=null?App.get().getUser_2().getInviter():""));
        }else {
            web = new UMWeb(shareUrl);
        }
        web.setThumb(new UMImage(SchoolDetailAct.this, R.mipmap.ic_login_logo));
        web.setTitle("橘猫势力");
        web.setDescription(studySchool.getType_name());
        if (shareMedia == 1) {//微信
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)//回调监听器
                    .share();
        } else if (shareMedia == 2) {//微信朋友圈
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)//回调监听器
                    .share();
        } else if (shareMedia == 3) {//qq
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)//回调监听器
                    .share();
        } else if (shareMedia == 4) {//空间
            new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .setCallback(shareListener)//回调监听器
                    .share();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The action button opens the share dialog when an item is present
        // and otherwise shows the parameter-error toast.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnAction:
                if (studySchool != null) {
                    popShareDialog();
                } else {
                    App.toast(this, "参数错误");
                }
                break;
            default:
        }
    }

}
