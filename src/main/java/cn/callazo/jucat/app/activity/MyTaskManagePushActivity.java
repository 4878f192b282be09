/*
 * Shows the user's published tasks as four swipeable pages, one per task state, under a tab strip
 * whose titles come from string resources. init() reads an optional starting page index from the
 * intent and shows the publish row only when a user object is present. It then builds the
 * categories, fragments, pager adapter and indicator through initView(), and selects the starting
 * page. The categories list drives both the fragment list and the tab titles, so page i holds the
 * fragment built from the id of categories.get(i). Tapping publish either opens the publishing
 * guide or requests the attestation payment status, depending on the user's attestation flag.
 */
package cn.callazo.jucat.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.fragment.BaseFragment;
import cn.callazo.jucat.app.fragment.MyTaskManagePushFragment;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.ui.act.PubGuideAct;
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


public class MyTaskManagePushActivity extends BaseActivity {

    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    /**
     * Created only at the end of initTitleBar, and changeTab dereferences it, so initView must run
     * before any tab change.
     */
    FragmentContainerHelper fragmentContainerHelper;
    /**
     * Runs parallel to categories: entry i is the fragment for categories.get(i), and the pager
     * adapter serves pages straight from this list.
     */
    List<BaseFragment> mFragmentList;
    ArrayList<Category> categories;
    @BindView(R.id.a_my_task_mannage_rltPublish)
    RelativeLayout rltPublish;

    /**
     * A page index, not a category id: tab_id 2 opens the third page, whose category id is 2,
     * while tab_id 3 opens the page with category id 1.
     */
    private int tabId = 0;


    @Override
    public void init() {
        if (getIntent().hasExtra("tab_id")) {
            tabId = getIntent().getIntExtra("tab_id", 0);
        }
        // A view set to GONE takes no taps, so the click handler below runs only if this check
        // found a user when init ran.
        if (App.get().getUser_2() != null) {
            rltPublish.setVisibility(View.VISIBLE);
        } else {
            rltPublish.setVisibility(View.GONE);
        }
        initView();
        changeTab(tabId);
    }

    @Override
    public int layoutId() {
        return R.layout.a_my_task_manage_push_layout;
    }

    @OnClick(R.id.a_my_task_mannage_rltPublish)

    public void onViewClicked() {
        // Attestation flag 1 opens the publishing guide, 0 requests the attestation payment status
        // with argument 1, and any other value does nothing.
        if (App.get().getUser_2().getIs_attestation() == 1) {
            startActivity(new Intent(mActivity, PubGuideAct.class));
        } else if (App.get().getUser_2().getIs_attestation() == 0) {
            getAttestationPayStatus(1);
        }
    }

    private void changeTab(int tab) {
        // Jumps without a scroll animation and tells the indicator directly, so the highlighted
        // tab matches the page as soon as the screen opens.
        mPager.setCurrentItem(tab, false);
        fragmentContainerHelper.handlePageSelected(tab);
    }

    public void initView() {
        mFragmentList = new ArrayList<>();
        categories = new ArrayList<>();
        // Page order is fixed here, with ids -1, 0, 2 and 1 for pages 0 to 3; each id goes to that
        // page's fragment and the paired string becomes its tab label.
        Category category = new Category();
        category.setId(-1);
        category.setCname(getString(R.string.task_state_zc_wsx));
        categories.add(category);
        Category category2 = new Category();
        category2.setId(0);
        category2.setCname(getString(R.string.my_task_state_zc_jxz));
        categories.add(category2);
        Category category3 = new Category();
        category3.setId(2);
        category3.setCname(getString(R.string.task_state_zc_djs));
        categories.add(category3);
        Category category4 = new Category();
        category4.setId(1);
        category4.setCname(getString(R.string.order_state_over));
        categories.add(category4);
        initTitleBar(categories);

    }

    private void initTitleBar(List<Category> categories) {

        for (Category category : categories) {
            mFragmentList.add(new MyTaskManagePushFragment(category.getId()));
        }

        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the four titles share the strip's width instead of scrolling.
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
                // The clip color is painted over the grey text as the indicator covers it, so the
                // selected title reads black.
                clipPagerTitleView.setClipColor(Color.BLACK);
                // 16 dp is converted to pixels with AppUtil.dip2px before being passed as the text
                // size.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(MyTaskManagePushActivity.this, 16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title moves the pager to its page, and the indicator follows
                        // through the ViewPagerHelper binding made below.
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
        // A limit equal to the page count keeps all four fragments alive after creation, so
        // switching tabs does not rebuild them.
        mPager.setOffscreenPageLimit(categories.size());


        fragmentContainerHelper = new FragmentContainerHelper(indicator);
    }

    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(FragmentManager fm) {
            // Only the current page's fragment is moved to resumed; the other retained pages stay
            // at started, so resume work runs for the visible page alone.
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
