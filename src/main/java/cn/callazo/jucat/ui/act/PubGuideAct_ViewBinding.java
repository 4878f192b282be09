/*
 * Binds PubGuideAct's label view and three rows, and routes clicks on the rows to its onViewClick.
 * Each row view is also kept in a field of its own so that unbind can remove the listener set
 * here. unbind nulls the activity's fields and those views, and it throws on a second call.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.donkingliang.labels.LabelsView;

public class PubGuideAct_ViewBinding implements Unbinder {
  private PubGuideAct target;

  /**
   * These three fields hold the row views only so that unbind can detach their click listeners.
   */
  private View view7f090bed;

  private View view7f090c13;

  private View view7f090bf0;

  public PubGuideAct_ViewBinding(PubGuideAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PubGuideAct_ViewBinding(final PubGuideAct target, View source) {
    this.target = target;

    View view;
    target.vg_sort = Utils.findRequiredViewAsType(source, R.id.vg_sort, "field 'vg_sort'", LabelsView.class);
    // One findRequiredView result serves both the field, through castView, and the listener. The
    // debouncing listener collapses rapid repeat clicks into a single onViewClick call.
    view = Utils.findRequiredView(source, R.id.rltGuide, "field 'rltGuide' and method 'onViewClick'");
    target.rltGuide = Utils.castView(view, R.id.rltGuide, "field 'rltGuide'", RelativeLayout.class);
    view7f090bed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltSM, "field 'rltSM' and method 'onViewClick'");
    target.rltSM = Utils.castView(view, R.id.rltSM, "field 'rltSM'", RelativeLayout.class);
    view7f090c13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltJC, "field 'rltJC' and method 'onViewClick'");
    target.rltJC = Utils.castView(view, R.id.rltJC, "field 'rltJC'", RelativeLayout.class);
    view7f090bf0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PubGuideAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vg_sort = null;
    target.rltGuide = null;
    target.rltSM = null;
    target.rltJC = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // callbacks into the activity.
    view7f090bed.setOnClickListener(null);
    view7f090bed = null;
    view7f090c13.setOnClickListener(null);
    view7f090c13 = null;
    view7f090bf0.setOnClickListener(null);
    view7f090bf0 = null;
  }
}
