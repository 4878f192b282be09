/*
 * Finds AfterSaleActivity's three radio buttons and its radio group under a root view, each
 * required to exist with the expected type, and assigns them to the activity's fields. unbind sets
 * those fields back to null.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // With no root given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    target.aOrderListRbtAll = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_list_rbtAll, "field 'aOrderListRbtAll'", RadioButton.class);
    target.aOrderListRbtNoPay = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_list_rbtNoPay, "field 'aOrderListRbtNoPay'", RadioButton.class);
    target.aOrderListRbtOver = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_list_rbtOver, "field 'aOrderListRbtOver'", RadioButton.class);
    target.aOrderListRb = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_list_rb, "field 'aOrderListRb'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any second call fails at the check
    // above.
    this.target = null;

    target.aOrderListRbtAll = null;
    target.aOrderListRbtNoPay = null;
    target.aOrderListRbtOver = null;
    target.aOrderListRb = null;
  }
}
