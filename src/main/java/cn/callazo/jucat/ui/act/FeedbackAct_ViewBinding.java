/*
 * Looks up FeedbackAct's back button, title text, feedback text field and save button, and stores
 * each in the activity's field of the same name. unbind clears those fields again. The
 * one-argument constructor searches the activity's whole decor view; the two-argument one searches
 * whatever view it is given.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.callazo.jucat.R;

/**
 * Binds FeedbackAct's views, as ButterKnife's generated binding would.
 */
public class FeedbackAct_ViewBinding implements Unbinder {
  private FeedbackAct target;

  public FeedbackAct_ViewBinding(FeedbackAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackAct_ViewBinding(final FeedbackAct target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is of
    // another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackAct target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.edtFeedback = null;
    target.tvwTitle = null;
    target.btnBack = null;
  }
}
