package cn.callazo.jucat.app.activity;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.fragment.MemberVipFragment;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.store.UserManager;

/**
 * Hosts MemberVipFragment (it has its own toolbar). "type" 1 comes from the newcomer task "看等级":
 * opening the page marks the levels as seen, which makes that task claimable.
 */
public class MemberVipActivity extends BaseActivity {

    @Override
    public int layoutId() {
        return R.layout.a_member_vip_layout;
    }

    @Override
    public void init() {
        int type = getIntent().getIntExtra("type", 0);
        loadRootFragment(R.id.fcontentView, MemberVipFragment.newInstance(type));
        if (type == 1 && App.get().getUser_2() != null) {
            App.get().getUser_2().setIsLookYj(1);
            UserManager.getInstance().saveLoginUser(App.get().getUser_2());
        }
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }
}
