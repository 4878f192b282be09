/*
 * Shows the top-up result layout with the system status bar hidden, and finishes when either the
 * back button or the confirm text is tapped.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.StatusBarUtil;

/**
 * Result screen after a paid top-up. However it is left, the opener gets RESULT_OK.
 */
public class ChargeFinishAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwConfirm)
    TextView tvwConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(contentLayout());
        ButterKnife.bind(this);
        // The result is set in onCreate rather than in onClick, so the system back key, which
        // never reaches onClick, returns it too.
        setResult(RESULT_OK);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(this);
        tvwConfirm.setOnClickListener(this);
    }

    /**
     * A subclass can return a different layout here, but it must contain btnBack and tvwConfirm,
     * because ButterKnife binds both ids.
     */
    int contentLayout() {
        return R.layout.act_charge_finish;
    }

    @Override
    public void onClick(View v) {
        // Both registered views end the screen the same way, so no id check is needed.
        finish();
    }
}
