/*
 * Shows the signed-in user's wallet: balances, cumulative earnings, income per period, and a
 * four-column grid of earning categories loaded from the server. init sends the category and
 * income requests only when App.get().getUser_2() is non-null, and each request shows a loading
 * dialog while it runs. The category list is kept in navBeans and reused to build the type popup.
 * A selection in that popup sets type and position, then requests income again for that category.
 * Clicks on the withdraw, detail, reward and coin views open other screens, and one event type
 * closes this page.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.MyEarningsDetailActvity;
import cn.callazo.jucat.app.activity.RewardActivity;
import cn.callazo.jucat.app.activity.WithDrawActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.NavBean;
import cn.callazo.jucat.app.entity.User_comeBean;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.base.Maps;
import cn.callazo.jucat.entities.MyEarning;
import cn.callazo.jucat.entities.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.a_wallet_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.a_wallet_tvYe)// 可提现金额
            TextView tvwWithdrawMoney;// 可提现金额
    @BindView(R.id.a_wallet_tvMbYe)//喵币余额
            TextView tvMbye;//喵币余额

    @BindView(R.id.a_wallet_tvLjsyYe)//累计收益
            TextView tvwEarningMoney;

    @BindView(R.id.a_wallet_tvLjsyMb)//累计收益喵币
            TextView tvwMbReceived;

    @BindView(R.id.a_wallet_tvYtxJq)//已提现金额
            TextView tvYtxJq;

    @BindView(R.id.a_my_w_tvJrYeJr)//今日余额(元)
            TextView aMyWTvJrYeJr;
    @BindView(R.id.a_my_w_tvJrMbJr)//今日余额(喵币)
            TextView aMyWTvJrMbJr;

    @BindView(R.id.a_my_w_tvJrYeZr)//昨日余额(元)
            TextView aMyWTvJrYeZr;
    @BindView(R.id.a_my_w_tvJrMbZr)//昨日余额(喵币)
            TextView aMyWTvJrMbZr;

    @BindView(R.id.a_my_w_tvJrYe7)//7日余额(元)
            TextView aMyWTvJrYe7;
    @BindView(R.id.a_my_w_tvJrMb7)//7日余额(喵币)
            TextView aMyWTvJrMb7;

    @BindView(R.id.a_my_w_tvJrYe30)//30日余额(元)
            TextView aMyWTvJrYe30;
    @BindView(R.id.a_my_w_tvJrMb30)//30日余额(喵币)
            TextView aMyWTvJrMb30;
    @BindView(R.id.a_wallet_tvSyType)
    TextView a_wallet_tvSyType;

    @BindView(R.id.a_wallet_list)
    RecyclerView mRecyclerView;

    /**
     * Read from the launching intent's "userInfo" extra in init and handed unchanged to the
     * withdraw and coin screens. It is null when that extra is absent.
     */
    UserInfo userInfo;

    /**
     * Arrow state of the type selector. While it is true, a click opens the popup. While it is
     * false, a click only restores the down arrow and sets the flag back to true.
     */
    boolean isArrow = true;
    /**
     * Row index last chosen in the type popup, where 0 is the prepended "all" row. The popup
     * shades the row at this index.
     */
    int position = 0;
    /**
     * Category alias sent as the "type" request parameter. It starts as "all", which is also the
     * only value for which initDataView refreshes the headline totals.
     */
    String type = "all";
    List<NavBean> navBeans;
    MyEarning myEarning;

    /**
     * Delivered on the main thread. Only ON_EARN_DETAIL_FL_ closes this screen; every other event
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_EARN_DETAIL_FL_) {
            finish();
        }
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.a_my_wallet_layout;
    }

    @Override
    public void init() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        StatusUtil.setUseStatusBarColor(this, this.getResources().getColor(R.color.c_00000000),
                Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, false);

        // initView must run before the requests, because the category callback calls setNewData on
        // the adapter created there.
        initView();
        // With no logged-in user no request is sent, so the grid stays empty and the text views
        // keep their layout values. The uid read inside both requests also needs this user.
        if (App.get().getUser_2() != null) {
            geHomeNavDialog();
            getUser_income();
        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        // RESULT_OK is set before finishing so the screen that started this one receives it.
        setResult(RESULT_OK);
        finish();
        super.onBackPressedSupport();
    }

    private void initView() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Each grid cell shows the category title, the money prefixed with ￥, and the score. The
        // money and score views are hidden when their string is empty, but their text is still
        // set.
        mAdapter = new CommonAdapter<>(R.layout.item_wallet_layout, (holder, o) -> {
            TextView tvRmb = holder.getView(R.id.item_w_tvRmb);
            TextView tvTitle = holder.getView(R.id.item_w_tvTitle);
            TextView tvMb = holder.getView(R.id.i_wallet_tvMbYe);
            TextView tvGo = holder.getView(R.id.item_w_tvGo);
            NavBean bean = (NavBean) o;
            if (bean == null) {
                return;
            }
            tvTitle.setText(bean.getTitle());
            if (TextUtils.isEmpty(bean.getMoney())) {
                tvRmb.setVisibility(View.GONE);
            } else {
                tvRmb.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(bean.getScore())) {
                tvMb.setVisibility(View.GONE);
            } else {
                tvMb.setVisibility(View.VISIBLE);
            }
            tvRmb.setText("￥" + bean.getMoney());
            tvMb.setText(bean.getScore());
            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mActivity, MyEarningsDetailActvity.class)
                            .putExtra("alias", bean.getAlias()));
                }
            });
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A null response is ignored. The balance, coin, cumulative and withdrawn totals are refreshed
     * only while type is "all", so after another category is picked they keep the all-category
     * values. The four period rows are overwritten on every call. Each total is turned into a
     * string with "" + value before StringUtils formats it.
     */
    private void initDataView(User_comeBean bean) {
        if (bean != null) {
            if (TextUtils.equals("all", type)) {
                tvwWithdrawMoney.setText("￥" + StringUtils.getStringFromBigDecimal("" + bean.getBalance()));
                tvMbye.setText(StringUtils.getStringFromBigDecimal("" + bean.getScore()));
                tvwEarningMoney.setText("￥" + StringUtils.getStringFromBigDecimal("" + bean.getTotal_money()));
                tvwMbReceived.setText(StringUtils.getStringFromBigDecimal("" + bean.getTotal_score()));
                tvYtxJq.setText("￥" + StringUtils.getStringFromBigDecimal("" + bean.getTx()));
            }
            // The today, yesterday, 7-day and 30-day objects are dereferenced directly, so the
            // response must contain all four.
            aMyWTvJrYeJr.setText("￥" + bean.getToday().getMoney());
            aMyWTvJrMbJr.setText("" + bean.getToday().getScore());

            aMyWTvJrYeZr.setText("￥" + bean.getYesterday().getMoney());
            aMyWTvJrMbZr.setText("" + bean.getYesterday().getScore());

            aMyWTvJrYe7.setText("￥" + bean.getDay7().getMoney());
            aMyWTvJrMb7.setText("" + bean.getDay7().getScore());

            aMyWTvJrYe30.setText("￥" + bean.getDay30().getMoney());
            aMyWTvJrMb30.setText("" + bean.getDay30().getScore());
        }
    }

    /**
     * Requests the earning categories for the current uid, with the fixed position parameter "2".
     * On success the list is stored in navBeans for the type popup and shown in the grid. A failed
     * request leaves navBeans as it was, so the popup has no rows if nothing was loaded before.
     */
    private void geHomeNavDialog() {
        HashMap<String, String> map = Maps.newHashMap();
        map.put("uid", App.get().getUser_2().getUid());
        map.put("position", "2");
        Api.api().geHomeNavDialog(map, new SimpleRequestListener<List<NavBean>>() {
            @Override
            public void onSuccess(List<NavBean> data) {
                navBeans = data;
                mAdapter.setNewData(data);
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity,false);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Requests income figures for the current uid and the category in type, then passes the result
     * to initDataView. It runs from init and again after every popup selection.
     */
    private void getUser_income() {
        HashMap<String, String> map = Maps.newHashMap();
        map.put("uid", App.get().getUser_2().getUid());
        map.put("type", type);
        Api.api().getUser_income(map, new SimpleRequestListener<User_comeBean>() {
            @Override
            public void onSuccess(User_comeBean data) {
                initDataView(data);
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity,false);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * One handler serves the five click targets wired by the view binding and tells them apart by
     * view ID.
     */
    @OnClick({R.id.a_wallet_tvTx, R.id.a_wallet_tvMx, R.id.a_wallet_tvQds, R.id.a_wallet_tvLjsyMb, R.id.a_wallet_tvSyType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_wallet_tvTx:
                // Opens the withdrawal screen with the passed userInfo, using request code 100.
                startActivityForResult(new Intent(mActivity, WithDrawActivity.class)
                        .putExtra("userInfo", userInfo), 100);
                break;
            case R.id.a_wallet_tvMx:
                startActivity(new Intent(mActivity, MyEarningsDetailActvity.class)
                        .putExtra("alias", "all"));
                break;
            case R.id.a_wallet_tvSyType:

                if (!isArrow) {
                    a_wallet_tvSyType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qb_down), null);
                    isArrow = !isArrow;
                } else {

                    List<PopupWindow> popupWindowList = new ArrayList<>();

                    // showPopupWindow receives the anchor, the flag and an empty list. The item
                    // click later dismisses popupWindowList.get(0), so it relies on this call
                    // having added the window to that list.
                    RecyclerView rv = (RecyclerView) UtilsPopWindow.showPopupWindow(a_wallet_tvSyType, isArrow, mActivity, popupWindowList);

                    // A row is shaded c_f2f2f2 when its adapter position equals the stored
                    // position, and every other row is transparent. For example, after row 2 is
                    // chosen and the popup is opened again, only row 2 is shaded.
                    CommonAdapter<NavBean> typeAdapter = new CommonAdapter<>(R.layout.layout_text_d, (holder, bean) -> {

                        TextView tvE = holder.getView(R.id.layout_txt_tvT);
                        if (bean == null) {
                            return;
                        }
                        tvE.setText(bean.getTitle());
                        if (holder.getAdapterPosition() == position) {
                            tvE.setBackgroundColor(getResources().getColor(R.color.c_f2f2f2));
                        } else {
                            tvE.setBackgroundColor(getResources().getColor(R.color.c_00000000));
                        }
                    });
                    rv.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv.setAdapter(typeAdapter);
                    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The field is qualified because the callback parameter of the same
                            // name hides it. Choosing row 0 sets type back to "all", so the next
                            // response refreshes the headline totals as well.
                            MyWalletActivity.this.position = position;
                            NavBean bean = (NavBean) adapter.getItem(position);
                            type = bean.getAlias();
                            getUser_income();
                            typeAdapter.notifyDataSetChanged();
                            popupWindowList.get(0).dismiss();
                            a_wallet_tvSyType.setText(bean.getTitle());
                            a_wallet_tvSyType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qb_down), null);
                            isArrow = true;
                        }
                    });
                    // The list is rebuilt each time the popup opens: an "all" row titled
                    // my_wallet_qb is placed before navBeans, so each popup index is one higher
                    // than the matching navBeans index. If navBeans is null or empty, the popup
                    // gets no rows at all, not even "all".
                    List<NavBean> typeRows = Lists.newArrayList();
                    if (Lists.isNotEmpty(navBeans)) {
                        NavBean navBean = new NavBean();
                        navBean.setAlias("all");
                        navBean.setTitle(getString(R.string.my_wallet_qb));
                        typeRows.add(navBean);
                        typeRows.addAll(navBeans);
                    }

                    typeAdapter.setNewData(typeRows);

                    // The up arrow shows while the popup is open; the flag itself stays true in
                    // this branch.
                    a_wallet_tvSyType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qb_upward), null);
                }
                break;
            case R.id.a_wallet_tvQds:
                // A user who is not logged in goes to the login screen with request code 100. A
                // user whose is_attestation is 1 opens the reward screen, and any other value
                // calls getAttestationPayStatus(1).
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                } else if (App.get().getUser_2().getIs_attestation() == 1) {
                    startActivity(new Intent(mActivity, RewardActivity.class));
                } else if (App.get().getUser_2().getIs_attestation() == 0) {
                    getAttestationPayStatus(1);
                } else {
                    getAttestationPayStatus(1);
                }
                break;
            case R.id.a_wallet_tvLjsyMb:
                // Passes userInfo on to the coin screen.
                startActivity(new Intent(mActivity, MyCatCoinAct.class).putExtra("userInfo", userInfo));
                break;
        }
    }
}
