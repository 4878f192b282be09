/*
 * Shows the user's earnings screen and needs a UserInfo passed as the "userInfo" intent extra.
 * onCreate binds the views, reads that extra, sets up the header and listeners, and starts the
 * earnings request for App's current user. The response is stored in myEarning, while empty bodies
 * and network failures produce toasts. The withdraw label sends users whose userInfo has an Alipay
 * value to WithDrawAct and everyone else to SettingAlipayAct.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.MyEarning;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.MyEarningResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的收益
 */
public class MyEarningAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.tvwAmount)
    TextView tvwAmount;
    @BindView(R.id.btnToday)
    RadioButton btnToday;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.btnYesterday)
    RadioButton btnYesterday;
    @BindView(R.id.btnMonth)
    RadioButton btnMonth;
    @BindView(R.id.tvThisMonth)
    TextView tvThisMonth;
    @BindView(R.id.btnLastMonth)
    RadioButton btnLastMonth;
    @BindView(R.id.tvLastMonth)
    TextView tvLastMonth;
    @BindView(R.id.tvwPayNum)
    TextView tvwPayNum;
    @BindView(R.id.tvwCatPayNum)
    TextView tvwCatPayNum;
    @BindView(R.id.tvwSelfPayNum)
    TextView tvwSelfPayNum;
    @BindView(R.id.tvwTBPayNum)
    TextView tvwTBPayNum;
    @BindView(R.id.tvwJDPayNum)
    TextView tvwJDPayNum;
    @BindView(R.id.tvwPDDPayNum)
    TextView tvwPDDPayNum;
    @BindView(R.id.tvwEnd)
    TextView tvwEnd;
    @BindView(R.id.tvwCatEnd)
    TextView tvwCatEnd;
    @BindView(R.id.tvwSelfEnd)
    TextView tvwSelfEnd;
    @BindView(R.id.tvwTBEnd)
    TextView tvwTBEnd;
    @BindView(R.id.tvwJDEnd)
    TextView tvwJDEnd;
    @BindView(R.id.tvwPDDEnd)
    TextView tvwPDDEnd;
    @BindView(R.id.tvwEarning)
    TextView tvwEarning;
    @BindView(R.id.tvwSelfEarning)
    TextView tvwSelfEarning;
    @BindView(R.id.tvwTBEarning)
    TextView tvwTBEarning;
    @BindView(R.id.tvwJDEarning)
    TextView tvwJDEarning;
    @BindView(R.id.tvwPDDEarning)
    TextView tvwPDDEarning;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.tvwWithdraw)
    TextView tvwWithdraw;

    /**
     * Filled only when a response carries a myEarning object; otherwise it stays null or keeps its
     * earlier value.
     */
    MyEarning myEarning;//收益
    /**
     * Read from the intent extra in onCreate; onClick uses its Alipay value to choose between the
     * two withdrawal routes.
     */
    UserInfo userInfo;//用户信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_my_earning);
        ButterKnife.bind(this);
        // A missing extra yields null, which shows a data-error toast and asks the activity to
        // finish.
        this.userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if(userInfo == null){
            App.toast(this, "数据错误");
            finish();
        }
        initView();
    }

    private void initView() {
        tvwTitle.setText("我的收益");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);

        // Back and withdraw clicks reach the activity's onClick, which dispatches on the view id.
        btnBack.setOnClickListener(this);
        tvwWithdraw.setOnClickListener(this);
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == btnToday.getId()) {
                } else if (checkedId == btnYesterday.getId()) {
                } else if (checkedId == btnMonth.getId()) {
                } else if (checkedId == btnLastMonth.getId()) {
                }
            }
        });
        // The request starts only from onCreate, so the earnings are not fetched again when the
        // screen resumes.
        getData();
    }




    /**
     * Sends the uid, token and loginTime of App's current user; getUser_2() is dereferenced
     * without a null check, so a current user must exist when this screen opens.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());

        App.get().getJuCatService().performance_thr_get_request_index(map).enqueue(new Callback<MyEarningResponse>() {
            @Override
            public void onResponse(Call<MyEarningResponse> call, Response<MyEarningResponse> response) {
                MyEarningResponse myEarningResponse = response.body();
                // A body whose myEarning is null is passed over with no toast. A null body shows
                // one resource message, and a network failure shows a different one from
                // onFailure.
                if (myEarningResponse != null) {
                    if (myEarningResponse.myEarning != null) {
                    myEarning = myEarningResponse.myEarning;
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<MyEarningResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvwWithdraw:
                // TextUtils.isEmpty treats a null or empty Alipay value alike, so either one, or a
                // null userInfo, opens SettingAlipayAct with no extras; otherwise WithDrawAct gets
                // userInfo under the same "userInfo" key this screen reads.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getAlipay()))
                    startActivity(new Intent(this, WithDrawAct.class).putExtra("userInfo",userInfo));
                else
                    startActivity(new Intent(this, SettingAlipayAct.class));
                break;
        }
    }
}
