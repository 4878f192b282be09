/*
 * Connects a GoodStoreHolder to the views of an inflated row by resource id, and later releases
 * them. ButterKnife.bind, called in the holder's constructor, finds this class by the target's
 * class name plus "_ViewBinding" and runs its constructor, which assigns each annotated field.
 * unbind then clears those fields, and it may be called only once.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ActivityAdapter$GoodStoreHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.GoodStoreHolder target;

  /**
   * Each lookup is required: if an id is missing from source, or its view is not of the given
   * class, findRequiredViewAsType throws IllegalStateException with the quoted field description
   * in its message. The layout and the holder's fields must therefore change together.
   */
  public ActivityAdapter$GoodStoreHolder_ViewBinding(ActivityAdapter.GoodStoreHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvwShareNum = Utils.findRequiredViewAsType(source, R.id.tvwShareNum, "field 'tvwShareNum'", TextView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rlvGoodsImgList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsImgList, "field 'rlvGoodsImgList'", RecyclerView.class);
    target.ivShowImg = Utils.findRequiredViewAsType(source, R.id.ivShowImg, "field 'ivShowImg'", ImageView.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwPrice = Utils.findRequiredViewAsType(source, R.id.tvwPrice, "field 'tvwPrice'", TextView.class);
    target.tvwCoupon = Utils.findRequiredViewAsType(source, R.id.tvwCoupon, "field 'tvwCoupon'", TextView.class);
    target.tvwEarn = Utils.findRequiredViewAsType(source, R.id.tvwEarn, "field 'tvwEarn'", TextView.class);
    target.tvwCopyContent = Utils.findRequiredViewAsType(source, R.id.tvwCopyContent, "field 'tvwCopyContent'", TextView.class);
    target.tvwCopy = Utils.findRequiredViewAsType(source, R.id.tvwCopy, "field 'tvwCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind throw
    // "Bindings already cleared." instead of touching the holder again.
    ActivityAdapter.GoodStoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.icon = null;
    target.title = null;
    target.tvwShareNum = null;
    target.llt = null;
    target.content = null;
    target.rlvGoodsImgList = null;
    target.ivShowImg = null;
    target.tvwTitle = null;
    target.tvwTime = null;
    target.tvwPrice = null;
    target.tvwCoupon = null;
    target.tvwEarn = null;
    target.tvwCopyContent = null;
    target.tvwCopy = null;
  }
}
