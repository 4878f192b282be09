/** Stand-in for XBanner 1.x (not served): a ViewPager carousel with dots that pages on by itself every 5 s. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    private static final long INTERVAL_MS = 5000;

    private final ViewPager mPager;
    private final LinearLayout mPoints;
    private List<?> mModels = new ArrayList<>();
    private int mLayoutResId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                int next = (mPager.getCurrentItem() + 1) % count;
                // Past the last page this jumps back to the first without animation, where the
                // library's banner keeps sliding forward and loops round to it.
                mPager.setCurrentItem(next, next != 0);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * Only the standard view attributes reach the superclass. XBanner's own XML attributes (auto
     * play, its interval, point visibility and the like) are not read here, so the fixed values in
     * this class always apply.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPoints = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mPoints, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mPoints.getChildCount(); i++) mPoints.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
            }
        });
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One ImageView page per model. Tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /** One page inflated from layoutResId per model. Tips are not shown. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page;
                if (mLayoutResId != 0) {
                    page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
                } else {
                    page = new ImageView(getContext());
                    ((ImageView) page).setScaleType(ImageView.ScaleType.FIT_XY);
                }
                Object model = mModels.get(position);
                // Set before loadBanner, so a click listener the adapter sets on the page wins.
                page.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                });
                if (mAdapter != null) mAdapter.loadBanner(XBanner.this, model, page, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPoints.removeAllViews();
        for (int i = 0; i < mModels.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View point = new View(getContext());
            point.setBackground(dot);
            point.setAlpha(i == 0 ? 1f : 0.4f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mPoints.addView(point, lp);
        }
        startAutoPlay();
    }

    /** Pages already built are built again, so they are loaded too. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (mPager.getAdapter() != null) mPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageChangeListener != null) mPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = listener;
        mPager.addOnPageChangeListener(listener);
    }

    public void setPointsIsVisible(boolean isVisible) {
        mPoints.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setPageTransformer(Transformer transformer) {
        mPager.setPageTransformer(true, transformer == Transformer.Default ? null : (page, position) -> {
            float p = Math.max(-1f, Math.min(1f, position)), scale = 1 - 0.15f * Math.abs(p);
            if (transformer == Transformer.Rotate) {
                page.setPivotX(page.getWidth() / 2f);
                page.setPivotY(page.getHeight());
                page.setRotation(20 * p);
            } else {
                page.setScaleX(scale);
                page.setScaleY(scale);
                if (transformer == Transformer.ZoomFade) page.setAlpha(1 - Math.abs(p) / 2);
            }
        });
    }

    public void startAutoPlay() {
        removeCallbacks(mAutoPlay);
        postDelayed(mAutoPlay, INTERVAL_MS);
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlay);
    }

    /** Auto play pauses while a finger is down. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopAutoPlay();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startAutoPlay();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
