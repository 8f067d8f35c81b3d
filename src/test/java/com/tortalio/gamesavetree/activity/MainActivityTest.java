/*
 * Robolectric tests of MainActivity's launch, back handling, ad lifecycle and sound. Each test
 * starts the activity through launch, which is public and static so that GameTest can reuse it.
 * The tests check state through the view tree, the fragment manager, the stub ad classes' paused
 * and loaded flags, and private fields read by reflection.
 */
package com.tortalio.gamesavetree.activity;

import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.tortalio.gamesavetree.App;
import com.tortalio.gamesavetree.R;
import com.tortalio.gamesavetree.fragments.GameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher's, as the launcher does. */
    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher activity is not MainActivity, before setup takes
        // the activity through create, start and resume.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void launchShowsStartPageWithGamePageBannerSoundAndLoadedReward() throws Exception {
        MainActivity activity = launch().get();

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the game page that the pager created next to the start page.
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1") instanceof GameFragment);
        assertTrue(((ViewGroup) activity.findViewById(R.id.ll_baner)).getChildAt(0) instanceof AdView);
        // openFd throws if the asset is missing or stored compressed, so this also checks that the
        // mp3 is packed uncompressed.
        assertTrue(activity.getAssets().openFd("sounds/tractor.mp3").getLength() > 0);
        // The stub ad reports loaded once loadAd has been called, so this proves that a reward was
        // requested during launch.
        assertTrue(((App) activity.getApplication()).adManager.mRewardedVideoAd.isLoaded());
    }

    @Test
    public void backOnStartPageWarnsFirstAndExitsOnSecondPress() {
        MainActivity activity = launch().get();

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_for_exit), ShadowToast.getTextOfLatestToast());
        // The first press only warns, so the activity must stay open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerAndRewardPauseAndResumeWithActivity() {
        ActivityController<MainActivity> controller = launch();
        AdView banner = (AdView) ((ViewGroup) controller.get().findViewById(R.id.ll_baner)).getChildAt(0);
        RewardedVideoAd reward = ((App) controller.get().getApplication()).adManager.mRewardedVideoAd;

        // The controller runs the activity's pause and resume callbacks, which must pass them on
        // to both the banner and the reward ad.
        controller.pause();
        assertTrue(banner.paused);
        assertTrue(reward.paused);

        controller.resume();
        assertFalse(banner.paused);
        assertFalse(reward.paused);
    }

    @Test
    public void soundPlaysOnceLoadedAndIsReleasedOnDestroy() {
        ActivityController<MainActivity> controller = launch();
        // soundPool and mBeepID are private fields of MainActivity read by name, so renaming
        // either one breaks this test.
        SoundPool soundPool = ReflectionHelpers.getField(controller.get(), "soundPool");
        ShadowSoundPool shadow = shadowOf(soundPool);
        List<?> played = ReflectionHelpers.getField(shadow, "playedSounds");
        // Nothing may play before a load is reported complete.
        assertTrue(played.isEmpty());

        // Robolectric doesn't load an asset's sound, so the test reports the load as done.
        SoundPool.OnLoadCompleteListener listener = ReflectionHelpers.getField(shadow, "listener");
        listener.onLoadComplete(soundPool, (Integer) ReflectionHelpers.getField(controller.get(), "mBeepID"), 0);
        // One play after one load report shows that the activity plays the sound on load
        // completion, not on creation.
        assertEquals(1, played.size());

        // Pause, stop and then destroy is the order in which Android takes an activity down.
        controller.pause().stop().destroy();
        assertEquals(0, (int) ReflectionHelpers.getField(soundPool, "mState")); // PlayerBase's released state
    }
}
