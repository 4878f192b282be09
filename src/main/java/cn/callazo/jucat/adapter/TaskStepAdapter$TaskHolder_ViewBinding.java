/*
 * Binds the eleven views of one task-step row into the fields of a TaskStepAdapter.TaskHolder, and
 * can clear them again. The constructor looks up each view by id under the row's root view and
 * casts it to the widget type the field expects. Butterknife's Utils throws if an id is missing or
 * the view has the wrong type. unbind() nulls every field and works once per binding; a second
 * call throws.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskStepAdapter$TaskHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding filled; null means unbind() has already run.
   */
  private TaskStepAdapter.TaskHolder target;

  public TaskStepAdapter$TaskHolder_ViewBinding(TaskStepAdapter.TaskHolder target, View source) {
    this.target = target;

    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_step_name = Utils.findRequiredViewAsType(source, R.id.tv_step_name, "field 'tv_step_name'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_shuju = Utils.findRequiredViewAsType(source, R.id.tv_shuju, "field 'tv_shuju'", TextView.class);
    target.etPubContent = Utils.findRequiredViewAsType(source, R.id.etPubContent, "field 'etPubContent'", EditText.class);
    target.rltContent = Utils.findRequiredViewAsType(source, R.id.rltContent, "field 'rltContent'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.lltImg = Utils.findRequiredViewAsType(source, R.id.lltImg, "field 'lltImg'", LinearLayout.class);
    target.ivPicDel = Utils.findRequiredViewAsType(source, R.id.ivPicDel, "field 'ivPicDel'", ImageView.class);
    target.ivPicUpload = Utils.findRequiredViewAsType(source, R.id.ivPicUpload, "field 'ivPicUpload'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeated call
    // sees null and throws instead of clearing twice.
    TaskStepAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
    target.tv_step_name = null;
    target.tv_intro = null;
    target.tv_shuju = null;
    target.etPubContent = null;
    target.rltContent = null;
    target.ivPic = null;
    target.lltImg = null;
    target.ivPicDel = null;
    target.ivPicUpload = null;
    target.btnSave = null;
  }
}
