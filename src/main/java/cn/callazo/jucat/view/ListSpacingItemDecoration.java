/*
 * Adds space pixels under every item, the last one included, and nothing above or beside it.
 */
package cn.callazo.jucat.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px below each item of a list.
 */
public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public ListSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
