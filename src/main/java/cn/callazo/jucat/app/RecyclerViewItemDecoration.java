/*
 * getItemOffsets reserves size pixels below every item and, outside mode 0, to its right as well.
 * onDraw then paints filled rectangles into that reserved space for each child currently laid out,
 * so the gaps and the painted lines match.
 */
package cn.callazo.jucat.app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers of a given colour and thickness (px). Mode 0 puts one under each row of a vertical
 * list, inset by marginLeft/marginRight; any other mode (grid) also puts one right of each cell.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int mode;
    private final int size;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    public RecyclerViewItemDecoration(int mode, int color, int size, int marginLeft, int marginRight) {
        this.mode = mode;
        this.size = size;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With size 2 this gives (0,0,0,2) in mode 0 and (0,0,2,2) in grid mode.
        outRect.set(0, 0, mode == 0 ? 0 : size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mode == 0) {
                // The margins only shorten the painted line; the reserved gap still spans the full
                // width.
                c.drawRect(child.getLeft() + marginLeft, child.getBottom(), child.getRight() - marginRight, child.getBottom() + size, paint);
            } else {
                // Extended by size to the right so the bottom line also fills the corner square
                // where the two gaps meet.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
