/*
 * Connects CatCoinDetailAct's annotated view fields to the views in its layout and releases them
 * again. The constructor finds each required view by id in the source view, casts it to the
 * field's type and assigns it to the activity. unbind sets those fields back to null and can
 * succeed only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class CatCoinDetailAct_ViewBinding implements Unbinder {
  private CatCoinDetailAct target;

  public CatCoinDetailAct_ViewBinding(CatCoinDetailAct target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CatCoinDetailAct_ViewBinding(CatCoinDetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of a different type;
    // the message names the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
    target.ivNoContent = Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    CatCoinDetailAct target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.lltContent = null;
    target.rltNoContent = null;
    target.ivNoContent = null;
  }
}
