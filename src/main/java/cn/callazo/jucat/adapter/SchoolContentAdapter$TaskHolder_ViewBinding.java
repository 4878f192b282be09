/*
 * Connects the logo, title and time fields of a SchoolContentAdapter row holder to views found by
 * id, and nulls them on unbind. Each lookup fails with an exception naming the field when its view
 * is missing or has the wrong type.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class SchoolContentAdapter$TaskHolder_ViewBinding implements Unbinder {
    private SchoolContentAdapter.TaskHolder target;

    public SchoolContentAdapter$TaskHolder_ViewBinding(SchoolContentAdapter.TaskHolder target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a second unbind throw instead of running twice.
        SchoolContentAdapter.TaskHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvwTitle = null;
        target.tvwTime = null;
    }
}
