/*
 * Shows the signed-in user's coin balances and income and spending totals, and refreshes them each
 * time the screen resumes. onResume starts two separate network requests. requestUserInfo fetches
 * the user record, fills the balance views, keeps the record in the userInfo field and saves it
 * through UserManager. requestData fetches the coin log summary and hands it to updateUI. Every
 * click goes to onClick, and withdrawal only proceeds after a user request has filled userInfo;
 * the description label opens a popup built by inintUpWindow.
 */
package cn.callazo.jucat.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.CatCoin;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.CatCoinResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCatCoinAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.btnAction)
    TextView btnAction;
    @BindView(R.id.tvwAllCoin)
    TextView tvwAllCoin;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.tvwTodayIn)
    TextView tvwTodayIn;
    @BindView(R.id.tvwTodayOut)
    TextView tvwTodayOut;
    @BindView(R.id.tvwAllIn)
    TextView tvwAllIn;
    @BindView(R.id.tvwAllOut)
    TextView tvwAllOut;
    @BindView(R.id.a_my_catcoin_tvMbNum)
    TextView tvMbNum;
    @BindView(R.id.a_my_catcoin_tvDsmbNum)
    TextView tvDSMbNum;
    /**
     * Set only by a successful requestUserInfo response and null until then; onClick refuses to
     * open the withdrawal screen while it is null.
     */
    UserInfo userInfo;

    /**
     * Clickable label that opens the explanation popup; initView registers it together with the
     * buttons.
     */
    @BindView(R.id.a_my_catcoin_tvDsmbDes)
    TextView tva_my_catcoin_tvDsmbDes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_my_cat_coin);
        // bind must come after setContentView so the annotated ids exist in the inflated layout;
        // initView then uses those bound fields, so it must come last.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Passing the activity itself means every click arrives in onClick, which dispatches on
        // the view id.
        this.btnBack.setOnClickListener(this);
        this.btnAction.setOnClickListener(this);
        this.btnWithdraw.setOnClickListener(this);
        this.btnRecharge.setOnClickListener(this);
        this.tva_my_catcoin_tvDsmbDes.setOnClickListener(this);
    }

    /**
     * Fills only the four income and pay views, each BigDecimal formatted by
     * StringUtils.getStringFromBigDecimal; the balance views belong to requestUserInfo, so the two
     * requests can finish in any order without overwriting each other.
     */
    private void updateUI(CatCoin catCoin) {
        this.tvwTodayIn.setText(StringUtils.getStringFromBigDecimal(catCoin.getToday_income()));
        this.tvwTodayOut.setText(StringUtils.getStringFromBigDecimal(catCoin.getToday_pay()));
        this.tvwAllIn.setText(StringUtils.getStringFromBigDecimal(catCoin.getTotal_income()));
        this.tvwAllOut.setText(StringUtils.getStringFromBigDecimal(catCoin.getTotal_pay()));
    }

    /**
     * Fetches the user record for uid and shows the split and combined balances; called from
     * onResume with the current user's uid converted to a string.
     */
    private void requestUserInfo(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        try {
            // The map is replaced by getMapFromGet's result; if encoding fails, the exception is
            // only printed and the plain map holding just uid is sent.
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetrofitClient.getService_(mActivity)
                .user_get_request_index_(params)
                .enqueue(new DataCallBack<UserInfo>() {
                    @Override
                    public void onResponse(Call<BaseEntity<UserInfo>> call, Response<BaseEntity<UserInfo>> response) {
                        dismissLoadingDialog();
                        BaseEntity<UserInfo> result = response.body();
                        if (result != null) {
                            if (result.data != null) {
                                userInfo = result.data;
                                // tvwAllCoin shows one value derived from both score and
                                // reward_coin, while the two views below show each amount on its
                                // own.
                                String text = StringUtils.getStringFromBigDecimalAll(userInfo.getScore(), userInfo.getReward_coin());
                                tvMbNum.setText(StringUtils.getStringFromBigDecimal(userInfo.getScore()));
                                tvDSMbNum.setText(StringUtils.getStringFromBigDecimal(userInfo.getReward_coin()));
                                tvwAllCoin.setText(text);
                                // 保存到本地
                                UserManager.getInstance().setSaveUser(result.data);
                            } else {
                                // A body without data shows the server's msg, or a fixed resource
                                // string when msg is empty; the earlier views and userInfo keep
                                // their previous values.
                                App.toast(mActivity, TextUtils.isEmpty(result.msg) ? getString(R.string.intenet_recived_des_hqxisb) : result.msg);
                            }
                        } else {
                            App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<UserInfo>> call, Throwable t) {
                        // DataCallBack's own failure handling runs first; after that, only a
                        // ResultException produces a toast with the API error's display text, and
                        // other throwables are just logged.
                        super.onFailure(call, t);
                        dismissLoadingDialog();
                        LogUtils.e(t);
                        if (t instanceof ResultException){
                            ResultException e = ((ResultException) t);
                            Log.e("ApiError", GsonUtil.toJson(e.getApiError()));
                            if (e!=null)
                                ToastUtil.makeToast(e.getApiError().getErrorShowMsg());
                        }
                    }
                });
    }

    /**
     * Loads the coin log summary with type 0 and the uid, token and loginTime of App's current
     * user; unlike requestUserInfo, it goes through getJuCatService and skips the getMapFromGet
     * step.
     */
    private void requestData() {
        HashMap<String, String> map = new HashMap<>();
        // getUser_2() is dereferenced without a null check, so a current user must exist when this
        // runs, as onResume ensures.
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("type", "0");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());

        App.get().getJuCatService().log_currency(map).enqueue(new Callback<CatCoinResponse>() {
            @Override
            public void onResponse(Call<CatCoinResponse> call, Response<CatCoinResponse> response) {
                CatCoinResponse catCoinResponse = response.body();

                // A null body, a body without CatCoin and a network failure all end in a toast;
                // only the middle case can show the server's msg instead of the fixed failure
                // text.
                String failMsg = "获取失败";
                if (catCoinResponse != null) {
                    if (catCoinResponse.getCatCoin() != null) {
                        updateUI(catCoinResponse.getCatCoin());
                    } else {
                        App.toast(mActivity, !TextUtils.isEmpty(catCoinResponse.getMsg()) ? catCoinResponse.getMsg() : failMsg);
                    }
                } else {
                    App.toast(mActivity, "获取失败");
                }
            }

            @Override
            public void onFailure(Call<CatCoinResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "获取失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the recharge, withdrawal or
        // detail screens refreshes the figures; with no current user nothing is requested.
        if (App.get().getUser_2() != null) {
            requestUserInfo("" + App.get().getUser_2().getUid());
            requestData();
        }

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
    public void onClick(View view) {
        switch (view.getId()) {
            // The mcjs string is passed as the title and the mbjs string as the content; because
            // that title equals the string inintUpWindow compares against, the title view is
            // hidden and only the content shows.
            case R.id.a_my_catcoin_tvDsmbDes:
                String mbjs = getString(R.string.dialog_view_mbjs_);
                String mcjs =getString(R.string.dialog_view_mc_mcjs);
                inintUpWindow(mcjs,mbjs);
                break;
            case R.id.btnAction:
                startActivity(new Intent(this, CatCoinDetailAct.class));
                break;
            case R.id.btnBack:
                finish();
                break;
           case R.id.btnRecharge:
               startActivity(new Intent(this, ChargeAct.class));
           break;
           case R.id.btnWithdraw:
               // The cached userInfo travels to the withdrawal screen as a Serializable extra
               // under "userInfo"; before requestUserInfo has succeeded, a data-error toast shows
               // instead.
               if (userInfo != null) {
                   startActivity(new Intent(this, WithDrawIndexAct.class).putExtra("userInfo", userInfo));
               } else {
                   App.toast(this, "数据错误");
               }
           break;
        }
    }
    /**
     * Builds a popup through UtilsPopWindow with a fresh dialog list, then fills its title and
     * content views. The title is hidden only when it equals the dialog_view_mc_mcjs string, which
     * is what onClick passes; any other title stays visible.
     */
    public void inintUpWindow(String title,String cont) {
       ArrayList<Dialog> dialogs = new ArrayList<>();
        View popUpWindoew = UtilsPopWindow.showVIewPopUpWindow(mActivity,dialogs);
           TextView tvTitle =  popUpWindoew.findViewById(R.id.dialog_view_tvTitle);
           TextView tvCont =  popUpWindoew.findViewById(R.id.dialog_view_vip_tvCont);
        tvTitle.setText(title);
        if(TextUtils.equals(title,getString(R.string.dialog_view_mc_mcjs))){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvCont.setText(cont);

    }
}
