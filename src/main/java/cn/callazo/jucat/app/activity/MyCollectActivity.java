/*
 * Shows the current user's favourite goods in a paged list with pull-to-refresh and load-more. A
 * toolbar button deletes every favourite after a confirmation dialog. init builds the adapter, the
 * empty view and the button, then requests page 1. Each getData response is kept in
 * searchContentResponse and either replaces the list (page 1) or appends to it. onLoadMore reads
 * the size of that last response to decide whether another page exists. The page counter is shared
 * by all these paths: it is advanced before a request and rolled back when no request is sent or
 * the request fails.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.adapter.MyCollectAdapter;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.SearchContentResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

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

/**
 * Title:  我的收藏
 */
public class MyCollectActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Filled in by MyCollectActivity_ViewBinding from the layout returned by layoutId.
     */
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rvFootprintList)
    RecyclerView rvFootprintList;
    @BindView(R.id.lltContent)
    LinearLayout lltContent;

    MyCollectAdapter mAdapter;
    /**
     * Number of the page last requested. It starts at 1 and is the value initGoodsDataToView
     * checks to choose between replacing and appending.
     */
    private int page;
    /**
     * Body of the latest getData response, even when it has no goods. It stays null if the first
     * response had no body, and then onLoadMore sends nothing.
     */
    SearchContentResponse searchContentResponse;


    @Override
    public int layoutId() {
        return R.layout.a_collection_list_layout;
    }

    /**
     * Clear-all button in the toolbar's right menu. It is shown once page 1 returns goods and
     * hidden when page 1 has none or all favourites are deleted.
     */
    ImageButton btnClearAll;

    @Override
    public void init() {
        initView();
    }


    private void initView() {

        mAdapter = new MyCollectAdapter(this);
        rvFootprintList.setLayoutManager(new LinearLayoutManager(this));
        rvFootprintList.addItemDecoration(new ListSpacingItemDecoration(20));
        rvFootprintList.setAdapter(mAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);


        // Shown by the adapter whenever its data list is empty, for example after a clear-all or
        // an empty first page.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_nomsg_task, null, false);
        mAdapter.setEmptyView(view);
        // The cast requires the root of layout_image to be an ImageButton.
        btnClearAll = (ImageButton) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_image, null, false);
        addRightMenu(btnClearAll);
        btnClearAll.setImageResource(R.mipmap.ic_s_del);
        btnClearAll.setOnClickListener(view1 -> {
            dialog();

        });
        page = 1;
        getData(page);
    }


    /**
     * Decides by the current value of page, not by the page the response was for. Page 1 replaces
     * the list and reveals the clear-all button, and any later page appends.
     */
    private void initGoodsDataToView(List<Goods> goods) {
        if (page == 1) {
            mAdapter.setNewData(goods);
            btnClearAll.setVisibility(View.VISIBLE);

        } else {
            mAdapter.addData(goods);
        }


    }

    /**
     * pageNum is captured by the callback, so the handlers know which page this response or
     * failure belongs to even after page has moved on.
     */
    private void getData(int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "" + App.get().getUser_2().getUid());
        params.put("page", "" + pageNum);
        App.get().getJuCatService().favorite_get_request_shopGoods(params).enqueue(new Callback<SearchContentResponse>() {
            @Override
            public void onResponse(Call<SearchContentResponse> call, Response<SearchContentResponse> response) {
                // Stored even when goods is empty. A short or empty page is exactly what makes the
                // next onLoadMore stop.
                searchContentResponse = response.body();
                if (searchContentResponse != null) {
                    // Empty or missing goods on page 1 empty the list and hide the clear-all
                    // button; on later pages they leave the list as it is.
                    if (searchContentResponse.goods != null && searchContentResponse.goods.size() > 0) {
                        // The content area is made visible once goods arrive. Nothing in this
                        // class hides it again.
                        lltContent.setVisibility(View.VISIBLE);
                        initGoodsDataToView(searchContentResponse.goods);
                    } else if (pageNum == 1) {
                        mAdapter.setNewData(new ArrayList<>());
                        btnClearAll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchContentResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // The rollback happens only while page still equals the failed page and is above
                // 1, so it cannot undo a refresh that reset page to 1. Example: page 3 fails, page
                // drops to 2, and the next load-more asks for page 3 again.
                if (pageNum > 1 && page == pageNum) {
                    page--;
                }
            }
        });
    }

    /**
     * Deletes every favourite of the current user. Success also empties the list; both end in a toast.
     */
    private void delData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "" + App.get().getUser_2().getUid());
        App.get().getJuCatService().favorite_get_request_removeDelect(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Any code other than Contant.SUCCESS leaves the list untouched and shows the
                    // server's msg instead.
                    if (baseResponse.code == Contant.SUCCESS) {
                        mAdapter.setNewData(new ArrayList<>());
                        btnClearAll.setVisibility(View.GONE);
                        App.toast(mActivity, "删除成功");
                    } else {
                        App.toast(mActivity, baseResponse.msg);
                    }
                } else {
                    App.toast(mActivity, "删除失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                LogUtils.e(t.getMessage());
                App.toast(mActivity, "删除失败");
            }
        });
    }

    /**
     * The confirm handler takes the dialog from index 0 of the list given to showDialogWindow, so
     * it expects that call to have placed the shown dialog there. Tapping the returned view closes
     * the dialog and starts the deletion.
     */
    private void dialog() {
        List<Dialog> popupWindowList = new ArrayList<>();
        View view1 = UtilsPopWindow.showDialogWindow(this, "是否确定清除所有收藏吗！", popupWindowList);

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                delData();
            }
        });

    }


    /**
     * The loading indicator is finished at once, because the request is asynchronous and the list
     * updates later in getData.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page++;
        if (searchContentResponse != null && searchContentResponse.goods != null) {
            // Exactly 10 goods on the last response counts as a full page, so a next page is
            // requested. Any other count ends paging. Example: page 2 held 7 goods, so page goes
            // to 3, load-more is disabled, the toast shows, and page returns to 2.
            if (searchContentResponse.goods.size() == 10) {
                getData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(mActivity, "没有更多内容了！");
                page--;
            }
        } else {
            // There is no usable last response, so the increment is undone and nothing is
            // requested.
            page--;
        }
    }


    /**
     * Re-enables load-more, which onLoadMore may have disabled, before reloading from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();

        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);

        page = 1;
        getData(page);
    }


}
