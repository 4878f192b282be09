/*
 * Assigns TaskGuideAct's three view fields from their layout ids and nulls them again on unbind.
 * Any missing id or widget of the wrong class throws during binding, and a second unbind throws
 * too.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskGuideAct_ViewBinding implements Unbinder {
    private TaskGuideAct target;

    public TaskGuideAct_ViewBinding(TaskGuideAct target) {
        // Searches the activity's window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskGuideAct_ViewBinding(TaskGuideAct target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.tvwContent = Utils.findRequiredViewAsType(source, R.id.tvwContent, "field 'tvwContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskGuideAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as used, which is what makes a
        // repeated call throw.
        this.target = null;

        target.btnBack = null;
        target.tvwTitle = null;
        target.tvwContent = null;
    }
}
