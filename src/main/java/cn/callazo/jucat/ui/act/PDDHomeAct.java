/*
 * Shows a tabbed home screen. After binding its views, it requests a category menu from the JuCat
 * service. When the reply holds at least one category, it builds one pager page and one indicator
 * title per entry, with a fixed featured page first. The categories list and mFragmentList share
 * indices, so title i and page i describe the same entry. Clicking a title moves the pager, and
 * ViewPagerHelper moves the indicator when the pager scrolls; header buttons open SearchAct or
 * close the screen through the shared onClick handler.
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

import androidx.annotation.NonNull;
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
import cn.callazo.jucat.ui.frag.PDDCategoryFrag;
import cn.callazo.jucat.ui.frag.PDDFeaturedFrag;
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

public class PDDHomeAct extends BaseAct {
    /**
     * Request code matched in onActivityResult; results with any other code are only passed on to
     * super.
     */
    private final int REQUEST_CODE = 106;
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
     * Pages for the pager in tab order: index 0 is PDDFeaturedFrag and index i+1 is the page for
     * the i-th category of the server reply.
     */
    List<BaseFrag> mFragmentList;

    /**
     * Tab titles in the same order as mFragmentList, starting with the fixed entry added in
     * initTitleBar; the indicator reads its count and names from here.
     */
    ArrayList<Category> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since binding looks views up in it,
        // and binding must come before initView, which uses rltChange, vScan and vBar.
        setContentView(R.layout.act_pdd_home);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Both lists exist before the request is sent, so initTitleBar can fill them when the
        // reply arrives.
        mFragmentList=new ArrayList<BaseFrag>();
        categories = new ArrayList<Category>();
        // The activity itself is the listener, so these clicks go to onClick below.
        rltChange.setOnClickListener(this);
        vScan.setOnClickListener(this);
        vBar.setOnClickListener(this);
        getData();
    }

    /**
     * Sends the category menu request asynchronously; tabs are built only from its callback, so
     * the pager has no pages until a reply with at least one category comes back.
     */
    private void getData() {
        App.get().getJuCatService().pdd_get_request_index().enqueue(new Callback<CategoryMenuResponse>() {
            @Override
            public void onResponse(Call<CategoryMenuResponse> call, Response<CategoryMenuResponse> response) {
                CategoryMenuResponse result = response.body();
                // A null body shows an error toast, while a body whose category list is null or
                // empty is ignored without any message, leaving the pager empty.
                if (result != null) {
                    if (result.categories != null && result.categories.size() > 0) {
                        initTitleBar(result.categories);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<CategoryMenuResponse> call, Throwable t) {
                // Network or conversion failure: the message is logged and a different error toast
                // is shown.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * Example: a reply with categories A (id 5) and B (id 9) gives titles [fixed entry, A, B] and
     * pages [PDDFeaturedFrag, PDDCategoryFrag(5), PDDCategoryFrag(9)], so each title index selects
     * the matching page.
     */
    private void initTitleBar(List<Category> data) {
        categories.clear();
        // Fixed first entry with id 0; only its title is used, since its page is PDDFeaturedFrag
        // rather than a category page.
        Category category=new Category();
        category.setOpt_name("精选");
        category.setOpt_id(0);
        categories.add(category);
        categories.addAll(data);

        mFragmentList.add(new PDDFeaturedFrag());
        for (Category datum : data) {
            mFragmentList.add(new PDDCategoryFrag(datum.getOpt_id()));
        }

        // The pager adapter is set only after mFragmentList is complete, because it reads the
        // list's size and items directly.
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and scroll horizontally instead of
        // sharing the bar's width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // The title and the page share this index, which is final so the click listener
                // below can capture it.
                clipPagerTitleView.setText(categories.get(index).getOpt_name());
                // Unselected text uses this pale color; the part of a title covered by the
                // selection is clipped to white, so the color shifts as the pager scrolls.
                clipPagerTitleView.setTextColor(Color.parseColor("#f2c4c4"));
                clipPagerTitleView.setClipColor(Color.WHITE);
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
                // MODE_WRAP_CONTENT sizes the underline to the title's content width rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so it follows swipes, the
        // reverse direction of the title click handler.
        ViewPagerHelper.bind(indicator, mPager);
    }

    /**
     * Serves pages straight from mFragmentList; positions run from 0 to size minus 1, matching the
     * indicator titles.
     */
    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state, and other kept
            // pages stay at most started.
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
    public void onClick(View v) {
        // vScan closes this screen, while rltChange and vBar both open SearchAct; any other id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.rltChange:
                startActivity(new Intent(this, SearchAct.class));
                break;
            case R.id.vScan:
                finish();
                break;
            case R.id.vBar:
                startActivity(new Intent(PDDHomeAct.this, SearchAct.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null && data.getExtras() == null) {
            }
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
