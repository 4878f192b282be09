/*
 * Butter Knife view binding for ContactUsAct that finds one ImageView by the a_contact_ivBarcode
 * id, stores it in the activity's ivBarcode field, and nulls that field again on unbind.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ContactUsAct_ViewBinding implements Unbinder {
  private ContactUsAct target;

  public ContactUsAct_ViewBinding(ContactUsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsAct_ViewBinding(ContactUsAct target, View source) {
    this.target = target;

    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.a_contact_ivBarcode, "field 'ivBarcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactUsAct target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarcode = null;
  }
}
