/*
 * Supplies the pages of a fixed two-page pager. FragmentPagerAdapter creates each fragment through
 * getItem only when it needs one.
 */
package com.tortalio.gamesavetree.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Page 0 is the start screen and page 1 is the game.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new StartFragment();
        // Every position other than 0 gives a game page.
        return GameFragment.newInstance(1, "Game");
    }
}
