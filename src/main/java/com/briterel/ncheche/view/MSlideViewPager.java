package com.briterel.ncheche.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages do not follow a finger swipe. The screens that use it switch pages from
 * their own tabs through setCurrentItem, so the tabs always show the current page.
 */
public class MSlideViewPager extends ViewPager {
    public MSlideViewPager(Context context) {
        super(context);
    }

    public MSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Touches go to the page content and never drag the pager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Without sliding a tab tap jumps straight to the page instead of scrolling across the
        // pages between.
        super.setCurrentItem(item, false);
    }
}
