/*
 * Copies the three views with the required ids from the inflated layout into the fragment's
 * fields, failing when one is missing or has the wrong type; unbind sets them back to null.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTaskOrderFrag_ViewBinding implements Unbinder {
	private MyTaskOrderFrag target;

	public MyTaskOrderFrag_ViewBinding(MyTaskOrderFrag target, View source) {
		this.target = target;

		target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
		target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
		target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		MyTaskOrderFrag target = this.target;
		// A binding can be cleared once; a second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.swipeRefresh = null;
		target.rltNoGuessLike = null;
		target.rlvTaskList = null;
	}
}
