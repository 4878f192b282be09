/*
 * Adapts the generic payment screen to paying for a published task. It shows the price passed in
 * by the caller, hides the countdown row, and sends the task ids to the task-order route instead
 * of loading an order from the server. Success only closes the screen.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import cn.callazo.jucat.App;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Pays for publishing a task ("taskId", "task_no", "totalPrice" shown only): the server prices
 * the order. WeChat results come back as payWay 23.
 */
public class PayType3_TaskPushActivity extends PayTypeActivity {

    @Override
    void initData() {
        // A missing "totalPrice" extra defaults to 0, so the screen shows a zero amount while
        // still allowing the payment request.
        setMoney(BigDecimal.valueOf(getIntent().getDoubleExtra("totalPrice", 0)));
        aPaytypeTvTime.setVisibility(View.GONE);
    }

    @Override
    void request(int type, String pwd, SimpleRequestListener listener) {
        Api.api().getTask_pay_task_order(type, params(type, pwd), listener);
    }

    /**
     * Package-private so PayType4_ZdActivity can reuse the same map and add its "money" entry.
     */
    HashMap<String, String> params(int type, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid());
        map.put("t_id", getIntent().getStringExtra("taskId"));
        map.put("task_id", getIntent().getStringExtra("task_no"));
        map.put("type", "" + type);
        // pwd is null for the WeChat and Alipay paths, so "pay_pass" is sent only for balance
        // payment.
        if (pwd != null) {
            map.put("pay_pass", pwd);
        }
        return map;
    }

    @Override
    int payWay() {
        return 23;
    }

    @Override
    int successEvent() {
        return SimpleEventType.ON_PAY_TASK_SUCCESSS;
    }

    @Override
    void onPaid() {
        // Closes the screen instead of opening the success page that the parent's onPaid opens.
        finish();
    }
}
