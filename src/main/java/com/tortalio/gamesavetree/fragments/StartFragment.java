/*
 * Inflates the start page without attaching it, because the pager's container adds the returned
 * view itself. No state is kept.
 */
package com.tortalio.gamesavetree.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.gamesavetree.R;

/**
 * This is the start page. Its button calls MainActivity.onStartGame through android:onClick.
 */
public class StartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start, container, false);
    }
}
