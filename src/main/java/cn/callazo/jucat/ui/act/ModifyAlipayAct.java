/*
 * Runs the screen for changing the bound Alipay account. It reads a UserInfo from the launching
 * intent, or fetches one from the server, and fills in and locks the real-name and phone fields
 * that already have values. The get-code button runs phoneCheck, then getCode, then a 60-second
 * CheckCountDownTimer whose ticks post messages to mHandler; mHandler is the single place that
 * changes the button's enabled state and text. The save button runs verify, which checks the
 * fields in order and, once the user confirms in a WithdrawDialog, calls getBindAlipay; on success
 * a second dialog sets RESULT_OK and finishes. verifyCode, modify_alipay and modify_real_name form
 * a separate request chain that uses the same session fields (uid, token, loginTime) from
 * App.get().getUser_2().
 */
package cn.callazo.jucat.ui.act;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.WithdrawDialog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyAlipayAct extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.etAliPay)
    EditText etAliPay;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Created in initView and started only after the server confirms that a code was sent;
     * onDestroy cancels it.
     */
    private CheckCountDownTimer checkCountDownTimer;
    /**
     * Countdown length in seconds: initView multiplies it by 1000, so 60 becomes 60000 ms, and
     * each waiting message also carries it as arg2.
     */
    private int totalCount = 60;
    /**
     * The message codes 100 to 103 drive the get-code button: waiting (disabled, seconds left),
     * retry (enabled), requesting (disabled) and get (enabled, default text). They share one
     * switch with MSG_WHAT_REQUEST_ING and MSG_WHAT_REQUEST_END (1 and 0), so all six values must
     * stay distinct.
     */
    private final static int CODE_WAITING = 100;
    private final static int CODE_RETRY = 101;
    private final static int CODE_REQUESTING = 102;
    private final static int CODE_GET = 103;

    /**
     * There are two separate dialog instances. withdrawDialog shows the success message, and
     * withdrawDialogConfirm asks before submitting, each with its own text and listener.
     */
    private WithdrawDialog withdrawDialog;
    private WithdrawDialog withdrawDialogConfirm;
    /**
     * Set from the intent in init, or replaced by the server copy in requestUserInfo; verify reads
     * getAlipay from it to reject an unchanged account.
     */
    UserInfo userInfo;

    @Override
    public void init() {
        // When the extra is missing the screen toasts and calls finish. finish does not return, so
        // initView still runs and, with userInfo null, takes the requestUserInfo branch.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo == null) {
            App.toast(mActivity, "数据错误");
            finish();
        }
        initView();
    }

    private void initView() {
        withdrawDialog = new WithdrawDialog(this);
        withdrawDialogConfirm = new WithdrawDialog(this);

        // Fields that already have a value are filled in and disabled so they cannot be edited;
        // empty fields stay editable.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getReal_name())) {//判断真实姓名
                etRealName.setText(userInfo.getReal_name());
                etRealName.setEnabled(false);
            }
            if (!TextUtils.isEmpty(userInfo.getMobile())) {//判断电话
                etPhone.setText(userInfo.getMobile());
                etPhone.setEnabled(false);
            }
        } else {
            // Reached only when no UserInfo came with the intent; the fields are filled in later,
            // when the response arrives.
            requestUserInfo(App.get().getUser_2().getUid());
        }

        // 60 * 1000 gives 60000 ms in total with a tick every 1000 ms, so onTick runs about once a
        // second.
        checkCountDownTimer = new CheckCountDownTimer(totalCount * 1000, 1000);//倒计时回调
    }

    //用户信息
    private void requestUserInfo(String uid) {
        // The map holds the session fields, and loginTime is appended to "" so it is sent as a
        // string. If getMapFromGet throws UnsupportedEncodingException, the stack trace is printed
        // and the map is sent untransformed.
        HashMap hashMap = new HashMap<>();
        hashMap.put("uid", uid);
        hashMap.put("token", App.get().getUser_2().getToken());
        hashMap.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        try {
            hashMap = ByteUtills.getMapFromGet(hashMap);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetrofitClient.getService_(mActivity).user_get_request_index_(hashMap).enqueue(new DataCallBack<UserInfo>() {
            @Override
            public void onResponse(Call<BaseEntity<UserInfo>> call, Response<BaseEntity<UserInfo>> response) {
                dismissLoadingDialog();
                BaseEntity<UserInfo> entity = response.body();
                if (entity != null) {
                    // The server copy replaces userInfo and is saved through UserManager, then the
                    // same fill-and-lock steps as initView run on it.
                    userInfo = entity.data;
                    if (userInfo != null) {
                        UserManager.getInstance().setSaveUser(userInfo);
                        if (!TextUtils.isEmpty(userInfo.getReal_name())) {//判断真实姓名
                            etRealName.setText(userInfo.getReal_name());
                            etRealName.setEnabled(false);
                        }
                        if (!TextUtils.isEmpty(userInfo.getMobile())) {//判断电话
                            etPhone.setText(userInfo.getMobile());
                            etPhone.setEnabled(false);
                        }
                    }
                } else {
                    // A response with no body only shows the generic network-failure toast; the
                    // fields stay as they were.
                    ToastUtil.makeToast(getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserInfo>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                dismissLoadingDialog();
                LogUtils.e(throwable);
                // Only a ResultException produces a toast, using its ApiError display message; any
                // other throwable is only logged.
                if (throwable instanceof ResultException) {
                    ResultException result = (ResultException) throwable;
                    Log.e("ApiError", GsonUtil.toJson(result.getApiError()));
                    if (result != null) {
                        ToastUtil.makeToast((result).getApiError().getErrorShowMsg());
                    }
                }
            }
        });
    }

    /**
     * Enables or disables all four inputs together. mHandler calls it with false when a request
     * starts and with true when it ends.
     */
    private void notifyView(boolean show) {
        etPhone.setEnabled(show);
        etCode.setEnabled(show);
        etAliPay.setEnabled(show);
        etRealName.setEnabled(show);
    }

    /**
     * 验证手机号是否正确
     *
     * @param phoneNumber
     * @return
     */
    public static boolean checkPhoneNumber(String phoneNumber) {
        // Matches exactly 11 digits: a leading 1, then 3 to 9, then nine more digits. For example
        // "13912345678" passes, "12912345678" fails on the second digit, and a 10-digit string
        // fails on length.
        String regex = "^[1][3456789][0-9]{9}$"; // 验证手机号
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    /***
     * 检验手机号码
     *
     * @param mobile
     */
    private void phoneCheck(String mobile) {
        // The checks run in order (empty, then format), and only a number that passes both starts
        // the code request.
        if (TextUtils.isEmpty(mobile)) {
            App.toast(getApplicationContext(), "请输入手机号码");
        } else if (!checkPhoneNumber(mobile)) {
            App.toast(getApplicationContext(), "请输入正确的手机号码");
        } else {
            getCode(mobile);
        }
    }

    private void getCode(String phone) {
        // Puts the button into the requesting state before the call, so it cannot be tapped again
        // while the request is in flight.
        showGetBindCodeRequesting();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        params.put("type", "verify");
        App.get().getJuCatService().mobile_verify_code_get_request_index(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                // Success needs a non-null body and a code equal to Contant.SUCCESS; only then
                // does the countdown start, which keeps the button disabled until onFinish. In
                // every other case the retry state re-enables the button, and the server's taskMsg
                // is shown when present.
                if (baseResponse != null && baseResponse.code == Contant.SUCCESS) {
                    App.toast(mActivity, "验证码已发送，请注意查收");
                    checkCountDownTimer.start();
                } else {
                    showGetRegCodeRetry();
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.taskMsg)) {
                        App.toast(mActivity, baseResponse.taskMsg);
                    } else {
                        App.toast(mActivity, "获取失败,请重新获取");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showGetRegCodeRetry();
                App.toast(mActivity, "获取失败,请重新获取");
            }
        });
    }

    /**
     * Sends the mobile and code with the session fields, and chains to modify_alipay with the new
     * account when the server returns SUCCESS; otherwise it shows taskMsg or a generic
     * submit-failed toast.
     */
    private void verifyCode(String mobile, final String code, final String alipay, final String realname) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().User_modify_get_requset_index(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse.code == Contant.SUCCESS) {
                    modify_alipay(alipay);
                } else {
                    if (!TextUtils.isEmpty(baseResponse.taskMsg)) {
                        App.toast(mActivity, baseResponse.taskMsg);
                    } else {
                        App.toast(mActivity, "提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                App.toast(mActivity, "提交失败");
            }
        });
    }

    /**
     * verifyCode passes the account text here.
     */
    private void modify_alipay(final String alipay) {
        // Sets a single user field through setField, here "alipay". The success dialog appears
        // only on SUCCESS, but taskMsg is logged for any non-null body whatever its code; only a
        // missing body or a network failure shows a toast.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("field", "alipay");
        params.put("value", alipay);
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().user_get_request_setField(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.code == Contant.SUCCESS) {
                        withdrawDialog.setIsCancelable(false)
                                .setMsg("恭喜您，修改成功啦！")
                                .setIsShowClose(false)
                                .setLogo(R.mipmap.ic_withdraw_check)
                                .setConfirmText("确定")
                                .setChooseListener(new WithdrawDialog.ChooseListener() {
                                    @Override
                                    public void onChoose(int which) {
                                        // 2 is the value the dialog passes for its confirm button;
                                        // only that choice returns RESULT_OK to the caller and
                                        // closes the screen.
                                        if (which == 2) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                }).show();
                    }
                    LogUtils.e(TextUtils.isEmpty(baseResponse.taskMsg) ? "设置成功" : baseResponse.taskMsg);
                } else {
                    App.toast(mActivity, "设置alipay失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置alipay失败");
            }
        });
    }

    /**
     * Same setField request with field "real_name"; it only logs or toasts and does not show a
     * dialog or set a result.
     */
    private void modify_real_name(final String realName) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("field", "real_name");
        params.put("value", realName);
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().user_get_request_setField(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    LogUtils.e(TextUtils.isEmpty(baseResponse.taskMsg) ? "设置成功" : baseResponse.taskMsg);
                } else {
                    App.toast(mActivity, "设置real_name失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置real_name失败");
            }
        });
    }

    /**
     * The submit path that verify uses: one Api call carries uid, real name, account, mobile and
     * code. Success shows the same dialog as modify_alipay, and errors toast the ApiError display
     * message.
     */
    public void getBindAlipay(String uid, String real_name, final String alipay, String mobile, String code) {
        Api.api().getBindAlipay(uid, real_name, alipay, mobile, code, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("Catcoin", response.toString());
                withdrawDialog.setIsCancelable(false)
                        .setMsg("恭喜您，修改成功啦！")
                        .setIsShowClose(false)
                        .setLogo(R.mipmap.ic_withdraw_check)
                        .setConfirmText("确定")
                        .setChooseListener(new WithdrawDialog.ChooseListener() {
                            @Override
                            public void onChoose(int which) {
                                if (which == 2) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }).show();
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.makeToast(error.getErrorShowMsg());
                Log.e("onApiError", error.errorCode + "==m/jd/goodsDesc==" + error.errorMsg);
            }
        });
    }

    /**
     * 倒计时
     */
    class CheckCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CheckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button returns to the enabled retry state.
            showGetRegCodeRetry();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so the milliseconds are truncated to whole
            // seconds; for example 59400 ms shows as 59.
            showGetCodeWaiting((int) millisUntilFinished / 1000, totalCount);
        }
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * activity. Timer and network callbacks post here instead of touching the button and fields
     * directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_WAITING:
                    btnGetCode.setEnabled(false);
                    // arg1 holds the seconds left and is formatted into the regist_code_wait
                    // string.
                    btnGetCode.setText(String.format(getString(R.string.regist_code_wait), "" + msg.arg1));
                    break;
                case CODE_RETRY:
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText(R.string.regist_code_get_retry);
                    break;
                case CODE_REQUESTING:
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText("获取中");
                    break;
                case CODE_GET:
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("获取验证码");
                    break;
                // The request-state messages switch the save button and all four inputs together:
                // disabled while a request runs, enabled when it ends.
                case MSG_WHAT_REQUEST_ING:
                    requestingView();
                    notifyView(false);
                    break;
                case MSG_WHAT_REQUEST_END:
                    requestendView();
                    notifyView(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 取消倒计时
     */
    private void cancelCountDownTimer() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep posting
        // button updates after the screen is destroyed.
        if (checkCountDownTimer != null) {
            checkCountDownTimer.cancel();
        }
    }

    private static final int MSG_WHAT_REQUEST_ING = 1;
    private static final int MSG_WHAT_REQUEST_END = 0;

    private void showRequestView() {
        // Removes any queued opposite-state message first, so a stale END message cannot re-enable
        // the form after ING is sent; hideRequestView mirrors this.
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_END)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_END);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_ING);
    }

    private void hideRequestView() {
        if (mHandler.hasMessages(MSG_WHAT_REQUEST_ING)) {
            mHandler.removeMessages(MSG_WHAT_REQUEST_ING);
        }
        mHandler.sendEmptyMessage(MSG_WHAT_REQUEST_END);
    }

    private void showGetRegCodeRetry() {
        mHandler.sendEmptyMessage(CODE_RETRY);
    }

    private void showGetBindCodeRequesting() {
        mHandler.sendEmptyMessage(CODE_REQUESTING);
    }

    private void showGetCodeWaiting(int time, int totalCount) {
        // Message.obtain takes a message from the shared pool; arg1 carries the seconds left and
        // arg2 the total count.
        Message msg = Message.obtain();
        msg.arg1 = time;
        msg.arg2 = totalCount;
        msg.what = CODE_WAITING;
        mHandler.sendMessage(msg);
    }


    private void requestingView() {
        btnSave.setEnabled(false);
        btnSave.setText("正在确认...");
    }

    private void requestendView() {
        btnSave.setEnabled(true);
        btnSave.setText("确认");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消倒计时
        cancelCountDownTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Replaces the transition animation with anim_no on both sides whenever the screen pauses.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void verify() {
        // Checks run in order: phone empty, phone format through AppUtil.isMobileNO (not
        // checkPhoneNumber), code, account empty, account unchanged, real name. The first failure
        // shows a toast and stops; only when every check passes does the confirmation dialog open.
        final String phoneNumber = etPhone.getText().toString().trim();
        final String code = etCode.getText().toString().trim();
        final String alipay = etAliPay.getText().toString().trim();
        final String realname = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            App.toast(this, "请输入手机号");
        } else if (!AppUtil.isMobileNO(phoneNumber)) {
            App.toast(mActivity, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            App.toast(this, "请输入验证码");
        } else if (TextUtils.isEmpty(alipay)) {
            App.toast(this, "请输入支付宝账号");
        } else if (alipay.trim().equals(userInfo.getAlipay())) {
            App.toast(this, "修改的支付宝账号和修改前一致，请重新调整");
        } else if (TextUtils.isEmpty(realname)) {
            App.toast(this, "请输入真实姓名");
        } else {
            withdrawDialogConfirm.setIsCancelable(false)
                    .setMsg("请确认您填写的支付宝账户与支付宝页面显示的一致")
                    .setIsShowClose(true)
                    .setLogo(R.mipmap.ic_withdraw_ask)
                    .setConfirmText("确定修改")
                    .setChooseListener(new WithdrawDialog.ChooseListener() {
                        @Override
                        public void onChoose(int which) {
                            if (which == 2) {
                                // The uid comes from the session user, not from userInfo; the
                                // values sent are the trimmed ones captured before the dialog
                                // opened.
                                getBindAlipay(App.get().getUser_2().getUid(), realname, alipay, phoneNumber, code);
                            }
                        }
                    }).show();
        }
    }

    @OnClick({R.id.btnSave, R.id.btnGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                verify();
                break;
            case R.id.btnGetCode:
                // The phone number is read again at tap time, so an edit made after the page
                // loaded is the one sent.
                String phoneNumber = etPhone.getText().toString().trim();
                phoneCheck(phoneNumber);
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.act_banding_alipay;
    }
}
