/*
 * Creates a banner inside a given layout and holds one rewarded video ad for the app.
 * initRewardedVideoAd must run before loadReward, because mRewardedVideoAd stays null until then.
 * After that, loadReward can be called again to request a fresh ad.
 */
package com.tortalio.gamesavetree.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * This makes the banner and keeps the rewarded video ad. The unit ids are the ad service's test
 * units.
 */
public class AdManager {
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String REWARD_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Used only for the rewarded ad; the banner is built on the activity passed to getAdView
     * instead.
     */
    private Context context;
    public RewardedVideoAd mRewardedVideoAd;

    public AdManager(Context context) {
        this.context = context;
    }

    public AdView getAdView(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // The view is added to the layout before the request is sent, so the banner has its place
        // in the layout first.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public void initRewardedVideoAd() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        loadReward();
    }

    public void loadReward() {
        mRewardedVideoAd.loadAd(REWARD_ID, new AdRequest.Builder().build());
    }
}
