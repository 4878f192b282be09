/*
 * Butter Knife view binding for PhoneCodeActivity. It assigns the two edit fields and two buttons
 * from a root view, and routes clicks on both buttons into onViewClicked(View). The constructor
 * throws if any id is missing. unbind nulls the fields and removes both listeners, and throws if
 * called twice.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  /**
   * Both button references are kept so unbind can detach their listeners independently of the
   * activity's fields.
   */
  private View btnGetCodeView;

  private View btnSaveView;

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // Searches under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtCode, "field 'edtCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.a_f_p_btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.a_f_p_btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the activity can switch on its id to pick get-code
        // or submit.
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the second button. Its reference is saved in
    // btnSaveView before any later reuse.
    view = Utils.findRequiredView(source, R.id.a_f_p_btnSumbit, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.a_f_p_btnSumbit, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second unbind fails here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.btnGetCode = null;
    target.btnSave = null;

    // Clearing both listeners releases the anonymous classes' hold on the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
