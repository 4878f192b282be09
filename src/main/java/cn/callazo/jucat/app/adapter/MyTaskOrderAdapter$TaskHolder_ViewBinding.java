/*
 * Binds each view field of the task order holder to the view in its row that has the matching id,
 * and clears those fields again on unbind. The constructor must run first; unbind can then run
 * once.
 */
package cn.callazo.jucat.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyTaskOrderAdapter$TaskHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled. It is set to null on unbind, and that null marks the
     * bindings as cleared.
     */
    private MyTaskOrderAdapter.TaskHolder target;

    /**
     * Each lookup searches source for the id and casts the view to the given class. If a view is
     * missing, the lookup fails with an exception whose message uses the quoted field name.
     */
    public MyTaskOrderAdapter$TaskHolder_ViewBinding(MyTaskOrderAdapter.TaskHolder target, View source) {
        this.target = target;

        target.ivTasksImg = Utils.findRequiredViewAsType
                (source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
        target.tvwTaskTitle = Utils.findRequiredViewAsType
                (source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
        target.tvwCoin = Utils.findRequiredViewAsType
                (source, R.id.tvwCoin, "field 'tvwCoin'", TextView.class);
        target.tvwGuanzhu = Utils.findRequiredViewAsType
                (source, R.id.tvwGuanzhu, "field 'tvwGuanzhu'", TextView.class);
        target.tvwType = Utils.findRequiredViewAsType
                (source, R.id.tvwType, "field 'tvwType'", TextView.class);
        target.tv_task_detail_task_id_no = Utils.findRequiredViewAsType
                (source, R.id.tv_task_detail_task_id_no, "field 'tv_task_detail_task_id_no'", TextView.class);
        target.tv_task_detail_review = Utils.findRequiredViewAsType
                (source, R.id.tv_task_detail_review, "field 'tv_task_detail_review'", TextView.class);
        target.tv_task_detail_fail = Utils.findRequiredViewAsType
                (source, R.id.tv_task_detail_fail, "field 'tv_task_detail_fail'", TextView.class);
    }

    @Override
    public void unbind() {
        MyTaskOrderAdapter.TaskHolder target = this.target;
        // A second unbind call lands here and throws, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated call is caught by the check above.
        this.target = null;

        target.ivTasksImg = null;
        target.tvwTaskTitle = null;
        target.tvwCoin = null;
        target.tvwGuanzhu = null;
        target.tvwType = null;
        target.tv_task_detail_task_id_no = null;
        target.tv_task_detail_review = null;
        target.tv_task_detail_fail = null;
    }
}
