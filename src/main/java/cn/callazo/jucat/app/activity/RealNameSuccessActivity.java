/*
 * Shows the result of a real-name check. On start it hides the result panel and fetches the
 * current user's info by uid. It then fills the panel through initRz: 0 for success, 1 for
 * failure. The Retrofit callback stores the returned UserInfo in the field and in UserManager
 * before calling initRz(0), so the success branch can read userInfo. A null body, a null userInfo
 * or a network failure all lead to initRz(1). The back button finishes on success and opens
 * RealNameAuthenticationActivity on failure.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.LogUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealNameSuccessActivity extends BaseActivity {

    /**
     * Result panel; init sets it GONE and only initRz makes it visible, so no half-filled text
     * shows while the request runs.
     */
    @BindView(R.id.a_sfre_layoutRzjg)
    View viewRezj;
    @BindView(R.id.a_sfre_tvDes)
    TextView aSfreTvDes;
    @BindView(R.id.a_sfre_tvXm)
    TextView aSfreTvXm;
    @BindView(R.id.a_sfre_tvBack)
    TextView aSfreTvBack;
    @BindView(R.id.a_sfre_tvDes_)
    TextView aSfreTvDes_;

    /**
     * Set only from a response with non-null userInfo; initRz(0) reads it and relies on it being
     * non-null.
     */
    UserInfo userInfo;

    String realPath;

    @Override
    public int layoutId() {
        return R.layout.a_sfrz_success_layout;
    }

    @Override
    public void init() {
        viewRezj.setVisibility(View.GONE);
        requestUserInfo(App.get().getUser_2().getUid());
    }

    private void requestUserInfo(String uid) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoadingDialog(mActivity, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        App.get().getJuCatService()
                .user_get_request_index(map)
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        dismissLoadingDialog();
                        // Retrofit gives a null body for unsuccessful HTTP responses, which falls
                        // through to the failure layout.
                        UserInfoResponse body = response.body();
                        if (body != null) {
                            if (body.userInfo != null) {
                                userInfo = body.userInfo;
                                if (userInfo != null) {
                                    // Caches the fresh user in UserManager so other screens see
                                    // the updated identity data.
                                    UserManager.getInstance().setSaveUser(body.userInfo);
                                }
                                initRz(0);
                            } else {
                                initRz(1);
                            }
                        } else {
                            initRz(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        dismissLoadingDialog();
                        LogUtils.e(t.getMessage());
                        // Network or parse errors are only logged, then shown as failure so the
                        // user can retry.
                        initRz(1);
                    }
                });
    }

    /**
     * 0 成功
     * 1 失败
     */
    private void initRz(int type) {
        viewRezj.setVisibility(View.VISIBLE);
        if (type == 0) {
            aSfreTvDes.setText(getResources().getText(R.string.smrz_success_des));
            aSfreTvDes_.setVisibility(View.VISIBLE);
            aSfreTvBack.setText(getResources().getText(R.string.smrz_success_dh));
            // Builds two lines joined by CRLF: the idname formatted into smrz_success_zsxm, then
            // the idcard passed through StringUtils.getCarID and formatted into smrz_success_sfzh,
            // or "--" when idcard is empty.
            String sfzzm = String.format(getString(R.string.smrz_success_zsxm), userInfo.getIdname()) + "\r\n"
                    + String.format(getString(R.string.smrz_success_sfzh), TextUtils.isEmpty(userInfo.getIdcard())?"--":StringUtils.getCarID(userInfo.getIdcard()));
            aSfreTvXm.setText(sfzzm + "");
        } else if (type == 1) {
            aSfreTvDes_.setVisibility(View.GONE);
            aSfreTvDes.setText(getResources().getText(R.string.smrz_fail_des));
            aSfreTvXm.setText(getResources().getText(R.string.smrz_fail_qsczdxx));
            aSfreTvBack.setText(getResources().getText(R.string.smrz_fail_cxrz));
        }

        // The listener captures type, so the button acts on the outcome of the latest initRz call.
        aSfreTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    finish();
                } else {
                    startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));
                }
            }
        });
    }
}
