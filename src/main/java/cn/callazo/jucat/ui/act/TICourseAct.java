/*
 * Screen with a back button and a two-option radio group that switches which of two content panels
 * is visible. The first panel shows at start. onCreate hides the status bar, sets the layout and
 * binds the views before initView, which reads the bound fields.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.StatusBarUtil;

public class TICourseAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rbTaoBao)
    RadioButton rbTaoBao;
    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.lltTabao)
    LinearLayout lltTabao;
    @BindView(R.id.lltWechat)
    LinearLayout lltWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_ti_course);
        // Binding must come after setContentView and before initView, or the view fields stay
        // null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK only on the system back path; the on-screen back button in
        // onClick finishes without setting a result.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        // Passing this only compiles if BaseAct supplies View.OnClickListener, whose onClick is
        // overridden below.
        btnBack.setOnClickListener(this);

        // The first panel starts visible to match the radio option that maps to it.
        lltTabao.setVisibility(View.VISIBLE);
        lltWechat.setVisibility(View.GONE);
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Any checked id other than the two buttons leaves both panels as they are.
                if (i == rbTaoBao.getId()) {
                    lltTabao.setVisibility(View.VISIBLE);
                    lltWechat.setVisibility(View.GONE);
                } else if (i == rbWechat.getId()) {
                    lltTabao.setVisibility(View.GONE);
                    lltWechat.setVisibility(View.VISIBLE);
                }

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
        int id = view.getId();
        if (id == R.id.btnBack) {
            //返回键
            finish();

        }
    }
}
