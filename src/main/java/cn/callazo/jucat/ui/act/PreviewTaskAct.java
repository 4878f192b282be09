/*
 * Shows a read-only preview of one task passed in the intent as a serialized taskDetail: avatar,
 * VIP badge, title, reward, explanation and step list. onCreate hides the status bar, inflates and
 * binds the layout, then finishes if the extra is missing; otherwise initView wires the back and
 * notice clicks and fills the views once. The activity itself is the click listener, so both taps
 * arrive in onClick, which closes the screen or opens TaskGuideAct.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.TaskStepAdapter;
import cn.callazo.jucat.entities.task.TaskDetail;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.MyRecyclerView;

import com.bumptech.glide.request.RequestOptions;

public class PreviewTaskAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.ivTasksImg)
    ImageView ivTasksImg;
    @BindView(R.id.tvwVip)
    TextView tvwVip;
    @BindView(R.id.tvwTaskTitle)
    TextView tvwTaskTitle;
    @BindView(R.id.tvwCoin)
    TextView tvwCoin;
    @BindView(R.id.tv_task_intro)
    TextView tv_task_intro;
    @BindView(R.id.rlvTaskList)
    MyRecyclerView rlvTaskList;
    @BindView(R.id.tvwNotice)
    TextView tvwNotice;

    TaskDetail taskDetail;
    private TaskStepAdapter taskStepAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_task_preview);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the key is absent, and the check below turns that
        // into a toast and finish.
        taskDetail = (TaskDetail) getIntent().getSerializableExtra("taskDetail");
        if (taskDetail == null) {
            App.toast(this, "参数错误");
            finish();
            // The return keeps initView from running with a null taskDetail, which would throw on
            // its first getter.
            return;
        }
        initView();
    }

    private void initView() {
        btnBack.setOnClickListener(this);
        // setFlags replaces all paint flags with the underline flag, so anti-aliasing is turned on
        // again on the next line.
        tvwNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvwNotice.getPaint().setAntiAlias(true);
        tvwNotice.setOnClickListener(this);
        initTaskDataToView(taskDetail);
    }

    private void initTaskDataToView(TaskDetail taskDetail) {
        // The avatar is circle-cropped, with ic_avatar shown while it loads.
        GlideApp.with(PreviewTaskAct.this).load(taskDetail.getAvatar()).
                placeholder(R.mipmap.ic_avatar).
                apply(new RequestOptions().circleCrop()).
                into(ivTasksImg);
        // The badge shows only when is_vip is "1", compared ignoring case; null, empty or other
        // values hide it.
        if (!TextUtils.isEmpty(taskDetail.getIs_vip()) && taskDetail.getIs_vip().equalsIgnoreCase("1")) {
            tvwVip.setVisibility(View.VISIBLE);
        } else {
            tvwVip.setVisibility(View.GONE);
        }
        tvwTaskTitle.setText(taskDetail.getTask_title());
        // A reward of 5 is shown as "+5".
        tvwCoin.setText("+" + taskDetail.getReward_perchase());
        tv_task_intro.setText(taskDetail.getExplain());
        // With a null or empty step list, no layout manager or adapter is set, so rlvTaskList
        // stays empty.
        if (taskDetail.getTask_details() != null && taskDetail.getTask_details().size() > 0) {
            taskStepAdapter = new TaskStepAdapter(this, taskDetail.getTask_details(), null);
            rlvTaskList.setLayoutManager(new LinearLayoutManager(this));
            rlvTaskList.setAdapter(taskStepAdapter);
        }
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvwNotice:
                startActivity(new Intent(this, TaskGuideAct.class));
                break;
        }
    }
}
