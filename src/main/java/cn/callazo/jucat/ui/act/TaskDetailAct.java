/*
 * Shows one task loaded by id and lets the viewer claim it, submit proof for its steps, pay a
 * pending deposit, appeal, remind the publisher to review, or share it. onCreate reads the intent
 * extras and initView calls getData, whose response is kept in taskDetail and rendered by
 * initTaskDataToView; that method also chooses the label and enabled state of sb_detail_send from
 * type, ownership and pick_state. onClick later dispatches on that same label and pick_state to
 * claim, commit or pay. A step image tap reaches handlerStop as message 2, which records the step
 * key and opens the picker, and onActivityResult hands the chosen file to uploadHead. uploadHead
 * stores the returned URL in the adapter map under that key, or in imgUrl when from is 1, and
 * task_commit_task reads that map back. The claim countdown runs update_thread on handler once per
 * second, and unsent step images are kept in preferences as a draft that is offered again after
 * each load.
 */
package cn.callazo.jucat.ui.act;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.TaskStepAdapter;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.PayType3_TaskPushActivity;
import cn.callazo.jucat.app.activity.TaskCheckActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.UploadBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.ImageUtils;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.task.TaskDetail;
import cn.callazo.jucat.entities.task.TaskDetailStep;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.GetPathFromUri;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDetailAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTaskTitle)
    TextView tvwTaskTitle;
    @BindView(R.id.tvwEarning)
    TextView tvwEarning;
    @BindView(R.id.tvwPart)
    TextView tvwPart;
    @BindView(R.id.tvwTaskEndTime)
    TextView tvwTaskEndTime;
    @BindView(R.id.a_task_detail_tvwCoin)
    TextView tvwCoin;
    @BindView(R.id.tvwTaskStatus)
    TextView tvwTaskStatus;
    @BindView(R.id.tvwTaskPubTime)
    TextView tvwTaskPubTime;

    @BindView(R.id.tvwSbxz)
    TextView tvwSbxz;
    @BindView(R.id.tvwDoTaskTime)
    TextView tvwDoTaskTime;
    @BindView(R.id.tvwSMTaskTime)
    TextView tvwSMTaskTime;
    @BindView(R.id.tvwAllTaskNum)
    TextView tvwAllTaskNum;
    @BindView(R.id.tvwPassTaskNum)
    TextView tvwPassTaskNum;

    @BindView(R.id.tvwPassTaskNum1)
    TextView tvwPassTaskNum1;

    @BindView(R.id.tvwGoingTaskNum)
    TextView tvwGoingTaskNum;
    @BindView(R.id.tvwNotPassTaskNum)
    TextView tvwNotPassTaskNum;
    @BindView(R.id.tvwWaitTaskNum)
    TextView tvwWaitTaskNum;
    @BindView(R.id.tvwAction)
    TextView tvwAction;
    @BindView(R.id.rltTop)
    RelativeLayout rltTop;
    @BindView(R.id.lltTopTJ)
    LinearLayout lltTopTJ;
    @BindView(R.id.rltCenter)
    RelativeLayout rltCenter;
    @BindView(R.id.a_task_detail_tvwMoney)
    TextView tvMoney;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.lltStatics)
    LinearLayout lltStatics;
    @BindView(R.id.lltPickTime)
    LinearLayout lltPickTime;
    @BindView(R.id.rltNoticeFun)
    RelativeLayout rltNoticeFun;
    @BindView(R.id.tvwLastTaskNum)
    TextView tvwLastTaskNum;
    @BindView(R.id.tvwNoticeName)
    TextView tvwNoticeName;
    @BindView(R.id.tvwNotice)
    TextView tvwNotice;
    @BindView(R.id.tvwNoticeSM)
    TextView tvwNoticeSM;
    @BindView(R.id.tvwTimeBack)
    TextView tvwTimeBack;
    @BindView(R.id.rlvTaskList)
    MyRecyclerView rlvTaskList;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;

    @BindView(R.id.tv_task_intro)
    TextView tv_task_intro;

    @BindView(R.id.tv_task_detail_review)
    TextView tv_task_detail_review;

    @BindView(R.id.tv_task_detail_task_id_no)
    TextView tv_task_detail_task_id_no;

    @BindView(R.id.tv_task_detail_task_id_no1)
    TextView tvTaskDetailTaskIdNo1;

    @BindView(R.id.sb_detail_send)
    Button sb_detail_send;

    @BindView(R.id.sb_detail_sendZc)
    Button sbDetailSendZc;


    @BindView(R.id.btn_new_one)
    Button btn_new_one;

    @BindView(R.id.a_task_detail_layoutMoney)
    LinearLayout a_task_detail_layoutMoney;

    @BindView(R.id.ivTasksImg)
    ImageView ivTasksImg;

    @BindView(R.id.lltBtn)
    LinearLayout lltBtn;
    @BindView(R.id.scrollVIew)
    NestedScrollView scrollView;
    @BindView(R.id.tvwType)
    TextView tvwType;
    @BindView(R.id.tvwVip)
    TextView tvwVip;
    @BindView(R.id.tvwGuanzhu)
    TextView tvwGuanzhu;
    @BindView(R.id.tvwDoTaskNum)
    TextView tvwDoTaskNum;
    @BindView(R.id.lltCompleteTime)
    LinearLayout lltCompleteTime;
    @BindView(R.id.tvwCompleteTime)
    TextView tvwCompleteTime;
    @BindView(R.id.ll_zcsq)
    LinearLayout llZcsq;
    @BindView(R.id.edtZcCont)
    EditText edtZcCont;
    @BindView(R.id.imvLoadZc)
    ImageView imvLoadZc;

    /**
     * Key of the step whose image is being picked. handlerStop case 2 sets it from msg.obj, and
     * uploadHead uses it as the adapter map key for the uploaded URL, so only one pick can be
     * pending at a time.
     */
    private String key = "0";

    /**
     * Task id from the "taskId" extra. Zero means the extra was missing, and onCreate then reports
     * a parameter error and finishes.
     */
    int tId = 0;
    /**
     * Page mode from the "type" extra. Values 2 and 3 replace the claim and submit flow with a
     * single pay button for unpaid tasks, 3 also makes handlerStop ignore image pick requests, and
     * the value is copied into every step through set_type.
     */
    int type = 0;
    /**
     * A value of 1 from the "flag" extra shows the statistics block lltTopTJ.
     */
    int flag = 0;
    /**
     * A value of 1 from the "from" extra shows the appeal form, and it makes uploadHead put the
     * uploaded URL into imgUrl instead of into a step.
     */
    int from;

    /**
     * Detail from the last successful getData. It is null until the first response arrives, which
     * is why the click and message handlers check it before reading pick_state.
     */
    TaskDetail taskDetail;
    private TaskStepAdapter taskStepAdapter;

    /**
     * User id sent with getData. It starts as the "uid" extra and is replaced by the logged-in
     * user's id after a successful claim or appeal, so later reloads report that user's progress
     * on the task.
     */
    int uid;
    Handler handler = new Handler();
    /**
     * Seconds left in the claim window, copied from end_pick_time and counted down by
     * update_thread; zero or less means the window is over.
     */
    private long leftTime = 0;

    /**
     * Uris returned by the picker. Only the first one is uploaded, which matches the picker's
     * limit of one image.
     */
    List<Uri> mSelected;

    /**
     * 来自form表单提交的图片
     */
    String imgUrl;

    /**
     * Reloads the task when a pay-success event arrives, so the status text and the button reflect
     * the paid task without leaving the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_PAY_TASK_SUCCESSS) {
            getData(tId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_task_detail);
        ButterKnife.bind(this);


        // The uid extra selects whose progress the server reports, and flag is read only when
        // present, so it stays 0 by default.
        tId = getIntent().getIntExtra("taskId", 0);
        uid = getIntent().getIntExtra("uid", 0);
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 0);
        }

        // Nothing can be loaded without a task id, so the user sees a parameter error toast and
        // the activity is asked to finish.
        if (tId == 0) {
            App.toast(this, "参数错误");
            finish();
        }
        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);

        initView();
    }


    /**
     * Registers this activity as the click listener for every interactive view, so onClick tells
     * them apart by view id. It then shows the loading dialog and starts getData, and both of
     * getData's callbacks dismiss that dialog.
     */
    private void initView() {

        btnBack.setOnClickListener(this);
        tvwAction.setOnClickListener(this);
        btn_new_one.setOnClickListener(this);
        sb_detail_send.setOnClickListener(this);
        sbDetailSendZc.setOnClickListener(this);
        imvLoadZc.setOnClickListener(this);
        // The appeal input and its send button are shown only when the page was opened with from
        // equal to 1.
        if (from == 1) {
            llZcsq.setVisibility(View.VISIBLE);
            sbDetailSendZc.setVisibility(View.VISIBLE);
        } else {
            llZcsq.setVisibility(View.GONE);
            sbDetailSendZc.setVisibility(View.GONE);
        }
        // Created once here and reused by each popShareDialog call.
        shareContentDialog = new ShareContentDialog(this);

        // Underlines the guide link and turns on anti-aliasing; setFlags replaces the paint's
        // existing flags rather than adding to them.
        tvwNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvwNotice.getPaint().setAntiAlias(true);//抗锯齿

        tvwNotice.setOnClickListener(this);
        tvwNoticeSM.setOnClickListener(this);


        LoadingUtils.getInstance().dialogShow(this, "加载中...");
        getData(tId);

    }

    /**
     * Asks the server to send a review reminder of type "examine" about task taskId to the user
     * given as uid, which goes out as push_uid. The sender is identified by the current user's
     * uid, token and login time. onClick calls it only while pick_state is 3. A server message is
     * shown when present, otherwise a default failure text.
     */
    private void notifyUpgrade(int uid, String taskId) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("uid", "" + App.get().getUser_2().getUid());
        dataMap.put("token", App.get().getUser_2().getToken());
        dataMap.put("loginTime", "" + App.get().getUser_2().getLogin_time());
        dataMap.put("push_uid", "" + uid);
        dataMap.put("type", "examine");
        dataMap.put("t_id", taskId);

        App.get().getJuCatService().user_get_request_insert_msg(dataMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit returns a null body for a non-2xx response or an empty one, and that
                // case is reported as a failure.
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {
                        App.toast(mActivity, "已提醒商家审核");
                    } else {
                        String errorMsg = "提醒商家失败";
                        if (!TextUtils.isEmpty(result.taskMsg)) {
                            errorMsg = result.taskMsg;
                        }
                        App.toast(mActivity, errorMsg);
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
     * Searches the app-wide task model list for the model whose id equals the task's ty_id. It
     * returns "" when the list is null, empty or has no match, which hides the category label.
     */
    private String getTName(TaskDetail taskDetail) {

        if (App.get().taskModels != null && App.get().taskModels.size() > 0) {
            for (TaskModel taskModel : App.get().taskModels) {
                if (taskDetail.getTy_id() == taskModel.getId()) {
                    return taskModel.getName();
                }
            }
        }

        return "";
    }


    /**
     * Fills every view from one TaskDetail and then sets the reminder row and the action button
     * from type, ownership and pick_state. It runs after each successful getData, so it has to be
     * able to repeat: every branch sets visibility explicitly instead of relying on what the
     * layout started with.
     */
    private void initTaskDataToView(final TaskDetail taskDetail) {

        // Concatenating with "" means a null avatar is passed on as the text "null", not as a null
        // reference.
        String imageUrl = "" + taskDetail.getAvatar();
        UserManager.getInstance().loadHeadImage(getApplicationContext(), ivTasksImg, imageUrl);

        //可以根据不同等级显示不同的会员等级
        tvwVip.setVisibility(View.GONE);
        // The label stays hidden, but its text still follows agent_type 0, 1 or 2; any other value
        // keeps the previous text.
        if (taskDetail.getAgent_type() == 0) {
            tvwVip.setText("普通会员");
        } else if (taskDetail.getAgent_type() == 1) {
            tvwVip.setText("VIP会员");
        } else if (taskDetail.getAgent_type() == 2) {
            tvwVip.setText("合伙人");
        }
        if (!TextUtils.isEmpty(getTName(taskDetail))) {
            tvwGuanzhu.setVisibility(View.VISIBLE);
            tvwGuanzhu.setText(getTName(taskDetail));
        } else {
            tvwGuanzhu.setVisibility(View.GONE);
        }
        tvwType.setText(taskDetail.getTask_name());
        tvwTaskTitle.setText(taskDetail.getTask_title());
        tvwEarning.setText(taskDetail.getOk_reviewed() + "人");
        tvwPart.setText(taskDetail.getSurplus() + "人");
        // The money row is hidden when reward_money is empty or parses to zero. A value that is
        // not a number makes Float.parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(taskDetail.getReward_money())) {
            a_task_detail_layoutMoney.setVisibility(View.GONE);
        } else if (Float.parseFloat(taskDetail.getReward_money()) == 0.0F) {
            a_task_detail_layoutMoney.setVisibility(View.GONE);
        }
        tvwCoin.setText("" + taskDetail.getReward_perchase());
        tvMoney.setText("" + taskDetail.getReward_money());
        tvwType.setText(taskDetail.getTask_name());
        tv_task_detail_task_id_no.setText("任务编号: " + taskDetail.getTask_id());// 任务ID
        tv_task_intro.setText(Html.fromHtml(taskDetail.getExplain()));
        // 审核时长超过一天按天显示，否则按小时显示
        if (taskDetail.getExamine_time() > 24 * 60 * 60) {
            tv_task_detail_review.setText(((taskDetail.getExamine_time() / 24) / 60) / 60 + "天内完成审核");
        } else {
            tv_task_detail_review.setText((taskDetail.getExamine_time() / 60) / 60 + "小时内完成审核");
        }

        // The statistics block is shown only for flag 1.
        if (flag == 1) {
            lltTopTJ.setVisibility(View.VISIBLE);
        } else {
            lltTopTJ.setVisibility(View.GONE);
        }
        // Total places are remaining plus approved, both parsed from strings: surplus "7" and
        // ok_reviewed "3" display 10. A non-numeric value throws NumberFormatException.
        tvwAllTaskNum.setText("" + (Integer.parseInt(taskDetail.getSurplus()) + Integer.parseInt(taskDetail.getOk_reviewed())));
        tvwPassTaskNum.setText(taskDetail.getOk_reviewed());
        tvwGoingTaskNum.setText(taskDetail.getOngoing_count());

        tvwNotPassTaskNum.setText(taskDetail.getFailed());
        tvwWaitTaskNum.setText(taskDetail.getOn_reviewed());
        tvwDoTaskNum.setText("" + taskDetail.getTotal_num());
        tvwLastTaskNum.setText("人已做，还剩" + taskDetail.getSurplus() + "个");
        // Work time and review time use formatSeconds, which shows only the largest whole unit.
        tvwDoTaskTime.setText(formatSeconds(taskDetail.getTime()));

        tvwSMTaskTime.setText(formatSeconds(taskDetail.getExamine_time()));

        // Unknown device codes keep the "any device" label set as the default.
        String device = getString(R.string.feature_rmrw_bxsb);
        if (taskDetail.getDevice() == 0) {
            device = getString(R.string.feature_rmrw_bxsb);
        } else if (taskDetail.getDevice() == 1) {
            device = getString(R.string.feature_rmrw_jxaz);
        } else if (taskDetail.getDevice() == 2) {
            device = getString(R.string.feature_rmrw_jxios);
        }
        tvwSbxz.setText(device);

        /***************************** 任务状态 ****************************/
        if (taskDetail.getIs_finish() == 0) {
            //进行中
            lltCompleteTime.setVisibility(View.GONE);
            tvwTaskStatus.setText("进行中");

        } else if (taskDetail.getIs_finish() == 1) {
            //已完成
            tvwTaskStatus.setText("已完成");
            // complete_time is in seconds and is turned into milliseconds. The 1000L operand makes
            // the product a long, so large second counts do not overflow int.
            lltCompleteTime.setVisibility(View.VISIBLE);
            String time = AppUtil.formatDateToString(taskDetail.getComplete_time() * 1000L, "yyyy-MM-dd HH:mm:ss");
            tvwCompleteTime.setText(time);
        } else if (taskDetail.getIs_finish() == -1) {
            //待审核
            lltCompleteTime.setVisibility(View.GONE);
            tvwTaskStatus.setText("待审核");
            // A pending task that has not been paid shows the unpaid label instead of "待审核".
            if (taskDetail.getIs_pay() == 0) {
                tvwTaskStatus.setText(mActivity.getString(R.string.my_task_manager_dzf));
            }
        } else if (taskDetail.getIs_finish() == -2) {
            //未通过
            lltCompleteTime.setVisibility(View.GONE);
            tvwTaskStatus.setText("未通过");
        }

        // start_time gets the same seconds-to-milliseconds conversion, while end_time is displayed
        // exactly as the server sends it.
        String time = AppUtil.formatDateToString(taskDetail.getStart_time() * 1000L, "yyyy-MM-dd HH:mm:ss");
        tvwTaskPubTime.setText(time);
        tvwTaskEndTime.setText(taskDetail.getEnd_time());

        // Each step is given the task-wide pick_state, end_pick_time and the page type so the
        // adapter sees them per row. Steps of type 2 are collected as image slots and steps of
        // type 5 as text description slots, in their original order.
        if (taskDetail.getTask_details() != null && taskDetail.getTask_details().size() > 0) {
            List<TaskDetailStep> taskDetailSteps = taskDetail.getTask_details();

            List<TaskDetailStep> pick_img = new ArrayList<>();
            List<TaskDetailStep> descri = new ArrayList<>();

            for (TaskDetailStep taskDetailStep : taskDetailSteps) {
                taskDetailStep.setPick_state(taskDetail.getPick_state());
                taskDetailStep.setEnd_pick_time(taskDetail.getEnd_pick_time());
                taskDetailStep.set_type(type);

                if (taskDetailStep.getType() == 2) {
                    pick_img.add(taskDetailStep);
                }
                if (taskDetailStep.getType() == 5) {
                    descri.add(taskDetailStep);
                }

            }


            //将已提交的描述填回对应步骤
            List<String> list = (List<String>) JSONArray.parse(taskDetail.getDescri());
            // Submitted descriptions come back as a JSON array and are matched to description
            // steps by position. The array is applied only when there are at least as many steps
            // as strings: 3 steps and 2 strings fill the first two, while 2 steps and 3 strings
            // fill none.
            if (Lists.isNotEmpty(list)) {
                if (descri != null && descri.size() > 0 && descri.size() >= list.size()) {
                    for (int i = 0; i < list.size(); i++) {
                        descri.get(i).setDescri(list.get(i));
                    }
                }
            }


            if (descri != null && descri.size() > 0) {
                for (TaskDetailStep descStep : descri) {
                    for (TaskDetailStep taskDetailStep : taskDetailSteps) {
                        if (descStep.getType() == taskDetailStep.getType()) {
                            break;
                        }
                    }
                }
            }


            //将已提交的图片填回对应步骤
            List<String> pickImgs = (List<String>) JSONArray.parse(taskDetail.getPick_img());
            // Submitted images are matched to image steps by position under the same rule as
            // descriptions, so an array longer than the image step list is not applied at all.
            if (pickImgs != null && pickImgs.size() > 0) {
                if (pick_img != null && pick_img.size() > 0 && pick_img.size() >= pickImgs.size()) {
                    for (int i = 0; i < pickImgs.size(); i++) {
                        pick_img.get(i).setPick_img(pickImgs.get(i));
                    }
                }
            }

            if (pick_img != null && pick_img.size() > 0) {
                for (TaskDetailStep taskDetailStep : pick_img) {
                    for (TaskDetailStep taskDetailStep2 : taskDetailSteps) {
                        if (taskDetailStep.getType() == taskDetailStep2.getType()
                                && TextUtils.equals(taskDetailStep.getContent(), taskDetailStep2.getContent())) {
                            break;
                        }
                    }
                }

            }


            // A new adapter is built on every load and given handlerStop. handleMessage turns
            // message 2 carrying a String step key into an image pick.
            taskStepAdapter = new TaskStepAdapter(this, taskDetailSteps,handlerStop);
            rlvTaskList.setLayoutManager(new LinearLayoutManager(this));
            rlvTaskList.setAdapter(taskStepAdapter);


        }


        //是否提醒审核
        if (taskDetail.getPick() == 0) {
            rltNoticeFun.setVisibility(View.GONE);
        } else if (taskDetail.getPick() == 1) {
            // The reminder row first appears for pick 1 with the publisher's name, or dashes when
            // the name is empty. It is hidden again for pick_state 1 (approved), for pick_state 0
            // once the claim window has run out, and for pick_state 5 (expired).
            rltNoticeFun.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(taskDetail.getUsername())) {
                tvwNoticeName.setText(taskDetail.getUsername());
            } else {
                tvwNoticeName.setText("----");
            }


            if (taskDetail.getPick_state() == 1) {
                rltNoticeFun.setVisibility(View.GONE);
            }

            if (taskDetail.getPick_state() == 0) {
                leftTime = taskDetail.getEnd_pick_time();
                if (leftTime <= 0) {
                    rltNoticeFun.setVisibility(View.GONE);
                }
            }

            if (taskDetail.getPick_state() == 5) {
                //过期
                rltNoticeFun.setVisibility(View.GONE);
            }
        }


        // In modes 2 and 3 the send row and the reminder row are hidden. Only an unpaid task gets
        // the pay button back, and onClick recognises it by comparing its text with the same
        // string resource.
        if (type == 2 || type == 3) {
            ll_send.setVisibility(View.GONE);
            rltNoticeFun.setVisibility(View.GONE);
            if (taskDetail.getIs_pay() == 0){
                ll_send.setVisibility(View.VISIBLE);
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                btn_new_one.setVisibility(View.GONE);
                sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                sb_detail_send.setEnabled(true);
                sb_detail_send.setText(mActivity.getString(R.string.mrfl_rwbj_rwjl_qzf));
            }
        } else {
            // Ownership is decided by comparing the logged-in uid string with the task's uid,
            // ignoring case. The publisher gets a button that opens the list of people who took
            // the task instead of any claim or submit action.
            if (App.get().getUser_2() != null && App.get().getUser_2().getUid().equalsIgnoreCase("" + taskDetail.getUid())) {
                ll_send.setVisibility(View.VISIBLE);
                lltBtn.setVisibility(View.VISIBLE);
                lltPickTime.setVisibility(View.GONE);
                btn_new_one.setVisibility(View.GONE);

                sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                sb_detail_send.setEnabled(true);
                sb_detail_send.setText("查看我的接单人列表");

            } else {
                // State 0 means claimed. When end_pick_time is zero or less the window is over:
                // fewer than two claims so far allows "重新领取" (claim again), and otherwise the
                // button is disabled as expired. With time left the submit button is enabled and
                // the countdown starts.
                if (taskDetail.getPick_state() == 0) {
                    leftTime = taskDetail.getEnd_pick_time();
                    if (leftTime <= 0) {
                        lltBtn.setVisibility(View.VISIBLE);
                        lltPickTime.setVisibility(View.GONE);
                        ll_send.setVisibility(View.VISIBLE);
                        btn_new_one.setVisibility(View.GONE);
                        if (taskDetail.getPick_count() < 2) {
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

                        // The first tick runs a second later; update_thread decrements leftTime
                        // before showing it.
                        handler.postDelayed(update_thread, 1000); // 开始1秒计时
                    }
                } else if (taskDetail.getPick_state() == 1) {
                    ll_send.setVisibility(View.VISIBLE);
                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    btn_new_one.setVisibility(View.GONE);
                    sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                    sb_detail_send.setEnabled(false);
                    sb_detail_send.setText("审核完成");
                } else if (taskDetail.getPick_state() == 2) {
                    //未审核通过
                    ll_send.setVisibility(View.VISIBLE);
                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    btn_new_one.setVisibility(View.GONE);

                    sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                    sb_detail_send.setEnabled(true);
                    sb_detail_send.setText("重新提交审核样张");
                } else if (taskDetail.getPick_state() == 3) {
                    //审核中
                    ll_send.setVisibility(View.VISIBLE);
                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    btn_new_one.setVisibility(View.GONE);

                    sb_detail_send.setEnabled(false);
                    sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                    sb_detail_send.setText("审核中");
                } else if (taskDetail.getPick_state() == 4) {
                    ll_send.setVisibility(View.VISIBLE);
                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    btn_new_one.setVisibility(View.GONE);

                    if (taskDetail.getPick_count() < 2) {
                        sb_detail_send.setEnabled(true);
                        sb_detail_send.setText("重新领取");
                        sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                    } else {
                        sb_detail_send.setEnabled(false);
                        sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                        sb_detail_send.setText("已放弃");
                    }
                } else if (taskDetail.getPick_state() == 5) {
                    ll_send.setVisibility(View.VISIBLE);
                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    btn_new_one.setVisibility(View.GONE);
                    sb_detail_send.setEnabled(false);
                    sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);
                    sb_detail_send.setText("已过期");
                } else if (taskDetail.getPick_state() == -1) {
                    //未领取
                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    ll_send.setVisibility(View.VISIBLE);
                    btn_new_one.setVisibility(View.VISIBLE);
                    sb_detail_send.setEnabled(true);
                    sb_detail_send.setBackgroundResource(R.drawable.task_get_btn);
                    sb_detail_send.setText("抢任务");
                } else {
                    ll_send.setVisibility(View.GONE);
                }
            }
        }

        // A draft of step images saved for this task brings up the restore prompt after every
        // load, including reloads after claiming or paying.
        if (!TextUtils.isEmpty(PrefsManager.get().getString("taskImgs"))
                && TextUtils.equals(PrefsManager.get().getString("taskImgsTid"), tId + "")) {
            // The prompt is raised after the adapter for this load has been set, so a restored
            // draft goes into the adapter that is now on screen.
            popDialogRestore();
        }


    }

    /**
     * One countdown tick. It decrements leftTime, shows what is left and posts itself again after
     * 1000 ms. When the count reaches zero it sends message 1 to handlerStop, which switches the
     * button to expired. For example, leftTime 3661 becomes 3660 and reads "还有1小时0分钟0秒  可以提交任务".
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            LogUtils.e("leftTime=" + leftTime);
            if (leftTime > 0) {
                String actuallyTime = formatDateTime(leftTime);
                tvwTimeBack.setText("还有" + actuallyTime + "  可以提交任务");
                handler.postDelayed(this, 1000);
            } else {
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);// 停止timer
            }
        }
    };


    /**
     * Created while the activity is being constructed on the main thread, so its messages are
     * handled there and may touch views. What 1 stops the countdown and marks the claim expired.
     * What 2 is an image pick request whose obj is the step key.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The callback is removed as well, because a tick may already be queued when
                    // message 1 arrives.
                    leftTime = 0;
                    handler.removeCallbacks(update_thread); // 停止timer

                    lltBtn.setVisibility(View.VISIBLE);
                    lltPickTime.setVisibility(View.GONE);
                    ll_send.setVisibility(View.VISIBLE);
                    btn_new_one.setVisibility(View.GONE);
                    sb_detail_send.setEnabled(false);
                    sb_detail_send.setText("已过期");
                    sb_detail_send.setBackgroundResource(R.drawable.task_status_btn);

                    break;
                case 2:
                    //选择要上传的图片
                    if (type == 3) {
                        return;
                    }
                    // A pick is allowed only in state 0 (claimed, in progress) or state 2
                    // (rejected, resubmitting). Before claiming, and in any other state, a toast
                    // explains why nothing opens.
                    if (taskDetail != null && taskDetail.getPick_state() == -1) {
                        App.toast(mActivity, "你还未领取该任务哦");
                    } else if (taskDetail != null && taskDetail.getPick_state() == 0) {

                        key = (String) msg.obj;
                        selectImg();

                    } else if (taskDetail != null && taskDetail.getPick_state() == 2) {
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
     * 获取数据
     *
     * @param t_id 任务id
     */
    private void getData(final int t_id) {

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("t_id", t_id + "");// 任务ID
        dataMap.put("uid", uid + "");// 用户ID

        RetrofitClient.getService_(this).task_task_details_(dataMap).enqueue(new DataCallBack<TaskDetail>() {
            @Override
            public void onResponse(Call<BaseEntity<TaskDetail>> call, Response<BaseEntity<TaskDetail>> response) {
                super.onResponse(call, response);
                LoadingUtils.getInstance().dialogDismiss();
                BaseEntity<TaskDetail> baseEntity = response.body();
                if (baseEntity != null) {
                    scrollView.setVisibility(View.VISIBLE);
                    ll_send.setVisibility(View.VISIBLE);
                    if (baseEntity.getData() != null) {
                        taskDetail = baseEntity.getData();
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
     * 领取任务
     *
     * @param t_id 任务id
     */
    private void task_receive_task(final int t_id) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("t_id", "" + t_id);
        if (App.get().getUser_2() != null) {
            dataMap.put("uid", "" + App.get().getUser_2().getUid());
        } else {
            dataMap.put("uid", "0");
        }
        try {
            dataMap = ByteUtills.getMapFromGet(dataMap);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().task_receive_task(dataMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    App.toast(mActivity, result.taskMsg);
                    if (result.code == Contant.SUCCESS) {

                        if (App.get().getUser_2() != null) {
                            uid = Integer.parseInt(App.get().getUser_2().getUid());
                        } else {
                            uid = 0;
                        }
                        //刷新当前页面
                        getData(t_id);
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
     * 提交审核
     *
     * @param t_id
     * @param isFirstCommit 0 首次提交，1 未通过后再次提交审核样张
     */

    private void task_commit_task(final int t_id, int isFirstCommit) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("t_id", "" + t_id);
        dataMap.put("uid", "" + App.get().getUser_2().getUid());


        List<String> pickImgs = new ArrayList<>();

        // Proof images are required only when the adapter's getMapSH collection is non-empty. In
        // that case an empty getMap aborts with a prompt to upload the verification image.
        if (taskStepAdapter != null && Lists.isNotEmpty(taskStepAdapter.getMapSH())) {
            LogUtils.e("getMapSH().size()  " + taskStepAdapter.getMapSH().size());
            //校验验证图片
            if (taskStepAdapter == null || taskStepAdapter.getMap() == null || taskStepAdapter.getMap().size() <= 0) {
                App.toast(mActivity, "请提交验证图");
                return;
            }
            LogUtils.e("getMap().size()  " + taskStepAdapter.getMap().size());
            for (Map.Entry<String, String> kv : taskStepAdapter.getMap().entrySet()) {
                pickImgs.add(kv.getValue());
            }
        }

        if (pickImgs.size() > 0) {
            String content = new Gson().toJson(pickImgs);
            dataMap.put("img", content);
        }
        dataMap.put("type", "" + isFirstCommit);

        /**
         * 任务描述集合
         */
        List<String> descris = new ArrayList<>();

        // Every description field must contain text; the first empty one aborts the submission
        // with a prompt, even if the others are filled.
        if (taskStepAdapter != null && taskStepAdapter.getMapDesc() != null && taskStepAdapter.getMapDesc().size() > 0) {
            for (Map.Entry<String, EditText> kv : taskStepAdapter.getMapDesc().entrySet()) {
                EditText desc = kv.getValue();
                if (TextUtils.isEmpty(desc.getText().toString())) {
                    App.toast(mActivity, "请输入提交信息");
                    return;
                }

                descris.add(desc.getText().toString());
            }
        }

        //集合转为数组字符串
        if (descris.size() > 0) {
            String topics = new Gson().toJson(descris);
            dataMap.put("descri", topics);


        }


        App.get().getJuCatService().task_commit_task(dataMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    App.toast(mActivity, result.taskMsg);
                    if (result.code == Contant.SUCCESS) {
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
     * 申请仲裁
     *
     * @param t_id 任务id
     */
    private void task_receive_taskZc(final int t_id) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("t_id", "" + t_id);
        if (App.get().getUser_2() != null) {
            dataMap.put("uid", "" + App.get().getUser_2().getUid());
        } else {
            dataMap.put("uid", "0");
        }

        dataMap.put("pick_id", "" + t_id);

        dataMap.put("img", imgUrl);

        dataMap.put("content", edtZcCont.getText().toString());


        App.get().getJuCatService().task_appeal_task(dataMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {
                        App.toast(mActivity, "提交成功");
                        if (App.get().getUser_2() != null) {
                            uid = Integer.parseInt(App.get().getUser_2().getUid());
                        } else {
                            uid = 0;
                        }

                        sbDetailSendZc.setVisibility(View.GONE);

                    } else {
                        String errorMsg = "提交失败";
                        if (!TextUtils.isEmpty(result.taskMsg)) {
                            errorMsg = result.taskMsg;
                        }
                        App.toast(mActivity, errorMsg);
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
     * Splits a number of seconds into days, hours, minutes and seconds. It starts at the largest
     * unit that is non-zero and then lists every smaller one: 90061 gives "1天1小时1分钟1秒", 3605 gives
     * "1小时0分钟5秒" and 59 gives "59秒".
     */
    public static String formatDateTime(long totalSeconds) {
        String dateTime = "";
        long days = totalSeconds / (60 * 60 * 24);
        long hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / 60;
        long seconds = totalSeconds % 60;
        if (days > 0) {
            dateTime = days + "天" + hours + "小时" + minutes + "分钟"
                    + seconds + "秒";
        } else if (hours > 0) {
            dateTime = hours + "小时" + minutes + "分钟" + seconds + "秒";
        } else if (minutes > 0) {
            dateTime = minutes + "分钟" + seconds + "秒";
        } else {
            dateTime = seconds + "秒";
        }
        return dateTime;
    }


    /**
     * Shows only the largest whole unit, cut down by integer division: 172800 gives "2天", 5400
     * gives "1小时", 90 gives "1分钟" and 45 gives "45秒". Zero and negative values fall through to the
     * seconds branch.
     */
    public String formatSeconds(long seconds) {
        if (seconds >= 60 * 60 * 24) {//天
            seconds = seconds / 60 / 60 / 24;
            return seconds + "天";
        } else if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {//小时
            seconds = seconds / 60 / 60;
            return seconds + "小时";
        } else if (seconds >= 60 && seconds < 60 * 60) {
            seconds = seconds / 60;
            return seconds + "分钟";
        } else {
            return seconds + "秒";
        }
    }

    /**
     * Asks at runtime for camera and storage permissions. Once they are granted it opens the
     * picker for a single image with request code 300, which onActivityResult handles. Step image
     * taps and the appeal image button both come through here.
     */
    private void selectImg() {
        AndPermission.with(mActivity)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    Matisse.from(mActivity)
                            .choose(MimeType.ofImage())// 选择mime的类型
                            .countable(true)

                            /**
                             * 选择图片的数量
                             */
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

                            /**
                             * 缩略图大小
                             */
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showPreview(false)
                            .forResult(300);
                })
                .onDenied(permissions -> {
                    App.toast(mActivity, "授权失败");
                }).start();
    }

    /**
     * Turns a Uri into a file path: no scheme or a file scheme uses the Uri path, and a content
     * Uri is looked up through its media DATA column. If that yields nothing, the last segment of
     * the Uri is taken and looked for in the public Pictures folder. Failing that, the path is
     * built in the app's own Pictures folder without checking that the file exists. For example, a
     * content Uri ending in "/42" with no DATA value resolves to Pictures/42.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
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
        if (TextUtils.isEmpty(data) && uri != null) {
            String uriStr = uri.toString();
            String imagePath = uriStr.substring(uriStr.lastIndexOf("/"));
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imagePath);
            if (file.exists()) {
                data =file.getAbsolutePath();
            } else {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imagePath);
                data =file.getAbsolutePath();
            }

        }
        return data;
    }




    /**
     * Reads the whole file into a buffer sized by available() and encodes it as Base64 with
     * NO_WRAP, so the result has no line breaks. Any exception is printed and null is returned,
     * and the stream is closed in every case.
     */
    public static String imageToBase64(File file){
        String base64 = null;
        FileInputStream stream=null;
        try {
            stream = new FileInputStream(file);
            //字节数
            byte[] bytes=new byte[stream.available()];
            stream.read(bytes);

            base64=Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return base64;
    }



    private void uploadImg(String path) {
        LoadingUtils.getInstance().dialogShow(this, "上传中");


        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("img", path);
        map.put("type", "2");
        map.put("token", App.get().getUser_2().getToken());// token

        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());// 登录时间
    }


    /**
     * Does nothing when the path does not exist or the scaled bitmap cannot be decoded. A JPEG
     * encoding of the bitmap starts at quality 100 and drops by 10 while it is over 500 KB, for
     * example 1400 KB at 100, then 900 KB at 90, then 450 KB at 80 stops. Quality never goes below
     * 10. The multipart part named "file" carries the file at path under its own name.
     */
    public void uploadHead(String path) {
        final File file = new File(path);
        if (file.exists()) {
            Bitmap bm = null;

            bm = ImageUtils.getScaleBitmap(path);
            if (bm == null) {
                ToastUtil.makeToast("图片不存在");
                return;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);

            int size = baos.toByteArray().length / 1024;
            //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            while (size > 500 && options > 10) {
                options -= 10;
                baos.reset();
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
                size = baos.toByteArray().length / 1024;
            }

            //内存回收
            try {
                baos.flush();
                baos.close();
                // The bitmap is recycled once encoding is done, to free its pixel memory before
                // the network request starts.
                if (!bm.isRecycled()) {
                    bm.recycle();
                    System.gc();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            byte[] datas = baos.toByteArray();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "file", file.getName(),
                    requestBody);


            Api.api().uploadImgFileNew(App.get().getUser_2().getUid(), 2, body, new SimpleRequestListener<UploadBean>() {
                @Override
                public void onSuccess(UploadBean data) {

                    if (from == 1) {
                        //当前是form表单申请仲裁来上传的图片
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            imgUrl = data.getUrl();
                            if (!data.getUrl().startsWith("http")) {
                                imgUrl = "http://" + data.getUrl();
                            }
                        }

                    } else {


                        // Otherwise the URL is stored under the step key recorded when the pick
                        // started, and the list is redrawn so the step shows its image. An empty
                        // URL is stored as it is.
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            String url = data.getUrl();
                            if (!data.getUrl().startsWith("http")) {
                                url = "http://" + data.getUrl();
                            }

                            taskStepAdapter.getMap().put(key, url);
                            taskStepAdapter.setMap(taskStepAdapter.getMap());
                            taskStepAdapter.notifyDataSetChanged();
                        } else {
                            taskStepAdapter.getMap().put(key, data.getUrl());
                            taskStepAdapter.notifyDataSetChanged();
                        }
                    }

                }

                @Override
                public void onError(ApiError e) {
                    super.onError(e);

                    ToastUtil.makeToast(e.getErrorShowMsg());
                }

                // The loading dialog spans the request, because onStart and onFinish bracket it.
                @Override
                public void onStart() {
                    showLoadingDialog(mActivity, false);
                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                }
            });


        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    /**
     * Stops the countdown so update_thread does not keep posting itself and updating views after
     * the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        leftTime = 0;
        handler.removeCallbacks(update_thread); // 停止timer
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

    /**
     * 获取从相册返回的结果;
     *
     * @param requestCode 请求码
     * @param resultCode  回调码
     * @param data        携带的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    task_receive_task(tId);
                }
                break;
            case 300:
                if (resultCode == RESULT_OK) {
                    mSelected = Matisse.obtainResult(data);
                    Log.d("Matisse", "mSelected: " + mSelected);
                    uploadHead(GetPathFromUri.getPath(this, mSelected.get(0)));
                }
                break;
        }
    }

    /**
     * Shows the shared dialog at the bottom, full width and only as tall as its content, and it
     * cannot be cancelled by touching outside. Only the share choice does anything. A logged-out
     * user is sent to login; otherwise a web link built from the user's inviter code and this task
     * id is shared with the task title, explanation and app logo through the chosen channel.
     */
    private void popShareDialog() {
        Window window = shareContentDialog.getWindow();
        //显示在底部
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        shareContentDialog.setIsCancelable(false).setChooseListener(new ShareContentDialog.ChooseListener() {
            @Override
            public void onChoose(int index, int channelIndex) {

                if (index == ShareContentDialog.ChooseListener.WHICH_FUN) {//分享
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(mActivity, LoginAct.class));
                    } else {
                        String inviter = "";
                        if (App.get().getUser_2() != null) {
                            inviter = "" + App.get().getUser_2().getInviter();
                        }
                        String url = "https://api.taskshare.example/m/user/wxLogin?channel=" + inviter + "&redirect_url=/m/user/on_scheme/key/taskDetail/v/" + tId;
                        UMWeb web = new UMWeb(url);
                        web.setTitle(taskDetail.getTask_title());
                        web.setDescription(taskDetail.getExplain());
                        web.setThumb(new UMImage(mActivity, R.drawable.ic_logo_share));
                        ShareUtill.newInstance(getApplication()).getShapeType(channelIndex, web, mActivity);
                    }
                }

            }

        }).show();
    }

    ShareContentDialog shareContentDialog;

    /**
     * Back and btn_new_one behave the same: when the adapter holds any uploaded step images the
     * save-draft prompt appears, otherwise the page closes.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnBack:
            case R.id.btn_new_one:
                if (taskStepAdapter != null && !taskStepAdapter.getMap().isEmpty()) {
                    popDialogSave();
                } else {
                    finish();
                }
                break;
            case R.id.imvLoadZc:
                selectImg();
                break;
            case R.id.tvwAction:
                popShareDialog();
                break;
            // A logged-out user is sent to login. The button's current text decides what happens,
            // which is why initTaskDataToView sets the text in every state.
            case R.id.sb_detail_send:
                if (App.get().getUser_2() == null) {
                    //登录
                    startActivityForResult(new Intent(this, LoginAct.class), 200);
                } else {
                    if (TextUtils.equals(sb_detail_send.getText().toString(), mActivity.getString(R.string.mrfl_rwbj_rwjl_qzf))) {
                        // 支付押金 =     扣除押金 + 置顶金额 + 服务费
                        BigDecimal totalPriceBD = new BigDecimal(taskDetail.getDeduction_score()).add(new BigDecimal(taskDetail.getTop_money())).add(new BigDecimal(taskDetail.getService_charge()));
                        startActivity(new Intent(mActivity, PayType3_TaskPushActivity.class).putExtra("taskId", "" + tId).putExtra("task_no", "" + taskDetail.getTask_id()).putExtra("totalPrice", totalPriceBD.doubleValue()));
                    } else {
                        // The publisher is sent to the review screen for this task on its first
                        // tab, and nothing else runs for them.
                        if (App.get().getUser_2() != null && App.get().getUser_2().getUid().equalsIgnoreCase("" + taskDetail.getUid())) {
                            PrefsManager.get().save("key222", "3");
                            startActivity(new Intent(this, TaskCheckActivity.class).putExtra("t_id", taskDetail.getT_id()).putExtra("tab_id", 0));
                            return;
                        }

                        // State -1 claims the task. State 0 claims again once the window is over
                        // and otherwise makes the first submission (type 0). State 2 resubmits the
                        // sample (type 1), and state 4 claims again. Every other state does
                        // nothing, which matches the disabled button shown for it.
                        if (taskDetail != null && taskDetail.getPick_state() == -1) {

                            task_receive_task(tId);
                        } else if (taskDetail != null && taskDetail.getPick_state() == 0) {
                            long endPickTime = taskDetail.getEnd_pick_time();
                            if (endPickTime <= 0) {
                                task_receive_task(tId);

                            } else {
                                task_commit_task(tId, 0);
                            }
                        } else if (taskDetail != null && taskDetail.getPick_state() == 2) {
                            task_commit_task(tId, 1);
                        } else if (taskDetail.getPick_state() == 4) {
                            task_receive_task(tId);
                        }
                    }
                }
                break;
            // An appeal needs a reason and an uploaded proof image before the confirm dialog
            // appears. showDialogWindow fills the list, and its first entry is the dialog that is
            // dismissed before the request is sent.
            case R.id.sb_detail_sendZc:
                if (TextUtils.isEmpty(edtZcCont.getText())) {
                    ToastUtil.makeToast("请输入申请仲裁的原因");
                    return;
                }

                if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtil.makeToast("请上传仲裁证明图");
                    return;
                }

                List<Dialog> popupWindowList = new ArrayList<>();
                UtilsPopWindow.showDialogWindow(TaskDetailAct.this, "你确定要申请仲裁吗？如恶意\\n申请仲裁/骗单可能会被封号哦", popupWindowList).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowList.get(0).dismiss();
                        task_receive_taskZc(tId);
                    }
                });


                break;
            case R.id.tvwNotice:
                //任务引导页面
                startActivity(new Intent(mActivity, TaskGuideAct.class));
                break;
            // A reminder needs a loaded detail with a publisher uid. It is sent only while the
            // submission is under review (state 3); every other state gets the "submit first"
            // toast.
            case R.id.tvwNoticeSM:
                if (taskDetail == null || taskDetail.getUid() == 0) {
                    App.toast(TaskDetailAct.this, "参数错误");
                    return;
                }

                if (taskDetail != null && taskDetail.getPick_state() == 0) {
                    App.toast(TaskDetailAct.this, "提交任务后才能提醒审核哦");
                } else if (taskDetail != null && taskDetail.getPick_state() == 3) {
                    notifyUpgrade(taskDetail.getUid(), taskDetail.getT_id() + "");
                } else {
                    App.toast(TaskDetailAct.this, "提交任务后才能提醒审核哦");
                }


                break;
        }
    }

    /**
     * Catches the back key on key down and handles it like the on-screen back button. Returning
     * true stops the default back handling, so finish() is called only from here or from the
     * dialog.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (taskStepAdapter != null && !taskStepAdapter.getMap().isEmpty()) {
                popDialogSave();
            } else {
                finish();
            }

            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Asks whether to keep this edit. Keeping serialises the adapter's map of step key to image
     * URL as JSON and then closes the page. Discarding clears the saved images and closes the
     * page, so no restore prompt is offered for the draft afterwards.
     */
    private void popDialogSave() {
        List<Dialog> popupWindowList = new ArrayList<>();
        View view = UtilsPopWindow.showDialogViewWindow(mActivity, "", "确定将此次编辑保留吗？", popupWindowList);
        Button dialog_btnSumbit = view.findViewById(R.id.dialog_btnSumbit);
        Button dialog_btnCancel = view.findViewById(R.id.dialog_btnCancel);
        dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();

                // The draft is saved under the single key "taskImgs" with its task id in
                // "taskImgsTid", so it is offered only on that task's detail page.
                String jsonString = new Gson().toJson(taskStepAdapter.map);
                PrefsManager.get().save("taskImgs", jsonString);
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
     * Asks whether to load the saved draft. Accepting parses the stored JSON object, turns every
     * value into a string and replaces the adapter's map, then redraws the steps. The draft is not
     * removed, so it is offered again on the next load. Declining clears it.
     */
    private void popDialogRestore() {
        List<Dialog> popupWindowList = new ArrayList<>();
        View view = UtilsPopWindow.showDialogViewWindow(mActivity, "", "检测到上次您有未发布的内容，确定加载吗？", popupWindowList);
        Button dialog_btnSumbit = view.findViewById(R.id.dialog_btnSumbit);
        Button dialog_btnCancel = view.findViewById(R.id.dialog_btnCancel);
        dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();

                String taskImgs = PrefsManager.get().getString("taskImgs");
                if (!TextUtils.isEmpty(taskImgs)) {
                    Map<String, Object> parse = (Map<String, Object>) JSON.parse(taskImgs);
                    // The draft is applied only when it parses to a non-empty object and an
                    // adapter exists, which needs the task to have at least one step.
                    if (parse != null && parse.size() > 0 && taskStepAdapter != null) {

                        HashMap<String, String> maps = new HashMap<>();
                        for (Map.Entry<String, Object> kv : parse.entrySet()) {
                            System.out.println(kv.getKey() + "     " + kv.getValue());
                            maps.put(kv.getKey().toString(), kv.getValue().toString());

                        }
                        taskStepAdapter.setMap(maps);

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


}
