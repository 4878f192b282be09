/** Stand-in for SmartRefreshLayout 1.1.x (not served): pull down to refresh, reach the end of the content to load more. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private final int mTouchSlop;
    private View mContent;
    private View mHeader;
    private RefreshHeader mRefreshHeader;
    private int mHeaderHeight;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore = true, mNoMoreData, mLoading, mDragging;
    private float mDownX, mDownY, mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A child that is a RefreshHeader is the header; the first other child is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
                mHeader = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // With no header child this stub adds a plain ProgressBar, where the library falls back to
        // a default header of its own.
        if (mHeader == null) {
            mHeader = new ProgressBar(getContext());
            addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, SmartUtil.dp2px(60)));
        }
        mHeader.setVisibility(INVISIBLE);
        watchRecyclerViews(mContent);
    }

    private void watchRecyclerViews(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) watchRecyclerViews(((ViewGroup) view).getChildAt(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            if (child == mHeader) child.layout(0, -h, r - l, 0);
            else child.layout(0, 0, r - l, h);
        }
        if (mHeader != null && mHeader.getMeasuredHeight() != mHeaderHeight) {
            mHeaderHeight = mHeader.getMeasuredHeight();
            if (mRefreshHeader != null) mRefreshHeader.onInitialized(this, mHeaderHeight, maxDrag());
        }
    }

    private int maxDrag() {
        return mHeaderHeight * 5 / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isEnabled() || mContent == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = startDrag(e);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && !mDragging && isEnabled() && mContent != null) mDragging = startDrag(e);
        if (!mDragging) return action == MotionEvent.ACTION_DOWN;
        if (action == MotionEvent.ACTION_MOVE) {
            moveTo(Math.min(maxDrag(), Math.max(0, (e.getY() - mDownY) / 2)));
            setState(mOffset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            if (mState == RefreshState.ReleaseToRefresh) {
                setState(RefreshState.Refreshing);
                animateTo(mHeaderHeight);
                if (mRefreshHeader != null) {
                    mRefreshHeader.onReleased(this, mHeaderHeight, maxDrag());
                    mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDrag());
                }
                mRefreshListener.onRefresh(this);
            } else {
                animateTo(0);
            }
        }
        return true;
    }

    /** A vertical drag past the slop: down where the content is at its top pulls the header, up where it is at its end asks for more. */
    private boolean startDrag(MotionEvent e) {
        float dx = e.getX() - mDownX, dy = e.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dx) > Math.abs(dy)) return false;
        // An upward drag at the end only asks for more and moves nothing, as this stub has no
        // footer, unlike the library, which drags a footer up.
        if (dy < 0) {
            if (!canScroll(mContent, 1, e.getX(), e.getY())) loadMore();
            return false;
        }
        // No pull starts here without a refresh listener, unlike the library, which still lets the
        // header be pulled while refresh is enabled.
        if (mState != RefreshState.None || mRefreshListener == null || canScroll(mContent, -1, e.getX(), e.getY())) return false;
        if (mAnimator != null) mAnimator.cancel();
        mDownY = e.getY();
        return true;
    }

    /** Whether view, or a descendant under (x, y) in view's parent coordinates, can still scroll in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y >= view.getBottom()) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float cx = x - view.getLeft() + view.getScrollX(), cy = y - view.getTop() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), direction, cx, cy)) return true;
            }
        }
        return false;
    }

    private void moveTo(float offset) {
        mOffset = offset;
        // Header and content always move together here, whatever spinner style the header reports,
        // unlike the library, which also honours its other spinner styles.
        mContent.setTranslationY(offset);
        mHeader.setTranslationY(offset);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (mRefreshHeader != null && mHeaderHeight > 0) {
            mRefreshHeader.onMoving(mDragging, offset / mHeaderHeight, (int) offset, mHeaderHeight, maxDrag());
        }
    }

    private void animateTo(float offset) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mOffset, offset).setDuration(250);
        mAnimator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue()));
        if (offset == 0) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setState(RefreshState.None);
                }
            });
        }
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        if (state == mState) return;
        RefreshState old = mState;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
    }

    private void loadMore() {
        if (mEnableLoadMore && !mNoMoreData && !mLoading && mLoadMoreListener != null && mState == RefreshState.None) {
            mLoading = true;
            // Posted: the scroll callback that gets here may not change the list's adapter itself.
            post(() -> mLoadMoreListener.onLoadMore(this));
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        // Only stops further loads here; the library also tells its footer to show that no more
        // data is left.
        mNoMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, true) : 0;
            postDelayed(() -> animateTo(0), delay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Only clears the loading flag, as this stub has no footer to close, unlike the library,
        // which also slides its footer away.
        mLoading = false;
        return this;
    }
}
