/*
 * Wires BusinessActivity's email text view and copy icon to their views and routes copy-icon
 * clicks, debounced, to the activity's onViewClicked(). unbind() runs once, nulling both fields
 * and detaching the listener; the icon view is saved separately for that.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  /**
   * Saved so unbind() can remove the listener from the same view it was set on.
   */
  private View tvCopyView;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped, then cast, because one view serves as both the field value and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.a_busniee_tvCopy, "field 'aBusnieeTvCopy' and method 'onViewClicked'");
    target.aBusnieeTvCopy = Utils.castView(view, R.id.a_busniee_tvCopy, "field 'aBusnieeTvCopy'", ImageView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.aBusnieeTvEmail = Utils.findRequiredViewAsType(source, R.id.a_busniee_tvEmail, "field 'aBusnieeTvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aBusnieeTvCopy = null;
    target.aBusnieeTvEmail = null;

    // Detaching the listener drops the view's hold on the anonymous class, which captures the
    // activity.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
