/*
 * Shows one submitted task for review and lets the reviewer approve or reject it; the task comes
 * in as a serializable TaskManage under the extra "bean", and the screen closes if that extra is
 * missing. initView fills the header, parses descri as a JSON string list into text rows and img
 * as a loose comma-separated URL list into tappable thumbnails, and hides each section that has
 * nothing to show. The approve button and the reject dialog both end in examineTask with state 1
 * or 2. On success examineTask posts ON_TASK_MANAGER_REFLU_NUM and closes the screen.
 */
package cn.callazo.jucat.ui.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.TaskRefuseDialog;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditTaskAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.ivTasksImg)
    ImageView ivTasksImg;
    @BindView(R.id.tvwVip)
    TextView tvwVip;
    @BindView(R.id.tvwTaskTitle)
    TextView tvwTaskTitle;
    @BindView(R.id.tvwTaskId)
    TextView tvwTaskId;
    @BindView(R.id.tvwPubTime)
    TextView tvwPubTime;

    @BindView(R.id.tv_task_intro)
    TextView tv_task_intro;
    @BindView(R.id.btn_new_one)
    Button btn_new_one;
    @BindView(R.id.sb_detail_send)
    Button sb_detail_send;

    @BindView(R.id.lltCommit)
    LinearLayout lltCommit;
    @BindView(R.id.ll_step_commit)
    LinearLayout ll_step_commit;


    @BindView(R.id.lltStep)
    LinearLayout lltStep;
    @BindView(R.id.llt_img)
    LinearLayout llt_img;


    @BindView(R.id.lltNotice)
    LinearLayout lltNotice;

    /**
     * Set once in onCreate and read by initView and both button handlers; onCreate returns before
     * initView when it is null, so later code treats it as non-null.
     */
    private TaskManage taskManage;


    /**
     * Created in initView and reused for every reject tap; onDestroy dismisses it so a showing
     * dialog closes with the activity.
     */
    private TaskRefuseDialog taskRefuseDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_audit);
        StatusBarUtil.HideSystemStatusBar(this);
        ButterKnife.bind(this);
        taskManage = (TaskManage) getIntent().getSerializableExtra("bean");
        if (taskManage == null) {
            App.toast(this, "参数错误");
            finish();
            return;
        }
        initView();
    }

    /**
     * Takes the bitmap Glide already decoded for the thumbnail rather than reloading the URL, so
     * the enlarged image has the resolution that was loaded for the 120dp view.
     */
    public void imgMax(Bitmap bitmap) {
        View imgEntryView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).create(); // 创建对话框
        ImageView large_image = imgEntryView.findViewById(R.id.large_image);
        large_image.setImageBitmap(bitmap);
        dialog.setView(imgEntryView); // 自定义dialog
        dialog.show();
        // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
        imgEntryView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                dialog.cancel();
            }
        });
    }

    /**
     * Rebuilds llt_img from scratch, one 120dp square ImageView per URL, so a repeated call
     * replaces the thumbnails instead of appending. At click time each thumbnail enlarges only a
     * BitmapDrawable; any other drawable type is ignored.
     */
    private void addGroupImage(List<String> descri) {
        llt_img.removeAllViews();
        for (int i = 0; i < descri.size(); i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.dip2px(this, 120), AppUtil.dip2px(this, 120)));
            GlideApp.with(this).load(descri.get(i)).
                    placeholder(R.mipmap.ic_login_logo).into(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
                    if (bitmap != null) {
                        imgMax(bitmap);
                    }
                }
            });
            llt_img.addView(view);
        }
    }

    /**
     * Same clear-then-add pattern as addGroupImage: one wrap-content TextView per description
     * entry, in list order.
     */
    private void addDesc(List<String> descri) {
        ll_step_commit.removeAllViews();
        for (int i = 0; i < descri.size(); i++) {
            TextView view = new TextView(this);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setText(descri.get(i));
            ll_step_commit.addView(view);
        }
    }

    private void initView() {
        btnBack.setOnClickListener(this);
        btn_new_one.setOnClickListener(this);
        sb_detail_send.setOnClickListener(this);


        taskRefuseDialog = new TaskRefuseDialog(this);
        // descri must be a JSON array of strings, possibly with HTML-escaped quotes. For example,
        // [&quot;a&quot;] becomes ["a"] before parsing.
        if (!TextUtils.isEmpty(taskManage.getDescri())) {
            List<String> descri = null;
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            String desN = taskManage.getDescri();
            if (desN.contains("&quot;")) {
                desN = desN.replaceAll("&quot;", "\"");
            }
            // Malformed JSON makes Gson throw JsonSyntaxException out of initView; a JSON null
            // gives null, which the check below treats like an empty list.
            descri = new Gson().fromJson(desN, listType);
            if (descri != null && descri.size() > 0) {
                addDesc(descri);
                lltCommit.setVisibility(View.VISIBLE);
            } else {
                lltCommit.setVisibility(View.GONE);
            }
        } else {
            lltCommit.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(taskManage.getImg())) {
            List<String> img_list = null;
            Type listOut = new TypeToken<List<String>>() {
            }.getType();
            String img = taskManage.getImg().replaceAll("\\[", "").replaceAll("\\]",
                    "").replaceAll("\"", "").replaceAll("\n", "").replaceAll(" ", "");

            if (img.contains(",")) {
                String[] arr = img.split(",");
                img_list = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) {
                    img_list.add(arr[i].startsWith("http") ? arr[i] : "http://" + arr[i]);
                }
                if (img_list.size() > 0) {
                    addGroupImage(img_list);
                    lltStep.setVisibility(View.VISIBLE);
                } else {
                    lltStep.setVisibility(View.GONE);
                }
            } else {
                // With no comma the whole stripped string is treated as one URL and normalized the
                // same way.
                img_list = new ArrayList<>();
                img_list.add(img.startsWith("http") ? img : "http://" + img);
                if (img_list.size() > 0) {
                    addGroupImage(img_list);
                    lltStep.setVisibility(View.VISIBLE);
                } else {
                    lltStep.setVisibility(View.GONE);
                }
            }
        } else {
            lltStep.setVisibility(View.GONE);
        }

        String avatar = TextUtils.isEmpty(taskManage.getAvatar()) ? "" : (taskManage.getAvatar().startsWith("http") ? taskManage.getAvatar().trim() : "http://" + taskManage.getAvatar().trim());
        GlideApp.with(this)
                .load(avatar)
                .placeholder(R.mipmap.ic_avatar)
                .apply(new RequestOptions().circleCrop())
                .into(ivTasksImg);

        tvwVip.setVisibility(View.GONE);
        // Only agent_type 0, 1 and 2 set a label, and any other value keeps the layout's text; the
        // view is hidden either way.
        if (taskManage.getAgent_type() == 0) {
            tvwVip.setText("普通会员");
        } else if (taskManage.getAgent_type() == 1) {
            tvwVip.setText("VIP会员");
        } else if (taskManage.getAgent_type() == 2) {
            tvwVip.setText("合伙人");
        }
        tvwTaskTitle.setText(taskManage.getTask_title());
        tvwTaskId.setText("ID：" + taskManage.getTask_id());
        // commit_time is in seconds. The L suffix makes the product a long, so 90 becomes 90000
        // ms, while an int product would overflow for any value above about 2147483.
        tvwPubTime.setText("提交时间: " + AppUtil.formatDateToString(taskManage.getCommit_time() * 1000L, "yyyy/MM/dd HH:mm"));

        lltNotice.setVisibility(View.GONE);
    }


    /**
     * Sends the review decision for the task's t_id on behalf of its uid, with state taken from
     * the caller: 1 from the send button, 2 from the reject dialog. fail_descri is added only when
     * desc is non-empty. On success it toasts the server's taskMsg or a default, posts the event
     * and finishes; on an error code it shows taskMsg, falling back to msg, and stays open.
     */
    private void examineTask(int uid, int task_id, int state, String desc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "" + uid);
        params.put("t_id", "" + task_id);
        params.put("state", "" + state);// 1通过 2驳回

        if (!TextUtils.isEmpty(desc)) {
            params.put("fail_descri", desc);
        }
        try {
            // If the conversion throws, the assignment never happens and the plain map is sent.
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().task_examine_task(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.code == Contant.SUCCESS) {
                        App.toast(mActivity, TextUtils.isEmpty(baseResponse.taskMsg) ? "审核成功" : baseResponse.taskMsg);
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_TASK_MANAGER_REFLU_NUM);
                        finish();
                        switch (state) {
                            case 1:
                                break;
                            case 2:
                                break;
                        }

                    } else {
                        App.toast(mActivity, TextUtils.isEmpty(baseResponse.taskMsg) ? (baseResponse.msg) : baseResponse.taskMsg);
                    }
                } else {
                    App.toast(mActivity, "审核异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "审核接口异常");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskRefuseDialog != null){
            taskRefuseDialog.dismiss();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.sb_detail_send://提交审核
                // Without a logged-in user it opens LoginAct with request code 200 instead of
                // sending anything. Otherwise it passes the task record's uid and t_id, not the
                // logged-in user's id.
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(this, LoginAct.class), 200);
                } else {
                    examineTask(taskManage.getUid(), taskManage.getT_id(), 1, "");
                }
                break;
            case R.id.btn_new_one://驳回回调
                // The choose listener and setIsCancelable(false) are applied again on every tap
                // before show. Only WHICH_RIGHT submits. The reason must be 1 to 50 characters by
                // String.length, which counts UTF-16 units, and a failing check toasts and returns
                // before examineTask and dismiss.
                taskRefuseDialog
                        .setIsCancelable(false)
                        .setChooseListener(new TaskRefuseDialog.ChooseListener() {
                            @Override
                            public void onChoose(int choose) {
                                if (choose == TaskRefuseDialog.ChooseListener.WHICH_RIGHT) {
                                    String giveUpReason = taskRefuseDialog.getEtStepInfo().getText().toString();
                                    if (TextUtils.isEmpty(giveUpReason)) {
                                        App.toast(mActivity, "请输入驳回缘由");
                                        return;
                                    } else {
                                        if (giveUpReason.length() > 50) {
                                            App.toast(mActivity, "驳回缘由50字以内");
                                            return;
                                        }
                                    }
                                    examineTask(taskManage.getUid(), taskManage.getT_id(), 2, giveUpReason);
                                    // Dismisses right after the request is queued, before the
                                    // server answers, so an error toast from examineTask appears
                                    // with the dialog already closed.
                                    taskRefuseDialog.dismiss();
                                }

                            }
                        })
                        .show();
                break;
        }
    }
}
