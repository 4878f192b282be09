/*
 * Assigns RefuseTaskAct's six view fields from views found by id under a root, which is the window
 * decor view when only the activity is given. Clicks are not bound here, because RefuseTaskAct
 * registers itself as the listener in initView, which runs after ButterKnife.bind in onCreate.
 * unbind nulls the fields and throws if called twice.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class RefuseTaskAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated call is detected.
   */
  private RefuseTaskAct target;

  public RefuseTaskAct_ViewBinding(RefuseTaskAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefuseTaskAct_ViewBinding(RefuseTaskAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwReason = Utils.findRequiredViewAsType(source, R.id.tvwReason, "field 'tvwReason'", TextView.class);
    target.lltImg = Utils.findRequiredViewAsType(source, R.id.lltImg, "field 'lltImg'", LinearLayout.class);
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", LinearLayout.class);
    target.sb_detail_send = Utils.findRequiredViewAsType(source, R.id.sb_detail_send, "field 'sb_detail_send'", Button.class);
    // The field name differs from the id sb_detail_sendZc, and the quoted text uses the field name
    // in lookup errors.
    target.sbDetailSendZc = Utils.findRequiredViewAsType(source, R.id.sb_detail_sendZc, "field 'sbDetailSendZc'", Button.class);
  }

  @Override
  public void unbind() {
    RefuseTaskAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvwReason = null;
    target.lltImg = null;
    target.ll_step = null;
    target.sb_detail_send = null;
    target.sbDetailSendZc = null;
  }
}
