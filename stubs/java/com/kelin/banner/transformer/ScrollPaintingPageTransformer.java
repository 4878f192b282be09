/** Stand-in for Kelin Banner (not served): the incoming page stays in place under the outgoing one, like a scroll painting being unrolled. */
package com.kelin.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollPaintingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(position > 0 && position < 1 ? -position * page.getWidth() : 0f);
    }
}
