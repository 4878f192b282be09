package cn.callazo.jucat.ui.act;

import cn.callazo.jucat.App;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.UserInfo;

/**
 * Binding the first Alipay account: the ModifyAlipayAct screen, whose callers here pass no
 * "userInfo", filled from the logged-in user (real name and phone are kept when on file).
 */
public class SettingAlipayAct extends ModifyAlipayAct {

    @Override
    public void init() {
        User user = App.get().getUser_2();
        UserInfo info = new UserInfo();
        info.setReal_name(user.getReal_name());
        info.setMobile(user.getMobile());
        getIntent().putExtra("userInfo", info);
        super.init();
    }
}
