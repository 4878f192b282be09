/*
 * Binds a user's own published tasks to list rows. For each task it picks the status text, the
 * counts and which action buttons show, based on the task's state, payment flag and rejection
 * reason, and wires those buttons to screens or server calls. convert runs for each row and stores
 * the task in each clickable view's tag; each click handler reads the task back from that tag and
 * branches on the same state values again. Some actions first show a confirmation dialog from
 * popDialog or popDialogJs, and only the confirm click sends the request through doSoldOut or
 * doJs. On success, either request posts a refresh event and toasts the server text or a default.
 */
package cn.callazo.jucat.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.PayType3_TaskPushActivity;
import cn.callazo.jucat.app.activity.TaskCheckActivity;
import cn.callazo.jucat.app.activity.TaskZdPayActivity;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.AddTaskAct;
import cn.callazo.jucat.ui.act.TaskDetailAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every row view comes from the layout resource passed to the base constructor. mContext, used
 * alongside context throughout, is the context field inherited from BaseQuickAdapter.
 */
public class MyTaskManagePushAdapter extends BaseQuickAdapter<TaskManage, BaseViewHolder> {

    /**
     * Used to start screens, load avatars and show dialogs. popDialog and popDialogJs cast it to
     * Activity, so those dialogs need the adapter to be built with an Activity.
     */
    private Context context;
    private List<TaskManage> taskManages;
    private Handler mHandler;

    /**
     * Hands the list to the base class as its data and keeps references to the list and the
     * handler.
     */
    public MyTaskManagePushAdapter(Context context, List<TaskManage> taskManages, Handler mHandler) {
        super(R.layout.item_my_task_manage_push_layout, taskManages);
        this.context = context;
        this.taskManages = taskManages;
        this.mHandler = mHandler;
    }

    /**
     * Builds the adapter with no initial list, leaving taskManages and mHandler null.
     */
    public MyTaskManagePushAdapter(Context context) {
        super(R.layout.item_my_task_manage_push_layout);
        this.context = context;
    }

