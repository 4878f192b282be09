/*
 * Binds the activity's six views by id from a root view, assigns them to its package-visible
 * fields, and sends clicks on btnGetCode and btnSave to onViewClicked. unbind clears those fields
 * and listeners; a second call throws IllegalStateException.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ModifyAlipayAct_ViewBinding implements Unbinder {
  private ModifyAlipayAct target;

  private View btnGetCodeView;
  private View btnSaveView;

  public ModifyAlipayAct_ViewBinding(ModifyAlipayAct target) {
    // Uses the window's decor view as the root, so the layout must already be set for the lookups
    // to find the views.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAlipayAct_ViewBinding(final ModifyAlipayAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted description goes into that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAliPay = Utils.findRequiredViewAsType(source, R.id.etAliPay, "field 'etAliPay'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAlipayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etAliPay = null;
    target.etRealName = null;
    target.btnSave = null;

    // Removing the listeners from the stored view references releases the anonymous listeners,
    // which hold the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
