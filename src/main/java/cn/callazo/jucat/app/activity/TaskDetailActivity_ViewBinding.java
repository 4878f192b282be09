/*
 * Connects TaskDetailActivity's view fields to the views in its layout and routes taps on six of
 * them to target.onViewClicked. The constructor searches source (the window's decor view by
 * default) for each id, checks the type and stores the view on the target. For the six clickable
 * views it also keeps its own View reference and installs a DebouncingOnClickListener. unbind may
 * run only once after construction: it nulls every target field, then uses the kept references to
 * detach the listeners, and a second call throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TaskDetailActivity target;

    /**
     * These six hold the clickable views apart from the target's fields, because unbind clears the
     * target's fields first and still needs the views afterwards to remove their listeners.
     */
    private View tvwNoticeView;
    private View btnNewOneView;
    private View sbDetailSendView;
    private View sbDetailSendZcView;
    private View tvwNoticeSMView;
    private View imvLoadZcView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found; the content must already be set, or the required lookups throw.
     */
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: findRequiredView fetches it untyped so the same object
        // can be stored both as the typed target field and in the binding's own View field.
        View view;
        // The quoted description only feeds the exception message raised when the id is absent
        // from source.
        view = Utils.findRequiredView(source, R.id.tvwNotice, "field 'tvwNotice' and method 'onViewClicked'");
        target.tvwNotice = Utils.castView(view, R.id.tvwNotice, "field 'tvwNotice'", TextView.class);
        tvwNoticeView = view;
        // Filters rapid repeated taps so that a burst reaches onViewClicked once; p0 is the tapped
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards here with itself as the argument, so the single
                // handler on the target has to tell them apart from that view.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast, throwing when the id is missing
        // or the view is not of the given class.
        target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
        target.tvwVip = Utils.findRequiredViewAsType(source, R.id.tvwVip, "field 'tvwVip'", TextView.class);
        target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
        target.a_task_detail_layoutMoney = Utils.findRequiredViewAsType(source, R.id.a_task_detail_layoutMoney, "field 'a_task_detail_layoutMoney'", LinearLayout.class);
        // The field name and the id differ here (tvwCoin vs a_task_detail_tvwCoin); only the id
        // has to match the layout, and the quoted name appears only in error messages.
        target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.a_task_detail_tvwCoin, "field 'tvwCoin'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.a_task_detail_tvwMoney, "field 'tvMoney'", TextView.class);
        target.tvwGuanzhu = Utils.findRequiredViewAsType(source, R.id.tvwGuanzhu, "field 'tvwGuanzhu'", TextView.class);
        target.tvwType = Utils.findRequiredViewAsType(source, R.id.tvwType, "field 'tvwType'", TextView.class);
        target.tvwEarning = Utils.findRequiredViewAsType(source, R.id.tvwEarning, "field 'tvwEarning'", TextView.class);
        target.tvwPart = Utils.findRequiredViewAsType(source, R.id.tvwPart, "field 'tvwPart'", TextView.class);
        target.tv_task_detail_task_id_no = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_id_no, "field 'tv_task_detail_task_id_no'", TextView.class);
        target.tv_task_detail_review = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_review, "field 'tv_task_detail_review'", TextView.class);
        target.tv_task_intro = Utils.findRequiredViewAsType(source, R.id.tv_task_intro, "field 'tv_task_intro'", TextView.class);
        // The layout element must be a MyRecyclerView or a subclass of it, or the type check
        // throws.
        target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", MyRecyclerView.class);
        // The id is spelled scrollVIew while the field is scrollView; what has to match the layout
        // is the id, not the field name.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollVIew, "field 'scrollView'", NestedScrollView.class);
        target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
        target.lltTopTJ = Utils.findRequiredViewAsType(source, R.id.lltTopTJ, "field 'lltTopTJ'", LinearLayout.class);
        // Same pattern as tvwNotice: untyped lookup, typed cast into the target field, and a kept
        // View reference for unbind.
        view = Utils.findRequiredView(source, R.id.btn_new_one, "field 'btn_new_one' and method 'onViewClicked'");
        target.btn_new_one = Utils.castView(view, R.id.btn_new_one, "field 'btn_new_one'", Button.class);
        btnNewOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_detail_send, "field 'sb_detail_send' and method 'onViewClicked'");
        target.sb_detail_send = Utils.castView(view, R.id.sb_detail_send, "field 'sb_detail_send'", Button.class);
        sbDetailSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id is sb_detail_sendZc while the field is sbDetailSendZc, unlike sb_detail_send just
        // above, whose field keeps the underscore form.
        view = Utils.findRequiredView(source, R.id.sb_detail_sendZc, "field 'sbDetailSendZc' and method 'onViewClicked'");
        target.sbDetailSendZc = Utils.castView(view, R.id.sb_detail_sendZc, "field 'sbDetailSendZc'", Button.class);
        sbDetailSendZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.tvwNoticeSM, "field 'tvwNoticeSM' and method 'onViewClicked'");
        target.tvwNoticeSM = Utils.castView(view, R.id.tvwNoticeSM, "field 'tvwNoticeSM'", TextView.class);
        tvwNoticeSMView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvwTaskPubTime = Utils.findRequiredViewAsType(source, R.id.tvwTaskPubTime, "field 'tvwTaskPubTime'", TextView.class);
        target.lltPickTime = Utils.findRequiredViewAsType(source, R.id.lltPickTime, "field 'lltPickTime'", LinearLayout.class);
        target.lltCompleteTime = Utils.findRequiredViewAsType(source, R.id.lltCompleteTime, "field 'lltCompleteTime'", LinearLayout.class);
        target.tvwCompleteTime = Utils.findRequiredViewAsType(source, R.id.tvwCompleteTime, "field 'tvwCompleteTime'", TextView.class);
        target.lltBtn = Utils.findRequiredViewAsType(source, R.id.lltBtn, "field 'lltBtn'", LinearLayout.class);
        target.tvwTimeBack = Utils.findRequiredViewAsType(source, R.id.tvwTimeBack, "field 'tvwTimeBack'", TextView.class);
        target.rltCenter = Utils.findRequiredViewAsType(source, R.id.rltCenter, "field 'rltCenter'", RelativeLayout.class);
        target.rltTop = Utils.findRequiredViewAsType(source, R.id.rltTop, "field 'rltTop'", RelativeLayout.class);
        // Bound without a type check, so line1 accepts any View the layout puts under that id.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.tvTaskDetailTaskIdNo1 = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_id_no1, "field 'tvTaskDetailTaskIdNo1'", TextView.class);
        target.tvwPassTaskNum1 = Utils.findRequiredViewAsType(source, R.id.tvwPassTaskNum1, "field 'tvwPassTaskNum1'", TextView.class);
        target.edtZcCont = Utils.findRequiredViewAsType(source, R.id.edtZcCont, "field 'edtZcCont'", EditText.class);
        // An ImageView also gets the click forwarding, so tapping it reaches onViewClicked like
        // the buttons and text views.
        view = Utils.findRequiredView(source, R.id.imvLoadZc, "field 'imvLoadZc' and method 'onViewClicked'");
        target.imvLoadZc = Utils.castView(view, R.id.imvLoadZc, "field 'imvLoadZc'", ImageView.class);
        imvLoadZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llZcsq = Utils.findRequiredViewAsType(source, R.id.ll_zcsq, "field 'llZcsq'", LinearLayout.class);
        target.rltContent = Utils.findRequiredViewAsType(source, R.id.rltContent, "field 'rltContent'", RelativeLayout.class);
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // target while any later unbind sees null and throws.
        TaskDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the activity holding none of the bound views after
        // unbind.
        target.tvwNotice = null;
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
        target.rltContent = null;
        target.llStep = null;

        // Listeners are detached through the binding's own references, since the target fields
        // were already nulled above; each reference is then cleared as well.
        tvwNoticeView.setOnClickListener(null);
        tvwNoticeView = null;
        btnNewOneView.setOnClickListener(null);
        btnNewOneView = null;
        sbDetailSendView.setOnClickListener(null);
        sbDetailSendView = null;
        sbDetailSendZcView.setOnClickListener(null);
        sbDetailSendZcView = null;
        tvwNoticeSMView.setOnClickListener(null);
        tvwNoticeSMView = null;
        imvLoadZcView.setOnClickListener(null);
        imvLoadZcView = null;
    }
}
