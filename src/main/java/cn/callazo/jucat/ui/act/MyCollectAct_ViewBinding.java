/*
 * Connects MyCollectAct's annotated view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument one
 * searches any given root. Each field is filled by a required-view lookup cast to the field's
 * type. unbind nulls all eight fields once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectAct_ViewBinding implements Unbinder {
  private MyCollectAct target;

  @UiThread
  public MyCollectAct_ViewBinding(MyCollectAct target) {
    // The decor view is the window's root, so every id in the content layout set by setContentView
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectAct_ViewBinding(MyCollectAct target, View source) {
    this.target = target;

    // The quoted field name is used in the exception raised when the id is missing or the view has
    // another type.
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", ImageButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rvFootprintList = Utils.findRequiredViewAsType(source, R.id.rvFootprintList, "field 'rvFootprintList'", RecyclerView.class);
    target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
    target.ivNoContent = Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
    target.tvwMsg = Utils.findRequiredViewAsType(source, R.id.tvwMsg, "field 'tvwMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectAct target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTitle = null;
    target.btnBack = null;
    target.btnAction = null;
    target.swipeRefresh = null;
    target.rvFootprintList = null;
    target.rltNoContent = null;
    target.ivNoContent = null;
    target.tvwMsg = null;
  }
}
