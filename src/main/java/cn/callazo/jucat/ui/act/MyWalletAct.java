/*
 * Shows the wallet screen: a balance and a paged list of records that a radio group filters by
 * type. onCreate needs a UserInfo extra; initView then sets up the list and listeners and starts
 * two independent requests, one for the balance (getDataMoney) and one for page 1 of the list
 * (getData). The radio listener, pull-to-refresh, load-more and the response callbacks all read
 * and change the fields page, type and requestSeq. Each list request increments requestSeq, and a
 * reply is applied only if no newer request has started. initGoodsDataToView replaces the rows
 * when page is 1 and appends them otherwise.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.WithDrawAdapter;
import cn.callazo.jucat.entities.MyEarning;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.entities.WithDraw;
import cn.callazo.jucat.response.MyEarningResponse;
import cn.callazo.jucat.response.WithDrawListResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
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
 * Receives pull-to-refresh and load-more callbacks from swipeRefresh, and handles back-button
 * clicks through onClick.
 */
public class MyWalletAct extends BaseAct  implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    WithDrawAdapter withDrawAdapter;


    @BindView(R.id.tvwAmount)
    TextView tvwAmount;

    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvThisMonth)
    TextView tvThisMonth;
    @BindView(R.id.tvLastMonth)
    TextView tvLastMonth;

    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.btnToday)
    RadioButton btnToday;
    @BindView(R.id.btnYesterday)
    RadioButton btnYesterday;
    @BindView(R.id.btnMonth)
    RadioButton btnMonth;


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;


    /**
     * Body of the latest applied list reply, possibly null; onLoadMore reads its row count to
     * decide whether another page exists.
     */
    WithDrawListResponse withDrawListResponse;
    private List<WithDraw> withDrawList;

    UserInfo userInfo;

    /**
     * 1-based page index of the list; changed by the radio listener, refresh and load-more, and
     * rolled back by onFailure.
     */
    int page=1;

    /**
     * Filter sent as "type"; when empty the parameter is left out of the request.
     */
    String type="";

    /**
     * Incremented for each list request; only the response of the latest request is applied.
     */
    int requestSeq=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_my_wallet);
        ButterKnife.bind(this);
        // Without the "userInfo" extra the screen shows a toast and closes, and the early return
        // keeps initView from running.
        userInfo=(UserInfo) getIntent().getSerializableExtra("userInfo");
        if(userInfo==null){
            App.toast(this,"数据错误");
            this.finish();
            return;
        }
        initView();
    }

    private void initView() {
        tvwTitle.setText("我的钱包");

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        btnBack.setOnClickListener(this);

        // Shows the amount passed in the intent at once; initDataToView overwrites it when the
        // balance request succeeds.
        tvwAmount.setText("￥"+userInfo.getMoney());

        withDrawList = new ArrayList<>();
        withDrawAdapter = new WithDrawAdapter(this, withDrawList);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(0));
        LinearLayoutManager Managers = new LinearLayoutManager(this);
        rlvDataLst.setLayoutManager(Managers);
        rlvDataLst.setAdapter(withDrawAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        // Each selection restarts at page 1: btnToday clears the filter, btnYesterday uses
        // "extract" and btnMonth uses "income". Load-more is turned back on because an earlier
        // filter may have reached its last page. An id matching none of the three buttons leaves
        // page and type unchanged but still reloads.
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId ==btnToday.getId()){
                    page=1;
                    type="";
                }else if(checkedId ==btnYesterday.getId()){
                    page=1;
                    type="extract";
                }else if(checkedId ==btnMonth.getId()){
                    page=1;
                    type="income";
                }
                swipeRefresh.setNoMoreData(false);
                swipeRefresh.setEnableLoadMore(true);
                getData(page,type);
            }
        });

        // The balance and list requests are independent, so their replies may arrive in either
        // order.
        getDataMoney();
        page=1;
        getData(1,"");
    }


    /**
     * Decides between replace and append from the page field, not from the page that was
     * requested. For example, with page 2 and 20 rows already shown, a 20-row reply makes 40 rows.
     */
    private void initGoodsDataToView(List<WithDraw> list){
        if(page==1){
            withDrawList.clear();
        }
        withDrawList.addAll(list);
        withDrawAdapter.setNewData(withDrawList);
    }

    /**
     * Session values come from App.get().getUser_2() on every call, so a request always carries
     * the current login.
     */
    private void getData(int currentPage,String type){
        HashMap<String, String> map = new HashMap<>();
        map.put("uid",""+App.get().getUser_2().getUid());
        map.put("token",App.get().getUser_2().getToken());
        map.put("loginTime",""+App.get().getUser_2().getLogin_time());
        map.put("page",""+currentPage);
        if(!TextUtils.isEmpty(type))
            map.put("type",type);
        // Example: page 1 with no filter is sent as seq 1, then the user picks "income" and seq 2
        // is sent; when reply 1 arrives, seq is 1 and requestSeq is 2, so the reply is dropped.
        final int seq=++requestSeq;
        App.get().getJuCatService().pay_log_get_request_index(map).enqueue(new Callback<WithDrawListResponse>() {
            @Override
            public void onResponse(Call<WithDrawListResponse> call, Response<WithDrawListResponse> response) {
                if (seq != requestSeq) {
                    return;
                }
                // Stored even when the body is null, which makes the next onLoadMore step page
                // back without sending a request.
                withDrawListResponse = response.body();
                if (withDrawListResponse != null) {
                    if(withDrawListResponse.withDrawList!=null) {
                        initGoodsDataToView(withDrawListResponse.withDrawList);
                    }
                }else {
                    App.toast(mActivity,getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<WithDrawListResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Rolls back a load-more that failed, but only if it is still the latest request
                // and page still holds its number. Example: page went from 2 to 3 and the request
                // failed, so page returns to 2 and the next pull asks for page 3 again.
                if (seq == requestSeq && currentPage > 1 && page == currentPage) {
                    page--;
                }
                // The failure toast appears even when the failed request is no longer the latest.
                App.toast(mActivity,getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }



    /**
     * Called only with a non-null MyEarning from the balance reply.
     */
    private void initDataToView(MyEarning myEarning){
        tvwAmount.setText("￥"+myEarning.getMoney());
    }


    /**
     * Uses the same session parameters as getData but no page or type, and it is not tracked by
     * requestSeq.
     */
    private void getDataMoney(){
        HashMap<String, String> map = new HashMap<>();
        map.put("uid",""+App.get().getUser_2().getUid());
        map.put("token",App.get().getUser_2().getToken());
        map.put("loginTime",""+App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().performance_thr_get_request_index(map).enqueue(new Callback<MyEarningResponse>() {
            @Override
            public void onResponse(Call<MyEarningResponse> call, Response<MyEarningResponse> response) {
                MyEarningResponse myEarningResponse = response.body();
                if (myEarningResponse != null) {
                    if(myEarningResponse.myEarning!=null) {
                        initDataToView(myEarningResponse.myEarning);
                    }
                }else {
                    App.toast(mActivity,getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<MyEarningResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity,getString(R.string.intenet_recived_des_sjhusb));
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
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            this.finish();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore();
        page++;
        if (withDrawListResponse != null
                && withDrawListResponse.withDrawList != null) {
            if (withDrawListResponse.withDrawList.size()==20) {
                getData(page,type);
            } else {
                refreshlayout.setNoMoreData(true);
                refreshlayout.setEnableLoadMore(false);
                App.toast(this,"没有更多内容了！");
                page--;
            }
        } else {
            // With no applied reply, or a reply without a list, page is restored and nothing is
            // requested.
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(1,type);
    }
}
