/*
 * Butter Knife view binding for DeviceMannerActivity. It looks up the list and the swipe layout by
 * id in the given root and assigns them to the activity's fields. unbind sets those fields back to
 * null.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class DeviceMannerActivity_ViewBinding implements Unbinder {
  private DeviceMannerActivity target;

  public DeviceMannerActivity_ViewBinding(DeviceMannerActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMannerActivity_ViewBinding(DeviceMannerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. A layout
    // mismatch therefore fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_device_m_list, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.a_device_m_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeviceMannerActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefresh = null;
  }
}
