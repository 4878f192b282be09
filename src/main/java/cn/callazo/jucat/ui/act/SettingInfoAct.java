/*
 * Lets the user change one profile value (nickname, email, QQ or WeChat), chosen by the "type"
 * intent extra; if that extra is empty the screen closes at once. onCreate reads type and calls
 * initView, which sets the title, label and hint. A save click goes through onClick to request,
 * which checks the typed text and then calls modify. modify sends the value under the field name
 * for that type through the setField service call. On a success code it sets RESULT_OK and
 * finishes, so the launching screen can react. The type field is shared state, read by both
 * initView and request.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import crossoverone.statuslib.StatusUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 昵称 邮箱 QQ 微信 修改
 */
public class SettingInfoAct extends BaseAct{

    /**
     * Holds the "type" intent extra as a string: "1" is nickname, "2" email, "3" QQ and "4"
     * WeChat. initView and request both branch on it, and request passes the matching int to
     * modify.
     */
    String type = "";

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.tvwDesc)
    TextView tvwDesc;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.btnSave)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        setContentView(R.layout.act_setting_info);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Without a type no field can be chosen, so an absent or empty extra shows an error toast
        // and finishes with no transition animation before any view setup.
        if (TextUtils.isEmpty(type)) {
            App.toast(mActivity, "参数错误");
            overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
            finish();
        } else {
            initView();
        }
    }

    private void initView() {
        // equalsIgnoreCase makes no difference for digits. Any value other than "1" to "4" keeps
        // the layout's default title, label and hint, and request then does nothing on save.
        if (type.equalsIgnoreCase("1")) {
            tvwTitle.setText("设置昵称");
            tvwDesc.setText("昵称");
            etName.setHint("请输入昵称");
        } else if (type.equalsIgnoreCase("2")) {
            tvwTitle.setText("设置邮箱");
            tvwDesc.setText("邮箱号");
            etName.setHint("请输入邮箱号");
        } else if (type.equalsIgnoreCase("3")) {
            tvwTitle.setText("修改QQ号");
            tvwDesc.setText("QQ号");
            etName.setHint("请输入QQ号");
        } else if (type.equalsIgnoreCase("4")) {
            tvwTitle.setText("修改微信号");
            tvwDesc.setText("微信号");
            etName.setHint("请输入微信号");
        }

        // Only the back button is given this activity as its click listener here, although onClick
        // also handles btnSave.
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        btnBack.setOnClickListener(this);

    }

    /**
     * Builds the request parameters for one profile field. The int picks the field name; for
     * example, 2 sends field=email with the typed value. uid, token and loginTime come from the
     * logged-in user held by App. The map is then replaced by whatever ByteUtills.getMapFromGet
     * returns. If that call throws UnsupportedEncodingException, the map built so far is sent
     * unchanged.
     */
    private void modify(int type, String value) {
        HashMap<String, String> map = new HashMap<>();
        // Prepending "" turns the numeric uid into a string, because the map holds only strings.
        map.put("uid", "" + App.get().getUser_2().getUid());
        // Each int from 1 to 4 maps to one field name; any other int adds no field entry.
        if (type == 1) {
            map.put("field", "nickname");
        } else if (type == 2) {
            map.put("field", "email");
        } else if (type == 3) {
            map.put("field", "qq");
        } else if (type == 4) {
            map.put("field", "wx");
        }
        map.put("value", value);
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // enqueue runs asynchronously, so these callbacks arrive after modify has already
        // returned.
        App.get().getJuCatService().user_get_request_setField(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                // Retrofit gives a null body for a non-2xx status, and that case gets the failure
                // toast.
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {  //code=1

                        // RESULT_OK is set before finish so that the launching activity receives
                        // it.
                        setResult(RESULT_OK);
                        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                        finish();
                    }

                    // Runs whether or not the code matched. It shows the server's taskMsg, or
                    // fixed text when taskMsg is empty. On a non-success code the screen stays
                    // open.
                    App.toast(mActivity, TextUtils.isEmpty(result.taskMsg) ? "设置成功" : result.taskMsg);

                } else {
                    App.toast(mActivity, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network and conversion errors end here. The screen stays open, so the user can
                // edit the text and save again.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置失败");
            }
        });
    }

    private void modifyUsername(String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("username", value);
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().user_get_request_username(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {  //code=1
                        setResult(RESULT_OK);
                        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                        finish();
                    }

                    App.toast(mActivity, TextUtils.isEmpty(result.msg) ? "设置成功" : result.msg);

                } else {
                    App.toast(mActivity, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置失败");
            }
        });
    }

    private void modifyEmail(String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("email", value);
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().user_get_request_email(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {  //code=1
                        setResult(RESULT_OK);
                        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                        finish();
                    }

                    App.toast(mActivity, TextUtils.isEmpty(result.msg) ? "设置成功" : result.msg);

                } else {
                    App.toast(mActivity, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置失败");
            }
        });
    }


    private void modifyQQ(String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("qq", value);
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().user_get_request_qq(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {  //code=1
                        setResult(RESULT_OK);
                        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                        finish();
                    }

                    App.toast(mActivity, TextUtils.isEmpty(result.msg) ? "设置成功" : result.msg);

                } else {
                    App.toast(mActivity, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置失败");
            }
        });
    }

    private void modifyWechat(String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("wechat", value);
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().user_get_request_wechat(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {  //code=1
                        setResult(RESULT_OK);
                        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                        finish();
                    }

                    App.toast(mActivity, TextUtils.isEmpty(result.msg) ? "设置成功" : result.msg);

                } else {
                    App.toast(mActivity, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置失败");
            }
        });
    }

    /**
     * Checks the text in etName for the current type, then calls modify with the matching int.
     * Empty input is refused for all four types. Email, QQ and WeChat values must also pass an
     * AppUtil check. Each failed check shows its own toast and returns without sending anything.
     */
    private void request(String type) {
        String value = etName.getText().toString();
        if (type.equalsIgnoreCase("1")) {
            if (TextUtils.isEmpty(value)) {
                App.toast(mActivity, "昵称不能为空");
                return;
            }
            modify(1, value);

        } else if (type.equalsIgnoreCase("2")) {
            if (TextUtils.isEmpty(value)) {
                App.toast(mActivity, "邮箱不能为空");
                return;
            }

            // Emptiness is checked first, so the format check only ever sees non-empty text.
            if (!AppUtil.isEmail(value)) {
                App.toast(mActivity, "邮箱格式不正确");
                return;
            }
            modify(2, value);

        } else if (type.equalsIgnoreCase("3")) {
            if (TextUtils.isEmpty(value)) {
                App.toast(mActivity, "QQ号不能为空");
                return;
            }

            if (!AppUtil.checkQQ(value)) {
                App.toast(mActivity, "QQ号不正确");
                return;
            }
            modify(3, value);

        } else if (type.equalsIgnoreCase("4")) {
            if (TextUtils.isEmpty(value)) {
                App.toast(mActivity, "微信号不能为空");
                return;
            }

            if (!AppUtil.isQQOrWX(value)) {
                App.toast(mActivity, "微信号不正确");
                return;
            }
            modify(4, value);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Turns off the transition animation every time the activity pauses, not only when it is left
     * through the back button.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back finishes with no animation and sets no result, so the caller keeps its previous state.
     * Save passes the stored type to request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                finish();
                break;
            case R.id.btnSave:
                request(type);
                break;
        }
    }
}
