/*
 * Fills AddressListAct's six @BindView fields by looking up each id in a root view, the window's
 * decor view by default, and casting it to the field's type; unbind sets them all back to null.
 * findRequiredViewAsType fails at bind time if an id is missing or has another view class. unbind
 * works once, and a second call throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListAct_ViewBinding implements Unbinder {
    private AddressListAct target;

    /**
     * Searches the whole window, so it is usable only after setContentView has inflated the
     * layout.
     */
    public AddressListAct_ViewBinding(AddressListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressListAct_ViewBinding(AddressListAct target, View source) {
        this.target = target;

        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", ImageButton.class);
        target.rltNoAddress = Utils.findRequiredViewAsType(source, R.id.rltNoAddress, "field 'rltNoAddress'", RelativeLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.rlvAddressList = Utils.findRequiredViewAsType(source, R.id.rlvAddressList, "field 'rlvAddressList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeated unbind hits the guard above.
        this.target = null;

        target.tvwTitle = null;
        target.btnBack = null;
        target.btnAction = null;
        target.rltNoAddress = null;
        target.swipeRefresh = null;
        target.rlvAddressList = null;
    }
}
