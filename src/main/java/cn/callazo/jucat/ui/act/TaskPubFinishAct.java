/*
 * Screen opened with a taskId string extra that offers two ways out: open TaskDetailAct for that
 * task, passing the current user's numeric id, or open MyTaskManagePushActivity. It finishes
 * itself in both cases, so Back does not return to it.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.MyTaskManagePushActivity;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.StatusBarUtil;

public class TaskPubFinishAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwDetail)
    TextView tvwDetail;
    @BindView(R.id.tvwTask)
    TextView tvwTask;

    /**
     * Keeps the extra as a string; the detail screen is later given it as an int.
     */
    String taskId = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_task_pub_finish);
        ButterKnife.bind(this);

        taskId = getIntent().getStringExtra("taskId");
        // A missing or empty extra shows an error toast and calls finish(), which only schedules
        // the close, so initView below still runs.
        if (TextUtils.isEmpty(taskId)) {
            App.toast(TaskPubFinishAct.this, "参数错误");
            finish();
        }
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(this);
        tvwDetail.setOnClickListener(this);
        tvwTask.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvwDetail:
                // uid stays 0 when getUser_2 returns null; otherwise its uid string must parse as
                // an int.
                int uid = 0;

                if (App.get().getUser_2() != null) {
                     uid = Integer.parseInt(App.get().getUser_2().getUid());
                }
                // Both extras are sent as ints; taskId "42" becomes 42, while a non-numeric taskId
                // makes Integer.parseInt throw NumberFormatException here.
                startActivity(new Intent(TaskPubFinishAct.this, TaskDetailAct.class)
                        .putExtra("uid", uid)
                        .putExtra("taskId", Integer.parseInt(taskId)));
                // Finishing right after the start keeps this screen out of the back stack.
                finish();
                break;
            case R.id.tvwTask:
                startActivity(new Intent(TaskPubFinishAct.this, MyTaskManagePushActivity.class));
                finish();

                break;
            default:
        }
    }
}
