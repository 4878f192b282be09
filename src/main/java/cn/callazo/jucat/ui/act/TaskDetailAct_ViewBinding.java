/*
 * Connects each view field of TaskDetailAct to the widget with the matching resource id in the
 * screen's layout, and clears those fields again later. The one-argument constructor searches the
 * activity window's decor view, so it only works once the layout has been set; the two-argument
 * one accepts any root view. Every lookup is required, so a missing id or a widget of another
 * class stops binding with an exception that names the field. unbind reverses the constructor and
 * can succeed only once per binding object.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

public class TaskDetailAct_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private TaskDetailAct target;

    /**
     * Uses the activity's whole window as the search root, so it must be called after
     * setContentView; before that the decor view holds none of these ids and the first lookup
     * throws.
     */
    public TaskDetailAct_ViewBinding(TaskDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in the order listed, and target is stored first; if one lookup throws,
     * the fields before it stay set and the later ones keep whatever they held.
     */
    public TaskDetailAct_ViewBinding(TaskDetailAct target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source, casts the result to the given class
        // and throws IllegalStateException if the view is absent or of another type; the quoted
        // text only feeds that error message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice, "field 'tvwNotice'", TextView.class);
        target.tvwAction = Utils.findRequiredViewAsType(source, R.id.tvwAction, "field 'tvwAction'", TextView.class);
        target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
        target.tvwVip = Utils.findRequiredViewAsType(source, R.id.tvwVip, "field 'tvwVip'", TextView.class);
        target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
        target.a_task_detail_layoutMoney = Utils.findRequiredViewAsType(source, R.id.a_task_detail_layoutMoney, "field 'a_task_detail_layoutMoney'", LinearLayout.class);
        // Field name and id differ here and on the next line (tvwCoin reads
        // a_task_detail_tvwCoin), so a rename on either side has to be matched by hand; the error
        // message quotes the field, not the id.
        target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.a_task_detail_tvwCoin, "field 'tvwCoin'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.a_task_detail_tvwMoney, "field 'tvMoney'", TextView.class);
        target.tvwGuanzhu = Utils.findRequiredViewAsType(source, R.id.tvwGuanzhu, "field 'tvwGuanzhu'", TextView.class);
        target.tvwType = Utils.findRequiredViewAsType(source, R.id.tvwType, "field 'tvwType'", TextView.class);
        target.tvwEarning = Utils.findRequiredViewAsType(source, R.id.tvwEarning, "field 'tvwEarning'", TextView.class);
        target.tvwPart = Utils.findRequiredViewAsType(source, R.id.tvwPart, "field 'tvwPart'", TextView.class);
        target.tv_task_detail_task_id_no = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_id_no, "field 'tv_task_detail_task_id_no'", TextView.class);
        target.tv_task_detail_review = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_review, "field 'tv_task_detail_review'", TextView.class);
        target.tv_task_intro = Utils.findRequiredViewAsType(source, R.id.tv_task_intro, "field 'tv_task_intro'", TextView.class);
        // The layout must declare MyRecyclerView or a subclass of it here, or the type check
        // fails.
        target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", MyRecyclerView.class);
        // The id is spelled scrollVIew with a capital I, unlike the field, and the layout must
        // keep that exact spelling.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollVIew, "field 'scrollView'", NestedScrollView.class);
        target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
        target.lltTopTJ = Utils.findRequiredViewAsType(source, R.id.lltTopTJ, "field 'lltTopTJ'", LinearLayout.class);
        target.btn_new_one = Utils.findRequiredViewAsType(source, R.id.btn_new_one, "field 'btn_new_one'", Button.class);
        target.sb_detail_send = Utils.findRequiredViewAsType(source, R.id.sb_detail_send, "field 'sb_detail_send'", Button.class);
        // The id keeps its underscores (sb_detail_sendZc) while the field is camel-cased, so
        // searching for one name will not find the other.
        target.sbDetailSendZc = Utils.findRequiredViewAsType(source, R.id.sb_detail_sendZc, "field 'sbDetailSendZc'", Button.class);
        target.lltStatics = Utils.findRequiredViewAsType(source, R.id.lltStatics, "field 'lltStatics'", LinearLayout.class);
        target.tvwAllTaskNum = Utils.findRequiredViewAsType(source, R.id.tvwAllTaskNum, "field 'tvwAllTaskNum'", TextView.class);
        target.tvwPassTaskNum = Utils.findRequiredViewAsType(source, R.id.tvwPassTaskNum, "field 'tvwPassTaskNum'", TextView.class);
        target.tvwGoingTaskNum = Utils.findRequiredViewAsType(source, R.id.tvwGoingTaskNum, "field 'tvwGoingTaskNum'", TextView.class);
        target.tvwNotPassTaskNum = Utils.findRequiredViewAsType(source, R.id.tvwNotPassTaskNum, "field 'tvwNotPassTaskNum'", TextView.class);
        target.tvwWaitTaskNum = Utils.findRequiredViewAsType(source, R.id.tvwWaitTaskNum, "field 'tvwWaitTaskNum'", TextView.class);
        target.tvwDoTaskNum = Utils.findRequiredViewAsType(source, R.id.tvwDoTaskNum, "field 'tvwDoTaskNum'", TextView.class);
        target.tvwLastTaskNum = Utils.findRequiredViewAsType(source, R.id.tvwLastTaskNum, "field 'tvwLastTaskNum'", TextView.class);
        target.tvwDoTaskTime = Utils.findRequiredViewAsType(source, R.id.tvwDoTaskTime, "field 'tvwDoTaskTime'", TextView.class);
        target.tvwSMTaskTime = Utils.findRequiredViewAsType(source, R.id.tvwSMTaskTime, "field 'tvwSMTaskTime'", TextView.class);
        target.tvwTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvwTaskStatus, "field 'tvwTaskStatus'", TextView.class);
        target.tvwSbxz = Utils.findRequiredViewAsType(source, R.id.tvwSbxz, "field 'tvwSbxz'", TextView.class);
        target.tvwTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tvwTaskEndTime, "field 'tvwTaskEndTime'", TextView.class);
        target.rltNoticeFun = Utils.findRequiredViewAsType(source, R.id.rltNoticeFun, "field 'rltNoticeFun'", RelativeLayout.class);
        target.tvwNoticeName = Utils.findRequiredViewAsType(source, R.id.tvwNoticeName, "field 'tvwNoticeName'", TextView.class);
        target.tvwNoticeSM = Utils.findRequiredViewAsType(source, R.id.tvwNoticeSM, "field 'tvwNoticeSM'", TextView.class);
        target.tvwTaskPubTime = Utils.findRequiredViewAsType(source, R.id.tvwTaskPubTime, "field 'tvwTaskPubTime'", TextView.class);
        target.lltPickTime = Utils.findRequiredViewAsType(source, R.id.lltPickTime, "field 'lltPickTime'", LinearLayout.class);
        target.lltCompleteTime = Utils.findRequiredViewAsType(source, R.id.lltCompleteTime, "field 'lltCompleteTime'", LinearLayout.class);
        target.tvwCompleteTime = Utils.findRequiredViewAsType(source, R.id.tvwCompleteTime, "field 'tvwCompleteTime'", TextView.class);
        target.lltBtn = Utils.findRequiredViewAsType(source, R.id.lltBtn, "field 'lltBtn'", LinearLayout.class);
        target.tvwTimeBack = Utils.findRequiredViewAsType(source, R.id.tvwTimeBack, "field 'tvwTimeBack'", TextView.class);
        target.rltCenter = Utils.findRequiredViewAsType(source, R.id.rltCenter, "field 'rltCenter'", RelativeLayout.class);
        target.rltTop = Utils.findRequiredViewAsType(source, R.id.rltTop, "field 'rltTop'", RelativeLayout.class);
        // line1 is fetched without a type check, so any View class in the layout is accepted; only
        // a missing id fails.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // These ids ending in 1 are separate widgets from tv_task_detail_task_id_no and
        // tvwPassTaskNum above, and each needs its own entry in the layout.
        target.tvTaskDetailTaskIdNo1 = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_id_no1, "field 'tvTaskDetailTaskIdNo1'", TextView.class);
        target.tvwPassTaskNum1 = Utils.findRequiredViewAsType(source, R.id.tvwPassTaskNum1, "field 'tvwPassTaskNum1'", TextView.class);
        target.edtZcCont = Utils.findRequiredViewAsType(source, R.id.edtZcCont, "field 'edtZcCont'", EditText.class);
        target.imvLoadZc = Utils.findRequiredViewAsType(source, R.id.imvLoadZc, "field 'imvLoadZc'", ImageView.class);
        target.llZcsq = Utils.findRequiredViewAsType(source, R.id.ll_zcsq, "field 'llZcsq'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local before the field is cleared, so the rest of the method can
        // still reach the activity.
        TaskDetailAct target = this.target;
        // A second unbind on the same object finds target null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the activity be collected even if this binding object lives
        // on.
        this.target = null;

        // Each field set in the constructor is nulled here; a field added there without a matching
        // line here keeps its view after unbinding.
        target.btnBack = null;
        target.tvwNotice = null;
        target.tvwAction = null;
        target.ivTasksImg = null;
        target.tvwVip = null;
        target.tvwTaskTitle = null;
        target.a_task_detail_layoutMoney = null;
        target.tvwCoin = null;
        target.tvMoney = null;
        target.tvwGuanzhu = null;
        target.tvwType = null;
        target.tvwEarning = null;
        target.tvwPart = null;
        target.tv_task_detail_task_id_no = null;
        target.tv_task_detail_review = null;
        target.tv_task_intro = null;
        target.rlvTaskList = null;
        target.scrollView = null;
        target.ll_send = null;
        target.lltTopTJ = null;
        target.btn_new_one = null;
        target.sb_detail_send = null;
        target.sbDetailSendZc = null;
        target.lltStatics = null;
        target.tvwAllTaskNum = null;
        target.tvwPassTaskNum = null;
        target.tvwGoingTaskNum = null;
        target.tvwNotPassTaskNum = null;
        target.tvwWaitTaskNum = null;
        target.tvwDoTaskNum = null;
        target.tvwLastTaskNum = null;
        target.tvwDoTaskTime = null;
        target.tvwSMTaskTime = null;
        target.tvwTaskStatus = null;
        target.tvwSbxz = null;
        target.tvwTaskEndTime = null;
        target.rltNoticeFun = null;
        target.tvwNoticeName = null;
        target.tvwNoticeSM = null;
        target.tvwTaskPubTime = null;
        target.lltPickTime = null;
        target.lltCompleteTime = null;
        target.tvwCompleteTime = null;
        target.lltBtn = null;
        target.tvwTimeBack = null;
        target.rltCenter = null;
        target.rltTop = null;
        target.line1 = null;
        target.tvTaskDetailTaskIdNo1 = null;
        target.tvwPassTaskNum1 = null;
        target.edtZcCont = null;
        target.imvLoadZc = null;
        target.llZcsq = null;
    }
}
