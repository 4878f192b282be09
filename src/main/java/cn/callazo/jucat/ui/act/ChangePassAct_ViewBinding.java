/*
 * Binds the view fields of ChangePassAct by looking up each id under a root view and checking its
 * class, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as root, so it only finds views once the content view has been set. The bound views
 * are the title bar, the phone and code panel with its get-code and Next buttons, and the password
 * panel with its Save button.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ChangePassAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared so a second unbind throws.
   */
  private ChangePassAct target;

  public ChangePassAct_ViewBinding(ChangePassAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassAct_ViewBinding(ChangePassAct target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the quoted field, so layout
    // changes fail at bind time.
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.lltStepOne = Utils.findRequiredViewAsType(source, R.id.lltStepOne, "field 'lltStepOne'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    target.lltStepTwo = Utils.findRequiredViewAsType(source, R.id.lltStepTwo, "field 'lltStepTwo'", LinearLayout.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.etConfirmPass, "field 'etConfirmPass'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    ChangePassAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTitle = null;
    target.btnBack = null;
    target.lltStepOne = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.lltStepTwo = null;
    target.etPass = null;
    target.etConfirmPass = null;
    target.btnNext = null;
    target.btnSave = null;
  }
}
