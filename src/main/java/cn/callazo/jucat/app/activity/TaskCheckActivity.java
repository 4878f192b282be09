/*
 * Shows a six-tab pager of task-check lists for one task, where each tab is a TaskCheckFragment
 * built from a status id and the task id read from the launching intent. init reads the intent
 * extras, initView builds the fixed category list, and initTitleBar turns that list into
 * fragments, the pager adapter and a MagicIndicator tab strip bound to the pager. changeTab then
 * opens the requested tab. The category list and mFragmentList share one order, so tab index i
 * always pairs category i with fragment i.
 */
package cn.callazo.jucat.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.fragment.BaseFragment;
import cn.callazo.jucat.app.fragment.TaskCheckFragment;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.Category;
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

public class TaskCheckActivity extends BaseActivity {

    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    /**
     * The fixed tab order built in initView; each entry's id is the status passed to its fragment,
     * and its name is the tab title.
     */
    ArrayList<Category> categories;
    /**
     * Filled in category order before the adapter is set, because the adapter reads this list for
     * both its count and its pages.
     */
    List<BaseFragment> mFragmentList;
    private int t_id = 0, tabId = -1; //t_id任务id，tabId是tab分类状态
    FragmentContainerHelper fragmentContainerHelper;

    @Override
    public void init() {
        // Both extras default to 0 when absent, and a t_id of 0 is treated as invalid.
        t_id = getIntent().getIntExtra("t_id", 0);
        tabId = getIntent().getIntExtra("tab_id", 0);
        if (t_id == 0) {
            App.toast(this, "参数错误");
            finish();
        }
        if (tabId == -1) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
        // tab_id is used as a pager position, not a category id: tab_id 2 opens the third tab,
        // whose status id is 3.
        changeTab(tabId);
    }

    private void changeTab(int tabId) {
        mPager.setCurrentItem(tabId);
    }

    public void initView() {
        mFragmentList = new ArrayList<>();
        categories = new ArrayList<>();
        // The order here fixes the tab positions, so ids -1, 0, 3, 2, 6, 1 land on positions 0 to
        // 5.
        Category category = new Category();
        category.setId(-1);
        category.setCname(getString(R.string.my_task_manager_sh_state_all));
        categories.add(category);
        category = new Category();
        category.setId(0);
        category.setCname(getString(R.string.my_task_manager_sh_state_ylq));
        categories.add(category);
        category = new Category();
        category.setId(3);
        category.setCname(getString(R.string.my_task_manager_sh_state_dsh));
        categories.add(category);
        category = new Category();
        category.setId(2);
        category.setCname(getString(R.string.my_task_manager_sh_state_yjj));
        categories.add(category);
        category = new Category();
        category.setId(6);
        category.setCname(getString(R.string.my_task_manager_sh_state_zcz));
        categories.add(category);
        category = new Category();
        category.setId(1);
        category.setCname(getString(R.string.my_task_manager_sh_state_ytg));
        categories.add(category);
        initTitleBar(categories);
    }

    private void initTitleBar(List<Category> categories) {
        for (Category category : categories) {
            mFragmentList.add(TaskCheckFragment.newInstance(category.getId(), t_id));
        }
        // Set only after mFragmentList is complete, because attaching the adapter makes the pager
        // read getCount and its pages.
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(TaskCheckActivity.this);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TaskCheckActivity.this.categories == null ? 0 : TaskCheckActivity.this.categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(TaskCheckActivity.this.categories.get(index).getCname());
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setClipColor(Color.BLACK);//选中字体颜色
                // 16 dp is converted to pixels for this screen's density before it is passed as
                // the text size.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(TaskCheckActivity.this,16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager is enough, because the ViewPagerHelper binding below
                        // moves the indicator to match.
                        mPager.setCurrentItem(index);

                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);//设置指示器长度与标题一样长
                linePagerIndicator.setColors(Color.parseColor("#ef1d33"));//设置指示器颜色
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(indicator, mPager);
        // With six categories the limit is 6, so all six pages are created up front and kept
        // instead of being rebuilt when swiped away.
        mPager.setOffscreenPageLimit(categories.size());  //设置缓存页面
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragmentContainerHelper = new FragmentContainerHelper(indicator);

    }

    @Override
    public int layoutId() {
        return R.layout.a_task_check_layout;
    }

    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(FragmentManager supportFragmentManager) {
            // With this behavior only the visible page's fragment reaches the resumed state, while
            // the others stay started, so per-page resume work runs only on the shown tab.
            super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt fragment at position i rather than creating a new one; i
            // follows the category order.
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
