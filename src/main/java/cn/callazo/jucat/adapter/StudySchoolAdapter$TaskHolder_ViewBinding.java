/*
 * Looks up the four row views of a StudySchoolAdapter.TaskHolder by id in the inflated item view
 * and stores them in the holder's fields, and nulls them again on unbind. The constructor does the
 * whole lookup; a second unbind finds target already null and throws.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class StudySchoolAdapter$TaskHolder_ViewBinding implements Unbinder {
  private StudySchoolAdapter.TaskHolder target;

  public StudySchoolAdapter$TaskHolder_ViewBinding(StudySchoolAdapter.TaskHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the given
    // class, and the quoted field name goes into that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwGoodLike = Utils.findRequiredViewAsType(source, R.id.tvwGoodLike, "field 'tvwGoodLike'", TextView.class);
  }

  @Override
  public void unbind() {
    StudySchoolAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvwTitle = null;
    target.tvwTime = null;
    target.tvwGoodLike = null;
  }
}
