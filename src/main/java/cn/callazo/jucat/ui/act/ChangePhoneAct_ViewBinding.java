/*
 * Binds the views of a two-step phone-number change screen onto fields of ChangePhoneAct and
 * clears them again. The constructor looks up each id in a source view and stores it cast to its
 * widget type, and unbind nulls the same fields. Because unbind also nulls the binding's own
 * reference, it can run only once per binding.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ChangePhoneAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; once it is null, the bindings count as cleared.
   */
  private ChangePhoneAct target;

  public ChangePhoneAct_ViewBinding(ChangePhoneAct target) {
    // Searches the whole window through its decor view, so it must run after setContentView has
    // installed the layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneAct_ViewBinding(ChangePhoneAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is of another class; the
    // quoted text names the field in that error.
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.lltStepOne = Utils.findRequiredViewAsType(source, R.id.lltStepOne, "field 'lltStepOne'", LinearLayout.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'etPhone1'", EditText.class);
    target.etCode1 = Utils.findRequiredViewAsType(source, R.id.etCode1, "field 'etCode1'", EditText.class);
    target.btnGetCode1 = Utils.findRequiredViewAsType(source, R.id.btnGetCode1, "field 'btnGetCode1'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.lltStepTwo = Utils.findRequiredViewAsType(source, R.id.lltStepTwo, "field 'lltStepTwo'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    // These three fields are bound from ids whose names differ from the field names, so renaming
    // one does not rename the other.
    target.aRegiaterImgCode=Utils.findRequiredViewAsType(source, R.id.a_regiater_btnImgGetCode, "field 'aRegiaterImgCode'", ImageView.class);
    target.aRegiaterImgEdtCode=Utils.findRequiredViewAsType(source, R.id.a_regiater_edtImgCode, "field 'aRegiaterImgEdtCode'", EditText.class);
    target.layoutWebView = Utils.findRequiredViewAsType(source, R.id.a_register_layoutWebView, "field 'layoutWebView'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    ChangePhoneAct target = this.target;
    // A second call throws instead of passing silently, since the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views once the binding is released.
    target.tvwTitle = null;
    target.btnBack = null;
    target.lltStepOne = null;
    target.etPhone1 = null;
    target.etCode1 = null;
    target.btnGetCode1 = null;
    target.btnNext = null;
    target.lltStepTwo = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnSave = null;
    target.aRegiaterImgCode=null;
    target.aRegiaterImgEdtCode=null;
    target.layoutWebView= null;
  }
}
