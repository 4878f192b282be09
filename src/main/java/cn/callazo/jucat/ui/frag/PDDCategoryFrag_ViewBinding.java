/*
 * Connects a category fragment to the views of its inflated layout. The constructor looks up
 * twenty-four views by resource id, casts each one to its declared widget type and stores it in
 * the matching field of the fragment. unbind later sets those same fields back to null. The two
 * methods must run in that order, and unbind works only once per binding.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements the library's Unbinder interface, so the owner can keep the returned object and call
 * unbind when its views go away.
 */
public class PDDCategoryFrag_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null afterwards marks the binding as cleared.
   */
  private PDDCategoryFrag target;

  /**
   * source is the root view searched for every id. A missing id, or a view of another type, makes
   * the lookup fail with an exception, so the layout must contain all of these ids.
   */
  public PDDCategoryFrag_ViewBinding(final PDDCategoryFrag target, View source) {
    this.target = target;

    // The quoted text names the field in the error message when the lookup fails.
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", RelativeLayout.class);
    target.lltAll = Utils.findRequiredViewAsType(source, R.id.lltAll, "field 'lltAll'", LinearLayout.class);
    target.tvwAll = Utils.findRequiredViewAsType(source, R.id.tvwAll, "field 'tvwAll'", TextView.class);
    target.lltSaleNum = Utils.findRequiredViewAsType(source, R.id.lltSaleNum, "field 'lltSaleNum'", LinearLayout.class);
    target.tvwSaleNum = Utils.findRequiredViewAsType(source, R.id.tvwSaleNum, "field 'tvwSaleNum'", TextView.class);
    target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.ivSaleNum, "field 'ivSaleNum'", ImageView.class);
    target.lltPrice = Utils.findRequiredViewAsType(source, R.id.lltPrice, "field 'lltPrice'", LinearLayout.class);
    target.tvwPrice = Utils.findRequiredViewAsType(source, R.id.tvwPrice, "field 'tvwPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.lltCoupon = Utils.findRequiredViewAsType(source, R.id.lltCoupon, "field 'lltCoupon'", LinearLayout.class);
    target.tvwCoupon = Utils.findRequiredViewAsType(source, R.id.tvwCoupon, "field 'tvwCoupon'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.ivCoupon, "field 'ivCoupon'", ImageView.class);
    target.lltFilter1 = Utils.findRequiredViewAsType(source, R.id.lltFilter1, "field 'lltFilter1'", LinearLayout.class);
    target.btnCoupon = Utils.findRequiredViewAsType(source, R.id.btnCoupon, "field 'btnCoupon'", Button.class);
    // The field swipeRefresh is bound to the id swipe_refresh, so here the field and id names
    // differ, unlike the other bindings.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", RecyclerView.class);
    target.lltClose = Utils.findRequiredViewAsType(source, R.id.lltClose, "field 'lltClose'", LinearLayout.class);
    target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.etPriceLow, "field 'etPriceLow'", EditText.class);
    target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.etPriceHigh, "field 'etPriceHigh'", EditText.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", Button.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", Button.class);
  }

  @Override
  public void unbind() {
    PDDCategoryFrag target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above catches any repeat call.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no reference to the
    // old view tree.
    target.main_drawer_layout = null;
    target.main = null;
    target.main_right_drawer_layout = null;
    target.lltAll = null;
    target.tvwAll = null;
    target.lltSaleNum = null;
    target.tvwSaleNum = null;
    target.ivSaleNum = null;
    target.lltPrice = null;
    target.tvwPrice = null;
    target.ivPrice = null;
    target.lltCoupon = null;
    target.tvwCoupon = null;
    target.ivCoupon = null;
    target.lltFilter1 = null;
    target.btnCoupon = null;
    target.swipeRefresh = null;
    target.rlvCategoryList = null;
    target.lltClose = null;
    target.etPriceLow = null;
    target.etPriceHigh = null;
    target.etCoupon = null;
    target.btnReset = null;
    target.btnFilter = null;
  }
}
