/*
 * Assigns ProprietaryFragment's swipe-refresh and list fields from the given root view by resource
 * id and clears them on unbind. A missing id or wrong view type makes the constructor throw, and a
 * second unbind throws because target is already null.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.widget.RecyclerViewAtViewPager2;

public class ProprietaryFragment_ViewBinding implements Unbinder {
  private ProprietaryFragment target;

  public ProprietaryFragment_ViewBinding(ProprietaryFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_proprietary_sf, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerViewAtViewPager2.class);
  }

  @Override
  public void unbind() {
    ProprietaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
