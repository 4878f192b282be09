/*
 * Shows the user's footprint goods in a paged list with pull to refresh, load more and a clear-all
 * action. initView sets up the list and fetches page 1; onRefresh resets to page 1, and onLoadMore
 * asks for the next page only when the last response held exactly 10 goods. getData sends uid and
 * page to the footprint index endpoint and, through initGoodsDataToView, either replaces goodsList
 * on page 1 or appends to it. The page field, the last response and goodsList are shared by these
 * paths. The action button asks for confirmation, then clears the list on the server and locally.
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
 * Serves as both the refresh and the load-more listener of swipeRefresh, and handles the back and
 * action buttons through onClick.
 */
public class MyFootprintAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.rvFootprintList)
    RecyclerView rvFootprintList;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.btnAction)
    ImageButton btnAction;

    /**
     * The same list object is handed to collectAdapter, so it is changed in place, never
     * reassigned after initView, and each change is followed by notifyDataSetChanged.
     */
    List<Goods> goodsList;//列表数据的容器
    CollectAdapter collectAdapter;//列表的适配器

    /**
     * Starts at 1. onLoadMore bumps it and rolls it back whenever no request is sent; a failed
     * later page rolls it back too.
     */
    private int page;

    /**
     * Last body received by getData, kept so onLoadMore can judge from its goods count whether
     * another page exists. A null body is stored too, which makes the next onLoadMore undo its
     * page bump instead of requesting.
     */
    SearchContentResponse  searchContentResponse;
    @BindView(R.id.ivNoContent)
    ImageView ivNoContent;
    @BindView(R.id.tvwMsg)
    TextView tvwMsg;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the @BindView ids can be found, and
        // initView relies on those fields.
        setContentView(R.layout.act_footprint);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvwTitle.setText("我的足迹");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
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

        // page starts at 1 and the first fetch asks for page 1, so the first response replaces the
        // empty list.
        page=1;
        getData(1);
    }

    /**
     * Decides replace versus append from the page field, not from the page the response was for.
     * When page is 1 the list is cleared first, so page 1 replaces and later pages append.
     */
    private void initGoodsDataToView(List<Goods> footList) {
        if(page==1){
            goodsList.clear();
        }

        goodsList.addAll(footList);
        collectAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the page field. The callbacks use the parameter as the page that was
     * requested, and onFailure compares it with the field to tell whether a later load or refresh
     * has moved on.
     */
    private void  getData(int page){

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("page", page + "");
        // Retrofit delivers these callbacks on the Android main thread, so they update goodsList
        // and the views directly.
        App.get().getJuCatService().footprints_get_request_index(params).enqueue(new Callback<SearchContentResponse>() {
            @Override
            public void onResponse(Call<SearchContentResponse> call, Response<SearchContentResponse> response) {
                searchContentResponse = response.body();
                if (searchContentResponse != null) {
                    // A null goods list, or an empty one past page 1, skips the update, so the items
                    // already shown stay on screen.
                    if(searchContentResponse.goods!=null && (searchContentResponse.goods.size()>0 || page==1))
                        initGoodsDataToView(searchContentResponse.goods);
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<SearchContentResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Rolls back only for pages after the first, and only if the field still equals
                // the failed page. For example, if page 2 fails while the field is 2, the field
                // becomes 1 and the next load more retries page 2. If a refresh has already reset
                // the field to 1, nothing changes.
                if (page > 1 && MyFootprintAct.this.page == page) {
                    MyFootprintAct.this.page = page - 1;
                }
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    private void  delData(){

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        // Deletes all of the user's footprints on the server. The local list is cleared only when
        // the body's code equals Contant.SUCCESS.
        App.get().getJuCatService().footprints_get_request_delete(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // A body with any other code leaves the list as it is and shows no message.
                    if(baseResponse.code==Contant.SUCCESS) {
                        goodsList.clear();
                        collectAdapter.notifyDataSetChanged();
                        App.toast(MyFootprintAct.this, "删除成功");
                    }
                } else {
                    App.toast(MyFootprintAct.this, "删除失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(MyFootprintAct.this, "删除失败");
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
                finish();
                break;
            case R.id.btnAction:
                dialog();
                break;
            default:
                break;
        }
    }

    /**
     * Only the positive button calls delData, so the server delete runs after explicit
     * confirmation. Both buttons dismiss the dialog.
     */
    private void dialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(MyFootprintAct.this);

        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否确定清除所有浏览足迹");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delData();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.create().show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more indicator at once, since any result arrives later through the
        // callback.
        refreshLayout.finishLoadMore(); //加载完成
        page++;
        if(searchContentResponse!=null && searchContentResponse.goods!=null){
            // A full page of 10 goods is taken to mean more may follow. For example, after page 2
            // returns 4 goods, the next pull raises page to 3, sees 4, marks no more data,
            // disables load more and steps page back to 2.
            if (searchContentResponse.goods.size() == 10) {
                getData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(MyFootprintAct.this, "没有更多内容了！");
                page--;
            }
        }else{
            // With no stored body or no goods list nothing is requested, so the bump is undone.
            page--;
        }
    }

    /**
     * Re-enables the load more that a short page had disabled and restarts at page 1, whose
     * response clears the list before filling it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page=1;
        getData(1);
    }
}
