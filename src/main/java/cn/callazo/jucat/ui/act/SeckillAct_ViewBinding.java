/*
 * Binds SeckillAct's four view fields to views found by id under a root, by default the window's
 * decor view, and nulls them and its own target on unbind. A second unbind throws because the
 * target is already null, and a missing or wrongly typed view throws during construction.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillAct_ViewBinding implements Unbinder {
    private SeckillAct target;

    @UiThread
    public SeckillAct_ViewBinding(SeckillAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeckillAct_ViewBinding(SeckillAct target, View source) {
        this.target = target;

        // Lookups run in this order, so a failure leaves the later fields unset.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.rlvTimeList = Utils.findRequiredViewAsType(source, R.id.rlvTimeList, "field 'rlvTimeList'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.rlvRecommendGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvRecommendGoodsList, "field 'rlvRecommendGoodsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SeckillAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.rlvTimeList = null;
        target.swipeRefresh = null;
        target.rlvRecommendGoodsList = null;
    }
}
