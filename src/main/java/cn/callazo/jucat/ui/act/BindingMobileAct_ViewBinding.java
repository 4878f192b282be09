/*
 * Connects BindingMobileAct's view fields to the views in its layout and later releases them. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and writes it into the activity. unbind clears the same fields and may run only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class BindingMobileAct_ViewBinding implements Unbinder {
  private BindingMobileAct target;

  public BindingMobileAct_ViewBinding(BindingMobileAct target) {
    // Searches the activity window's decor view, so it only finds views after setContentView has
    // run; onCreate calls ButterKnife.bind after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindingMobileAct_ViewBinding(BindingMobileAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and names the field in its message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.edtUBname1 = Utils.findRequiredViewAsType(source, R.id.edtUBname1, "field 'edtUBname1'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    target.cbShareBar = Utils.findRequiredViewAsType(source, R.id.cbShareBar, "field 'cbShareBar'", CheckBox.class);
    target.tvwUserGuide = Utils.findRequiredViewAsType(source, R.id.tvwUserGuide, "field 'tvwUserGuide'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    BindingMobileAct target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.edtUBname1 = null;
    target.edtCode = null;
    target.btnGetCode = null;
    target.cbShareBar = null;
    target.tvwUserGuide = null;
    target.btnNext = null;
  }
}
