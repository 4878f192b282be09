/*
 * Binds MyTaskOrderAct's views and routes its two header clicks, following ButterKnife's binding
 * pattern. The constructor looks up each view in the source view, writes it into the activity's
 * fields and attaches click listeners; unbind later clears those fields and listeners.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTaskOrderAct_ViewBinding implements Unbinder {
  private MyTaskOrderAct target;

  private View btnBackClickView;

  private View tvwZcListClickView;

  public MyTaskOrderAct_ViewBinding(MyTaskOrderAct target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskOrderAct_ViewBinding(final MyTaskOrderAct target, View source) {
    this.target = target;

    View view;
    // If a required view is missing from the layout, binding fails with the quoted field
    // description.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    // The view is kept so that unbind can detach its listener.
    btnBackClickView = view;
    // The debouncing listener forwards to onViewClicked, which tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvwZcList, "field 'tvwZcList' and method 'onViewClicked'");
    target.tvwZcList = Utils.castView(view, R.id.tvwZcList, "field 'tvwZcList'", TextView.class);
    tvwZcListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskOrderAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.indicator = null;
    target.mPager = null;
    target.tvwZcList = null;

    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvwZcListClickView.setOnClickListener(null);
    tvwZcListClickView = null;
  }
}
