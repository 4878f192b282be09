/*
 * Assigns TaskPubFinishAct's back button and its two clickable text views from the layout, and
 * clears them on unbind. Each lookup throws if the id is absent or the widget has another class.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskPubFinishAct_ViewBinding implements Unbinder {
    private TaskPubFinishAct target;

    public TaskPubFinishAct_ViewBinding(TaskPubFinishAct target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TaskPubFinishAct_ViewBinding(TaskPubFinishAct target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwDetail = Utils.findRequiredViewAsType(source, R.id.tvwDetail, "field 'tvwDetail'", TextView.class);
        target.tvwTask = Utils.findRequiredViewAsType(source, R.id.tvwTask, "field 'tvwTask'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskPubFinishAct target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvwDetail = null;
        target.tvwTask = null;
    }
}
