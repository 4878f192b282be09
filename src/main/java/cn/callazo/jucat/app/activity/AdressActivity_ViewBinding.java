/*
 * Binds AdressActivity's fields to views found under a root view and routes debounced clicks on
 * the add view to onViewClicked. Both views must exist in the layout and have the expected types.
 * unbind clears the fields and the click listener.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class AdressActivity_ViewBinding implements Unbinder {
  private AdressActivity target;

  private View aAdressTvAddView;

  @UiThread
  public AdressActivity_ViewBinding(AdressActivity target) {
    // With no root given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdressActivity_ViewBinding(final AdressActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_adress_list, "field 'mRecyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click binding; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.a_adress_edt_tvSave, "field 'aAdressTvAdd' and method 'onViewClicked'");
    target.aAdressTvAdd = Utils.castView(view, R.id.a_adress_edt_tvSave, "field 'aAdressTvAdd'", TextView.class);
    aAdressTvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.aAdressTvAdd = null;

    aAdressTvAddView.setOnClickListener(null);
    aAdressTvAddView = null;
  }
}
