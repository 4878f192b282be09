/*
 * Builds a tabbed category screen. On creation it binds the layout views, wires the clicks, tab
 * and app-bar listeners, and requests a category index from the app's service. When a non-empty
 * list arrives, one PlatformPDDFrag per category is created with its opt id as an int argument and
 * held in mFragmentList. A pager shows these pages with tabs titled by opt name, and then a
 * follow-up PddUtill call runs. The app bar's collapse offset toggles a second toolbar, and
 * onDestroy cancels the request so a late failure stays silent.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.PddUtill;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.response.CategoryMenuResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.PlatformPDDFrag;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the app bar's offset listener. Through the type BaseAct provides, it is also the
 * click listener for both back buttons and both search areas.
 */
public class PlatformPDDAct extends BaseAct implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rltSearch)
    RelativeLayout rltSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;


    @BindView(R.id.tlbToolBar)
    Toolbar tlbToolBar;
    @BindView(R.id.rltToolSearch)
    RelativeLayout rltToolSearch;

    @BindView(R.id.btnBackTool)
    ImageButton btnBackTool;
    @BindView(R.id.rltSearchTool)
    RelativeLayout rltSearchTool;
    @BindView(R.id.tvSearchTool)
    TextView tvSearchTool;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    /**
     * Pages for the pager, one per category in server order. It starts empty in initView, is
     * refilled by initTitleBar and is read live by MyAdapter.
     */
    List<BaseFrag> mFragmentList;
    /**
     * The index request in flight, kept so onDestroy can cancel it.
     */
    private Call<CategoryMenuResponse> mIndexCall;

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        setContentView(R.layout.act_plateform_pdd);
        // Must come after setContentView, since binding searches the window's view tree for the
        // ids.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created before getData, so initTitleBar always finds a list to clear.
        mFragmentList = new ArrayList<>();

        btnBack.setOnClickListener(this);
        rltSearch.setOnClickListener(this);

        btnBackTool.setOnClickListener(this);
        rltSearchTool.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(this);

        // Moves the pager to the tab the user picks. setupWithViewPager later adds its own
        // listener for the same purpose.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after every listener is attached, so a response that arrives later finds the views
        // wired.
        getData();
    }

    private void getData() {
        // On Android, Retrofit runs the callbacks below on the main thread, so they may change
        // views directly.
        mIndexCall = App.get().getJuCatService().pdd_get_request_index();
        mIndexCall.enqueue(new Callback<CategoryMenuResponse>() {
            @Override
            public void onResponse(Call<CategoryMenuResponse> call, Response<CategoryMenuResponse> response) {
                CategoryMenuResponse theResponse = response.body();
                // A null body, as Retrofit gives for a non-2xx status, gets the first error toast.
                if (theResponse != null) {
                    // A null or empty list builds no tabs, shows no toast and skips the PddUtill
                    // call, leaving the pager without an adapter.
                    if (theResponse.categories != null && theResponse.categories.size() > 0) {
                        initTitleBar(theResponse.categories);
                        // Runs only after the tabs are built, and only when at least one category
                        // arrived.
                        PddUtill.newInstance(mActivity).getPddUserAuthApp_();
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<CategoryMenuResponse> call, Throwable t) {
                // A cancel from onDestroy ends up here as well. Returning early keeps a closing
                // activity from toasting.
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * Turns categories into pages and tabs. datas is non-empty here, because getData calls this
     * only for size > 0.
     */
    private void initTitleBar(List<Category> datas) {
        mFragmentList.clear();
        for (Category cate : datas) {
            Bundle b = new Bundle();
            // Stores the opt id as an int under "cid". The JD screen puts a String under the same
            // key, so each fragment must read the matching type.
            b.putInt("cid", cate.getOpt_id());
            PlatformPDDFrag baseFrag = new PlatformPDDFrag();
            baseFrag.setArguments(b);
            mFragmentList.add(baseFrag);
        }
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With autoRefresh true, the tabs are rebuilt from the adapter, one per fragment, so tab i
        // exists for each category i.
        tabLayout.setupWithViewPager(mPager, true);
        // MyAdapter gives no page titles, so the tab text comes from getOpt_name here. getTabAt(i)
        // is non-null because the counts match.
        for (int i = 0; i < datas.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(datas.get(i).getOpt_name());
        }
    }


    /**
     * An inner class so it can read mFragmentList. It returns the prebuilt fragments rather than
     * making new ones.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            // Only the visible page reaches RESUMED, and the other pages are held at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * The offset i is 0 when the bar is fully expanded and reaches minus getTotalScrollRange when
     * it is fully collapsed.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The toolbar stays hidden while the bar is collapsed by half or less. Range 300 gives a
        // threshold of 150, so -100 hides it and -200 shows it. Range 301 also gives 150 by
        // integer division.
        if (Math.abs(i) <= (appBarLayout.getTotalScrollRange() / 2)) {
            rltToolSearch.setVisibility(View.GONE);
            tlbToolBar.setVisibility(View.GONE);
        } else {
            rltToolSearch.setVisibility(View.VISIBLE);
            tlbToolBar.setVisibility(View.VISIBLE);
            // The background is reapplied on every offset beyond the halfway point.
            tlbToolBar.setBackgroundColor(getResources().getColor(R.color.nor_white));

        }
    }

    /**
     * This and the next three lifecycle overrides only call the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending index request before teardown, so its failure callback returns
        // without a toast.
        if (mIndexCall != null) {
            mIndexCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both back controls finish the screen and both search areas open SearchAct, so each pair
        // acts the same whichever one is visible.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.rltSearch:
                startActivity(new Intent(this, SearchAct.class));
                break;

            case R.id.btnBackTool:
                finish();
                break;
            case R.id.rltSearchTool:
                startActivity(new Intent(this, SearchAct.class));
                break;
        }
    }
}
