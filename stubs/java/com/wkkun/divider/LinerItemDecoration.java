/** Stand-in for LinerItemDecoration (wkkun, not served): spaces the items of a linear list, with optional gaps before the first and after the last. */
package com.wkkun.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only the item offsets are set and nothing is drawn, so the gaps show whatever lies behind the
 * list, unlike the library, which draws a divider in them.
 */
public class LinerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int width;
    private final boolean showTop;
    private final boolean showLast;

    private LinerItemDecoration(Builder builder) {
        orientation = builder.orientation;
        width = builder.width;
        showTop = builder.showTop;
        showLast = builder.showLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int before = position == 0 && showTop ? width : 0;
        int after = position < state.getItemCount() - 1 || showLast ? width : 0;
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, before, 0, after);
        else outRect.set(before, 0, after, 0);
    }

    public static class Builder {
        private final int orientation;
        private int width;
        private boolean showTop;
        private boolean showLast;

        public Builder(Context context, int orientation) {
            this.orientation = orientation;
        }

        public Builder setDividerWidthPx(int width) {
            this.width = width;
            return this;
        }

        public Builder showTopDivider(boolean show) {
            showTop = show;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            showLast = show;
            return this;
        }

        public LinerItemDecoration build() {
            return new LinerItemDecoration(this);
        }
    }
}
