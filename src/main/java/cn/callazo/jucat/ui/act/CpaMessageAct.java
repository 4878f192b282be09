/*
 * Shows a paged list of server messages under three radio tabs, with pull-to-refresh and
 * load-more. Tab changes, refresh and load-more all set the shared fields page and type and then
 * call getData. Its callback drops stale replies and passes the rest to initGoodsDataToView or to
 * the empty view. commissionResponse keeps the last accepted reply, so onLoadMore can tell from
 * its size whether another page exists. The adapter posts to mHandler, which either opens
 * MyEarningNewAct or calls getChangeState to mark one message's status on the server and in the
 * list.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.callazo.jucat.adapter.CPAMessageAdapter;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.entities.Commission;
import cn.callazo.jucat.entities.UserInfo;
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

public class CpaMessageAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.btnAll)
    RadioButton btnAll;
    @BindView(R.id.btnSettled)
    RadioButton btnSettled;
    @BindView(R.id.btnShouyi)
    RadioButton btnShouyi;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.lltContent)
    LinearLayout lltContent;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;
    @BindView(R.id.ivNoContent)
    ImageView ivNoContent;

    /**
     * 1-based number of the page last requested; onLoadMore raises it, and steps it back when no
     * request is sent or when the request fails.
     */
    int page = 1;
    /**
     * Tab code sent as the type parameter; onResponse compares its own requested type against this
     * field to spot replies for another tab.
     */
    String type="5";
    /**
     * Last accepted reply body, read by onLoadMore; a null body is also stored here, which makes
     * the next load-more stop without a request.
     */
    MessageResponse commissionResponse;
    private List<Commission> commissionList;
    CPAMessageAdapter cpaMessageAdapter;
    @BindView(R.id.tvwMsg)
    TextView tvwMsg;

    /**
     * Read from the "userInfo" intent extra and passed on unchanged when the handler opens
     * MyEarningNewAct.
     */
    UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_00000000), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, true);

        inittiBar();
        // Views exist only after setContentView, so ButterKnife.bind must follow it, and initView
        // must follow both.
        setContentView(R.layout.act_cpa_message);
        ButterKnife.bind(this);
        userInfo= (UserInfo) getIntent().getSerializableExtra("userInfo");
        initView();
    }

    private void initView(){
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        btnBack.setOnClickListener(this);
        commissionList = new ArrayList<>();
        cpaMessageAdapter = new CPAMessageAdapter(this, commissionList,mHandler);

        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(0));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(cpaMessageAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A newly chosen tab may have more pages, so load-more is re-enabled before its
                // first page is fetched.
                swipeRefresh.setNoMoreData(false);
                swipeRefresh.setEnableLoadMore(true);
                if (checkedId==btnAll.getId()){
                    page = 1;
                    type="4";
                    getData(page,type);
                }else if (checkedId==btnSettled.getId()){
                    page = 1;
                    type="5";
                    getData(page,type);
                }else if (checkedId==btnShouyi.getId()){
                    page = 1;
                    type="6";
                    getData(page,type);
                }
            }
        });
        // Page 1 of tab "5" is requested here directly. If btnSettled is not already checked in
        // the layout, the check call below also fires the listener, which requests that page
        // again.
        page = 1;
        type="5";
        getData(page,type);
        btnAll.setVisibility(View.GONE);
        rgTrade.check(R.id.btnSettled);
    }


    /**
     * Uses the field page, not the page that was requested. getData drops responses made stale
     * by a tab switch or refresh before they reach here.
     */
    private void initGoodsDataToView(List<Commission> value) {
        if (page == 1) {
            commissionList.clear();
        }
        commissionList.addAll(value);
        cpaMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the form from the current user's uid, token and login time, plus page and type. The
     * type parameter shadows the field, so the callback can compare the tab it asked for with the
     * tab shown now.
     */
    private void getData(final int p, final String type){
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time()+"");
        map.put("page",p+"");
        map.put("type",type);
        App.get().getJuCatService().system_msg(map).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                // Drop responses for another tab, or for a later page after a reset to page 1.
                if (!type.equals(CpaMessageAct.this.type) || (p > 1 && page == 1)) {
                    return;
                }
                commissionResponse = response.body();
                if (commissionResponse != null) {
                    // A null or empty first page clears commissionList and shows the empty view;
                    // an empty later page keeps the list. A null
                    // body only swaps the views and leaves commissionList as it was.
                    if (commissionResponse.getCommissions() != null && commissionResponse.getCommissions().size() > 0) {
                        rltNoContent.setVisibility(View.GONE);
                        rlvDataLst.setVisibility(View.VISIBLE);
                        initGoodsDataToView(commissionResponse.getCommissions());
                    } else {
                        if (p > 1) {
                            return;
                        }
                        commissionList.clear();
                        cpaMessageAdapter.notifyDataSetChanged();
                        rltNoContent.setVisibility(View.VISIBLE);
                        rlvDataLst.setVisibility(View.GONE);
                    }
                } else {
                    rltNoContent.setVisibility(View.VISIBLE);
                    rlvDataLst.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                if (p > 1) {
                    // A failed next page keeps the loaded rows and steps page back.
                    if (p == page) {
                        page--;
                    }
                    return;
                }
                // A failed first page shows the empty view but keeps commissionList and the
                // adapter contents.
                rltNoContent.setVisibility(View.VISIBLE);
                rlvDataLst.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles messages sent through the handler given to CPAMessageAdapter: what 1 opens the
     * earnings screen, and what 2 carries a message id in obj and a list position in arg1. Other
     * codes are ignored.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    startActivity(new Intent(CpaMessageAct.this,MyEarningNewAct.class).putExtra("userInfo",userInfo));
                    break;
                case 2:
                    // obj must be an Integer; any other object, or null, makes this unboxing cast
                    // throw.
                    int msg_id= (int) msg.obj;
                    int position=msg.arg1;
                    getChangeState(msg_id,position);
                    break;
            }
        }
    };


    /**
     * position must be a valid index into commissionList when this runs, or get throws. The item
     * is captured before the request, so the status change lands on that object even if the list
     * is reloaded in the meantime.
     */
    private void getChangeState(int msg_id, final int position){
        final Commission item = commissionList.get(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time()+"");
        map.put("msg_id",msg_id+"");
        App.get().getJuCatService().on_msg(map).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                MessageResponse msg = response.body();
                if (msg != null) {
                    // A 401 code only shows the server's msg text, and the item's status stays as
                    // it was.
                    if (msg.getCode()==401){
                        String details=msg.getMsg();
                        App.toast(mActivity, details);
                    }else {
                        // For any code other than 401, the item that was at position when the
                        // request was sent gets status 1.
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_MESSAGE_REFLU_NUM);
                        LogUtils.e("状态修改成功!");
                        item.setStatus(1);
                        cpaMessageAdapter.notifyDataSetChanged();
                    }
                } else {
                    LogUtils.e("接口异常");
                }
            }
            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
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
        // Only btnBack is handled; initView registers this activity as its click listener.
        if (v.getId()==R.id.btnBack){
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The load-more indicator is closed at once; the next page arrives later through getData's
        // callback.
        refreshlayout.finishLoadMore();
        page++;
        // No accepted reply yet, or a reply without a list, leaves nothing to page from, so page
        // is restored.
        if (commissionResponse == null || commissionResponse.getCommissions() == null){
            page--;
            return;
        }
        // a full page holds 20 items; anything else means the last page was reached
        int num = commissionResponse.getCommissions().size();
        // Example: with page at 1, a last reply of 20 items requests page 2; a reply of 7 items
        // disables load-more and puts page back to 1.
        if (num == 20){
            getData(page,type);
        }else {
            refreshlayout.setNoMoreData(true);
            refreshlayout.setEnableLoadMore(false);
            App.toast(this,"没有更多内容了！");
            page--;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator stops before the data arrives; because page is 1, the reply then
        // replaces the list.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page=1;
        getData(page,type);
    }

}
