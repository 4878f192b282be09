/*
 * Screen for creating or editing a delivery address, chosen by the intent's "type" extra. In edit
 * mode it first fills the form from the passed bean, then asks the server for the address detail,
 * which replaces the form text and becomes saveBean. An area picked in AreaDialog comes back as a
 * SimpleEvent and is kept in pCDTBean. Saving checks name, phone and area, copies the form into
 * saveBean and posts it. Save and delete both show a loading dialog while the request runs, post
 * an address event on success and close the screen.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.AreaDialog;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.PhoneFormatCheckUtils;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.AddressBean;
import cn.callazo.jucat.app.entity.AddressSaveBean;
import cn.callazo.jucat.app.entity.P_c_d_t_bean;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.a_adr_edt_edtName)
    EditText aAdrEdtEdtName;
    @BindView(R.id.a_adr_edt_edtPhone)
    EditText aAdrEdtEdtPhone;
    @BindView(R.id.a_adr_edt_tvArea)
    TextView aAdrEdtTvArea;
    @BindView(R.id.a_adr_edt_edtAdreDes)
    EditText aAdrEdtEdtAdreDes;
    @BindView(R.id.a_adr_edt_checBox)
    CheckBox aAdrEdtChecBox;
    @BindView(R.id.a_adr_edt_tvDel)
    TextView aAdrEdtTvDel;
    @BindView(R.id.a_adress_tvAdd)
    TextView aAdressTvAdd;
    private int district;
    private int province;
    private int city;
    int adress_id = -1;
    AddressBean bean;
    /**
     * 0 means a new address and 1 means edit; any other value sets neither the title nor the
     * delete button's visibility.
     */
    int type;
    /**
     * Non-null only after the user picks an area on this screen; its ids then replace any region
     * ids already in saveBean.
     */
    P_c_d_t_bean pCDTBean;
    /**
     * In edit mode this is the bean returned by the detail request, so its region ids are kept
     * when no new area is picked.
     */
    AddressSaveBean saveBean;

    @Override
    public int layoutId() {
        return R.layout.a_adress_edt_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_CHOOSE_AREA) {
            pCDTBean=((P_c_d_t_bean) event.objectEvent);
            // Always joins four parts, so an empty town name still leaves a trailing "-"; the
            // detail display below drops it instead.
            aAdrEdtTvArea.setText(pCDTBean.getProvince_name()+"-"+pCDTBean.getCity_name()+"-"+pCDTBean.getDistrict_name()+"-"+pCDTBean.getTwon_name());


        }
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle("新建收货地址");
            aAdrEdtTvDel.setVisibility(View.GONE);
        } else if (type == 1) {
            setTitle("编辑地址");
            aAdrEdtTvDel.setVisibility(View.VISIBLE);

            // Edit mode needs a non-null "bean" extra; it is read straight away and again when
            // deleting.
            bean = (AddressBean) getIntent().getSerializableExtra("bean");
            aAdrEdtEdtName.setText(bean.getConsignee());
            aAdrEdtEdtPhone.setText(bean.getMobile());
            aAdrEdtEdtAdreDes.setText(bean.getAddress());
            aAdrEdtTvArea.setText(bean.getProvince()+"-"+bean.getCity()+"-"+bean.getDistrict()+"-"+bean.getTwon());

            adress_id = bean.getAddress_id();

            // The detail response overwrites the fields set just above from the bean and fills
            // saveBean.
            getAddressDetsil(App.get().getUser_2().getUid(), bean.getAddress_id() + "");

        }
        // An inflated text view placed in the title bar works as a second save button, running the
        // same intSave as the add view.
        TextView textView = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_text, null, false);

        addRightMenu(textView);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intSave();
            }
        });


    }


    @OnClick({R.id.a_adr_edt_tvArea, R.id.a_adr_edt_tvDel, R.id.a_adress_tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_adr_edt_tvArea:
                AreaDialog.newInstance().show(getSupportFragmentManager(), "Area");
                break;
            case R.id.a_adr_edt_tvDel:
                List<Dialog> popupWindowList = new ArrayList<>();

                // Delete runs only after confirmation; it uses bean, so it works only in edit
                // mode, where the delete view is visible.
                UtilsPopWindow.showDialogWindow(this, "确定要删除吗！", popupWindowList).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindowList.get(0).dismiss();
                                getDataDele(bean.getAddress_id() + "");

                            }
                        });

                break;
            case R.id.a_adress_tvAdd:
                intSave();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first problem with a toast, so at most one
     * message is shown per tap.
     */
    void intSave() {
        if (TextUtils.isEmpty(aAdrEdtEdtName.getText())) {
            ToastUtil.makeToast("请输入" + aAdrEdtEdtName.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(aAdrEdtEdtPhone.getText())) {
            ToastUtil.makeToast("请输入" + aAdrEdtEdtPhone.getHint().toString());
            return;
        }
        if (!PhoneFormatCheckUtils.isChinaPhoneLegal(aAdrEdtEdtPhone.getText().toString())) {
            ToastUtil.makeToast("请输入11位正确手机号");
            return;
        }
        // An edit already has a region from the server, so only a new address must have an area
        // picked first.
        if (type == 1 || pCDTBean != null) {
            if (TextUtils.isEmpty(aAdrEdtEdtAdreDes.getText())) {
                ToastUtil.makeToast("请输入详细地址");
                return;
            }

            if (saveBean==null)
                saveBean=new   AddressSaveBean();
            // parseInt throws NumberFormatException if the uid is not numeric.
            saveBean.setUser_id(Integer.parseInt(App.get().getUser_2().getUid()));
            saveBean.setConsignee(aAdrEdtEdtName.getText().toString());
            saveBean.setMobile(aAdrEdtEdtPhone.getText().toString());
            if(pCDTBean!=null) {
                saveBean.setProvince(pCDTBean.getProvince_id());
                saveBean.setCity( pCDTBean.getCity_id());
                saveBean.setDistrict(pCDTBean.getDistrict_id());
                saveBean.setTwon(pCDTBean.getTwon_id());
            }
            if (type == 1) {
                saveBean.setAddress_id(bean.getAddress_id());
            }
            saveBean.setAddress(aAdrEdtEdtAdreDes.getText().toString());
            // The checkbox is sent as 1 for a default address and 0 otherwise.
            saveBean.setIs_default(aAdrEdtChecBox.isChecked()?1:0);
            getDataSave(saveBean);


        } else {
            ToastUtil.makeToast("请选择地区");
            return;
        }


    }

    /**
     * On success posts ON_ADDRESS_DEL_CODE so other screens can refresh, then closes this one.
     */
    private void getDataDele(String address_id) {
        Api.api().getAddressDel(address_id, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String baseEntity) {

                ToastUtil.makeToast("删除成功！");
                //发通知
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ADDRESS_DEL_CODE);
                finish();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity,false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    private void getDataSave(HashMap<String, Object> params) {
        Api.api().getAddressSave(params, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String baseEntity) {

                ToastUtil.makeToast("保存成功！");
                //发通知
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ADDRESS_SAVE_CODE);
                finish();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity,false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Loads the full saved address, including region ids and names that the list bean may lack.
     */
    private void getAddressDetsil(String uid, String id) {
        Api.api().getAddressDetsil(uid, id, new SimpleRequestListener<AddressSaveBean>() {
            @Override
            public void onSuccess(AddressSaveBean baseEntity) {

                saveBean = baseEntity;
                aAdrEdtEdtName.setText(saveBean.getConsignee());
                aAdrEdtEdtPhone.setText(saveBean.getMobile());

                aAdrEdtEdtAdreDes.setText(saveBean.getAddress());

                // The town part is added only when it has a name, e.g. "A-B-C" instead of
                // "A-B-C-".
                aAdrEdtTvArea.setText(saveBean.getProvince_name() +
                        "-" +saveBean.getCity_name() + "-" + saveBean.getDistrict_name() +
                (TextUtils.isEmpty(saveBean.getTwon_name())?"":"-" +saveBean.getTwon_name()));


            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity,false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The overload that intSave calls with saveBean; on success posts ON_ADDRESS_SAVE_CODE and
     * closes the screen.
     */
    private void getDataSave(AddressSaveBean params) {
        Api.api().getAddressSave(params, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String baseEntity) {

                ToastUtil.makeToast("保存成功！");
                //发通知
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ADDRESS_SAVE_CODE);
                finish();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity,false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

}
