/*
 * Binds TICourseAct's six annotated view fields by looking each id up in a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view, so it
 * needs the content view to be set first. A missing id or a view of the wrong type fails in
 * findRequiredViewAsType.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TICourseAct_ViewBinding implements Unbinder {
  private TICourseAct target;

  @UiThread
  public TICourseAct_ViewBinding(TICourseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TICourseAct_ViewBinding(TICourseAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.rbTaoBao = Utils.findRequiredViewAsType(source, R.id.rbTaoBao, "field 'rbTaoBao'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rbWechat, "field 'rbWechat'", RadioButton.class);
    target.lltTabao = Utils.findRequiredViewAsType(source, R.id.lltTabao, "field 'lltTabao'", LinearLayout.class);
    target.lltWechat = Utils.findRequiredViewAsType(source, R.id.lltWechat, "field 'lltWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TICourseAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.btnBack = null;
    target.rgTrade = null;
    target.rbTaoBao = null;
    target.rbWechat = null;
    target.lltTabao = null;
    target.lltWechat = null;
  }
}
