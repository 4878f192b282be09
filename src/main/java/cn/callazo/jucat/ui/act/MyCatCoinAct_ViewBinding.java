/*
 * Connects MyCatCoinAct's view fields to the views with the matching ids, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so it needs the layout
 * to be set already. findRequiredViewAsType fails when an id is missing or the view has a
 * different type. unbind nulls every field the constructor set and can succeed only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyCatCoinAct_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null is what makes a second unbind throw.
   */
  private MyCatCoinAct target;

  public MyCatCoinAct_ViewBinding(MyCatCoinAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCatCoinAct_ViewBinding(MyCatCoinAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", TextView.class);
    target.tvwAllCoin = Utils.findRequiredViewAsType(source, R.id.tvwAllCoin, "field 'tvwAllCoin'", TextView.class);
    target.tvMbNum = Utils.findRequiredViewAsType(source, R.id.a_my_catcoin_tvMbNum, "field 'tvMbNum'", TextView.class);
    target.tvDSMbNum = Utils.findRequiredViewAsType(source, R.id.a_my_catcoin_tvDsmbNum, "field 'tvDSMbNum'", TextView.class);
    target.tva_my_catcoin_tvDsmbDes = Utils.findRequiredViewAsType(source, R.id.a_my_catcoin_tvDsmbDes, "field 'tva_my_catcoin_tvDsmbDes'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btnWithdraw, "field 'btnWithdraw'", Button.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    target.tvwTodayIn = Utils.findRequiredViewAsType(source, R.id.tvwTodayIn, "field 'tvwTodayIn'", TextView.class);
    target.tvwTodayOut = Utils.findRequiredViewAsType(source, R.id.tvwTodayOut, "field 'tvwTodayOut'", TextView.class);
    target.tvwAllIn = Utils.findRequiredViewAsType(source, R.id.tvwAllIn, "field 'tvwAllIn'", TextView.class);
    target.tvwAllOut = Utils.findRequiredViewAsType(source, R.id.tvwAllOut, "field 'tvwAllOut'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCatCoinAct target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the activity drop its view hierarchy; any later access through
    // these fields sees null.
    target.btnBack = null;
    target.tvwTitle = null;
    target.btnAction = null;
    target.tvwAllCoin = null;
    target.tvMbNum = null;
    target.tvDSMbNum = null;
    target.tva_my_catcoin_tvDsmbDes = null;
    target.btnWithdraw = null;
    target.btnRecharge = null;
    target.tvwTodayIn = null;
    target.tvwTodayOut = null;
    target.tvwAllIn = null;
    target.tvwAllOut = null;
  }
}
