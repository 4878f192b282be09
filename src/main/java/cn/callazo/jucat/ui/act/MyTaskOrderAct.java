/*
 * Shows the user's task orders in a swipeable pager, with one page per order status and a tab
 * strip above it. initView builds a fixed list of five status categories. initTitleBar then
 * creates one MyTaskOrderFrag per category, hands the fragments to the pager through Myadapter,
 * and builds a MagicIndicator navigator whose titles come from the same list, so tab index i and
 * page i refer to the same category. onCreate runs initView before changeTab, so the pager has its
 * adapter before a page is selected. The two header buttons either close the screen or open
 * arbitration management.
 */
package cn.callazo.jucat.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.ArbitrationManageActivity;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.MyTaskOrderFrag;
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

public class MyTaskOrderAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwZcList)
    TextView tvwZcList;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    FragmentContainerHelper fragmentContainerHelper;
    /**
     * Page index to open first, taken from the tab_id extra. It is a position in categories, not a
     * status id, so tab_id 2 opens the third page, whose category id is 3.
     */
    private int tabId = 0;
    ArrayList<Category> categories;
    List<BaseFrag> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_my_task_order);
        ButterKnife.bind(this);
        // Without the extra, tabId stays 0 and the first page, category id -1, is selected.
        if (getIntent().hasExtra("tab_id"))
            tabId = getIntent().getIntExtra("tab_id", 0);
        initView();
        // Runs after initView because the pager needs its adapter and pages before it can switch
        // to a position.
        changeTab(tabId);
    }

    private void changeTab(int currentItem) {
        mPager.setCurrentItem(currentItem);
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

    /**
     * Each category id is passed to its page fragment, and the ids are not in ascending order:
     * pages 0 to 4 carry ids -1, 0, 3, 2, 1, so positions and ids must not be used
     * interchangeably.
     */
    public void initView() {
        mFragmentList = new ArrayList<>();
        categories = new ArrayList<>();
        Category category = new Category();
        category.setId(-1);
        category.setCname("全部");
        categories.add(category);

        category = new Category();
        category.setId(0);
        category.setCname("待提交");
        categories.add(category);

        category = new Category();
        category.setId(3);
        category.setCname("审核中");
        categories.add(category);

        category = new Category();
        category.setId(2);
        category.setCname("未通过");
        categories.add(category);

        category = new Category();
        category.setId(1);
        category.setCname("已完成");
        categories.add(category);

        initTitleBar(categories);
    }

    private void initTitleBar(final List<Category> categories) {
        for (final Category category : categories) {
            // One fragment per category, in list order, so position i in mFragmentList matches the
            // title at index i.
            mFragmentList.add(new MyTaskOrderFrag(category.getId()));
        }
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The parameter shadows the field; a null list would yield no tabs.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categories.get(index).getCname());
                // Unselected text is grey, and the clip colour paints the title black as the page
                // scrolls onto it.
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setClipColor(Color.BLACK);
                // dip2px converts 16 dp to pixels for this screen, and that pixel value is passed
                // as the text size.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(MyTaskOrderAct.this, 16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Keeps the indicator's position and scroll offset in step with pager swipes; title clicks
        // drive the pager the other way through setCurrentItem.
        ViewPagerHelper.bind(indicator, mPager);
        // A limit equal to the page count keeps every page's fragment alive once created, so
        // swiping back does not recreate it.
        mPager.setOffscreenPageLimit(categories.size());
        fragmentContainerHelper = new FragmentContainerHelper(indicator);
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.btnBack, R.id.tvwZcList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvwZcList:
                startActivity(new Intent(this, ArbitrationManageActivity.class));
                break;
        }
    }

    /**
     * Serves the fragments built in initTitleBar rather than creating them in getItem. The
     * resume-only-current behaviour leaves off-screen pages below the resumed state.
     */
    class Myadapter extends FragmentPagerAdapter {
        public Myadapter(FragmentManager fm) {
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
