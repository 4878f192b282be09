/*
 * Fills and clears the three view fields of StudyClassAdapter.TaskHolder for ButterKnife. The
 * constructor looks up each field by id and type and fails on a missing or mismatched view. unbind
 * nulls the fields and throws if called a second time.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class StudyClassAdapter$TaskHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  private StudyClassAdapter.TaskHolder target;

  @UiThread
  public StudyClassAdapter$TaskHolder_ViewBinding(StudyClassAdapter.TaskHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwPeople = Utils.findRequiredViewAsType(source, R.id.tvwPeople, "field 'tvwPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyClassAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvwTitle = null;
    target.tvwPeople = null;
  }
}
