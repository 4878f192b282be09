/*
 * Shows the task screen: a banner, a row of category tabs over a pager with one TaskCategoryFrag
 * per tab, and a filter button that opens a model picker. The view is inflated and set up once,
 * then reused. initView starts the async model fetch, builds the tabs and fills the banner. The
 * fetch fills taskModels for the filter dialog, and a choice in that dialog calls initData again
 * to rebuild the tabs. On each resume the clipboard text is posted on EventBus as a search code
 * unless it matches a saved value.
 */
package cn.callazo.jucat.ui.frag;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.entity.GoodsDetailbean;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.ModelDialog;
import cn.callazo.jucat.view.NotConflictViewPager;
import cn.callazo.jucat.view.SearchDialog;

import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskFrag extends BaseFrag {

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_LOOK_TASK_NEW) {
        } else if (event.type == SimpleEventType.ON_LOOK_TASK_APO) {

        }
    }

    @BindView(R.id.f_task_banner)
    XBanner aTaskBanner;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vFilter)
    ImageButton vFilter;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    private View contentView;
    private List<TaskModel> taskModels;
    List<BaseFrag> mFragmentList;
    private ModelDialog modelDialog;
    ArrayList<Category> categories;
    private SearchDialog searchDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so binding and initView run only the first time
        // and the tabs survive view recreation.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_task, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A reused view may still be attached from the last call, and a view with a parent cannot
        // be added again, so it is detached first.
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }
        return contentView;
    }

    public void initView() {
        searchDialog = new SearchDialog(getActivity());
        // Both lists must exist before getData and initData, because the network callback and the
        // tab builder write into them.
        taskModels = new ArrayList<>();
        categories = new ArrayList<>();
        vFilter.setOnClickListener(this);
        getData();
        initData();
        initBanner(null);
    }

    private void initBanner(List<GoodsDetailbean.GoodsImagesBean> goods_images) {
        List<Integer> bannerList = new ArrayList<>();
        // With no images passed, as from initView, the banner shows five copies of the same local
        // image.
        if (Lists.isEmpty(goods_images)) {
            bannerList.add(R.mipmap.ic_task_bg);
            bannerList.add(R.mipmap.ic_task_bg);
            bannerList.add(R.mipmap.ic_task_bg);
            bannerList.add(R.mipmap.ic_task_bg);
            bannerList.add(R.mipmap.ic_task_bg);
        }
        aTaskBanner.setData(bannerList, null);
        aTaskBanner.setPointsIsVisible(true);
        // Each banner item is a drawable resource id, so the loader casts the model to Integer and
        // sets it on the item's ImageView.
        aTaskBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ((ImageView) view).setImageResource((Integer) model);
            }
        });
        aTaskBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("TASK Resume");
        getClipboardData();
    }

    /**
     * getClipboardData writes this field and its posted Runnable reads it later, so the Runnable
     * sees the last value set before it runs.
     */
    String content = "";

    private void getClipboardData() {
        String string = ClipBoardUtil.paste();
        // Clipboard text equal to the value stored under "copy" is ignored; TextUtils.equals also
        // treats two nulls as equal.
        if (TextUtils.equals(PrefsManager.get().getString("copy"), string)) {
            return;
        }
        if (string.contains("https://m.tb.cn") && string.contains("【") && string.contains("】") && string.indexOf("】") > string.indexOf("【")) {
            content = string.substring(string.indexOf("【") + 1, string.indexOf("】"));
        } else {
            content = string;
        }
        // The event is posted through the decor view's queue, so it is sent on the main thread;
        // empty text and the literal "null" are not sent.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                }

            }
        });
    }

    /**
     * Empties the system clipboard through the application context; any exception from the
     * clipboard service is swallowed.
     */
    public static void clearClipboard() {
        ClipboardManager c = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (c != null) {
            try {
                c.setPrimaryClip(c.getPrimaryClip());
                c.setText(null);// 设置剪切板内容为空
            } catch (Exception e) {

            }
        }
    }

    private void initData() {
        // Clearing first lets this method run again after a filter choice without adding duplicate
        // tabs.
        categories.clear();

        Category category = null;
        category = new Category();
        // The first tab takes the name of App.get().selectTaskModel, or the "all" string when none
        // is chosen; its id is 2 either way.
        if (App.get().selectTaskModel != null) {
            category.setId(2);
            category.setCname(App.get().selectTaskModel.getName());
        } else {
            category.setId(2);
            category.setCname(getString(R.string.order_state_all));
        }
        categories.add(category);

        // The other four tabs are fixed, with ids -1, 2, 1 and 3, so the first and third tabs both
        // pass id 2 to their pages.
        category = new Category();
        category.setId(-1);
        category.setCname(getString(R.string.task_worke_xr));
        categories.add(category);

        category = new Category();
        category.setId(2);
        category.setCname(getString(R.string.task_worke_zx));
        categories.add(category);

        category = new Category();
        category.setId(1);
        category.setCname(getString(R.string.task_worke_gj));
        categories.add(category);

        category = new Category();
        category.setId(3);
        category.setCname(getString(R.string.task_worke_rq));
        categories.add(category);

        initTitleBar(categories);
    }

    public void changeTab(int index) {
        mPager.setCurrentItem(index);
    }

    private void initTitleBar(List<Category> list) {
        // Each call makes a new fragment list and a new adapter, one TaskCategoryFrag per
        // category, so page i always shows categories.get(i).
        mFragmentList = new ArrayList<>();
        for (Category info : list) {
            mFragmentList.add(new TaskCategoryFrag(info.getId()));
        }
        mPager.setAdapter(new Myadapter(getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly over the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the categories field rather than the list argument; initData passes that
                // same field, so the count matches the pager.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categories.get(index).getCname());
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setClipColor(Color.BLACK);
                clipPagerTitleView.setTextSize(AppUtil.dip2px(getActivity(), 16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind below carries
                        // pager scrolls back to the indicator.
                        mPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#ef1d33"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, mPager);
    }

    private void getData() {
        // The request is enqueued asynchronously, so the tabs are built before any reply; only
        // taskModels and App.get().taskModels change when it arrives.
        App.get().getJuCatService().task_task_model().enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {
                TaskModelResponse body = response.body();
                if (body != null) {
                    // A null body or empty list leaves taskModels unchanged, so the filter dialog
                    // can show an empty list.
                    if (body.taskModels != null && body.taskModels.size() > 0) {
                        App.get().taskModels = body.taskModels;
                        taskModels.clear();
                        // On success the list becomes a leading entry with id 0 and a fixed name,
                        // followed by every model from the server.
                        TaskModel model = new TaskModel();
                        model.setName("全部");
                        model.setId(0);
                        taskModels.add(model);
                        taskModels.addAll(body.taskModels);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vFilter) {
            modelDialog = new ModelDialog(getActivity(), taskModels);
            Window dialogWindow = modelDialog.getWindow();
            // The window sits at the bottom, spans the full width with zero padding and is as tall
            // as its content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            modelDialog.setIsCancelable(false).setChooseListener(new ModelDialog.ChooseListener() {
                @Override
                public void onChoose(int poi) {
                    // Only a WHICH_SELECT choice rebuilds the tabs, and that rebuild reads
                    // App.get().selectTaskModel again for the first tab's name.
                    if (poi == ModelDialog.ChooseListener.WHICH_SELECT) {
                        initData();
                    }
                }
            }).show();
        }
    }

    class Myadapter extends FragmentPagerAdapter {
        public Myadapter(FragmentManager fm) {
            // With this behavior only the visible page's fragment reaches RESUMED; the others stay
            // at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
