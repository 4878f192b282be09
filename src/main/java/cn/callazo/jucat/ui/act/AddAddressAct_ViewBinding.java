/*
 * Attaches AddAddressAct's view fields to views looked up by id and clears them on unbind. The
 * one-argument constructor searches from the activity's decor view; each lookup throws when a
 * required id is missing or the view has another type, so layout and fields must stay in step.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class AddAddressAct_ViewBinding implements Unbinder {
  private AddAddressAct target;

  public AddAddressAct_ViewBinding(AddAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressAct_ViewBinding(AddAddressAct target, View source) {
    this.target = target;

    // If any lookup fails, the constructor aborts and the fields already assigned stay set.
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.etRegion = Utils.findRequiredViewAsType(source, R.id.etRegion, "field 'etRegion'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etReceivePerson = Utils.findRequiredViewAsType(source, R.id.etReceivePerson, "field 'etReceivePerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    AddAddressAct target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTitle = null;
    target.btnBack = null;
    target.etRegion = null;
    target.etAddress = null;
    target.etReceivePerson = null;
    target.etPhone = null;
    target.btnSave = null;
  }
}
