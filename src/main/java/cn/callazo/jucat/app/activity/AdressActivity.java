/*
 * Shows the signed-in user's saved addresses in a RecyclerView and refreshes that list from Api
 * whenever the screen opens or a delete or save event arrives. A nonzero "address_id" extra turns
 * the screen into a picker: rows show a check icon, the row with that id starts checked, and
 * tapping a row posts the chosen AddressBean through EventMamager and closes the screen. With no
 * such extra, row taps do nothing. Each row's edit link opens AddressEditActivity with type 1 and
 * the bean. The add button, or an empty result, opens it with type 0.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.AddressBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdressActivity extends BaseActivity {
    @BindView(R.id.a_adress_list)
    RecyclerView               mRecyclerView;

    @BindView(R.id.a_adress_edt_tvSave)
    TextView                   aAdressTvAdd;
    /**
     * Selects the mode: 0 is browse mode, and any other value is picker mode with the address of
     * this id pre-checked.
     */
    int                        adress_id;
    AddressBean                bean;

    /**
     * Runs on the main thread for events posted on the bus while this activity is subscribed; both
     * the delete and the save code lead to the same full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_ADDRESS_DEL_CODE) {
            getData();
        } if (event.type == SimpleEventType.ON_ADDRESS_SAVE_CODE) {
            getData();
        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    protected boolean autoBindBundle() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.a_adress_layout;
    }

    @Override
    public void init() {
        // A missing extra gives 0, so launching without "address_id" means browse mode.
        adress_id = getIntent().getIntExtra("address_id", 0);
        initView();
        getData();
    }

    private void initView() {
        mAdapter = new CommonAdapter<AddressBean>(R.layout.item_adress_layout,
                (helper, item) -> {
                    ImageView aImvCheck = helper.getView(R.id.item_adress_Imv);
                    TextView tvNameAdr = (TextView) helper.getView(R.id.item_adress_tvName);
                    TextView tvAdr = (TextView) helper.getView(R.id.item_adress_tvAdr);
                    TextView tvEdt = (TextView) helper.getView(R.id.item_adress_tvEdt);
                    // The edit link's taps go to the child click listener set below, not to the
                    // row click listener.
                    helper.addOnClickListener(R.id.item_adress_tvEdt);

                    if (item == null) return;
                    // The check icon appears only in picker mode, but its selected or unchecked
                    // image is still set for every row.
                    if (adress_id == 0) {
                        aImvCheck.setVisibility(View.GONE);
                    } else {
                        aImvCheck.setVisibility(View.VISIBLE);
                    }
                    if (item.isCheck()) {
                        aImvCheck.setImageResource(R.mipmap.ic_car_selected);
                    } else {
                        aImvCheck.setImageResource(R.mipmap.ic_car_uncheck);
                    }
                    // The first line holds the consignee, a space, and the mobile number as
                    // returned by getHidePhone.
                    tvNameAdr.setText(item.getConsignee() + " " + getHidePhone(item.getMobile()));
                    String address = item.getProvince() + item.getCity() + item.getDistrict() + item.getTwon() + item.getAddress();
                    // leading space is replaced by the "default" badge image
                    SpannableString builder = new SpannableString(" " + address);
                    // For a default address the leading space is covered by the badge, so "X"
                    // renders as badge plus "X". For other addresses the space stays as a plain
                    // leading blank.
                    if (item.getIs_default() == 1){
                        Drawable drawable= getResources().getDrawable(R.drawable.ic_moren);
                        // ImageSpan draws using the drawable's bounds, so they are set to its
                        // intrinsic size here; unset bounds would draw nothing.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvAdr.setText(builder);
                });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In browse mode a row tap is ignored.
                if (adress_id == 0) return;
                AddressBean item = (AddressBean)adapter.getItem(position);
                // Only the tapped row is flagged and the list redrawn, just before the screen
                // closes.
                item.setCheck(true);
                adapter.notifyDataSetChanged();
                // Hands the chosen address to subscribers of SimpleEventType.ADDRESS.
                EventMamager.getInstance().postObjEvent(SimpleEventType.ADDRESS, item);
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean item = (AddressBean)adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_adress_tvEdt:
                        // Type 1 together with the bean opens the editor on this existing address.
                        startActivity(new Intent(mActivity,AddressEditActivity.class)
                                .putExtra("type",1)
                                .putExtra("bean",item));
                        break;
                }
            }
        });
    }

    private void getData() {
        // Uses the uid of getUser_2 when a user is present, otherwise the string "0".
        Api.api().getAdressList((App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0"),
                new SimpleRequestListener<List<AddressBean>>() {
                    @Override
                    public void onSuccess(List<AddressBean> data) {
                        if (Lists.isNotEmpty(data)) {
                            // Example: with adress_id 12 and rows with ids 5 and 12, only the
                            // second row is flagged as checked before the data reaches the
                            // adapter.
                            for (AddressBean adr : data) {
                                if (adress_id == adr.getAddress_id()) {
                                    adr.setCheck(true);
                                }
                            }
                            mAdapter.setNewData(data);
                        } else {
                            // A null or empty result clears the adapter's rows and opens the
                            // new-address editor.
                            mAdapter.setNewData(new ArrayList<AddressBean>());
                            startActivity(new Intent(mActivity, AddressEditActivity.class)
                                    .putExtra("type",0));
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog spans the request from onStart to onFinish.
                        showLoadingDialog(mActivity, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.a_adress_edt_tvSave})
    public void onViewClicked() {
        // Type 0 without a bean opens the editor for a new address.
        startActivity(new Intent(mActivity, AddressEditActivity.class)
                .putExtra("type",0));
    }
}
