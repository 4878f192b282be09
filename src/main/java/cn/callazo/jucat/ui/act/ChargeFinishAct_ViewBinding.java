/*
 * Binds the back button and confirm text of ChargeFinishAct by id and releases them on unbind. A
 * second unbind throws because the target reference was already cleared.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ChargeFinishAct_ViewBinding implements Unbinder {
  private ChargeFinishAct target;

  public ChargeFinishAct_ViewBinding(ChargeFinishAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeFinishAct_ViewBinding(ChargeFinishAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwConfirm = Utils.findRequiredViewAsType(source, R.id.tvwConfirm, "field 'tvwConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeFinishAct target = this.target;
    // Reaching this with a null target means unbind was called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvwConfirm = null;
  }
}
