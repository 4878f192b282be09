/*
 * Binds the activity's annotated fields to views and wires click handling, then undoes both in
 * unbind. The constructor looks up each view by id in the source view and assigns it to the
 * matching field. Four of those views (normal, VIP, founder, filter) get debouncing listeners that
 * forward to onViewClicked, and the binding keeps references to them. The one-argument constructor
 * uses the window's decor view as the source, so the content view must already be set. unbind
 * nulls every field and detaches the four listeners, and a second call throws
 * IllegalStateException.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DirectFansAddNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DirectFansAddNewActivity target;

  /**
   * Kept so unbind can still remove the listeners after the target's fields have been nulled.
   */
  private View lltNormalView;
  private View lltVipView;
  private View lltFounderView;
  private View lltFilterView;

  public DirectFansAddNewActivity_ViewBinding(DirectFansAddNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DirectFansAddNewActivity_ViewBinding(final DirectFansAddNewActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view has another type. The description string
    // only feeds that error message.
    target.rltSearch = Utils.findRequiredViewAsType(source, R.id.rltSearch, "field 'rltSearch'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    // Clickable views are found first, then cast, so the same instance is stored both in the field
    // and in lltNormalView for listener removal.
    view = Utils.findRequiredView(source, R.id.lltNormal, "field 'lltNormal' and method 'onViewClicked'");
    target.lltNormal = Utils.castView(view, R.id.lltNormal, "field 'lltNormal'", LinearLayout.class);
    lltNormalView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvwNormalNum = Utils.findRequiredViewAsType(source, R.id.tvwNormalNum, "field 'tvwNormalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lltVip, "field 'lltVip' and method 'onViewClicked'");
    target.lltVip = Utils.castView(view, R.id.lltVip, "field 'lltVip'", LinearLayout.class);
    lltVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvwVIPNum = Utils.findRequiredViewAsType(source, R.id.tvwVIPNum, "field 'tvwVIPNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lltFounder, "field 'lltFounder' and method 'onViewClicked'");
    target.lltFounder = Utils.castView(view, R.id.lltFounder, "field 'lltFounder'", LinearLayout.class);
    lltFounderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvwFounderNum = Utils.findRequiredViewAsType(source, R.id.tvwFounderNum, "field 'tvwFounderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lltFilter, "field 'lltFilter' and method 'onViewClicked'");
    target.lltFilter = Utils.castView(view, R.id.lltFilter, "field 'lltFilter'", LinearLayout.class);
    lltFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvwFilter = Utils.findRequiredViewAsType(source, R.id.tvwFilter, "field 'tvwFilter'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.lltTab = Utils.findRequiredViewAsType(source, R.id.lltTab, "field 'lltTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DirectFansAddNewActivity target = this.target;
    // Guards against unbinding twice. The target is captured locally before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltSearch = null;
    target.etPhone = null;
    target.lltContent = null;
    target.lltNormal = null;
    target.tvwNormalNum = null;
    target.lltVip = null;
    target.tvwVIPNum = null;
    target.lltFounder = null;
    target.tvwFounderNum = null;
    target.lltFilter = null;
    target.tvwFilter = null;
    target.ivAdd = null;
    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.ivSearch = null;
    target.lltTab = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    lltNormalView.setOnClickListener(null);
    lltNormalView = null;
    lltVipView.setOnClickListener(null);
    lltVipView = null;
    lltFounderView.setOnClickListener(null);
    lltFounderView = null;
    lltFilterView.setOnClickListener(null);
    lltFilterView = null;
  }
}
