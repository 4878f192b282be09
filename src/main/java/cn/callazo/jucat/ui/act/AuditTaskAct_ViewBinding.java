/*
 * Fills AuditTaskAct's fourteen @BindView fields by looking up each id in a root view, the
 * window's decor view by default, and casting it to the field's declared type; unbind sets every
 * one back to null. The activity reads these fields from initView and onClick, so they must be
 * bound before either runs.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class AuditTaskAct_ViewBinding implements Unbinder {
    private AuditTaskAct target;

    /**
     * Searches the activity's whole window, so it must run after setContentView; before that the
     * ids are not in the decor view and the required lookups throw.
     */
    public AuditTaskAct_ViewBinding(AuditTaskAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuditTaskAct_ViewBinding(AuditTaskAct target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws with the quoted
        // field name in the message, so act_task_audit must keep all fourteen ids with these
        // types.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
        target.tvwVip = Utils.findRequiredViewAsType(source, R.id.tvwVip, "field 'tvwVip'", TextView.class);
        target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
        target.tvwTaskId = Utils.findRequiredViewAsType(source, R.id.tvwTaskId, "field 'tvwTaskId'", TextView.class);
        target.tvwPubTime = Utils.findRequiredViewAsType(source, R.id.tvwPubTime, "field 'tvwPubTime'", TextView.class);
        target.tv_task_intro = Utils.findRequiredViewAsType(source, R.id.tv_task_intro, "field 'tv_task_intro'", TextView.class);
        target.btn_new_one = Utils.findRequiredViewAsType(source, R.id.btn_new_one, "field 'btn_new_one'", Button.class);
        target.sb_detail_send = Utils.findRequiredViewAsType(source, R.id.sb_detail_send, "field 'sb_detail_send'", Button.class);
        target.lltCommit = Utils.findRequiredViewAsType(source, R.id.lltCommit, "field 'lltCommit'", LinearLayout.class);
        target.ll_step_commit = Utils.findRequiredViewAsType(source, R.id.ll_step_commit, "field 'll_step_commit'", LinearLayout.class);
        target.lltStep = Utils.findRequiredViewAsType(source, R.id.lltStep, "field 'lltStep'", LinearLayout.class);
        target.llt_img = Utils.findRequiredViewAsType(source, R.id.llt_img, "field 'llt_img'", LinearLayout.class);
        target.lltNotice = Utils.findRequiredViewAsType(source, R.id.lltNotice, "field 'lltNotice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AuditTaskAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a second unbind hits the guard and throws instead
        // of quietly doing nothing.
        this.target = null;

        target.btnBack = null;
        target.ivTasksImg = null;
        target.tvwVip = null;
        target.tvwTaskTitle = null;
        target.tvwTaskId = null;
        target.tvwPubTime = null;
        target.tv_task_intro = null;
        target.btn_new_one = null;
        target.sb_detail_send = null;
        target.lltCommit = null;
        target.ll_step_commit = null;
        target.lltStep = null;
        target.llt_img = null;
        target.lltNotice = null;
    }
}
