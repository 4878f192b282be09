/*
 * Paged list of commission messages with three filters, pull-to-refresh and load-more. A filter
 * change, refresh or load-more sets page and type and then calls getData. getData accepts a reply
 * only while both still match; page 1 replaces commissionList and later pages append. The last
 * accepted reply stays in commissionResponse, and its row count decides whether load-more asks for
 * another page. At start the screen also marks type 2 messages as read and posts a count-refresh
 * event.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.CommissionAdapter;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.entities.Commission;
import cn.callazo.jucat.response.MessageResponse;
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

public class CommissionAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.lltContent)
    LinearLayout lltContent;
    @BindView(R.id.ivNoContent)
    ImageView ivNoContent;
    @BindView(R.id.tvwMsg)
    TextView tvwMsg;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.btnAll)
    RadioButton btnAll;
    @BindView(R.id.btnPay)
    RadioButton btnPay;
    @BindView(R.id.btnSettled)
    RadioButton btnSettled;
    /**
     * Last accepted reply, including an empty one; onLoadMore reads its row count.
     */
    MessageResponse commissionResponse;
    /**
     * Page currently loaded, starting at 1. It is stepped back when a later page is empty or
     * fails, so it names the last page actually shown.
     */
    int page = 1;
    private List<Commission> commissionList;
    CommissionAdapter commissionAdapter;
    /**
     * Filter sent to the server: "1", "2" or "3". Replies compare against it to drop stale
     * answers.
     */
    String type = "";
    /**
     * Message type marked as read when the screen opens.
     */
    int msgType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        inittiBar();
        setContentView(R.layout.act_commission);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        btnBack.setOnClickListener(this);

        // The adapter holds this same list, which is changed in place and then notified, so it
        // must not be replaced with a new list.
        commissionList = new ArrayList<>();
        commissionAdapter = new CommissionAdapter(this, commissionList);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(24));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(commissionAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A filter change re-enables load-more that an earlier end of data turned off.
                swipeRefresh.setNoMoreData(false);
                swipeRefresh.setEnableLoadMore(true);
                if (checkedId == btnAll.getId()) {
                    page = 1;
                    type = "1";
                    getData(page, type);
                } else if (checkedId == btnPay.getId()) {
                    page = 1;
                    type = "2";
                    getData(page, type);
                } else if (checkedId == btnSettled.getId()) {
                    page = 1;
                    type = "3";
                    getData(page, type);
                }
            }
        });
        // The first load uses type "1", the same value as the all button, without going through
        // the radio listener.
        page = 1;
        type = "1";
        getData(page, type);
        getOn_msg_all(msgType);
    }

    /**
     * 把佣金数据显示到页面，第一页时先清空旧数据
     */
    private void initGoodsDataToView(List<Commission> msg) {
        //当前为第一页，清空数据
        if (page == 1) {
            // Uses the field page, which equals the request's page because getData only passes
            // current replies here.
            commissionList.clear();
        }
        //加载内容
        commissionList.addAll(msg);
        //刷新数据
        commissionAdapter.notifyDataSetChanged();
    }


    /**
     * 设置消息已读
     *
     * @param type
     */
    private void getOn_msg_all(int type) {
        // With no user, an empty uid is sent.
        String uid = App.get().getUser_2() == null ? "" : App.get().getUser_2().getUid();
        Api.api().getOn_msg_all(uid, type, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String response) {
                // Only success posts the count-refresh event; failures stay silent.
                EventMamager.getInstance().postEvent(SimpleEventType.ON_MESSAGE_REFLU_NUM);
            }
        });

    }

    /**
     * The parameters shadow the fields, and the callbacks compare these captured values with the
     * fields. For example, if type "1" page 1 is in flight when the user picks type "2", the late
     * "1" reply is dropped.
     */
    private void getData(int page, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        map.put("page", page + "");
        map.put("type", type);
        App.get().getJuCatService().system_msg(map).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                // A reply for a page or type that is no longer current is dropped.
                if (page != CommissionAct.this.page || !type.equals(CommissionAct.this.type)) {
                    return;
                }
                commissionResponse = response.body();
                if (commissionResponse != null) {
                    //更新UI
                    if (commissionResponse.getCommissions() != null && commissionResponse.getCommissions().size() > 0) {
                        rltNoContent.setVisibility(View.GONE);
                        lltContent.setVisibility(View.VISIBLE);
                        initGoodsDataToView(commissionResponse.getCommissions());
                    } else if (page > 1) {
                        // An empty next page ends paging and keeps the loaded rows.
                        CommissionAct.this.page--;
                        swipeRefresh.setNoMoreData(true);
                        swipeRefresh.setEnableLoadMore(false);
                    } else {
                        // An empty first page clears old rows from any earlier filter before
                        // showing the empty view.
                        commissionList.clear();
                        commissionAdapter.notifyDataSetChanged();
                        rltNoContent.setVisibility(View.VISIBLE);
                        lltContent.setVisibility(View.GONE);
                    }
                } else {
                    // A missing body shows the empty view but leaves commissionList untouched.
                    rltNoContent.setVisibility(View.VISIBLE);
                    lltContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                if (page != CommissionAct.this.page || !type.equals(CommissionAct.this.type)) {
                    return;
                }
                // A stale failure returns early above, so only the current request's failure
                // changes the page or the views.
                if (page > 1) {
                    // A failed next page keeps the loaded rows and steps page back.
                    CommissionAct.this.page--;
                    return;
                }
                rltNoContent.setVisibility(View.VISIBLE);
                lltContent.setVisibility(View.GONE);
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
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading indicator closes at once; it does not wait for the request.
        refreshLayout.finishLoadMore();
        page++;
        if (commissionResponse != null && commissionResponse.getCommissions() != null) {
            // A full page is taken to be 20 rows. If page 1 returned 20, page 2 is requested. If
            // page 2 then returns 7, the next load-more stops paging, shows the toast and steps
            // page back to 2.
            if (commissionResponse.getCommissions().size() == 20) {
                getData(page, type);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                --page;
            }
        } else {
            // With no usable reply yet, the increment is undone and nothing is requested.
            --page;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refreshing restarts the current filter at page 1 and re-enables paging.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(page, type);
    }
}
