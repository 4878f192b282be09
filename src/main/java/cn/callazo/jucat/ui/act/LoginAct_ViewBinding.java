/*
 * Looks up the login screen's views in a given root view and stores them in the LoginAct fields,
 * then clears those fields on unbind. The constructor must run after the layout is set, because
 * every lookup is required and fails when its id is absent. Each binding can be unbound only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

/**
 * Holds the bound activity until unbind, and uses that reference to detect a repeated unbind.
 */
public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * Uses the window's decor view as the root, so the lookups search everything the activity has
   * set as its content.
   */
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is absent or the view is not of the given class, and
   * the quoted field name goes into that error message.
   */
  public LoginAct_ViewBinding(LoginAct target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.a_login_p_ivClose, "field 'ivClose'", ImageView.class);
    target.btnAccountLogin = Utils.findRequiredViewAsType(source, R.id.a_login_p_layoutAccountLogin, "field 'btnAccountLogin'", LinearLayout.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.a_login_p_btnRegister, "field 'btnRegister'", Button.class);
    target.ivQQLogin = Utils.findRequiredViewAsType(source, R.id.ivQQLogin, "field 'ivQQLogin'", ImageView.class);
    target.ivWTLogin = Utils.findRequiredViewAsType(source, R.id.ivWTLogin, "field 'ivWTLogin'", ImageView.class);
    target.ivTBLogin = Utils.findRequiredViewAsType(source, R.id.ivTBLogin, "field 'ivTBLogin'", ImageView.class);
    target.tvwUseGuide = Utils.findRequiredViewAsType(source, R.id.a_login_p_tvwUseGuide, "field 'tvwUseGuide'", TextView.class);
    target.tvwPrivateGuide = Utils.findRequiredViewAsType(source, R.id.a_login_p_tvwPrivateGuide, "field 'tvwPrivateGuide'", TextView.class);
    target.layoutWxLogin = Utils.findRequiredViewAsType(source, R.id.layoutWxLogin, "field 'layoutWxLogin'", LinearLayout.class);
    target.tvWxLogin = Utils.findRequiredViewAsType(source, R.id.tvWxLogin, "field 'tvWxLogin'", TextView.class);
    // The trailing-underscore fields come from a second id set, so the layout must contain both
    // the older and the newer close and guide views.
    target.ivClose_ = Utils.findRequiredViewAsType(source, R.id.a_login_ivClose, "field 'ivClose_'", ImageView.class);
    target.tvwUseGuide_ = Utils.findRequiredViewAsType(source, R.id.a_login_tvwUseGuide, "field 'tvwUseGuide_'", TextView.class);
    target.tvwPrivateGuide_ = Utils.findRequiredViewAsType(source, R.id.a_login_tvwPrivateGuide, "field 'tvwPrivateGuide_'", TextView.class);
    // These two containers are bound as plain View, so any view type is accepted for them.
    target.viewOld = Utils.findRequiredView(source, R.id.a_login_old, "field 'viewOld'");
    target.viewNew = Utils.findRequiredView(source, R.id.a_login_new, "field 'viewNew'");
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnAccountLogin = null;
    target.btnRegister = null;
    target.ivQQLogin = null;
    target.ivWTLogin = null;
    target.ivTBLogin = null;
    target.tvwUseGuide = null;
    target.tvwPrivateGuide = null;
    target.layoutWxLogin = null;
    target.tvWxLogin = null;
    target.ivClose_ = null;
    target.tvwUseGuide_ = null;
    target.tvwPrivateGuide_ = null;
    target.viewOld = null;
    target.viewNew = null;
  }
}
