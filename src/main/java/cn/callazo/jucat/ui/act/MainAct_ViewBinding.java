package cn.callazo.jucat.ui.act;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainAct_ViewBinding implements Unbinder {
    private MainAct target;

    public MainAct_ViewBinding(MainAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainAct_ViewBinding(MainAct target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    }

    @Override
    public void unbind() {
        MainAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
        target.main = null;
    }
}
