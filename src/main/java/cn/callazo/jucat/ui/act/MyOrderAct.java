/*
 * Shows the signed-in user's orders as a paged list filtered by two selectors: a status tab (all,
 * awaiting payment, completed) in rgTrade and a platform button (all, tao, jd, pdd, mt) in rgMenu.
 * rgMenu is rebuilt from topMenu and can also be changed from the OrderTopDialog popup. The
 * starting tab and platform index arrive as the intent extras "tab" and "type". A change of either
 * selector, a pull-to-refresh or a load-more calls getOrderData, whose callback replaces or
 * appends to orderList or switches to the empty view. The fields page, orderStatus and type are
 * the shared state these paths read and update.
 */
package cn.callazo.jucat.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.OrderAdapter;
import cn.callazo.jucat.entities.Order;
import cn.callazo.jucat.response.OrderListResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.OrderTopDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//我的订单
public class MyOrderAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.btnAll)
    RadioButton btnAll;
    @BindView(R.id.btnPay)
    RadioButton btnPay;
    @BindView(R.id.btnSettled)
    RadioButton btnSettled;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.rgMenu)
    RadioGroup rgMenu;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvOrderList)
    RecyclerView rlvOrderList;
    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;
    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.lltNotice)
    LinearLayout lltNotice;
    /**
     * Entry tab from the intent: 1 all, 2 awaiting payment, 3 completed; 0 means the extra was
     * missing.
     */
    int tab = 0;
    /**
     * 1-based page of the latest request; load-more increments it and moves it back when nothing
     * is fetched or the request fails.
     */
    int page = 1;
    /**
     * Status code sent as orderStatus: all, payment or complete.
     */
    String orderStatus = "all";
    /**
     * Platform code sent as type, derived from selectPos: 0 all, 1 tao, 2 jd, 3 pdd, 4 mt.
     */
    String type = "all";
    OrderAdapter orderAdapter;
    List<Order> orderList;
    /**
     * Response of the latest successful call, whatever its page; onLoadMore uses its list size to
     * decide whether another page exists.
     */
    OrderListResponse orderListResponse;
    OrderTopDialog orderTopDialog;
    /**
     * Platform labels in index order; the index doubles as the button id and as selectPos.
     */
    List<String> topMenu;
    /**
     * Index of the checked platform button, seeded from select and later set by the buttons or the
     * popup.
     */
    int selectPos = 0;
    /**
     * Platform index from the intent extra type; -1 means it was missing.
     */
    int select = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_my_order);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.nor_white), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, true);
        ButterKnife.bind(this);
        tab = this.getIntent().getIntExtra("tab", 0);
        select = this.getIntent().getIntExtra("type", -1);
        // Both extras are required; with either one missing the user is told the parameters are
        // wrong and finish is called.
        if (tab == 0 || select == -1) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
    }

    /**
     * Rebuilds rgMenu with one button per topMenu label, checks the one at selectPos, maps
     * selectPos to type and loads page 1. It runs at start and after each popup choice, so topMenu
     * and the group are cleared first to keep buttons from repeating.
     */
    private void initTop() {

        topMenu.clear();
        topMenu.add("全部");
        topMenu.add(mActivity.getResources().getString(R.string.syjl_tb));
        topMenu.add(mActivity.getResources().getString(R.string.syjl_jd));
        topMenu.add(mActivity.getResources().getString(R.string.syjl_pdd));
        topMenu.add(mActivity.getResources().getString(R.string.feature_gradview_mtwm));

        rgMenu.removeAllViews();
        for (int i = 0; i < topMenu.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setBackgroundResource(R.drawable.activity_bg_shape);
            radioButton.setText(topMenu.get(i));
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            // The list index becomes the view id, which the listener reads back with getId as the
            // new selectPos.
            radioButton.setId(i);
            // Checked before the listener is attached, so building the group fires no request; the
            // fetch at the end of this method loads once.
            if (i == selectPos) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            //这里设置了 checkedstate的文字颜色
            radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.order_text_color));
            // Each button is 80 by 30 dp, with the dp10 dimension as left margin on every button
            // but the first.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(AppUtil.dip2px(this, 80),
                    AppUtil.dip2px(this, 30));
            if (i != 0) {
                params.setMargins((int) getResources().getDimension(R.dimen.dp10), 0, 0, 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            rgMenu.addView(radioButton, params);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking one button unchecks the previous one, which also calls this
                    // listener with false; only the newly checked button reloads.
                    if (isChecked) {
                        selectPos = buttonView.getId();
                        if (selectPos == 0) {
                            type = "all";
                        } else if (selectPos == 1) {
                            type = "tao";
                        } else if (selectPos == 2) {
                            type = "jd";
                        } else if (selectPos == 3) {
                            type = "pdd";
                        } else if (selectPos == 4) {
                            type = "mt";
                        }
                        // A new platform restarts at page 1 so the adapter contents are replaced
                        // rather than appended to.
                        page = 1;
                        getOrderData(page, orderStatus, type);
                    }
                }
            });
        }
        page = 1;
        // Same index-to-code mapping as the listener; an index outside 0 to 4 leaves type
        // unchanged.
        if (selectPos == 0) {
            type = "all";
        } else if (selectPos == 1) {
            type = "tao";
        } else if (selectPos == 2) {
            type = "jd";
        } else if (selectPos == 3) {
            type = "pdd";
        } else if (selectPos == 4) {
            type = "mt";
        }

        getOrderData(page, orderStatus, type);
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        btnBack.setOnClickListener(this);

        tvwTitle.setText("我的订单");
        topMenu = new ArrayList<>();
        // The intent's platform index seeds selectPos before initTop builds the buttons.
        selectPos = select;
        // Example: tab 2 gives payment, tab 3 complete, tab 1 all; set before initTop so its first
        // request already carries the right status.
        orderStatus = tab == 2 ? "payment" : tab == 3 ? "complete" : "all";
        initTop();
        //选择订单时候的菜单栏
        orderTopDialog = new OrderTopDialog(this);

        ivDown.setOnClickListener(this);
        //列表
        orderList = new ArrayList<>();
        orderAdapter = new OrderAdapter(this, orderList);
        rlvOrderList.addItemDecoration(new ListSpacingItemDecoration(30));
        rlvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rlvOrderList.setAdapter(orderAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        //初始化选中
        if (tab == 1) {
            btnAll.setChecked(true);
            orderStatus = "all";
        } else if (tab == 2) {
            btnPay.setChecked(true);
            orderStatus = "payment";
        } else if (tab == 3) {
            btnSettled.setChecked(true);
            orderStatus = "complete";
        }


        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Changing the status keeps the current platform type and restarts from page 1.
                if (checkedId == btnAll.getId()) {
                    page = 1;
                    orderStatus = "all";
                } else if (checkedId == btnPay.getId()) {
                    page = 1;
                    orderStatus = "payment";
                } else if (checkedId == btnSettled.getId()) {
                    page = 1;
                    orderStatus = "complete";
                }
                getOrderData(page, orderStatus, type);
            }
        });
        // Recomputes type from selectPos and loads page 1 with the final orderStatus and type.
        page = 1;
        if (selectPos == 0) {
            type = "all";
        } else if (selectPos == 1) {
            type = "tao";
        } else if (selectPos == 2) {
            type = "jd";
        } else if (selectPos == 3) {
            type = "pdd";
        } else if (selectPos == 4) {
            type = "mt";
        }

        getOrderData(page, orderStatus, type);
    }

    //订单数据
    private void initOrderDataToView(List<Order> data) {
        // Page 1 replaces the list contents; later pages are appended after the rows already
        // shown.
        if (page == 1) {
            orderList.clear();
        }
        orderList.addAll(data);
        orderAdapter.notifyDataSetChanged();
    }

    //获取订单数据
    private void getOrderData(int page, String orderStatus, String type) {
        // The parameters shadow the fields of the same names, which is why the callback compares
        // MyOrderAct.this.page with the requested page.
        Map<String, String> objectMap = new HashMap<>();
        // Without a logged-in user, uid and level are both sent as 0.
        objectMap.put("uid", App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0");
        objectMap.put("level", (App.get().getUser_2() != null ? App.get().getUser_2().getAgent_type() : 0) + "");
        objectMap.put("page", page + "");
        objectMap.put("type", type + "");
        // A first-page request re-enables load-more in case an earlier page reached the end.
        if (page == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        // orderStatus is left out of the request when it is empty or null.
        if (!TextUtils.isEmpty(orderStatus))
            objectMap.put("orderStatus", orderStatus);


        App.get().getJuCatService().union_order_thr_get_request_index(objectMap).enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {

                // Retrofit gives a null body for an unsuccessful HTTP response, which falls into
                // the error branch below.
                orderListResponse = response.body();

                if (orderListResponse != null) {
                    // On the first page a null or empty list clears the adapter, hides the list and
                    // shows the empty view; on a later page it only ends paging.
                    if (orderListResponse.orderList != null && orderListResponse.orderList.size() > 0) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initOrderDataToView(orderListResponse.orderList);
                    } else if (MyOrderAct.this.page > 1) {
                        swipeRefresh.setNoMoreData(true);
                        swipeRefresh.setEnableLoadMore(false);
                    } else {
                        orderList.clear();
                        orderAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
                // A failed first page shows the empty view. A failed later page moves page back by
                // one, but only if no newer request has changed it since. Example: loading page 3
                // fails while page is still 3, so page becomes 2 and the next load-more asks for 3
                // again.
                if (page == 1) {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                } else if (MyOrderAct.this.page == page) {
                    MyOrderAct.this.page = page - 1;
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void onClick(View view) {
        // Handles clicks for btnBack and ivDown, both registered with this activity as listener.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.ivDown:
                showTopDialog();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading indicator is closed at once rather than when the network result arrives.
        refreshLayout.finishLoadMore();
        page++;
        if (orderListResponse != null && orderListResponse.orderList != null) {
            // A page counts as full only at exactly 20 orders, and only then is the next page
            // requested. Example: page 1 returned 20 rows, so page 2 is fetched; with 13 rows
            // load-more is switched off and page goes back to 1.
            if (orderListResponse.orderList.size() == 20) {
                getOrderData(page, orderStatus, type);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else {
            // With no previous list to judge by, the increment is undone without a request.
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the end-of-list state and reloads page 1 with the current status and platform.
        swipeRefresh.finishRefresh();
        //重置刷新
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getOrderData(page, orderStatus, type);
    }

    //show 选择菜单栏
    private void showTopDialog() {
        // Anchors the popup below lltNotice and passes it the labels and current index. A choice
        // stores the new index in selectPos, and initTop then rebuilds the buttons and reloads
        // page 1.
        orderTopDialog.setBlurBackgroundEnable(false);
        orderTopDialog.setBackground(null);
        orderTopDialog.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        orderTopDialog.showPopupWindow(lltNotice);
        LogUtils.e("selectPos  " + selectPos);
        orderTopDialog.setData(topMenu, selectPos);
        orderTopDialog.setChooseListener(new OrderTopDialog.ChooseListener() {
            @Override
            public void onChoose(int flag, int position) {
                switch (flag) {
                    // A delete and a select choice are handled the same way.
                    case OrderTopDialog.ChooseListener.WHICH_DEL:
                    case OrderTopDialog.ChooseListener.WHICH_SELECT:
                        selectPos = position;
                        initTop();
                        break;
                }
            }
        });
    }
}
