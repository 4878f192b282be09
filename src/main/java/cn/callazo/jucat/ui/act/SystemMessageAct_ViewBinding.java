/*
 * Binds SystemMessageAct's annotated view fields by looking each id up in a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view, so it
 * only works once the content view is set. findRequiredViewAsType fails when an id is missing or
 * its view has another type. unbind can run once per binding instance.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageAct_ViewBinding implements Unbinder {
  private SystemMessageAct target;

  @UiThread
  public SystemMessageAct_ViewBinding(SystemMessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageAct_ViewBinding(SystemMessageAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
    target.ivNoContent = Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
    target.tvwMsg = Utils.findRequiredViewAsType(source, R.id.tvwMsg, "field 'tvwMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call reaches the check above and
    // throws.
    this.target = null;

    target.btnBack = null;
    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.lltContent = null;
    target.rltNoContent = null;
    target.ivNoContent = null;
    target.tvwMsg = null;
  }
}
