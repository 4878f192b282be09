/*
 * Connects each row view of AddTaskAdapter.TaskHolder to its layout id and later releases it.
 * ButterKnife.bind in the holder's constructor creates this binding, and the constructor fills all
 * eight view fields from the inflated row. unbind then nulls those fields and drops the holder,
 * and it may run only once.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class AddTaskAdapter$TaskHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected and rejected.
   */
  private AddTaskAdapter.TaskHolder target;

  @UiThread
  public AddTaskAdapter$TaskHolder_ViewBinding(AddTaskAdapter.TaskHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class.
    // The quoted field name only labels that error.
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.iv_img_intro = Utils.findRequiredViewAsType(source, R.id.iv_img_intro, "field 'iv_img_intro'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    target.btn_up = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'btn_up'", TextView.class);
    target.btn_down = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btn_down'", TextView.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskAdapter.TaskHolder target = this.target;
    // Checked before anything is cleared, so a repeated call fails without touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
    target.tv_intro = null;
    target.iv_img_intro = null;
    target.tv_content = null;
    target.btn_delete = null;
    target.btn_up = null;
    target.btn_down = null;
    target.btn_edit = null;
  }
}
