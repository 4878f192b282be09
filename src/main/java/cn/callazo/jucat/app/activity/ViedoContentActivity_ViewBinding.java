/*
 * Binds ViedoContentActivity's back button. The button is found by ID in the root view, stored in
 * the activity's btnBack field and given a debounced listener that calls the no-argument
 * onViewClicked. unbind clears both the field and the listener, and throws if called a second
 * time.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ViedoContentActivity_ViewBinding implements Unbinder {
  private ViedoContentActivity target;

  private View btnBackClickView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public ViedoContentActivity_ViewBinding(ViedoContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViedoContentActivity_ViewBinding(final ViedoContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    // Kept here because unbind nulls target.btnBack before it removes the listener.
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViedoContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;

    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
