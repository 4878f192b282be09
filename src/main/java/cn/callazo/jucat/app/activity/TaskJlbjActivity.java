/*
 * Shows TaskJlbjFragment.newInstance(0) in the fcontentView container of the a_member_vip_layout
 * screen, with no action bar. init first sets the status bar colors and style through StatusUtil,
 * then loads the fragment.
 */
package cn.callazo.jucat.app.activity;

import android.graphics.Color;

import cn.callazo.jucat.R;
import cn.callazo.jucat.base.BaseActivity;

import crossoverone.statuslib.StatusUtil;

public class TaskJlbjActivity extends BaseActivity {

    @Override
    public int layoutId() {
        return R.layout.a_member_vip_layout;
    }

    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.nor_white), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, false, true);
        loadRootFragment(R.id.fcontentView, TaskJlbjFragment.newInstance(0));

    }

    @Override
    public boolean supportActionbar() {
        return false;
    }
}
