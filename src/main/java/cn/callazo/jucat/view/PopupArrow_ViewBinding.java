/*
 * Assigns PopupArrow's two text views from a source view and sets them back to null on unbind.
 * findRequiredViewAsType throws if a view id is missing or has the wrong type.
 */
package cn.callazo.jucat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PopupArrow_ViewBinding implements Unbinder {
  private PopupArrow target;

  public PopupArrow_ViewBinding(PopupArrow target, View source) {
    this.target = target;

    target.tvwService = Utils.findRequiredViewAsType(source, R.id.tvwService, "field 'tvwService'", TextView.class);
    target.tvwRegister = Utils.findRequiredViewAsType(source, R.id.tvwRegister, "field 'tvwRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupArrow target = this.target;
    // A second call to unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwService = null;
    target.tvwRegister = null;
  }
}
