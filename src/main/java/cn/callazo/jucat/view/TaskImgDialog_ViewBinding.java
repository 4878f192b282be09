/*
 * Finds TaskImgDialog's message text, step-info field, step image, left and right buttons and
 * notice text in the given view, and assigns each to the dialog's matching field. unbind sets them
 * back to null in reverse order.
 */
package cn.callazo.jucat.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.callazo.jucat.R;

/**
 * Binds TaskImgDialog's views, as ButterKnife's generated binding would.
 */
public class TaskImgDialog_ViewBinding implements Unbinder {
  private TaskImgDialog target;

  public TaskImgDialog_ViewBinding(TaskImgDialog target) {
    // The one-argument form searches the dialog window's decor view, which holds the dialog's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskImgDialog_ViewBinding(final TaskImgDialog target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.dialog_msg_tv, "field 'mMsgTv'", TextView.class);
    target.etStepInfo = Utils.findRequiredViewAsType(source, R.id.etStepInfo, "field 'etStepInfo'", EditText.class);
    target.ivStepContent = Utils.findRequiredViewAsType(source, R.id.ivStepContent, "field 'ivStepContent'", ImageView.class);
    target.mLeftBt = Utils.findRequiredViewAsType(source, R.id.dialog_left_bt, "field 'mLeftBt'", Button.class);
    target.mRightBt = Utils.findRequiredViewAsType(source, R.id.dialog_right_bt, "field 'mRightBt'", Button.class);
    target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice, "field 'tvwNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskImgDialog target = this.target;
    // Only one unbind is allowed: the first call clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwNotice = null;
    target.mRightBt = null;
    target.mLeftBt = null;
    target.ivStepContent = null;
    target.etStepInfo = null;
    target.mMsgTv = null;
  }
}
