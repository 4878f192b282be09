/*
 * Shows a paged list of after-sale return records for the logged-in user, filtered by the type
 * number given to newInstance. initLazyView sets up the RecyclerView, adapter, pull-to-refresh and
 * load-more, then fetches the first page. Every fetch goes through getReturnGoodsList, which reads
 * and advances the shared nextPage counter. Row buttons ask for confirmation and then delete or
 * cancel a record on the server. On success the row is removed and ON_ORDER_AFTER_SALE_REFLU_NUM
 * is posted, which this fragment's own subscriber turns into a reload from page 1. Tapping a row
 * opens ReturnGoodsDetailsActivity for that record.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.ReturnGoodsDetailsActivity;
import cn.callazo.jucat.app.adapter.OrderAfterSaleListAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.entity.OrderReturnGoodBean;
import cn.callazo.jucat.app.utill.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAfterSaleListFragment extends BaseFragment {

    @BindView(R.id.f_order_list)
    RecyclerView recyclerView;
    @BindView(R.id.f_order_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Filter value sent with every list request. onAttach sets it from the arguments bundle, and
     * it is 0 when the key is absent.
     */
    int type;
    /**
     * The next page number to request. It starts at 1 and is reset to 1
     * so the next successful response replaces the list instead of appending to it.
     */
    int nextPage = 1;

    /**
     * Puts type in the arguments bundle, which Android keeps when it re-creates the fragment.
     */
    public static OrderAfterSaleListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        OrderAfterSaleListFragment fragment = new OrderAfterSaleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() returns null for a fragment created without arguments, so this line needs
        // the bundle that newInstance sets.
        type = getArguments().getInt("type", 0);
    }

    /**
     * Runs on the main thread because the fetch it starts ends by changing the adapter. The event
     * is posted after a successful delete or cancel here. Each registered instance then restarts
     * at page 1, so the next success replaces the whole list instead of appending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {

        if (event.type == SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_NUM) {
            nextPage = 1;
            getReturnGoodsList();
        }
    }

    @Override
    public void initLazyView() {
        // initView must run first, because the fetch callbacks use mAdapter and swipeRefresh,
        // which initView creates and wires.
        initView();
        getReturnGoodsList();
    }

    private void initView() {

        mAdapter = new OrderAfterSaleListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(mAdapter);

        // The empty layout is shared with the order list. Here its invite button is hidden, and
        // the adapter shows this view while it has no rows.
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_empty_no_order, null, false);
        mAdapter.setEmptyView(emptyView);

        TextView btnInvite = emptyView.findViewById(R.id.btnInvite);
        btnInvite.setVisibility(View.GONE);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position at click time. It is captured and later passed
                // to remove() once the server call succeeds.
                final OrderReturnGoodBean item = (OrderReturnGoodBean) adapter.getItem(position);

                if (view.getId() == R.id.item_order_after_sale_list_tvDel) {
                    final List popupWindowList = new ArrayList<>();
                    // The confirm handler expects showDialogWindow to have put the shown Dialog at
                    // index 0 of popupWindowList. It dismisses that dialog before sending the
                    // delete request.
                    UtilsPopWindow.showDialogWindow(_mActivity, "确定要删除该条记录吗！",
                            popupWindowList).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            ((Dialog) popupWindowList.get(0)).dismiss();
                            getOrderDelReturn(item.getReturn_id() + "", position);
                        }
                    });
                } else if (view.getId() == R.id.item_order_after_sale_list_tvCalcel) {
                    // Same confirmation pattern as delete, but it sends a cancel request for the
                    // record's return_id.
                    final List popupWindowList = new ArrayList<>();
                    UtilsPopWindow.showDialogWindow(_mActivity, "确定要取消申请吗！",
                            popupWindowList).setOnClickListener(view2 -> {
                        ((Dialog) popupWindowList.get(0)).dismiss();
                        getOrderCancelReturn(item.getReturn_id() + "", position);
                    });

                } else if (view.getId() == R.id.item_order_after_sale_list_tvAgainS) {
                    // This button only shows a toast, and no request is sent.
                    ToastUtil.makeToast("再次申请");
                }
            }
        });

        // Opens the detail screen and passes return_id as a String extra, built by string
        // concatenation.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            OrderReturnGoodBean item = (OrderReturnGoodBean) adapter.getItem(position);
            Intent intent = new Intent(_mActivity, ReturnGoodsDetailsActivity.class);
            intent.putExtra("return_id", item.getReturn_id() + "");
            startActivity(intent);
        });

        // Pull-to-refresh starts again from page 1, and the request's onFinish turns the spinner
        // off.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nextPage = 1;
                getReturnGoodsList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests nextPage as it stands, which is already the next page after the last
                // successful load.
                getReturnGoodsList();
            }
        }, recyclerView);
    }

    /**
     * Fetches page nextPage for this user and tab. nextPage only advances after a successful
     * response, so a failed request retries the same page.
     */
    private void getReturnGoodsList() {
        // The uid is read from App.get().getUser_2() on every call, so a current user must be set
        // whenever a page is requested.
        Api.api().getReturnGoodsList(App.get().getUser_2().getUid(), type, nextPage,
                new SimpleRequestListener<List<OrderReturnGoodBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(_mActivity, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                        // post() queues the spinner change on the view's UI thread instead of
                        // changing it inside the callback.
                        swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // nextPage above 1 means at least one page has already loaded, so the
                        // failure came from load-more. The adapter shows its load-more failure
                        // footer and nextPage stays the same. A failed first page only ends
                        // through onFinish.
                        if (nextPage > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(List<OrderReturnGoodBean> beans) {
                        // Page 1 replaces all rows and moves on to page 2. For example, after a
                        // refresh nextPage goes 1 → 2, a non-empty page makes it 3, and an empty
                        // page leaves it at 3 and ends load-more.
                        if (nextPage == 1) {
                            mAdapter.setNewData(beans);
                            nextPage++;
                        } else {
                            // Rows are appended before the size check, so an empty page adds
                            // nothing.
                            mAdapter.addData(beans);
                            if (beans.size() > 0) {
                                mAdapter.loadMoreComplete();
                                nextPage++;
                            } else {
                                // An empty page means no more data. nextPage is not advanced, so
                                // load-more stops here.
                                mAdapter.loadMoreEnd();

                            }
                        }
                    }
                });
    }

    /**
     * Deletes one after-sale record on the server. The refresh spinner, not a loading dialog,
     * shows while the call runs.
     */
    private void getOrderDelReturn(String return_id, int position) {
        Api.api().getOrderDelReturn(App.get().getUser_2().getUid(), return_id,
                new SimpleRequestListener<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                        swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.makeToast("记录删除成功");
                        // The row is removed locally first. The posted event then makes subscribed
                        // instances reload from page 1.
                        mAdapter.remove(position);
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_NUM);
                    }
                });
    }

    /**
     * Cancels one after-sale application. Its callbacks mirror getOrderDelReturn and differ only
     * in the endpoint and the toast text.
     */
    private void getOrderCancelReturn(String return_id, int position) {
        Api.api().getOrderCancelReturn(App.get().getUser_2().getUid(), return_id,
                new SimpleRequestListener<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                        swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.makeToast("取消成功");
                        mAdapter.remove(position);
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_NUM);
                    }
                });
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        // Uses the same layout as OrderListFragment, so both bind f_order_list and
        // f_order_swipeRefresh from it.
        return R.layout.f_order_layout;
    }
}
