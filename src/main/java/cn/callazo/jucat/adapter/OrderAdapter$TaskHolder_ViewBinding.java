/*
 * Binds the eight view fields of an order row holder to views found by id in the row, and clears
 * them again on unbind. Each lookup is required and type-checked, so a missing id or a widget of
 * the wrong class in the layout fails while the binding is being built, not later when the field
 * is used.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class OrderAdapter$TaskHolder_ViewBinding implements Unbinder {
  private OrderAdapter.TaskHolder target;

  public OrderAdapter$TaskHolder_ViewBinding(OrderAdapter.TaskHolder target, View source) {
    this.target = target;

    target.tvwOrderType = Utils.findRequiredViewAsType(source, R.id.tvwOrderType, "field 'tvwOrderType'", TextView.class);
    target.tvwOrderID = Utils.findRequiredViewAsType(source, R.id.tvwOrderID, "field 'tvwOrderID'", TextView.class);
    target.tvwStatus = Utils.findRequiredViewAsType(source, R.id.tvwStatus, "field 'tvwStatus'", TextView.class);
    target.lltOrder = Utils.findRequiredViewAsType(source, R.id.lltOrder, "field 'lltOrder'", LinearLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvwOrderPrice, "field 'tvwOrderPrice'", TextView.class);
    target.tvwEstEarning = Utils.findRequiredViewAsType(source, R.id.tvwEstEarning, "field 'tvwEstEarning'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.TaskHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once; target is nulled before the fields so that rule holds even if clearing stops halfway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwOrderType = null;
    target.tvwOrderID = null;
    target.tvwStatus = null;
    target.lltOrder = null;
    target.ivGoodsImg = null;
    target.tvwTime = null;
    target.tvwOrderPrice = null;
    target.tvwEstEarning = null;
  }
}
