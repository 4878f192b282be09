/*
 * Shows a search row and two grids: a three-column grid of hot search tags and a five-column grid
 * of categories. The root view is built once and cached in contentView. On that first build the
 * views are bound, both adapters are wired to their backing lists, and two Retrofit requests start
 * side by side. Each response callback refills a list in place and notifies its adapter, so each
 * adapter keeps the same list object for the fragment's lifetime. Tapping the search row opens
 * SearchAct.
 */
package cn.callazo.jucat.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.CategoryCouponAdapter;
import cn.callazo.jucat.adapter.HotCategoryAdapter;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.entities.SearchTag;
import cn.callazo.jucat.response.CategoryMenuResponse;
import cn.callazo.jucat.response.SearchTagResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.SearchAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindCouponFrag extends BaseFrag {
    
    @BindView(R.id.tvwGetCouponNum)
    TextView tvwGetCouponNum;
    @BindView(R.id.tvwWithdraw)
    TextView tvwWithdraw;
    @BindView(R.id.lltSearch)
    LinearLayout lltSearch;
    @BindView(R.id.rlvHotList)
    MyRecyclerView rlvHotList;
    @BindView(R.id.rlvCategoryList)
    MyRecyclerView  rlvCategoryList;
    /**
     * Cached root view. Because it is kept across onCreateView calls, binding, adapter setup and
     * the two requests run only once per fragment instance.
     */
    private View contentView;
    
    /**
     * Backing list handed to hotCategoryAdapter. It is filled in place and not reassigned after
     * initView, so the adapter always reads the current items.
     */
    private List<SearchTag> hotCategoryList;
    private HotCategoryAdapter hotCategoryAdapter;
    
    /**
     * Backing list handed to categoryTopAdapter, filled in place in the same way.
     */
    private List<Category> categoryList;
    private CategoryCouponAdapter categoryTopAdapter;
    
    public FindCouponFrag() {
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
    }
    
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads. Later calls, such as after the fragment's view
        // was destroyed and recreated, reuse the cached view with its loaded data.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_find_coupon, container, false);
            ButterKnife.bind(this, contentView);
            initView();
            getHotData();
            getData();
        }
        // A reused view may still be attached to the container it had before. A view can have only
        // one parent, so it is detached here before being returned; adding it again while attached
        // would throw.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
    
    /**
     * Must run before getHotData and getData, because their callbacks write into the lists and
     * adapters created here.
     */
    private void initView() {
    
        hotCategoryList = new ArrayList<>();
        hotCategoryAdapter = new HotCategoryAdapter(getActivity(), hotCategoryList);
        // Three columns for the hot tags; the decoration is given the same count of 3.
        rlvHotList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rlvHotList.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        rlvHotList.setAdapter(hotCategoryAdapter);
        
        lltSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchAct.class));
            }
        });
    
        categoryList = new ArrayList<>();
        categoryTopAdapter = new CategoryCouponAdapter(getActivity(), categoryList);
        // Five columns for the categories, again with the decoration's count matching the span
        // count.
        rlvCategoryList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rlvCategoryList.addItemDecoration(new GridSpacingItemDecoration(5, 30, true));
        rlvCategoryList.setAdapter(categoryTopAdapter);
    
    }
    
    /**
     * Replaces the whole hot list rather than appending, so after each response the grid shows
     * exactly the tags that response returned.
     */
    private void initHotDataToView(List<SearchTag> searchTagList) {
        hotCategoryList.clear();
        hotCategoryList.addAll(searchTagList);
        hotCategoryAdapter.notifyDataSetChanged();
    }
    
    /**
     * The parameter shadows the field: this.categoryList is the adapter's backing list and
     * categoryList is the new data.
     */
    private void initDataToView(List<Category> categoryList) {
        this.categoryList.clear();
        this.categoryList.addAll(categoryList);
        categoryTopAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onClick(View v) {
    
    }
    
    
    private void getHotData() {
        App.get().getJuCatService().common_get_request_getTags().enqueue(new Callback<SearchTagResponse>() {
            @Override
            public void onResponse(Call<SearchTagResponse> call, Response<SearchTagResponse> response) {
                // Retrofit returns a null body for non-success HTTP codes as well as for an empty
                // body, and both cases reach the toast branch below.
                SearchTagResponse searchTagResponse = response.body();
                if (searchTagResponse != null) {//服务器返回内容
                    // An empty or missing tag list leaves the hot items already shown untouched.
                    if (searchTagResponse.searchTags != null && searchTagResponse.searchTags.size() > 0) {
                        initHotDataToView(searchTagResponse.searchTags);
                    } else {
                        categoryTopAdapter.notifyDataSetChanged();
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }
            
            @Override
            public void onFailure(Call<SearchTagResponse> call, Throwable t) {
                // Network and conversion failures end up here. The message is logged, a toast is
                // shown, and both lists keep their current items.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }
    
    
    private void getData() {
        App.get().getJuCatService().goods_cate_list_get_request_index().enqueue(new Callback<CategoryMenuResponse>() {
            @Override
            public void onResponse(Call<CategoryMenuResponse> call, Response<CategoryMenuResponse> response) {
                CategoryMenuResponse categoryMenuResponse = response.body();
                if (categoryMenuResponse != null) {//服务器返回内容
                    // An empty or missing category list keeps the current items and only notifies
                    // the adapter again.
                    if (categoryMenuResponse.categories != null && categoryMenuResponse.categories.size() > 0) {
                        initDataToView(categoryMenuResponse.categories);
                    } else {
                        categoryTopAdapter.notifyDataSetChanged();
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }
            
            @Override
            public void onFailure(Call<CategoryMenuResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }
    
    
}
