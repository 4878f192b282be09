/*
 * Shows task orders in item_my_task_order rows. convert fills each row from a TaskOrder: the
 * avatar, the username, the rewards, a type name looked up in App.get().taskModels, the pick time
 * and a state badge. It also attaches two click handlers. A row click opens a detail or refusal
 * screen, chosen by state. The give-up button opens a confirm dialog, and confirming calls
 * giveUpTask, which sends the request and on success posts a refresh event. The shared context
 * field serves image loading, navigation, the dialog and toasts. convert fills it if no
 * constructor did, so rows must be bound before any click handler runs.
 */
package cn.callazo.jucat.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.entities.task.TaskOrder;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.RefuseTaskAct;
import cn.callazo.jucat.ui.act.TaskDetailAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTaskOrderAdapter extends BaseQuickAdapter<TaskOrder, BaseViewHolder> {
    private Context context;
    private Handler mHandler;

    /**
     * context stays null here. convert takes the adapter's mContext for it when rows are bound,
     * before the click handlers read it.
     */
    public MyTaskOrderAdapter() {
        this(null);
    }

    /**
     * No list is passed, so the rows come from data set on the base adapter later.
     */
    public MyTaskOrderAdapter(Context context) {
        super(R.layout.item_my_task_order, null);
        this.context = context;
    }

    /**
     * The given list is the base adapter's data from the start.
     */
    public MyTaskOrderAdapter(Context context, List<TaskOrder> taskOrders, Handler handler) {
        super(R.layout.item_my_task_order, taskOrders);
        this.context = context;
        this.taskOrders = taskOrders;
        mHandler = handler;
    }

    private List<TaskOrder> taskOrders;

    /**
     * Every view is looked up before the null check, so a null item returns early and leaves the
     * recycled row showing its previous values.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final TaskOrder t) {
        ImageView ivTasksImg = helper.getView(R.id.ivTasksImg);
        TextView tvwTaskTitle = helper.getView(R.id.tvwTaskTitle);
        TextView tvwCoin = helper.getView(R.id.tvwCoin);
        TextView tvwMoney = helper.getView(R.id.item_my_task_tvwMoney);
        LinearLayout layoutMoney = helper.getView(R.id.item_my_task_layoutMoney);
        TextView tvwGuanzhu = helper.getView(R.id.tvwGuanzhu);
        TextView tvwTaskAddressDay = helper.getView(R.id.tvwType);
        TextView tv_task_detail_task_id_no = helper.getView(R.id.tv_task_detail_task_id_no);
        TextView tv_task_detail_review = helper.getView(R.id.tv_task_detail_review);
        TextView tv_task_detail_fail = helper.getView(R.id.tv_task_detail_fail);
        // Filled once, on the first bind. A context passed to a constructor is never replaced.
        if (context == null) context = mContext;
        if (t == null) return;

        String imgPath = TextUtils.isEmpty(t.getAvatar()) ? "" : (t.getAvatar().startsWith("http") ? t.getAvatar() :
                "http://" + t.getAvatar());
        UserManager.getInstance().loadHeadImage(context, ivTasksImg, imgPath);

        tvwTaskTitle.setText(t.getUsername());
        // The money row is hidden when reward_money is empty or parses to zero, e.g. "0.00". A
        // non-numeric value makes parseFloat throw NumberFormatException. Any other value shows
        // the layout again.
        if (TextUtils.isEmpty(t.getReward_money())) {
            layoutMoney.setVisibility(View.GONE);
        } else {
            if (Float.parseFloat(t.getReward_money()) == 0) {
                layoutMoney.setVisibility(View.GONE);
            } else {
                layoutMoney.setVisibility(View.VISIBLE);
            }
        }
        // Concatenating "" makes setText receive a CharSequence, whatever type the getter returns.
        tvwCoin.setText(t.getReward_perchase() + "");
        tvwMoney.setText(t.getReward_money() + "");

        // getTName returns "" when no model matches, and the label is then hidden. It is called a
        // second time below to read the same name.
        if (!TextUtils.isEmpty(getTName(t))) {
            tvwGuanzhu.setVisibility(View.VISIBLE);
            tvwGuanzhu.setText(getTName(t));
        } else {
            tvwGuanzhu.setVisibility(View.GONE);
        }
        tvwTaskAddressDay.setText(t.getTask_title());

        // pick_time is in seconds. Multiplying by 1000L gives milliseconds as a long; for example
        // 1,700,000,000 s times 1000 is far beyond the int limit of 2,147,483,647.
        tv_task_detail_task_id_no.setText(AppUtil.formatDateToString(t.getPick_time() * 1000L, "yyyy-MM-dd HH:mm"));
        String stateText = "";
        // States 0–7 each set the badge text, background and text color. Only state 0 shows the
        // give-up button. Any other state leaves stateText empty and keeps the recycled view's
        // background, color and button visibility.
        int state = t.getState();
        if (state == 0) {
            stateText = mContext.getString(R.string.my_task_order_dtj);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            tv_task_detail_fail.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            stateText = mContext.getString(R.string.my_task_order_ywc);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape2);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            tv_task_detail_fail.setVisibility(View.GONE);
        } else if (state == 2) {
            stateText = mContext.getString(R.string.my_task_order_wtg);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape3);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.font_999999));
            tv_task_detail_fail.setVisibility(View.GONE);
        } else if (state == 3) {
            stateText = mContext.getString(R.string.my_task_order_shz);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            tv_task_detail_fail.setVisibility(View.GONE);
        } else if (state == 4) {
            stateText = mContext.getString(R.string.my_task_order_yfq);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape3);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.font_999999));
            tv_task_detail_fail.setVisibility(View.GONE);
        } else if (state == 5) {
            stateText = mContext.getString(R.string.my_task_order_ygqs);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape3);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.font_999999));
            tv_task_detail_fail.setVisibility(View.GONE);
        } else if (state == 6) {
            stateText = mContext.getString(R.string.my_task_order_zcz);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            tv_task_detail_fail.setVisibility(View.GONE);
        } else if (state == 7) {
            stateText = mContext.getString(R.string.my_task_order_zcsb);
            tv_task_detail_review.setBackgroundResource(R.drawable.task_order_state_shape1);
            tv_task_detail_review.setTextColor(context.getResources().getColor(R.color.nor_white));
            tv_task_detail_fail.setVisibility(View.GONE);
        }
        tv_task_detail_review.setText(stateText);

        // The tag carries the row's current order, and the listener reads it back at click time.
        tv_task_detail_fail.setTag(t);
        tv_task_detail_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskOrder task = (TaskOrder) v.getTag();
                popDialog(task.getId());
            }
        });
        helper.itemView.setTag(t); // 整个item点击事件
        // States 0, 1, 3, 4 and 5 open TaskDetailAct with taskId, uid and type 1. State 2 opens
        // RefuseTaskAct. States 6, 7 and any other value do nothing on click.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskOrder t = (TaskOrder) v.getTag();
                // uid stays 0 when no user is held. Otherwise the uid text is parsed to an int,
                // and a non-numeric uid would throw NumberFormatException.
                int uid = 0;
                if (App.get().getUser_2() != null) {
                    uid = Integer.parseInt(App.get().getUser_2().getUid());
                }
                if (t.getState() == 0) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", t.getId())
                            .putExtra("uid", uid)
                            .putExtra("type", 1)
                    );

                } else if (t.getState() == 1) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", t.getId())
                            .putExtra("uid", uid)
                            .putExtra("type", 1)
                    );

                } else if (t.getState() == 2) {

                    // Only the id, failure description, image and num are copied from the order
                    // into the TaskManage passed as "task".
                    TaskManage task = new TaskManage();
                    task.setId(t.getId());
                    task.setFail_descri(t.getFail_descri());
                    task.setImg(t.getImg());
                    task.setNum(t.getNum());
                    context.startActivity(new Intent(context, RefuseTaskAct.class).putExtra("task", task)
                    );

                } else if (t.getState() == 3) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", t.getId())
                            .putExtra("uid", uid)
                            .putExtra("type", 1)
                    );

                } else if (t.getState() == 4) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", t.getId())
                            .putExtra("uid", uid)
                            .putExtra("type", 1)
                    );

                } else if (t.getState() == 5) {
                    context.startActivity(new Intent(context, TaskDetailAct.class)
                            .putExtra("taskId", t.getId())
                            .putExtra("uid", uid)
                            .putExtra("type", 1)
                    );
                }
            }
        });


    }

    /**
     * Scans the models in order, and the first one whose id equals the order's ty_id gives the
     * name; for example, ty_id 3 matches the model with id 3. A null or empty list, or no match,
     * yields "".
     */
    private String getTName(TaskOrder order) {
        if (App.get().taskModels == null || App.get().taskModels.size() <= 0) return "";
        for (TaskModel m : App.get().taskModels) {
            if (order.getTy_id() == m.getId()) {
                return m.getName();
            }
        }
        return "";
    }


    /**
     * context is cast to Activity, so the adapter must have been given, or have bound with, an
     * Activity context, or this throws ClassCastException.
     */
    private void popDialog(final int taskId) {
        String mes = mContext.getString(R.string.my_task_order_fq_des);
        final List<Dialog> popupWindowList = new ArrayList<>();

        UtilsPopWindow.showDialogWindow(
                (Activity) context, mes, popupWindowList)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 must hold the shown dialog by the time of the click, or get(0)
                        // throws. The dialog is dismissed before the request starts.
                        popupWindowList.get(0).dismiss();
                        giveUpTask(taskId);
                    }
                });
    }

    /**
     * Sends the order id and the current user's uid as t_id and uid through
     * ByteUtills.getMapFromGet, then makes the task_fail_task call asynchronously.
     */
    private void giveUpTask(int t_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("t_id", t_id + "");
        map.put("uid", App.get().getUser_2().getUid() + "");
        try {
            // If the encoding exception is thrown, map keeps the two plain entries and is sent as
            // it is.
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Call<BaseResponse> call = App.get().getJuCatService().task_fail_task(
                map
        );
        // Retrofit on Android delivers these callbacks on the main thread, so toasts and event
        // posts can run here directly.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                // Retrofit gives a null body for non-2xx responses, so that case and an empty body
                // both show the failure toast.
                if (body != null) {
                    // Only a success code posts ON_TASK_ORDER_REFLU_NUM. The toast shows the
                    // server's taskMsg, or the built-in text when taskMsg is empty.
                    if (body.code == Contant.SUCCESS) {
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_TASK_ORDER_REFLU_NUM);
                        App.toast(context, TextUtils.isEmpty(body.taskMsg) ? "放弃成功" : body.taskMsg);

                    } else
                        App.toast(context, body.taskMsg);
                } else {
                    App.toast(context, "放弃fail");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network or conversion failure logs the message and shows a toast.
                LogUtils.e(t.getMessage());
                App.toast(context, "放弃");
            }
        });
    }

    /**
     * A ButterKnife holder whose fields are filled from the row view when it is constructed.
     */
    class TaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivTasksImg)
        ImageView ivTasksImg;
        @BindView(R.id.tvwTaskTitle)
        TextView tvwTaskTitle;
        @BindView(R.id.tvwCoin)
        TextView tvwCoin;
        @BindView(R.id.tvwGuanzhu)
        TextView tvwGuanzhu;
        @BindView(R.id.tvwType)
        TextView tvwType;
        @BindView(R.id.tv_task_detail_task_id_no)
        TextView tv_task_detail_task_id_no;
        @BindView(R.id.tv_task_detail_review)
        TextView tv_task_detail_review;
        @BindView(R.id.tv_task_detail_fail)
        TextView tv_task_detail_fail;

        public TaskHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the MyTaskOrderAdapter$TaskHolder_ViewBinding class and runs its
            // constructor, which fills these fields.
            ButterKnife.bind(this, itemView);
        }
    }

}
