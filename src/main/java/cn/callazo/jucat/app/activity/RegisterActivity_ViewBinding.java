/*
 * Binds the register screen's views to fields of a RegisterActivity and wires their clicks, using
 * Butterknife. The constructor looks up each view under a root view and assigns the required ones
 * to the activity's fields. It sends five clickable views to the activity's single onViewClicked
 * method through debouncing listeners. It keeps those five views in its own fields so that unbind
 * can later detach their listeners and clear every reference it set.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs, and null afterwards, which is how a second unbind
   * is detected.
   */
  private RegisterActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View view2131558576;

  private View view2131558577;

  private View view2131558581;

  private View view2131558719;

  private View view2131558720;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, and the quoted text names the field in
    // that error.
    target.aRegiaterEdtPhone = Utils.findRequiredViewAsType(source, R.id.a_regiater_edtPhone, "field 'aRegiaterEdtPhone'", EditText.class);
    target.aRegiaterImgEdtCode = Utils.findRequiredViewAsType(source, R.id.a_regiater_edtImgCode, "field 'aRegiaterImgEdtCode'", EditText.class);
    // Finds the view once, then casts it for the field, because the same view also gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.a_regiater_btnImgGetCode, "field 'aRegiaterImgCode' and method 'onViewClicked'");
    target.aRegiaterImgCode = Utils.castView(view, R.id.a_regiater_btnImgGetCode, "field 'aRegiaterImgCode'", ImageView.class);
    view2131558719 = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, which stops rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so onViewClicked must branch on the clicked view's
        // id.
        target.onViewClicked(v);
      }
    });
    target.layoutWebView = Utils.findRequiredViewAsType(source, R.id.a_register_layoutWebView, "field 'layoutWebView'", LinearLayout.class);
    target.aRegiaterEdtCode = Utils.findRequiredViewAsType(source, R.id.a_regiater_edtCode, "field 'aRegiaterEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.a_regiater_btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.a_regiater_btnGetCode, "field 'btnGetCode'", Button.class);
    view2131558720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aRegiaterEdtUPassword = Utils.findRequiredViewAsType(source, R.id.a_regiater_edtUPassword, "field 'aRegiaterEdtUPassword'", EditText.class);
    target.aRegiaterEdtUPassword2 = Utils.findRequiredViewAsType(source, R.id.a_regiater_edtUPassword2, "field 'aRegiaterEdtUPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.a_regiater_btnRegister, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.a_regiater_btnRegister, "field 'btnSave'", Button.class);
    view2131558577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two views get a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.a_login_d_tvwUseGuide, "method 'onViewClicked'");
    view2131558581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_login_d_tvwPrivateGuide, "method 'onViewClicked'");
    view2131558576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aRegiaterEdtPhone = null;
    target.aRegiaterImgEdtCode = null;
    target.aRegiaterImgCode = null;
    target.layoutWebView = null;
    target.aRegiaterEdtCode = null;
    target.btnGetCode = null;
    target.aRegiaterEdtUPassword = null;
    target.aRegiaterEdtUPassword2 = null;
    target.btnSave = null;

    // Removing each listener stops these views from holding, through the listeners, a reference to
    // the activity.
    view2131558719.setOnClickListener(null);
    view2131558719 = null;
    view2131558720.setOnClickListener(null);
    view2131558720 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558581.setOnClickListener(null);
    view2131558581 = null;
    view2131558576.setOnClickListener(null);
    view2131558576 = null;
  }
}
