/*
 * Attaches AddTaskAct's view fields to views in its layout and clears them again on unbind.
 * Construction looks up every id under the given root, which is the activity's decor view by
 * default, and casts each view to the declared type; a missing id or mismatched type throws during
 * construction. unbind may run once: it drops the activity reference first, then nulls every
 * field, so later use of those fields sees null.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

import com.donkingliang.labels.LabelsView;

public class AddTaskAct_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; null after unbind.
   */
  private AddTaskAct target;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  public AddTaskAct_ViewBinding(AddTaskAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of these lookups only affects which missing view is reported first.
   */
  public AddTaskAct_ViewBinding(AddTaskAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.vg_sort = Utils.findRequiredViewAsType(source, R.id.vg_sort, "field 'vg_sort'", LabelsView.class);
    // Several ids differ from their field names, as here and for the three radio buttons below;
    // the binding goes by the id, so renaming a layout id means changing it here too.
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.act_task_add_rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.rbtAll = Utils.findRequiredViewAsType(source, R.id.act_task_add_btnAll, "field 'rbtAll'", RadioButton.class);
    target.rbtAndroid = Utils.findRequiredViewAsType(source, R.id.act_task_add_btnAndroid, "field 'rbtAndroid'", RadioButton.class);
    target.rbtIos = Utils.findRequiredViewAsType(source, R.id.act_task_add_btnIos, "field 'rbtIos'", RadioButton.class);
    // Each description string names the field and goes into the exception message when a lookup
    // fails.
    target.et_projet_name = Utils.findRequiredViewAsType(source, R.id.et_projet_name, "field 'et_projet_name'", EditText.class);
    target.et_project_title = Utils.findRequiredViewAsType(source, R.id.et_project_title, "field 'et_project_title'", EditText.class);
    target.rlt_group = Utils.findRequiredViewAsType(source, R.id.rlt_group, "field 'rlt_group'", RelativeLayout.class);
    target.lltGroup = Utils.findRequiredViewAsType(source, R.id.lltGroup, "field 'lltGroup'", LinearLayout.class);
    target.btn_group = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btn_group'", TextView.class);
    target.lltTaskType = Utils.findRequiredViewAsType(source, R.id.lltTaskType, "field 'lltTaskType'", LinearLayout.class);
    target.rlt_TaskType = Utils.findRequiredViewAsType(source, R.id.rlt_TaskType, "field 'rlt_TaskType'", RelativeLayout.class);
    target.btn_TaskType = Utils.findRequiredViewAsType(source, R.id.btn_TaskType, "field 'btn_TaskType'", TextView.class);
    target.rlt_compelete_time = Utils.findRequiredViewAsType(source, R.id.rlt_compelete_time, "field 'rlt_compelete_time'", RelativeLayout.class);
    target.btn_compelete_time = Utils.findRequiredViewAsType(source, R.id.btn_compelete_time, "field 'btn_compelete_time'", TextView.class);
    target.rlt_review_time = Utils.findRequiredViewAsType(source, R.id.rlt_review_time, "field 'rlt_review_time'", RelativeLayout.class);
    target.btn_review_time = Utils.findRequiredViewAsType(source, R.id.btn_review_time, "field 'btn_review_time'", TextView.class);
    target.rlt_end_time = Utils.findRequiredViewAsType(source, R.id.rlt_end_time, "field 'rlt_end_time'", RelativeLayout.class);
    target.btn_end_time = Utils.findRequiredViewAsType(source, R.id.btn_end_time, "field 'btn_end_time'", TextView.class);
    target.rlt_btn_re = Utils.findRequiredViewAsType(source, R.id.rlt_btn_re, "field 'rlt_btn_re'", RelativeLayout.class);
    // btn_re and btn_jiange are bound as EditText, so the layout views for those ids must be
    // EditText or a subclass.
    target.btn_re = Utils.findRequiredViewAsType(source, R.id.btn_re, "field 'btn_re'", EditText.class);
    target.lltJiange = Utils.findRequiredViewAsType(source, R.id.lltJiange, "field 'lltJiange'", LinearLayout.class);
    target.btn_jiange = Utils.findRequiredViewAsType(source, R.id.btn_jiange, "field 'btn_jiange'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_task_number = Utils.findRequiredViewAsType(source, R.id.et_task_number, "field 'et_task_number'", EditText.class);
    // et_total_money, et_total_all and the three et_service_fee fields are bound as TextView, so
    // any view type deriving from TextView fits.
    target.et_total_money = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'et_total_money'", TextView.class);
    target.et_total_all = Utils.findRequiredViewAsType(source, R.id.et_total_all, "field 'et_total_all'", TextView.class);
    target.et_service_fee = Utils.findRequiredViewAsType(source, R.id.et_service_fee, "field 'et_service_fee'", TextView.class);
    target.et_service_fee1 = Utils.findRequiredViewAsType(source, R.id.et_service_fee1, "field 'et_service_fee1'", TextView.class);
    target.et_service_fee2 = Utils.findRequiredViewAsType(source, R.id.et_service_fee2, "field 'et_service_fee2'", TextView.class);
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    // ll_step needs a MyRecyclerView in the layout; a view of any type that is not a
    // MyRecyclerView would fail the type check.
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", MyRecyclerView.class);
    target.btn_add_pic_explain = Utils.findRequiredViewAsType(source, R.id.btn_add_pic_explain, "field 'btn_add_pic_explain'", Button.class);
    target.sb_pre_see = Utils.findRequiredViewAsType(source, R.id.sb_pre_see, "field 'sb_pre_see'", Button.class);
    target.sb_send = Utils.findRequiredViewAsType(source, R.id.sb_send, "field 'sb_send'", Button.class);
    // act_task_tvJlMb and act_task_tvJlY use their ids unchanged as field names, unlike the
    // act_task_add_ ids above.
    target.act_task_tvJlMb = Utils.findRequiredViewAsType(source, R.id.act_task_tvJlMb, "field 'act_task_tvJlMb'", TextView.class);
    target.act_task_tvJlY = Utils.findRequiredViewAsType(source, R.id.act_task_tvJlY, "field 'act_task_tvJlY'", TextView.class);
    // edtZdPrice comes from a_task_add_etZdPrice, the only id here with that prefix, so look for
    // it under that name when editing the layout.
    target.edtZdPrice = Utils.findRequiredViewAsType(source, R.id.a_task_add_etZdPrice, "field 'edtZdPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    AddTaskAct target = this.target;
    // A second call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Every field bound in the constructor is nulled here in the same order; a new binding must be
    // added to both lists.
    target.btnBack = null;
    target.vg_sort = null;
    target.rgTrade = null;
    target.rbtAll = null;
    target.rbtAndroid = null;
    target.rbtIos = null;
    target.et_projet_name = null;
    target.et_project_title = null;
    target.rlt_group = null;
    target.lltGroup = null;
    target.btn_group = null;
    target.lltTaskType = null;
    target.rlt_TaskType = null;
    target.btn_TaskType = null;
    target.rlt_compelete_time = null;
    target.btn_compelete_time = null;
    target.rlt_review_time = null;
    target.btn_review_time = null;
    target.rlt_end_time = null;
    target.btn_end_time = null;
    target.rlt_btn_re = null;
    target.btn_re = null;
    target.lltJiange = null;
    target.btn_jiange = null;
    target.et_money = null;
    target.et_task_number = null;
    target.et_total_money = null;
    target.et_total_all = null;
    target.et_service_fee = null;
    target.et_service_fee1 = null;
    target.et_service_fee2 = null;
    target.et_intro = null;
    target.ll_step = null;
    target.btn_add_pic_explain = null;
    target.sb_pre_see = null;
    target.sb_send = null;
    target.act_task_tvJlMb = null;
    target.act_task_tvJlY = null;
    // Last field; after this the activity holds no references to its bound views.
    target.edtZdPrice = null;
  }
}
