/*
 * A ViewPager whose swiping can be turned off, so that only code changes the page.
 */
package com.minelor.video.anakengglish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public enum SwipeDirection { all, none }

    /**
     * Starts as all, so the pager swipes like a plain ViewPager until
     * setAllowedSwipeDirection(none) is called.
     */
    private SwipeDirection direction = SwipeDirection.all;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With none, the event is reported as unhandled and never reaches ViewPager, so a drag
        // cannot move the page; code can still change it through setCurrentItem.
        return direction != SwipeDirection.none && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting under none lets touches pass to the child views on the page, such as a
        // list, instead of being taken as the start of a swipe.
        return direction != SwipeDirection.none && super.onInterceptTouchEvent(event);
    }
}
