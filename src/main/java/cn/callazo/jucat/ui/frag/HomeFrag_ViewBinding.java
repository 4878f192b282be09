/*
 * Looks up the home fragment's views in an inflated layout, stores them in the fragment's fields,
 * and wires three click handlers that forward to the fragment's onViewClicked methods. The
 * constructor does all of the binding at once. unbind reverses it by nulling every field it
 * assigned and detaching the listeners through the three views it keeps for that purpose. unbind
 * may run only once per binding object.
 */
package cn.callazo.jucat.ui.frag;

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

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this the marker that the bindings were already
   * released.
   */
  private HomeFrag target;

  /**
   * Kept only so unbind can remove the click listeners; the third one has no matching fragment
   * field.
   */
  private View tvTzView;
  private View imvGifView;
  private View clickView;

  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source or the view is of another
    // class, so the layout and the fields must agree.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rltChange = Utils.findRequiredViewAsType(source, R.id.rltChange, "field 'rltChange'", LinearLayout.class);
    target.vScan = Utils.findRequiredViewAsType(source, R.id.vScan, "field 'vScan'", ImageButton.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.vBar, "field 'vBar'", ImageButton.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.vFilter, "field 'vFilter'", ImageButton.class);
    target.rltIndicator = Utils.findRequiredViewAsType(source, R.id.rltIndicator, "field 'rltIndicator'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
    View view;
    // Looked up untyped first so the same view can both fill the field and receive a listener; the
    // message names both uses for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.f_home_tvTz, "field 'tvTz' and method 'onViewClicked'");
    target.tvTz = Utils.castView(view, R.id.f_home_tvTz, "field 'tvTz'", TextView.class);
    tvTzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This click calls the no-argument overload, while the other two pass the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvGif, "field 'imvGif' and method 'onViewClicked'");
    target.imvGif = Utils.castView(view, R.id.imvGif, "field 'imvGif'", ImageView.class);
    imvGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by a numeric id literal rather than an R constant; only the listener is attached and
    // nothing is stored on the fragment.
    view = Utils.findRequiredView(source, 2131297348, "method 'onViewClicked'");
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
    HomeFrag target = this.target;
    // A second call fails here instead of clearing fields of a fragment this object no longer
    // tracks.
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

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    tvTzView.setOnClickListener(null);
    tvTzView = null;
    imvGifView.setOnClickListener(null);
    imvGifView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
