/*
 * Shows a paged, pull-to-refresh list of goods fetched from the server. onCreate binds views and
 * initView sets up the list and requests page 1. onRefresh and onLoadMore drive later requests
 * through getGoodsData, whose asynchronous callback hands accepted results to initGoodsDataToView.
 * The page field is shared state: it is set before a request, compared in the callbacks to drop
 * replies for a page no longer current, and stepped back when a request fails or no further page
 * is fetched. categoryResponse keeps the last accepted reply, and its item count decides whether
 * another page is requested.
 */
package cn.callazo.jucat.ui.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.CategoryRecommendAdapter;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.GoodSelectResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsSelectAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter notified, never
     * replaced.
     */
    private List<Goods> categoryRecommendList;
    /**
     * Last response body accepted for the current page. It is null before the first reply or after
     * a reply without a body, and onLoadMore then requests nothing.
     */
    GoodSelectResponse categoryResponse;
    private CategoryRecommendAdapter hotCategoryRecommendAdapter;
    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int page;
    @BindView(R.id.rvFootprintList)
    RecyclerView rvFootprintList;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;
    @BindView(R.id.ivNoContent)
    ImageView ivNoContent;
    @BindView(R.id.tvwMsg)
    TextView tvwMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind so the views exist, and initView must come after
        // bind because it uses the bound fields.
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_goods_select);
        StatusUtil.setSystemStatus(this, true, true);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The activity itself is the click listener; onClick handles only the back button.
        btnBack.setOnClickListener(this);
        categoryRecommendList = new ArrayList();
        hotCategoryRecommendAdapter = new CategoryRecommendAdapter(this, categoryRecommendList);

        rvFootprintList.addItemDecoration(new ListSpacingItemDecoration(24));
        rvFootprintList.setLayoutManager(new LinearLayoutManager(this));
        rvFootprintList.setAdapter(hotCategoryRecommendAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        // Set before the request so the callback's page check accepts the page-1 reply.
        page = 1;
        getGoodsData(1);
    }

    /**
     * Page 1 replaces the list and later pages append. An empty page 1 clears the list and shows
     * the empty-state view.
     */
    private void initGoodsDataToView(List<Goods> recommendGoodsItems) {
        if (page == 1) {
            categoryRecommendList.clear();
        }
        // Example: page 1 with 20 items, then page 2 with 7, leaves 27 items; a refresh that
        // returns 5 items then leaves exactly 5.
        categoryRecommendList.addAll(recommendGoodsItems);
        hotCategoryRecommendAdapter.notifyDataSetChanged();
        // Later pages with no items never reach this method, so only a page-1 result can make the
        // empty view visible.
        rltNoContent.setVisibility(categoryRecommendList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getGoodsData(int p) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("is_ajax", "ajax");
        // The page number is sent as a decimal string.
        paramsMap.put("p", p + "");

        if (App.get().getUser_2() != null) {
            paramsMap.put("uid", App.get().getUser_2().getUid());
        } else {
            // Without a signed-in user, uid 0 is sent.
            paramsMap.put("uid", "0");
        }

        App.get().getJuCatService()
                .goods_select(paramsMap)
                .enqueue(new Callback<GoodSelectResponse>() {
                    @Override
                    public void onResponse(Call<GoodSelectResponse> call, Response<GoodSelectResponse> response) {
                        // Drops a reply for a page that is no longer current. For example, a
                        // page-2 reply arriving after a refresh reset page to 1 cannot append to
                        // the fresh list.
                        if (p != page) {
                            return;
                        }
                        categoryResponse = response.body();
                        if (categoryResponse != null) {
                            // An empty later page is not passed on, so the list stays as it is.
                            // Its empty list is still kept in categoryResponse, which stops the
                            // next load-more. Page 1 is always passed, so an empty result clears
                            // the list.
                            if (categoryResponse.getGoods() != null && (page == 1 || categoryResponse.getGoods().size() > 0)) {
                                initGoodsDataToView(categoryResponse.getGoods());
                            }
                        } else {
                            App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                        }

                    }

                    @Override
                    public void onFailure(Call<GoodSelectResponse> call, Throwable t) {
                        // Steps page back so the next load-more asks for the same page again. Page
                        // 1 is left as it is, and a failure for a page no longer current leaves
                        // page alone.
                        if (p == page && p > 1) {
                            page--;
                        }
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                this.finish();
                break;
        }
    }

    /**
     * Sends the user's uid to the favourite-removal endpoint. A toast follows a success code, a
     * missing body or a network failure, while a body with any other code shows nothing.
     */
    private void delData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uid", App.get().getUser_2().getUid() + "");
        App.get()
                .getJuCatService()
                .favorite_get_request_removeDelect(paramsMap)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse body = response.body();
                        if (body != null) {
                            if (body.code == Contant.SUCCESS) {
                                App.toast(GoodsSelectAct.this, "删除成功");
                            }
                        } else {
                            App.toast(GoodsSelectAct.this, "删除失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(GoodsSelectAct.this, "删除失败");
                    }
                });
    }

    /**
     * Asks for confirmation before calling delData; only the positive button calls it, and both
     * buttons dismiss the dialog.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("是否确定清除所有收藏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delData();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the loading indicator at once, before any request is sent, so the indicator does
        // not wait on the network.
        refreshLayout.finishLoadMore();
        ++page;
        if (categoryResponse != null && categoryResponse.getGoods() != null) {
            // Only a full page of exactly 20 goods means another page is requested. Example: page
            // 1 returns 20, so page 2 is requested; page 2 returns 7 and is appended; the next
            // load-more sees 7, turns loading off and puts page back to 2.
            if (categoryResponse.getGoods().size() == 20) {
                getGoodsData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else {
            // With no accepted reply or no goods list there is nothing to page from, so the
            // increment is undone and no request is made.
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state that onLoadMore may have set. Resetting page to 1 also
        // makes any pending later-page reply be dropped.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getGoodsData(1);
    }
}
