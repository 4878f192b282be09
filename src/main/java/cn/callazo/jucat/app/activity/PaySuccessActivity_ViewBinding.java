/*
 * Binds PaySuccessActivity's four view fields and sends clicks on the go-main and go-order-detail
 * text views to onViewClicked. The list view is only looked up and gets no listener. unbind nulls
 * every field, detaches both listeners and throws if it is called a second time.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View view7f09013e;
    private View view7f09013f;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A required lookup throws, naming the quoted field, if a view id is absent or of the wrong
     * type. view7f09013e and view7f09013f keep the two clickable views so that their listeners can
     * be removed later.
     */
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.aPaysuccessTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.a_paysuccess_tvTotalMoney, "field 'aPaysuccessTvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.a_paysuccess_tvGoMain, "field 'aPaysuccessTvGoMain' and method 'onViewClicked'");
        target.aPaysuccessTvGoMain = Utils.castView(view, R.id.a_paysuccess_tvGoMain, "field 'aPaysuccessTvGoMain'", TextView.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_paysuccess_tvGoOrDetail, "field 'aPaysuccessTvGoOrDetail' and method 'onViewClicked'");
        target.aPaysuccessTvGoOrDetail = Utils.castView(view, R.id.a_paysuccess_tvGoOrDetail, "field 'aPaysuccessTvGoOrDetail'", TextView.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aPaysuccessTvTotalMoney = null;
        target.aPaysuccessTvGoMain = null;
        target.aPaysuccessTvGoOrDetail = null;
        target.recyclerView = null;

        // Detaching the listeners releases the anonymous classes that hold target, so the activity
        // no longer stays reachable through its views.
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
    }
}
