package com.bridazo.yanyuan.widget.yviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose pages turn vertically: swiping up shows the next page. The pages are laid out
 * by a transformer that stacks them from top to bottom, and touches are handed to the pager with
 * x and y swapped, so its horizontal paging logic follows vertical drags.
 */
public class YViewPager extends ViewPager {

    public YViewPager(Context context) {
        this(context, null);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Undoes the horizontal slide and moves the page by its height instead.
            page.setTranslationX(page.getWidth() * -position);
            // Position 1, the next page, sits one page height below; position -1 sits one height
            // above.
            page.setTranslationY(page.getHeight() * position);
        }
    }

    /** The event with x and y swapped, scaled to this view's size. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Example on 1080x1920: a touch at (0, 1920) becomes (1080, 0), so an upward drag reads as
        // a leftward one. A zero size leaves the value unscaled rather than dividing by zero.
        float newX = height == 0 ? ev.getY() : (ev.getY() / height) * width;
        float newY = width == 0 ? ev.getX() : (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping twice restores the event exactly, because the two scalings cancel.
        swapXY(ev); // gives the children the event as it was
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back: the pager consumes this event itself.
        return super.onTouchEvent(swapXY(ev));
    }
}
