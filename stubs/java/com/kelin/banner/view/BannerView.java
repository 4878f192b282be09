/** Stand-in for Kelin Banner (not served): a ViewPager showing each entry's view, reporting page clicks. */
package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ViewPager {
    private final List<BannerEntry> entries = new ArrayList<>();
    private OnPageClickListener onPageClickListener;

    public interface OnPageClickListener {
        void onPageClick(BannerEntry entry, int index);
    }

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
    }

    public void setEntries(List<? extends BannerEntry> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BannerView.this.entries.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BannerEntry entry = BannerView.this.entries.get(position);
                View page = entry.onCreateView(container);
                page.setOnClickListener(v -> {
                    if (onPageClickListener != null) onPageClickListener.onPageClick(entry, position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
