/*
 * Looks up four views of a TaskManageAct by resource id and stores each in the matching field,
 * then clears those fields on unbind. Two ids differ from their field names: Indicator fills
 * indicator and vp fills mPager. unbind works once; a second call throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskManageAct_ViewBinding implements Unbinder {
  private TaskManageAct target;

  @UiThread
  public TaskManageAct_ViewBinding(TaskManageAct target) {
    // The lookup root is the activity window's decor view. The content view must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManageAct_ViewBinding(TaskManageAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", ImageButton.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManageAct target = this.target;
    // Copying target to a local and nulling the member before clearing the fields is what makes
    // any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnAction = null;
    target.indicator = null;
    target.mPager = null;
  }
}
