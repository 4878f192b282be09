/*
 * Binds the swipe layout, the list and the content layout of MyCollectActivity from the given root
 * into its fields, and unbind nulls them again. The default root is the window's decor view, and a
 * second unbind throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
    private MyCollectActivity target;

    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing under source or has a different type.
     */
    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.rvFootprintList = Utils.findRequiredViewAsType(source, R.id.rvFootprintList, "field 'rvFootprintList'", RecyclerView.class);
        target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.rvFootprintList = null;
        target.lltContent = null;
    }
}
