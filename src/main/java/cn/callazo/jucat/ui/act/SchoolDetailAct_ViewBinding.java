/*
 * Wires SchoolDetailAct's view fields to the views with matching IDs and clears them again. The
 * one-argument constructor searches the activity's window decor view and the two-argument one
 * searches any given root, so the layout must already be set. unbind nulls every field it assigned
 * and drops the target, so a second call throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.view.JzvdStdMp3;
import cn.jzvd.JZVideoPlayerStandard;

public class SchoolDetailAct_ViewBinding implements Unbinder {
  private SchoolDetailAct target;

  public SchoolDetailAct_ViewBinding(SchoolDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolDetailAct_ViewBinding(SchoolDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent from the layout or the view is not of the
    // given class, naming the field in its message. A layout change therefore fails at bind time
    // rather than later.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwStudyNum = Utils.findRequiredViewAsType(source, R.id.tvwStudyNum, "field 'tvwStudyNum'", TextView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwContent = Utils.findRequiredViewAsType(source, R.id.tvwContent, "field 'tvwContent'", WebView.class);
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", JZVideoPlayerStandard.class);
    target.jzvdStdMp3 = Utils.findRequiredViewAsType(source, R.id.jz_videoplayer_mp3, "field 'jzvdStdMp3'", JzvdStdMp3.class);
  }

  @Override
  public void unbind() {
    SchoolDetailAct target = this.target;
    // The target is cleared before the fields, which is how a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnAction = null;
    target.tvwTitle = null;
    target.tvwStudyNum = null;
    target.tvwTime = null;
    target.tvwContent = null;
    target.jcVideoPlayerStandard = null;
    target.jzvdStdMp3 = null;
  }
}
