/*
 * Shows the signed-in user's favorited goods as a paged list with pull-to-refresh and load-more,
 * and lets the user clear every favorite after a confirmation dialog. onCreate binds the views,
 * then initView wires the adapter and listeners and requests page 1. getData sends the uid and
 * page to the favorites service. Each reply goes to initGoodsDataToView, which replaces the rows
 * on page 1 and appends them on later pages. The page field and the last searchContentResponse are
 * shared by the callbacks, onLoadMore and onRefresh. onLoadMore asks for another page only when
 * the previous reply held exactly 10 goods. Clearing runs from the action button through dialog to
 * delData.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.CollectAdapter;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.SearchContentResponse;
import cn.callazo.jucat.ui.BaseAct;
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
 * 描述:  我的收藏
 */
public class MyCollectAct extends BaseAct implements OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnAction)
    ImageButton btnAction;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rvFootprintList)
    RecyclerView rvFootprintList;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;
    @BindView(R.id.ivNoContent)
    ImageView ivNoContent;
    @BindView(R.id.tvwMsg)
    TextView tvwMsg;
    /**
     * The adapter is built over goodsList, and after that the list is only cleared and refilled in
     * place, never reassigned, so these rows are the ones the adapter is told to redraw.
     */
    CollectAdapter collectAdapter;
    List<Goods> goodsList;
    /**
     * Latest page reply, or null when the last reply had no body. onLoadMore reads its goods count
     * to decide whether a further page exists.
     */
    SearchContentResponse searchContentResponse;
    /**
     * 1-based page currently loaded. onLoadMore increments it before requesting and decrements it
     * again when no request is made. onFailure steps it back after a failed load-more.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_footprint);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Adapter, layout manager and listeners are all set before the first getData call, so the
     * first reply already has an adapter to notify. The buttons pass this as their listener and
     * are routed through onClick below.
     */
    private void initView() {
        tvwTitle.setText("我的收藏");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_left_arrow);
        btnBack.setOnClickListener(this);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setImageResource(R.mipmap.ic_footprint_del);
        btnAction.setOnClickListener(this);
        goodsList = new ArrayList<>();
        collectAdapter = new CollectAdapter(this, goodsList);
        rvFootprintList.setLayoutManager(new LinearLayoutManager(this));
        rvFootprintList.addItemDecoration(new ListSpacingItemDecoration(20));
        rvFootprintList.setAdapter(collectAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // Starting at 1 makes the first reply replace the rows instead of appending to them.
        page=1;
        getData(page);
    }
    /**
     * Reads the page field, not the requested page. Page 1 clears before adding, any other page
     * appends: a first page of 10 goods followed by page 2 with 7 goods gives 17 rows.
     */
    private void initGoodsDataToView(List<Goods> goodsBeans) {
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(goodsBeans);
        collectAdapter.notifyDataSetChanged();
    }



    /**
     * 刷新
     */
    private void getData(int page) {
        // Both values go out as strings. Only uid and page are sent, so the page size is whatever
        // the service returns, and onLoadMore assumes it is 10.
        HashMap<String, String> params = new HashMap();
        params.put("uid", "" + App.get().getUser_2().getUid());
        params.put("page", "" + page);
        App.get().getJuCatService()
                .favorite_get_request_shopGoods(params)
                .enqueue(new Callback<SearchContentResponse>() {

                    @Override
                    public void onResponse(Call<SearchContentResponse> call, Response<SearchContentResponse> response) {
                        // Retrofit gives a null body for non-2xx replies, so an HTTP error lands
                        // in the toast branch and also sets searchContentResponse to null, which
                        // stops the next load-more.
                        searchContentResponse = response.body();
                        if (searchContentResponse != null) {
                            // A null or empty goods list on page 1 clears the rows and shows the
                            // empty view; on later pages it leaves the current rows as they are.
                            if (searchContentResponse.goods != null && searchContentResponse.goods.size() > 0) {
                                initGoodsDataToView(searchContentResponse.goods);
                                // The empty view is hidden whenever any goods arrive, whatever
                                // page they belong to.
                                rltNoContent.setVisibility(View.GONE);
                            } else if (page == 1) {
                                goodsList.clear();
                                collectAdapter.notifyDataSetChanged();
                                rltNoContent.setVisibility(View.VISIBLE);
                            }
                        } else {
                            App.toast(MyCollectAct.this, "数据获取失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<SearchContentResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        // The parameter page shadows the field. The field is rolled back only if
                        // it still equals the failed page. For example, a load-more for page 3
                        // that fails sets it back to 2. A refresh that reset it to 1 in the
                        // meantime is not undone.
                        if (page > 1 && MyCollectAct.this.page == page) {
                            MyCollectAct.this.page = page - 1;
                        }
                        App.toast(MyCollectAct.this, "数据获取失败");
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

    /**
     * Handles both title-bar buttons that initView pointed at this activity: back closes the
     * screen, and the action button opens the clear-all confirmation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnAction:
                dialog();
                break;

        }
    }
    /**
     * The request carries only the uid and no goods ids. The local list is emptied only after the
     * reply reports success, not when the request is sent.
     */
    private void delData() {
        HashMap<String, String> params = new HashMap();
        params.put("uid", "" + App.get().getUser_2().getUid());
        App.get().getJuCatService()
                .favorite_get_request_removeDelect(params)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse baseResponse = response.body();
                        if (baseResponse != null) {
                            // Only code 1 shows the success toast and clears the local list. Any
                            // other code shows nothing.
                            if (baseResponse.code == Contant.SUCCESS) {
                                App.toast(MyCollectAct.this, "删除成功");
                                goodsList.clear();
                                collectAdapter.notifyDataSetChanged();
                                // After a successful clear the page field is left unchanged. A
                                // pull-to-refresh resets it to 1.
                                rltNoContent.setVisibility(View.VISIBLE);
                            }
                        } else {
                            App.toast(MyCollectAct.this, "删除失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(MyCollectAct.this, "删除失败");
                    }
                });
    }
    /**
     * Nothing is sent until the positive button is pressed. That button starts delData and
     * dismisses at once, without waiting for the reply. The negative button only dismisses.
     */
    private void dialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否确定清除所有收藏").setPositiveButton("确定", new DialogInterface.OnClickListener() {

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
        }).create().show();
    }
    /**
     * finishLoadMore is called first, so the footer stops spinning before any request is sent. If
     * the last reply held 10 goods, the next page is fetched: with page at 1, page 2 is requested.
     * If it held 7, load-more is switched off, a toast says there is no more, and page goes back
     * to 1. With no reply or a null goods list, only the increment is undone.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page+=1;
        if (searchContentResponse != null && searchContentResponse.goods != null) {
            if (searchContentResponse.goods.size() == 10) {
                getData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page-=1;
            }
        } else {
            page-=1;
        }
    }

    /**
     * Re-enables the load-more that onLoadMore may have switched off, and resets page to 1 so the
     * reply replaces every row.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page);
    }

}
