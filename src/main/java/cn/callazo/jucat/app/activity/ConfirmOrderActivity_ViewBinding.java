/*
 * Binds ConfirmOrderActivity to its layout in ButterKnife's style. The constructor looks up each
 * required view by id in the given root and stores it in the matching activity field. It also
 * sends taps on the submit button and the address row to onViewClicked through debouncing
 * listeners. unbind later clears every field and both listeners, and it may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

/**
 * Holds the activity and the two clickable views from construction until unbind.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the submit view.
   */
  private View sumbitView;
  private View addressView;

  /**
   * Uses the window's decor view as the search root, so every bound view must exist in the
   * activity's content by the time binding runs.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws when the id is absent or the view has another type; the
   * quoted text names the field in that error.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a_confirm_actionbar, "field 'mToolbar'", Toolbar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvAddress, "field 'tvAddress'", TextView.class);
    target.layoutLookAddress = Utils.findRequiredViewAsType(source, R.id.a_confirm_layoutLookAddress, "field 'layoutLookAddress'", LinearLayout.class);
    target.aConfirmTvName = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvName, "field 'aConfirmTvName'", TextView.class);
    target.aConfirmTvAdr = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvAdr, "field 'aConfirmTvAdr'", TextView.class);
    target.aConfirmEdt = Utils.findRequiredViewAsType(source, R.id.a_confirm_edtCont, "field 'aConfirmEdt'", EditText.class);
    target.aConfirmEdtAdrNum = Utils.findRequiredViewAsType(source, R.id.a_confirm_edtAdrNum, "field 'aConfirmEdtAdrNum'", TextView.class);
    target.aConfirmTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvTotalMoney, "field 'aConfirmTvTotalPrice'", TextView.class);
    // The submit view is found once and serves both as the aConfirmBtnSumbit field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.a_confirm_tvSumbit, "field 'aConfirmBtnSumbit' and method 'onViewClicked'");
    target.aConfirmBtnSumbit = Utils.castView(view, R.id.a_confirm_tvSumbit, "field 'aConfirmBtnSumbit'", TextView.class);
    sumbitView = view;
    // A debouncing listener ignores further clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_confirm_list, "field 'mRecyclerView'", RecyclerView.class);
    target.aConfirmLayoutList = Utils.findRequiredViewAsType(source, R.id.a_confirm_layoutList, "field 'aConfirmLayoutList'", LinearLayout.class);
    target.aConfirmTvPayMaoGuize = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvPayMaoGuize, "field 'aConfirmTvPayMaoGuize'", TextView.class);
    target.a_confirm_layoutPayMaoGuize = Utils.findRequiredViewAsType(source, R.id.a_confirm_layoutPayMaoGuize, "field 'a_confirm_layoutPayMaoGuize'", LinearLayout.class);
    target.aConfirmTvPayMaoNum = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvPayMaoNum, "field 'aConfirmTvPayMaoNum'", TextView.class);
    target.aConfirmCheckBox = Utils.findRequiredViewAsType(source, R.id.a_confirm_checkBox, "field 'aConfirmCheckBox'", CheckBox.class);
    target.aConfirmTvTotalPri = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvTotalPri, "field 'aConfirmTvTotalPri'", TextView.class);
    target.a_confim_layoutDk = Utils.findRequiredViewAsType(source, R.id.a_confim_layoutDk, "field 'a_confim_layoutDk'", LinearLayout.class);
    target.aConfirmTvMaobidkPri = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvMaobidkPri, "field 'aConfirmTvMaobidkPri'", TextView.class);
    target.aConfirmTvYunfei = Utils.findRequiredViewAsType(source, R.id.a_confirm_tvYunfei, "field 'aConfirmTvYunfei'", TextView.class);
    // The address row gets no field, only a click listener that shares onViewClicked with submit.
    view = Utils.findRequiredView(source, R.id.a_confim_layoutAdress, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before the fields, so a second call throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvAddress = null;
    target.layoutLookAddress = null;
    target.aConfirmTvName = null;
    target.aConfirmTvAdr = null;
    target.aConfirmEdt = null;
    target.aConfirmEdtAdrNum = null;
    target.aConfirmTvTotalPrice = null;
    target.aConfirmBtnSumbit = null;
    target.mRecyclerView = null;
    target.aConfirmLayoutList = null;
    target.aConfirmTvPayMaoGuize = null;
    target.a_confirm_layoutPayMaoGuize = null;
    target.aConfirmTvPayMaoNum = null;
    target.aConfirmCheckBox = null;
    target.aConfirmTvTotalPri = null;
    target.a_confim_layoutDk = null;
    target.aConfirmTvMaobidkPri = null;
    target.aConfirmTvYunfei = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are now null.
    sumbitView.setOnClickListener(null);
    sumbitView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
