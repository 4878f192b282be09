/*
 * Attaches an InDirectFansAct's views to its fields by id and later detaches them. The constructor
 * looks up each of the fourteen views under a root view, by default the window's decor view;
 * Utils.findRequiredViewAsType fails when an id is missing or the view has a different type.
 * unbind nulls every field and may be called once only.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InDirectFansAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private InDirectFansAct target;

  /**
   * The decor view is the root, so any id in the activity's window can be found.
   */
  public InDirectFansAct_ViewBinding(InDirectFansAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public InDirectFansAct_ViewBinding(InDirectFansAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.rltSearch = Utils.findRequiredViewAsType(source, R.id.rltSearch, "field 'rltSearch'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.lltNormal = Utils.findRequiredViewAsType(source, R.id.lltNormal, "field 'lltNormal'", LinearLayout.class);
    target.tvwNormalNum = Utils.findRequiredViewAsType(source, R.id.tvwNormalNum, "field 'tvwNormalNum'", TextView.class);
    target.lltVip = Utils.findRequiredViewAsType(source, R.id.lltVip, "field 'lltVip'", LinearLayout.class);
    target.tvwVIPNum = Utils.findRequiredViewAsType(source, R.id.tvwVIPNum, "field 'tvwVIPNum'", TextView.class);
    target.lltFounder = Utils.findRequiredViewAsType(source, R.id.lltFounder, "field 'lltFounder'", LinearLayout.class);
    target.tvwFounderNum = Utils.findRequiredViewAsType(source, R.id.tvwFounderNum, "field 'tvwFounderNum'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InDirectFansAct target = this.target;
    // A second unbind fails fast instead of clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance already counts as unbound while they are nulled.
    this.target = null;

    target.btnBack = null;
    target.tvwTitle = null;
    target.rltSearch = null;
    target.etPhone = null;
    target.lltContent = null;
    target.lltNormal = null;
    target.tvwNormalNum = null;
    target.lltVip = null;
    target.tvwVIPNum = null;
    target.lltFounder = null;
    target.tvwFounderNum = null;
    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.rltNoContent = null;
  }
}
