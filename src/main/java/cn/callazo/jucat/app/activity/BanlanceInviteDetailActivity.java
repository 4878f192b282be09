/*
 * Shows the logged-in user's invited friends as a paged, pull-to-refresh list with two tabs
 * (invited and withdrawn), plus this week's earnings figures and a withdraw button. init builds
 * the adapter and listeners, then loads the first friends page and the weekly totals. onResume
 * refetches the user profile that the withdraw button passes on. Refresh, tab switches and
 * load-more all go through get_my_friends, which shares nextPage and requestSeq with them: callers
 * reset nextPage to 1 before a fresh load, and only the newest request's success may change the
 * adapter.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.RankInviteMyFriendbean;
import cn.callazo.jucat.app.entity.RankInvitePersonSyBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 详情页面
 */
public class BanlanceInviteDetailActivity extends BaseActivity {
    @BindView(R.id.a_b_i_d_pList)
    RecyclerView mRecyclerView;
    @BindView(R.id.a_b_i_d_tvYdzsy)
    TextView aBIDTvYdzsy;
    @BindView(R.id.a_b_i_d_tvMcjl)
    TextView aBIDTvMcjl;
    @BindView(R.id.a_b_i_d_rbtYyq)
    RadioButton aBIDRbtYyq;
    @BindView(R.id.a_b_i_d_rbtYtx)
    RadioButton aBIDRbtYtx;
    @BindView(R.id.f_r_i_p_layoutList)
    LinearLayout fRIPLayoutList;
    @BindView(R.id.a_b_i_d_tvTx)
    TextView aBIDTvTx;
    @BindView(R.id.a_b_i_d_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Next page number to request. Starts at 1, goes back to 1 on refresh or
     * tab switch, and goes up by one only after a page loads, so a failed request retries the same
     * page.
     */
    int nextPage = 1;
    /** Number of the latest friends-list request; older responses are ignored. */
    int requestSeq = 0;

    /**
     * Current tab, passed as the isTx argument of get_my_friends; set by onViewClicked and reused
     * by refresh and load-more so they keep requesting the same tab.
     */
    int type =0 ;//0 已邀请   1.已提现
    /**
     * Profile from the latest successful requestUserInfo response, forwarded to WithDrawActivity;
     * it stays null until one succeeds.
     */
    UserInfo userInfo;

    @Override
    public int layoutId() {
        return R.layout.a_lakande_invite_detail_layout;
    }

    @Override
    public void init() {
        initView();
        // Starts with type 0 and nextPage 1, so the first load is page 1 of the invited tab.
        get_my_friends(type);
        get_weeks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched only when a user is logged in, and again on every return to this screen, so
        // userInfo is refreshed after the withdraw screen closes.
        if (App.get().getUser_2() != null) {
            requestUserInfo(App.get().getUser_2().getUid());
        }
    }

    /**
     * Holds only the last page received from get_my_friends or initInvitePessonData; it is handed
     * straight to the adapter, not accumulated.
     */
    List<RankInviteMyFriendbean.ListBean> list;

    private void initView() {
        mAdapter = new CommonAdapter<RankInviteMyFriendbean.ListBean>(R.layout.c_item_invite, (helper, bean) -> {
            ImageView itemCInviteIvUserAvatar = helper.getView(R.id.item_c_invite_ivUserAvatar);//头像
            TextView itemCInviteTvName = helper.getView(R.id.item_c_invite_tvName);//邀请人名称
            TextView itemCInviteTReTime = helper.getView(R.id.item_c_invite_tRegisterTime);//注册时间
            TextView txyf = helper.getView(R.id.item_c_invite_tTxyf);//提现状态
            // Views are looked up first; a null bean leaves the row's views as they were.
            if (bean == null) return;
            UserManager.getInstance().loadHeadImage(mActivity, itemCInviteIvUserAvatar, bean.getAvatar());
            itemCInviteTvName.setText(bean.getNickname());
            // reg_time is in seconds and the formatter takes milliseconds, so for example 86400
            // becomes 86400000 before formatting.
            String zhuceshijian = AppUtil.formatDateToString(bean.getReg_time() * 1000, "yyyy-MM-dd");
            itemCInviteTReTime.setText(String.format(mActivity.getResources().getString(R.string.rank_txt_zcsj), zhuceshijian));
            // isTx was stamped by get_my_friends from the tab that loaded the row: 0 shows the
            // not-withdrawn label, any other value the withdrawn one.
            txyf.setText(bean.getIsTx() == 0 ? mActivity.getResources().getString(R.string.rank_txt_wtx) : mActivity.getResources().getString(R.string.rank_txt_ytx));
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this whenever its data list is empty, for example after a first page
        // with no friends.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_nomsg, null, false);
        mAdapter.setEmptyView(view);
        View mBottomView = LayoutInflater.from(mActivity).inflate(R.layout.layout_invite_bottom, null, false);
        // Same routing as the a_b_i_d_tvTx case in onViewClicked: login when no user is set,
        // otherwise the withdraw screen, both with request code 100.
        mBottomView.findViewById(R.id.a_b_i_d_tvTx).setOnClickListener(v -> {
            if (App.get().getUser_2() == null) {
                startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
            } else {
                startActivityForResult(new Intent(mActivity, WithDrawActivity.class).putExtra("userInfo", userInfo), 100);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the call because get_my_friends reads nextPage to choose between
                // replacing and appending.
                nextPage = 1;
                get_my_friends(type);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // nextPage already points past the last loaded page.
                get_my_friends(type);
            }
        }, mRecyclerView);
    }

    private void requestUserInfo(String uid) {
        // The dialog is dismissed in both onResponse and onFailure.
        showLoadingDialog(mActivity, true);
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        try {
            // params is replaced by the map ByteUtills.getMapFromGet returns; if that throws, the
            // map holding only uid is sent.
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetrofitClient.getService_(mActivity)
                .user_get_request_index_(params)
                .enqueue(new DataCallBack<UserInfo>() {
                    @Override
                    public void onResponse(Call<BaseEntity<UserInfo>> call, Response<BaseEntity<UserInfo>> response) {
                        dismissLoadingDialog();
                        BaseEntity<UserInfo> data = response.body();
                        // Three outcomes: no body shows a generic fetch-failed toast, a body
                        // without data shows the server's message, and a body with data is kept in
                        // userInfo and saved to UserManager.
                        if (data != null) {
                            if (data.data == null) {
                                ToastUtil.makeToast(data.getMsg());
                            } else {
                                userInfo = data.data;
                                if (userInfo != null) {
                                    UserManager.getInstance().setSaveUser(userInfo);
                                }
                            }
                        } else {
                            ToastUtil.makeToast(getString(R.string.intenet_recived_des_hqxisb));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<UserInfo>> call, Throwable t) {
                        super.onFailure(call, t);
                        dismissLoadingDialog();
                        LogUtils.e(t);
                        // Only ResultException failures carry an ApiError; its JSON is logged and
                        // its display message toasted, while other failures are only logged.
                        if (t instanceof ResultException) {
                            ResultException resultException = (ResultException) t;
                            Log.e("ApiError", GsonUtil.toJson(resultException.getApiError()));
                            if (resultException != null) {
                                ToastUtil.makeToast(resultException.getApiError().getErrorShowMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 本周收益
     */
    public void get_weeks() {
        // Fills both earnings labels through setEndSpannableString; on error the failure is only
        // reported and logged, and the labels stay unchanged.
        Api.api().get_weeks(App.get().getUser_2().getUid(), new SimpleRequestListener<RankInvitePersonSyBean>() {
            @Override
            public void onSuccess(RankInvitePersonSyBean friendbean) {
                setEndSpannableString(friendbean.getMy_profit(), aBIDTvYdzsy);
                setEndSpannableString(friendbean.getRankin_profit(), aBIDTvMcjl);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(ApiError e) {
                BuglyExceptionManager.defaultRequestError("api/new_rankin/get_weeks",
                        "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0") + "page=1",
                        e.errorMsg, e.errorMsg);
                Log.e("onApiError", e.errorCode + "==" + "api/new_rankin/get_weeks" + "==" + e.errorMsg);
            }
        });
    }

    /**
     * 邀请好友列表
     */
    public void get_my_friends(int isTx) {
        // Each call takes a new number, and the callback compares it with requestSeq so only the
        // newest request reaches the adapter. Example: page 2 of one tab is loading as seq 2 when
        // the user switches tab; the switch starts seq 3, so the page 2 result is dropped on
        // arrival.
        final int seq = ++requestSeq;
        Api.api().get_my_friends(App.get().getUser_2().getUid(), isTx, nextPage, new SimpleRequestListener<RankInviteMyFriendbean>() {
            @Override
            public void onSuccess(RankInviteMyFriendbean friendbean) {
                if (seq != requestSeq) return;
                // nextPage is read when the response arrives; callers reset it to 1 before a fresh
                // load, so 1 here means replace the whole list.
                if (nextPage == 1) {
                    if (friendbean == null) {
                        list = Lists.newArrayList();
                    } else {
                        list = friendbean.getList();
                        // Every row is stamped with the requested tab so the row binder can pick
                        // its status label.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsTx(isTx);
                        }
                    }
                    mAdapter.setNewData(list);
                    // Advanced even for a null body, so the next load-more asks for page 2.
                    nextPage++;
                } else {
                    // Later pages: a null body or an empty list ends load-more, and only a
                    // non-empty page is appended and moves nextPage on.
                    if (friendbean == null) {
                        mAdapter.loadMoreEnd();
                    } else {
                        list = friendbean.getList();
                        if (list.size() > 0){
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIsTx(isTx);
                            }
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                            nextPage++;
                        }else{
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Not checked against seq, so whichever request finishes stops the spinner;
                // posting defers the call to the view's message queue.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onError(ApiError e) {
                BuglyExceptionManager.defaultRequestError("api/new_rankin/get_my_friends",
                        "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0") + "page=1",
                        e.errorMsg, e.errorMsg);
                Log.e("onApiError", e.errorCode + "==" + "api/new_rankin/get_my_friends" + "==" + e.errorMsg);
                // Only the newest request, and only for a later page, puts load-more into its
                // retry state; a failed first page leaves the adapter as it was.
                if (seq == requestSeq && nextPage > 1) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Same first-page handling as get_my_friends, except it does not advance nextPage.
     */
    private void initInvitePessonData(RankInviteMyFriendbean friendbean, int isTx) {
        // A null body becomes an empty list, so setNewData leaves the adapter empty and it shows
        // its empty view.
        if (friendbean == null) {
            list = Lists.newArrayList();
        } else {
            list = friendbean.getList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsTx(isTx);
            }
        }
        mAdapter.setNewData(list);
    }

    private void setEndSpannableString(String num, TextView numView) {
        // Example: num "12.50" plus the unit string gives a 24sp span over characters 0 to 5 for
        // the number and a 12sp span from 5 to the end for the unit. num must not be null, since
        // its length bounds both spans.
        String text = num + getString(R.string.rank_txt_y);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24f)), 0, num.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12f)), num.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        numView.setText(style);
    }

    @OnClick({R.id.a_b_i_d_rbtYyq, R.id.a_b_i_d_rbtYtx, R.id.a_b_i_d_tvTx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_b_i_d_rbtYyq:
                // The underline drawable moves to the chosen tab, and type and nextPage are reset
                // before the request so that later refresh and load-more follow this tab.
                aBIDRbtYyq.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.shape_bg_line_bottom));
                aBIDRbtYtx.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                type=0;
                nextPage=1;
                get_my_friends(0);
                break;
            case R.id.a_b_i_d_rbtYtx:
                aBIDRbtYyq.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                aBIDRbtYtx.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.shape_bg_line_bottom));
                type=1;
                nextPage=1;
                get_my_friends(1);
                break;
            case R.id.a_b_i_d_tvTx:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                } else {
                    // userInfo is whatever requestUserInfo last stored, so it can be null if that
                    // response has not arrived.
                    startActivityForResult(new Intent(mActivity, WithDrawActivity.class).putExtra("userInfo", userInfo), 100);
                }
                break;
        }
    }
}
