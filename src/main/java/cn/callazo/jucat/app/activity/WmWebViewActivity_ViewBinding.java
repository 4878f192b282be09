/*
 * Binds WmWebViewActivity's progress bar and web view by resource ID into its fields, with no
 * click listeners; unbind nulls both fields and throws if called a second time.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.tencent.smtt.sdk.WebView;

public class WmWebViewActivity_ViewBinding implements Unbinder {
  private WmWebViewActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public WmWebViewActivity_ViewBinding(WmWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WmWebViewActivity_ViewBinding(WmWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_wm_progressBar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.a_wy_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WmWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mWebView = null;
  }
}
