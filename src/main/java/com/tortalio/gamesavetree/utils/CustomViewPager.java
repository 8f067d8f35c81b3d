/*
 * Turns off the pager's own touch handling. Returning false from onInterceptTouchEvent leaves
 * touches to the pages, and returning false from onTouchEvent consumes none, so a drag never moves
 * the pager.
 */
package com.tortalio.gamesavetree.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * This pager ignores swipes. Only MainActivity changes the page, through setCurrentItem, so that
 * games start and stop with the move.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
