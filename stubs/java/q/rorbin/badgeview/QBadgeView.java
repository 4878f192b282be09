/** Stand-in for QBadgeView (not served): a number badge drawn in a corner over the view it is bound to. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private int mNumber;
    private boolean mExact;
    private int mGravity = Gravity.END | Gravity.TOP;
    private Drawable mBackground;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();

    /** Wraps a bound target in its place in the layout, with the badge on top. */
    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * A target with no parent is left unbound here, unlike QBadgeView, which throws an
     * IllegalStateException. This method and the setters return nothing, where the library returns
     * the Badge for chaining.
     */
    public void bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null || parent == getParent()) return;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (!(parent instanceof Container)) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            Container container = new Container(getContext());
            container.addView(target, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            parent.addView(container, index, lp);
            parent = container;
        }
        parent.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    /** 0 hides the badge, a negative number shows a plain dot. */
    public void setBadgeNumber(int number) {
        mNumber = number;
        invalidate();
    }

    /** Without exact mode numbers over 99 show as "99+". */
    public void setExactMode(boolean exact) {
        mExact = exact;
        invalidate();
    }

    public void setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setBadgeBackground(Drawable drawable) {
        mBackground = drawable;
        invalidate();
    }

    public void setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /** Hides the badge (with or without animation, it just goes). */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber == 0) return;
        String text = mNumber < 0 ? "" : !mExact && mNumber > 99 ? "99+" : String.valueOf(mNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float density = getResources().getDisplayMetrics().density;
        int height = mNumber < 0 ? (int) (8 * density) : (int) (fm.descent - fm.ascent + 4 * density);
        int width = Math.max(height, (int) (mTextPaint.measureText(text) + 8 * density));
        Gravity.apply(mGravity, width, height, new Rect(0, 0, getWidth(), getHeight()), mBounds, getLayoutDirection());
        if (mBackground != null) {
            mBackground.setBounds(mBounds);
            mBackground.draw(canvas);
        } else {
            canvas.drawRoundRect(new RectF(mBounds), height / 2f, height / 2f, mBackgroundPaint);
        }
        canvas.drawText(text, mBounds.exactCenterX(), mBounds.exactCenterY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
