/*
 * After a payment, shows the amount paid and a two-column grid of recommended goods, with buttons
 * to go back or open the order. init reads the total and order id from the intent, colours the
 * status bar and toolbar, sets up the grid and loads the first page of recommended goods into
 * mAdapter. The order id is kept only to pass on to OrderDetailActivity.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.adapter.ProprietaryGoodsAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.GoodgetInputBean;
import cn.callazo.jucat.app.entity.GoodsBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.a_paysuccess_tvTotalMoney)
    TextView aPaysuccessTvTotalMoney;
    @BindView(R.id.a_paysuccess_tvGoMain)
    TextView aPaysuccessTvGoMain;
    @BindView(R.id.a_paysuccess_tvGoOrDetail)
    TextView aPaysuccessTvGoOrDetail;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    double totalMonry;
    String order_Id;

    @Override
    public int layoutId() {
        return R.layout.a_paysuccess_layout;
    }

    @Override
    public boolean supportActionbar() {
        return true;
    }

    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_ffef1d33), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, false, false);
        setTitle("");
        setNavigationIcon(R.mipmap.ic_back_w);
        setTooBarBackground(R.color.c_ffef1d33);
        // A missing extra gives 0 for the total and null for the order id. The total is shown by
        // plain string concatenation of a double, so 25.5 displays as "￥25.5" and 25 as "￥25.0".
        totalMonry = getIntent().getDoubleExtra("totalPrice", 0);
        order_Id = getIntent().getStringExtra("order_id");
        aPaysuccessTvTotalMoney.setText("￥" + totalMonry);

        mAdapter = new ProprietaryGoodsAdapter();
        // Two grid columns, with the same count passed to the spacing decoration so that both
        // agree.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        recyclerView.setAdapter(mAdapter);
        getGoodsList();
    }

    private void getGoodsList() {
        // Asks for page 1 of goods with recommend set to "1" and an empty search string; this
        // screen loads only that first page.
        GoodgetInputBean params = new GoodgetInputBean();
        params.setRecommend("1");
        params.setSearch("");
        params.setPage(1);
        Api.api().getGoodsList(params, new SimpleRequestListener<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> data) {
                // setNewData replaces whatever the adapter held with the returned list.
                mAdapter.setNewData(data);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown when the request starts and dismissed when it
                // finishes, whether it succeeded or not.
                showLoadingDialog(mActivity, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.a_paysuccess_tvGoMain, R.id.a_paysuccess_tvGoOrDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_paysuccess_tvGoMain:
                finish();
                break;
            case R.id.a_paysuccess_tvGoOrDetail:
                // The order id is passed on as "order_id", and this screen then finishes so that
                // back does not return to it.
                startActivity(new Intent(mActivity, OrderDetailActivity.class).putExtra("order_id", order_Id));
                finish();
                break;
        }
    }
}
