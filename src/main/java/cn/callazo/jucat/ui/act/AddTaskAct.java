/*
 * Screen for composing a paid task, either a new one or, when the intent carries a non-zero t_id,
 * an existing one loaded from the server, and then sending it. onCreate binds the views, and
 * initView wires the listeners and starts independent requests for the fee proportion, the user's
 * groups, the fee multiplier, the task type list and the user's profile, plus either the
 * draft-restore prompt or the task's details. Step editing runs through mHandler: codes 1 to 6
 * open a blank text or image dialog for that step type, code 7 reopens an existing step, and every
 * confirmed step goes into addTaskList, which AddTaskAdapter shows. The price, count and top-up
 * fields recompute the totals on each edit from the multiplier fetched earlier, and submit
 * validates everything, shows a cost summary and on confirmation calls publishTask or editTask.
 * Leaving with input offers to store a draft as JSON under the preference key taskDetail, which
 * the next new-task session can reload.
 */
package cn.callazo.jucat.ui.act;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.AddTaskAdapter;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.ChargeActivity;
import cn.callazo.jucat.app.activity.PayType3_TaskPushActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.AlgorithmBean;
import cn.callazo.jucat.app.entity.UploadBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.ImageUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.entities.GroupId;
import cn.callazo.jucat.entities.GroupList;
import cn.callazo.jucat.entities.PubTask;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.entities.task.AddTask;
import cn.callazo.jucat.entities.task.TaskDetail;
import cn.callazo.jucat.entities.task.TaskDetailStep;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.GroupListResponse;
import cn.callazo.jucat.response.OpperationResponse;
import cn.callazo.jucat.response.UpgradeResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.response.task.TaskDetailResponse;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.GetPathFromUri;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.TaskImgDialog;
import cn.callazo.jucat.view.TaskTextDialog;
import cn.callazo.jucat.view.TaskTypeDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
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
import java.text.DecimalFormat;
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
import retrofit2.Response;

/**
 * Inherits mActivity, onClick dispatch, showLoadingDialog, dismissLoadingDialog and setSaveUser
 * from BaseAct. initView registers this activity as the click listener for every clickable row and
 * button, and onClick routes them by view id.
 */
public class AddTaskAct extends BaseAct {
    @BindView(R.id.sb_pre_see)   Button     sb_pre_see;
    @BindView(R.id.vg_sort)      LabelsView vg_sort;
    @BindView(R.id.sb_send)      Button     sb_send;
    @BindView(R.id.btnBack)      ImageButton btnBack;
    @BindView(R.id.ll_step)      MyRecyclerView ll_step;

    @BindView(R.id.et_projet_name) EditText et_projet_name;
    @BindView(R.id.et_project_title) EditText et_project_title;
    @BindView(R.id.btn_compelete_time) TextView btn_compelete_time;
    @BindView(R.id.btn_review_time) TextView btn_review_time;
    @BindView(R.id.btn_end_time) TextView btn_end_time;
    /**
     * Holds the repeat count as digits. showDealNumberDialog writes it and the user can also type
     * in it. Its watcher shows the interval row only when the value exceeds 1, and submit,
     * saveCache and loadRestoreData all parse it with Integer.parseInt.
     */
    @BindView(R.id.btn_re) EditText btn_re;
    @BindView(R.id.rlt_btn_re) RelativeLayout rlt_btn_re;
    @BindView(R.id.et_money) EditText et_money;
    @BindView(R.id.et_task_number) EditText et_task_number;
    /**
     * Shows moneyTotal to two decimals when filled by the three watchers, but shows money1 without
     * the top-up when filled by initTaskDataToView or loadRestoreData.
     */
    @BindView(R.id.et_total_money) TextView et_total_money;
    @BindView(R.id.et_total_all) TextView et_total_all;
    /**
     * The three service-fee labels are written only by initTaskDataToView and loadRestoreData,
     * never by the text watchers, so they can lag behind later edits to price or count.
     */
    @BindView(R.id.et_service_fee) TextView et_service_fee;
    @BindView(R.id.et_service_fee1) TextView et_service_fee1;
    @BindView(R.id.et_service_fee2) TextView et_service_fee2;
    @BindView(R.id.et_intro) EditText et_intro;

    @BindView(R.id.rlt_group) RelativeLayout rlt_group;
    @BindView(R.id.btn_group) TextView btn_group;
    @BindView(R.id.rlt_compelete_time) RelativeLayout rlt_compelete_time;
    @BindView(R.id.rlt_review_time) RelativeLayout rlt_review_time;
    @BindView(R.id.rlt_end_time) RelativeLayout rlt_end_time;
    @BindView(R.id.lltGroup) LinearLayout lltGroup;

    @BindView(R.id.btn_add_pic_explain) Button btn_add_pic_explain;
    /**
     * Interval between repeats, typed in minutes. submit multiplies it by 60 before sending, while
     * saveCache stores the raw minutes and loadRestoreData puts them back unchanged.
     */
    @BindView(R.id.btn_jiange) EditText btn_jiange;
    @BindView(R.id.lltJiange) LinearLayout lltJiange;

    @BindView(R.id.act_task_add_btnAll) RadioButton rbtAll;
    @BindView(R.id.act_task_add_btnAndroid) RadioButton rbtAndroid;
    @BindView(R.id.act_task_add_btnIos) RadioButton rbtIos;
    @BindView(R.id.act_task_add_rgTrade) RadioGroup rgTrade;
    /**
     * Optional top-up amount. The watchers add it to moneyTotal, and submit sends it as top_money,
     * using "0" when it is empty. Only publishTask includes it.
     */
    @BindView(R.id.act_task_add_etZdPrice) EditText edtZdPrice;

    @BindView(R.id.lltTaskType) LinearLayout lltTaskType;
    @BindView(R.id.btn_TaskType) TextView btn_TaskType;
    @BindView(R.id.rlt_TaskType) RelativeLayout rlt_TaskType;
    /**
     * Reward labels rendered by initJl: the first shows the server-computed amount, the second the
     * coin score.
     */
    @BindView(R.id.act_task_tvJlY) TextView act_task_tvJlY;
    @BindView(R.id.act_task_tvJlMb) TextView act_task_tvJlMb;


    /**
     * Recreated by popAddStep on each tap of the add-step button; onDestroy dismisses the last
     * one.
     */
    private TaskTypeDialog taskTypeDialog;
    /**
     * Latest profile from requestUserInfo; the same values are also copied onto
     * App.get().getUser_2().
     */
    UserInfo     userInfo;

    private AddTaskAdapter addTaskAdapter;

    /**
     * Steps in display order, shared by reference with AddTaskAdapter. Every change here must be
     * followed by notifyDataSetChanged. submit serializes the list to JSON and sends it as
     * task_details.
     */
    private List<AddTask> addTaskList;
    private TaskImgDialog taskImgDialog;

    private TaskTextDialog taskTextDialog;
    /**
     * Each time picker keeps a committed label (dealTime, shTime, endTime) and a temp value that
     * its wheel callback fills. The temp is copied to the committed label only when the picker's
     * send button is pressed, so cancelling keeps the previous choice.
     */
    private String dealTime = "";
    private String dealTempValue = "";
    private String shTime = "";
    private String shTempValue = "";
    private String endTime = "";
    private String endTempValue = "";

    /**
     * Entries for the group wheel: one placeholder for each non-empty server group followed by
     * that group's items, or a lone placeholder when nothing was loaded.
     */
    private List<GroupId> groupLists;
    /**
     * dealTempGroup is written by the wheel callback. dealGroup is the committed choice that
     * submit and saveCache read; it is set only by the picker's send button or by a restored draft
     * whose group id matches.
     */
    private GroupId dealTempGroup;
    private GroupId dealGroup;

    List<Uri> mSelected;
    /**
     * URL of the most recently uploaded or reopened image. Image step types 1, 2 and 6 take it as
     * their content when confirmed.
     */
    private String currentImg = "";

    /**
     * Unit price times task count, before fees. It is sent as deposit, and submit refuses to
     * continue while it is 0.
     */
    private Double money = 0.0d;
    /**
     * money times beishu, the cost including the service fee, sent as deduction_score. With money
     * 50 and beishu 1.2 it is 60, and the fee shown is 50 × 0.2 = 10.
     */
    private Double money1 = 0.0d;
    /**
     * money1 plus the top-up field. Continuing the example, 60 with a top-up of 5 gives 65, which
     * the confirmation text and the payment screen receive.
     */
    private Double moneyTotal = 0.0d;
    /**
     * Fee multiplier parsed from task_operation's number field. It stays 0 until that reply
     * arrives, so any money1 or total computed earlier comes out as 0.
     */
    private double beishu = 0d;
    /**
     * Currency proportion from requestUpgradeSetting, default 1. The last fee label shows money1
     * divided by it.
     */
    private int pro = 1;
    private String ctime = "", rtime = "", etime = "";
    /**
     * 0 means a new task. A non-zero value from the intent loads that task's details instead of
     * offering a draft, and submit then sends the form through editTask with this id.
     */
    private int t_id = 0;
    /**
     * Task type chosen in vg_sort. submit stops with a prompt while it is null, and reads its
     * minimum price and minimum count.
     */
    private TaskModel selectTaskModel = null;
    /**
     * Local copy of the task type list, in the same order as the vg_sort labels, so a label
     * position maps straight onto an index here.
     */
    private List<TaskModel> taskModels;


    /**
     * Index of the task type label to preselect, from the intent extra pos; -1 means the extra is
     * missing. initTaskDataToView replaces it with the index found by getTName.
     */
    int posSelect = -1;
    /**
     * 0 for all platforms, 1 for Android, 2 for iOS. The radio group sets it, and both publish and
     * edit send it as device.
     */
    private int device = 0;
    /**
     * Top-up amount string sent by publishTask; submit refreshes it from edtZdPrice before
     * sending.
     */
    private String top_money = "0";
    /**
     * Position chosen in the task kind picker, 0 or 1, sent as is_new by publishTask only.
     */
    private int is_new = 0;

