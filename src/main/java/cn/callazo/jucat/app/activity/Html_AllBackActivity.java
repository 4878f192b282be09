package cn.callazo.jucat.app.activity;

import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;

/**
 * H5 page of a third-party or share task ("bean"). Back closes the page at once instead of stepping
 * through the page's own history. With "type" 1 (a task the server counts by uid) the task lists
 * are refreshed on leaving.
 */
public class Html_AllBackActivity extends Html5Activity {

    @Override
    public void onBackPressedSupport() {
        if (getIntent().getIntExtra("type", 0) == 1) {
            EventMamager.getInstance().postEvent(SimpleEventType.ON_REFLU_DAT_TASK_NUM);
        }
        finish();
    }
}
