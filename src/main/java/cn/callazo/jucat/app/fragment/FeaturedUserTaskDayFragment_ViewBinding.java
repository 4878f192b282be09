/*
 * Stores the day-task list view from the inflated layout into the fragment's rlvTaskList field,
 * and clears it in unbind, which throws if it runs a second time.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.callazo.jucat.R;

/**
 * Binds FeaturedUserTaskDayFragment's views, as ButterKnife's generated binding would.
 */
public class FeaturedUserTaskDayFragment_ViewBinding implements Unbinder {
  private FeaturedUserTaskDayFragment target;

  public FeaturedUserTaskDayFragment_ViewBinding(final FeaturedUserTaskDayFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if rlvTaskList is missing from the layout or is not a
    // RecyclerView.
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeaturedUserTaskDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTaskList = null;
  }
}
