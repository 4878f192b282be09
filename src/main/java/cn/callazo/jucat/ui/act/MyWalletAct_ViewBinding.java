/*
 * Connects MyWalletAct's twelve @BindView fields to views found by id, either in the window's
 * decor view or in a given root. ButterKnife.bind(this) in the activity finds this class by its
 * name. It adds no click listeners, so unbind only has to null the fields. Binding must happen
 * after setContentView, because each lookup is required and throws if the id is missing or has the
 * wrong widget type.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletAct_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which is how a second unbind call is detected.
	 */
	private MyWalletAct target;

	public MyWalletAct_ViewBinding(MyWalletAct target) {
		this(target, target.getWindow().getDecorView());
	}

	public MyWalletAct_ViewBinding(MyWalletAct target, View source) {
		this.target = target;

		target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
		target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
		target.tvwAmount = Utils.findRequiredViewAsType(source, R.id.tvwAmount, "field 'tvwAmount'", TextView.class);
		target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
		target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tvThisMonth, "field 'tvThisMonth'", TextView.class);
		target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
		target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
		target.btnToday = Utils.findRequiredViewAsType(source, R.id.btnToday, "field 'btnToday'", RadioButton.class);
		target.btnYesterday = Utils.findRequiredViewAsType(source, R.id.btnYesterday, "field 'btnYesterday'", RadioButton.class);
		target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btnMonth, "field 'btnMonth'", RadioButton.class);
		target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
		target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		MyWalletAct target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvwTitle = null;
		target.btnBack = null;
		target.tvwAmount = null;
		target.tvToday = null;
		target.tvThisMonth = null;
		target.tvLastMonth = null;
		target.rgTrade = null;
		target.btnToday = null;
		target.btnYesterday = null;
		target.btnMonth = null;
		target.swipeRefresh = null;
		target.rlvDataLst = null;
	}
}
