/*
 * Builds a home screen whose tabs come from a server category list. onCreate binds the views, and
 * initView registers the click handlers and calls getData, which enqueues one Retrofit request.
 * When the response carries a non-empty list, initTitleBar fills two parallel lists: categories
 * holds the tab titles and mFragmentList holds the pages. It then hands them to Myadapter for the
 * pager and to a CommonNavigator for the MagicIndicator, and binds the two so tab and page move
 * together. Index i in both lists must refer to the same tab.
 */
package cn.callazo.jucat.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.response.CategoryMenuResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.JDCategoryFrag;
import cn.callazo.jucat.ui.frag.JDFeaturedFrag;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JDHomeAct extends BaseAct {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rltChange)
    RelativeLayout rltChange;
    @BindView(R.id.vScan)
    ImageButton vScan;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.vBar)
    ImageButton vBar;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vFilter)
    ImageButton vFilter;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;


    /**
     * Page fragments in tab order; Myadapter serves these exact instances and never creates new
     * ones.
     */
    List<BaseFrag> mFragmentList;
    /**
     * Tab titles in the same order as mFragmentList: one extra leading entry followed by every
     * server category.
     */
    ArrayList<Category> categories;

    private final int REQUEST_CODE = 106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jd_home);
        // Must run after setContentView so the annotated fields resolve against this layout before
        // initView touches them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Every click below goes to this activity's onClick, so that method must handle each view
     * registered here.
     */
    public void initView() {

        mFragmentList = new ArrayList<BaseFrag>();
        categories = new ArrayList<>();
        rltChange.setOnClickListener(this);
        vScan.setOnClickListener(this);
        vBar.setOnClickListener(this);
        getData();
    }
    /**
     * Asynchronous; the tabs appear only when the callback succeeds, so the pager stays empty
     * until then.
     */
    private void getData() {
        App.get().getJuCatService().jing_dong_get_request_index().enqueue(new Callback<CategoryMenuResponse>() {
            @Override
            public void onResponse(Call<CategoryMenuResponse> call, Response<CategoryMenuResponse> response) {
                CategoryMenuResponse categoryResponse = response.body();
                // A null body (for example an unsuccessful HTTP status) shows a toast, but a body
                // whose category list is null or empty does nothing, leaving the screen without
                // tabs.
                if (categoryResponse != null) {
                    if (categoryResponse.categories != null && categoryResponse.categories.size()> 0){
                        initTitleBar(categoryResponse.categories);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<CategoryMenuResponse> call, Throwable t) {
                // Network or parsing failure: the message is logged and a toast is shown, with no
                // retry.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }
    /**
     * Builds titles and pages in lockstep: a synthetic first Category named "精选" pairs with
     * JDFeaturedFrag, then each server category adds one title and one JDCategoryFrag keyed by its
     * name. For example, 3 server categories give 4 titles, 4 fragments and 4 pages.
     */
    private void initTitleBar(List<Category> categoryList) {

        categories.clear();
        Category category = new Category();
        category.setCname("精选");
        categories.add(category);
        categories.addAll(categoryList);

        mFragmentList.add(new JDFeaturedFrag());
        for (Category category1 : categoryList) {
            mFragmentList.add(new JDCategoryFrag(category1.getCname()));
        }
        // The adapter is set only after mFragmentList is complete, because it reads the list size
        // when the pager lays out.
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths and the bar scrolls instead of
        // splitting the screen width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts the leading synthetic title as well, so the count equals
                // mFragmentList.size().
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Draws the title in the pale colour and clips it to white as the selection slides
                // across, giving a gradual highlight during swipes.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categories.get(position).getCname());
                clipPagerTitleView.setTextColor(Color.parseColor("#f2c4c4"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title position equals page position because both lists share the same
                        // order.
                        mPager.setCurrentItem(position);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title text, not the whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes
        // as well as taps.
        ViewPagerHelper.bind(indicator, mPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vScan:
                // vScan closes this screen; both rltChange and vBar open SearchAct.
                finish();
                break;
            case R.id.rltChange:
                startActivity(new Intent(this, SearchAct.class));
                break;
            case R.id.vBar:
                startActivity(new Intent(this, SearchAct.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null && data.getExtras() == null) {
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


    /**
     * Serves the fragments already built in mFragmentList and reports its size as the page count.
     */
    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches RESUMED; neighbouring pages kept
            // by the pager stop at STARTED.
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
