package cn.callazo.jucat.ui.act;

import cn.callazo.jucat.R;

/**
 * Result screen after a withdrawal was recorded; like ChargeFinishAct it returns RESULT_OK.
 */
public class WithdrawFinishAct extends ChargeFinishAct {

    @Override
    int contentLayout() {
        return R.layout.act_withdraw_finish;
    }
}
