/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list, reloading them from the
 * server when the screen opens, when it is pulled, and when the add/edit screen returns RESULT_OK.
 * initView builds one adapter over the addressList field, and getAddressList refills that same
 * list in place through initDataToView. The adapter is handed mHander, whose message 1 reloads and
 * whose message 2 opens AddAddressAct for an existing address. The add button and the edit path
 * both use request code 600, which onActivityResult checks. An empty list, a null body or a failed
 * call hides the list and shows the no-address panel instead.
 */
package cn.callazo.jucat.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.AddressAdapter;
import cn.callazo.jucat.entities.Address;
import cn.callazo.jucat.response.AddressResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * setOnClickListener(this) compiles only because BaseAct is a View.OnClickListener, and this class
 * overrides its onClick; OnRefreshListener is added here for the pull gesture.
 */
public class AddressListAct extends BaseAct implements OnRefreshListener {

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.btnAction)
    ImageButton btnAction;

    @BindView(R.id.rltNoAddress)
    RelativeLayout rltNoAddress;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.rlvAddressList)
    RecyclerView rlvAddressList;

    /**
     * The same instance is handed to AddressAdapter in initView, and initDataToView clears and
     * refills it before notifying the adapter, so it should not be reassigned.
     */
    private List<Address> addressList;

    AddressAdapter addressAdapter;

    // 1: reload the list, 2: edit the address passed in msg.obj
    private Handler mHander = new Handler() {
        // The no-argument Handler takes the looper of the thread that builds the activity, the
        // main thread, so both cases can touch the UI. Case 2 expects msg.obj to be an Address and
        // reuses request code 600, so a saved edit reloads the list. Other what values are
        // ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getAddressList();
                    break;
                case 2:
                    Address address = (Address) msg.obj;
                    startActivityForResult(new Intent(AddressListAct.this, AddAddressAct.class)
                            .putExtra("address", address), 600);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_list);
        ButterKnife.bind(this);
        // initView dereferences the bound view fields, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        tvwTitle.setText("收货地址");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        btnBack.setOnClickListener(this);

        btnAction.setVisibility(View.VISIBLE);
        btnAction.setImageResource(R.mipmap.ic_add);
        btnAction.setOnClickListener(this);


        addressList = new ArrayList<>();
        addressAdapter = new AddressAdapter(this, addressList,mHander);
        rlvAddressList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvAddressList.setLayoutManager(new LinearLayoutManager(this));
        rlvAddressList.setAdapter(addressAdapter);

        swipeRefresh.setOnRefreshListener(this);
        // First load; the list stays empty until the asynchronous response arrives.
        getAddressList();
    }

    /**
     * Replaces the contents of the shared list rather than the reference and then rebinds every
     * row; getAddressList only calls it with a non-empty list.
     */
    private void initDataToView(List<Address> addessList) {
        this.addressList.clear();
        this.addressList.addAll(addessList);
        addressAdapter.notifyDataSetChanged();

    }

    /**
     * Reads uid, token and login time from App's current user on every call, so it assumes
     * getUser_2 is non-null. The callback changes views directly because Retrofit on Android
     * delivers callbacks on the main thread.
     */
    private void getAddressList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().user_get_request_address(params).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                AddressResponse addressResponse = response.body();
                if (addressResponse != null) {
                    // Only a non-empty list shows the refresh layout; an empty or null list, and a
                    // null body such as Retrofit returns for a non-2xx response, both fall through
                    // to the no-address panel.
                    if (addressResponse.addresses != null && addressResponse.addresses.size() > 0) {
                        rltNoAddress.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initDataToView(addressResponse.addresses);
                    } else {
                        rltNoAddress.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }

                } else {
                    rltNoAddress.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                // Only the message is logged; items from an earlier load stay in addressList but
                // are hidden along with the refresh layout.
                LogUtils.e(t.getMessage());
                rltNoAddress.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.GONE);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from AddAddressAct, after either adding or editing, reloads;
        // cancelling leaves the list as it is.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            getAddressList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                 // Opens AddAddressAct without the address extra that the Handler's edit path
                 // supplies, under the same request code 600.
                 startActivityForResult(new Intent(this, AddAddressAct.class), 600);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        getAddressList();
    }
}
