/*
 * Looks up OrderIndexAct's two grids by resource id and clears them on unbind; the zyList field is
 * found under the id zyinList.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class OrderIndexAct_ViewBinding implements Unbinder {
  private OrderIndexAct target;

  public OrderIndexAct_ViewBinding(OrderIndexAct target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderIndexAct_ViewBinding(OrderIndexAct target, View source) {
    this.target = target;

    target.rlvMenus = Utils.findRequiredViewAsType(source, R.id.rlvMenus, "field 'rlvMenus'", RecyclerView.class);
    target.zyList = Utils.findRequiredViewAsType(source, R.id.zyinList, "field 'zyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderIndexAct target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMenus = null;
    target.zyList = null;
  }
}
