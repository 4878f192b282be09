/*
 * Connects DirectFansAct's view fields to views found under a given root and routes clicks on the
 * four tappable layouts to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so a missing id or wrong view type fails at
 * bind time. unbind reverses the work: it nulls every field and detaches the four click listeners,
 * and it may run only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DirectFansAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected and rejected.
     */
    private DirectFansAct target;

    /**
     * The four click views are kept here so unbind can still remove their listeners after the
     * activity's fields are cleared.
     */
    private View lltNormalView;
    private View lltVipView;
    private View lltFounderView;
    private View lltFilterView;

    public DirectFansAct_ViewBinding(DirectFansAct act) {
        this(act, act.getWindow().getDecorView());
    }

    /**
     * Fills each field in layout order; the four tappable layouts also get a click listener that
     * forwards the clicked view to onViewClicked.
     */
    public DirectFansAct_ViewBinding(final DirectFansAct target, View source) {
        this.target = target;
        target.rltSearch = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rltSearch, "field 'rltSearch'", RelativeLayout.class);
        target.etPhone = Utils.<EditText>findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.lltContent = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
        // clickView is reused for each tappable view: found, cast into the activity field,
        // remembered here, then given its listener.
        View clickView;
        clickView = Utils.findRequiredView(source, R.id.lltNormal, "field 'lltNormal' and method 'onViewClicked'");
        target.lltNormal = Utils.castView(clickView, R.id.lltNormal, "field 'lltNormal'", LinearLayout.class);
        lltNormalView = clickView;
        // DebouncingOnClickListener guards against rapid repeat clicks before calling doClick with
        // the tapped view.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvwNormalNum = Utils.<TextView>findRequiredViewAsType(source, R.id.tvwNormalNum, "field 'tvwNormalNum'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.lltVip, "field 'lltVip' and method 'onViewClicked'");
        target.lltVip = Utils.castView(clickView, R.id.lltVip, "field 'lltVip'", LinearLayout.class);
        lltVipView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvwVIPNum = Utils.<TextView>findRequiredViewAsType(source, R.id.tvwVIPNum, "field 'tvwVIPNum'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.lltFounder, "field 'lltFounder' and method 'onViewClicked'");
        target.lltFounder = Utils.castView(clickView, R.id.lltFounder, "field 'lltFounder'", LinearLayout.class);
        lltFounderView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvwFounderNum = Utils.<TextView>findRequiredViewAsType(source, R.id.tvwFounderNum, "field 'tvwFounderNum'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.lltFilter, "field 'lltFilter' and method 'onViewClicked'");
        target.lltFilter = Utils.castView(clickView, R.id.lltFilter, "field 'lltFilter'", LinearLayout.class);
        lltFilterView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvwFilter = Utils.<TextView>findRequiredViewAsType(source, R.id.tvwFilter, "field 'tvwFilter'", TextView.class);
        target.ivAdd = Utils.<ImageView>findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.swipeRefresh = Utils.<SmartRefreshLayout>findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.rlvDataLst = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
        target.rltNoContent = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the activity is still reachable for
        // the nulling below.
        DirectFansAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rltSearch = null;
        target.etPhone = null;
        target.lltContent = null;
        target.lltNormal = null;
        target.tvwNormalNum = null;
        target.lltVip = null;
        target.tvwVIPNum = null;
        target.lltFounder = null;
        target.tvwFounderNum = null;
        target.lltFilter = null;
        target.tvwFilter = null;
        target.ivAdd = null;
        target.swipeRefresh = null;
        target.rlvDataLst = null;
        target.rltNoContent = null;

        // Listeners come off the remembered views because the activity's own fields have already
        // been set to null.
        lltNormalView.setOnClickListener(null);
        lltNormalView = null;
        lltVipView.setOnClickListener(null);
        lltVipView = null;
        lltFounderView.setOnClickListener(null);
        lltFounderView = null;
        lltFilterView.setOnClickListener(null);
        lltFilterView = null;
    }
}
