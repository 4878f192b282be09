/*
 * Runs the launch screen. It gates startup on a privacy consent stored under "privateOk", shows a
 * splash ad, then hands off to the main screen. Accepting consent initialises third-party services
 * and starts the ad, and declining stores "false" and closes the activity. The ad callbacks,
 * onPause and onResume share isCanJump, so the jump happens only while the activity is in the
 * foreground. checkVersionCode may show an update dialog and otherwise calls init, which fetches a
 * promo image sized to the screen, shows it on a one-page ViewPager and starts a 5-second
 * countdown.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.GlideOptions;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.ThirdPartyManaer;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.AppStoreBean;
import cn.callazo.jucat.app.entity.VersionBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.entities.VersionNetworkBean;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.PrivateDialog;

import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.ObvaDexAdManagerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseAct {

    private static final String TAG = "SplashActivity";
    public int layoutId() {
        return R.layout.a_logo_layout;
    }

    private GuideViewPagerAdapter adapter;
    private int currentIndex;
    private ImageView[] dots;
    @BindView(R.id.a_logo_fl)
    FrameLayout fl;
    private long lastTimeMillis;
    @BindView(R.id.layoutBottomDot)
    LinearLayout layoutBootmDot;
    LinearLayout layoutSkip;
    private PrivateDialog privateDialog;

    @BindView(R.id.relayout)
    RelativeLayout relayout;
    private TimeCount time;
    private TimeCount2 time2;
    private String versionName;
    private String viewWD;
    private List<View> views;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    int timeCount = 0;
    boolean continueCount = true;
    private boolean isOnPause = false;
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(layoutId());
        ButterKnife.bind(this);
        mActivity = this;
        // An empty value means consent was never recorded, and "false" means it was declined
        // before, so both show the dialog. Any other value, such as the "true" written on accept,
        // goes straight to the ad.
        if (TextUtils.isEmpty(PrefsManager.get().getString("privateOk"))) {
            //第一次进入应用
            showPrivateDialog();
        } else {
            //不是第一次进入应用
            if (PrefsManager.get().getString("privateOk").equalsIgnoreCase("false")) {
                showPrivateDialog();
            } else {
                initKpgg();
            }
        }
    }

    private void showPrivateDialog() {
        privateDialog = new PrivateDialog(this);
        // Consent is saved before initThirdParty so later launches skip the dialog, and
        // third-party initialisation here happens only after the user agrees.
        privateDialog.setYesOnclickListener(new PrivateDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                privateDialog.dismiss();
                PrefsManager.get().save("privateOk", "true");
                ThirdPartyManaer.getInstance().initThirdParty();
                initKpgg();
            }
        });
        privateDialog.setNoOnclickListener(new PrivateDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                privateDialog.dismiss();
                PrefsManager.get().save("privateOk", "false");
                // Declining closes the launch screen without starting the ad or the main screen.
                finish();
            }
        });
        privateDialog.show();
    }

    public void initKpgg() {
        ThirdPartyManaer.getInstance().initDuoniu();
        // The ad draws into the a_logo_fl frame, and that frame's visibility also decides in
        // onKeyDown whether Back is let through.
        ObvaDexAD obvaDexAD = new ObvaDexAD.Builder().setPositionid("YOUR_POSITION_ID").setView(fl).build();
        ObvaDexAdManagerHolder.get().createObvaDexAdNative().onCreateAdSplash(mActivity, obvaDexAD, new ObvaDexAdNative.SplashListener() {
            @Override
            public void onADDismissed() {
                Log.d(TAG, "onADDismissed: ");
                isOnDimss = true;
                // A dismissed ad and a missing ad both go through next(), which either jumps now
                // or leaves the jump to the next onResume.
                SplashActivity.this.next();
            }

            @Override
            public void onNoAD(String s) {
                Log.d(TAG, "onNoAD: " + s);
                isOnDimss = true;
                SplashActivity.this.next();
            }

            @Override
            public void onPresent() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void extendExtra(String s) {
                Log.d(TAG, "extendExtra: " + s);
            }

            @Override
            public void onShow() {

            }
        });
    }

    private final long WAIT_TIME = 4000;
    private boolean isCanJump = false;

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Cleared here so an ad callback that arrives while the activity is in the background only
        // arms the jump instead of opening the main screen from the background.
        isCanJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: the ad is dismissed while paused, so next() sets isCanJump to true. On return,
        // onResume sees true and calls next(), which now finds true and calls toNextActivity. On
        // the first resume the flag is still false, so nothing jumps here.
        if (isCanJump) {
            Log.d(TAG, "Resume Tiaozhuan");
            next();
        }
        isCanJump = true;
        Log.d(TAG, "Resume");
        if (isCanJump) {
            Log.d(TAG, "Resume 可以跳转");
        } else {
            Log.d(TAG, "Resume 不可以跳转");
        }
    }

    /**
     * With the activity in the foreground the flag is true and the jump happens at once; otherwise
     * the flag is set so the following onResume performs it.
     */
    private void next() {
        if (isCanJump) {
            Log.d(TAG, "next 方法跳转");
            toNextActivity();
        } else {
            Log.d(TAG, "next 方法不跳转");
            isCanJump = true;
        }

    }

    private boolean isOnDimss = false;
    boolean isDo = false;

    /**
     * Sends the screen width and height in pixels with the start request; for example, a 1080×2340
     * display calls getAppStart(1080, 2340).
     */
    public void init() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）
        getAppStart(width, height);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the default handling only while the ad frame is visible and is consumed
        // otherwise; a HOME key code returns true.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (fl.getVisibility() == View.VISIBLE) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    return true;
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void getAppStart(int w, int h) {
        Api.api().getAppStart("android", w, h, new SimpleRequestListener<AppStoreBean>() {
            public void onSuccess(AppStoreBean appStoreBean) {
                // The timer (5000 ms, 1000 ms ticks) is created before initPage because initPage
                // starts it at its end; onError creates no timer and builds no page.
                time = new TimeCount(5000L, 1000L);
                SplashActivity.this.initPage(appStoreBean);
            }

            public void onError(ApiError error) {
            }

            public void onFinish() {
                SplashActivity.this.dismissLoadingDialog();
            }

            public void onStart() {
                showLoadingDialog(mActivity, true);
            }
        });
    }

    private void getData() {
        App.get().getJuCatService().task_task_model().enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {
                // Task models are stored on App only when the body and its list are non-empty, so
                // an empty or failed reply leaves any earlier list in place.
                TaskModelResponse taskModelResponse = response.body();
                if (taskModelResponse != null && taskModelResponse.taskModels != null && taskModelResponse.taskModels.size() > 0) {
                    App.get().taskModels = taskModelResponse.taskModels;
                }

            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Joins items with a newline between them and none after the last; for example, ["Fix A","Fix
     * B"] gives "Fix A\nFix B", and null or empty gives "".
     */
    public static String listToString1(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + "\n");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    private void toUri(String uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Trimming removes stray whitespace around the server-supplied URL before parsing;
        // ACTION_VIEW hands it to whichever app handles its scheme.
        Uri content_url = Uri.parse(uri.trim());
        intent.setData(content_url);
        startActivity(intent);
    }

    public void checkVersionCode(final String versionCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", "app_version");
        App.get().getJuCatService().get_upgrade(params).enqueue(new Callback<VersionNetworkBean>() {
            @Override
            public void onResponse(Call<VersionNetworkBean> call, Response<VersionNetworkBean> response) {
                VersionNetworkBean versionBean = response.body();
                try {
                    if (versionBean != null) {
                        if (versionBean.getCode() == Contant.SUCCESS && versionBean.getList() != null) {
                            // Only a result of -1 from compareVersion opens the update dialog. Any
                            // other result, a non-success code, a null body or list, a thrown
                            // exception or a failed call continues with init().
                            int flag = TxtUtil.compareVersion(versionCode, versionBean.getList().getVersion() + "");
                            if (flag == -1) {
                                dealUpgrade(versionBean.getList(), versionBean.getList().getUrl());
                            } else {
                                init();
                            }
                        } else {
                            init();
                        }
                    } else {
                        init();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    init();
                }
            }

            @Override
            public void onFailure(Call<VersionNetworkBean> call, Throwable t) {
                LogUtils.e(t.getMessage());
                init();
            }
        });
    }

    private void dealUpgrade(VersionBean version, final String downloadUrl) {
        // UtilsPopWindow fills this list, and the code below reads the dialog from index 0 to lock
        // it and to dismiss it.
        final List<Dialog> popupWindowList = new ArrayList<>();
        View view = UtilsPopWindow.showUpdatePopUpWindow(mActivity, popupWindowList);
        TextView tvTitle = view.findViewById(R.id.d_update_tvTitle);
        TextView tvDes = view.findViewById(R.id.d_update_tvDes);
        TextView tvDo = view.findViewById(R.id.d_update_tvDo);
        TextView tvCancel = view.findViewById(R.id.d_update_tvCancel);
        tvTitle.setText(version.getTitle());
        tvDes.setText(listToString1(version.getContent()));
        // With is_force equal to 1, Cancel is hidden and the dialog cannot be cancelled, so the
        // only way out is the update button, which opens the download URL and finishes.
        if (version.getIs_force() == 1) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        popupWindowList.get(0).setCancelable(false);
        popupWindowList.get(0).setCanceledOnTouchOutside(false);

        tvDo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SplashActivity.this.toUri(downloadUrl);
                finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                // Cancel resumes normal startup by fetching the start image.
                init();
            }
        });
    }

    private void initPage(final AppStoreBean appStoreBean) {
        views = new ArrayList<>();
        relayout.setVisibility(View.VISIBLE);
        // Builds exactly one page from guid_view3, with the image loaded by Glide from the
        // server's img_path.
        for (int i = 0; i < 1; i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.guid_view3,
                    null, false);
            ImageView giv = (ImageView) view.findViewById(R.id.image);
            giv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(mActivity).load(appStoreBean.getImg_path()).fitCenter()
                    .apply(new GlideOptions()).into(giv);
            layoutSkip = (LinearLayout) view.findViewById(R.id.layout_skip);
            layoutSkip.setVisibility(View.VISIBLE);
            layoutSkip.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // isDo set to true stops TimeCount.onFinish from calling toNextActivity after
                    // a click has already left.
                    continueCount = false;
                    isDo = true;
                    toNextActivity();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    continueCount = false;
                    isDo = true;
                    // Type 0 opens the URL in Html5Activity with view and uid query parameters;
                    // for example, url "u" and uid 7 give "u?view=android&uid=7", with an empty
                    // uid when there is no user. Types 1 and 2 call toMain_ with "hongbao" or
                    // "xianwan", and any other type only finishes.
                    if (appStoreBean.type == 0) {
                        ActionBean actionBean = new ActionBean();
                        actionBean.setH5_url(appStoreBean.getUrl() + "?view=android" + "&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                        actionBean.setName(getString(R.string.title_task_hd));
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), Html5Activity.class).putExtra("isW", 1).putExtra("bean", actionBean));
                    } else if (appStoreBean.type == 1) {
                        UserManager.getInstance().toMain_(SplashActivity.this.mActivity, "hongbao");
                    } else if (appStoreBean.type == 2) {
                        UserManager.getInstance().toMain_(SplashActivity.this.mActivity, "xianwan");
                    }
                    finish();
                }
            });
            views.add(view);
        }
        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        adapter = new GuideViewPagerAdapter(views);
        vpGuide.setAdapter(adapter);
        vpGuide.addOnPageChangeListener(new PageChangeListener());
        // Starts the 5-second countdown; if neither skip nor the image is tapped,
        // TimeCount.onFinish moves to the main screen.
        time.start();
    }

    public void toNextActivity() {
        // The isFinishing check keeps a later caller (the countdown, skip or an ad callback) from
        // opening the main screen again once finish() has run.
        if (!isFinishing()) {
            UserManager.getInstance().toMain(mActivity);
            finish();
        }

    }

    /**
     * Ignores positions outside 0..len-1.
     */
    private void setCurView(int position, int len) {
        if (position >= 0 && position < len) {
            vpGuide.setCurrentItem(position);
        }
    }

    /**
     * Rebuilds len dots from dot_selector and tags each with its index so a tapped dot can move
     * the pager. Only dot 0 is enabled as the current dot, and with a single page the countdown
     * starts right away.
     */
    private void initDots(final int len) {
        this.dots = new ImageView[len];
        layoutBootmDot.removeAllViews();
        int i = 0;
        while (i < len) {
            ImageView img = new ImageView(this);
            img.setImageResource(R.drawable.dot_selector);
            layoutBootmDot.addView(img);
            i++;
        }
        for (int i2 = 0; i2 < len; i2++) {
            this.dots[i2] = (ImageView) layoutBootmDot.getChildAt(i2);
            this.dots[i2].setEnabled(false);
            this.dots[i2].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    SplashActivity.this.setCurView(position, len);
                    SplashActivity.this.setCurDot(position, len);
                }
            });
            this.dots[i2].setTag(Integer.valueOf(i2));
        }
        this.currentIndex = 0;
        this.dots[this.currentIndex].setEnabled(true);
        if (len == 1) {
            this.time.start();
        }
    }

    private void setCurDot(int positon, int len) {
        // A position equal to the current one, or outside the checked range, restarts the
        // countdown and returns; otherwise the new dot is enabled and the old one disabled.
        if (positon < 0 || positon > len || this.currentIndex == positon) {
            this.time.start();
            return;
        }
        this.dots[positon].setEnabled(true);
        this.dots[this.currentIndex].setEnabled(false);
        this.currentIndex = positon;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from calling toNextActivity after the activity is
        // destroyed; time stays null when no start image arrived.
        if (this.time != null) {
            this.time.cancel();
        }
    }

    /**
     * Pages are the prebuilt views themselves: instantiateItem adds the view at child index 0 and
     * returns it as the page key, and isViewFromObject matches by identity.
     */
    public class GuideViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public GuideViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        public int getCount() {
            if (this.views != null) {
                return this.views.size();
            }
            return 0;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(this.views.get(position));
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(this.views.get(position), 0);
            return this.views.get(position);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageSelected(int position) {
        }

        public void onPageScrolled(int position, float pagePffset, int arg2) {
        }

        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * Only onFinish does anything: it moves to the main screen unless a click has already set
     * isDo.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            if (!SplashActivity.this.isDo) {
                SplashActivity.this.toNextActivity();
            }
        }

        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * When it finishes, it moves the pager to page index 1.
     */
    class TimeCount2 extends CountDownTimer {
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            vpGuide.setCurrentItem(1);
        }

        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public void onClick(View view) {

    }
}
