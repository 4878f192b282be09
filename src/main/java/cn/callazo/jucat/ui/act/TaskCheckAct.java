/*
 * Shows the review lists for one task in three swipeable tabs, with category ids 1, 2 and 3 in
 * that order. Each tab is a TaskCheckFrag built from its category id and the t_id taken from the
 * launching intent. onCreate reads t_id and tabId, toasts and finishes when either is missing,
 * builds the fragments, the pager and the title strip, then selects tabId. The title strip follows
 * the pager through ViewPagerHelper, and changeTab also sets its selection directly through a
 * FragmentContainerHelper.
 */
package cn.callazo.jucat.ui.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.TaskCheckFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.NotConflictViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 描述:  诚意任务审核
 */
public class TaskCheckAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    List<BaseFrag> mFragmentList;
    FragmentContainerHelper fragmentContainerHelper;
    ArrayList<Category> categories;
    /**
     * Task id from the intent, where 0 means absent. Every tab's fragment receives this same
     * value.
     */
    private int t_id = 0;
    /**
     * Tab index to open, from the intent, where -1 means absent. It is used as a pager position,
     * so 0 to 2 match the three tabs.
     */
    private int tabId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_task_check);
        ButterKnife.bind(this);
        t_id=getIntent().getIntExtra("t_id",0);
        tabId=getIntent().getIntExtra("tabId",-1);
        if (t_id==0){
            App.toast(this,"参数错误");
            finish();
        }
        if (tabId==-1){
            App.toast(this,"参数错误");
            finish();
        }
        initView();
        changeTab(tabId);
    }

    /**
     * Needs initView to have run first, since fragmentContainerHelper is only created at the end
     * of initTitleBar.
     */
    private void changeTab(int tabIndex) {
        //切换tab
        mPager.setCurrentItem(tabIndex);
        // Sets the title strip's selection right away instead of waiting for the pager's callback.
        fragmentContainerHelper.handlePageSelected(tabIndex);
    }

    /**
     * List position, pager position and tab index all line up. For example, tabId 1 opens the
     * second tab, the category with id 2.
     */
    public void initView() {
        btnBack.setOnClickListener(this);
        mFragmentList = new ArrayList<>();
        categories = new ArrayList<>();
        Category category = new Category();
        category.setId(1);
        category.setCname("待审核");
        categories.add(category);
        category = new Category();
        category.setId(2);
        category.setCname("已拒绝");
        categories.add(category);
        category = new Category();
        category.setId(3);
        category.setCname("已通过");
        categories.add(category);
        initTitleBar(categories);
    }
    /**
     * One fragment per category in the same order, so each fragment's index equals its title's
     * index.
     */
    private void initTitleBar(final List<Category> categories) {
        for (Category category : categories) {
            mFragmentList.add(new TaskCheckFrag(category.getId(),t_id));
        }
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check only guards the getter; the list passed in is built non-null in
                // initView.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categories.get(index).getCname());
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setClipColor(Color.BLACK);
                // The 16 is converted from dp to pixels for the title text size.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(TaskCheckAct.this, 16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the strip then updates through the
                        // ViewPagerHelper binding.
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
        // Forwards the pager's scroll and page selection to the strip so the underline follows
        // swipes.
        ViewPagerHelper.bind(indicator, mPager);
        // Wraps the same strip so changeTab can select a tab without a pager callback.
        fragmentContainerHelper=new FragmentContainerHelper(indicator);
    }

    /**
     * Serves the prebuilt fragments from mFragmentList by position. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, and the others stop
     * at started.
     */
    class Myadapter extends FragmentPagerAdapter {
        public Myadapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int arg0) {
            return mFragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * Only the back button is routed here; titles use their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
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
}
