/*
 * Shows a paged list of the logged-in user's orders, filtered by the type given to newInstance.
 * Pull-to-refresh and load-more both go through getOrderList and the shared nextPage counter. Row
 * buttons confirm and delete an order, open logistics tracking, or start payment. Another button
 * copies all of an order's goods back into the cart and opens the cart screen. Refreshing also
 * posts ON_ORDER_NUM, and an ON_ORDER_REFLU_NUM event reloads the list from page 1. When the list
 * is empty, the empty layout's button opens a web page and closes the host activity.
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
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.LogisticsActivity;
import cn.callazo.jucat.app.activity.MyCartActivity;
import cn.callazo.jucat.app.activity.PayTypeActivity;
import cn.callazo.jucat.app.adapter.OrderListAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.CardAddSaveBean;
import cn.callazo.jucat.app.entity.OrderBean;
import cn.callazo.jucat.app.entity.SiteGoodsBean;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.Lists;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.f_order_list)
    RecyclerView recyclerView;
    @BindView(R.id.f_order_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Filter value sent with every list request. onAttach reads it from the arguments, and it is 0
     * if the key is missing.
     */
    int type;
    /**
     * The next page number to request. Resetting it to 1 makes the next
     * success replace the list.
     */
    int nextPage = 1;

    public static OrderListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs the arguments bundle that newInstance sets, because getArguments() is null
        // otherwise.
        type = getArguments().getInt("type", 0);
    }

    /**
     * Only ON_ORDER_REFLU_NUM has an effect. It restarts paging at 1 and fetches again, so the
     * next success replaces the rows. The handler runs on the main thread because the result
     * changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_COMPANY_CHOOSE) {
        } else if (event.type == SimpleEventType.ON_RESET_LOGIN) {
        } else if (event.type == SimpleEventType.ON_ORDER_REFLU_NUM) {
            nextPage = 1;
            getOrderList();
        }
    }

    @Override
    public void initLazyView() {
        // initView runs first because getOrderList's callbacks use mAdapter and swipeRefresh.
        initView();
        getOrderList();
    }

    private void initView() {

        mAdapter = new OrderListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_empty_no_order, null, false);
        mAdapter.setEmptyView(emptyView);

        TextView btnInvite = emptyView.findViewById(R.id.btnInvite);
        // Unlike the after-sale list, this empty view keeps its button visible and wired.
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBean actionBean = new ActionBean();
                // Builds a web address with the current uid appended. When no user is set, nothing
                // follows uid=, so this click works without a logged-in user.
                actionBean.setH5_url("http://api.shop.example/m/activity/return_score?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                actionBean.setName(getString(R.string.title_task_qfg));
                startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));
                // Finishes the host activity right after starting the web screen.
                mActivity.finish();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is captured so that remove() can use it after a successful delete.
                final OrderBean item = (OrderBean) adapter.getItem(position);

                if (view.getId() == R.id.item_order_list_tvDelOrder) {
                    final List popupWindowList = new ArrayList<>();
                    // The confirm handler expects showDialogWindow to have put the Dialog at index
                    // 0 of popupWindowList. It dismisses that dialog before sending the delete.
                    UtilsPopWindow.showDialogWindow(_mActivity, "确定要删除吗！",
                            popupWindowList).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Dialog) popupWindowList.get(0)).dismiss();
                            getOrderDelReceipt(item.getOrder_id() + "", position);
                        }
                    });
                } else if (view.getId() == R.id.item_order_list_tvLookWuliu) {
                    // Passes the order's shipping code, phone number and invoice number as extras.
                    startActivity(new Intent(_mActivity, LogisticsActivity.class).
                            putExtra("shipping_code", item.getShipping_code()).
                            putExtra("tel", item.getMobile()).
                            putExtra("invoice_no", item.getInvoice_no()));
                } else if (view.getId() == R.id.item_order_list_tvPayAgain) {
                    // Flattens the getData() goods of each group into one list. Every goods entry
                    // then becomes a cart line with goods_id, item_id and count as strings. For
                    // example, groups holding 2 and 1 goods give 3 cart lines, sent in one
                    // request.
                    List<OrderBean.CartBean> cartList = item.getGoods_list();
                    List<SiteGoodsBean> lists = Lists.newArrayList();
                    List<CardAddSaveBean.CartBean> cartBeans = Lists.newArrayList();
                    for (OrderBean.CartBean bean : cartList) {
                        lists.addAll(bean.getData());
                    }
                    for (SiteGoodsBean bean : lists) {
                        CardAddSaveBean.CartBean beans = new CardAddSaveBean.CartBean();
                        beans.setGoods_id(bean.getGoods_id() + "");
                        beans.setNum(bean.getGoods_num() + "");
                        beans.setItem_id(bean.getItem_id() + "");
                        cartBeans.add(beans);
                    }
                    CardAddSaveBean beans=new CardAddSaveBean();
                    beans.setUser_id(App.get().getUser_2().getUid());
                    beans.setGoods_list(cartBeans);
                    getAddCartList(beans);
                } else if (view.getId() == R.id.item_order_list_tvPayGo) {
                    // Passes order_id as it is, without the string conversion used for delete.
                    startActivity(new Intent(_mActivity, PayTypeActivity.class).putExtra("order_id", item.getOrder_id()));
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging at 1 and also posts ON_ORDER_NUM. This fragment does not handle
                // that event type itself.
                nextPage = 1;
                getOrderList();
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_NUM);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more calls getOrderList without touching nextPage. Only the success path
                // moves it forward.
                getOrderList();
            }
        }, recyclerView);
    }

    /**
     * Fetches page nextPage for this user and tab. nextPage advances only after a successful
     * response, so a failure retries the same page.
     */
    private void getOrderList() {
        // Needs a current user, because getUid() is called on getUser_2() for every page.
        Api.api().getOrderList(App.get().getUser_2().getUid(), type, nextPage,
                new SimpleRequestListener<List<OrderBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(_mActivity, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                        // post() queues the spinner change on the view's thread. This runs for
                        // refresh and load-more requests alike.
                        swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // A failure with nextPage above 1 came from load-more. The adapter shows
                        // its load-more failure footer, and the same page is requested again next
                        // time. Page-1 failures end through onFinish alone.
                        if (nextPage > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(List<OrderBean> beans) {
                        // Example: a refresh sets nextPage to 1. A page of 10 orders replaces the
                        // rows and makes it 2. A second page of 10 is appended and makes it 3. An
                        // empty third page calls loadMoreEnd and leaves it at 3.
                        if (nextPage == 1) {
                            mAdapter.setNewData(beans);
                            nextPage++;
                        } else {
                            if (beans.size() > 0) {
                                // Unlike the after-sale list, rows are appended only when the page
                                // is non-empty.
                                mAdapter.addData(beans);
                                mAdapter.loadMoreComplete();
                                nextPage++;
                            } else {
                                // An empty later page ends load-more without advancing nextPage.
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    /**
     * Deletes one order on the server. The refresh spinner, not a loading dialog, shows during the
     * call.
     */
    private void getOrderDelReceipt(String order_id, int position) {
        Api.api().getOrderDelReceipt(App.get().getUser_2().getUid(), order_id,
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
                        ToastUtil.makeToast("订单删除成功");
                        // Removes the row at the position captured at click time. No event is
                        // posted and nextPage is unchanged.
                        mAdapter.remove(position);
                    }
                });
    }

    /**
     * Sends all rebuilt cart lines for the user in one request. On success it opens MyCartActivity
     * and finishes the host activity.
     */
    private void getAddCartList(CardAddSaveBean bean) {
        Api.api().getAddCartList(bean,
                new SimpleRequestListener<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(_mActivity, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.makeToast("success");
                        startActivity(new Intent(_mActivity, MyCartActivity.class));
                        _mActivity.finish();
                    }
                });
    }

    @Override
    public boolean autoBindEvent() {
        // Opts in to the base class's event binding. EventBus calls onSimpleEventSubscribe only
        // while the fragment is registered.
        return true;
    }

    @Override
    public int layoutId() {
        // Uses the same layout as the after-sale list, so both bind f_order_list and
        // f_order_swipeRefresh.
        return R.layout.f_order_layout;
    }
}