    /**
     * Finishes this screen on ON_PAY_TASK_SUCCESSS. publishTask opens the payment screen without
     * finishing this one, so for a new task it is this event, not publishTask, that closes the
     * editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_PAYMENT_CANCEL || event.type == SimpleEventType.ON_PAYMENT_FAIL) {
        }
        if (event.type == SimpleEventType.ON_PAY_TASK_SUCCESSS) {
            finish();
        }
    }

    /**
     * Reads pos and t_id from the intent before initView runs. initView chooses between the draft
     * prompt and loading the task's details by t_id, and initModelData preselects a label by
     * posSelect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_task_add);
        ButterKnife.bind(this);
        posSelect = getIntent().getIntExtra("pos", -1);
        // t_id is checked only when the extra exists. An absent extra means a new task, while an
        // extra that is present but 0 is rejected.
        if (getIntent().hasExtra("t_id")) {
            t_id = getIntent().getIntExtra("t_id", 0);
            if (t_id == 0) {
                App.toast(this, "参数错误");
                finish();
            }
        }
        LogUtils.e("dsdsdsds " + posSelect);
        if (posSelect == -1) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();

        // The task kind row is visible only when the signed-in uid equals one of three fixed
        // values. For everyone else the picker cannot be opened and is_new stays 0.
        if (TextUtils.equals(App.get().getUser_2().getUid(), "6560296") ||
                TextUtils.equals(App.get().getUser_2().getUid(), "28") ||
                TextUtils.equals(App.get().getUser_2().getUid(), "6560323")


        ) {
            lltTaskType.setVisibility(View.VISIBLE);
        } else {
            lltTaskType.setVisibility(View.GONE);
        }

    }


    /**
     * Handles the step codes on the main thread, where the activity is constructed. Codes 1 to 6
     * open an empty editor for a new step of that type, and code 7 reopens an existing step. Types
     * 1, 2 and 6 use taskImgDialog, whose image action starts selectImg; types 3, 4 and 5 use
     * taskTextDialog with a typed content field.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // New image-explanation step (type 1). Resetting the step content and info clears
                // what the shared dialog showed for the previous step, because the same dialog
                // instance is reused for every image step.
                case 1:
                    //图片
                    taskImgDialog.setIsCancelable(false).setMsg("图文说明").setNotice("图文说明").setStepInfoHint("输入内容，引导任务的操作；详细说明任务的操作步骤").setStepContent("").setStepInfo("").setChooseListener(new TaskImgDialog.ChooseListener() {
                        @Override
                        public void onChoose(int type) {
                            // Confirming needs both an explanation and an uploaded image.
                            // currentImg is set by a successful upload in uploadStepImage or by
                            // opening an image step for editing, and is not cleared here, so an
                            // image from an earlier step also satisfies this check.
                            if (type == TaskImgDialog.ChooseListener.WHICH_RIGHT) {
                                if (TextUtils.isEmpty(taskImgDialog.getEtStepInfo().getText().toString())) {
                                    App.toast(mActivity, "请添加步骤说明");
                                    return;
                                }
                                if (TextUtils.isEmpty(currentImg)) {
                                    App.toast(mActivity, "请选择图片");
                                    return;
                                }
                                taskImgDialog.dismiss();
                                // An AddTask is built from the type, the explanation and the
                                // content. For image types the content is the image URL held in
                                // currentImg.
                                AddTask addTask = new AddTask(1, taskImgDialog.getEtStepInfo().getText().toString(), currentImg);
                                addTaskList.add(addTask);
                                addTaskAdapter.notifyDataSetChanged();
                            } else if (type == TaskImgDialog.ChooseListener.WHICH_IMG) {
                                selectImg();
                            }
                        }
                    }).show();
                    break;
                // New review-sample step (type 2), built the same way as type 1. submit requires
                // at least one step of this type before it will publish.
                case 2://审核
                    taskImgDialog.setIsCancelable(false).setMsg("审核样张").setNotice("审核样张").setStepInfoHint("输入内容，引导任务的操作；详细说明任务的操作步骤").setStepContent("").setStepInfo("").setChooseListener(new TaskImgDialog.ChooseListener() {
                        @Override
                        public void onChoose(int type) {
                            if (type == TaskImgDialog.ChooseListener.WHICH_RIGHT) {
                                if (TextUtils.isEmpty(taskImgDialog.getEtStepInfo().getText().toString())) {
                                    App.toast(mActivity, "请添加步骤说明");
                                    return;
                                }
                                if (TextUtils.isEmpty(currentImg)) {
                                    App.toast(mActivity, "请选择图片");
                                    return;
                                }
                                taskImgDialog.dismiss();
                                AddTask addTask = new AddTask(2, taskImgDialog.getEtStepInfo().getText().toString(), currentImg);
                                addTaskList.add(addTask);
                                addTaskAdapter.notifyDataSetChanged();
                            } else if (type == TaskImgDialog.ChooseListener.WHICH_IMG) {
                                selectImg();
                            }
                        }
                    }).show();
                    break;
                // New link step (type 3). Its content is typed text rather than an uploaded image,
                // so the dialog has no image action and only the confirm choice is handled.
                case 3://任务连接
                    taskTextDialog.setIsCancelable(false).setMsg("任务链接").setNotice("任务链接").setStepInfoHint("请填写任务操作步骤说明，不要使用特殊符号，复制的文字需要清除文本格式再粘贴").setStepContentHint("操作任务需要跳转的网页地址").setStepContent("").setStepInfo("").setChooseListener(new TaskTextDialog.ChooseListener() {
                        @Override
                        public void onChoose(int type) {
                            if (type == TaskTextDialog.ChooseListener.WHICH_RIGHT) {
                                if (TextUtils.isEmpty(taskTextDialog.getEtStepInfo().getText().toString())) {
                                    App.toast(mActivity, "请添加步骤说明");
                                    return;
                                }
                                // Text steps need both the explanation and the content field
                                // filled. If either is empty, a toast appears and the dialog stays
                                // open.
                                if (TextUtils.isEmpty(taskTextDialog.getEtStepContent().getText().toString())) {
                                    App.toast(mActivity, "请添加内容");
                                    return;
                                }
                                taskTextDialog.dismiss();
                                AddTask addTask = new AddTask(3, taskTextDialog.getEtStepInfo().getText().toString(), taskTextDialog.getEtStepContent().getText().toString());
                                addTaskList.add(addTask);
                                addTaskAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
                    break;
                // New copy-data step (type 4). Validation is the same as for the link step; only
                // the titles, the hint and the stored type differ.
                case 4://复制的数据
                    taskTextDialog.setIsCancelable(false).setMsg("复制数据").setNotice("复制数据").setStepInfoHint("请填写任务操作步骤说明，不要使用特殊符号，复制的文字需要清除文本格式再粘贴").setStepContentHint("任务需要复制的数据，如邀请码，推广ID等").setStepContent("").setStepInfo("").setChooseListener(new TaskTextDialog.ChooseListener() {
                        @Override
                        public void onChoose(int type) {
                            if (type == TaskTextDialog.ChooseListener.WHICH_RIGHT) {
                                if (TextUtils.isEmpty(taskTextDialog.getEtStepInfo().getText().toString())) {
                                    App.toast(mActivity, "请添加步骤说明");
                                    return;
                                }
                                if (TextUtils.isEmpty(taskTextDialog.getEtStepContent().getText().toString())) {
                                    App.toast(mActivity, "请添加内容");
                                    return;
                                }
                                taskTextDialog.dismiss();
                                AddTask addTask = new AddTask(4, taskTextDialog.getEtStepInfo().getText().toString(), taskTextDialog.getEtStepContent().getText().toString());
                                addTaskList.add(addTask);
                                addTaskAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
                    break;
                // New submit-info step (type 5), handled like types 3 and 4.
                case 5://提交信息
                    taskTextDialog.setIsCancelable(false).setMsg("提交信息").setNotice("提交信息").setStepInfoHint("请填写任务操作步骤说明，不要使用特殊符号，复制的文字需要清除文本格式再粘贴").setStepContentHint("审核需要的文字信息，如手机号码").setStepContent("").setStepInfo("").setChooseListener(new TaskTextDialog.ChooseListener() {
                        @Override
                        public void onChoose(int type) {
                            if (type == TaskTextDialog.ChooseListener.WHICH_RIGHT) {
                                if (TextUtils.isEmpty(taskTextDialog.getEtStepInfo().getText().toString())) {
                                    App.toast(mActivity, "请添加步骤说明");
                                    return;
                                }
                                if (TextUtils.isEmpty(taskTextDialog.getEtStepContent().getText().toString())) {
                                    App.toast(mActivity, "请添加内容");
                                    return;
                                }
                                taskTextDialog.dismiss();
                                AddTask addTask = new AddTask(5, taskTextDialog.getEtStepInfo().getText().toString(), taskTextDialog.getEtStepContent().getText().toString());
                                addTaskList.add(addTask);
                                addTaskAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
                    break;
                // New QR-code step (type 6), handled like image types 1 and 2, with currentImg as
                // its content.
                case 6:
                    //二维码
                    taskImgDialog.setIsCancelable(false).setMsg("二维码").setNotice("二维码").setStepInfoHint("输入内容，引导任务的操作；详细说明任务的操作步骤").setStepContent("").setStepInfo("").setChooseListener(new TaskImgDialog.ChooseListener() {
                        @Override
                        public void onChoose(int type) {
                            if (type == TaskImgDialog.ChooseListener.WHICH_RIGHT) {
                                if (TextUtils.isEmpty(taskImgDialog.getEtStepInfo().getText().toString())) {
                                    App.toast(mActivity, "请添加步骤说明");
                                    return;
                                }
                                if (TextUtils.isEmpty(currentImg)) {
                                    App.toast(mActivity, "请选择图片");
                                    return;
                                }
                                taskImgDialog.dismiss();
                                AddTask addTask = new AddTask(6, taskImgDialog.getEtStepInfo().getText().toString(), currentImg);
                                addTaskList.add(addTask);
                                addTaskAdapter.notifyDataSetChanged();
                            } else if (type == TaskImgDialog.ChooseListener.WHICH_IMG) {
                                selectImg();
                            }
                        }
                    }).show();
                    break;
                // Editing: msg.obj must be an AddTask taken from addTaskList, because the confirm
                // path replaces it by position through updateElement.
                case 7:
                    //编辑item
                    AddTask addTask = (AddTask) msg.obj;
                    // Setting currentImg to the step's existing URL lets an image step be
                    // confirmed without choosing a new picture.
                    if (addTask.getType() == 1 || addTask.getType() == 2 || addTask.getType() == 6) {
                        currentImg = addTask.getContent();
                    }
                    // Each edit branch fills the dialog with the step's explanation and content
                    // and keeps the step's type, instead of clearing the fields as the new-step
                    // cases do.
                    if (addTask.getType() == 1) {
                        //图片
                        taskImgDialog.setIsCancelable(false).setMsg("图文说明").setNotice("图文说明").setStepInfo(addTask.getExplain()).setStepContent(addTask.getContent()).setChooseListener(new TaskImgDialog.ChooseListener() {
                            @Override
                            public void onChoose(int type) {
                                if (type == TaskImgDialog.ChooseListener.WHICH_RIGHT) {
                                    if (TextUtils.isEmpty(taskImgDialog.getEtStepInfo().getText().toString())) {
                                        App.toast(mActivity, "请添加步骤说明");
                                        return;
                                    }
                                    // The edited step takes currentImg as its image, which starts
                                    // as the step's own image until a new one is uploaded.
                                    if (TextUtils.isEmpty(currentImg)) {
                                        App.toast(mActivity, "请选择图片");
                                        return;
                                    }
                                    taskImgDialog.dismiss();
                                    AddTask addTaskNew = new AddTask(1, taskImgDialog.getEtStepInfo().getText().toString(), currentImg);
                                    // Replaces the old step in place so it keeps its position.
                                    // updateElement returns the same list instance the adapter
                                    // holds, so the adapter still sees the change.
                                    addTaskList = updateElement(addTaskList, addTask, addTaskNew);
                                    addTaskAdapter.notifyDataSetChanged();
                                } else if (type == TaskImgDialog.ChooseListener.WHICH_IMG) {
                                    selectImg();
                                }
                            }
                        }).show();
                    } else if (addTask.getType() == 2) {
                        //审核
                        taskImgDialog.setIsCancelable(false).setMsg("审核样张").setNotice("审核样张").setStepInfo(addTask.getExplain()).setStepContent(addTask.getContent()).setChooseListener(new TaskImgDialog.ChooseListener() {
                            @Override
                            public void onChoose(int type) {
                                if (type == TaskImgDialog.ChooseListener.WHICH_RIGHT) {
                                    if (TextUtils.isEmpty(taskImgDialog.getEtStepInfo().getText().toString())) {
                                        App.toast(mActivity, "请添加步骤说明");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(currentImg)) {
                                        App.toast(mActivity, "请选择图片");
                                        return;
                                    }
                                    taskImgDialog.dismiss();
                                    AddTask addTaskNew = new AddTask(2, taskImgDialog.getEtStepInfo().getText().toString(), currentImg);
                                    addTaskList = updateElement(addTaskList, addTask, addTaskNew);
                                    addTaskAdapter.notifyDataSetChanged();
                                } else if (type == TaskImgDialog.ChooseListener.WHICH_IMG) {
                                    selectImg();
                                }
                            }
                        }).show();
                    } else if (addTask.getType() == 3) {
                        //任务
                        taskTextDialog.setIsCancelable(false).setMsg("任务链接").setNotice("任务链接").setStepInfo(addTask.getExplain()).setStepContent(addTask.getContent()).setChooseListener(new TaskTextDialog.ChooseListener() {
                            @Override
                            public void onChoose(int type) {
                                if (type == TaskTextDialog.ChooseListener.WHICH_RIGHT) {
                                    if (TextUtils.isEmpty(taskTextDialog.getEtStepInfo().getText().toString())) {
                                        App.toast(mActivity, "请添加步骤说明");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(taskTextDialog.getEtStepContent().getText().toString())) {
                                        App.toast(mActivity, "请添加内容");
                                        return;
                                    }
                                    taskTextDialog.dismiss();
                                    AddTask addTaskNew = new AddTask(3, taskTextDialog.getEtStepInfo().getText().toString(), taskTextDialog.getEtStepContent().getText().toString());
                                    addTaskList = updateElement(addTaskList, addTask, addTaskNew);
                                    addTaskAdapter.notifyDataSetChanged();
                                }
                            }
                        }).show();
                    } else if (addTask.getType() == 4) {
                        //复制
                        taskTextDialog.setIsCancelable(false).setMsg("复制数据").setNotice("复制数据").setStepInfo(addTask.getExplain()).setStepContent(addTask.getContent()).setChooseListener(new TaskTextDialog.ChooseListener() {
                            @Override
                            public void onChoose(int type) {
                                if (type == TaskTextDialog.ChooseListener.WHICH_RIGHT) {
                                    if (TextUtils.isEmpty(taskTextDialog.getEtStepInfo().getText().toString())) {
                                        App.toast(mActivity, "请添加步骤说明");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(taskTextDialog.getEtStepContent().getText().toString())) {
                                        App.toast(mActivity, "请添加内容");
                                        return;
                                    }
                                    taskTextDialog.dismiss();
                                    AddTask addTaskNew = new AddTask(4, taskTextDialog.getEtStepInfo().getText().toString(), taskTextDialog.getEtStepContent().getText().toString());
                                    addTaskList = updateElement(addTaskList, addTask, addTaskNew);
                                    addTaskAdapter.notifyDataSetChanged();
                                }
                            }
                        }).show();
                    } else if (addTask.getType() == 5) {
                        //提交信息
                        taskTextDialog.setIsCancelable(false).setMsg("提交信息").setNotice("提交信息").setStepInfo(addTask.getExplain()).setStepContent(addTask.getContent()).setChooseListener(new TaskTextDialog.ChooseListener() {
                            @Override
                            public void onChoose(int type) {
                                if (type == TaskTextDialog.ChooseListener.WHICH_RIGHT) {
                                    if (TextUtils.isEmpty(taskTextDialog.getEtStepInfo().getText().toString())) {
                                        App.toast(mActivity, "请添加步骤说明");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(taskTextDialog.getEtStepContent().getText().toString())) {
                                        App.toast(mActivity, "请添加内容");
                                        return;
                                    }
                                    taskTextDialog.dismiss();
                                    AddTask addTaskNew = new AddTask(5, taskTextDialog.getEtStepInfo().getText().toString(), taskTextDialog.getEtStepContent().getText().toString());
                                    addTaskList = updateElement(addTaskList, addTask, addTaskNew);
                                    addTaskAdapter.notifyDataSetChanged();
                                }
                            }
                        }).show();
                    } else if (addTask.getType() == 6) {
                        //二维码
                        taskImgDialog.setIsCancelable(false).setMsg("二维码").setNotice("二维码").setStepInfo(addTask.getExplain()).setStepContent(addTask.getContent()).setChooseListener(new TaskImgDialog.ChooseListener() {
                            @Override
                            public void onChoose(int type) {
                                if (type == TaskImgDialog.ChooseListener.WHICH_RIGHT) {
                                    if (TextUtils.isEmpty(taskImgDialog.getEtStepInfo().getText().toString())) {
                                        App.toast(mActivity, "请添加步骤说明");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(currentImg)) {
                                        App.toast(mActivity, "请选择图片");
                                        return;
                                    }
                                    taskImgDialog.dismiss();
                                    AddTask addTaskNew = new AddTask(6, taskImgDialog.getEtStepInfo().getText().toString(), currentImg);
                                    addTaskList = updateElement(addTaskList, addTask, addTaskNew);
                                    addTaskAdapter.notifyDataSetChanged();
                                } else if (type == TaskImgDialog.ChooseListener.WHICH_IMG) {
                                    selectImg();
                                }
                            }
                        }).show();
                    }
                // Codes outside 1 to 7 do nothing.
                default:
                    break;
            }
        }
    };

    /**
     * Renders a count of seconds in its largest whole unit using integer division, dropping any
     * remainder: 90000 gives 1天, 5400 gives 1小时, 90 gives 1分钟 and 59 gives 59秒. Its output goes
     * into the time labels, which submit later parses by these same suffixes.
     */
    public String formatSeconds(long seconds) {
        if (seconds >= 24 * 60 * 60) {
            return (seconds / 60) / 60 / 24 + "天";
        } else if (seconds >= 60 * 60 && seconds < 24 * 60 * 60) {
            return (seconds / 60) / 60 + "小时";
        } else if (seconds >= 60 && seconds < 60 * 60) {
            return (seconds / 60) + "分钟";
        } else {
            return seconds + "秒";
        }
    }

