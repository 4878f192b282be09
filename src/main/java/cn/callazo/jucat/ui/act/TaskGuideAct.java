/*
 * Shows a fixed task-rules screen with a title and a formatted warning paragraph, and a back
 * button that closes it.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.ui.BaseAct;

public class TaskGuideAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.tvwContent)
    TextView tvwContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in the window,
        // and initView runs last because it uses the bound fields.
        setContentView(R.layout.act_task_guide);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btnBack.setImageResource(R.mipmap.ic_back_w);
        btnBack.setOnClickListener(this);
        tvwTitle.setText("任务规则");
        // Html.fromHtml shows the font span in red and folds the embedded newlines and indent
        // spaces into single spaces, so visible line breaks come only from wrapping.
        tvwContent.setText(Html.fromHtml("做任务时，<font color=\"#ee1d33\">请谨防骗局</font>，不要相信橘猫势力猫币之外的\n" +
                "        任何第三方奖励承诺，平台对发生在平台之外的任何交\n" +
                "        易不承担任何责任！\n"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

}
