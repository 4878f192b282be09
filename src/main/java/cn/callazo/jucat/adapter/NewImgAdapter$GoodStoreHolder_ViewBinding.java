/*
 * Fills NewImgAdapter.GoodStoreHolder's ivImg with the R.id.ivImg view as a ResizableImageView,
 * failing at bind time if that view is missing or of another type. It clears the field again on
 * unbind.
 */
package cn.callazo.jucat.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.ResizableImageView;

public class NewImgAdapter$GoodStoreHolder_ViewBinding implements Unbinder {
  private NewImgAdapter.GoodStoreHolder target;

  public NewImgAdapter$GoodStoreHolder_ViewBinding(NewImgAdapter.GoodStoreHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ResizableImageView.class);
  }

  @Override
  public void unbind() {
    NewImgAdapter.GoodStoreHolder target = this.target;
    // Unbinding twice throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
