/*
 * Binds InviteFriendAct's seven views with Butter Knife: the constructor looks up each id under a
 * root view and assigns it to the matching activity field, and unbind clears those fields once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class InviteFriendAct_ViewBinding implements Unbinder {
    private InviteFriendAct target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public InviteFriendAct_ViewBinding(InviteFriendAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendAct_ViewBinding(InviteFriendAct target, View source) {
        this.target = target;

        // Each view is required; findRequiredViewAsType throws with the quoted field description
        // if the id is absent or the view has another type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwImgNum = Utils.findRequiredViewAsType(source, R.id.tvwImgNum, "field 'tvwImgNum'", TextView.class);
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
        target.tvwCopyLink = Utils.findRequiredViewAsType(source, R.id.tvwCopyLink, "field 'tvwCopyLink'", TextView.class);
        target.tvwShareImg = Utils.findRequiredViewAsType(source, R.id.tvwShareImg, "field 'tvwShareImg'", TextView.class);
        target.tvwInviteCode = Utils.findRequiredViewAsType(source, R.id.tvwInviteCode, "field 'tvwInviteCode'", TextView.class);
        target.tvwInviteCodeCopy = Utils.findRequiredViewAsType(source, R.id.tvwInviteCodeCopy, "field 'tvwInviteCodeCopy'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteFriendAct target = this.target;
        // A second unbind throws instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.btnBack = null;
        target.tvwImgNum = null;
        target.picker = null;
        target.tvwCopyLink = null;
        target.tvwShareImg = null;
        target.tvwInviteCode = null;
        target.tvwInviteCodeCopy = null;
    }
}
