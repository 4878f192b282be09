/*
 * Binds SaleFrag's three view fields from the inflated layout and clears them on unbind; the
 * fields are package-private in SaleFrag so this class can assign them directly.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleFrag_ViewBinding implements Unbinder {
  private SaleFrag target;

  @UiThread
  public SaleFrag_ViewBinding(SaleFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvActivitiesList = Utils.findRequiredViewAsType(source, R.id.rlvActivitiesList, "field 'rlvActivitiesList'", RecyclerView.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rgMenu, "field 'rgMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFrag target = this.target;
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvActivitiesList = null;
    target.rgMenu = null;
  }
}
