package cn.callazo.jucat.ui;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.base.BaseActivity;

import crossoverone.statuslib.StatusUtil;

/**
 * Base of the ui.act screens. Each sets its own content view and binds its views in onCreate, so
 * BaseActivity builds no layout and binds nothing here; it still gives the loading HUD, the login
 * helpers and the EventBus registration of subclasses that return true from autoBindEvent().
 */
public abstract class BaseAct extends BaseActivity implements View.OnClickListener {

    public FragmentActivity mCtx = this;

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public boolean autoBindViews() {
        return false;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public void init() {
    }

    /** A transparent status bar with dark icons, for screens drawn under it. */
    public void inittiBar() {
        StatusUtil.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtil.setSystemStatus(this, true, true);
    }

    /** Opens the Taobao authorisation page at url. */
    public void authTb(String url) {
        TaobaoUtil.startOpen(this, url);
    }
}
