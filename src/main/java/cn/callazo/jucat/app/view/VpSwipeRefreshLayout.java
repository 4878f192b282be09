/*
 * A SwipeRefreshLayout that stops intercepting touches once a gesture turns mainly horizontal, so
 * a sideways-scrolling child receives the swipe instead of starting a refresh. The start point and
 * the mIsVpDragger flag persist across events of one gesture. They are reset on down, up and
 * cancel.
 */
package cn.callazo.jucat.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private boolean mIsVpDragger;
    private float startX;
    private float startY;
    private final int mTouchSlop;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The density-scaled touch slop is read once; it is the minimum movement that counts as a
        // drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                // 将标志位设为FALSE
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move returns false without
                // consulting the parent logic until the gesture ends.
                if (mIsVpDragger) {
                    return false;
                }

                float endY = event.getY();
                float endrX = event.getX();
                float distanceX = Math.abs(endrX - startX);
                float distanceY = Math.abs(endY - startY);
                //左右滑动的时候不进行事件拦截
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;

            // Cancel falls through to up, so both clear the flag.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        // 默认返回值
        return super.onInterceptTouchEvent(event);
    }
}