    /**
     * Runs for every bound row, including recycled ones, so each branch below sets the visibility
     * of the views it depends on again. A view a branch leaves untouched keeps whatever the
     * previous task set.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TaskManage task) {
        ImageView ivTasksImg = (ImageView) helper.getView(R.id.item_my_task_manage_push_ivTasksImg);
        TextView tvTaskTitle = (TextView) helper.getView(R.id.item_my_task_manage_push_tvTaskTitle);//名字
        TextView tvwCoin = (TextView) helper.getView(R.id.item_my_task_manage_push_tvwCoin);//居币
        TextView tvwStatus = (TextView) helper.getView(R.id.item_my_task_manage_push_tvwStatus);//状态
        TextView tvwTaskId = (TextView) helper.getView(R.id.item_my_task_manage_push_tvwTaskID);
        TextView tvJjDes = (TextView) helper.getView(R.id.item_my_task_manage_push_tvJjDes);
        TextView tvPubTime = (TextView) helper.getView(R.id.item_my_task_manage_push_tvPubTime);
        LinearLayout layoutCompleteTime = (LinearLayout) helper.getView(R.id.item_my_task_manage_push_layoutCompleteTime);
        TextView tvCompleteTime = (TextView) helper.getView(R.id.item_my_task_manage_push_tvCompleteTime);


        TextView tvwGetList = (TextView) helper.getView(R.id.item_my_task_manage_push_tvwGetList);
        TextView tvwVerify = (TextView) helper.getView(R.id.item_my_task_manage_push_tvwVerify);
        TextView tvwModify = (TextView) helper.getView(R.id.item_my_task_manage_push_tvwModify);
        TextView tvZd = (TextView) helper.getView(R.id.item_my_task_manage_push_tvZd);
        // Hidden before any check so that a recycled row never keeps the top button; only the
        // state 0 branch turns it back on.
        tvZd.setVisibility(View.GONE);
        TextView tvwGiveUp = (TextView) helper.getView(R.id.item_my_task_manage_push_tvwGiveUp);
        View rltBottom = helper.getView(R.id.item_my_task_manage_push_rltBottom);
        LinearLayout layoutMoney = (LinearLayout) helper.getView(R.id.item_my_task_layoutMoney);
        TextView tvwMoney = (TextView) helper.getView(R.id.item_task_tvwMoney);

        // All views are looked up first, so a null task returns with the row's other views still
        // showing their previous content.
        if (task == null) {
            return;
        }

        // The money block shows only when reward_money is non-empty and does not parse to zero.
        // For example, "0.00" is set as text but then hidden, while "5" stays visible.
        if (TextUtils.isEmpty(task.getReward_money())) {
            layoutMoney.setVisibility(View.GONE);
        } else {
            layoutMoney.setVisibility(View.VISIBLE);
            tvwMoney.setText("" + task.getReward_money());
            if (Float.parseFloat(task.getReward_money()) == 0) {
                layoutMoney.setVisibility(View.GONE);
            }
        }

        String headUrl = "";
        if (!TextUtils.isEmpty(task.getAvatar())) {
            if (task.getAvatar().startsWith("http")) {
                headUrl = task.getAvatar().trim();
            } else {
                headUrl = "http://" + task.getAvatar().trim();
            }
        }

        UserManager.getInstance().loadHeadImage(context, ivTasksImg, headUrl);


        tvTaskTitle.setText(task.getTask_title());
        // The coin text uses reward_perchase, while the money block above uses reward_money.
        tvwCoin.setText("" + task.getReward_perchase());

        // The task number and publish time are filled into localized format strings.
        tvwTaskId.setText(String.format(mContext.getString(R.string.my_task_manager_rwbh), task.getTask_id()));

        // start_time is in seconds and is multiplied by 1000L to get milliseconds, so the product
        // is computed as a long even if the getter returns an int. In int arithmetic, any seconds
        // value above 2,147,483 times 1000 would exceed the range.
        tvPubTime.setText(String.format(mContext.getString(R.string.my_task_manager_fbsj), AppUtil.formatDateToString(task.getStart_time() * 1000L, "yyyy-MM-dd HH:mm:ss")));

        // State -1 is the editable case and has three sub-cases. With is_pay 0 the task awaits
        // payment and the modify button becomes the pay action. Otherwise a non-empty reason means
        // rejected, showing the reason plus both modify and give-up. Otherwise the task awaits
        // review and the whole bottom bar is hidden.
        if (task.getState() == -1) {
            tvwStatus.setTextColor(Color.parseColor("#eab865"));
            layoutCompleteTime.setVisibility(View.GONE);
            String state = "";
            if (task.getIs_pay() == 0) {//待支付
                state = mContext.getString(R.string.my_task_manager_dzf);
                tvwModify.setText(mContext.getString(R.string.mrfl_rwbj_rwjl_qzf));
                tvwGiveUp.setVisibility(View.GONE);
                rltBottom.setVisibility(View.VISIBLE);
                tvwModify.setVisibility(View.VISIBLE);
                tvJjDes.setVisibility(View.GONE);
                tvwGetList.setVisibility(View.GONE);
                tvwVerify.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(task.getReason())) {//未通过
                    state = mContext.getString(R.string.my_task_manager_shwtg);
                    String jjDes = String.format(mContext.getString(R.string.my_task_manager_jj_des), task.getReason());
                    tvJjDes.setVisibility(View.VISIBLE);
                    tvJjDes.setText(jjDes);
                    rltBottom.setVisibility(View.VISIBLE);
                    tvwGetList.setVisibility(View.GONE);
                    tvwVerify.setVisibility(View.GONE);
                    tvwModify.setVisibility(View.VISIBLE);
                    tvwModify.setText(mContext.getString(R.string.my_task_manager_xg));
                    tvwGiveUp.setVisibility(View.VISIBLE);
                } else {//待审核
                    state = mContext.getString(R.string.my_task_manager_dsh);
                    tvJjDes.setVisibility(View.GONE);
                    // Hiding the parent bar is enough here, so its child buttons are left as they
                    // were.
                    rltBottom.setVisibility(View.GONE);
                }
            }
            // The chosen state text is wrapped in the state format string before display.
            state = String.format(mContext.getString(R.string.my_task_manager_state), state);
            tvwStatus.setText(state);
        } else {
            // For states other than -1, the status line lists the total, remaining and taken
            // counts, the last being total minus surplus. For example, total 10 and surplus 3 show
            // 10, 3 and 7.
            String state = String.format(mContext.getString(R.string.my_task_manager_z_num), "" + task.getTotal_num()) + "\t " +
                    String.format(mContext.getString(R.string.my_task_manager_sy_num), "" + task.getSurplus()) + "\t " +
                    String.format(mContext.getString(R.string.my_task_manager_cj_num), "" + (task.getTotal_num() - task.getSurplus()));
            tvwStatus.setTextColor(Color.parseColor("#999999"));
            tvwStatus.setText(state);
            tvJjDes.setVisibility(View.GONE);
            rltBottom.setVisibility(View.VISIBLE);
            // Give-up applies only to rejected tasks, so it is hidden for every state handled in
            // this branch.
            tvwGiveUp.setVisibility(View.GONE);
            // State 0 shows the list and verify buttons, verify carrying the waiting count, plus
            // the top button. The modify button gets the my_task_manager_xj text, the same label
            // doSoldOut uses for type 1.
            if (task.getState() == 0) {
                layoutCompleteTime.setVisibility(View.GONE);
                tvwGetList.setVisibility(View.VISIBLE);
                tvwModify.setVisibility(View.VISIBLE);
                tvwModify.setText(mContext.getString(R.string.my_task_manager_xj));
                tvwVerify.setVisibility(View.VISIBLE);
                tvwVerify.setText(String.format(mContext.getString(R.string.my_task_manager_dsh_num), "" + task.getWait_eaxmine()));
                tvZd.setVisibility(View.VISIBLE);
            } else if (task.getState() == 1) {
                // State 1 adds the completion time, converted from seconds like the publish time,
                // relabels verify and hides modify.
                layoutCompleteTime.setVisibility(View.VISIBLE);
                tvCompleteTime.setText(String.format(mContext.getString(R.string.my_task_manager_jssj), AppUtil.formatDateToString(task.getComplete_time() * 1000L, "yyyy-MM-dd HH:mm:ss")));
                tvwGetList.setVisibility(View.VISIBLE);
                tvwVerify.setVisibility(View.VISIBLE);
                tvwVerify.setText(mContext.getString(R.string.my_task_manager_zcfb));
                tvwModify.setVisibility(View.GONE);
                tvwGetList.setVisibility(View.VISIBLE);
            } else if (task.getState() == 2) {
                layoutCompleteTime.setVisibility(View.GONE);
                tvwGetList.setVisibility(View.VISIBLE);
                tvwVerify.setVisibility(View.GONE);
                tvwModify.setVisibility(View.VISIBLE);
                tvwModify.setText(mContext.getString(R.string.my_task_manager_js));
            }
        }

        // Each clickable view carries the current task as its tag, replaced on every bind so a
        // recycled view acts on the task now shown. The handlers read the tag back into a local
        // that shadows the parameter.
        tvwGetList.setTag(task);
        tvwGetList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage task = (TaskManage) v.getTag();

                // States 0, 1 and 2 all open the check screen on tab 0. States 1 and 2 first save
                // "1" under key111 in preferences, and any other state does nothing.
                if (task.getState() == 0) {
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", task.getId())
                            .putExtra("tab_id", 0));
                } else if (task.getState() == 1) {
                    PrefsManager.get().save("key111", "1");
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", task.getId())
                            .putExtra("tab_id", 0));
                }

                if (task.getState() == 2) {
                    PrefsManager.get().save("key111", "1");
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", task.getId())
                            .putExtra("tab_id", 0));
                }
            }
        });
        tvwVerify.setTag(task);
        tvwVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage task = (TaskManage) v.getTag();

                // State 0 saves "3" under key222 and opens the check screen on tab 2. State 1
                // opens the task editor for this task instead, and any other state does nothing.
                if (task.getState() == 0) {
                    PrefsManager.get().save("key222", "3");
                    context.startActivity(new Intent(context, TaskCheckActivity.class)
                            .putExtra("t_id", task.getId())
                            .putExtra("tab_id", 2));
                } else if (task.getState() == 1) {
                    context.startActivity(new Intent(context, AddTaskAct.class)
                            .putExtra("pos", 0)
                            .putExtra("t_id", task.getId()));
                }
            }
        });

        tvZd.setTag(task);
        tvZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage task = (TaskManage) v.getTag();
                // The top payment total is deduction_score plus top_money plus service_charge,
                // summed as BigDecimal and converted to double only when put in the intent. For
                // example, 2, 1 and 0.5 give 3.5.
                BigDecimal bigDecimal = new BigDecimal(task.getDeduction_score()).add(new BigDecimal(task.getTop_money())).add(new BigDecimal(task.getService_charge()));
                // This screen receives the id and task number as strings, unlike the int t_id sent
                // to the other screens.
                mContext.startActivity(new Intent(mContext, TaskZdPayActivity.class)
                        .putExtra("taskId", "" + task.getId())
                        .putExtra("task_no", "" + task.getTask_id())
                        .putExtra("head", task.getAvatar())
                        .putExtra("name", task.getTask_title())
                        .putExtra("des", task.getDescri())
                        .putExtra("totalPrice", bigDecimal.doubleValue()));
            }
        });

        tvwModify.setTag(task);
        tvwModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage task = (TaskManage) v.getTag();

                if (task.getState() == -1) {//可编辑状态

                    // A task awaiting payment opens the payment screen with the same three-part
                    // total, and a rejected task opens the editor. A task awaiting review does
                    // nothing here, which matches its hidden bottom bar.
                    if (task.getIs_pay() == 0) {//待支付
                        BigDecimal bigDecimal = new BigDecimal(task.getDeduction_score()).add(new BigDecimal(task.getTop_money())).add(new BigDecimal(task.getService_charge()));
                        mContext.startActivity(new Intent(mContext, PayType3_TaskPushActivity.class)
                                .putExtra("taskId", "" + task.getId())
                                .putExtra("task_no", "" + task.getTask_id())
                                .putExtra("totalPrice", bigDecimal.doubleValue()));
                    } else {
                        if (!TextUtils.isEmpty(task.getReason())) {//未通过
                            context.startActivity(new Intent(context, AddTaskAct.class)
                                    .putExtra("pos", 0)
                                    .putExtra("t_id", task.getId()));
                        }
                    }
                } else if (task.getState() == 0) {

                    popDialog(task.getId(), 1);

                } else if (task.getState() == 2) {
                    popDialogJs(task.getId());

                }
            }
        });

        // This button is visible only for rejected tasks; it confirms with type 2 before doSoldOut
        // is called.
        tvwGiveUp.setTag(task);
        tvwGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage task = (TaskManage) v.getTag();

                popDialog(task.getId(), 2);
            }
        });


        helper.itemView.setTag(task);
        // Tapping the row of a rejected task opens the editor. Every other task, including one
        // awaiting payment or review and every state other than -1, opens the detail screen with
        // type 2 and flag 1.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManage task = (TaskManage) v.getTag();
                if (task.getState() == -1) {
                    if (!TextUtils.isEmpty(task.getReason())) {//未通过
                        context.startActivity(new Intent(context, AddTaskAct.class)
                                .putExtra("pos", 0)
                                .putExtra("t_id", task.getId()));
                    } else {
                        context.startActivity(new Intent(context, TaskDetailAct.class)
                                .putExtra("taskId", task.getId())
                                .putExtra("type", 2)
                                .putExtra("uid", task.getUid())
                                .putExtra("flag", 1));
                    }
                } else {
                    if (task.getState() == 0) {

                    } else if (task.getState() == 1) {

                    }

                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", task.getId())
                            .putExtra("type", 2)
                            .putExtra("uid", task.getUid())
                            .putExtra("flag", 1));
                }
            }
        });
    }

    /**
     * type selects the dialog text: 1 and 2 each have their own string, and any other value shows
     * an empty message. The confirm handler then sends the request with the same tid and type.
     */
    private void popDialog(final int tid, final int type) {
        String des = "";
        if (type == 1) {
            des = mContext.getString(R.string.my_task_manager_xj_des);
        } else if (type == 2) {
            des = mContext.getString(R.string.my_task_manager_fq_des);
        }

        final List<Dialog> popupWindowList = new ArrayList<>();
        // The cast needs context to be an Activity; any other Context type throws
        // ClassCastException here.
        UtilsPopWindow.showDialogWindow((Activity) context, des, popupWindowList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads element 0 of the list handed to showDialogWindow, so that list
                // must hold the dialog by the time the confirm view is clicked.
                popupWindowList.get(0).dismiss();
                doSoldOut(tid, type);
            }
        });
    }

    /**
     * Same confirm flow as popDialog but with a fixed message, ending in doJs instead of
     * doSoldOut.
     */
    private void popDialogJs(final int tid) {
        String des = mContext.getString(R.string.my_task_manager_jsqd);
        final List<Dialog> popupWindowList = new ArrayList<>();
        UtilsPopWindow.showDialogWindow((Activity) context, des, popupWindowList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                doJs(tid);
            }
        });
    }

    /**
     * Sends the current user's uid and the task id through task_settlement_task.
     */
    private void doJs(int task_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "" + App.get().getUser_2().getUid());
        params.put("t_id", "" + task_id);
        // If getMapFromGet throws, the assignment is skipped and the request goes out with the
        // unconverted map.
        try {
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Retrofit runs the call asynchronously and on Android delivers these callbacks on the
        // main thread, so the toasts can be shown directly.
        App.get().getJuCatService().task_settlement_task(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit gives a null body for a non-success HTTP code, and that case gets a
                // fixed failure toast. A body with a code other than SUCCESS shows taskMsg, or msg
                // when taskMsg is empty.
                BaseResponse body = response.body();
                if (body != null) {
                    // Only a successful code posts ON_TASK_MANAGER_REFLU_NUM, and its toast
                    // prefers the server's taskMsg over the fixed success text.
                    if (body.code == Contant.SUCCESS) {
                        App.toast(context, TextUtils.isEmpty(body.taskMsg) ? "结算成功" : body.taskMsg);
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_TASK_MANAGER_REFLU_NUM);
                    } else {
                        App.toast(context, TextUtils.isEmpty(body.taskMsg) ? body.msg : body.taskMsg);
                    }
                } else {
                    App.toast(context, "结算fail");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failures are logged and shown as a fixed error toast, and
                // no refresh event is posted.
                LogUtils.e(t.getMessage());
                App.toast(context, "结算异常");
            }
        });
    }

    /**
     * This holds the label last chosen in doSoldOut; each request's callbacks use their own copy.
     */
    String des = "";

    /**
     * Sends the same uid and task id pair as doJs, but to task_die_task; type only picks the label
     * used in the toasts. A type other than 1 or 2 leaves des unchanged, so the label is whatever
     * an earlier call set, or empty on the first call.
     */
    private void doSoldOut(final int tid, final int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "" + App.get().getUser_2().getUid());
        params.put("t_id", "" + tid);

        if (type == 1) {
            des = mContext.getString(R.string.my_task_manager_xj);
        } else if (type == 2) {
            des = mContext.getString(R.string.my_task_manager_fq);
        }
        final String label = des;
        try {
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        App.get().getJuCatService().task_die_task(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.code == Contant.SUCCESS) {
                        // On success the toast is the label plus a success suffix unless the
                        // server sent taskMsg, and the refresh event follows.
                        App.toast(context, TextUtils.isEmpty(body.taskMsg) ? label + "成功" : body.taskMsg);
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_TASK_MANAGER_REFLU_NUM);
                    } else {
                        // A code other than SUCCESS toasts taskMsg, falling back to msg when
                        // taskMsg is empty, and posts no refresh event.
                        App.toast(context, TextUtils.isEmpty(body.taskMsg) ? body.msg : body.taskMsg);
                    }
                } else {
                    // Both a null body and a transport failure toast the label with a failure
                    // suffix.
                    App.toast(context, label + "失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(context, label + "失败");
            }
        });
    }
}
