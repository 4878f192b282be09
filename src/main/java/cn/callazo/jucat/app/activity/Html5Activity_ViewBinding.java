/*
 * Binds the single layoutWebView container of an Html5Activity by id and clears it on unbind,
 * rejecting a second unbind.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class Html5Activity_ViewBinding implements Unbinder {
  private Html5Activity target;

  public Html5Activity_ViewBinding(Html5Activity target) {
    // Searches the window's decor view, so setContentView must have run first, otherwise the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public Html5Activity_ViewBinding(Html5Activity target, View source) {
    this.target = target;

    target.layoutWebView = Utils.findRequiredViewAsType(source, R.id.layoutWebView, "field 'layoutWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Html5Activity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWebView = null;
  }
}
