/*
 * Builds the home tab: a pager of category pages, a notice line, a message badge and a floating
 * image that slides aside while the user scrolls. initView runs once per instance because
 * onCreateView caches the inflated view in contentView. It starts the category and notice requests
 * and registers a touch listener with MainAct. That listener feeds a GestureDetector whose
 * callbacks share startY, upTime, timer, isShowFloatImage and moveDistance. onResume refreshes the
 * badge, the floating image and the clipboard search, and EventBus delivers colour events only
 * between onStart and onStop.
 */
package cn.callazo.jucat.ui.frag;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.SysMsgBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.fragment.FeaturedFragment;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.response.CategoryMenuResponse;
import cn.callazo.jucat.response.MessageIndexResponse;
import cn.callazo.jucat.response.SearchContentResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.MainAct;
import cn.callazo.jucat.ui.act.MessageAct;
import cn.callazo.jucat.ui.act.SearchAct;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.NotConflictViewPager;
import cn.callazo.jucat.view.SearchDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen fragment. Its view, its pages and its touch listener live as long as the fragment
 * instance, not just the view.
 */
public class HomeFrag extends BaseFrag {
    @BindView(R.id.vScan)
    ImageButton vScan;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.vFilter)
    ImageButton vFilter;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    @BindView(R.id.f_home_tvTz)
    TextView tvTz;
    /**
     * Root view kept across onCreateView calls; it is null only before the first inflation.
     */
    private View contentView;
    /**
     * Pages for the pager, parallel to categories: index i here is the page for tab title i there.
     */
    List<BaseFrag> mFragmentList;
    /**
     * Tab titles: two fixed local entries followed by the categories returned by the server.
     */
    ArrayList<Category> categories;
    @BindView(R.id.rlt_change)
    LinearLayout rltChange;
    @BindView(R.id.rlt_indicator)
    RelativeLayout rltIndicator;
    @BindView(R.id.vBar)
    ImageButton vBar;
    private SearchDialog searchDialog;
    /**
     * Text taken from the clipboard in getClipboardData and read later by the Runnable that it
     * posts.
     */
    String content = "";
    QBadgeView qBadgeView;
    private final int REQUEST_CODE = 106;
    @BindView(R.id.imv_gif)
    ImageView imvGif;
    /**
     * Y of the current gesture's down event, set on every scroll callback.
     */
    private float startY;
    private GestureDetector mGestureDetector;
    /**
     * Schedules the return of the floating image. It is replaced on every fling because a
     * cancelled Timer cannot take new tasks.
     */
    private Timer timer;
    /**
     * Time of the last fling that scheduled a return; it is only set together with a new timer.
     */
    private long upTime;
    MainAct.MyOnTouchListener onTouchListener;
    /**
     * Horizontal shift that hides the floating image, computed once after the first layout.
     */
    private int moveDistance;
    /**
     * True while the floating image sits at its layout position; it guards both animations so each
     * one starts once per state change.
     */
    private boolean isShowFloatImage = true;
    /**
     * Last notice received; the notice click opens it, and it stays null if the request fails.
     */
    SysMsgBean sysMsgBean;


    /**
     * Handles event types 10 to 14 identically. It parses strEvent as a colour string, paints the
     * four header views and re-posts the colour as an ON_TITLE_BAR int event. Other types are
     * ignored. Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(final SimpleEvent event) {
        if (event.type == 10) {
            int color = Color.parseColor(event.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);
        } else if (event.type == 11) {
            int color = Color.parseColor(event.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);
        } else if (event.type == 12) {
            int color = Color.parseColor(event.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);
        } else if (event.type == 13) {
            int color = Color.parseColor(event.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);
        } else if (event.type == 14) {
            int color = Color.parseColor(event.strEvent);
            appBarLayout.setBackgroundColor(color);
            rltIndicator.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
            indicator.setBackgroundColor(color);
            EventMamager.getInstance().postIntEvent(SimpleEventType.ON_TITLE_BAR, color);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and initialised only once per fragment instance. Later
        // onCreateView calls reuse it, so the network requests in initView are not repeated. The
        // touch listener is registered again because onDestroyView removes it.
        if (contentView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            contentView = inflater.inflate(R.layout.frag_home, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        } else if (onTouchListener != null) {
            ((MainAct) getActivity()).registerMyOnTouchListener(onTouchListener);
        }

        // A reused view may still belong to its old container. Adding a view that already has a
        // parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public void initView() {
        // The notice stays hidden until getSysMsg gets a non-null bean; selection lets marquee
        // text scroll if the layout asks for it.
        tvTz.setVisibility(View.GONE);
        tvTz.setSelected(true);
        qBadgeView = new QBadgeView(getActivity());
        mFragmentList = new ArrayList<BaseFrag>();
        categories = new ArrayList<>();
        // Both views route to this fragment's onClick below.
        rltChange.setOnClickListener(this);
        vBar.setOnClickListener(this);
        searchDialog = new SearchDialog(getActivity());
        // Both requests are asynchronous; their callbacks update views bound just above.
        getData();
        getSysMsg();

        // The image's position and width are zero before layout. The shift is measured on the
        // first global layout, and the listener then removes itself so it runs once.
        imvGif.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取父布局的右侧
                int parentRight = ScreenUtils.getScreenWidth();
                //获取悬浮按钮最右侧
                int imgViewRight = imvGif.getRight();
                //获取移动屏幕外的距离
                moveDistance = parentRight - imgViewRight + imvGif.getWidth() / 2;
                imvGif.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 is the gesture's down event, so the displacement below is measured from where
                // the finger first touched.
                startY = e1.getY();
                // A new scroll within one second of the last fling cancels the pending return, so
                // the image stays hidden while the user keeps scrolling. timer is non-null here
                // because upTime is only set after a timer is created.
                if (e1.getAction() == MotionEvent.ACTION_DOWN && (System.currentTimeMillis() - upTime) < 1 * 1000) {
                    timer.cancel();
                }
                //Math.abs(float num);----取绝对值
                if (Math.abs(startY - e2.getY()) > 10) {
                    if (isShowFloatImage) {
                        hideFloatImage(moveDistance);
                    }
                }

                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling ending in ACTION_UP while the image is hidden schedules one FloatTask
                // after 1000 ms. Any earlier pending task is cancelled, so only the last fling's
                // return runs.
                if (e2.getAction() == MotionEvent.ACTION_UP) {
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(new FloatTask(), 1 * 1000);
                    }
                }

                return false;
            }
        });

        // MainAct hands each touch event to this listener, which lets the detector see scrolls
        // anywhere on the screen, not only on this fragment's views.
        onTouchListener = new MainAct.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {//自定义接口的onTouch方法
                mGestureDetector.onTouchEvent(ev);//把事件交给手势处理
                return false;
            }
        };
        ((MainAct) getActivity()).registerMyOnTouchListener(onTouchListener);






    }

    /**
     * Fetches one system notice. A non-null bean shows its title and keeps it for the click
     * handler; a null bean or an error hides the line.
     */
    public void getSysMsg() {
        Api.api().getSysMsg("", new SimpleRequestListener<SysMsgBean>() {
            @Override
            public void onSuccess(SysMsgBean bean) {
                sysMsgBean = bean;
                if (sysMsgBean != null) {
                    tvTz.setText(sysMsgBean.getTitle());
                    tvTz.setVisibility(View.VISIBLE);
                    tvTz.setSelected(true);
                } else {
                    tvTz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiError e) {
                tvTz.setVisibility(View.GONE);
                Log.e("onApiError", e.errorCode + "==api/push_log_get_request/getSysMsg");

            }
        });
    }

    private void getData() {
        // Loads the server categories. A null body shows one toast and a transport failure shows
        // another. An empty or null list leaves the pager without an adapter and the indicator
        // without tabs.
        App.get().getJuCatService().goods_cate_list_get_request_index().enqueue(new Callback<CategoryMenuResponse>() {
            @Override
            public void onResponse(Call<CategoryMenuResponse> call, Response<CategoryMenuResponse> response) {
                CategoryMenuResponse res = response.body();
                if (res != null) {
                    if (res.categories != null && res.categories.size() > 0) {
                        initTitleBar(res.categories);
                    }
                } else {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<CategoryMenuResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * Builds tabs and pages in the same order, so categories and mFragmentList stay aligned. The
     * two fixed tabs map to FeaturedFragment and GuessLikeFrag, and each server category gets a
     * CategoryFrag.
     */
    private void initTitleBar(List<Category> data) {


        categories.clear();
        Category category = new Category();
        category.setName(getString(R.string.home_tab_jx));
        Category category1 = new Category();
        category1.setName(getString(R.string.home_tab_cnxh));
        categories.add(category);
        categories.add(category1);
        categories.addAll(data);

        mFragmentList.add(new FeaturedFragment());
        mFragmentList.add(new GuessLikeFrag());
        for (Category item : data) {
            // Each page receives the category id minus one; for example, id 3 gives
            // CategoryFrag(2).
            mFragmentList.add(new CategoryFrag(item.getId() - 1));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mPager.setAdapter(new Myadapter(getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own widths and the tab bar scrolls instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Counts titles from categories, which has the same length as mFragmentList, so
                // every tab has a page.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categories.get(index).getName());
                clipPagerTitleView.setTextColor(Color.parseColor("#ffffff"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index captured when the title was built selects the matching page.
                        mPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // The underline takes the width of the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and underline in step with page scrolling.
        ViewPagerHelper.bind(indicator, mPager);
    }

    /**
     * Both targets need a user from App.get().getUser_2(). Without one they open LoginAct for a
     * result with request code 100; otherwise they open CatCoinActCenterActivity.
     */
    @OnClick({R.id.tvTo_More, R.id.imv_gif})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTo_More:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                } else {
                    startActivity(new Intent(getActivity(), CatCoinActCenterActivity.class));
                }
                break;
            case R.id.imv_gif:
                if (App.get().getUser_2() == null) {
                    Intent intent_login = new Intent(getActivity(), LoginAct.class);
                    startActivityForResult(intent_login, 100);
                } else {
                    // The type extra is 1 only when getIs_new_task() equals 1; any other value,
                    // such as 0 or 2, sends 0.
                    boolean is_new_task = App.get().getUser_2().getIs_new_task() == 1;
                    startActivity(new Intent(getActivity(), CatCoinActCenterActivity.class)
                            .putExtra("type", is_new_task ? 1 : 0)
                    );
                }
                break;
        }
    }


    /**
     * Slides the image right by distance while fading it to half opacity over 300 ms. fillAfter
     * keeps the final frame. A view animation moves only the drawing, so the view's layout
     * position is unchanged.
     */
    private void hideFloatImage(int distance) {
        isShowFloatImage = false;//浮标没有在显示时，移动到屏幕外
        TranslateAnimation translateAnimation = new TranslateAnimation(0, distance, 0, 0);//浮标需要移动的位置

        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);

        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);

        animationSet.setFillAfter(true);

        animationSet.addAnimation(translateAnimation);

        animationSet.addAnimation(alphaAnimation);

        imvGif.startAnimation(animationSet);
    }

    /**
     * Reverses hideFloatImage: the image moves from distance back to 0 and returns to full opacity
     * over 300 ms.
     */
    private void showFloatImage(int distance) {
        isShowFloatImage = true;//浮标显示时，平移到原来的位置

        TranslateAnimation translateAnimation = new TranslateAnimation(distance, 0, 0, 0);//浮标需要移动的位置

        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);

        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);

        animationSet.setFillAfter(true);

        animationSet.addAnimation(translateAnimation);

        animationSet.addAnimation(alphaAnimation);

        imvGif.startAnimation(animationSet);
    }

    /**
     * Scheduled by onFling. It runs on the Timer's own thread, so the animation is posted to the
     * UI thread.
     */
    private class FloatTask extends TimerTask {

        @Override
        public void run() {
            mActivity.runOnUiThread(new Runnable() {//在主线程显示

                @Override
                public void run() {

                    showFloatImage(moveDistance);

                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_change:
                startActivity(new Intent(getActivity(), SearchAct.class));
                break;
            case R.id.vBar:
                if (App.get().getUser_2() != null) {
                    startActivity(new Intent(getActivity(), MessageAct.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginAct.class).putExtra("flag", "1"));
                }
                break;
        }
    }

    @OnClick(R.id.f_home_tvTz)
    public void onViewClicked() {
        if (sysMsgBean != null) {
            ActionBean actionBean = new ActionBean();
            actionBean.setH5_url(sysMsgBean.getH5_url());
            actionBean.setName(sysMsgBean.getTitle());
            startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));
        }
    }


    @Override
    public void onResume() {
        // Runs on every resume, so the badge, the image and the clipboard check refresh each time
        // the tab returns.
        super.onResume();
        LogUtils.e("HOME Resume");

        if (App.get().getUser_2() != null) {
            getMessageNum();
            // The image follows getIs_new_task(): 0 gives one image and 1 another. Any other value
            // keeps whatever was loaded before, and no user gives the same image as 0.
            if (App.get().getUser_2().getIs_new_task() == 0) {
                Glide.with(this).load(R.mipmap.ic_new_task_fc).into(imvGif);
            }
            if (App.get().getUser_2().getIs_new_task() == 1) {
                Glide.with(this).load(R.mipmap.ic_the_daily_task).into(imvGif);
            }
        } else {
            Glide.with(this).load(R.mipmap.ic_new_task_fc).into(imvGif);
        }
        getClipboardData();
    }

    /**
     * Sends uid, token and login time as query values and sets the badge on vBar from the type_all
     * summary.
     */
    private void getMessageNum() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().system_msg_index(map).enqueue(new Callback<MessageIndexResponse>() {
            @Override
            public void onResponse(Call<MessageIndexResponse> call, Response<MessageIndexResponse> response) {
                MessageIndexResponse body = response.body();

                if (body != null) {
                    if (body.getMessageIndex() != null) {
                        if (body.getMessageIndex().getType_all() != null) {
                            // is_new 1 with a positive count shows that count at the top end of
                            // vBar. is_new 1 with count 0 hides it with animation, and is_new 0
                            // hides it without. Other is_new values, or a null type_all, leave the
                            // badge as it was.
                            if (body.getMessageIndex().getType_all().is_new == 1) {
                                if (body.getMessageIndex().getType_all().count > 0) {
                                    qBadgeView.bindTarget(vBar);
                                    qBadgeView.hide(false);
                                    qBadgeView.setExactMode(false);
                                    qBadgeView.setBadgeNumber(body.getMessageIndex().getType_all().count);
                                    qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
                                } else {
                                    qBadgeView.hide(true);
                                }
                            } else if (body.getMessageIndex().getType_all().is_new == 0) {
                                qBadgeView.hide(false);
                            }
                        }
                    } else {
                        // A missing message index or body hides the badge; a transport failure
                        // below only logs and leaves it unchanged.
                        qBadgeView.hide(false);
                    }
                } else {
                    qBadgeView.hide(false);
                }
            }

            @Override
            public void onFailure(Call<MessageIndexResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * 获取剪切版数据
     */
    private void getClipboardData() {
        // Nothing happens when the clipboard text equals the value stored under "copy" in
        // PrefsManager, so the same text is not posted again.
        String code = ClipBoardUtil.paste();
        if (TextUtils.equals(PrefsManager.get().getString("copy"), code)) {
            return;
        }
        // Text containing a fixed link is cut to the part inside its full-width brackets; all
        // other text is used whole.
        if (code.contains("https://m.tb.cn")) {
            // The brackets must appear in order so that the substring range is valid. For example,
            // "A【Shoe】B" gives start 2 and end 6, which yields "Shoe". When 】 comes before 【 the
            // whole text is kept.
            if (code.contains("【") && code.contains("】") && code.indexOf("】") > code.indexOf("【")) {
                content = code.substring(code.indexOf("【") + 1, code.indexOf("】"));
            } else {
                content = code;
            }
        } else {
            content = code;
        }
        // Posting to the decor view defers the event to a later turn of the main thread's message
        // queue.
        getActivity().getWindow().getDecorView().post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Empty text and the literal word null are not posted as ON_SEARCH_CODE
                        // events.
                        if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                        }

                    }
                });
    }

    /**
     * 清空剪切板
     */
    public static void clearClipboard() {
        // Writes the current primary clip back, then sets null text on the clipboard; any
        // exception from either call is swallowed.
        ClipboardManager cm = (ClipboardManager) App.get().getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                cm.setPrimaryClip(cm.getPrimaryClip());
                cm.setText(null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs a page-1 search for keyword with fixed sort and filter values. The clipboard is cleared
     * when there are no goods, the body is null or the call fails; a result with goods changes
     * nothing.
     */
    private void getSearchContent(String keyword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "1");
        map.put("wd", keyword);
        map.put("sort", "volume");
        map.put("coupon", "false");
        map.put("tmall", "true");
        map.put("jd", "false");
        App.get().getJuCatService().super_search_get_request_index(map).enqueue(new Callback<SearchContentResponse>() {
            @Override
            public void onResponse(Call<SearchContentResponse> call, Response<SearchContentResponse> response) {
                SearchContentResponse res = response.body();
                if (res != null) {
                    if (res.goods != null && res.goods.size() > 0) {

                    } else {
                        clearClipboard();
                    }
                } else {
                    LogUtils.e(App.get().getString(R.string.intenet_recived_des_sjhusb));
                    clearClipboard();
                }
            }

            @Override
            public void onFailure(Call<SearchContentResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                LogUtils.e(App.get().getString(R.string.intenet_recived_des_sjhusb));
                clearClipboard();
            }
        });


    }


    /**
     * Serves mFragmentList to the pager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page reaches RESUMED, and the other pages stop at STARTED.
     */
    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop. The pair must match because EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null && data.getExtras() == null) {

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer i) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending FloatTask so that it does not animate a view that is no longer
        // shown.
        if (timer != null) {
            timer.cancel();
        }
        // Registered in initView and again when the cached view is reused. The activity must
        // stop forwarding touches here once the view is gone.
        if (onTouchListener != null) {
            ((MainAct) getActivity()).unregisterMyOnTouchListener(onTouchListener);//解绑接口MyOnTouchListener
        }
    }
}
