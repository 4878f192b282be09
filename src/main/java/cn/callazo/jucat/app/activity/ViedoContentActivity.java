/*
 * Shows a screen with no action bar, sets the status bar colours, shows a loading dialog and
 * closes when the back button is pressed.
 */
package cn.callazo.jucat.app.activity;

import android.graphics.Color;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.R;
import cn.callazo.jucat.base.BaseActivity;

import crossoverone.statuslib.StatusUtil;

public class ViedoContentActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_00000000), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, false);
        showFragmentEntry();
    }

    /**
     * Only shows the loading dialog; nothing else is loaded here.
     */
    private void showFragmentEntry() {
        showLoadingDialog(mActivity, true);
    }

    @Override
    public int layoutId() {
        return R.layout.a_viedo_content_layout;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    /**
     * Wired through the view binding, which debounces the click before calling this.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }
}
