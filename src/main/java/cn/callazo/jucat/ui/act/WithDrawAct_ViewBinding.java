/*
 * Connects each view field of WithDrawAct to the layout view with the matching id and later
 * releases them. The constructor looks up every id, casts the view to the field's declared type
 * and assigns it. unbind clears the stored target first and then nulls each field, so the binding
 * can be released only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class WithDrawAct_ViewBinding implements Unbinder {
  private WithDrawAct target;

  /**
   * Searches the activity's decor view, so the content view must already be set when this runs.
   */
  public WithDrawAct_ViewBinding(WithDrawAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawAct_ViewBinding(WithDrawAct target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the quoted text names the affected
    // field. Some field names differ from their ids: tvwModify uses a_withdraw_tvwModify,
    // tvwNotice uses tvwNotice1, and btnSave uses btnWithdraw, a TextView.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwAction = Utils.findRequiredViewAsType(source, R.id.tvwAction, "field 'tvwAction'", TextView.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnCPS = Utils.findRequiredViewAsType(source, R.id.btnCPS, "field 'btnCPS'", RadioButton.class);
    target.btnCPA = Utils.findRequiredViewAsType(source, R.id.btnCPA, "field 'btnCPA'", RadioButton.class);
    target.tvwUnit = Utils.findRequiredViewAsType(source, R.id.tvwUnit, "field 'tvwUnit'", TextView.class);
    target.tvwAmount = Utils.findRequiredViewAsType(source, R.id.tvwAmount, "field 'tvwAmount'", TextView.class);
    target.tvwDesc = Utils.findRequiredViewAsType(source, R.id.tvwDesc, "field 'tvwDesc'", TextView.class);
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.etWithdraw, "field 'etWithdraw'", EditText.class);
    target.tvwServiceFee = Utils.findRequiredViewAsType(source, R.id.tvwServiceFee, "field 'tvwServiceFee'", TextView.class);
    target.tvwAll = Utils.findRequiredViewAsType(source, R.id.tvwAll, "field 'tvwAll'", TextView.class);
    target.rltUserInfo = Utils.findRequiredViewAsType(source, R.id.rltUserInfo, "field 'rltUserInfo'", RelativeLayout.class);
    target.tvwUserInfo = Utils.findRequiredViewAsType(source, R.id.tvwUserInfo, "field 'tvwUserInfo'", TextView.class);
    target.tvwModify = Utils.findRequiredViewAsType(source, R.id.a_withdraw_tvwModify, "field 'tvwModify'", TextView.class);
    target.rltUserNo = Utils.findRequiredViewAsType(source, R.id.rltUserNo, "field 'rltUserNo'", RelativeLayout.class);
    target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice1, "field 'tvwNotice'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnWithdraw, "field 'btnSave'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.a_withdraw_tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawAct target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even a repeated call never reaches
    // the field assignments.
    this.target = null;

    target.btnBack = null;
    target.tvwAction = null;
    target.rgTrade = null;
    target.btnCPS = null;
    target.btnCPA = null;
    target.tvwUnit = null;
    target.tvwAmount = null;
    target.tvwDesc = null;
    target.etWithdraw = null;
    target.tvwServiceFee = null;
    target.tvwAll = null;
    target.rltUserInfo = null;
    target.tvwUserInfo = null;
    target.tvwModify = null;
    target.rltUserNo = null;
    target.tvwNotice = null;
    target.btnSave = null;
    target.tvTips = null;
  }
}
