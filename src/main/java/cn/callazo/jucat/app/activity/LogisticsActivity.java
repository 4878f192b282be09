/*
 * Shows the tracking history of a parcel from three intent extras: the carrier code, the waybill
 * number and a phone number. init fills the header with the waybill number at once, then asks the
 * server for the tracking records and hands the returned list to a RecyclerView adapter. A loading
 * dialog stays up from the request's start until it finishes, whether it succeeds or fails.
 */
package cn.callazo.jucat.app.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ExpressBean;
import cn.callazo.jucat.base.BaseActivity;

/**
 * Tracking of a mall order's parcel: "shipping_code" (the carrier), "invoice_no" and "tel".
 */
public class LogisticsActivity extends BaseActivity {

    @Override
    public int layoutId() {
        return R.layout.a_logistics_layout;
    }

    @Override
    public void init() {
        setTitle("物流信息");
        String invoice_no = getIntent().getStringExtra("invoice_no");
        ((TextView) findViewById(R.id.a_logistics_tvNo)).setText("运单号：" + invoice_no);
        // Each tracking record binds its remark and its time to one row layout.
        mAdapter = new CommonAdapter<ExpressBean.DataBean>(R.layout.item_logistics_layout, (helper, item) ->
                helper.setText(R.id.item_logistics_tvRemark, item.getRemark())
                        .setText(R.id.item_logistics_tvTime, item.getDatetime()));
        RecyclerView recyclerView = findViewById(R.id.a_logistics_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The empty view covers the case where the list is empty, including while the request is
        // still running.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_nomsg, null, false));
        Api.api().getQueryExpress(getIntent().getStringExtra("shipping_code"), invoice_no, getIntent().getStringExtra("tel"),
                new SimpleRequestListener<ExpressBean>() {
                    @Override
                    public void onSuccess(ExpressBean content) {
                        // A null response leaves the adapter's data as it was, so the empty view
                        // stays visible.
                        if (content != null) {
                            mAdapter.setNewData(content.getList());
                        }
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog(LogisticsActivity.this, false);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }
}
