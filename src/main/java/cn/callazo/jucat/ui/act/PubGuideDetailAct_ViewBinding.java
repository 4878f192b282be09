/*
 * Finds PubGuideDetailAct's WebView by id, searching from the decor view or a given root, and
 * assigns it to tvwContent. unbind clears that field and throws if the bindings were already
 * cleared.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PubGuideDetailAct_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a second call is detected.
   */
  private PubGuideDetailAct target;

  public PubGuideDetailAct_ViewBinding(PubGuideDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PubGuideDetailAct_ViewBinding(PubGuideDetailAct target, View source) {
    this.target = target;

    target.tvwContent = Utils.findRequiredViewAsType(source, R.id.tvwContent, "field 'tvwContent'", WebView.class);
  }

  @Override
  public void unbind() {
    PubGuideDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwContent = null;
  }
}
