/*
 * Screen with one privacy checkbox mirrored to the server. On init it loads the current value for
 * the logged-in user, or uid "0" when there is none. Each tap sends the new value. A failed send
 * flips the value back and restores the checkbox. The state field is shared between load, tap,
 * send and rollback. A separate row opens the device management screen.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.PrivacyBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;

public class PrivacySettingActivity extends BaseActivity {

    @BindView(R.id.a_private_checkBox)
    CheckBox aPrivateCheckBox;

    /**
     * 1 means checked and 2 means unchecked. It is 0 until the server value arrives.
     */
    int state;

    @Override
    public void init() {
        getPrivacy_list();
        // A click listener rather than a checked-change listener, so setChecked calls from the
        // load and the rollback do not trigger another send.
        aPrivateCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the toggled value when onClick runs, so state holds
                // the new choice.
                if (aPrivateCheckBox.isChecked()) {
                    state = 1;
                } else {
                    state = 2;

                }

                getReturnPrivacy();
            }
        });
    }

    @Override
    public boolean supportActionbar() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.a_privicy_layout;
    }

    @OnClick(R.id.a_pravacy_rltDevice)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, DeviceMannerActivity.class));
    }

    //获取隐私名单
    public void getPrivacy_list() {
        // Used as the uid when no user is logged in.
        String uid = "0";
        if (App.get().getUser_2() != null) {
            uid = App.get().getUser_2().getUid();
        }


        Api.api().getPrivacy_list(uid, new SimpleRequestListener<PrivacyBean>() {
            @Override
            public void onSuccess(PrivacyBean data) {
                state=data.getMobile();
                // Only 1 and 2 change the checkbox. Any other server value leaves it as it is,
                // while state still takes that value.
                if (state == 1) {
                    aPrivateCheckBox.setChecked(true);
                } else if  (state == 2) {
                    aPrivateCheckBox.setChecked(false);
                }

            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity,false);
            }
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                if (TextUtils.equals("0", error.errorCode))
                {

                }
            }
        });
    }
    //返回隐藏名单
    public void getReturnPrivacy() {

        // Sends the new state. On success, ON_ORDER_REFLU_NUM is posted so other screens can
        // refresh.
        // Sent as the uid when no user is logged in.
        String uid = "0";
        if (App.get().getUser_2() != null) {
            uid = App.get().getUser_2().getUid();
        }
        // Sends the state set by the tap handler just before this call.
        Api.api().getReturnPrivacy(uid,state, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {

                ToastUtil.makeToast("success");

                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);

            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity,false);
            }
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Rollback: after a tap that set state to 1, an error turns it back to 2 and
                // unchecks the box, matching the server's unchanged value.
                state = state == 1 ? 2 : 1;
                aPrivateCheckBox.setChecked(state == 1);
                if (TextUtils.equals("0", error.errorCode))
                {

                }
            }
        });
    }
}
