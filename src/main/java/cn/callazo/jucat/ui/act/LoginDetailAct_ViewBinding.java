package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class LoginDetailAct_ViewBinding implements Unbinder {
  private LoginDetailAct target;

  private View viewUseGuide;

  private View viewPrivateGuide;

  public LoginDetailAct_ViewBinding(LoginDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginDetailAct_ViewBinding(final LoginDetailAct target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.a_login_detail_ivClose, "field 'ivClose'", ImageView.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnManPro = Utils.findRequiredViewAsType(source, R.id.btnManPro, "field 'btnManPro'", RadioButton.class);
    target.btnManPic = Utils.findRequiredViewAsType(source, R.id.btnManPic, "field 'btnManPic'", RadioButton.class);
    target.rltAccountLogin = Utils.findRequiredViewAsType(source, R.id.rltAccountLogin, "field 'rltAccountLogin'", RelativeLayout.class);
    target.aLoginEdtPhone = Utils.findRequiredViewAsType(source, R.id.edtUBname, "field 'aLoginEdtPhone'", EditText.class);
    target.edtUPassword = Utils.findRequiredViewAsType(source, R.id.edtUPassword, "field 'edtUPassword'", EditText.class);
    target.btnHide = Utils.findRequiredViewAsType(source, R.id.btnHide, "field 'btnHide'", CheckBox.class);
    target.tvwForget = Utils.findRequiredViewAsType(source, R.id.tvwForget, "field 'tvwForget'", TextView.class);
    target.rltCodeLogin = Utils.findRequiredViewAsType(source, R.id.rltCodeLogin, "field 'rltCodeLogin'", RelativeLayout.class);
    target.edtUBname1 = Utils.findRequiredViewAsType(source, R.id.edtUBname1, "field 'edtUBname1'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    target.btnAccountLogin = Utils.findRequiredViewAsType(source, R.id.btnAccountLogin, "field 'btnAccountLogin'", Button.class);
    view = Utils.findRequiredView(source, R.id.a_login_d_tvwUseGuide, "method 'onViewClicked'");
    viewUseGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_login_d_tvwPrivateGuide, "method 'onViewClicked'");
    viewPrivateGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rgTrade = null;
    target.btnManPro = null;
    target.btnManPic = null;
    target.rltAccountLogin = null;
    target.aLoginEdtPhone = null;
    target.edtUPassword = null;
    target.btnHide = null;
    target.tvwForget = null;
    target.rltCodeLogin = null;
    target.edtUBname1 = null;
    target.edtCode = null;
    target.btnGetCode = null;
    target.btnAccountLogin = null;

    viewUseGuide.setOnClickListener(null);
    viewUseGuide = null;
    viewPrivateGuide.setOnClickListener(null);
    viewPrivateGuide = null;
  }
}
