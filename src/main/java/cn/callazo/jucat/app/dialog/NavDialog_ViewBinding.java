/*
 * Binds five views of a navigation dialog onto its fields and sends clicks on a cancel view to the
 * dialog's onViewClicked method. The constructor looks each view up by id, and unbind reverses
 * this once, clearing the fields and detaching the cancel listener.
 */
package cn.callazo.jucat.app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class NavDialog_ViewBinding implements Unbinder {
  private NavDialog target;

  private View cancelView;

  public NavDialog_ViewBinding(final NavDialog target, View source) {
    this.target = target;

    View view;
    // Found without a type, so layoutDialog receives a plain View rather than a specific layout
    // class.
    target.layoutDialog = Utils.findRequiredView(source, R.id.dialog_home_nav_layoutDialog, "field 'layoutDialog'");
    target.dialog_home_nav_layoutBg = Utils.findRequiredViewAsType(source, R.id.dialog_home_nav_layoutBg, "field 'dialog_home_nav_layoutBg'", LinearLayout.class);
    target.dialog_home_nav_layoutTitle = Utils.findRequiredViewAsType(source, R.id.dialog_home_nav_layoutTitle, "field 'dialog_home_nav_layoutTitle'", LinearLayout.class);
    target.dialog_home_nav_layoutBg_ = Utils.findRequiredViewAsType(source, R.id.dialog_home_nav_layoutBg_, "field 'dialog_home_nav_layoutBg_'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_home_nav_tv_list, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel view gets no field on the target; the description string only labels the handler
    // in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_home_nav_tv_cancel, "method 'onViewClicked'");
    // Stored solely so unbind can detach the listener from this view.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NavDialog target = this.target;
    // A second unbind throws, because the line below leaves target null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDialog = null;
    target.dialog_home_nav_layoutBg = null;
    target.dialog_home_nav_layoutTitle = null;
    target.dialog_home_nav_layoutBg_ = null;
    target.mRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
