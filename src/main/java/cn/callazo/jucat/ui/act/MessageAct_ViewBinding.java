package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MessageAct_ViewBinding implements Unbinder {
    private MessageAct target;

    private View btnBackClickView;

    private View rltYJClickView;

    private View rltSystemClickView;

    private View rltCPAClickView;

    public MessageAct_ViewBinding(MessageAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageAct_ViewBinding(final MessageAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        btnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rltYJ, "field 'rltYJ' and method 'onViewClicked'");
        target.rltYJ = Utils.castView(view, R.id.rltYJ, "field 'rltYJ'", RelativeLayout.class);
        rltYJClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvwYongJin = Utils.findRequiredViewAsType(source, R.id.tvwYongJin, "field 'tvwYongJin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rltSystem, "field 'rltSystem' and method 'onViewClicked'");
        target.rltSystem = Utils.castView(view, R.id.rltSystem, "field 'rltSystem'", RelativeLayout.class);
        rltSystemClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvwSystem = Utils.findRequiredViewAsType(source, R.id.tvwSystem, "field 'tvwSystem'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rltCPA, "field 'rltCPA' and method 'onViewClicked'");
        target.rltCPA = Utils.castView(view, R.id.rltCPA, "field 'rltCPA'", RelativeLayout.class);
        rltCPAClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvwCPA = Utils.findRequiredViewAsType(source, R.id.tvwCPA, "field 'tvwCPA'", TextView.class);
        target.ivDot1 = Utils.findRequiredViewAsType(source, R.id.ivDot1, "field 'ivDot1'", ImageView.class);
        target.ivDot2 = Utils.findRequiredViewAsType(source, R.id.ivDot2, "field 'ivDot2'", ImageView.class);
        target.ivDot3 = Utils.findRequiredViewAsType(source, R.id.ivDot3, "field 'ivDot3'", ImageView.class);
        target.ivUserImg1 = Utils.findRequiredViewAsType(source, R.id.ivUserImg1, "field 'ivUserImg1'", ImageView.class);
        target.rltUserImg2 = Utils.findRequiredViewAsType(source, R.id.rltUserImg2, "field 'rltUserImg2'", RelativeLayout.class);
        target.ivCPARight = Utils.findRequiredViewAsType(source, R.id.ivCPARight, "field 'ivCPARight'", ImageView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.rltYJ = null;
        target.tvwYongJin = null;
        target.rltSystem = null;
        target.tvwSystem = null;
        target.rltCPA = null;
        target.tvwCPA = null;
        target.ivDot1 = null;
        target.ivDot2 = null;
        target.ivDot3 = null;
        target.ivUserImg1 = null;
        target.rltUserImg2 = null;
        target.ivCPARight = null;
        target.main = null;

        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        rltYJClickView.setOnClickListener(null);
        rltYJClickView = null;
        rltSystemClickView.setOnClickListener(null);
        rltSystemClickView = null;
        rltCPAClickView.setOnClickListener(null);
        rltCPAClickView = null;
    }
}
