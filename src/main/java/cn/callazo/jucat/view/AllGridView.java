package cn.callazo.jucat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that reports the full height of all its rows instead of scrolling on its own.
 */
public class AllGridView extends GridView {

    public AllGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllGridView(Context context) {
        super(context);
    }

    // Measures with unbounded height so every item is shown, e.g. inside a scroll container
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted by two because the top two bits of a MeasureSpec hold the mode. A larger size
        // would overwrite them.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
