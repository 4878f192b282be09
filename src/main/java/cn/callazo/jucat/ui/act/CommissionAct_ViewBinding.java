/*
 * Butter Knife view binding for CommissionAct: the constructor finds eleven views by id and stores
 * each one in a field of the activity, and unbind clears those fields again. Binding must happen
 * after the activity's layout is set, and each binding can be unbound only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionAct_ViewBinding implements Unbinder {
  private CommissionAct target;

  /**
   * Binds against the window's decor view, so the layout must already be set with setContentView,
   * or every required lookup fails.
   */
  public CommissionAct_ViewBinding(CommissionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view is not of the given class; the
   * quoted field name goes into that error message.
   */
  public CommissionAct_ViewBinding(CommissionAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.btnAll, "field 'btnAll'", RadioButton.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", RadioButton.class);
    target.btnSettled = Utils.findRequiredViewAsType(source, R.id.btnSettled, "field 'btnSettled'", RadioButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
    target.ivNoContent = Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
    target.tvwMsg = Utils.findRequiredViewAsType(source, R.id.tvwMsg, "field 'tvwMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionAct target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference leaves the activity holding none of its former views.
    target.btnBack = null;
    target.rgTrade = null;
    target.btnAll = null;
    target.btnPay = null;
    target.btnSettled = null;
    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.lltContent = null;
    target.rltNoContent = null;
    target.ivNoContent = null;
    target.tvwMsg = null;
  }
}
