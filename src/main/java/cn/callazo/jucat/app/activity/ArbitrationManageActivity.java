/*
 * Shows arbitration tasks on three tabs, each an ArbitrationFrag created with category id 1, 2 or
 * 3 and titled from string resources. initView builds the categories, then initTitleBar makes one
 * fragment per category, sets the pager adapter, and connects the MagicIndicator to the pager.
 * init reads an optional "tab_id" extra and selects that tab only after the views exist, because
 * changeTab uses the fragmentContainerHelper created in initTitleBar.
 */
package cn.callazo.jucat.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.ArbitrationFrag;
import cn.callazo.jucat.utils.AppUtil;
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
 * 仲裁管理
 */
public class ArbitrationManageActivity extends BaseActivity {
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;

    FragmentContainerHelper fragmentContainerHelper;
    ArrayList<Category> categories;
    List<BaseFrag> mFragmentList;
    /**
     * Index of the tab to open, counted from 0; stays 0 when the intent has no "tab_id".
     */
    private int tabId = 0;

    @Override
    public void init() {
        if (getIntent().hasExtra("tab_id")) {
            tabId = getIntent().getIntExtra("tab_id", 0);
        }
        // initView must run before changeTab, which needs the pager adapter and
        // fragmentContainerHelper it sets up.
        initView();
        changeTab(tabId);

    }

    private void changeTab(int tabId) {
        // The indicator and mPager are both moved to tabId here.
        mPager.setCurrentItem(tabId);
        fragmentContainerHelper.handlePageSelected(tabId);
    }


    /**
     * Tabs follow list order, so ids 1, 2 and 3 sit at indices 0, 1 and 2; a tab_id of 1 opens the
     * category with id 2.
     */
    public void initView() {
        mFragmentList = new ArrayList<>();
        categories = new ArrayList<>();
        Category category = new Category();
        category.setId(1);
        category.setCname(getString(R.string.my_task_state_zc_jxz));
        categories.add(category);
        Category category11 = new Category();
        category11.setId(2);
        category11.setCname(getString(R.string.my_task_state_zc_success));
        categories.add(category11);
        Category category111 = new Category();
        category111.setId(3);
        category111.setCname(getString(R.string.my_task_state_zc_fali));
        categories.add(category111);

        initTitleBar(categories);
    }

    private void initTitleBar(List<Category> categories) {
        for (Category category : categories) {
            // Each fragment's index in mFragmentList matches its category's index, which both the
            // pager adapter and the title views rely on.
            mFragmentList.add(ArbitrationFrag.newInstance(category.getId()));
        }
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categories.get(index).getCname());
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setClipColor(Color.BLACK);
                // Converts 16 dp to pixels for this screen before setting the title size.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(ArbitrationManageActivity.this, 16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper then moves the
                        // indicator to match.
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
        // Keeps the indicator following pager swipes and scroll offsets.
        ViewPagerHelper.bind(indicator, mPager);
        // Created after the navigator is set on the indicator; changeTab drives the indicator
        // through it.
        fragmentContainerHelper = new FragmentContainerHelper(indicator);
    }

    @Override
    public int layoutId() {

        return R.layout.act_arbitration_manage;
    }

    /**
     * Serves fragments from mFragmentList by position; only the current fragment is resumed, and
     * the others are held at started.
     */
    class Myadapter extends FragmentPagerAdapter {
        public Myadapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
