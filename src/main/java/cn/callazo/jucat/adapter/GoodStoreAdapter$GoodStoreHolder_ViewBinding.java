/*
 * Wires the three views of a GoodStoreAdapter.GoodStoreHolder. The constructor looks up each
 * required view in the source view by id and type and stores it in the holder's fields. unbind
 * clears them. unbind can run only once, because a second call finds the target already cleared
 * and throws IllegalStateException.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class GoodStoreAdapter$GoodStoreHolder_ViewBinding implements Unbinder {
  private GoodStoreAdapter.GoodStoreHolder target;

  public GoodStoreAdapter$GoodStoreHolder_ViewBinding(GoodStoreAdapter.GoodStoreHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.tvwName = Utils.findRequiredViewAsType(source, R.id.tvwName, "field 'tvwName'", TextView.class);
    target.tvwNameDesc = Utils.findRequiredViewAsType(source, R.id.tvwNameDesc, "field 'tvwNameDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodStoreAdapter.GoodStoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is detected by the null check above.
    this.target = null;

    target.ivGoodsImg = null;
    target.tvwName = null;
    target.tvwNameDesc = null;
  }
}
