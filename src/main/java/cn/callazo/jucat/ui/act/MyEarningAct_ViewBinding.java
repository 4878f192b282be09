/*
 * Looks up each view field of a MyEarningAct in a given root view and assigns it, then clears them
 * all again on unbind. The constructor does every lookup at once, so the layout must already be in
 * place. unbind is the single teardown step and may run only once per binding.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyEarningAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to reject a second call.
   */
  private MyEarningAct target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window content. Calling
   * this before setContentView leaves every id unfound, and the first lookup throws.
   */
  public MyEarningAct_ViewBinding(MyEarningAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through findRequiredViewAsType, which throws IllegalStateException naming the
   * quoted field when the id is missing from source or the view is not of the given class. So one
   * absent or mistyped view aborts the binding, and the fields assigned before it stay set.
   */
  public MyEarningAct_ViewBinding(MyEarningAct target, View source) {
    this.target = target;

    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwAmount = Utils.findRequiredViewAsType(source, R.id.tvwAmount, "field 'tvwAmount'", TextView.class);
    target.tvwWithdraw = Utils.findRequiredViewAsType(source, R.id.tvwWithdraw, "field 'tvwWithdraw'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tvThisMonth, "field 'tvThisMonth'", TextView.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnToday = Utils.findRequiredViewAsType(source, R.id.btnToday, "field 'btnToday'", RadioButton.class);
    target.btnYesterday = Utils.findRequiredViewAsType(source, R.id.btnYesterday, "field 'btnYesterday'", RadioButton.class);
    target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btnMonth, "field 'btnMonth'", RadioButton.class);
    target.btnLastMonth = Utils.findRequiredViewAsType(source, R.id.btnLastMonth, "field 'btnLastMonth'", RadioButton.class);
    target.tvwPayNum = Utils.findRequiredViewAsType(source, R.id.tvwPayNum, "field 'tvwPayNum'", TextView.class);
    target.tvwEarning = Utils.findRequiredViewAsType(source, R.id.tvwEarning, "field 'tvwEarning'", TextView.class);
    target.tvwEnd = Utils.findRequiredViewAsType(source, R.id.tvwEnd, "field 'tvwEnd'", TextView.class);
    // The Cat row binds only a pay-count view and an end view, with no earning view, unlike the
    // Self, TB, JD and PDD rows, which each bind three.
    target.tvwCatPayNum = Utils.findRequiredViewAsType(source, R.id.tvwCatPayNum, "field 'tvwCatPayNum'", TextView.class);
    target.tvwCatEnd = Utils.findRequiredViewAsType(source, R.id.tvwCatEnd, "field 'tvwCatEnd'", TextView.class);
    target.tvwSelfPayNum = Utils.findRequiredViewAsType(source, R.id.tvwSelfPayNum, "field 'tvwSelfPayNum'", TextView.class);
    target.tvwSelfEarning = Utils.findRequiredViewAsType(source, R.id.tvwSelfEarning, "field 'tvwSelfEarning'", TextView.class);
    target.tvwSelfEnd = Utils.findRequiredViewAsType(source, R.id.tvwSelfEnd, "field 'tvwSelfEnd'", TextView.class);
    target.tvwTBPayNum = Utils.findRequiredViewAsType(source, R.id.tvwTBPayNum, "field 'tvwTBPayNum'", TextView.class);
    target.tvwTBEarning = Utils.findRequiredViewAsType(source, R.id.tvwTBEarning, "field 'tvwTBEarning'", TextView.class);
    target.tvwTBEnd = Utils.findRequiredViewAsType(source, R.id.tvwTBEnd, "field 'tvwTBEnd'", TextView.class);
    target.tvwJDPayNum = Utils.findRequiredViewAsType(source, R.id.tvwJDPayNum, "field 'tvwJDPayNum'", TextView.class);
    target.tvwJDEarning = Utils.findRequiredViewAsType(source, R.id.tvwJDEarning, "field 'tvwJDEarning'", TextView.class);
    target.tvwJDEnd = Utils.findRequiredViewAsType(source, R.id.tvwJDEnd, "field 'tvwJDEnd'", TextView.class);
    target.tvwPDDPayNum = Utils.findRequiredViewAsType(source, R.id.tvwPDDPayNum, "field 'tvwPDDPayNum'", TextView.class);
    target.tvwPDDEarning = Utils.findRequiredViewAsType(source, R.id.tvwPDDEarning, "field 'tvwPDDEarning'", TextView.class);
    target.tvwPDDEnd = Utils.findRequiredViewAsType(source, R.id.tvwPDDEnd, "field 'tvwPDDEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing views, so a second unbind finds
    // null and throws instead of running again.
    MyEarningAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity drops its view
    // references. Code that reads these fields afterwards gets null, and a binding added above
    // needs a matching line here.
    target.tvwTitle = null;
    target.btnBack = null;
    target.tvwAmount = null;
    target.tvwWithdraw = null;
    target.tvToday = null;
    target.tvThisMonth = null;
    target.tvLastMonth = null;
    target.rgTrade = null;
    target.btnToday = null;
    target.btnYesterday = null;
    target.btnMonth = null;
    target.btnLastMonth = null;
    target.tvwPayNum = null;
    target.tvwEarning = null;
    target.tvwEnd = null;
    target.tvwCatPayNum = null;
    target.tvwCatEnd = null;
    target.tvwSelfPayNum = null;
    target.tvwSelfEarning = null;
    target.tvwSelfEnd = null;
    target.tvwTBPayNum = null;
    target.tvwTBEarning = null;
    target.tvwTBEnd = null;
    target.tvwJDPayNum = null;
    target.tvwJDEarning = null;
    target.tvwJDEnd = null;
    target.tvwPDDPayNum = null;
    target.tvwPDDEarning = null;
    target.tvwPDDEnd = null;
  }
}
