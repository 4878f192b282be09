/*
 * Butter Knife view binding for PrivacySettingActivity. It assigns the privacy checkbox and
 * attaches a debounced click on the device row that calls onViewClicked. unbind clears both and
 * throws if called again.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  /**
   * The device row has no field in the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View aPravacyRltDeviceView;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    target.aPrivateCheckBox = Utils.findRequiredViewAsType(source, R.id.a_private_checkBox, "field 'aPrivateCheckBox'", CheckBox.class);
    View view;
    // Looked up only for its click handler, never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.a_pravacy_rltDevice, "method 'onViewClicked'");
    aPravacyRltDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the binding as cleared for any later unbind call.
    this.target = null;

    target.aPrivateCheckBox = null;

    // Removing the listener drops the row's reference to the activity.
    aPravacyRltDeviceView.setOnClickListener(null);
    aPravacyRltDeviceView = null;
  }
}
