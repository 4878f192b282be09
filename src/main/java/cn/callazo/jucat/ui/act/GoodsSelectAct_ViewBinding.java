/*
 * Binds the six view fields of GoodsSelectAct by id under a root view and clears them again in
 * unbind. A lookup throws when its id is missing or the view has the wrong class, and unbind
 * throws if it runs a second time.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSelectAct_ViewBinding implements Unbinder {
  private GoodsSelectAct target;

  /**
   * The root is the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public GoodsSelectAct_ViewBinding(GoodsSelectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSelectAct_ViewBinding(GoodsSelectAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rvFootprintList = Utils.findRequiredViewAsType(source, R.id.rvFootprintList, "field 'rvFootprintList'", RecyclerView.class);
    target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
    target.ivNoContent = Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
    target.tvwMsg = Utils.findRequiredViewAsType(source, R.id.tvwMsg, "field 'tvwMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSelectAct target = this.target;
    // The first call clears the target; any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so a new binding needs a matching line
    // in both places.
    target.btnBack = null;
    target.swipeRefresh = null;
    target.rvFootprintList = null;
    target.rltNoContent = null;
    target.ivNoContent = null;
    target.tvwMsg = null;
  }
}
