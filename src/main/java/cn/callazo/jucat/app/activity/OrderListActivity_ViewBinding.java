/*
 * Connects OrderListActivity's annotated fields to views in a layout, wires the back-to-mall
 * click, and undoes both in unbind. The constructors look up each view by id, casting where a
 * specific type is needed. unbind nulls the fields and the click listener and may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View goMainView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before binding.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or of the wrong type, naming the field in
    // the message.
    target.aOrderListRbtAll = Utils.findRequiredViewAsType(source, R.id.a_order_list_rbtAll, "field 'aOrderListRbtAll'", RadioButton.class);
    target.aOrderListRbtNoPay = Utils.findRequiredViewAsType(source, R.id.a_order_list_rbtNoPay, "field 'aOrderListRbtNoPay'", RadioButton.class);
    target.aOrderListRbtNoSend = Utils.findRequiredViewAsType(source, R.id.a_order_list_rbtNoSend, "field 'aOrderListRbtNoSend'", RadioButton.class);
    target.aOrderListRbtNoRecive = Utils.findRequiredViewAsType(source, R.id.a_order_list_rbtNoRecive, "field 'aOrderListRbtNoRecive'", RadioButton.class);
    target.aOrderListRbtOver = Utils.findRequiredViewAsType(source, R.id.a_order_list_rbtOver, "field 'aOrderListRbtOver'", RadioButton.class);
    target.aOrderListRb = Utils.findRequiredViewAsType(source, R.id.a_order_list_rb, "field 'aOrderListRb'", RadioGroup.class);
    target.aOrderListRbtNoPay_ = Utils.findRequiredView(source, R.id.a_order_list_rbtNoPay_, "field 'aOrderListRbtNoPay_'");
    target.aOrderListRbtNoSend_ = Utils.findRequiredView(source, R.id.a_order_list_rbtNoSend_, "field 'aOrderListRbtNoSend_'");
    target.aOrderListRbtNoRecive_ = Utils.findRequiredView(source, R.id.a_order_list_rbtNoRecive_, "field 'aOrderListRbtNoRecive_'");
    View view;
    // One lookup serves both the field and the click handler. The view is kept in goMainView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.a_order_list_goMain, "field 'aOrderListGoMain' and method 'onViewClicked'");
    target.aOrderListGoMain = Utils.castView(view, R.id.a_order_list_goMain, "field 'aOrderListGoMain'", RelativeLayout.class);
    goMainView = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aOrderListRbtAll = null;
    target.aOrderListRbtNoPay = null;
    target.aOrderListRbtNoSend = null;
    target.aOrderListRbtNoRecive = null;
    target.aOrderListRbtOver = null;
    target.aOrderListRb = null;
    target.aOrderListRbtNoPay_ = null;
    target.aOrderListRbtNoSend_ = null;
    target.aOrderListRbtNoRecive_ = null;
    target.aOrderListGoMain = null;

    goMainView.setOnClickListener(null);
    goMainView = null;
  }
}
