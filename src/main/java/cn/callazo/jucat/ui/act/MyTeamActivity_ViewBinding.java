/*
 * Connects MyTeamActivity's view fields to views in its layout and sends clicks on nine of those
 * views to the activity's onViewClicked, then undoes both on unbind. The two-argument constructor
 * looks up each id inside source and casts it to the widget type the field expects. The
 * one-argument form uses the activity window's decor view as source. Each clickable view is also
 * kept in a field of this object, so unbind can detach its listener after the activity's fields
 * are nulled. unbind works once; a second call throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; set to null by unbind, which then uses the null to reject a repeated
	 * call.
	 */
	private MyTeamActivity target;

	/**
	 * Views that received click listeners, held here because unbind must remove those listeners
	 * after the activity's own fields are already null.
	 */
	private View view2131297003;
	private View view2131297004;
	private View view2131297009;
	private View view2131297022;
	private View view2131297023;
	private View view2131297023_user;
	private View view2131297014_user;
	private View viewNjs;
	private View view2131296512;

	/**
	 * Binds against the window's decor view, so setContentView must already have run or the
	 * required lookups fail.
	 */
	public MyTeamActivity_ViewBinding(MyTeamActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from source or the view is of another
		// type, and puts the quoted description in the message.
		target.tvwTeamNums = Utils.findRequiredViewAsType(source, R.id.a_myteam_tvTeamPersonNums, "field 'tvwTeamNums'", TextView.class);

		// Finding and casting are separate steps because the uncast View reference is stored for
		// the listener and for unbind; the description names both the field and the handler for
		// error messages.
		view2131297003 = Utils.findRequiredView(source, R.id.a_myteam_lltQzFans, "field 'lltQzFans' and method 'onViewClicked'");
		target.lltQzFans = Utils.castView(view2131297003, R.id.a_myteam_lltQzFans, "field 'lltQzFans'", LinearLayout.class);
		// ButterKnife's debouncing listener ignores a click that arrives before the previous
		// click's re-enable has been posted, so a fast double tap calls onViewClicked only once.
		view2131297003.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every handler in this constructor calls the same method with the clicked view,
				// so the activity must tell the sources apart by v.getId().
				target.onViewClicked(v);
			}
		});
		view2131297004 = Utils.findRequiredView(source, R.id.a_myteam_lltDirectFans, "field 'lltDirectFans' and method 'onViewClicked'");
		target.lltDirectFans = Utils.castView(view2131297004, R.id.a_myteam_lltDirectFans, "field 'lltDirectFans'", LinearLayout.class);
		view2131297004.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view2131297009 = Utils.findRequiredView(source, R.id.a_myteam_lltSecondHand, "field 'lltSecondHand' and method 'onViewClicked'");
		target.lltSecondHand = Utils.castView(view2131297009, R.id.a_myteam_lltSecondHand, "field 'lltSecondHand'", LinearLayout.class);
		view2131297009.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvwQzNums = Utils.findRequiredViewAsType(source, R.id.tvwQzNums, "field 'tvwQzNums'", TextView.class);
		target.tvwDirectNums = Utils.findRequiredViewAsType(source, R.id.tvwDirectNums, "field 'tvwDirectNums'", TextView.class);
		target.tvwOtherNums = Utils.findRequiredViewAsType(source, R.id.tvwOtherNums, "field 'tvwOtherNums'", TextView.class);
		// The radio group and its buttons are only assigned here; any check-change handling has to
		// be attached by the activity itself.
		target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
		target.btnToday = Utils.findRequiredViewAsType(source, R.id.btnToday, "field 'btnToday'", RadioButton.class);
		target.btnYesterday = Utils.findRequiredViewAsType(source, R.id.btnYesterday, "field 'btnYesterday'", RadioButton.class);
		target.btnSeven = Utils.findRequiredViewAsType(source, R.id.btnSeven, "field 'btnSeven'", RadioButton.class);
		target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btnMonth, "field 'btnMonth'", RadioButton.class);
		view2131297022 = Utils.findRequiredView(source, R.id.a_myteam_layoutDirectNumsBottom, "field 'layoutDirectNumsBottom' and method 'onViewClicked'");
		target.layoutDirectNumsBottom = Utils.castView(view2131297022, R.id.a_myteam_layoutDirectNumsBottom, "field 'layoutDirectNumsBottom'", LinearLayout.class);
		view2131297022.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvwDirectNumsBottom = Utils.findRequiredViewAsType(source, R.id.tvwDirectNumsBottom, "field 'tvwDirectNumsBottom'", TextView.class);
		view2131297023 = Utils.findRequiredView(source, R.id.a_myteam_layoutOtherNumsBottom, "field 'layoutOtherNumsBottom' and method 'onViewClicked'");
		target.layoutOtherNumsBottom = Utils.castView(view2131297023, R.id.a_myteam_layoutOtherNumsBottom, "field 'layoutOtherNumsBottom'", LinearLayout.class);
		view2131297023.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvwOtherNumsBottom = Utils.findRequiredViewAsType(source, R.id.tvwOtherNumsBottom, "field 'tvwOtherNumsBottom'", TextView.class);

		target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
		target.tvwUserName = Utils.findRequiredViewAsType(source, R.id.tvwUserName, "field 'tvwUserName'", TextView.class);
		target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.ivUserLevel, "field 'ivUserLevel'", ImageView.class);
		// tvwUserPhone and tvwUserCopyWx are TextViews that also take clicks, so they follow the
		// find, cast, listen pattern instead of a single typed lookup.
		view2131297023_user = Utils.findRequiredView(source, R.id.tvwUserPhone, "field 'tvwUserPhone' and method 'onViewClicked'");
		target.tvwUserPhone = Utils.castView(view2131297023_user, R.id.tvwUserPhone, "field 'tvwUserPhone'", TextView.class);
		view2131297023_user.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view2131297014_user = Utils.findRequiredView(source, R.id.tvwUserCopyWx, "field 'tvwUserCopyWx' and method 'onViewClicked'");
		target.tvwUserCopyWx = Utils.castView(view2131297014_user, R.id.tvwUserCopyWx, "field 'tvwUserCopyWx'", TextView.class);
		view2131297014_user.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvwUserWx = Utils.findRequiredViewAsType(source, R.id.tvwUserWx, "field 'tvwUserWx'", TextView.class);
		viewNjs = Utils.findRequiredView(source, R.id.tvwNjs, "field 'tvwNjs' and method 'onViewClicked'");
		target.tvwNjs = Utils.castView(viewNjs, R.id.tvwNjs, "field 'tvwNjs'", TextView.class);
		viewNjs.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view2131296512 = Utils.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'onViewClicked'");
		target.btnInvite = Utils.castView(view2131296512, R.id.btnInvite, "field 'btnInvite'", TextView.class);
		view2131296512.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		// The last two lookups attach no listener and are used only through the activity's fields.
		target.lltInviteNotice = Utils.findRequiredViewAsType(source, R.id.lltInviteNotice, "field 'lltInviteNotice'", LinearLayout.class);
		target.rltInvite = Utils.findRequiredViewAsType(source, R.id.rltInvite, "field 'rltInvite'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		MyTeamActivity target = this.target;
		// A second unbind finds target already null and fails here, before touching any of the
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvwTeamNums = null;

		target.lltQzFans = null;
		target.lltDirectFans = null;
		target.lltSecondHand = null;

		target.tvwQzNums = null;
		target.tvwDirectNums = null;
		target.tvwOtherNums = null;

		target.rgTrade = null;
		target.btnToday = null;
		target.btnYesterday = null;
		target.btnSeven = null;
		target.btnMonth = null;

		target.layoutDirectNumsBottom = null;

		target.tvwDirectNumsBottom = null;


		target.layoutOtherNumsBottom = null;

		target.tvwOtherNumsBottom = null;

		target.ivUserImg = null;
		target.tvwUserName = null;
		target.ivUserLevel = null;
		target.tvwUserPhone = null;
		target.tvwUserCopyWx = null;
		target.tvwUserWx = null;


		target.tvwNjs = null;
		target.btnInvite = null;

		target.lltInviteNotice = null;
		target.rltInvite = null;

		// These views are the same objects the activity fields pointed to, so removing the
		// listener through them still works after those fields were set to null.
		view2131297003.setOnClickListener(null);
		view2131297003 = null;
		view2131297004.setOnClickListener(null);
		view2131297004 = null;
		view2131297009.setOnClickListener(null);
		view2131297009 = null;

		view2131297022.setOnClickListener(null);
		view2131297022 = null;
		view2131297023.setOnClickListener(null);
		view2131297023 = null;

		view2131297023_user.setOnClickListener(null);
		view2131297023_user = null;

		view2131297014_user.setOnClickListener(null);
		view2131297014_user = null;

		viewNjs.setOnClickListener(null);
		viewNjs = null;

		view2131296512.setOnClickListener(null);
		view2131296512 = null;
	}
}
