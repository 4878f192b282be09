/*
 * Binds the wallet screen's layout views into MyWalletActivity's fields and routes five clickable
 * views to its single onViewClicked handler. The constructor finds each view by ID under the given
 * root and fails if a required view is missing or has the wrong type. The one-argument form uses
 * the window's decor view as that root. References to the clickable views are kept so that unbind
 * can detach their listeners. unbind also sets every bound field to null and may succeed only once
 * per binding.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null value marks the bindings as already released.
     */
    private MyWalletActivity target;

    /**
     * These clickable views are held only so that unbind can remove their listeners.
     */
    private View mbReceivedView;
    private View syTypeView;
    private View mxView;
    private View txView;
    private View qdsView;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Searches the whole window, so it must run after the activity's content view has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a_wallet_actionbar, "field 'mToolbar'", Toolbar.class);
        target.tvwWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.a_wallet_tvYe, "field 'tvwWithdrawMoney'", TextView.class);
        target.tvMbye = Utils.findRequiredViewAsType(source, R.id.a_wallet_tvMbYe, "field 'tvMbye'", TextView.class);
        target.tvwEarningMoney = Utils.findRequiredViewAsType(source, R.id.a_wallet_tvLjsyYe, "field 'tvwEarningMoney'", TextView.class);
        // The accumulated-coin and type-selector views are both fields and click targets. Each is
        // fetched once with findRequiredView, cast into its field, and stored for unbind under the
        // same reference.
        View view = Utils.findRequiredView(source, R.id.a_wallet_tvLjsyMb, "field 'tvwMbReceived' and method 'onViewClicked'");
        target.tvwMbReceived = Utils.castView(view, R.id.a_wallet_tvLjsyMb, "field 'tvwMbReceived'", TextView.class);
        mbReceivedView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvYtxJq = Utils.findRequiredViewAsType(source, R.id.a_wallet_tvYtxJq, "field 'tvYtxJq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.a_wallet_tvSyType, "field 'a_wallet_tvSyType' and method 'onViewClicked'");
        target.a_wallet_tvSyType = Utils.castView(view, R.id.a_wallet_tvSyType, "field 'a_wallet_tvSyType'", TextView.class);
        syTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_wallet_list, "field 'mRecyclerView'", RecyclerView.class);
        target.aMyWTvJrYeJr = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrYeJr, "field 'aMyWTvJrYeJr'", TextView.class);
        target.aMyWTvJrMbJr = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrMbJr, "field 'aMyWTvJrMbJr'", TextView.class);
        target.aMyWTvJrYeZr = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrYeZr, "field 'aMyWTvJrYeZr'", TextView.class);
        target.aMyWTvJrMbZr = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrMbZr, "field 'aMyWTvJrMbZr'", TextView.class);
        target.aMyWTvJrYe7 = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrYe7, "field 'aMyWTvJrYe7'", TextView.class);
        target.aMyWTvJrMb7 = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrMb7, "field 'aMyWTvJrMb7'", TextView.class);
        target.aMyWTvJrYe30 = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrYe30, "field 'aMyWTvJrYe30'", TextView.class);
        target.aMyWTvJrMb30 = Utils.findRequiredViewAsType(source, R.id.a_my_w_tvJrMb30, "field 'aMyWTvJrMb30'", TextView.class);
        // The detail, withdraw and reward views are click targets only, so no field receives them.
        view = Utils.findRequiredView(source, R.id.a_wallet_tvMx, "method 'onViewClicked'");
        mxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_wallet_tvTx, "method 'onViewClicked'");
        txView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_wallet_tvQds, "method 'onViewClicked'");
        qdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvwWithdrawMoney = null;
        target.tvMbye = null;
        target.tvwEarningMoney = null;
        target.tvwMbReceived = null;
        target.tvYtxJq = null;
        target.a_wallet_tvSyType = null;
        target.mRecyclerView = null;
        target.aMyWTvJrYeJr = null;
        target.aMyWTvJrMbJr = null;
        target.aMyWTvJrYeZr = null;
        target.aMyWTvJrMbZr = null;
        target.aMyWTvJrYe7 = null;
        target.aMyWTvJrMb7 = null;
        target.aMyWTvJrYe30 = null;
        target.aMyWTvJrMb30 = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // listeners that capture the activity.
        mbReceivedView.setOnClickListener(null);
        mbReceivedView = null;
        syTypeView.setOnClickListener(null);
        syTypeView = null;
        mxView.setOnClickListener(null);
        mxView = null;
        txView.setOnClickListener(null);
        txView = null;
        qdsView.setOnClickListener(null);
        qdsView = null;
    }
}