    /**
     * Maps a task type id to its index in the shared App task type list; if several entries match,
     * the last one wins. It returns 0 when the id is absent or the list is not loaded yet, which
     * then preselects the first label.
     */
    private int getTName(int type) {
        if (App.get().taskModels != null && App.get().taskModels.size() > 0) {
            int taskTypePos = 0;
            for (int i = 0; i < App.get().taskModels.size(); i++) {
                if (type == App.get().taskModels.get(i).getId()) {
                    taskTypePos = i;
                }
            }
            return taskTypePos;
        }
        return 0;
    }

    /**
     * Fills the form from a server task when editing. Text fields are set only when the server
     * value is non-empty, so a blank value keeps the layout's default label.
     */
    private void initTaskDataToView(TaskDetail taskDetail) {
        if (!TextUtils.isEmpty(taskDetail.getTask_name())) {
            et_projet_name.setText(taskDetail.getTask_name());
        }
        if (!TextUtils.isEmpty(taskDetail.getTask_title())) {
            et_project_title.setText(taskDetail.getTask_title());
        }
        // Durations arrive in seconds. A value of 0 leaves the label at its placeholder, which
        // submit then rejects as unselected.
        if (taskDetail.getTime() != 0) {
            btn_compelete_time.setText(formatSeconds(taskDetail.getTime()));
        }
        if (taskDetail.getExamine_time() != 0) {
            btn_review_time.setText(formatSeconds(taskDetail.getExamine_time()));
        }
        if (!TextUtils.isEmpty(taskDetail.getEnd_time())) {
            // The end label shows the span from start_time to end_time: end_time is parsed as a
            // date string, converted from milliseconds to seconds, and start_time is subtracted.
            // For example, a span of 259200 seconds shows 3天.
            long endTime = AppUtil.formatStringToDate(taskDetail.getEnd_time(), "yyyy-MM-dd HH:mm:ss") / 1000;
            btn_end_time.setText(formatSeconds(endTime - taskDetail.getStart_time()));
        }
        if (!TextUtils.isEmpty(taskDetail.getRepeat())) {
            btn_re.setText(taskDetail.getRepeat());
        }
        if (!TextUtils.isEmpty(taskDetail.getExplain())) {
            et_intro.setText(taskDetail.getExplain());
        }
        // posSelect is reset to the index of the task's type and applied to the labels. This
        // relies on getData having already filled App.get().taskModels; otherwise the first label
        // is chosen.
        posSelect = getTName(taskDetail.getTy_id());
        vg_sort.setSelects(posSelect);


        // Recomputes the totals from whatever the price and count fields already hold. It uses the
        // same formulas as the watchers but does not add the top-up.
        if (!TextUtils.isEmpty(et_task_number.getText().toString().trim()) &&
                !TextUtils.isEmpty(et_money.getText().toString().trim())) {

            Double userMoney = Double.parseDouble(et_money.getText().toString().trim());
            int taskNum = Integer.parseInt(et_task_number.getText().toString().trim());
            money = userMoney * taskNum;
            money1 = money * beishu;
            DecimalFormat df = new DecimalFormat("0.00");
            et_total_money.setText(df.format(money1));
            et_total_all.setText(df.format(money1));
            et_service_fee.setText(df.format(money * (beishu - 1)));
            et_service_fee1.setText(df.format(money1));
            // Divides by pro as a double, so the default pro of 1 shows money1 unchanged.
            et_service_fee2.setText(df.format(money1 / (double) pro));
        }

        // Steps are rebuilt from the server's details and replace any already in the list. The
        // adapter is notified only when at least one step was added.
        addTaskList.clear();
        if (taskDetail.getTask_details() != null && taskDetail.getTask_details().size() > 0) {
            for (TaskDetailStep step : taskDetail.getTask_details()) {
                AddTask task = new AddTask();
                task.setType(step.getType());
                task.setExplain(step.getExplain());
                task.setContent(step.getContent());
                addTaskList.add(task);
            }
            addTaskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires every listener and fires the startup requests. The lists must be created before the
     * adapter, which holds addTaskList by reference, and before any reply that fills groupLists or
     * taskModels.
     */
    private void initView() {
        // Shows zero rewards until a price and a count produce a server estimate.
        initJl("0", "0");
        taskTextDialog = new TaskTextDialog(this);
        taskImgDialog = new TaskImgDialog(this);
        btnBack.setOnClickListener(this);
        rlt_group.setOnClickListener(this);
        rlt_TaskType.setOnClickListener(this);//任务类型
        rlt_compelete_time.setOnClickListener(this);
        rlt_review_time.setOnClickListener(this);
        rlt_end_time.setOnClickListener(this);
        rlt_btn_re.setOnClickListener(this);
        btn_add_pic_explain.setOnClickListener(this);

        sb_pre_see.setOnClickListener(this);
        sb_send.setOnClickListener(this);

        // Maps the checked radio button to device; any other id leaves device unchanged.
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbtAll.getId()) {
                    device = 0;
                } else if (checkedId == rbtAndroid.getId()) {
                    device = 1;
                } else if (checkedId == rbtIos.getId()) {
                    device = 2;
                }
            }
        });

        taskModels = new ArrayList<>();
        groupLists = new ArrayList<>();
        addTaskList = new ArrayList<>();
        // The adapter receives mHandler so that a tapped step can post code 7 with the AddTask as
        // msg.obj.
        addTaskAdapter = new AddTaskAdapter(this, addTaskList, mHandler);
        ll_step.addItemDecoration(new ListSpacingItemDecoration(10));
        ll_step.setLayoutManager(new LinearLayoutManager(this));
        ll_step.setAdapter(addTaskAdapter);

        // Only afterTextChanged does anything; the other two callbacks are required by
        // TextWatcher.
        btn_re.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String repeat = btn_re.getText().toString();
                // An empty field leaves the interval row as it was. A value of 1 or less hides the
                // row, and 2 or more shows it.
                if (!TextUtils.isEmpty(repeat)) {
                    int re = Integer.parseInt(repeat);
                    if (re > 1) {
                        lltJiange.setVisibility(View.VISIBLE);
                    } else {
                        lltJiange.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Recomputes costs on every price edit when both price and count are non-empty. With price
        // 0.5, count 100, beishu 1.2 and top-up 5: money is 50, money1 is 60 and moneyTotal is 65,
        // shown as 65.00.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userMoneyStr = et_money.getText().toString();
                String taskNumStr = et_task_number.getText().toString();
                if (!TextUtils.isEmpty(userMoneyStr) && !TextUtils.isEmpty(taskNumStr)) {
                    Double userMoney = Double.parseDouble(userMoneyStr);
                    int taskNum = Integer.parseInt(taskNumStr);
                    money = userMoney * taskNum;
                    money1 = money * beishu;


                    // moneyTotal starts again from money1 on each recomputation, so the top-up is
                    // added once rather than accumulating.
                    moneyTotal = money1;
                    if (!TextUtils.isEmpty(edtZdPrice.getText())) {
                        moneyTotal += Double.parseDouble(edtZdPrice.getText().toString());
                    }


                    DecimalFormat df = new DecimalFormat("0.00");
                    et_total_money.setText(df.format(moneyTotal));
                    // Asks the server for the reward estimate, passing the count and money as
                    // strings; with the numbers above these are "100" and "50.0".
                    getTask_algorithm("" + taskNumStr, "" + String.valueOf(money));
                } else {
                    // When either field is empty, the total shows 0.0 and the rewards reset to
                    // zero, but money and money1 keep their last values.
                    et_total_money.setText("0.0");
                    initJl("0", "0");
                }
            }
        });


        // Performs the same recomputation when the count changes, so editing either field in
        // either order leaves the total consistent.
        et_task_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userMoneyStr = et_money.getText().toString();
                String taskNumStr = et_task_number.getText().toString();
                if (!TextUtils.isEmpty(userMoneyStr) && !TextUtils.isEmpty(taskNumStr)) {
                    Double userMoney = Double.parseDouble(userMoneyStr);
                    int taskNum = Integer.parseInt(taskNumStr);
                    money = userMoney * taskNum;
                    money1 = money * beishu;

                    moneyTotal = money1;
                    if (!TextUtils.isEmpty(edtZdPrice.getText())) {
                        moneyTotal += Double.parseDouble(edtZdPrice.getText().toString());
                    }

                    DecimalFormat df = new DecimalFormat("0.00");
                    et_total_money.setText(df.format(moneyTotal));
                    getTask_algorithm("" + taskNumStr, "" + String.valueOf(money));
                } else {
                    et_total_money.setText("0.0");
                    initJl("0", "0");
                }
            }
        });

        // Top-up edits recompute only the total. The reward estimate depends on count and money
        // alone, so no request is sent.
        edtZdPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userMoneyStr = et_money.getText().toString();
                String taskNumStr = et_task_number.getText().toString();
                if (!TextUtils.isEmpty(userMoneyStr) && !TextUtils.isEmpty(taskNumStr)) {
                    Double userMoney = Double.parseDouble(userMoneyStr);
                    int taskNum = Integer.parseInt(taskNumStr);
                    money = userMoney * taskNum;
                    money1 = money * beishu;

                    moneyTotal = money1;
                    if (!TextUtils.isEmpty(edtZdPrice.getText())) {
                        moneyTotal += Double.parseDouble(edtZdPrice.getText().toString());
                    }

                    DecimalFormat df = new DecimalFormat("0.00");
                    et_total_money.setText(df.format(moneyTotal));
                } else {
                    et_total_money.setText("0.0");
                    initJl("0", "0");
                }
            }
        });


        // Both the click callback and the selection-change callback use the label position as an
        // index into taskModels, so the labels must have been set from that same list.
        vg_sort.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                selectTaskModel = taskModels.get(position);
            }
        });

        vg_sort.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                selectTaskModel = taskModels.get(position);
                et_money.setHint(selectTaskModel.getMinimum() + "元起/单");
                // A minimum count of 0 means there is no specific minimum and is shown as at least
                // one order; submit likewise skips the count check when the minimum is 0.
                if (Integer.parseInt(selectTaskModel.getMinnumber()) != 0) {
                    et_task_number.setHint("最少" + selectTaskModel.getMinnumber() + "单");
                } else {
                    et_task_number.setHint("最少1单");
                }

            }
        });

        // These five requests run independently and their replies can arrive in any order. beishu,
        // pro, groupLists and the task type labels keep their initial values until their own
        // replies arrive.
        requestUpgradeSetting();    //获取手续费比例
        getGroupData();
        getDataNum();
        getData();
        requestUserInfo(App.get().getUser_2().getUid());
        // A new task offers to reload a saved draft only when the stored JSON is non-empty. A task
        // being edited loads from the server and ignores the draft.
        if (t_id == 0) {
            if (!TextUtils.isEmpty(PrefsManager.get().getString("taskDetail"))) {
                popDialogRestore();
            }
        } else {
            getDetailData(t_id);
        }
    }

    /**
     * Fetches the server's reward estimate for a count and an amount and shows it through initJl.
     * Any error shows zeros rather than keeping an old estimate.
     */
    public void getTask_algorithm(String number, String money) {
        Api.api().geTask_algorithm(number, money, new SimpleRequestListener<AlgorithmBean>() {
            @Override
            public void onSuccess(AlgorithmBean model) {
                DecimalFormat df = new DecimalFormat("0.00");
                // The money and score strings are parsed as BigDecimal and formatted to two
                // decimals, so 3 shows as 3.00.
                initJl(df.format(new BigDecimal(model.getMoney())), df.format(new BigDecimal(model.getScore())));
            }

            @Override
            public void onError(ApiError e) {
                initJl("0", "0");
            }
        });
    }

    /**
     * Builds two HTML snippets, each made of a grey label string, the value in red and a grey unit
     * string, and renders them with Html.fromHtml. The first line uses the yuan unit for jl, the
     * second the coin unit for mb.
     */
    private void initJl(String jl, String mb) {
        String js = "<font color=\"#8D8D8D\">" + getString(R.string.task_rwjl) + "</font><font color=\"#EF1D33\">" + jl + "</font><font color=\"#8D8D8D\">" + getString(R.string.task_yuan) + "</font>";
        String src = "<font color=\"#8D8D8D\">" + getString(R.string.task_rwjl) + "</font><font color=\"#EF1D33\">" + mb + "</font><font color=\"#8D8D8D\">" + getString(R.string.task_mb) + "</font>";
        act_task_tvJlY.setText(Html.fromHtml(js));
        act_task_tvJlMb.setText(Html.fromHtml(src));
    }

    /**
     * Loads an existing task by id while showing a loading dialog. The dialog is dismissed first
     * on both reply and failure.
     */
    private void getDetailData(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("t_id", "" + id);
        // If there is no session user, uid "0" is sent.
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        LoadingUtils.getInstance().dialogShow(this, "数据加载中");
        App.get().getJuCatService().task_task_details(map).enqueue(new retrofit2.Callback<TaskDetailResponse>() {
            @Override
            public void onResponse(Call<TaskDetailResponse> call, Response<TaskDetailResponse> response) {
                LoadingUtils.getInstance().dialogDismiss();
                TaskDetailResponse model = response.body();
                if (model != null) {
                    if (model.taskDetail != null) {
                        initTaskDataToView(model.taskDetail);
                    } else {
                        // When the reply has no detail, taskMsg is shown if present, otherwise
                        // msg.
                        App.toast(mActivity, TextUtils.isEmpty(model.taskMsg) ? model.msg : model.taskMsg);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<TaskDetailResponse> call, Throwable t) {
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
            }
        });
    }

    /**
     * 请求手续费信息
     */
    private void requestUpgradeSetting() {
        // On success pro becomes the integer value of currency_proportion. A null body, a missing
        // upgrade object or a failure keeps the current value, which starts at 1.
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        App.get().getJuCatService().leve_up_get_request_up_setting(map).enqueue(new retrofit2.Callback<UpgradeResponse>() {
            @Override
            public void onResponse(Call<UpgradeResponse> call, Response<UpgradeResponse> response) {
                UpgradeResponse model = response.body();
                if (model != null) {
                    if (model.upgrade != null) {
                        pro = Integer.parseInt(model.upgrade.getCurrency_proportion());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpgradeResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Loads the user's task groups. An empty or failed reply still leaves a single placeholder, so
     * the group picker has an entry.
     */
    private void getGroupData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        App.get().getJuCatService().task_get_user_task_group(map).enqueue(new retrofit2.Callback<GroupListResponse>() {
            @Override
            public void onResponse(Call<GroupListResponse> call, Response<GroupListResponse> response) {
                GroupListResponse model = response.body();
                if (model != null) {
                    if (model.getGroupLists() != null && model.getGroupLists().size() > 0) {
                        initGroupData(model.getGroupLists());
                    } else {
                        initGroupData_();
                    }
                } else {
                    initGroupData_();
                }
            }

            @Override
            public void onFailure(Call<GroupListResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                initGroupData_();
            }
        });
    }

    /**
     * Flattens the server groups into one wheel list: each group with items contributes a
     * placeholder with empty ids followed by its items, so two non-empty groups give two
     * placeholders. Groups without items are skipped, and if every group is empty the list ends up
     * empty.
     */
    private void initGroupData(List<GroupList> lists) {
        groupLists.clear();
        for (GroupList groupList : lists) {
            if (groupList.getList() != null && groupList.getList().size() > 0) {
                GroupId groupId = new GroupId();
                groupId.setTask_title("不选择");
                groupId.setGroup_id("");
                groupId.setId("");
                groupLists.add(groupId);
                groupLists.addAll(groupList.getList());
            }
        }
    }

    /**
     * Resets the list to the single placeholder, whose group id and id are empty; choosing it
     * makes submit send no group_id.
     */
    private void initGroupData_() {
        groupLists.clear();
        GroupId groupId = new GroupId();
        groupId.setTask_title("不选择");
        groupId.setGroup_id("");
        groupId.setId("");
        groupLists.add(groupId);
    }

    /**
     * 获取费用倍数
     */
    private void getDataNum() {
        // Sets beishu from the reply's number field when it is non-empty. Otherwise, or on
        // failure, beishu keeps its value, which is 0 at start.
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        App.get().getJuCatService().task_operation(map).enqueue(new retrofit2.Callback<OpperationResponse>() {
            @Override
            public void onResponse(Call<OpperationResponse> call, Response<OpperationResponse> response) {
                OpperationResponse operationResponse = response.body();
                if (operationResponse != null) {
                    if (!TextUtils.isEmpty(operationResponse.number)) {
                        beishu = Double.parseDouble(operationResponse.number);
                    }
                }

            }

            @Override
            public void onFailure(Call<OpperationResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Replaces the local task types and sets them as labels, each named by getName. posSelect is
     * applied again here because the labels did not exist when onCreate read it.
     */
    private void initModelData(List<TaskModel> items) {
        taskModels.clear();
        taskModels.addAll(items);
        vg_sort.setLabels(taskModels, new LabelsView.LabelTextProvider<TaskModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TaskModel data) {
                return data.getName();
            }
        });
        if (posSelect != -1) {
            vg_sort.setSelects(posSelect);
        }
    }

    /**
     * Loads the task types. Only a non-empty list is stored, both globally in App and locally
     * through initModelData.
     */
    private void getData() {
        App.get().getJuCatService().task_task_model().enqueue(new retrofit2.Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {
                TaskModelResponse model = response.body();
                if (model != null) {
                    if (model.taskModels != null && model.taskModels.size() > 0) {
                        // App.get().taskModels is the list getTName reads, so an edited task's
                        // type resolves to its real index only after this reply.
                        App.get().taskModels = model.taskModels;
                        initModelData(model.taskModels);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    //分组
    OptionsPickerView groupAutoOptions;

    /**
     * Group picker. It opens on the committed group's index when that group is still in
     * groupLists, otherwise on the first entry.
     */
    @SuppressWarnings("unchecked")
    private void showDealGroupDialog() {
        int optionsDefault1 = 0;
        if (groupLists != null && groupLists.contains(dealGroup)) {
            optionsDefault1 = groupLists.indexOf(dealGroup);
        }
        groupAutoOptions = new OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> {
                    // The wheel callback only records the highlighted entry; nothing is committed
                    // until the send button is pressed.
                    dealTempGroup = groupLists.get(options1);
                })
                .setLayoutRes(R.layout.dialog_deal_time,
                        v -> {
                            TextView tvwCancel = v.findViewById(R.id.tvwCancel);
                            TextView tvwSend = v.findViewById(R.id.tvwSend);
                            tvwCancel.setOnClickListener(v1 -> groupAutoOptions.dismiss());
                            tvwSend.setOnClickListener(v1 -> {
                                // returnData triggers the callback above, so dealTempGroup must be
                                // read after it. Cancel just dismisses and keeps the previous
                                // dealGroup.
                                groupAutoOptions.returnData();
                                dealGroup = dealTempGroup;
                                btn_group.setText(dealGroup.getTask_title());
                                groupAutoOptions.dismiss();
                            });
                        })
                .isDialog(true)
                .setOutSideCancelable(false)//能否点击外部取消
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(getResources().getColor(R.color.bg_banner))
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(5)
                .setTextColorCenter(getResources().getColor(R.color.bg_banner))
                .setTextColorOut(getResources().getColor(R.color.font_222222))
                .setContentTextSize(20)
                .setCyclic(false, false, false)
                .setSelectOptions(optionsDefault1, 0, 0)
                .build();
        groupAutoOptions.setPicker(groupLists);

        // The same bottom-sheet styling is applied to every picker: the container spans the full
        // width at the bottom with no side margins, and the window slides in with the picker
        // animation.
        Window window;
        final Dialog groupDialog = groupAutoOptions.getDialog();
        if (groupDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            groupAutoOptions.getDialogContainerLayout().setLayoutParams(params);

            window = groupDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
        groupAutoOptions.show();
    }

//分组------------------------------ end


    //任务类型
    OptionsPickerView taskTypeAutoOptions;
    /**
     * Task kind picker with two entries, reachable only for users whose row onCreate made visible.
     */
    @SuppressWarnings("unchecked")
    private void showtaskTypeDialog() {

        final List<String> list = new ArrayList<>();
        list.add("普通任务");
        list.add("新人任务");

        int optionsDefault1 = 0;
        // This always resolves to index 0, so the wheel opens on the first entry even after a
        // different choice was made.
        if (list != null && list.contains(list.get(0))) {
            optionsDefault1 = list.indexOf(list.get(0));
        }
        taskTypeAutoOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Unlike the other pickers there is no temp value: is_new is written directly when
            // returnData runs, and it then selects the label text.
            is_new = options1;

        }).setLayoutRes(R.layout.dialog_deal_time, v -> {
            TextView tvwCancel = v.findViewById(R.id.tvwCancel);
            TextView tvwSend = v.findViewById(R.id.tvwSend);
            tvwCancel.setOnClickListener(v1 -> taskTypeAutoOptions.dismiss());
            tvwSend.setOnClickListener(v1 -> {
                taskTypeAutoOptions.returnData();
                btn_TaskType.setText(list.get(is_new));
                taskTypeAutoOptions.dismiss();
            });
        }).isDialog(true).setOutSideCancelable(false)//能否点击外部取消
                .setDividerType(WheelView.DividerType.WRAP).setDividerColor(getResources().getColor(R.color.bg_banner)).setLineSpacingMultiplier(2f).setItemVisibleCount(5).setTextColorCenter(getResources().getColor(R.color.bg_banner)).setTextColorOut(getResources().getColor(R.color.font_222222)).setContentTextSize(20).setCyclic(false, false, false).setSelectOptions(optionsDefault1, 0, 0).build();
        taskTypeAutoOptions.setPicker(list);

        Window window;
        final Dialog groupDialog = taskTypeAutoOptions.getDialog();
        if (null != groupDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            taskTypeAutoOptions.getDialogContainerLayout().setLayoutParams(params);

            window = groupDialog.getWindow();
            if (null != window) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
        taskTypeAutoOptions.show();
    }
//任务类型------------------------------ end


    OptionsPickerView pvAutoOptions;

    /**
     * Completion time picker. Its labels match the suffixes submit parses: minute entries become
     * 1800 seconds, and hour and day entries are multiplied out.
     */
    @SuppressWarnings("unchecked")
    private void showDealTimeDialog() {
        final List<String> list = new ArrayList<>();
        list.add("30分钟");
        list.add("1小时");
        list.add("3小时");
        list.add("6小时");
        list.add("1天");
        list.add("3天");
        list.add("5天");
        list.add("7天");

        int optionsDefault1 = 0;
        // Reopens on dealTime when it matches an entry. initTaskDataToView and loadRestoreData
        // change only the label and leave dealTime empty, so after them the wheel opens on the
        // first entry.
        if (!TextUtils.isEmpty(dealTime) && list.contains(dealTime)) {
            optionsDefault1 = list.indexOf(dealTime);
        }

        pvAutoOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            dealTempValue = list.get(options1);
        }).setLayoutRes(R.layout.dialog_deal_time, v -> {
            TextView tvwCancel = v.findViewById(R.id.tvwCancel);
            TextView tvwSend = v.findViewById(R.id.tvwSend);
            tvwCancel.setOnClickListener(v1 -> pvAutoOptions.dismiss());
            tvwSend.setOnClickListener(v1 -> {
                pvAutoOptions.returnData();
                // The committed value and the label are updated together, so submit reads the same
                // string the user confirmed.
                dealTime = dealTempValue;
                btn_compelete_time.setText(dealTime);
                pvAutoOptions.dismiss();
            });
        }).isDialog(true).setOutSideCancelable(false)//能否点击外部取消
                .setDividerType(WheelView.DividerType.WRAP).setDividerColor(getResources().getColor(R.color.bg_banner)).setLineSpacingMultiplier(2f).setItemVisibleCount(5).setTextColorCenter(getResources().getColor(R.color.bg_banner)).setTextColorOut(getResources().getColor(R.color.font_222222)).setContentTextSize(20).setCyclic(true, false, false)
                .setSelectOptions(optionsDefault1, 0, 0).build();
        pvAutoOptions.setPicker(list);

        Window window;
        final Dialog groupDialog = pvAutoOptions.getDialog();
        if (null != groupDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvAutoOptions.getDialogContainerLayout().setLayoutParams(params);

            window = groupDialog.getWindow();
            if (null != window) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
        pvAutoOptions.show();
    }


    OptionsPickerView shAutoOptions;

    /**
     * Review time picker, from 6 hours to 7 days, using the same temp-then-commit pattern as the
     * completion time.
     */
    @SuppressWarnings("unchecked")
    private void showSHTimeDialog() {
        final List<String> list = new ArrayList<>();
        list.add("6小时");
        list.add("1天");
        list.add("3天");
        list.add("5天");
        list.add("7天");

        int optionsDefault1 = 0;
        if (!TextUtils.isEmpty(shTime) && list.contains(shTime)) {
            optionsDefault1 = list.indexOf(shTime);
        }
        shAutoOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            shTempValue = list.get(options1);
        }).setLayoutRes(R.layout.dialog_deal_time, v -> {
            TextView tvwCancel = v.findViewById(R.id.tvwCancel);
            TextView tvwSend = v.findViewById(R.id.tvwSend);
            tvwCancel.setOnClickListener(v1 -> shAutoOptions.dismiss());
            tvwSend.setOnClickListener(v1 -> {
                shAutoOptions.returnData();
                shTime = shTempValue;
                btn_review_time.setText(shTime);
                shAutoOptions.dismiss();
            });
        }).isDialog(true).setOutSideCancelable(false)//能否点击外部取消
                .setDividerType(WheelView.DividerType.WRAP).setDividerColor(getResources().getColor(R.color.bg_banner)).setLineSpacingMultiplier(2f).setItemVisibleCount(5).setTextColorCenter(getResources().getColor(R.color.bg_banner)).setTextColorOut(getResources().getColor(R.color.font_222222)).setContentTextSize(20).setCyclic(true, false, false).setSelectOptions(optionsDefault1, 0, 0).build();
        shAutoOptions.setPicker(list);

        Window window;
        final Dialog groupDialog = shAutoOptions.getDialog();
        if (null != groupDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            shAutoOptions.getDialogContainerLayout().setLayoutParams(params);

            window = groupDialog.getWindow();
            if (null != window) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
        shAutoOptions.show();
    }

    OptionsPickerView endAutoOptions;

    /**
     * End time picker offering 1天 to 60天. submit strips the last character, so 15天 is sent as
     * end_time 15.
     */
    @SuppressWarnings("unchecked")
    private void showEndTimeDialog() {
        final List<String> list = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            list.add(i + "天");
        }

        int optionsDefault1 = 0;
        if (!TextUtils.isEmpty(endTime) && list.contains(endTime)) {
            optionsDefault1 = list.indexOf(endTime);
        }
        endAutoOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            endTempValue = list.get(options1);
        }).setLayoutRes(R.layout.dialog_deal_time, v -> {
            TextView tvwCancel = v.findViewById(R.id.tvwCancel);
            TextView tvwSend = v.findViewById(R.id.tvwSend);
            tvwCancel.setOnClickListener(v1 -> endAutoOptions.dismiss());
            tvwSend.setOnClickListener(v1 -> {
                endAutoOptions.returnData();
                endTime = endTempValue;
                btn_end_time.setText(endTime);
                endAutoOptions.dismiss();
            });
        }).isDialog(true).setOutSideCancelable(false)//能否点击外部取消
                .setDividerType(WheelView.DividerType.WRAP).setDividerColor(getResources().getColor(R.color.bg_banner)).setLineSpacingMultiplier(2f).setItemVisibleCount(5).setTextColorCenter(getResources().getColor(R.color.bg_banner)).setTextColorOut(getResources().getColor(R.color.font_222222)).setContentTextSize(20).setCyclic(true, false, false).setSelectOptions(optionsDefault1, 0, 0).build();
        endAutoOptions.setPicker(list);

        Window window;
        final Dialog groupDialog = endAutoOptions.getDialog();
        if (null != groupDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            endAutoOptions.getDialogContainerLayout().setLayoutParams(params);

            window = groupDialog.getWindow();
            if (null != window) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
        endAutoOptions.show();
    }

    private OptionsPickerView pvNoLinkOptions;

    @SuppressWarnings("unchecked")
    private void showDealNumberDialog() {
        // These are two independent wheels. The field takes the count they stand for: 1 for
        // "不重复", else the times a day by the days, where the empty first entry of level2s counts
        // as one day. For example, "每天2次" with "可做3天" gives 6.
        List<String> level1s = new ArrayList<>();
        level1s.add("不重复");
        level1s.add("每天1次");
        level1s.add("每天2次");
        level1s.add("每天3次");
        level1s.add("每天4次");
        level1s.add("每天5次");

        final List<String> level2s = new ArrayList<>();
        level2s.add("");
        level2s.add("可做1天");
        level2s.add("可做2天");
        level2s.add("可做3天");
        level2s.add("可做4天");
        level2s.add("可做5天");
        level2s.add("可做6天");
        level2s.add("可做7天");


        pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = String.valueOf(options1 == 0 ? 1 : options1 * Math.max(option2, 1));
            btn_re.setText(tx);
        })
                .setOptionsSelectChangeListener((options1, option2, options3) -> {

                })
                .setItemVisibleCount(5)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(getResources().getColor(R.color.bg_banner))
                .setLineSpacingMultiplier(2f) //设置两横线之间的间隔倍数
                .setTextColorCenter(getResources().getColor(R.color.bg_banner)) //设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.font_222222))
                .setCancelColor(getResources().getColor(R.color.font_222222)) //取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.bg_banner))   //确定按钮文字颜色
                .setContentTextSize(20)
                .setSelectOptions(1, 1, 0)
                .build();

        // The two wheels are independent (setNPicker), so any repeat choice can be paired with any
        // day count.
        pvNoLinkOptions.setNPicker(level1s, level2s, null);
        // Each opening starts again at 每天1次 with 可做1天, not at the current value of the field.
        pvNoLinkOptions.setSelectOptions(1, 1, 0);
        pvNoLinkOptions.show();
    }

    /**
     * Shows a fresh step-type chooser anchored to the bottom at full width. The dialog is given
     * mHandler, whose codes 1 to 6 open the editor for a new step of the matching type.
     */
    private void popAddStep(Handler mHandler) {
        taskTypeDialog = new TaskTypeDialog(this, mHandler);
        Window window = taskTypeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        taskTypeDialog.isCancelable(true).show();
    }

    /**
     * Requests camera and storage permissions, then opens Matisse for a single image with request
     * code 300. If permission is denied, only a toast is shown and no picker opens.
     */
    private void selectImg() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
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
     * Request 300 is the image picker started by selectImg. Request 505 fetches the user's profile
     * again and reloads the saved draft into the form.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    // Matisse returns the chosen Uris; maxSelectable(1) limits the choice to one,
                    // so only the first is used.
                    mSelected = Matisse.obtainResult(data);
                    Log.d("Matisse", "mSelected: " + mSelected);
                    // The upload starts only on RESULT_OK; the picked URI is resolved to a file
                    // path for uploadStepImage.
                    uploadStepImage(GetPathFromUri.getPath(mActivity, mSelected.get(0)));
                }
                break;
            case 505:
                requestUserInfo(App.get().getUser_2().getUid());
                loadRestoreData();
                break;
        }
    }

    /**
     * Resolves a Uri to a filesystem path. A Uri without a scheme, or with the file scheme, uses
     * its own path; a content Uri asks the resolver for the image DATA column. A null Uri returns
     * null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content Uri is queried for the DATA column, and the cursor is closed whether or
            // not a row was found.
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
        // When no path was found, the last path segment, including its slash, is looked up in the
        // public Pictures directory, and otherwise in the app's external Pictures directory; that
        // second path is returned even if no file exists there.
        if (TextUtils.isEmpty(data) && uri != null) {
            String fileName = uri.toString();
            fileName = fileName.substring(fileName.lastIndexOf("/"));
            File fileExternalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File externalStoragePublicDirectoryFile = new File(fileExternalStoragePublicDirectory, fileName);
            if (externalStoragePublicDirectoryFile.exists()) {
                data = externalStoragePublicDirectoryFile.getAbsolutePath();
            } else {
                File fileExternalFiles = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                data = new File(fileExternalFiles, fileName).getAbsolutePath();
            }
        }
        return data;
    }

    /**
     * Returns the file's bytes Base64-encoded without line breaks, or null if opening or reading
     * throws. The stream is closed in finally either way.
     */
    @SuppressWarnings("resource")
    public static String imageToBase64(File imgFile) {
        // 将图片文件转化为字节数组字符串，并对其进行Base64编码处理
        String base64Str = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imgFile);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            base64Str = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64Str;
    }

    /*
     * bitmap转base64
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void uploadImg(String img, Bitmap bitmap) {
        LoadingUtils.getInstance().dialogShow(this, "上传中");
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("img", img);
        map.put("type", "2");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", "" + App.get().getUser_2().getLogin_time());
    }

    /**
     * 图像上传
     *
     * @param path 图像的路径
     */
    public void uploadStepImage(String path) {
        File file = new File(path);
        // A path that does not exist returns without a message and leaves currentImg unchanged.
        if (!file.exists()) {
            return;
        }
        Bitmap photo = ImageUtils.getScaleBitmap(path);

        // A file that cannot be decoded as an image shows a toast and stops before any upload.
        if (photo == null) {
            ToastUtil.makeToast("图片不存在");
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        while (baos.toByteArray().length / 1024 > 500 && quality > 10) {
            quality = quality - 10;
            baos.reset();

            photo.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try {
            baos.flush();
            baos.close();

            if (!photo.isRecycled()) {
                photo.recycle();
                System.gc();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        baos.toByteArray();
        RequestBody typeBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The selected file is sent as the multipart part named file, under its own file name.
        MultipartBody.Part filepart = MultipartBody.Part.createFormData("file", file.getName(), typeBody);
        // Uploads with the user's uid and type 2. The listener's onStart and onFinish show and
        // hide the loading dialog around the request.
        Api.api().uploadImgFileNew(App.get().getUser_2().getUid(), 2, filepart, new SimpleRequestListener<UploadBean>() {
            @Override
            public void onSuccess(UploadBean model) {
                if (!TextUtils.isEmpty(model.getUrl())) {

                    String imageUrl = model.getUrl();
                    if (!model.getUrl().startsWith("http")){
                        imageUrl = "http://" + model.getUrl();
                    }
                    // Storing the URL in currentImg is what lets the open image dialog's confirm
                    // check pass; the picture is also shown in the dialog.
                    currentImg = imageUrl;
                    UserManager.getInstance().loadTaskImage(mActivity, taskImgDialog.getIvStepContent(), imageUrl);
                } else {
                    // An empty URL leaves currentImg as it was, but the dialog is still asked to
                    // load it.
                    UserManager.getInstance().loadTaskImage(mActivity, taskImgDialog.getIvStepContent(), model.getUrl());
                }
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.makeToast(error.getErrorShowMsg());
            }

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


    /**
     * Replaces oldValue with newValue at the same index. oldValue is found with indexOf, so it
     * must be in the list; if it is not, indexOf gives -1 and remove throws. The list passed in is
     * changed and returned.
     */
    public List updateElement(List list, Object oldValue, Object newValue) {
        int i = list.indexOf(oldValue);
        list.remove(i);
        list.add(i, newValue);
        return list;
    }

    /**
     * Drops any queued step messages and nulls the handler, so nothing reaches the dialogs after
     * the activity is gone, then dismisses the image dialog and the step-type dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
            mHandler.removeMessages(3);
            mHandler.removeMessages(4);
            mHandler.removeMessages(5);
            mHandler.removeMessages(6);
            mHandler.removeMessages(7);
            mHandler = null;
        }
        if (taskImgDialog != null) {
            taskImgDialog.dismiss();
        }
        if (taskTypeDialog != null) {
            taskTypeDialog.dismiss();
        }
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
     * Validates the form in a fixed order and stops at the first problem with a toast. It then
     * converts the chosen labels to seconds and shows a cost summary, whose confirm button
     * publishes or edits the task.
     */
    private void submit() {
        top_money = edtZdPrice.getText().toString();
        String project_name = et_projet_name.getText().toString().trim();
        String project_title = et_project_title.getText().toString().trim();
        String compeleteTime = btn_compelete_time.getText().toString();
        String selectGroup = "";
        // A group_id of "0" means the entry's own id is sent instead. The placeholder has an empty
        // group_id, which leaves selectGroup empty.
        if (dealGroup != null && !TextUtils.isEmpty(dealGroup.getGroup_id())) {
            selectGroup = "0".equalsIgnoreCase(dealGroup.getGroup_id()) ? dealGroup.getId() : dealGroup.getGroup_id();
        }
        String reviewTime = btn_review_time.getText().toString();
        String endTime = btn_end_time.getText().toString();
        String repeat = btn_re.getText().toString().trim();
        String taskNumJG = btn_jiange.getText().toString().trim();
        // 间隔以分钟输入，提交时换算成秒
        String finalTaskNumJG = !TextUtils.isEmpty(taskNumJG) ? "" + Integer.parseInt(taskNumJG) * 60 : taskNumJG;
        String taskPrice = et_money.getText().toString().trim();
        String taskNum = et_task_number.getText().toString().trim();
        String explain = et_intro.getText().toString();


        if (selectTaskModel == null) {
            App.toast(this, "请选择任务类型");
            return;
        }
        if (TextUtils.isEmpty(project_name)) {
            App.toast(this, "请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(project_title)) {
            App.toast(this, "请输入任务标题");
            return;
        }
        // A time label that still starts with 请选择 means nothing was chosen; any other text counts
        // as chosen.
        if (compeleteTime.startsWith("请选择")) {
            App.toast(this, "请选择做单时间");
            return;
        }
        if (reviewTime.startsWith("请选择")) {
            App.toast(this, "请选择审核时间");
            return;
        }
        if (endTime.startsWith("请选择")) {
            App.toast(this, "请选择结束时间");
            return;
        }

        if (TextUtils.isEmpty(repeat)) {
            App.toast(this, "请输入做单次数");
            return;
        }
        // An interval is required only for more than one repeat. An empty interval stays empty
        // after the minutes conversion, so this check still catches it.
        if (Integer.parseInt(repeat) > 1 && TextUtils.isEmpty(finalTaskNumJG)) {
            App.toast(this, "请输入任务间隔,单位分");
            return;
        }

        if (TextUtils.isEmpty(taskPrice)) {
            App.toast(this, "请输入任务单价");
            return;
        }

        // A price below the type's minimum stops the submission; with a minimum of 0.3, a price of
        // 0.25 is refused.
        if (selectTaskModel != null) {
            if (!TextUtils.isEmpty(selectTaskModel.getMinimum())) {
                Double mins = Double.parseDouble(selectTaskModel.getMinimum());
                if (Double.parseDouble(taskPrice) < mins) {
                    App.toast(this, "任务单价至少" + selectTaskModel.getMinimum() + "元");
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(taskNum)) {
            App.toast(this, "请输入任务数量");
            return;
        }

        // A count below the type's minimum stops the submission, unless that minimum is 0.
        if (selectTaskModel != null) {
            if (!TextUtils.isEmpty(selectTaskModel.getMinnumber())) {
                int minn = Integer.parseInt(selectTaskModel.getMinnumber());
                if (minn != 0) {
                    if (Integer.parseInt(taskNum) < minn) {
                        App.toast(this, "最少发布" + selectTaskModel.getMinnumber() + "单");
                        return;
                    }
                }
            }
        }


        // money comes from the watchers, not from the fields read above, so it reflects the last
        // recomputation.
        if (money == 0) {
            App.toast(this, "请输入任务出价和任务数量");
            return;
        }
        if (TextUtils.isEmpty(explain)) {
            App.toast(this, "请输入任务说明");
            return;
        }
        if (addTaskList.size() == 0) {
            App.toast(this, "请添加任务步骤");
            return;
        }
        // 验证审核步骤
        boolean isAdd = false;
        // At least one review-sample step (type 2) is required.
        for (AddTask task : addTaskList) {
            if (task.getType() == 2) {
                isAdd = true;
                break;
            }
        }

        if (!isAdd) {
            App.toast(this, "请至少填写一个审核样张");
            return;
        }

        // deduction_score is money1, the cost including the fee but not the top-up.
        double deduction_score = money1;
        // Strips the trailing 天, so 15天 becomes 15.
        String finalEtime = endTime.substring(0, endTime.length() - 1);
        String ft_time = "";
        // Completion labels become seconds: any minute label gives 1800; 3小时 gives 3 × 3600 =
        // 10800, using the digits before 小; and 5天 gives 432000. A label with any other suffix
        // leaves the value empty.
        if (compeleteTime.endsWith("分钟")) {
            ft_time = "1800";
        } else if (compeleteTime.endsWith("小时")) {
            int h = Integer.parseInt(compeleteTime.substring(0, compeleteTime.indexOf("小")));
            ft_time = "" + h * 60 * 60;
        } else if (compeleteTime.endsWith("天")) {
            int d = Integer.parseInt(compeleteTime.substring(0, compeleteTime.length() - 1));
            ft_time = "" + d * 24 * 60 * 60;
        }


        String ft_exam_timeStr = "";
        // Review labels use the same conversion without a minute case: 6小时 gives 21600 and 7天
        // gives 604800.
        if (reviewTime.endsWith("小时")) {
            int h = Integer.parseInt(reviewTime.substring(0, reviewTime.indexOf("小")));
            ft_exam_timeStr = "" + h * 60 * 60;
        } else if (reviewTime.endsWith("天")) {
            int d = Integer.parseInt(reviewTime.substring(0, reviewTime.length() - 1));
            ft_exam_timeStr = "" + d * 24 * 60 * 60;
        }

        top_money = TextUtils.isEmpty(edtZdPrice.getText().toString()) ? "0" : edtZdPrice.getText().toString();


        DecimalFormat df = new DecimalFormat("0.00");
        // The summary shows moneyTotal, the fee money × (beishu − 1), and a coin figure of
        // moneyTotal × 0.05. With moneyTotal 65, money 50 and beishu 1.2, it lists 65.00, 10.00
        // and 3.25.
        String info = "共计花费" + df.format(moneyTotal) + "元，\n" + "其中手续费" + df.format(money * (beishu - 1)) + "\n" + "扣除猫币" + df.format(moneyTotal * 0.005 * 10.0) + "个";

        final String finalGroup = selectGroup;
        final String finalDoTime = ft_time;
        final String finalShTime = ft_exam_timeStr;
        List<Dialog> dialogs = new ArrayList<>();
        UtilsPopWindow.showDialogWindow(mActivity, info, dialogs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();

                // Nothing is sent until the summary's button is tapped. is_placement is always
                // "0", deposit is money, and task_details is addTaskList as JSON.
                if (t_id == 0) {
                    publishTask(project_title, taskPrice, "0", taskNum, repeat, "" + String.valueOf(money), "" + deduction_score, finalEtime, "" + selectTaskModel.getId(),
                            project_name, finalDoTime, finalShTime, explain, new Gson().toJson(addTaskList), finalGroup, finalTaskNumJG);
                } else {
                    editTask(project_title, taskPrice, "0", taskNum, repeat, "" + String.valueOf(money), "" + deduction_score, finalEtime, "" + selectTaskModel.getId(),
                            project_name, finalDoTime, finalShTime, explain, new Gson().toJson(addTaskList), finalGroup, "" + t_id, finalTaskNumJG);
                }
            }
        });
    }

    private void taskTost() {
        DecimalFormat df = new DecimalFormat("0.00");
        String info = "共计花费" + df.format(moneyTotal) + "元，" + "其中手续费" + df.format(money * (beishu - 1));
        popDialog(info);
    }

    /**
     * Builds the new-task request. interval_time and group_id are included only when non-empty,
     * and device, is_new and top_money come from the activity's fields.
     */
    private void publishTask(String task_title, String reward_perchase, String is_placement, String surplus, String repeat,
                             String deposit, String deduction_score, String end_time, String ty_id,
                             String task_name, String time, String examine_time, String explain, String task_details, String group_id, String interval_time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("task_title", task_title);
        map.put("reward_perchase", reward_perchase);
        map.put("is_placement", is_placement);
        map.put("surplus", surplus);
        map.put("repeat", repeat);
        if (!TextUtils.isEmpty(interval_time)) {
            map.put("interval_time", interval_time);
        }
        map.put("deposit", deposit);
        map.put("deduction_score", deduction_score);
        map.put("end_time", end_time);
        map.put("ty_id", ty_id);
        map.put("task_name", task_name);
        if (!TextUtils.isEmpty(group_id)) {
            map.put("group_id", group_id);
        }
        map.put("time", time);
        map.put("examine_time", examine_time);
        map.put("explain", explain);
        map.put("task_details", task_details);
        map.put("device", device + "");
        map.put("is_new", is_new + "");
        map.put("top_money", top_money + "");
        // The map is replaced with the result of ByteUtills.getMapFromGet. If that throws
        // UnsupportedEncodingException, the map built above is sent as it is.
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A successful reply with a null model does nothing, and the screen stays open.
        Api.api().getTask_release_task_order(map, new SimpleRequestListener<PubTask>() {
            @Override
            public void onSuccess(PubTask model) {
                if (model != null) {
                    // A non-null reply opens the payment screen with the task's ids and
                    // moneyTotal. This screen stays open until the payment success event finishes
                    // it, and the saved draft is not cleared here.
                    startActivity(new Intent(mActivity, PayType3_TaskPushActivity.class)
                            .putExtra("taskId", "" + model.getT_id())
                            .putExtra("task_no", "" + model.getTask_id())
                            .putExtra("totalPrice", moneyTotal)
                    );
                }
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.makeToast(error.errorMsg);
            }
        });
    }

    /**
     * Builds the edit request with t_id and the same fields as publishTask, except is_new and
     * top_money, and without the getMapFromGet step.
     */
    private void editTask(String task_title, String reward_perchase, String is_placement, String surplus, String repeat,
                          String deposit, String deduction_score, String end_time, String ty_id,
                          String task_name, String time, String examine_time, String explain, String task_details, String group_id, String t_id, String interval_time) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("task_title", task_title);
        map.put("t_id", t_id);
        map.put("reward_perchase", reward_perchase);
        map.put("is_placement", is_placement);
        map.put("surplus", surplus);
        map.put("repeat", repeat);
        if (!TextUtils.isEmpty(interval_time)) {
            map.put("interval_time", interval_time);
        }
        map.put("deposit", deposit);
        map.put("deduction_score", deduction_score);
        map.put("end_time", end_time);
        map.put("ty_id", ty_id);
        map.put("task_name", task_name);
        if (!TextUtils.isEmpty(group_id)) {
            map.put("group_id", group_id);
        }
        map.put("time", time);
        map.put("examine_time", examine_time);
        map.put("explain", explain);
        map.put("task_details", task_details);
        map.put("device", device + "");
        Api.api().getTask_release_task(map, new SimpleRequestListener<PubTask>() {
            @Override
            public void onSuccess(PubTask model) {
                if (model != null) {
                    // On success the saved draft is cleared, the finish screen opens with the task
                    // id, and this screen closes.
                    PrefsManager.get().save("taskDetail", "");
                    startActivity(new Intent(mActivity, TaskPubFinishAct.class).putExtra("taskId", model.getT_id()));
                    finish();
                }
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.makeToast(error.errorMsg);
            }
        });
    }

    /**
     * Intercepts the back key on key-down: if anything has been entered, the save prompt appears;
     * otherwise the screen closes. Returning true consumes the event, so the default back handling
     * never runs for it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (checkContent()) {
                    popDialogSave();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Dispatches the views registered in initView by id. The back button follows the same
     * save-or-close rule as the hardware back key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (checkContent()) {
                    popDialogSave();
                } else {
                    finish();
                }
                break;
            case R.id.btn_add_pic_explain:
                popAddStep(mHandler);
                break;
            case R.id.rlt_TaskType:
                showtaskTypeDialog();
                break;
            case R.id.rlt_btn_re:
                showDealNumberDialog();
                break;
            case R.id.rlt_compelete_time:
                showDealTimeDialog();
                break;
            case R.id.rlt_end_time:
                showEndTimeDialog();
                break;
            case R.id.rlt_group:
                showDealGroupDialog();
                break;
            case R.id.rlt_review_time:
                showSHTimeDialog();
                break;
            case R.id.sb_pre_see:
                preview();
                break;
            case R.id.sb_send:
                // Submitting needs a session user, because submit and the requests read its uid.
                if (App.get().getUser_2() != null) {
                    submit();
                } else {
                    App.toast(this, "数据错误，请稍候再试");
                }
                break;
        }
    }

    /**
     * Fetches the profile, copies its fields onto the session user and passes that user to
     * setSaveUser. The token is also saved under the preference key user.
     */
    private void requestUserInfo(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(map).enqueue(new retrofit2.Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse model = response.body();
                if (model != null) {
                    if (model.userInfo != null) {
                        userInfo = model.userInfo;
                        App.get().getUser_2().setRelation_id(model.userInfo.getRelation_id());
                        App.get().getUser_2().setSpecial_id(model.userInfo.getSpecial_id());
                        PrefsManager.get().save("user", model.userInfo.getToken());
                        App.get().getUser_2().setScore(model.userInfo.getScore());
                        App.get().getUser_2().setToken(model.userInfo.getToken());
                        App.get().getUser_2().setLogin_time(model.userInfo.getLogin_time());
                        App.get().getUser_2().setAvatar(model.userInfo.getAvatar());
                        App.get().getUser_2().setNickname(model.userInfo.getUsername());
                        App.get().getUser_2().setAgent_type(model.userInfo.getAgent_type());
                        App.get().getUser_2().setAgent(model.userInfo.getAgent());
                        App.get().getUser_2().setLevel_lcon(model.userInfo.getLevel_lcon());
                        App.get().getUser_2().setIs_new_task(model.userInfo.getIs_new_task());
                        App.get().getUser_2().setWechatPay(model.userInfo.getWechatPay());
                        App.get().getUser_2().setWx(model.userInfo.getWx());
                        App.get().getUser_2().setIs_attestation(model.userInfo.getIs_attestation());
                        App.get().getUser_2().setIs_task(model.userInfo.getIs_task());
                        App.get().getUser_2().setIncome(model.userInfo.getIncome());
                        App.get().getUser_2().setMoney(model.userInfo.getMoney());
                        setSaveUser(App.get().getUser_2());

                    } else {
                        App.toast(mActivity, TextUtils.isEmpty(model.msg) ? getString(R.string.intenet_recived_des_hqxisb) : model.msg);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
            }
        });
    }

    /**
     * True when anything has been entered: a non-empty text field, a time label that no longer
     * starts with 请选择, or at least one step. The group, interval, top-up, platform and task type
     * do not count.
     */
    private boolean checkContent() {
        boolean isCheck = false;
        String project_name = et_projet_name.getText().toString().trim();
        String project_title = et_project_title.getText().toString().trim();
        String explain = et_intro.getText().toString();
        String repeat = btn_re.getText().toString().trim();
        String taskPrice = et_money.getText().toString().trim();
        String taskNum = et_task_number.getText().toString().trim();

        isCheck = !TextUtils.isEmpty(project_name) || !TextUtils.isEmpty(project_title) || !btn_compelete_time.getText().toString().startsWith("请选择")
                || !btn_review_time.getText().toString().startsWith("请选择") || !btn_end_time.getText().toString().startsWith("请选择") || !TextUtils.isEmpty(repeat)
                || !TextUtils.isEmpty(taskPrice) || !TextUtils.isEmpty(taskNum) || !TextUtils.isEmpty(explain) || addTaskList.size() > 0;
        return isCheck;
    }


    /**
     * Saves the form as TaskDetail JSON under taskDetail so that loadRestoreData can rebuild it.
     * Labels are stored as displayed, for example 3小时, not converted to seconds.
     */
    private void saveCache() {
        String project_name = et_projet_name.getText().toString().trim();
        String project_title = et_project_title.getText().toString().trim();
        String explain = et_intro.getText().toString();
        String repeat = btn_re.getText().toString().trim();
        String compeleteTime = btn_compelete_time.getText().toString();
        String reviewTime = btn_review_time.getText().toString();
        String endTime = btn_end_time.getText().toString();
        String taskPrice = et_money.getText().toString().trim();
        String taskNum = et_task_number.getText().toString().trim();
        String taskNumJG = btn_jiange.getText().toString().trim();

        TaskDetail taskDetail = new TaskDetail();
        // The type position is stored only when exactly one label is selected.
        if (vg_sort.getSelectLabels().size() == 1) {
            taskDetail.setSelectPos(vg_sort.getSelectLabels().get(0));
        }
        taskDetail.setTask_name(project_name);
        taskDetail.setTask_title(project_title);
        taskDetail.setExplain(explain);
        taskDetail.setDoTaskTime(compeleteTime);
        taskDetail.setShTaskTime(reviewTime);
        taskDetail.setEndTaskTime(endTime);
        taskDetail.setDoTaskNum(repeat);
        taskDetail.setTaskPrice(taskPrice);
        taskDetail.setTaskNum(taskNum);
        // The interval is kept only when the repeat count exceeds 1; an empty repeat counts as 0.
        if (Integer.parseInt(TextUtils.isEmpty(repeat) ? "0" : repeat) > 1) {
            taskDetail.setInterval_time(taskNumJG);
        }

        if (dealGroup != null) {
            // The group is stored by its own id, which loadRestoreData matches against groupLists.
            taskDetail.setGroup_id(dealGroup.getId());
        }
        taskDetail.setAvatar(App.get().getUser_2().getAvatar());

        List<TaskDetailStep> steps = new ArrayList<>();
        for (AddTask addTask : addTaskList) {
            TaskDetailStep taskDetailStep = new TaskDetailStep();
            taskDetailStep.setType("" + addTask.getType());
            taskDetailStep.setContent(addTask.getContent());
            taskDetailStep.setExplain(addTask.getExplain());
            steps.add(taskDetailStep);
        }
        taskDetail.setTask_details(steps);
        // Overwrites any earlier draft, because there is a single draft slot.
        PrefsManager.get().save("taskDetail", new Gson().toJson(taskDetail));
    }

    /**
     * Checks only the name, title and explanation, then opens the preview with those fields and
     * the current steps. Times, price and type are not part of the preview.
     */
    private void preview() {

        String project_name = et_projet_name.getText().toString().trim();
        String project_title = et_project_title.getText().toString().trim();
        String explain = et_intro.getText().toString();

        if (TextUtils.isEmpty(project_name)) {
            App.toast(this, "请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(project_title)) {
            App.toast(this, "请输入任务标题");
            return;
        }
        if (TextUtils.isEmpty(explain)) {
            App.toast(this, "请输入任务说明");
            return;
        }

        TaskDetail taskDetail = new TaskDetail();
        taskDetail.setTask_name(et_projet_name.getText().toString());
        taskDetail.setTask_title(et_project_title.getText().toString());
        taskDetail.setExplain(et_intro.getText().toString());
        taskDetail.setAvatar(App.get().getUser_2().getAvatar());

        List<TaskDetailStep> steps = new ArrayList<>();
        for (AddTask addTask : addTaskList) {
            TaskDetailStep taskDetailStep = new TaskDetailStep();
            taskDetailStep.setType("" + addTask.getType());
            taskDetailStep.setContent(addTask.getContent());
            taskDetailStep.setExplain(addTask.getExplain());
            steps.add(taskDetailStep);
        }
        taskDetail.setTask_details(steps);
        // TaskDetail is passed as an intent extra, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        startActivity(new Intent(mActivity, PreviewTaskAct.class).putExtra("taskDetail", taskDetail));
    }


    /**
     * 弹出对话框
     *
     * @param info 内容
     */
    private void popDialog(String info) {
        List<Dialog> dialogs = new ArrayList<>();
        UtilsPopWindow.showDialogWindow(mActivity, info, dialogs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                submit();
            }
        });
    }

    /**
     * 弹出对话框
     */
    private void popDialogSave() {
        // Asks whether to keep the edits: confirm saves a draft and closes, while cancel clears
        // any stored draft and closes.
        List<Dialog> dialogs = new ArrayList<>();
        View view = UtilsPopWindow.showDialogViewWindow(mActivity, "", "确定将此次编辑保留?", dialogs);
        Button btnSubmit = view.findViewById(R.id.dialog_btnSumbit);
        Button btnCancel = view.findViewById(R.id.dialog_btnCancel);
        btnSubmit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                saveCache();
                finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                PrefsManager.get().save("taskDetail", "");
                finish();
            }
        });
    }

    /**
     * 弹出对话框,是否恢复
     */
    private void popDialogRestore() {
        // Offered when a new task starts and a draft exists: confirm fills the form from it,
        // cancel clears the draft.
        List<Dialog> dialogs = new ArrayList<>();
        View view = UtilsPopWindow.showDialogViewWindow(mActivity, "", "检测到上次您有未发布的内容，确定加载?", dialogs);
        Button btnSubmit = view.findViewById(R.id.dialog_btnSumbit);
        Button btnCancel = view.findViewById(R.id.dialog_btnCancel);
        btnSubmit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                loadRestoreData();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                PrefsManager.get().save("taskDetail", "");
            }
        });
    }

    /**
     * Rebuilds the form from the stored draft and then clears it, so a draft is restored at most
     * once and must be saved again on leaving.
     */
    private void loadRestoreData() {
        Gson gson = new Gson();
        TaskDetail taskDetail = gson.fromJson(PrefsManager.get().getString("taskDetail"), TaskDetail.class);
        if (taskDetail != null) {
            et_projet_name.setText(taskDetail.getTask_name());
            et_project_title.setText(taskDetail.getTask_title());

            if (TextUtils.isEmpty(taskDetail.getGroup_id())) {
                btn_group.setText("请选择  >");
            } else {
                // The group is matched by id against groupLists, so a match needs getGroupData's
                // reply to have arrived; otherwise the placeholder text is shown.
                for (GroupId groupId : groupLists) {
                    if (groupId.getId().equalsIgnoreCase(taskDetail.getGroup_id())) {
                        dealGroup = groupId;
                    }
                }
                if (dealGroup != null) {
                    btn_group.setText(dealGroup.getTask_title());
                } else {
                    btn_group.setText("请选择  >");
                }
            }

            if (TextUtils.isEmpty(taskDetail.getDoTaskTime())) {
                btn_compelete_time.setText("请选择  >");
            } else {
                btn_compelete_time.setText(taskDetail.getDoTaskTime());
            }

            if (TextUtils.isEmpty(taskDetail.getShTaskTime())) {
                btn_review_time.setText("请选择  >");
            } else {
                btn_review_time.setText(taskDetail.getShTaskTime());
            }

            if (TextUtils.isEmpty(taskDetail.getEndTaskTime())) {
                btn_end_time.setText("请选择  >");
            } else {
                btn_end_time.setText(taskDetail.getEndTaskTime());
            }

            if (TextUtils.isEmpty(taskDetail.getDoTaskNum())) {
                btn_re.setText("");
            } else {
                btn_re.setText(taskDetail.getDoTaskNum());

                // Parses the stored repeat count; if it is above 1, the interval row is shown with
                // the saved minutes.
                if (Integer.parseInt(taskDetail.getDoTaskNum()) > 1) {
                    lltJiange.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(taskDetail.getInterval_time())) {
                        btn_jiange.setText(taskDetail.getInterval_time());
                    } else {
                        btn_jiange.setText("");
                    }
                } else {
                    lltJiange.setVisibility(View.GONE);
                }
            }


            if (TextUtils.isEmpty(taskDetail.getTaskPrice())) {
                et_money.setText("");
            } else {
                // Setting the price and the count fires their watchers. The price is set first, so
                // its watcher may still see an empty count; the count watcher then recomputes the
                // total and requests the estimate.
                et_money.setText(taskDetail.getTaskPrice());
            }
            if (TextUtils.isEmpty(taskDetail.getTaskNum())) {
                et_task_number.setText("");
            } else {
                et_task_number.setText(taskDetail.getTaskNum());
            }
            // The stored label position is applied again; it selects something only once the task
            // type labels exist.
            vg_sort.setSelects(taskDetail.getSelectPos());

            // Recomputes the fee labels from the stored price and count, using the current beishu
            // and pro.
            if (!TextUtils.isEmpty(taskDetail.getTaskPrice()) && !TextUtils.isEmpty(taskDetail.getTaskNum())) {
                Double userMoney = Double.parseDouble(taskDetail.getTaskPrice());
                int taskNum = Integer.parseInt(taskDetail.getTaskNum());
                money = userMoney * taskNum;
                money1 = money * beishu;
                DecimalFormat df = new DecimalFormat("0.00");
                et_total_money.setText(df.format(money1));
                et_total_all.setText(df.format(money1));
                et_service_fee.setText(df.format(money * (beishu - 1)));
                et_service_fee1.setText(df.format(money1));
                et_service_fee2.setText(df.format(money1 / (double) pro));
            }


            et_intro.setText(taskDetail.getExplain());

            addTaskList.clear();
            if (taskDetail.getTask_details() != null && taskDetail.getTask_details().size() > 0) {
                for (TaskDetailStep step : taskDetail.getTask_details()) {
                    AddTask task = new AddTask();
                    task.setType(step.getType());
                    task.setExplain(step.getExplain());
                    task.setContent(step.getContent());
                    addTaskList.add(task);
                }
                addTaskAdapter.notifyDataSetChanged();
            }

        }
        // The draft is cleared even when parsing returned null.
        PrefsManager.get().save("taskDetail", "");
    }

    private void popDialogCoin(String info) {
        List<Dialog> dialogs = new ArrayList<>();
        UtilsPopWindow.showDialogWindow(mActivity, info, dialogs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.get(0).dismiss();
                saveCache();
                startActivityForResult(new Intent(mActivity, ChargeActivity.class), 505);
            }
        });
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }
}
