/*
 * Looks up every view the refund/after-sale detail screen needs in a source view tree, stores each
 * one in a field of ReturnGoodsDetailsActivity, and sends clicks on seven of them to the
 * activity's single onViewClicked method. All lookups happen in the constructor, so a missing or
 * wrongly typed view fails at bind time rather than on first use. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind clears the
 * activity's fields and the listeners, and can run only once per binding.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

/**
* Description:   退款/售后订单详情
*/
public class ReturnGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null and uses that null as its guard
     * against a second call.
     */
    private ReturnGoodsDetailsActivity target;

    /**
     * These seven fields keep the clickable views so unbind can remove their listeners; the last
     * one is the only reference to its view, since that view has no field on the activity.
     */
    private View view7f090184;
    private View view7f090179;
    private View view7f090178;
    private View view7f09017a;
    private View view7f090191;
    private View view7f09018f;
    private View view7f090181;

    /**
     * Searches the activity's whole window decor view, so the activity's content view must already
     * be set when this runs, or the required lookups throw.
     */
    public ReturnGoodsDetailsActivity_ViewBinding(ReturnGoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are filled in the order written; if one lookup throws, the fields and listeners set
     * before it stay assigned and the rest are never set.
     */
    public ReturnGoodsDetailsActivity_ViewBinding(final ReturnGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.layout = Utils.findRequiredView(source, R.id.a_returan_detail_layout, "field 'layout'");
        target.aReturnDetailTvState = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvState, "field 'aReturnDetailTvState'", TextView.class);
        target.aReturnDetailTvDes = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvDes, "field 'aReturnDetailTvDes'", TextView.class);
        target.layoutSecond = Utils.findRequiredViewAsType(source, R.id.a_return_detail_layoutSe, "field 'layoutSecond'", RelativeLayout.class);
        target.aReturnDetailLayoutSecondDes = Utils.findRequiredViewAsType(source, R.id.a_return_detail_layoutSecondDes, "field 'aReturnDetailLayoutSecondDes'", LinearLayout.class);
        target.aReturnDetailTvDoDes = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvDoDes, "field 'aReturnDetailTvDoDes'", TextView.class);
        target.aReturnDetailTvDoDes_ = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvDoDes_, "field 'aReturnDetailTvDoDes_'", TextView.class);
        // For a clickable view the lookup message names both the field and the method, so a
        // failure says which binding broke; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.a_return_detail_tvCxsq, "field 'aReturnDetailTvCxsq' and method 'onViewClicked'");
        target.aReturnDetailTvCxsq = Utils.castView(view, R.id.a_return_detail_tvCxsq, "field 'aReturnDetailTvCxsq'", TextView.class);
        view7f090184 = view;
        // Each listener ignores rapid repeat clicks and passes the clicked view on, so
        // onViewClicked must tell the seven sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This button and the next two sit under the jj-prefixed ids and share the same
        // onViewClicked path.
        view = Utils.findRequiredView(source, R.id.a_return_detail_jj_tvDelNew, "field 'aReturnDetailJjTvDelNew' and method 'onViewClicked'");
        target.aReturnDetailJjTvDelNew = Utils.castView(view, R.id.a_return_detail_jj_tvDelNew, "field 'aReturnDetailJjTvDelNew'", TextView.class);
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_return_detail_jj_tvCxsq, "field 'aReturnDetailJjTvCxsq' and method 'onViewClicked'");
        target.aReturnDetailJjTvCxsq = Utils.castView(view, R.id.a_return_detail_jj_tvCxsq, "field 'aReturnDetailJjTvCxsq'", TextView.class);
        view7f090178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_return_detail_jj_tvSumbitAgain, "field 'aReturnDetailJjTvSumbitAgain' and method 'onViewClicked'");
        target.aReturnDetailJjTvSumbitAgain = Utils.castView(view, R.id.a_return_detail_jj_tvSumbitAgain, "field 'aReturnDetailJjTvSumbitAgain'", TextView.class);
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container layouts and the address text are bound without listeners; the activity only
        // reads or shows and hides them.
        target.aReturnDetailLayoutJj = Utils.findRequiredViewAsType(source, R.id.a_return_detail_layoutJj, "field 'aReturnDetailLayoutJj'", LinearLayout.class);
        target.aReturnDetailLayoutAdress = Utils.findRequiredViewAsType(source, R.id.a_return_detail_layoutAdress, "field 'aReturnDetailLayoutAdress'", LinearLayout.class);
        target.aReturnDetailTvAdress = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvAdress, "field 'aReturnDetailTvAdress'", TextView.class);
        // Note the id and field lack the underscore after "detail" that the other ids use; the
        // name must match the layout exactly.
        view = Utils.findRequiredView(source, R.id.a_return_detailtvCopyAdress, "field 'aReturnDetailtvCopyAdress' and method 'onViewClicked'");
        target.aReturnDetailtvCopyAdress = Utils.castView(view, R.id.a_return_detailtvCopyAdress, "field 'aReturnDetailtvCopyAdress'", TextView.class);
        view7f090191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both EditText fields are bound without listeners, so their text is only read when the
        // activity chooses to, for example from the submit click below.
        target.aReturnDetailEdtKdCompany = Utils.findRequiredViewAsType(source, R.id.a_return_detail_edtKdCompany, "field 'aReturnDetailEdtKdCompany'", EditText.class);
        target.aReturnDetailEdtKdNo = Utils.findRequiredViewAsType(source, R.id.a_return_detail_edtKdNo, "field 'aReturnDetailEdtKdNo'", EditText.class);
        // Submit view for the two EditText fields above; its click also goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.a_return_detail_tvSumbitKd, "field 'aReturnDetailTvSumbitKd' and method 'onViewClicked'");
        target.aReturnDetailTvSumbitKd = Utils.castView(view, R.id.a_return_detail_tvSumbitKd, "field 'aReturnDetailTvSumbitKd'", TextView.class);
        view7f09018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are display-only and get no listener.
        target.aReturnDetailLayoutDPayBottom = Utils.findRequiredViewAsType(source, R.id.a_return_detail_layoutDPayBottom, "field 'aReturnDetailLayoutDPayBottom'", RelativeLayout.class);
        target.aReturnDetailTvMonryTk = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvMonryTk, "field 'aReturnDetailTvMonryTk'", TextView.class);
        target.aReturnDetailTvMaobiNum = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvMaobiNum, "field 'aReturnDetailTvMaobiNum'", TextView.class);
        target.aReturnDetailImvPiccture = Utils.findRequiredViewAsType(source, R.id.a_return_detail_imvPiccture, "field 'aReturnDetailImvPiccture'", ImageView.class);
        target.aReturnDetailTvName = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvName, "field 'aReturnDetailTvName'", TextView.class);
        target.aReturnDetailTvGuige = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvGuige, "field 'aReturnDetailTvGuige'", TextView.class);
        target.aReturnDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvPrice, "field 'aReturnDetailTvPrice'", TextView.class);
        target.aReturnDetailImvNum = Utils.findRequiredViewAsType(source, R.id.a_return_detail_imvNum, "field 'aReturnDetailImvNum'", TextView.class);
        target.aReturnDetailTvTIme = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvTIme, "field 'aReturnDetailTvTIme'", TextView.class);
        target.aReturnDetailTvBno = Utils.findRequiredViewAsType(source, R.id.a_return_detail_tvBno, "field 'aReturnDetailTvBno'", TextView.class);
        // Bound only for its click: no activity field receives it, so view7f090181 is its sole
        // holder and the message names the method alone.
        view = Utils.findRequiredView(source, R.id.a_return_detail_layoutShop, "method 'onViewClicked'");
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every activity field and detaches the seven click listeners; afterwards this object
     * holds no reference to the activity or its views.
     */
    @Override
    public void unbind() {
        ReturnGoodsDetailsActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips even if a later step throws.
        this.target = null;

        // Only the fields this object assigned are cleared; the shop layout has no field, so it
        // appears only in the listener section below.
        target.layout = null;
        target.aReturnDetailTvState = null;
        target.aReturnDetailTvDes = null;
        target.layoutSecond = null;
        target.aReturnDetailLayoutSecondDes = null;
        target.aReturnDetailTvDoDes = null;
        target.aReturnDetailTvDoDes_ = null;
        target.aReturnDetailTvCxsq = null;
        target.aReturnDetailJjTvDelNew = null;
        target.aReturnDetailJjTvCxsq = null;
        target.aReturnDetailJjTvSumbitAgain = null;
        target.aReturnDetailLayoutJj = null;
        target.aReturnDetailLayoutAdress = null;
        target.aReturnDetailTvAdress = null;
        target.aReturnDetailtvCopyAdress = null;
        target.aReturnDetailEdtKdCompany = null;
        target.aReturnDetailEdtKdNo = null;
        target.aReturnDetailTvSumbitKd = null;
        target.aReturnDetailLayoutDPayBottom = null;
        target.aReturnDetailTvMonryTk = null;
        target.aReturnDetailTvMaobiNum = null;
        target.aReturnDetailImvPiccture = null;
        target.aReturnDetailTvName = null;
        target.aReturnDetailTvGuige = null;
        target.aReturnDetailTvPrice = null;
        target.aReturnDetailImvNum = null;
        target.aReturnDetailTvTIme = null;
        target.aReturnDetailTvBno = null;

        // Each listener captured the activity as target, so setting it to null removes that path
        // from the view back to the activity.
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f090178.setOnClickListener(null);
        view7f090178 = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
        view7f09018f.setOnClickListener(null);
        view7f09018f = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
    }
}
