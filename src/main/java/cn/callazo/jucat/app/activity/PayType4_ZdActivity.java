package cn.callazo.jucat.app.activity;

import android.view.View;

import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.utill.ViewUtil;

import java.util.HashMap;

/**
 * Pays the fee ("totalPrice") for pinning a task to the top, by WeChat or Alipay only (the
 * task_order_money route has no balance payment). WeChat results come back as payWay 24.
 */
public class PayType4_ZdActivity extends PayType3_TaskPushActivity {

    @Override
    void initData() {
        super.initData();
        aPaytypeLayoutPayBlan.setVisibility(View.GONE);
    }

    @Override
    void request(int type, String pwd, SimpleRequestListener listener) {
        HashMap<String, String> map = params(type, pwd);
        map.put("money", ViewUtil.getText(totalMonry));
        Api.api().getTask_task_order_money(type, map, listener);
    }

    @Override
    int payWay() {
        return 24;
    }

    @Override
    int successEvent() {
        return SimpleEventType.ON_PAY_TASK_ZJ_SUCCESSS;
    }
}
