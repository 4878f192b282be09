/*
 * Copies the fragment's task list view out of the inflated layout into its recyclerView field, and
 * clears that field again in unbind, which throws if it runs a second time.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.callazo.jucat.R;

/**
 * Binds CatCoinTaskNewPersonFragment's views, as ButterKnife's generated binding would.
 */
public class CatCoinTaskNewPersonFragment_ViewBinding implements Unbinder {
  private CatCoinTaskNewPersonFragment target;

  public CatCoinTaskNewPersonFragment_ViewBinding(final CatCoinTaskNewPersonFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if f_user_task_list is missing from the layout or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_user_task_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatCoinTaskNewPersonFragment target = this.target;
    // Nulling target before clearing the field is what makes a second unbind fail here rather than
    // run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
