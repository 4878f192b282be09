/*
 * Binds the view fields of a MyEarningNewAct from a root view, wires one click target to the
 * activity's onViewClicked, and undoes both on unbind. Construction does all lookups and attaches
 * the listener. unbind nulls the fields, detaches the listener and may run only once. The retained
 * tvMxView links the two steps: it is kept only so unbind can remove the listener set on it.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyEarningNewAct_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the single allowed unbind; unbind uses it as the marker that
   * bindings are still live.
   */
  private MyEarningNewAct target;

  /**
   * Kept from the constructor solely so unbind can clear the click listener attached to that view.
   */
  private View tvMxView;

  /**
   * Roots lookups at the window's decor view, which only finds the ids once the activity's content
   * view is set.
   */
  public MyEarningNewAct_ViewBinding(MyEarningNewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it. Each findRequiredViewAsType
   * call throws IllegalStateException with the quoted field description if the id is missing or
   * the view has another type, so a layout that drops any of these ids fails here rather than
   * later.
   */
  public MyEarningNewAct_ViewBinding(final MyEarningNewAct target, View source) {
    this.target = target;

    // mToolbar is bound from the id a_catcoin_center_actionbar, so field name and id differ;
    // renaming either side means editing this line.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a_catcoin_center_actionbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwEarningMoney = Utils.findRequiredViewAsType(source, R.id.tvwEarningMoney, "field 'tvwEarningMoney'", TextView.class);
    target.tvwWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tvwWithdrawMoney, "field 'tvwWithdrawMoney'", TextView.class);
    target.tvwWithdraw = Utils.findRequiredViewAsType(source, R.id.tvwWithdraw, "field 'tvwWithdraw'", TextView.class);
    target.tvSumReceived = Utils.findRequiredViewAsType(source, R.id.tvSumReceived, "field 'tvSumReceived'", TextView.class);
    target.tvwCPAReceived = Utils.findRequiredViewAsType(source, R.id.tvwCPAReceived, "field 'tvwCPAReceived'", TextView.class);
    target.tvSumMonthReceived = Utils.findRequiredViewAsType(source, R.id.tvSumMonthReceived, "field 'tvSumMonthReceived'", TextView.class);
    target.tvwMonthNotReceived = Utils.findRequiredViewAsType(source, R.id.tvwMonthNotReceived, "field 'tvwMonthNotReceived'", TextView.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnToday = Utils.findRequiredViewAsType(source, R.id.btnToday, "field 'btnToday'", RadioButton.class);
    target.btnYesterday = Utils.findRequiredViewAsType(source, R.id.btnYesterday, "field 'btnYesterday'", RadioButton.class);
    target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btnMonth, "field 'btnMonth'", RadioButton.class);
    target.btnLastMonth = Utils.findRequiredViewAsType(source, R.id.btnLastMonth, "field 'btnLastMonth'", RadioButton.class);
    // The Mine and Team blocks bind the same shape: an icon, a line layout, a container, total
    // order and earning views, a content container, then earning/order pairs for Tb, Jd, Pdd and
    // Jhs.
    target.ivMineEarning = Utils.findRequiredViewAsType(source, R.id.ivMineEarning, "field 'ivMineEarning'", ImageView.class);
    target.rltLine1 = Utils.findRequiredViewAsType(source, R.id.rltLine1, "field 'rltLine1'", RelativeLayout.class);
    target.lltMine = Utils.findRequiredViewAsType(source, R.id.lltMine, "field 'lltMine'", LinearLayout.class);
    target.tvwMineOrderNums = Utils.findRequiredViewAsType(source, R.id.tvwMineOrderNums, "field 'tvwMineOrderNums'", TextView.class);
    target.tvwMineEarning = Utils.findRequiredViewAsType(source, R.id.tvwMineEarning, "field 'tvwMineEarning'", TextView.class);
    target.lltMineContent = Utils.findRequiredViewAsType(source, R.id.lltMineContent, "field 'lltMineContent'", LinearLayout.class);
    target.tvwTbMineEarning = Utils.findRequiredViewAsType(source, R.id.tvwTbMineEarning, "field 'tvwTbMineEarning'", TextView.class);
    target.tvwTbMineOrder = Utils.findRequiredViewAsType(source, R.id.tvwTbMineOrder, "field 'tvwTbMineOrder'", TextView.class);
    target.tvwJdMineEarning = Utils.findRequiredViewAsType(source, R.id.tvwJdMineEarning, "field 'tvwJdMineEarning'", TextView.class);
    target.tvwJdMineOrder = Utils.findRequiredViewAsType(source, R.id.tvwJdMineOrder, "field 'tvwJdMineOrder'", TextView.class);
    target.tvwPddMineEarning = Utils.findRequiredViewAsType(source, R.id.tvwPddMineEarning, "field 'tvwPddMineEarning'", TextView.class);
    target.tvwPddMineOrder = Utils.findRequiredViewAsType(source, R.id.tvwPddMineOrder, "field 'tvwPddMineOrder'", TextView.class);
    target.tvwJhsMineEarning = Utils.findRequiredViewAsType(source, R.id.tvwJhsMineEarning, "field 'tvwJhsMineEarning'", TextView.class);
    target.tvwJhsMineOrder = Utils.findRequiredViewAsType(source, R.id.tvwJhsMineOrder, "field 'tvwJhsMineOrder'", TextView.class);
    target.ivTeamEarning = Utils.findRequiredViewAsType(source, R.id.ivTeamEarning, "field 'ivTeamEarning'", ImageView.class);
    target.rltLine2 = Utils.findRequiredViewAsType(source, R.id.rltLine2, "field 'rltLine2'", RelativeLayout.class);
    target.lltTeam = Utils.findRequiredViewAsType(source, R.id.lltTeam, "field 'lltTeam'", LinearLayout.class);
    target.tvwTeamOrderNums = Utils.findRequiredViewAsType(source, R.id.tvwTeamOrderNums, "field 'tvwTeamOrderNums'", TextView.class);
    target.tvwTeamEarning = Utils.findRequiredViewAsType(source, R.id.tvwTeamEarning, "field 'tvwTeamEarning'", TextView.class);
    target.lltTeamContent = Utils.findRequiredViewAsType(source, R.id.lltTeamContent, "field 'lltTeamContent'", LinearLayout.class);
    target.tvwTbTeamEarning = Utils.findRequiredViewAsType(source, R.id.tvwTbTeamEarning, "field 'tvwTbTeamEarning'", TextView.class);
    target.tvwTbTeamOrder = Utils.findRequiredViewAsType(source, R.id.tvwTbTeamOrder, "field 'tvwTbTeamOrder'", TextView.class);
    target.tvwJdTeamEarning = Utils.findRequiredViewAsType(source, R.id.tvwJdTeamEarning, "field 'tvwJdTeamEarning'", TextView.class);
    target.tvwJdTeamOrder = Utils.findRequiredViewAsType(source, R.id.tvwJdTeamOrder, "field 'tvwJdTeamOrder'", TextView.class);
    target.tvwPddTeamEarning = Utils.findRequiredViewAsType(source, R.id.tvwPddTeamEarning, "field 'tvwPddTeamEarning'", TextView.class);
    target.tvwPddTeamOrder = Utils.findRequiredViewAsType(source, R.id.tvwPddTeamOrder, "field 'tvwPddTeamOrder'", TextView.class);
    target.tvwJhsTeamEarning = Utils.findRequiredViewAsType(source, R.id.tvwJhsTeamEarning, "field 'tvwJhsTeamEarning'", TextView.class);
    target.tvwJhsTeamOrder = Utils.findRequiredViewAsType(source, R.id.tvwJhsTeamOrder, "field 'tvwJhsTeamOrder'", TextView.class);
    // findRequiredView checks presence only, not type, since the view serves just as a click
    // source. Its description names the method, so a missing id reports "method 'onViewClicked'"
    // in the exception.
    View view = Utils.findRequiredView(source, R.id.a_catcoin_center_tvMx, "method 'onViewClicked'");
    tvMxView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier debounced click
    // is still being handled, so a quick double tap reaches onViewClicked once. The clicked view
    // is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a repeated unbind throw instead of clearing
    // twice.
    MyEarningNewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a binding added above needs a matching
    // line here or the activity keeps that view reference.
    target.mToolbar = null;
    target.btnBack = null;
    target.tvwEarningMoney = null;
    target.tvwWithdrawMoney = null;
    target.tvwWithdraw = null;
    target.tvSumReceived = null;
    target.tvwCPAReceived = null;
    target.tvSumMonthReceived = null;
    target.tvwMonthNotReceived = null;
    target.rgTrade = null;
    target.btnToday = null;
    target.btnYesterday = null;
    target.btnMonth = null;
    target.btnLastMonth = null;
    target.ivMineEarning = null;
    target.rltLine1 = null;
    target.lltMine = null;
    target.tvwMineOrderNums = null;
    target.tvwMineEarning = null;
    target.lltMineContent = null;
    target.tvwTbMineEarning = null;
    target.tvwTbMineOrder = null;
    target.tvwJdMineEarning = null;
    target.tvwJdMineOrder = null;
    target.tvwPddMineEarning = null;
    target.tvwPddMineOrder = null;
    target.tvwJhsMineEarning = null;
    target.tvwJhsMineOrder = null;
    target.ivTeamEarning = null;
    target.rltLine2 = null;
    target.lltTeam = null;
    target.tvwTeamOrderNums = null;
    target.tvwTeamEarning = null;
    target.lltTeamContent = null;
    target.tvwTbTeamEarning = null;
    target.tvwTbTeamOrder = null;
    target.tvwJdTeamEarning = null;
    target.tvwJdTeamOrder = null;
    target.tvwPddTeamEarning = null;
    target.tvwPddTeamOrder = null;
    target.tvwJhsTeamEarning = null;
    target.tvwJhsTeamOrder = null;

    // The listener is removed before tvMxView is dropped because the anonymous listener holds the
    // target activity and would otherwise keep it reachable from the view.
    tvMxView.setOnClickListener(null);
    tvMxView = null;
  }
}
