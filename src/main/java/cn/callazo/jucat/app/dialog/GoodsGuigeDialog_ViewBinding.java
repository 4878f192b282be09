/*
 * Binds views from a dialog layout onto fields of the target dialog and sends clicks on four
 * controls (minus, add, submit, close) to the target's single onViewClicked method. The
 * constructor finds each required view by resource id and casts it to its field's type. It also
 * keeps the four clickable views so unbind can detach their listeners later. unbind clears the
 * target's fields and listeners, and works only once: a second call throws IllegalStateException.
 */
package cn.callazo.jucat.app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class GoodsGuigeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here also marks the bindings as already cleared.
   */
  private GoodsGuigeDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three View
   * fields below.
   */
  private View btnMinusView;

  private View btnAddView;

  private View tvSumbitView;

  private View imvCloseView;

  public GoodsGuigeDialog_ViewBinding(final GoodsGuigeDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails with an exception naming the quoted field when
    // the id is missing from the layout, so every view bound here must exist in the inflated
    // layout.
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.dialog_guige_imvHead, "field 'imvHead'", ImageView.class);
    target.dialogGuigeTvPrice = Utils.findRequiredViewAsType(source, R.id.dialog_guige_tvPrice, "field 'dialogGuigeTvPrice'", TextView.class);
    target.dialogGuigeTvDlpi = Utils.findRequiredViewAsType(source, R.id.dialog_guige_tvDlpi, "field 'dialogGuigeTvDlpi'", TextView.class);
    target.dialogGuigeTvDes = Utils.findRequiredViewAsType(source, R.id.dialog_guige_tvDes, "field 'dialogGuigeTvDes'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.dialog_guige_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.dialog_guige_layoutAdd, "field 'layoutAdd'", LinearLayout.class);
    target.layoutDialog = Utils.findRequiredViewAsType(source, R.id.layoutDialog, "field 'layoutDialog'", RelativeLayout.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.dialog_guige_layoutNum, "field 'layoutNum'", LinearLayout.class);
    // The view is found untyped first and then cast, so the raw View can be kept for listener
    // removal while the field receives the typed Button.
    view = Utils.findRequiredView(source, R.id.dialog_guige_btnMinus, "field 'dialogGuigeBtnMinus' and method 'onViewClicked'");
    target.dialogGuigeBtnMinus = Utils.castView(view, R.id.dialog_guige_btnMinus, "field 'dialogGuigeBtnMinus'", Button.class);
    btnMinusView = view;
    // All four listeners forward to the same onViewClicked, so the target has to tell the controls
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogGuigeImvNum = Utils.findRequiredViewAsType(source, R.id.dialog_guige_imvNum, "field 'dialogGuigeImvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_guige_btnAdd, "field 'dialogGuigeBtnAdd' and method 'onViewClicked'");
    target.dialogGuigeBtnAdd = Utils.castView(view, R.id.dialog_guige_btnAdd, "field 'dialogGuigeBtnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_guige_tvSumbit, "field 'dialogGuigeTvSumbit' and method 'onViewClicked'");
    target.dialogGuigeTvSumbit = Utils.castView(view, R.id.dialog_guige_tvSumbit, "field 'dialogGuigeTvSumbit'", TextView.class);
    tvSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_guige_imvClose, "field 'dialogGuigeImvClose' and method 'onViewClicked'");
    target.dialogGuigeImvClose = Utils.castView(view, R.id.dialog_guige_imvClose, "field 'dialogGuigeImvClose'", ImageView.class);
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsGuigeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call stops at the guard above instead of
    // running the cleanup twice.
    this.target = null;

    target.imvHead = null;
    target.dialogGuigeTvPrice = null;
    target.dialogGuigeTvDlpi = null;
    target.dialogGuigeTvDes = null;
    target.scrollView = null;
    target.layoutAdd = null;
    target.layoutDialog = null;
    target.layoutNum = null;
    target.dialogGuigeBtnMinus = null;
    target.dialogGuigeImvNum = null;
    target.dialogGuigeBtnAdd = null;
    target.dialogGuigeTvSumbit = null;
    target.dialogGuigeImvClose = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep the dialog reachable.
    btnMinusView.setOnClickListener(null);
    btnMinusView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvSumbitView.setOnClickListener(null);
    tvSumbitView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
