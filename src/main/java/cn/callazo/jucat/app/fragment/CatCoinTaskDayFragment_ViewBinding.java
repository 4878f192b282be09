/*
 * A ButterKnife binding: the constructor finds the required rlvTaskList view in source and stores
 * it on the fragment. unbind clears it once.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class CatCoinTaskDayFragment_ViewBinding implements Unbinder {
    private CatCoinTaskDayFragment target;

    public CatCoinTaskDayFragment_ViewBinding(CatCoinTaskDayFragment target, View source) {
        this.target = target;

        target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CatCoinTaskDayFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvTaskList = null;
    }
}
