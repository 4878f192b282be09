/*
 * Butter Knife view binding for ForgetPassActivity. It finds the four fields and two buttons by id
 * and assigns them to the activity. Both buttons get a click listener that forwards to
 * onViewClicked. unbind nulls the fields and removes those listeners.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * The two buttons are kept here so unbind can remove their click listeners.
   */
  private View viewBtnGetCode;
  private View viewBtnSave;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtCode, "field 'edtCode'", EditText.class);
    // The description string names the field and the method, and it appears in the exception if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.a_f_p_btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.a_f_p_btnGetCode, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's dispatch
    // has finished. Rapid double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onViewClicked, which chooses its action from the view id.
        target.onViewClicked(p0);
      }
    });
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtUPassword, "field 'edtPass'", EditText.class);
    target.edtPassConfirm = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtUPassword2, "field 'edtPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.a_f_p_btnSumbit, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.a_f_p_btnSumbit, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.btnGetCode = null;
    target.edtPass = null;
    target.edtPassConfirm = null;
    target.btnSave = null;

    // Removing the listeners first means a click can no longer reach an activity whose fields are
    // now null.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
