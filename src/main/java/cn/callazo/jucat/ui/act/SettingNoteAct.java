/*
 * Lets the user edit a profile intro, prefilled from the optional "intro" intent extra. A save
 * click in onClick refuses empty text and passes the rest to modify. modify sends field=intro with
 * the user's uid, token and loginTime through the setField service call. A success code sets
 * RESULT_OK and finishes, so the caller can refresh. The parameter map is sent exactly as built,
 * with no further processing.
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
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingNoteAct extends BaseAct{

    /**
     * Optional starting text; when it is null or empty, the input starts blank.
     */
    String intro;

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.btnSave)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        setContentView(R.layout.act_setting_note);
        ButterKnife.bind(this);
        intro = getIntent().getStringExtra("intro");
        initView();
    }

    private void initView() {
        tvwTitle.setText("填写简介");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        btnBack.setOnClickListener(this);

        if (!TextUtils.isEmpty(intro)) {
            etName.setText(intro);
            // Puts the cursor after the prefilled text; for a five-character intro it lands at
            // index 5.
            etName.setSelection(intro.length());
        }
    }

    /**
     * Sends the intro asynchronously. A null body or a call failure shows a failure toast. Any
     * other response shows taskMsg, or fixed text when taskMsg is empty. Only a success code sets
     * RESULT_OK and closes the screen; otherwise it stays open for another try.
     */
    private void modify(String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("field", "intro");
        map.put("value", value);
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        App.get().getJuCatService().user_get_request_setField(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {  //code=1
                        setResult(RESULT_OK);
                        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                        finish();
                    }
                    App.toast(SettingNoteAct.this, TextUtils.isEmpty(result.taskMsg) ? "设置成功" : result.taskMsg);

                } else {
                    App.toast(SettingNoteAct.this, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(SettingNoteAct.this, "设置失败");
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

    /**
     * Turns off the transition animation on every pause, whatever path leaves the screen.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                finish();
                break;
            case R.id.btnSave:
                // Only emptiness is checked here, so text made only of spaces is still sent.
                String value = etName.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    App.toast(this, "简介不能为空");
                    return;
                }
                modify(value);
                break;
        }
    }
}
