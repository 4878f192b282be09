/*
 * Lists the user's task orders as five swipeable pages, one per order state, under a tab strip,
 * and adds a right-side menu item that opens arbitration management. init() reads an optional
 * starting page index from the intent, builds the categories, fragments, pager adapter, indicator
 * and menu in initView(), and then moves to that page. Each page's fragment is built from the id
 * of the category at the same index, and its tab label comes from that category's string.
 */
package cn.callazo.jucat.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.fragment.BaseFragment;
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


public class MyTaskOrderActivity extends BaseActivity {



    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    FragmentContainerHelper fragmentContainerHelper;
    List<BaseFragment> mFragmentList;
    ArrayList<Category> categories;

    /**
     * A page index rather than a category id: tab_id 2 opens the third page, whose category id is
     * 3, and tab_id 4 opens category id 1. ViewPager clamps values outside 0 to 4 to the nearest
     * page.
     */
    private int tabId = 0;


    @Override
    public void init() {
        if (getIntent().hasExtra("tab_id")) {
            tabId = getIntent().getIntExtra("tab_id", 0);
        }
        initView();
        // Must follow initView, because the pager has no adapter or indicator binding until
        // initTitleBar has run.
        changeTab(tabId);
    }

    @Override
    public int layoutId() {
        return R.layout.a_my_task_order_layout;
    }



    private void changeTab(int tab) {
        // Only the pager is moved here; the indicator catches up through the ViewPagerHelper
        // binding set in initTitleBar.
        mPager.setCurrentItem(tab);
    }

    public void initView() {
        mFragmentList = new ArrayList<>();
        categories = new ArrayList<>();
        // Page order is fixed as ids -1, 0, 3, 2 and 1 for pages 0 to 4, so the id order differs
        // from the page order.
        Category category = new Category();
        category.setId(-1);
        category.setCname(getString(R.string.order_state_all));
        categories.add(category);

        Category category2 = new Category();
        category2.setId(0);
        category2.setCname(getString(R.string.my_task_state_no_send));
        categories.add(category2);

        Category category3 = new Category();
        category3.setId(3);
        category3.setCname(getString(R.string.my_task_state_she));
        categories.add(category3);
        Category category4 = new Category();
        category4.setId(2);
        category4.setCname(getString(R.string.my_task_state_no_tg));
        categories.add(category4);
        Category category5 = new Category();
        category5.setId(1);
        category5.setCname(getString(R.string.order_state_over));
        categories.add(category5);
        initTitleBar(categories);
        // Inflated with no parent, so the layout params on layout_text's root are not applied
        // here; the view is then handed to addRightMenu.
        final TextView view = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_text, null, false);
        view.setText(getString(R.string.my_task_state_zc_list));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from mActivity rather than the application context that was used to
                // inflate the menu view.
                startActivity(new Intent(mActivity, ArbitrationManageActivity.class));
            }
        });
        addRightMenu(view);

    }

    private void initTitleBar(List<Category> categories) {

        for (Category category : categories) {
            // One fragment per category, in list order, so fragment i and tab title i always
            // describe the same state.
            mFragmentList.add(new MyTaskOrderFragment(category.getId()));
        }

        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the five titles split the strip's width instead of scrolling.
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
                // The black clip color covers the grey title as the indicator passes over it, so
                // the current tab reads black.
                clipPagerTitleView.setClipColor(Color.BLACK);
                clipPagerTitleView.setTextSize(AppUtil.dip2px(MyTaskOrderActivity.this, 16));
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
        ViewPagerHelper.bind(indicator, mPager);
        // With a limit of five, every page stays alive once created, so moving between tabs does
        // not rebuild the fragments.
        mPager.setOffscreenPageLimit(categories.size());


        fragmentContainerHelper = new FragmentContainerHelper(indicator);
    }

    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(FragmentManager fm) {
            // Only the page in view is resumed, and the others kept by the offscreen limit stay at
            // started.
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
