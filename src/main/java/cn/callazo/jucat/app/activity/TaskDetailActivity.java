/*
 * Shows one task's detail page and drives what the current user can do with that task: grab or
 * re-receive it, submit proof, remind the publisher to audit, appeal, or (for the publisher) open
 * the list of takers. init reads the task id and mode from the intent, getTaskDetailsData fetches
 * the task, and initTaskDataToView fills the views, builds the step adapter and picks the main
 * button's label and action from pick_state. Proof images go from selectImg through
 * onActivityResult to uploadProofImage, which stores each returned URL in the adapter's map under
 * the key that handlerStop received from a step. task_commit_task later sends those URLs and the
 * steps' text as JSON arrays. A one-second countdown runs while a received task waits for
 * submission, and unsent proof URLs can be saved to preferences on leaving and offered back when
 * the same task is opened again.
 */
package cn.callazo.jucat.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.TaskStepAdapter;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.UploadBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.ImageUtils;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.task.TaskDetail;
import cn.callazo.jucat.entities.task.TaskDetailStep;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.TaskGuideAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.GetPathFromUri;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.ShareContentDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import crossoverone.statuslib.StatusUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 任务详情页
 */
public class TaskDetailActivity extends BaseActivity {


    @BindView(R.id.scrollVIew)
    NestedScrollView scrollView;
    /**
     * Appeal panel; initView shows it only when the intent's "from" extra is 1.
     */
    @BindView(R.id.ll_zcsq)
    LinearLayout llZcsq;
    @BindView(R.id.rltCenter)
    RelativeLayout rltCenter;
    /**
     * Appeal send button; it is set GONE in both branches of initView and again after a successful
     * appeal.
     */
    @BindView(R.id.sb_detail_sendZc)
    Button sbDetailSendZc;
    /**
     * Reason text for an appeal; an empty value stops the appeal before the confirm dialog.
     */
    @BindView(R.id.edtZcCont)
    EditText edtZcCont;
    @BindView(R.id.ivTasksImg)
    ImageView ivTasksImg;
    @BindView(R.id.tvwType)
    TextView tvwType;
    @BindView(R.id.tvwVip)
    TextView tvwVip;
    @BindView(R.id.tvwGuanzhu)
    TextView tvwGuanzhu;
    @BindView(R.id.tvwTaskTitle)
    TextView tvwTaskTitle;
    @BindView(R.id.tvwSMTaskTime)
    TextView tvwSMTaskTime;
    @BindView(R.id.rltTop)
    RelativeLayout rltTop;
    @BindView(R.id.a_task_detail_tvwCoin)
    TextView tvwCoin;
    @BindView(R.id.a_task_detail_tvwMoney)
    TextView tvMoney;
    @BindView(R.id.tvwEarning)
    TextView tvwEarning;
    @BindView(R.id.tvwPart)
    TextView tvwPart;
    @BindView(R.id.rltContent)
    RelativeLayout rltContent;
    @BindView(R.id.tv_task_detail_task_id_no)
    TextView tv_task_detail_task_id_no;
    @BindView(R.id.tv_task_intro)
    TextView tv_task_intro;
    @BindView(R.id.tv_task_detail_task_id_no1)
    TextView tvTaskDetailTaskIdNo1;
    @BindView(R.id.tv_task_detail_review)
    TextView tv_task_detail_review;
    @BindView(R.id.tvwDoTaskNum)
    TextView tvwDoTaskNum;
    @BindView(R.id.tvwLastTaskNum)
    TextView tvwLastTaskNum;
    @BindView(R.id.tvwDoTaskTime)
    TextView tvwDoTaskTime;
    @BindView(R.id.tvwSbxz)
    TextView tvwSbxz;
    @BindView(R.id.tvwTaskStatus)
    TextView tvwTaskStatus;
    @BindView(R.id.tvwTaskPubTime)
    TextView tvwTaskPubTime;
    @BindView(R.id.tvwTaskEndTime)
    TextView tvwTaskEndTime;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ll_step)
    LinearLayout llStep;

    @BindView(R.id.sb_detail_send)
    Button sb_detail_send;
    @BindView(R.id.tvwNotice)
    TextView tvwNotice;
    @BindView(R.id.tvwNoticeSM)
    TextView tvwNoticeSM;
    @BindView(R.id.rltNoticeFun)
    RelativeLayout rltNoticeFun;
    @BindView(R.id.rlvTaskList)
    MyRecyclerView rlvTaskList;
    @BindView(R.id.a_task_detail_layoutMoney)
    LinearLayout a_task_detail_layoutMoney;
    @BindView(R.id.tvwNoticeName)
    TextView tvwNoticeName;
    @BindView(R.id.tvwCompleteTime)
    TextView tvwCompleteTime;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    /**
     * Countdown row; shown only for a non-publisher whose pick_state is 0 with time still left.
     */
    @BindView(R.id.lltPickTime)
    LinearLayout lltPickTime;
    @BindView(R.id.btn_new_one)
    Button btn_new_one;

    /**
     * Receives the countdown text written by update_thread each second.
     */
    @BindView(R.id.tvwTimeBack)
    TextView tvwTimeBack;
    @BindView(R.id.lltBtn)
    LinearLayout lltBtn;
    @BindView(R.id.tvwPassTaskNum)
    TextView tvwPassTaskNum;
    @BindView(R.id.tvwGoingTaskNum)
    TextView tvwGoingTaskNum;
    @BindView(R.id.tvwWaitTaskNum)
    TextView tvwWaitTaskNum;
    @BindView(R.id.tvwAllTaskNum)
    TextView tvwAllTaskNum;
    @BindView(R.id.tvwNotPassTaskNum)
    TextView tvwNotPassTaskNum;
    @BindView(R.id.lltCompleteTime)
    LinearLayout lltCompleteTime;

    /**
     * Built in initTaskDataToView only when the task has steps, so it stays null for a task
     * without steps and every user of it checks for null. Its getMap() holds uploaded proof URLs
     * by step key, getMapDesc() the steps' text fields, and getMapSH() decides whether proof
     * images are required at commit.
     */
    private TaskStepAdapter taskStepAdapter;
    /**
     * From the optional "flag" extra; 1 shows the top statistics block, any other value hides it.
     */
    int flag = 0;
    @BindView(R.id.lltStatics)
    LinearLayout lltStatics;
    @BindView(R.id.lltTopTJ)
    LinearLayout lltTopTJ;
    @BindView(R.id.tvwPassTaskNum1)
    TextView tvwPassTaskNum1;
    @BindView(R.id.imvLoadZc)
    ImageView imvLoadZc;
    /**
     * Appeal proof URL, set by uploadProofImage only when from is 1; while empty, the appeal
     * cannot be sent.
     */
    String imgUrl;
    /**
     * Step key under which the next uploaded proof URL is stored; handlerStop replaces it from
     * message 2 before the picker opens.
     */
    private String key = "0";
    /**
     * Task id from the "taskId" extra; 0 makes init show an error and finish.
     */
    int tId = 0;
    /**
     * From the "type" extra. Values 2 and 3 hide the send area, 3 also makes handlerStop ignore
     * image requests, and initTaskDataToView sets it to 1 for a non-publisher whose pick_state is
     * 2 before pushing it into every step.
     */
    int type = 0;
    /**
     * Mode from the "from" extra; 1 turns on the appeal panel and sends uploaded images to imgUrl
     * instead of the step map.
     */
    int from;
    /**
     * Sent with the detail request. It starts from the "uid" extra and becomes the logged-in
     * user's id after a successful receive or appeal, so the next fetch is made as that user.
     */
    int uid;
    /**
     * Copied from the "isW" extra, while onBackPressedSupport reads the extra again directly.
     */
    int isW = 0;

    ShareContentDialog shareContentDialog;

    /**
     * One handler for the clickable views; which branch runs depends on the view id and, for the
     * main button, on the loaded task's pick_state.
     */
    @OnClick({R.id.tvwNotice, R.id.sb_detail_send, R.id.tvwNoticeSM, R.id.btn_new_one, R.id.sb_detail_sendZc, R.id.imvLoadZc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_one:
                // Leaving with at least one uploaded proof URL asks whether to keep the draft, and
                // with no uploads the page just closes.
                if (taskStepAdapter != null && !taskStepAdapter.getMap().isEmpty()) {
                    popDialogSave();
                } else {
                    finish();
                }
                break;
            case R.id.sb_detail_sendZc:
                // Checks the reason before the image, so the reason's message is shown first when
                // both are missing.
                if (TextUtils.isEmpty(edtZcCont.getText())) {
                    ToastUtil.makeToast("请输入申请仲裁的原因");
                    return;
                }
                if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtil.makeToast("请上传仲裁证明图");
                    return;
                }
                // The helper is given this list and the click handler dismisses its first entry,
                // so the helper has to add the dialog it shows to the list.
                List<Dialog> popupWindowList = new ArrayList<>();
                UtilsPopWindow.showDialogWindow(TaskDetailActivity.this, "你确定要申请仲裁吗？如恶意\\n申请仲裁/骗单可能会被封号哦", popupWindowList).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowList.get(0).dismiss();
                        task_receive_taskZc(tId);
                    }
                });
                break;
            case R.id.tvwNotice:
                startActivity(new Intent(mActivity, TaskGuideAct.class));
                break;
            case R.id.sb_detail_send:
                // A guest is sent to login with request code 200; onActivityResult receives the
                // task when login returns RESULT_OK.
                if (App.get().getUser_2() == null) {
                    Intent intent = new Intent(this, LoginAct.class);
                    startActivityForResult(intent, 200);
                } else {
                    // The publisher is recognised by comparing the logged-in uid string with the
                    // task's uid without regard to case. The publisher goes to the checking screen
                    // on tab 0, and "key222" is saved as "3" before it starts.
                    if (App.get().getUser_2() != null && App.get().getUser_2().getUid().equalsIgnoreCase(taskDetail.getUid() + "")) {
                        PrefsManager.get().save("key222", "3");
                        Intent intent = new Intent(this, TaskCheckActivity.class);
                        intent.putExtra("t_id", taskDetail.getT_id());
                        intent.putExtra("tab_id", 0);
                        startActivity(intent);
                        break;
                    } else {
                        // pick_state picks the action. -1 receives the task. 0 commits with type 0
                        // while time is left, but receives again when end_pick_time is 0 or less.
                        // 2 commits with type 1, and 4 receives again. States 1, 3 and 5 do
                        // nothing here, so their disabled buttons have no effect even if pressed.
                        if (taskDetail != null && taskDetail.getPick_state() == -1) {
                            task_receive_task(tId);
                        } else if (taskDetail != null && taskDetail.getPick_state() == 0) {
                            long endPickTime = taskDetail.getEnd_pick_time();
                            if (endPickTime <= 0) {
                                task_receive_task(tId);
                                return;
                            }
                            task_commit_task(tId, 0);
                        } else if (taskDetail != null && taskDetail.getPick_state() == 2) {//审核失败
                            task_commit_task(tId, 1);

                        } else if (taskDetail.getPick_state() == 4) {//审核过期

                            task_receive_task(tId);
                        }
                    }
                }

                break;
            case R.id.tvwNoticeSM:
                // A reminder needs a loaded task with a publisher uid other than 0.
                if (taskDetail == null || taskDetail.getUid() == 0) {
                    App.toast(this, "参数错误");
                    return;
                }
                if (taskDetail != null && taskDetail.getPick_state() == 0) {
                    App.toast(this, "提交任务后才能提醒审核哦");
                    return;
                }
                // Only state 3 sends the reminder, using the publisher's uid as the push target;
                // every other state gets the same hint to submit first.
                if (taskDetail != null && taskDetail.getPick_state() == 3) {
                    notifyUpgrade(taskDetail.getUid(), taskDetail.getT_id() + "");
                } else {
                    App.toast(this, "提交任务后才能提醒审核哦");
                    return;
                }
                break;
            case R.id.imvLoadZc:
                // The picked image goes through onActivityResult to uploadProofImage; with from
                // equal to 1 its URL becomes imgUrl.
                selectImg();
                break;

        }

    }

    @Override
    public void onBackPressedSupport() {//任务提交

        if (getIntent().getIntExtra("isW", 0) == 1) {
            UserManager.getInstance().toMain(mActivity);
            finish();
        } else {
            if (taskStepAdapter != null && !taskStepAdapter.getMap().isEmpty()) {
                popDialogSave();
            } else {
                super.onBackPressedSupport();
            }
        }
    }

    /**
     * Returns true when the class resolves to a component that is the base activity of one of the
     * running tasks the system reports, and false when it does not resolve or is not found.
     */
    public boolean isLaunchedActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // At most 10 running tasks are looked at.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);  //获取从栈顶开始往下查找的10个activity
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {// 说明它已经启动了
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_ffef1d33), Color.parseColor("#33000000"));//设置颜色及透明度
        StatusUtil.setSystemStatus(this, false, false);
        setNavigationIcon(R.mipmap.ic_back_w);
        setTitileColor(R.color.white);
        setTooBarBackground(R.color.c_ffef1d33);
        isW = getIntent().getIntExtra("isW", 0);
        tId = getIntent().getIntExtra("taskId", 0);
        uid = getIntent().getIntExtra("uid", 0);
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 0);
        }
        if (tId == 0) {
            App.toast(this, "参数错误");
            finish();
        }

        // type and from are read before initView because initView uses from to set up the appeal
        // panel.
        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);
        initView();

    }

    /**
     * Adds a share item to the toolbar, sets up the appeal panel and the underlined guide link,
     * then shows a loading dialog and requests the task detail.
     */
    private void initView() {

        TextView addCollectView = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_text, null, false);
        addRightMenu(addCollectView);
        addCollectView.setText(R.string.right_share);
        addCollectView.setTextColor(getResources().getColor(R.color.white));
        addCollectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popShareDialog();
            }
        });

        if (from == 1) {
            llZcsq.setVisibility(View.VISIBLE);
            sbDetailSendZc.setVisibility(View.GONE);
        } else {
            llZcsq.setVisibility(View.GONE);
            sbDetailSendZc.setVisibility(View.GONE);
        }
        shareContentDialog = new ShareContentDialog(this);
        //添加下划线
        tvwNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //设置抗锯齿
        tvwNotice.getPaint().setAntiAlias(true);

        // The loading dialog is dismissed in both the response and failure callbacks of
        // getTaskDetailsData.
        LoadingUtils.getInstance().dialogShow(this, "加载中...");
        getTaskDetailsData(tId);
    }

    /**
     * Asks the server to send the publisher an audit reminder for this task. It reads uid, token
     * and login time from the logged-in user, so getUser_2() must be non-null when this is called.
     */
    private void notifyUpgrade(int push_uid, String t_id) {
        Map<String, String> map = new HashMap();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        map.put("push_uid", push_uid + "");
        map.put("type", "examine");
        map.put("t_id", t_id);
        App.get().getJuCatService().user_get_request_insert_msg(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        App.toast(mActivity, "已提醒商家审核");
                    } else {
                        // Shows the server's taskMsg when it has one and a fixed failure message
                        // otherwise.
                        App.toast(mActivity, TextUtils.isEmpty(body.taskMsg) ? "提醒商家失败" : body.taskMsg);
                    }
                } else {
                    App.toast(mActivity, "提醒商家失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "提醒商家失败");
            }
        });
    }

    /**
     * Finds the name of the task model whose id equals the task's ty_id by a linear search of
     * App's list. It returns "" when the list is null, empty or has no match, and the caller uses
     * that "" to hide the label.
     */
    private String getTName(TaskDetail data) {
        if (App.get().taskModels != null && App.get().taskModels.size() > 0) {
            for (TaskModel taskModel : App.get().taskModels) {
                if (data.getTy_id() == taskModel.getId()) {
                    return taskModel.getName();
                }
            }
        }
        return "";
    }

    /**
     * Fills every view from one TaskDetail, builds the step adapter, chooses the main button's
     * look and action from the publisher check, type and pick_state, and finally offers to restore
     * a saved draft for this task.
     */
    private void initTaskDataToView(TaskDetail data) {

        String url = data.getAvatar() + "";
        UserManager.getInstance().loadHeadImage(getApplicationContext(), ivTasksImg, url);
        tvwVip.setVisibility(View.GONE);
        // agent_type 0, 1 and 2 get their own labels and other values leave the text unchanged;
        // the view is set GONE just before this, whatever the label.
        if (data.getAgent_type() == 0) {
            tvwVip.setText("普通会员");
        } else if (data.getAgent_type() == 1) {
            tvwVip.setText("VIP会员");
        } else if (data.getAgent_type() == 2) {
            tvwVip.setText("合伙人");
        }
        if (!TextUtils.isEmpty(getTName(data))) {
            tvwGuanzhu.setVisibility(View.VISIBLE);
            tvwGuanzhu.setText(getTName(data));
        } else {
            tvwGuanzhu.setVisibility(View.GONE);
        }


        tvwType.setText(data.getTask_name());

        tvwTaskTitle.setText(data.getTask_title());
        tvwEarning.setText(data.getOk_reviewed() + "人");
        tvwPart.setText(data.getSurplus() + "人");
        tvwCoin.setText(data.getReward_perchase() + "");
        // Hides the money row when reward_money is empty or parses to zero, so "0.00" hides it and
        // "1.5" keeps it. Float.parseFloat throws on text that is not a number, and nothing here
        // sets the row back to visible.
        if (TextUtils.isEmpty(data.getReward_money())) {
            a_task_detail_layoutMoney.setVisibility(View.GONE);
        } else if (Float.parseFloat(data.getReward_money()) == 0.00f) {
            a_task_detail_layoutMoney.setVisibility(View.GONE);
        }
        tvMoney.setText(data.getReward_money());

        tvwType.setText(data.getTask_name());
        tv_task_detail_task_id_no.setText("任务编号: " + data.getTask_id());
        tv_task_intro.setText(Html.fromHtml(data.getExplain()));

        // Examine time is in seconds. From 86400 up it is shown in whole days, otherwise in whole
        // hours, and both are rounded down.
        if (data.getExamine_time() >= 24 * 3600) {
            // With 90000 seconds this shows 1 day. In the hours branch 5400 shows 1 hour and
            // anything under 3600 shows 0 hours.
            tv_task_detail_review.setText(data.getExamine_time() / 24 / 60 / 60 + "天内完成审核");
        } else {
            tv_task_detail_review.setText(data.getExamine_time() / 60 / 60 + "小时内完成审核");

        }
        if (flag == 1) {
            lltTopTJ.setVisibility(View.VISIBLE);
        } else {
            lltTopTJ.setVisibility(View.GONE);
        }

        // The total is surplus plus ok_reviewed, both strings parsed as integers, so "3" and "5"
        // show 8. A null or non-integer value makes Integer.parseInt throw.
        tvwAllTaskNum.setText((Integer.parseInt(data.getSurplus()) + Integer.parseInt(data.getOk_reviewed())) + "");
        tvwPassTaskNum.setText(data.getOk_reviewed());
        tvwGoingTaskNum.setText(data.getOngoing_count());
        tvwNotPassTaskNum.setText(data.getFailed());
        tvwWaitTaskNum.setText(data.getOn_reviewed());

        tvwDoTaskNum.setText(data.getTotal_num() + "");
        tvwLastTaskNum.setText("人已做，还剩" + data.getSurplus() + "个");
        // Duration and audit time use formatSeconds, which keeps only the largest whole unit.
        tvwDoTaskTime.setText(formatSeconds(data.getTime()));
        tvwSMTaskTime.setText(formatSeconds(data.getExamine_time()));

        // device 0, 1 and 2 pick one of three string resources; any other value keeps the first
        // one as the default.
        String sbxz = getString(R.string.feature_rmrw_bxsb);
        if (data.getDevice() == 0) {
            sbxz = getString(R.string.feature_rmrw_bxsb);
        } else if (data.getDevice() == 1) {
            sbxz = getString(R.string.feature_rmrw_jxaz);
        } else if (data.getDevice() == 2) {
            sbxz = getString(R.string.feature_rmrw_jxios);
        }
        tvwSbxz.setText(sbxz);
        // is_finish maps 0, 1, -1 and -2 to four status texts, and only 1 shows the completion
        // time. Other values leave both the text and the row as they were.
        if (data.getIs_finish() == 0) {
            lltCompleteTime.setVisibility(View.GONE);
            tvwTaskStatus.setText("进行中");
        } else if (data.getIs_finish() == 1) {
            tvwTaskStatus.setText("已完成");
            lltCompleteTime.setVisibility(View.VISIBLE);
            // complete_time is in seconds; multiplying by 1000L makes it milliseconds in long
            // arithmetic, so large values cannot overflow int.
            tvwCompleteTime.setText(AppUtil.formatDateToString(data.getComplete_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        } else if (data.getIs_finish() == -1) {
            lltCompleteTime.setVisibility(View.GONE);
            tvwTaskStatus.setText("待审核");

        } else if (data.getIs_finish() == -2) {
            lltCompleteTime.setVisibility(View.GONE);
            tvwTaskStatus.setText("未通过");
        }

        tvwTaskPubTime.setText(AppUtil.formatDateToString(data.getStart_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        tvwTaskEndTime.setText(data.getEnd_time());

        // Every step receives the task's pick_state, end_pick_time and the current type, so the
        // adapter can draw each step for the user's stage. Image steps (type 2) and text steps
        // (type 5) are gathered in order so server values can be matched to them by position.
        if (data.getTask_details() != null && data.getTask_details().size() > 0) {
            List<TaskDetailStep> task_details = data.getTask_details();
            List<TaskDetailStep> infos = new ArrayList<>();//图片
            List<TaskDetailStep> descris = new ArrayList<>();//描述
            for (TaskDetailStep taskDetailStep : task_details) {
                taskDetailStep.setPick_state(data.getPick_state());
                taskDetailStep.setEnd_pick_time(data.getEnd_pick_time());
                // For anyone who is not the publisher, pick_state 2 sets the type field to 1.
                // Because the field keeps this value, later code in this activity sees it too.
                if (App.get().getUser_2() == null || !App.get().getUser_2().getUid().equalsIgnoreCase(data.getUid() + "")) {
                    if (data.getPick_state() == 2) {
                        type = 1;
                    }

                }

                taskDetailStep.set_type(type);
                if (taskDetailStep.getType() == 2) {
                    infos.add(taskDetailStep);
                }
                if (taskDetailStep.getType() == 5) {
                    descris.add(taskDetailStep);

                }

            }
            // descri is a JSON array string parsed with fastjson. Its entries go to the text steps
            // by position, only when there are at least as many text steps as entries: 2 entries
            // and 3 text steps fill the first two. Each entry is cast to String.
            JSONArray descris1 = (JSONArray) JSONArray.parse(data.getDescri());
            if (Lists.isNotEmpty(descris1) && descris.size() > 0 && descris.size() >= descris1.size()) {
                for (int i = 0; i < descris1.size(); i++) {
                    String descri1 = (String) descris1.get(i);
                    descris.get(i).setDescri(descri1);
                }
            }
            if (descris.size() > 0) {
                for (TaskDetailStep info : descris) {
                    for (TaskDetailStep info1 : task_details) {
                        if (info.getType() == info1.getType()) {
                            break;
                        }
                    }

                }
            }

            // pick_img is matched to the image steps the same way: the i-th URL goes to the i-th
            // type 2 step, and only when there are at least as many image steps as URLs.
            JSONArray pickImg1 = (JSONArray) JSONArray.parse(data.getPick_img());
            if (pickImg1 != null && pickImg1.size() > 0) {
                if (infos.size() > 0 && infos.size() >= pickImg1.size()) {
                    for (int i = 0; i < pickImg1.size(); i++) {
                        String pic1 = (String) pickImg1.get(i);
                        infos.get(i).setPick_img(pic1);
                    }
                }
            }
            if (infos.size() > 0) {
                for (TaskDetailStep info : infos) {
                    for (TaskDetailStep info1 : task_details) {
                        if (info.getType() == info1.getType() && TextUtils.equals(info.getContent(), info1.getContent())) {
                            break;
                        }
                    }

                }
            }
            // handlerStop is passed to the adapter so that a step can send message 2 with its key
            // in obj to ask for a proof image.
            taskStepAdapter = new TaskStepAdapter(this, task_details, handlerStop);
            rlvTaskList.setLayoutManager(new LinearLayoutManager(this));
            rlvTaskList.setAdapter(taskStepAdapter);
        }

        // pick 0 hides the audit notice block. With pick 1 it shows the username, or "----" when
        // that is empty, and it is hidden again for pick_state 1 or 5, or for pick_state 0 with no
        // time left.
        if (data.getPick() == 0) {
            rltNoticeFun.setVisibility(View.GONE);
        } else if (data.getPick() == 1) {
            rltNoticeFun.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getUsername()))
                tvwNoticeName.setText(data.getUsername());
            else tvwNoticeName.setText("----");
            if (data.getPick_state() == 1) {
                rltNoticeFun.setVisibility(View.GONE);
            }
            if (data.getPick_state() == 0) {
                // leftTime is in seconds and is the value update_thread counts down from.
                leftTime = data.getEnd_pick_time();
                if (leftTime <= 0) {
                    rltNoticeFun.setVisibility(View.GONE);
                }
            }
            if (data.getPick_state() == 5) {
                rltNoticeFun.setVisibility(View.GONE);
            }

        }
        // type 2 or 3 hides the whole send area before the publisher check is made. The publisher
        // always gets an enabled button to the takers list, and everyone else gets a button chosen
        // by pick_state.
        if (type == 2 || type == 3) {
            ll_send.setVisibility(View.GONE);
            rltNoticeFun.setVisibility(View.GONE);

        } else if (App.get().getUser_2() != null && App.get().getUser_2().getUid().equalsIgnoreCase(data.getUid() + "")) {//商家
            ll_send.setVisibility(View.VISIBLE);
            lltBtn.setVisibility(View.VISIBLE);
            lltPickTime.setVisibility(View.GONE);
            btn_new_one.setVisibility(View.GONE);
            sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
            sb_detail_send.setEnabled(true);
            sb_detail_send.setText("查看我的接单人列表");
        } else {

            if (data.getPick_state() == 0) {//等待提交
                leftTime = data.getEnd_pick_time();

                if (leftTime <= 0) {//过期
                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    ll_send.setVisibility(View.VISIBLE);
                    btn_new_one.setVisibility(View.GONE);
                    // A task may be received again only while pick_count is under 2, so 0 or 1
                    // earlier picks give an enabled button, and 2 or more show a disabled expired
                    // label.
                    if (data.getPick_count() < 2) {
                        sb_detail_send.setEnabled(true);
                        sb_detail_send.setText("重新领取");
                        sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                    } else {
                        sb_detail_send.setEnabled(false);
                        sb_detail_send.setText("已过期");
                        sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                    }
                } else {

                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.VISIBLE);
                    ll_send.setVisibility(View.VISIBLE);
                    btn_new_one.setVisibility(View.GONE);
                    sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                    sb_detail_send.setEnabled(true);
                    sb_detail_send.setText("提交任务");
                    // Starts the countdown; the first tick runs one second from now, and each tick
                    // schedules the next one.
                    handler.postDelayed(update_thread, 1000);
                }
            } else if (data.getPick_state() == 1) {//已完成

                ll_send.setVisibility(View.VISIBLE);
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                btn_new_one.setVisibility(View.GONE);
                sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                sb_detail_send.setEnabled(false);
                sb_detail_send.setText("审核完成");
            } else if (data.getPick_state() == 2) {//审核失败

                ll_send.setVisibility(View.VISIBLE);
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                btn_new_one.setVisibility(View.GONE);
                sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                sb_detail_send.setEnabled(true);

                sb_detail_send.setText("重新提交审核样张");
            } else if (data.getPick_state() == 3) {//审核中

                ll_send.setVisibility(View.VISIBLE);
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                btn_new_one.setVisibility(View.GONE);
                sb_detail_send.setEnabled(false);
                sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                sb_detail_send.setText("审核中");
            } else if (data.getPick_state() == 4) {//审核过期

                ll_send.setVisibility(View.VISIBLE);
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                btn_new_one.setVisibility(View.GONE);
                // Same rule as the expired-while-waiting case: under 2 picks allows receiving
                // again, otherwise the button shows a disabled abandoned label.
                if (data.getPick_count() < 2) {
                    sb_detail_send.setEnabled(true);
                    sb_detail_send.setText("重新领取");
                    sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);

                } else {
                    sb_detail_send.setEnabled(false);
                    sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                    sb_detail_send.setText("已放弃");
                }
            } else if (data.getPick_state() == 5) {//已过期
                ll_send.setVisibility(View.VISIBLE);
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                btn_new_one.setVisibility(View.GONE);
                sb_detail_send.setEnabled(false);
                sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                sb_detail_send.setText("已过期");
            } else if (data.getPick_state() == -1) {//抢任务
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                ll_send.setVisibility(View.VISIBLE);
                btn_new_one.setVisibility(View.VISIBLE);
                sb_detail_send.setEnabled(true);
                sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                sb_detail_send.setText("抢任务");

            } else {
                // An unknown pick_state hides the send area.
                ll_send.setVisibility(View.GONE);
            }
        }

        // One shared preference key holds the draft, and the page offers to restore it only when
        // it was saved for this task. The prompt appears after the adapter is built, because restoring writes
        // into it.
        if (taskStepAdapter != null && !TextUtils.isEmpty(PrefsManager.get().getString("taskImgs"))
                && TextUtils.equals(PrefsManager.get().getString("taskImgsTid"), tId + "")) {
            popDialogRestore();
        }

    }

    /**
     * Fetches one task with t_id and the uid field. A body with data is stored in taskDetail and
     * rendered; a missing body or missing data hides the page content and the send area and shows
     * a data error toast. A network failure only logs and hides them.
     */
    private void getTaskDetailsData(int tId) {


        Map<String, String> map = new HashMap<>();

        map.put("t_id", "" + tId);
        map.put("uid", "" + uid);


        RetrofitClient.getService_(this).task_task_details_(map).enqueue(new DataCallBack<TaskDetail>() {
            @Override
            public void onResponse(Call<BaseEntity<TaskDetail>> call, Response<BaseEntity<TaskDetail>> response) {
                // The DataCallBack base handling runs first, then the loading dialog from initView
                // is dismissed.
                super.onResponse(call, response);
                LoadingUtils.getInstance().dialogDismiss();
                BaseEntity<TaskDetail> result = response.body();
                if (result != null) {
                    scrollView.setVisibility(View.VISIBLE);
                    ll_send.setVisibility(View.VISIBLE);
                    if (result.getData() != null) {
                        taskDetail = result.getData();
                        initTaskDataToView(taskDetail);


                    } else {
                        scrollView.setVisibility(View.GONE);
                        ll_send.setVisibility(View.GONE);
                        ToastUtil.makeToast(getString(R.string.intenet_recived_des_sjhuyc));
                    }
                } else {
                    scrollView.setVisibility(View.GONE);
                    ll_send.setVisibility(View.GONE);
                    ToastUtil.makeToast(getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<TaskDetail>> call, Throwable t) {
                super.onFailure(call, t);
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                scrollView.setVisibility(View.GONE);
                ll_send.setVisibility(View.GONE);

            }
        });

    }


    /**
     * Receives (grabs) the task for the logged-in user, sending "0" as uid for a guest. On success
     * it switches uid to the logged-in user and reloads the detail, so the page redraws in the new
     * pick_state.
     */
    private void task_receive_task(int tId) {
        Map<String, String> map = new HashMap();
        map.put("t_id", tId + "");
        if (App.get().getUser_2() != null) {
            map.put("uid", "" + App.get().getUser_2().getUid());
        } else {
            map.put("uid", 0 + "");
        }
        try {
            // ByteUtills.getMapFromGet rewrites the parameters; if it throws
            // UnsupportedEncodingException the unmodified map is sent.
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().task_receive_task(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {

                    // The server's message is shown whatever the result code, before the success
                    // check.
                    App.toast(mActivity, body.taskMsg);
                    if (body.code == Contant.SUCCESS) {
                        if (App.get().getUser_2() != null) {
                            uid = Integer.parseInt(App.get().getUser_2().getUid());
                        } else {
                            uid = 0;
                        }
                        getTaskDetailsData(tId);

                    }
                } else {
                    App.toast(mActivity, "领取失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "领取失败");
            }
        });
    }

    /**
     * Submits proof for the task. type is 0 for a first submission and 1 for a resubmission after
     * a failed audit, going by the two callers. Like notifyUpgrade, it needs a logged-in user, and
     * success closes the page.
     */
    private void task_commit_task(int tId, int type) {
        Map<String, String> map = new HashMap();
        map.put("t_id", tId + "");
        map.put("uid", App.get().getUser_2().getUid() + "");
        List<String> infos = new ArrayList<>();

        // Proof images are checked only when getMapSH() is non-empty. Then every value in the URL
        // map has to be non-empty and the map itself must not be empty, or the submission stops
        // with a toast.
        if (taskStepAdapter != null && Lists.isNotEmpty(taskStepAdapter.getMapSH())) {

            LogUtils.e("getMapSH().size()  " + taskStepAdapter.getMapSH().size());
            if (taskStepAdapter != null && taskStepAdapter.getMap() != null && taskStepAdapter.getMap().size() > 0) {
                LogUtils.e("getMap().size()  " + taskStepAdapter.getMap().size());
                for (Map.Entry<String, String> stringEntry : taskStepAdapter.getMap().entrySet()) {
                    String value = stringEntry.getValue();
                    if (TextUtils.isEmpty(value)) {
                        App.toast(mActivity, "请提交验证图");
                        return;
                    }
                    infos.add(value);
                }
            } else {
                App.toast(mActivity, "请提交验证图");
                return;
            }

        }
        if (infos.size() > 0) {
            Gson gson = new Gson();
            String s = gson.toJson(infos);
            map.put("img", s);
        }

        map.put("type", type + "");

        List<String> descris = new ArrayList<>();

        if (taskStepAdapter != null && taskStepAdapter.getMapDesc() != null && taskStepAdapter.getMapDesc().size() > 0) {
            // Every step text field must hold text, and one empty field stops the submission. The
            // texts go as a JSON array under "descri".
            for (Map.Entry<String, EditText> stringEditTextEntry : taskStepAdapter.getMapDesc().entrySet()) {
                EditText value = stringEditTextEntry.getValue();
                String s = value.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    App.toast(mActivity, "请输入提交信息");
                    return;
                }
                descris.add(s);
            }
        }
        if (descris.size() > 0) {
            Gson gson = new Gson();
            String s = gson.toJson(descris);
            map.put("descri", s);
        }

        App.get().getJuCatService().task_commit_task(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    App.toast(mActivity, body.taskMsg);
                    if (body.code == Contant.SUCCESS) {
                        // On success the server's message is followed by a fixed success toast,
                        // and the page closes.
                        App.toast(mActivity, "任务提交成功");
                        finish();
                    }
                } else {
                    App.toast(mActivity, "任务提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "任务提交失败");
            }
        });
    }

    /**
     * Sends the appeal with the reason text and imgUrl. pick_id carries the same task id as t_id,
     * and uid is "0" for a guest.
     */
    private void task_receive_taskZc(int tId) {
        Map<String, String> map = new HashMap();
        map.put("t_id", tId + "");
        if (App.get().getUser_2() != null) {
            map.put("uid", "" + App.get().getUser_2().getUid());
        } else {
            map.put("uid", 0 + "");
        }

        map.put("pick_id", tId + "");
        map.put("img", imgUrl);
        map.put("content", edtZcCont.getText().toString());
        App.get().getJuCatService().task_appeal_task(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        App.toast(mActivity, "提交成功");
                        // After success uid becomes the logged-in user, as after receiving, and
                        // the send button is hidden.
                        if (App.get().getUser_2() != null) {
                            uid = Integer.parseInt(App.get().getUser_2().getUid());
                        } else {
                            uid = 0;
                        }
                        sbDetailSendZc.setVisibility(View.GONE);
                    } else {
                        App.toast(mActivity, TextUtils.isEmpty(body.taskMsg) ? "提交失败" : body.taskMsg);
                    }
                } else {
                    App.toast(mActivity, "提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "提交失败");
            }
        });
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds. The largest non-zero unit
     * and every smaller one are printed: 90061 gives 1天1小时1分钟1秒, 86400 gives 1天0小时0分钟0秒, 3661
     * gives 1小时1分钟1秒, and 59 gives 59秒.
     */
    public static String formatDateTime(long totalSeconds) {
        long days = totalSeconds / (60 * 60 * 24);
        long hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / 60;
        long seconds = totalSeconds % 60;
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分钟" + seconds + "秒";
        } else if (minutes > 0) {
            return minutes + "分钟" + seconds + "秒";
        } else {
            return seconds + "秒";
        }
    }

    /**
     * Keeps only the largest whole unit, rounded down: 90000 gives 1天, 5400 gives 1小时, 150 gives
     * 2分钟, and 59 or any negative value falls through to seconds.
     */
    public String formatSeconds(long seconds) {
        if (seconds >= 24 * 60 * 60 * 1) {
            return seconds / 60 / 60 / 24 + "" + "天";
        } else if (seconds >= 60 * 60 && seconds < 24 * 60 * 60) {
            return seconds / 60 / 60 + "" + "小时";
        } else if (seconds >= 60 && seconds < 60 * 60) {
            return seconds / 60 + "" + "分钟";
        }
        return seconds + "" + "秒";
    }

    /**
     * Created without a Looper, so it posts to the thread that builds the activity, and
     * update_thread can therefore update views.
     */
    Handler handler = new Handler();

    /**
     * Seconds left to submit; initTaskDataToView sets it, update_thread decrements it, and it is
     * set to 0 when the countdown ends and in onDestroy.
     */
    private long leftTime = 0;
    /**
     * Decrements before checking, so starting from 3 it shows 2 and then 1, and on the third tick
     * it reaches 0 and sends message 1 instead of posting itself again.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            leftTime--;
            LogUtils.e("leftTime=" + leftTime);
            if (leftTime > 0) {
                String timeString = formatDateTime(leftTime);
                tvwTimeBack.setText("还有" + timeString + "  可以提交任务");
                handler.postDelayed(this, 1000);
            } else { // 倒计时结束
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };

    /**
     * Message 1 ends the countdown and switches the button to a disabled expired state. Message 2
     * comes from a step asking for a proof image and carries that step's key in obj.
     */
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Clears any pending tick so that no further countdown text is written after
                    // the expired state is shown.
                    leftTime = 0;
                    handler.removeCallbacks(update_thread);

                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    ll_send.setVisibility(View.VISIBLE);
                    btn_new_one.setVisibility(View.GONE);
                    sb_detail_send.setEnabled(false);
                    sb_detail_send.setText("已过期");
                    sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                    break;
                case 2:
                    // type 3 ignores image requests entirely.
                    if (type == 3) {
                        return;
                    }
                    // Only pick_state 0 or 2 may pick a proof image; -1 gets a hint to receive the
                    // task first, and every other state a busy message.
                    if (taskDetail != null && taskDetail.getPick_state() == -1) {
                        App.toast(mActivity, "你还未领取该任务哦");
                    } else if (taskDetail != null && taskDetail.getPick_state() == 0) {
                        // The key has to be stored before the picker opens, because uploadProofImage
                        // files the returned URL under whatever key is current.
                        key = (String) msg.obj;
                        selectImg();
                    } else if (taskDetail != null && taskDetail.getPick_state() == 2) {//审核失败
                        key = (String) msg.obj;
                        selectImg();
                    } else {
                        App.toast(mActivity, "任务正在处理中");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Requests camera and storage permissions, then opens the Matisse picker for one image with
     * request code 300, which onActivityResult handles. A denial only shows a toast.
     */
    private void selectImg() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        AndPermission.with(this)
                .runtime()
                .permission(perms)
                .onGranted(permissions -> {
                    Matisse.from(mActivity)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showPreview(false)
                            .forResult(300);
                })
                .onDenied(permissions -> App.toast(mActivity, "授权失败"))
                .start();
    }


    /**
     * Turns a Uri into a file path. Returns null for a null Uri and uses the Uri's path for no
     * scheme or the file scheme. For the content scheme it queries the MediaStore DATA column.
     * With no path found, it takes the last segment of the Uri and tries the public Pictures
     * folder, then the app's own Pictures folder, whose path is returned even when that file does
     * not exist.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        // The name taken after the last '/' still begins with the slash, and File(parent, child)
        // joins it under the chosen directory.
        if (TextUtils.isEmpty(data)) {
            // 按文件名查找图片
            String name = uri.toString().substring(uri.toString().lastIndexOf("/"));

            // 公共图片目录
            File imageFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), name);

            if (imageFile.exists()) {
                data = imageFile.getAbsolutePath();
            } else {
                // 应用专属图片目录
                imageFile = new File(context.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES), name);
                data = imageFile.getAbsolutePath();
            }
        }
        return data;
    }

    /**
     * 图片转成base64字符串
     */
    public static String imageToBase64(File file) {
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(file);
            // 创建一个字符流大小的数组。
            data = new byte[is.available()];
            // 写入数组
            is.read(data);
            // 不换行编码
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Only an existing file is uploaded, scaled by ImageUtils and sent as JPEG. The returned URL
     * goes to imgUrl in appeal mode, and otherwise into the adapter's map under the current key.
     */
    public void uploadProofImage(String path) {
        File file = new File(path);
        if (file.exists()) {
            Bitmap bitmap = ImageUtils.getScaleBitmap(path);
            if (bitmap == null) {
                ToastUtil.makeToast("图片不存在");
                return;
            }
            //压缩，小于500Kb
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Quality starts at 100 and drops by 10 while the result is over 500 KB, stopping at
            // 10 at the latest. The size test divides by 1024 as an integer, so up to 500 KB plus
            // 1023 bytes passes. Example: 1200 KB at 100, 700 KB at 90, 480 KB at 80 stops at 80.
            while (baos.toByteArray().length / 1024 > 500 && options > 10) { //循环判断如果压缩后图片是否大于500kb,大于继续压缩
                baos.reset();//重置baos即清空baos
                options -= 10;//每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }

            try {
                // The compressed bytes are already in baos, so the bitmap can be recycled here;
                // closing a ByteArrayOutputStream has no effect, and toByteArray still works
                // afterwards.
                baos.flush();
                baos.close();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();   //回收图片所占的内存
                    System.gc();  //提醒系统及时回收
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
            byte[] byteArray = baos.toByteArray();
            RequestBody imgBody = RequestBody.create(
                    MediaType.parse("image/jpeg"),
                    byteArray);
            // The form field is named "file" and keeps the chosen file's name, while the bytes are
            // the recompressed JPEG.
            MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), imgBody);
            // Uses the logged-in user's uid, so this needs getUser_2() to be non-null. The loading
            // dialog is tied to the request's start and finish callbacks.
            Api.api().uploadImgFileNew(App.get().getUser_2().getUid(), 2, image, new SimpleRequestListener<UploadBean>() {
                @Override
                public void onStart() {
                    showLoadingDialog(mActivity, false);
                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                }

                @Override
                public void onError(ApiError error) {
                    ToastUtil.makeToast(error.getErrorShowMsg());
                }


                @Override
                public void onSuccess(UploadBean bean) {

                    if (from == 1) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            imgUrl = bean.getUrl();
                            if (!bean.getUrl().startsWith("http")) {
                                imgUrl = "http://" + bean.getUrl();
                            }
                        }

                    } else {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            String imgurl = bean.getUrl();
                            if (!bean.getUrl().startsWith("http")) {
                                imgurl = "http://" + bean.getUrl();
                            }
                            ToastUtil.makeToast("上传成功！");
                            // Files the URL under the key set by handlerStop, then redraws the
                            // steps so the new image shows.
                            taskStepAdapter.getMap().put(key, imgurl);
                            taskStepAdapter.setMap(taskStepAdapter.getMap());
                            taskStepAdapter.notifyDataSetChanged();
                        } else {
                            // An empty URL is still stored under the key, and task_commit_task
                            // rejects that empty value later.
                            taskStepAdapter.getMap().put(key, bean.getUrl());
                            taskStepAdapter.notifyDataSetChanged();
                        }

                    }
                }

            });


        }


    }


    @Override
    public int layoutId() {
        return R.layout.a_task_detail_layout;
    }

    /**
     * Stops the countdown so that no tick is left posted after the page is gone.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        leftTime = 0;
        handler.removeCallbacks(update_thread);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the login started from the main button; after a successful login the task
        // is received at once.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                task_receive_task(tId);

            }
        }
        // Request 300 is the Matisse picker; only the first selected Uri is turned into a path and
        // uploaded.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            uploadProofImage(GetPathFromUri.getPath(this, mSelected.get(0)));
        }
    }


    List<Uri> mSelected;
    /**
     * Null until getTaskDetailsData gets data, which is why several click paths check it first.
     */
    TaskDetail taskDetail;

    /**
     * Shows the share dialog at the bottom at full width. A guest is sent to login instead. With a
     * loaded task, a web link is shared that carries the user's inviter as channel, or empty when
     * there is none, and redirects to this task id, titled with the task's title and explanation.
     */
    private void popShareDialog() {
        Window dialogWindow = shareContentDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        shareContentDialog.setIsCancelable(false).setChooseListener(new ShareContentDialog.ChooseListener() {
            @Override
            public void onChoose(int type, int shareType) {
                switch (type) {
                    case ShareContentDialog.ChooseListener.WHICH_FUN:
                        if (App.get().getUser_2() == null) {
                            startActivity(new Intent(mActivity, LoginAct.class));
                        } else if (taskDetail != null) {
                            String codeUrl = "https://api.taskshare.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null && App.get().getUser_2().getInviter() != null ? App.get().getUser_2().getInviter() : "") + "&redirect_url=/m/user/on_scheme/key/taskDetail/v/" + tId;

                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle(taskDetail.getTask_title());
                            web.setDescription(taskDetail.getExplain());

                            web.setThumb(new UMImage(mActivity, R.drawable.ic_logo_share));  //缩略图
                            ShareUtill.newInstance(getApplication()).getShapeType(shareType, web, TaskDetailActivity.this.mActivity);
                        }
                        break;
                }
            }
        }).show();
    }

    /**
     * Asks whether to keep this edit. Keeping writes the adapter's URL map as JSON under
     * "taskImgs" and the task id under "taskImgsTid"; discarding clears only "taskImgs". Both
     * choices close the page.
     */
    private void popDialogSave() {
        List<Dialog> popupWindowList = new ArrayList<>();
        View view = UtilsPopWindow.showDialogViewWindow(mActivity, "",
                "确定将此次编辑保留吗？", popupWindowList);

        Button dialog_btnSumbit = (Button) view.findViewById(R.id.dialog_btnSumbit);
        Button dialog_btnCancel = (Button) view.findViewById(R.id.dialog_btnCancel);

        dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                Gson gson = new Gson();
                String s = gson.toJson(taskStepAdapter.map);
                PrefsManager.get().save("taskImgs", s);
                PrefsManager.get().save("taskImgsTid", tId + "");
                finish();
            }
        });
        dialog_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                PrefsManager.get().save("taskImgs", "");
                finish();
            }
        });
    }

    /**
     * Offers to load the saved draft. Loading parses the JSON with fastjson, copies each entry
     * into a String map and replaces the adapter's map. It does not clear the stored draft, so the
     * offer comes back the next time this task is opened, and declining clears "taskImgs".
     */
    private void popDialogRestore() {
        List<Dialog> popupWindowList = new ArrayList<>();
        View view = UtilsPopWindow.showDialogViewWindow(mActivity, "",
                "检测到上次您有未发布的内容，确定加载吗？", popupWindowList);

        Button dialog_btnSumbit = (Button) view.findViewById(R.id.dialog_btnSumbit);
        Button dialog_btnCancel = (Button) view.findViewById(R.id.dialog_btnCancel);

        dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                String taskImgs = PrefsManager.get().getString("taskImgs");
                if (!TextUtils.isEmpty(taskImgs)) {
                    Map map = (Map) JSON.parse(taskImgs);
                    if (map != null && map.size() > 0) {
                        HashMap<String, String> map1 = new HashMap();
                        for (Object o : map.entrySet()) {
                            Map.Entry stringStringEntry = (Map.Entry) o;
                            System.out.println(stringStringEntry.getKey() + "     " + stringStringEntry.getValue());
                            // Keys and values are turned into strings with toString so that the
                            // adapter receives a HashMap of String to String.
                            map1.put(stringStringEntry.getKey().toString(), stringStringEntry.getValue().toString());
                        }
                        taskStepAdapter.setMap(map1);
                        taskStepAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        dialog_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsManager.get().save("taskImgs", "");
                popupWindowList.get(0).dismiss();
            }
        });
    }


    private void uploadImg(final String url) {
    }


}
