package cn.callazo.jucat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical RecyclerView inside a ViewPager2: a mostly vertical drag scrolls the list while it
 * can, a mostly horizontal one is left to the ViewPager2.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - startX);
            float dy = ev.getY() - startY;
            getParent().requestDisallowInterceptTouchEvent(Math.abs(dy) > dx && canScrollVertically((int) -dy));
        }
        return super.dispatchTouchEvent(ev);
    }
}
