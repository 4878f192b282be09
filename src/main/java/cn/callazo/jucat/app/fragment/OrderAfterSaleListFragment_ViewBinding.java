/*
 * Binds the list and refresh views of an OrderAfterSaleListFragment from an inflated layout, and
 * clears them again on unbind.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class OrderAfterSaleListFragment_ViewBinding implements Unbinder {
  private OrderAfterSaleListFragment target;

  public OrderAfterSaleListFragment_ViewBinding(OrderAfterSaleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_order_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_order_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderAfterSaleListFragment target = this.target;
    // target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
