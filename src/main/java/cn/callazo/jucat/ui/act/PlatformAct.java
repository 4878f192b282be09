/*
 * Shows goods categories as tabs over a swipeable pager, one PlatformFrag per category, under a
 * collapsing app bar with a search box. onCreate binds the views and getData fetches the
 * categories. On a non-empty reply, initTitleBar builds the fragments, sets the pager adapter, and
 * then links and labels the tabs. Once the app bar has scrolled past half its range, a toolbar
 * with its own back and search controls appears, and onDestroy cancels the category request if it
 * is still running.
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
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.response.CategoryMenuResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.PlatformFrag;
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

public class PlatformAct extends BaseAct implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rltSearch)
    RelativeLayout rltSearch;
    @BindView(R.id.btnBackTool)
    ImageButton btnBackTool;
    @BindView(R.id.rltSearchTool)
    RelativeLayout rltSearchTool;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    /**
     * Fragments in tab order. MyAdapter reads this list directly, so it must be filled before the
     * adapter is set.
     */
    List<BaseFrag> mFragmentList;
    /**
     * Kept so that onDestroy can cancel the request.
     */
    private Call<CategoryMenuResponse> mCategoryCall;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rltToolSearch)
    RelativeLayout rltToolSearch;
    @BindView(R.id.tlbToolBar)
    Toolbar tlbToolBar;
    @BindView(R.id.tvSearchTool)
    TextView tvSearchTool;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_plateform);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mFragmentList = new ArrayList<>();
        btnBack.setOnClickListener(this);
        rltSearch.setOnClickListener(this);
        btnBackTool.setOnClickListener(this);
        rltSearchTool.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(this);
        // setupWithViewPager in initTitleBar also links the tabs to the pager; this listener moves
        // the pager to whichever tab is chosen.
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

        getData();
    }

    private void getData() {
        mCategoryCall = App.get().getJuCatService().goods_cate_list_get_request_index();
        mCategoryCall.enqueue(new Callback<CategoryMenuResponse>() {
            @Override
            public void onResponse(Call<CategoryMenuResponse> call, Response<CategoryMenuResponse> response) {
                CategoryMenuResponse categoryMenuResponse = response.body();
                if (categoryMenuResponse != null) {
                    // An empty or missing category list leaves the pager without an adapter and
                    // shows no message.
                    if (categoryMenuResponse.categories != null && categoryMenuResponse.categories.size() > 0) {
                        initTitleBar(categoryMenuResponse.categories);
                    }

                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }

            }

            @Override
            public void onFailure(Call<CategoryMenuResponse> call, Throwable t) {
                // A cancel from onDestroy ends up here; it is ignored so that a closing screen
                // shows no error toast.
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    private void initTitleBar(List<Category> categories) {
        // Cleared first so that a repeated call does not add a second set of fragments.
        mFragmentList.clear();
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            Bundle args = new Bundle();
            // Each fragment receives its category id minus one under the key cid; for example, a
            // category with id 5 passes 4.
            args.putInt("cid", category.getId() - 1);
            PlatformFrag platformFrag = new PlatformFrag();
            platformFrag.setArguments(args);
            mFragmentList.add(platformFrag);
        }

        // The adapter has to be set before setupWithViewPager, which creates one tab per page from
        // it; the loop below then overwrites the tab labels.
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(mPager, true);

        for (int i = 0; i < categories.size(); i++) {
            // getTabAt(i) is non-null here because there is one fragment per category and
            // setupWithViewPager made one tab per fragment.
            tabLayout.getTabAt(i).setText(categories.get(i).getName());
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Keeps the toolbar hidden until the collapse exceeds half the scroll range. With a range
        // of 400, 400 / 2 is 200, so offsets from 0 to -200 hide it and -201 shows it.
        if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
            rltToolSearch.setVisibility(View.GONE);
            tlbToolBar.setVisibility(View.GONE);

        } else {
            rltToolSearch.setVisibility(View.VISIBLE);
            tlbToolBar.setVisibility(View.VISIBLE);
            tlbToolBar.setBackgroundColor(getResources().getColor(R.color.nor_white));
        }
    }

    @Override
    public void onDestroy() {
        // The call is cancelled before super.onDestroy, and the onFailure check above stops that
        // cancel from raising a toast.
        if (mCategoryCall != null) {
            mCategoryCall.cancel();
        }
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnBackTool:
                finish();
                break;
            case R.id.rltSearch:
                startActivity(new Intent(PlatformAct.this, SearchAct.class));
                break;
            case R.id.rltSearchTool:
                startActivity(new Intent(PlatformAct.this, SearchAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * Serves pages straight from mFragmentList, so the page count always equals the number of
     * categories in the last non-empty reply.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            // Only the visible page reaches the resumed state.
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
