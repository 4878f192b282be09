/*
 * Looks up the four title-bar and list views of NewCourseDetailAct by resource id, stores them in
 * its fields, and clears them again on unbind.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class NewCourseDetailAct_ViewBinding implements Unbinder {
  private NewCourseDetailAct target;

  public NewCourseDetailAct_ViewBinding(NewCourseDetailAct target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewCourseDetailAct_ViewBinding(NewCourseDetailAct target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is absent or the view has another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", TextView.class);
    target.rlvMenus = Utils.findRequiredViewAsType(source, R.id.rlvMenus, "field 'rlvMenus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewCourseDetailAct target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvwTitle = null;
    target.btnAction = null;
    target.rlvMenus = null;
  }
}
