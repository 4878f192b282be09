package cn.callazo.jucat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager nested in another scrolling parent: a mostly horizontal drag stays with this pager,
 * a mostly vertical one is left to the parent.
 */
public class NotConflictViewPager extends ViewPager {

    private float startX;
    private float startY;

    public NotConflictViewPager(Context context) {
        super(context);
    }

    public NotConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY));
        }
        return super.dispatchTouchEvent(ev);
    }
}
