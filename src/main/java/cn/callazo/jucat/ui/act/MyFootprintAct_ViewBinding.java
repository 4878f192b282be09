/*
 * Looks up the footprint screen's views by resource id and stores them in the matching fields of a
 * MyFootprintAct. Those views are the title, the back and action buttons, the refresh layout, the
 * list and the empty-state image and message. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any given root. Each lookup fails with an
 * exception naming the field if the id is absent or the view has another type, and unbind nulls
 * those fields again.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//足迹
public class MyFootprintAct_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the bindings as already released.
     */
    private MyFootprintAct target;

    public MyFootprintAct_ViewBinding(MyFootprintAct target) {
        // The decor view holds the views only after the layout is set, so this must run after
        // setContentView or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyFootprintAct_ViewBinding(MyFootprintAct target, View source) {
        this.target = target;

        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", ImageButton.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.rvFootprintList = Utils.findRequiredViewAsType(source, R.id.rvFootprintList, "field 'rvFootprintList'", RecyclerView.class);
        target.rltNoContent= Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
        target.ivNoContent= Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
        target.tvwMsg= Utils.findRequiredViewAsType(source, R.id.tvwMsg, "field 'tvwMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFootprintAct target = this.target;
        // A second unbind fails here instead of nulling the fields of an already released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvwTitle = null;
        target.btnBack = null;
        target.btnAction = null;
        target.swipeRefresh = null;
        target.rvFootprintList = null;
        target.rltNoContent= null;
        target.ivNoContent= null;
        target.tvwMsg= null;
    }
}
