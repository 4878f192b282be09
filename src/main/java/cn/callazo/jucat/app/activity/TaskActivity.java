/*
 * Hosts a single task fragment in a container and passes every touch event to listeners that other
 * code registers, before normal dispatch goes on. Registering and unregistering only edit the list
 * that dispatchTouchEvent walks on each event.
 */
package cn.callazo.jucat.app.activity;

import android.graphics.Color;
import android.view.MotionEvent;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.fragment.TaskFragment_;
import cn.callazo.jucat.base.BaseActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;

public class TaskActivity extends BaseActivity {
    /**
     * 事件分发
     */
    private ArrayList<MainActivity.MyOnTouchListener> onTouchListeners = new ArrayList<>(10);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listener results are ignored, so a listener can observe an event but never consume it,
        // and null entries are skipped.
        for (MainActivity.MyOnTouchListener listener : onTouchListeners) {
            if (listener != null) {
                listener.onTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 注册自定义触摸事件
     */
    public void registerMyOnTouchListener(MainActivity.MyOnTouchListener listener) {
        // There is no duplicate check, so adding the same listener twice makes it fire twice per
        // event until it is removed twice.
        onTouchListeners.add(listener);
    }

    /**
     * 注销自定义触摸事件
     */
    public void unregisterMyOnTouchListener(MainActivity.MyOnTouchListener listener) {
        onTouchListeners.remove(listener);
    }

    /**
     * 自定义触摸事件
     */
    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }


    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.nor_white), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, false, true);
        loadRootFragment(R.id.fcontentView, TaskFragment_.newInstance(0));
    }

    @Override
    public int layoutId() {
        return R.layout.a_member_vip_layout;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }
}
