/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, and lets the list
 * adapter ask for a single message to be marked read. On start, initView builds the adapter over
 * the shared systemMsgs list, loads page 1 through getData and calls getOn_msg_all. Each getData
 * reply is merged by initGoodsDataToView, where page 1 replaces the rows and later pages append,
 * and the reply also switches between the content view and the empty view. The page counter and
 * the last reply body are shared by the network callbacks and the refresh listeners. onLoadMore
 * asks for the next page only when the previous reply was full.
 */
package cn.callazo.jucat.ui.act;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.SystemMsgAdapter;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.SystemMsg;
import cn.callazo.jucat.response.MessageResponse;
import cn.callazo.jucat.response.MessageSystemResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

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

public class SystemMessageAct extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.btnBack)
    ImageButton btnBack;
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
    @BindView(R.id.tvwMsg)
    TextView tvwMsg;

    /**
     * Built over systemMsgs by reference, so in-place changes to that list followed by
     * notifyDataSetChanged are what the adapter shows.
     */
    SystemMsgAdapter systemMsgAdapter;
    /**
     * One-based number of the page last requested; onLoadMore and the getData callbacks move it
     * forward and back.
     */
    int page = 1;
    /**
     * Sent to getOn_msg_all; no shown code changes it from 1.
     */
    int msgType = 1;
    /**
     * Body of the latest getData reply, which may be null; onLoadMore reads its list size to
     * decide whether another page exists.
     */
    MessageSystemResponse systemMsgResponse;
    private List<SystemMsg> systemMsgs;


    @Override
    public int layoutId() {
        return R.layout.act_system_message;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference; assigning a new list later would leave the adapter on the old one.
        systemMsgs = new ArrayList<>();
        // Passing mHandler lets the adapter post what == 2 messages that lead to getChangeState.
        systemMsgAdapter = new SystemMsgAdapter(this, systemMsgs, mHandler);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(24));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(systemMsgAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // Page 1 makes initGoodsDataToView clear the list before the first rows are added.
        page = 1;
        getData(page);
        getOn_msg_all(msgType);
    }

    private void getOn_msg_all(int msgType) {
        // With no user, an empty uid is sent instead of failing.
        String uid = App.get().getUser_2() == null ? "" : App.get().getUser_2().getUid();
        Api.api().getOn_msg_all(uid, msgType, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String o) {
                // Posts ON_MESSAGE_REFLU_NUM only on success; no other result is handled here.
                EventMamager.getInstance().postEvent(SimpleEventType.ON_MESSAGE_REFLU_NUM);
            }
        });
    }

    /**
     * The page field, not the page that was requested, decides between replacing and appending.
     * For example, a refresh reply with 20 rows replaces everything, and a page 2 reply with 20
     * rows then brings the list to 40.
     */
    private void initGoodsDataToView(List<SystemMsg> systemMsgList) {
        if (page == 1) {
            systemMsgs.clear();
        }
        systemMsgs.addAll(systemMsgList);
        systemMsgAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the page field; the callbacks compare the two to spot replies that a
     * refresh has made stale. The type is always sent as "0", and the user fields fall back to
     * empty strings when no user is set.
     */
    private void getData(int page) {
        String uid = App.get().getUser_2() == null ? "" : App.get().getUser_2().getUid();
        String token = App.get().getUser_2() == null ? "" : App.get().getUser_2().getToken();
        String loginTime = App.get().getUser_2() == null ? "" : App.get().getUser_2().getLogin_time() + "";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("loginTime", loginTime);
        map.put("page", page + "");
        map.put("type", "0");
        App.get().getJuCatService().system_msg_system(map).enqueue(new Callback<MessageSystemResponse>() {
            @Override
            public void onResponse(Call<MessageSystemResponse> call, Response<MessageSystemResponse> response) {
                // Drop a later page's reply that arrives after a refresh reset page to 1.
                if (page > 1 && SystemMessageAct.this.page == 1) {
                    return;
                }
                // Stored even when empty so that onLoadMore sees the short size and stops asking
                // for more.
                systemMsgResponse = response.body();
                if (systemMsgResponse != null) {

                    if (systemMsgResponse.getSystemMsgs() != null && systemMsgResponse.getSystemMsgs().size() > 0) {
                        rltNoContent.setVisibility(View.GONE);
                        lltContent.setVisibility(View.VISIBLE);
                        initGoodsDataToView(systemMsgResponse.getSystemMsgs());
                    } else {
                        // An empty later page leaves the loaded rows and the content view as they
                        // are; only an empty first page clears them.
                        if (page > 1) {
                            return;
                        }
                        systemMsgs.clear();
                        systemMsgAdapter.notifyDataSetChanged();
                        rltNoContent.setVisibility(View.VISIBLE);
                        lltContent.setVisibility(View.GONE);
                    }

                } else {
                    // A null body, such as from an unsuccessful HTTP status, shows the empty view
                    // for any requested page.
                    rltNoContent.setVisibility(View.VISIBLE);
                    lltContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MessageSystemResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                if (page > 1) {
                    // A failed next page keeps the loaded rows and steps page back.
                    if (page == SystemMessageAct.this.page) {
                        SystemMessageAct.this.page--;
                    }
                    return;
                }
                // A failed first page hides the list and shows the empty view.
                rltNoContent.setVisibility(View.VISIBLE);
                lltContent.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity. Messages other than what == 2 are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 2) {
                // obj must hold a boxed Integer, or the cast throws; arg1 is the adapter position.
                int msgId = (int) msg.obj;
                int position = msg.arg1;
                getChangeState(msgId, position);
            }

        }
    };


    /**
     * Marks one message as read on the server; the item at position when sent gets status 1.
     */
    private void getChangeState(int msgId, int position) {
        // The item is taken before the request, so the later status change lands on this object
        // even if the list is reloaded meanwhile. The position must be inside systemMsgs, or get
        // throws.
        final SystemMsg item = systemMsgs.get(position);
        Map<String, String> map = new HashMap<>();
        // Unlike getData, there is no null check on the user here, so a user must be set when this
        // runs.
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        map.put("msg_id", "" + msgId);

        App.get().getJuCatService().on_msg(map).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                MessageResponse  systemMessageResponse= response.body();
                if (systemMessageResponse != null) {
                    // Code 401 shows the server's message as a toast; any other code in a non-null
                    // body is treated as success.
                    if (systemMessageResponse.getCode() == 401) {
                        String msg = systemMessageResponse.getMsg();
                        App.toast(mActivity, msg);

                    } else {
                        LogUtils.e("状态修改成功!");
                        item.setStatus(1);
                        systemMsgAdapter.notifyDataSetChanged();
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

        // Drops any queued what == 2 message so that getChangeState does not run after the screen
        // is destroyed.
        mHandler.removeMessages(2);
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more spinner is closed at once, before the request returns.
        refreshLayout.finishLoadMore();
        page++;
        if (null != systemMsgResponse && null != systemMsgResponse.getSystemMsgs()) {
            // A full page of 20 rows is taken to mean more may follow. For example, a last reply
            // of 20 rows requests page 2, while 7 rows turns load-more off and puts page back to
            // 1.
            if (systemMsgResponse.getSystemMsgs().size() == 20) {
                getData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(mActivity, "没有更多内容了！");
                page -= 1;
            }

        } else {
            // With no usable previous reply there is nothing to continue from, so the increment is
            // undone.
            page -= 1;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        //重置刷新状态和监听接口数据
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        // Going back to page 1 before the request makes late replies for higher pages be dropped,
        // and makes the first-page reply replace the list.
        page = 1;
        getData(page);

    }
}
