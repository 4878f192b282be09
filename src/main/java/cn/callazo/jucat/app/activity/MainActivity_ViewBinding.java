/*
 * Connects MainActivity's layout to its fields and click handler, for the same activity
 * ButterKnife would bind. The constructor looks up every view by id, assigns it to the activity,
 * and routes clicks from five radio buttons to the activity's onViewClicked. It keeps its own
 * reference to each clickable view so unbind can remove those listeners later. unbind clears the
 * activity's fields and these references, and can run only once per binding.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.view.NoScrollViewPager;

/**
 * Binds MainActivity's views and clicks, as ButterKnife's generated binding would.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  /**
   * These five fields exist only so unbind can detach the click listeners; they mirror the five
   * clickable radio buttons.
   */
  private View viewa_main_rbtLhb;
  private View viewa_main_rbtMz;
  private View viewa_main_rbtGame;
  private View viewa_main_rbtMine;
  private View viewa_main_rbtHome;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the decor view lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if an id is missing or has the wrong type, so a layout
    // change that drops a view fails at bind time.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.a_main_rg, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.a_main_rbtLhb, "field 'aMainRbtLhb' and method 'onViewClicked'");
    target.aMainRbtLhb = Utils.castView(view, R.id.a_main_rbtLhb, "field 'aMainRbtLhb'", RadioButton.class);
    viewa_main_rbtLhb = view;
    // The debouncing listener drops clicks that follow too closely after a previous one, so a
    // quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_main_rbtMz, "field 'aMainRbtMz' and method 'onViewClicked'");
    target.aMainRbtMz = Utils.castView(view, R.id.a_main_rbtMz, "field 'aMainRbtMz'", RadioButton.class);
    viewa_main_rbtMz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_main_rbtGame, "field 'aMainRbtGame' and method 'onViewClicked'");
    target.aMainRbtGame = Utils.castView(view, R.id.a_main_rbtGame, "field 'aMainRbtGame'", RadioButton.class);
    viewa_main_rbtGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_main_rbtMine, "field 'aMainRbtMine' and method 'onViewClicked'");
    target.aMainRbtMine = Utils.castView(view, R.id.a_main_rbtMine, "field 'aMainRbtMine'", RadioButton.class);
    viewa_main_rbtMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_main_rbtHome, "field 'aMainRbtHome' and method 'onViewClicked'");
    target.aMainRbtHome = Utils.castView(view, R.id.a_main_rbtHome, "field 'aMainRbtHome'", RadioButton.class);
    viewa_main_rbtHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and get no click handling.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", View.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_right, "field 'mRecyclerViewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception, rather than
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewRight = null;
    target.mDrawerLayout = null;
    target.main = null;
    target.mViewPager = null;
    target.aMainRbtHome = null;
    target.aMainRbtMine = null;
    target.aMainRbtGame = null;
    target.aMainRbtMz = null;
    target.aMainRbtLhb = null;
    target.radioGroup = null;
    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    viewa_main_rbtLhb.setOnClickListener(null);
    viewa_main_rbtLhb = null;
    viewa_main_rbtMz.setOnClickListener(null);
    viewa_main_rbtMz = null;
    viewa_main_rbtGame.setOnClickListener(null);
    viewa_main_rbtGame = null;
    viewa_main_rbtMine.setOnClickListener(null);
    viewa_main_rbtMine = null;
    viewa_main_rbtHome.setOnClickListener(null);
    viewa_main_rbtHome = null;
  }
}
