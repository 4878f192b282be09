/*
 * Finds the order screen's views by resource id and writes them into the matching fields of a
 * MyOrderAct. These include the status tabs btnAll, btnPay and btnSettled inside rgTrade, and the
 * rgMenu group that the activity fills with platform buttons at run time. The one-argument
 * constructor searches the activity's decor view, so the layout has to be set first. Every lookup
 * throws an exception naming the field if the id is absent or the view has another type, and
 * unbind nulls every bound field.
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

public class MyOrderAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MyOrderAct target;

  public MyOrderAct_ViewBinding(MyOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderAct_ViewBinding(MyOrderAct target, View source) {
    this.target = target;

    target.btnBack = 
        Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwTitle = 
        Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.rgTrade = 
        Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnAll = 
        Utils.findRequiredViewAsType(source, R.id.btnAll, "field 'btnAll'", RadioButton.class);
    target.btnPay = 
        Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", RadioButton.class);
    target.btnSettled = 
        Utils.findRequiredViewAsType(source, R.id.btnSettled, "field 'btnSettled'", RadioButton.class);
    // Only the group itself is bound; its radio buttons are created and replaced by
    // MyOrderAct.initTop, so they have no fields here.
    target.rgMenu = 
        Utils.findRequiredViewAsType(source, R.id.rgMenu, "field 'rgMenu'", RadioGroup.class);
    target.ivDown = 
        Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
    target.swipeRefresh = 
        Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvOrderList = 
        Utils.findRequiredViewAsType(source, R.id.rlvOrderList, "field 'rlvOrderList'", RecyclerView.class);
    target.rltNoGuessLike = 
        Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
    target.lltNotice = 
        Utils.findRequiredViewAsType(source, R.id.lltNotice, "field 'lltNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderAct target = this.target;
    // Calling unbind twice fails here rather than nulling the fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields no longer point at views from its layout.
    target.btnBack = null;
    target.tvwTitle = null;
    target.rgTrade = null;
    target.btnAll = null;
    target.btnPay = null;
    target.btnSettled = null;
    target.rgMenu = null;
    target.ivDown = null;
    target.swipeRefresh = null;
    target.rlvOrderList = null;
    target.rltNoGuessLike = null;
    target.lltNotice = null;
  }
}
