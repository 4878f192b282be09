/*
 * Binds HomeFragment's views once its layout exists. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields, then attaches debounced click listeners
 * to three views. unbind reverses this by nulling those fields and removing the listeners, and it
 * may run only once per binding.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, a further unbind is rejected.
   */
  private HomeFragment target;

  /**
   * Kept with imvGifView and clickView so that unbind can remove the listeners set in the
   * constructor.
   */
  private View tvTzView;

  private View imvGifView;

  private View clickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if source lacks the id or the view has another type,
    // so the layout must contain every one of these views.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rltChange = Utils.findRequiredViewAsType(source, R.id.a_home_rltChange, "field 'rltChange'", LinearLayout.class);
    target.vScan = Utils.findRequiredViewAsType(source, R.id.vScan, "field 'vScan'", ImageButton.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.a_home_vBar, "field 'vBar'", ImageButton.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.vFilter, "field 'vFilter'", ImageButton.class);
    target.rltIndicator = Utils.findRequiredViewAsType(source, R.id.a_home_rltIndicator, "field 'rltIndicator'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
    view = Utils.findRequiredView(source, R.id.f_home_tvTz, "field 'tvTz' and method 'onViewClicked'");
    target.tvTz = Utils.castView(view, R.id.f_home_tvTz, "field 'tvTz'", TextView.class);
    tvTzView = view;
    // This listener calls the no-argument onViewClicked, while the other two pass the tapped view
    // to onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.a_home_imvGIF, "field 'imvGif' and method 'onViewClicked'");
    target.imvGif = Utils.castView(view, R.id.a_home_imvGIF, "field 'imvGif'", ImageView.class);
    imvGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.a_home_ivRPop, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.rltChange = null;
    target.vScan = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.vBar = null;
    target.indicator = null;
    target.vFilter = null;
    target.rltIndicator = null;
    target.mPager = null;
    target.tvTz = null;
    target.imvGif = null;

    // The anonymous listeners hold the fragment, so detaching them stops the views from keeping it
    // reachable.
    tvTzView.setOnClickListener(null);
    tvTzView = null;
    imvGifView.setOnClickListener(null);
    imvGifView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
