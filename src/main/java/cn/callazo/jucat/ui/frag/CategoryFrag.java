/*
 * Shows one category page: a banner image, a five-column subcategory grid, a horizontal
 * recommended-goods strip and a paged vertical goods list, all filled from one request. onResume
 * runs initView once; initView builds the adapters and fetches page 1 through getData, whose
 * asynchronous callback copies each non-empty list into its adapter's backing list.
 * Pull-to-refresh resets page to 1, while load-more advances page and fetches again only when the
 * last response held a full 20-item goods page. The page field and the latest categoryResponse are
 * shared between getData's callback and the refresh and load-more handlers.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import cn.callazo.jucat.ui.BaseFrag;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Inflated once and then reused, so the bound views and adapters survive onCreateView being
     * called again.
     */
    private View contentView;
    /**
     * The 1-based goods page last requested; initGoodsDataToView clears the list only when it is
     * 1, and a failed or refused load-more moves it back.
     */
    private int page;
    /**
     * Read back from the arguments in initView; getData sends cid + 1, so cid 0 goes out as "1".
     */
    private int cid = 0;
    private List<Category> categoryList;
    private CategoryTopAdapter categoryTopAdapter;
    private List<Goods> categoryRecommendList;
    private HotGoodsAdapter categoryRecommendAdapter;
    private List<Goods> goodsList;
    private PlatformAdapter guessLikeAdapter;
    /**
     * Set after the first onResume so that later resumes don't run initView again, which would add
     * another item decoration to each list and fetch page 1 again.
     */
    private Boolean isShowData = false;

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
    /**
     * The last response body, null if the body was null; onLoadMore checks its goods list to
     * decide whether another page is worth requesting.
     */
    CategoryResponse categoryResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only on the first call; later calls return the same view.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.frag_category, container, false);
            ButterKnife.bind(this, contentView);
        }
        // A cached view may still be attached to the previous container, and a view can have only
        // one parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (null != parent) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public CategoryFrag() {

    }

    /**
     * Stores cid in the arguments Bundle as well as the field, so a fragment recreated through the
     * no-argument constructor still gets the value back in initView.
     */
    public CategoryFrag(int cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    @Override
    public void onClick(View v) {
    }

    public void initView() {
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }
        categoryList = new ArrayList<>();
        categoryTopAdapter = new CategoryTopAdapter(getActivity(), categoryList);
        // Subcategories go in a 5-column grid, and the spacing decoration is given the same column
        // count so its spacing lines up with the columns.
        rlvCategoryList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rlvCategoryList.addItemDecoration(new GridSpacingItemDecoration(5, 30, true));
        rlvCategoryList.setAdapter(categoryTopAdapter);

        categoryRecommendList = new ArrayList<>();
        categoryRecommendAdapter = new HotGoodsAdapter(getActivity(), categoryRecommendList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvRecommendList.setLayoutManager(layoutManager);
        rlvRecommendList.setAdapter(categoryRecommendAdapter);

        // The goods list is vertical with spacing 20, and it is the only list that grows across
        // pages.
        goodsList = new ArrayList<>();
        guessLikeAdapter = new PlatformAdapter(getActivity(), goodsList);
        rlvGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        //设置内置布局管理器
        rlvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvGoodsList.setAdapter(guessLikeAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        page = 1;
        getData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isShowData) {
            // The dialog is shown before initView starts the first request, and both callbacks in
            // getData dismiss it.
            showLoadingDialog(getActivity(), true);
            initView();
            isShowData = true;
        }
    }

    private void initDataToView(List<Category> list) {
        categoryList.clear();
        categoryList.addAll(list);
        categoryTopAdapter.notifyDataSetChanged();
    }

    private void initHotDataToView(List<Goods> list) {
        categoryRecommendList.clear();
        categoryRecommendList.addAll(list);
        categoryRecommendAdapter.notifyDataSetChanged();
    }

    private void initGoodsDataToView(List<Goods> list) {
        // A page-1 result replaces the list and later pages are appended to it; this reads the
        // page field, which tracks the most recent request.
        if (page == 1) goodsList.clear();
        goodsList.addAll(list);
        guessLikeAdapter.notifyDataSetChanged();
    }

    private void getData(int servPage) {
        HashMap<String, String> params = new HashMap<>();
        // Signed-out users are sent with uid "0".
        if (App.get().getUser_2() != null) {
            params.put("uid", App.get().getUser_2().getUid());
        } else {
            params.put("uid", "0");
        }
        // The addition runs before the string concatenation, so cid 4 gives 5 and then "5".
        params.put("cid", cid + 1 + "");
        params.put("page", servPage + "");
        Call<CategoryResponse> call = App.get().getJuCatService().index_home_cate_request_index(params);
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // The body is stored even when it is null, which makes the next onLoadMore roll
                // page back instead of requesting.
                categoryResponse = response.body();
                if (categoryResponse != null) {
                    if (categoryResponse.eCategory != null) {

                        // The banner is loaded only while the fragment is attached, since Glide is
                        // given the activity.
                        if (getActivity() != null) {
                            String banner = categoryResponse.eCategory.getBanner(); //banner
                            // An empty or missing banner hides the image rather than leaving an
                            // old one on screen.
                            if (TextUtils.isEmpty(banner)) {
                                ivGoodsImg.setVisibility(View.GONE);
                            } else {
                                ivGoodsImg.setVisibility(View.VISIBLE);
                                GlideApp.with(getActivity()).load(categoryResponse.eCategory.getBanner().trim()).into(ivGoodsImg);
                            }
                        }

                        // Each list is replaced only when the response has items, so an empty or
                        // missing list leaves what is already shown.
                        if (categoryResponse.eCategory.getCateList() != null) {
                            if (categoryResponse.eCategory.getCateList().size() > 0) {
                                initDataToView(categoryResponse.eCategory.getCateList());
                            }
                        }

                        if (categoryResponse.eCategory.getRecommendGoods() != null && categoryResponse.eCategory.getRecommendGoods().getRecommendGoodsList() != null) {
                            if (categoryResponse.eCategory.getRecommendGoods().getRecommendGoodsList().size() > 0) {
                                initHotDataToView(categoryResponse.eCategory.getRecommendGoods().getRecommendGoodsList());
                            }
                        }

                        if (categoryResponse.eCategory.getGoodsList() != null && categoryResponse.eCategory.getGoodsList().size() > 0) {
                            initGoodsDataToView(categoryResponse.eCategory.getGoodsList());
                        }
                    } else
                        categoryTopAdapter.notifyDataSetChanged();
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
                // The loading dialog is dismissed on every response, whether or not it carried
                // data.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Rolls page back only for a failed load-more that is still the latest request.
                // For example, if page 3 fails while page is 3, page becomes 2 and the next
                // load-more asks for 3 again. A failed page 1 keeps page at 1.
                if (servPage > 1 && servPage == page) {
                    page--;
                }
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops the footer animation at once; any new results arrive later through getData's
        // callback.
        refreshLayout.finishLoadMore();
        page = page + 1;
        if (categoryResponse != null && categoryResponse.eCategory != null) {
            if (categoryResponse.eCategory.getGoodsList() != null) {
                // Exactly 20 goods in the last response is taken to mean more may follow. With 13
                // items, for example, load-more is switched off and page returns to its previous
                // value.
                if (categoryResponse.eCategory.getGoodsList().size() == 20) {
                    getData(page);
                } else {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableLoadMore(false);
                    App.toast(getActivity(), "没有更多内容了！");
                    page = page - 1;
                }
            } else {
                // With no goods list or no usable response, the increment is undone and nothing is
                // requested.
                page = page - 1;
            }
        } else {
            page = page - 1;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Turns load-more back on in case a short page disabled it earlier, then reloads page 1 so
        // the goods list is replaced.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page);
    }
}
