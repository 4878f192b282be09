/*
 * Collects a feedback text and submits it to the service. The back and save buttons route to
 * onClick, with the activity acting as the listener. Save trims the text, rejects empty or
 * under-10-character input with a toast, and otherwise calls submit. submit sends the user id,
 * type 0, the text, the token and the login time. It then closes the screen when any body comes
 * back, or toasts a failure and stays open.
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
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;


    @BindView(R.id.edtFeedback)
    EditText edtFeedback;
    @BindView(R.id.btnSave)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvwTitle.setText("意见反馈");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        // Both buttons use the activity as their listener, and onClick below tells them apart by
        // view id.
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);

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

    /**
     * type is always sent as "0". The other identifying values are read from the logged-in user at
     * call time.
     */
    private void submit(String info) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("type", 0 + "");
        map.put("info", info);
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().user_get_request_feedback(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                // Any non-null body counts as success. The server's taskMsg is shown if it is
                // non-empty, otherwise a default success text, and then the screen closes.
                if (null != body) {
                    App.toast(FeedbackAct.this, (TextUtils.isEmpty(body.taskMsg)) ? "提交成功" : body.taskMsg);
                    finish();
                } else {
                    App.toast(FeedbackAct.this, "提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(FeedbackAct.this, "提交失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSave:
                // The length is checked after trimming and counts UTF-16 chars. For example, "
                // abc  " becomes "abc" with length 3 and is rejected, while ten Chinese characters
                // pass.
                String desc = edtFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    App.toast(FeedbackAct.this, "请输入问题描述");
                    return;
                } else if (desc.length() < 10) {
                    App.toast(FeedbackAct.this, "问题描述内容不能少于10个字");
                    return;
                }
                submit(desc);
                break;
        }
    }
}
