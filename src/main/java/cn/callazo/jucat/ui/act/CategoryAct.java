/*
 * Shows one category's page: a banner image, a five-column grid of sub-categories, a horizontal
 * row of recommended goods and a paged vertical goods list. onCreate reads the Category from the
 * launching Intent. initView then wires the three adapters to their lists and fetches page 1
 * through getData. Each response is stored in categoryResponse and passed to the three list
 * updaters, and only the goods list grows across pages. The page field is shared by getData,
 * onLoadMore and onRefresh: they move it forward, roll it back on failure or end of data, and
 * reset it to 1.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.CategoryTopAdapter;
import cn.callazo.jucat.adapter.HotGoodsAdapter;
import cn.callazo.jucat.adapter.PlatformAdapter;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.CategoryResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    @BindView(R.id.btnAction)
    ImageButton btnAction;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.ivGoodsImg)
    ImageView ivGoodsImg;

    @BindView(R.id.rlvCategoryList)
    MyRecyclerView rlvCategoryList;


    @BindView(R.id.rlvRecommendList)
    MyRecyclerView rlvRecommendList;

    @BindView(R.id.rlvGoodsList)
    MyRecyclerView rlvGoodsList;

    private List<Category> categoryList;

    private CategoryTopAdapter categoryTopAdapter;

    private List<Goods> categoryRecommendList;
    private HotGoodsAdapter categoryRecommendAdapter;

    private List<Goods> goodsList;

    /**
     * The last response body received, whatever page it was for; onLoadMore reads the size of its
     * goods list to decide whether another page exists.
     */
    CategoryResponse categoryResponse;

    private PlatformAdapter guessLikeAdapter;

    private Category category;
    /**
     * The 1-based page number of the goods list most recently asked for. It is advanced before a
     * load-more request and rolled back when no request is made or a load-more request fails.
     */
    private int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_category);
        // Must come after setContentView, because binding looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The caller must put a Serializable Category under the key "category". Without it the
        // activity closes before initView, so no view is set up and no request is sent.
        category = (Category) getIntent().getSerializableExtra("category");
        if (category == null) {
            App.toast(CategoryAct.this, "参数错误");
            finish();
            return;
        }
        initView();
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

    public void initView() {

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        // The activity itself is the listener because it overrides onClick below, which routes
        // btnBack and btnAction by view id.
        btnBack.setOnClickListener(this);

        tvwTitle.setText(category.getName());

        btnAction.setVisibility(View.VISIBLE);
        btnAction.setImageResource(R.mipmap.ic_find_coupon_search);
        btnAction.setOnClickListener(this);

        categoryList = new ArrayList<>();
        categoryTopAdapter = new CategoryTopAdapter(this, categoryList);
        rlvCategoryList.setLayoutManager(new GridLayoutManager(this, 5));
        rlvCategoryList.addItemDecoration(new GridSpacingItemDecoration(5, 30, true));
        rlvCategoryList.setAdapter(categoryTopAdapter);

        categoryRecommendList = new ArrayList<>();
        categoryRecommendAdapter = new HotGoodsAdapter(this, categoryRecommendList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CategoryAct.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rlvRecommendList.setLayoutManager(linearLayoutManager);
        rlvRecommendList.setAdapter(categoryRecommendAdapter);


        goodsList = new ArrayList<>();
        guessLikeAdapter = new PlatformAdapter(this, goodsList);
        rlvGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rlvGoodsList.setAdapter(guessLikeAdapter);


        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        // The first request is for page 1, and getData's failure rollback only acts on pages above
        // 1, so page stays at 1 if this request fails.
        page = 1;
        getData(1);
    }

    private void initDataToView(List<Category> mList) {
        categoryList.clear();
        categoryList.addAll(mList);
        categoryTopAdapter.notifyDataSetChanged();
    }

    private void initHotDataToView(List<Goods> mList) {
        categoryRecommendList.clear();
        categoryRecommendList.addAll(mList);
        categoryRecommendAdapter.notifyDataSetChanged();
    }

    private void initGoodsDataToView(List<Goods> mList) {
        // Page 1 replaces the list (first load or pull-to-refresh) and later pages append.
        // Example: after pages 1 and 2 of 20 items each, the adapter shows 40.
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(mList);
        guessLikeAdapter.notifyDataSetChanged();
    }


    private void getData(int tempPage) {
        Map<String, String> map = new HashMap<>();
        // Logged-out users are sent with uid "0".
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        map.put("cid", category.getId() + "");
        map.put("page", tempPage + "");
        App.get().getJuCatService().index_home_cate_request_index(map).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                categoryResponse = response.body();
                // Retrofit gives a null body for unsuccessful responses; then only an error toast
                // is shown and nothing on screen changes.
                if (categoryResponse != null) {
                    if (categoryResponse.eCategory != null) {
                        // A null or empty banner URL hides the image view, so a banner from an
                        // earlier response does not stay visible.
                        if (TextUtils.isEmpty(categoryResponse.eCategory.getBanner())) {
                            ivGoodsImg.setVisibility(View.GONE);
                        } else {
                            ivGoodsImg.setVisibility(View.VISIBLE);
                            GlideApp.with(CategoryAct.this)
                                    .load(categoryResponse.eCategory.getBanner())
                                    .into(ivGoodsImg);
                        }
                        // Each section is replaced only when the response carries a non-empty
                        // list, so an empty list leaves the earlier content in place.
                        if (categoryResponse.eCategory.getCateList() != null && categoryResponse.eCategory.getCateList().size() > 0) {
                            initDataToView(categoryResponse.eCategory.getCateList());
                        }
                        if (categoryResponse.eCategory.getRecommendGoods() != null
                                && categoryResponse.eCategory.getRecommendGoods().getRecommendGoodsList() != null
                                && categoryResponse.eCategory.getRecommendGoods().getRecommendGoodsList().size() > 0) {
                            initHotDataToView(categoryResponse.eCategory.getRecommendGoods().getRecommendGoodsList());
                        }
                        if (categoryResponse.eCategory.getGoodsList() != null && categoryResponse.eCategory.getGoodsList().size() > 0) {
                            initGoodsDataToView(categoryResponse.eCategory.getGoodsList());
                        }
                    } else {
                        // Without eCategory no list changes; this only redraws the grid with its
                        // current contents.
                        categoryTopAdapter.notifyDataSetChanged();
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Only a load-more page that is still the latest one asked for is rolled back, so
                // the next load-more retries that same page. Page 1 failures leave page at 1.
                if (tempPage > 1 && tempPage == page) {
                    page--;
                }
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnAction:
                startActivity(new Intent(this, SearchAct.class));
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer indicator is stopped at once; results arrive later through getData's
        // callback.
        refreshLayout.finishLoadMore();
        page++;
        if (categoryResponse != null
                && categoryResponse.eCategory != null
                && categoryResponse.eCategory.getGoodsList() != null) {
            // A last response with exactly 20 goods counts as a full page, so more may follow, and
            // any other count ends paging. Example: page is 2 and the last response had 20 items,
            // so page 3 is requested; had it had 13, page would go to 3 and back to 2, and
            // load-more would be switched off.
            if (categoryResponse.eCategory.getGoodsList().size() == 20) {
                getData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else {
            // No usable response is stored yet, so no request is sent and the increment is undone.
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        // Re-enables the load-more that onLoadMore switched off when the last page was reached.
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page);
    }
}
