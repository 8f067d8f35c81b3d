// A stand-in for the Google Mobile Ads banner, which is not served here: a plain grey view of the
// banner's height. It fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public boolean paused;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The unit id is dropped in this stub; the real banner keeps it and throws if it is set twice.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
