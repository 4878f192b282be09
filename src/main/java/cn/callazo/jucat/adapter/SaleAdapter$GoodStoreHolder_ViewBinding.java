/*
 * Connects the nine view fields of a SaleAdapter row holder to views found by id in the row, and
 * clears them again. The constructor fills each field in turn, and ButterKnife's
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or has
 * the wrong type. unbind nulls all nine fields and may run only once per binding.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class SaleAdapter$GoodStoreHolder_ViewBinding implements Unbinder {
    private SaleAdapter.GoodStoreHolder target;

    /**
     * The quoted string names the field in the error message when the lookup by id fails.
     */
    public SaleAdapter$GoodStoreHolder_ViewBinding(SaleAdapter.GoodStoreHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvwShareNum = Utils.findRequiredViewAsType(source, R.id.tvwShareNum, "field 'tvwShareNum'", TextView.class);
        target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.rlvGoodsImgList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsImgList, "field 'rlvGoodsImgList'", RecyclerView.class);
        target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
        target.tvwCopyContent = Utils.findRequiredViewAsType(source, R.id.tvwCopyContent, "field 'tvwCopyContent'", TextView.class);
        target.tvwCopy = Utils.findRequiredViewAsType(source, R.id.tvwCopy, "field 'tvwCopy'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // second unbind sees null and throws instead of running again.
        SaleAdapter.GoodStoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.tvwShareNum = null;
        target.llt = null;
        target.content = null;
        target.rlvGoodsImgList = null;
        target.tvwTime = null;
        target.tvwCopyContent = null;
        target.tvwCopy = null;
    }
}
