/*
 * Binds the five ChargeAct views by id, taken from the window's decor view or from a given view,
 * and nulls them again on unbind. Lookups throw when an id is missing or its view has the wrong
 * class. A second unbind throws because the first clears the stored target.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ChargeAct_ViewBinding implements Unbinder {
  private ChargeAct target;

  public ChargeAct_ViewBinding(ChargeAct target) {
    // The decor view covers the activity's content, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeAct_ViewBinding(ChargeAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.etWithdraw, "field 'etWithdraw'", EditText.class);
    // btnWithdraw is bound as a TextView, so the layout element only needs to be a TextView or a
    // subclass of it.
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btnWithdraw, "field 'btnWithdraw'", TextView.class);
    target.tvwAmount = Utils.findRequiredViewAsType(source, R.id.tvwAmount, "field 'tvwAmount'", TextView.class);
    target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice, "field 'tvwNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeAct target = this.target;
    // target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etWithdraw = null;
    target.btnWithdraw = null;
    target.tvwAmount = null;
    target.tvwNotice = null;
  }
}
