/*
 * Butter Knife binding for ChargeActivity: it finds the amount field and button in the source
 * view, assigns them to the activity's fields, and sends debounced button clicks to onViewClicked.
 * unbind clears those fields and the listener, and it may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View viewBtnWithdraw;

  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Uses the window's decor view as the source, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.a_charge_etWithdraw, "field 'etWithdraw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.a_charge_btnWithdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.a_charge_btnWithdraw, "field 'btnWithdraw'", TextView.class);
    // Kept so unbind can detach the click listener.
    viewBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWithdraw = null;
    target.btnWithdraw = null;

    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
  }
}
