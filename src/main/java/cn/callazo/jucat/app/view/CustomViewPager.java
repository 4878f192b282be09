/*
 * Sizes the pager to one chosen page. requestLayoutByPosition stores the index and asks for a new
 * layout pass, and in that pass onMeasure measures the child at that index with unlimited height
 * and fixes the pager's height to the result.
 */
package cn.callazo.jucat.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A NoScrollViewPager as tall as the page chosen with requestLayoutByPosition, for pages of
 * different heights inside a scrolling parent.
 */
public class CustomViewPager extends NoScrollViewPager {

    /**
     * Child index used for sizing; it starts at 0, so the first child sets the height until a call
     * changes it.
     */
    private int position;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void requestLayoutByPosition(int position) {
        this.position = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The index counts attached child views, so an index at or past getChildCount is skipped
        // and the normal measure applies. For example, with 3 children, position 5 falls back.
        if (position < getChildCount()) {
            View child = getChildAt(position);
            // UNSPECIFIED lets the child report its full content height. That height, for example
            // 840px, then becomes an EXACTLY spec for the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
