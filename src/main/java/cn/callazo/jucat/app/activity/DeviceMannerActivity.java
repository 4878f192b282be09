/*
 * Shows the signed-in user's devices in a pull-to-refresh list and lets the user remove an offline
 * one after phone-code verification. The list loads through getUserDevice on every resume, on each
 * swipe while a user is present, and after a successful delete. Tapping a row's delete icon stores
 * that row's id in device_id and opens a confirm dialog. Confirming opens PhoneCodeActivity
 * instead of deleting. The delete request is sent only when an ON_PHONE_CODE SimpleEvent later
 * arrives carrying the code, and it uses the id stored earlier.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.DevicePhoneBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceMannerActivity extends BaseActivity {

    @BindView(R.id.a_device_m_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.a_device_m_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Last device id chosen through a delete icon. It starts empty, so an ON_PHONE_CODE event that
     * arrives before any tap is ignored. Nothing clears it after a delete, so it keeps the last
     * tapped id.
     */
    String device_id = "";

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Only ON_PHONE_CODE is acted on, and its
     * strEvent is passed to the server as the verification code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_PHONE_CODE) {
            String strEvent = event.strEvent;
            if (TextUtils.isEmpty(device_id))
                return;
            getDelUserDevice(device_id,strEvent);
        }
    }


    @Override
    public void init() {
        initView();
        // A swipe reloads only when getUser_2 returns a user. Otherwise the spinner is just
        // stopped, so it does not spin forever.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (App.get().getUser_2() != null)
                    getUserDevice();
                else
                    swipeRefresh.post(() -> {
                        swipeRefresh.setRefreshing(false);
                    });
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.a_device_m_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list when the user comes back from PhoneCodeActivity.
        getUserDevice();
    }


    private void initView() {
        // Row binder. The delete-icon listener is registered before the null check, so even a row
        // with a null item still reports icon clicks.
        mAdapter = new CommonAdapter<DevicePhoneBean>(R.layout.item_device_m_layout, (helper, item) -> {
            TextView itemDeviceMTvTitle = helper.getView(R.id.item_device_m_tvTitle);
            TextView itemDeviceMTvDes = helper.getView(R.id.item_device_m_tvDes);
            ImageView itemDeviceMImvDel = helper.getView(R.id.item_device_m_imvDel);
            View itemDeviceMView = helper.getView(R.id.item_device_m_view);
            helper.addOnClickListener(R.id.item_device_m_imvDel);
            if (item == null) return;
            itemDeviceMTvTitle.setText(item.getDevice_name());
            // Only on_line == 1 counts as online. It shows the indicator and hides the delete
            // icon, so only rows with any other value can be removed.
            if (item.getOn_line() == 1) {
                //在线
                itemDeviceMView.setVisibility(View.VISIBLE);
                itemDeviceMImvDel.setVisibility(View.GONE);
            } else {
                // 离线
                itemDeviceMView.setVisibility(View.GONE);
                itemDeviceMImvDel.setVisibility(View.VISIBLE);
            }
            itemDeviceMTvDes.setText(item.getLogin_time());
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_device_m_imvDel:
                        DevicePhoneBean devicePhoneBean = (DevicePhoneBean) adapter.getItem(position);
                        // Saved before the dialog opens, because the delete request is made later
                        // from the event handler, which reads this field.
                        device_id = devicePhoneBean.getDevice_id();
                        // Both dialog buttons dismiss dialogList.get(0), so they depend on
                        // showDialogViewWindow having put the dialog it shows into this list.
                        final List<Dialog> dialogList = new ArrayList<>();
                        View viewDialog = UtilsPopWindow.showDialogViewWindow(mActivity, "",
                                getResources().getString(R.string.private_setting_dlsb_qdyc_des), dialogList);

                        Button dialogBtnSumbit = viewDialog.findViewById(R.id.dialog_btnSumbit);
                        Button dialogBtnCancel = viewDialog.findViewById(R.id.dialog_btnCancel);
                        dialogBtnCancel.setText(getResources().getString(R.string.title_smrz_qx));
                        dialogBtnSumbit.setText(getResources().getString(R.string.private_setting_dlsb_qdyc));
                        dialogBtnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
                        viewDialog.findViewById(R.id.dialog_tvTitle).setVisibility(View.GONE);
                        dialogBtnSumbit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogList.get(0).dismiss();
                                // Confirming does not delete yet. The delete waits for the
                                // phone-code event to come back.
                                startActivity(new Intent(mActivity, PhoneCodeActivity.class));
                            }
                        });
                        dialogBtnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogList.get(0).dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }

            }
        });

    }

    public void getUserDevice() {
        // When no user is present, "0" is sent as the uid.
        String uid = App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0";
        Api.api().getUserDevice(uid, new SimpleRequestListener<List<DevicePhoneBean>>() {
            @Override
            public void onSuccess(List<DevicePhoneBean> list) {
                // setNewData replaces the whole adapter list, not just appends to it.
                mAdapter.setNewData(list);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // The binding's unbind sets swipeRefresh to null, so a late response must not
                // dereference it.
                if (swipeRefresh != null) {
                    swipeRefresh.post(() -> {
                        swipeRefresh.setRefreshing(false);
                    });
                }
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity, true);
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
            }
        });
    }


    /**
     * The device_id parameter shadows the field of the same name. Callers pass the stored field
     * value.
     */
    public void getDelUserDevice(String device_id, String code) {
        String uid = App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0";
        Api.api().getDelUserDevice(uid, device_id, code, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                // After a delete succeeds, the list is reloaded from the server and not edited
                // locally. That reload also stops the swipe spinner in its own onFinish.
                getUserDevice();
                ToastUtil.makeToast(getString(R.string.private_setting_dlsb_yccg));
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity, true);
            }
        });
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }


}
