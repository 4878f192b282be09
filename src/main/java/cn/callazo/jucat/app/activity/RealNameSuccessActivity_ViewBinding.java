/*
 * ButterKnife binding for RealNameSuccessActivity. The constructor looks up the five views under
 * the source view and writes them into the activity's package-visible fields. unbind nulls those
 * fields and may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class RealNameSuccessActivity_ViewBinding implements Unbinder {
  private RealNameSuccessActivity target;

  public RealNameSuccessActivity_ViewBinding(RealNameSuccessActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameSuccessActivity_ViewBinding(RealNameSuccessActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.viewRezj = Utils.findRequiredView(source, R.id.a_sfre_layoutRzjg, "field 'viewRezj'");
    target.aSfreTvDes = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvDes, "field 'aSfreTvDes'", TextView.class);
    target.aSfreTvXm = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvXm, "field 'aSfreTvXm'", TextView.class);
    target.aSfreTvBack = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvBack, "field 'aSfreTvBack'", TextView.class);
    target.aSfreTvDes_ = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvDes_, "field 'aSfreTvDes_'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameSuccessActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRezj = null;
    target.aSfreTvDes = null;
    target.aSfreTvXm = null;
    target.aSfreTvBack = null;
    target.aSfreTvDes_ = null;
  }
}
