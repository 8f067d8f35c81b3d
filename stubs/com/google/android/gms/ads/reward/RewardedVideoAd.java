// A stand-in for the Google Mobile Ads rewarded video, which is not served here: it is loaded once
// asked to load and no longer loaded once shown. Nothing goes to a network and nothing is shown.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public boolean paused;
    private boolean loaded;

    public void loadAd(String adUnitId, AdRequest request) {
        // Set at once here, while the library loads asynchronously and reports to its listener.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void pause(Context context) {
        paused = true;
    }

    public void resume(Context context) {
        paused = false;
    }
}
