/*
 * Hosts a two-page pager whose second page is the game. A tap handler flips to page 1 and starts
 * the GameFragment there, and Back from page 1 stops the game and returns to page 0. On creation
 * the activity records the screen size in the shared App, builds the pager, attaches the banner
 * and rewarded ads and loads a one-shot sound. The lifecycle methods pause, resume and release
 * those resources. On page 0, Back must be pressed twice within two seconds to leave.
 */
package com.tortalio.gamesavetree.activity;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.google.android.gms.ads.AdView;
import com.tortalio.gamesavetree.R;
import com.tortalio.gamesavetree.fragments.GameFragment;
import com.tortalio.gamesavetree.fragments.MyPagerAdapter;
import com.tortalio.gamesavetree.utils.CustomViewPager;

import java.io.IOException;

public class MainActivity extends ParentActivity {


    private CustomViewPager viewPager;

    private SoundPool soundPool;
    private int mBeepID;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen size is stored before the layout is inflated so fragments created by the
        // pager can read it; for example, GameFragment sizes its grid from app.screenWidth.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        app.setScreenSize(size.x, size.y);

        setContentView(R.layout.activity_main);
        initMain();

        initAD();
        initSound();
    }

    private void initSound() {
        // The pool allows up to 4 simultaneous streams on the music stream. If the asset fails to
        // open, the IOException is swallowed and no sound plays.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        // The sound plays once its asynchronous load has finished.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(mBeepID, 1, 1, 0, 0, 1);
            }
        });
        // Load the sounds
        AssetManager assetManager = getAssets();
        AssetFileDescriptor descriptor;
        try {
            descriptor = assetManager.openFd("sounds/tractor.mp3");
            mBeepID = soundPool.load(descriptor, 0);
            descriptor.close();

        } catch (IOException e) {

        }

    }

    private void initAD() {
        LinearLayout ll_baner = findViewById(R.id.ll_baner);

        mAdView = app.adManager.getAdView(this, ll_baner);

        app.adManager.initRewardedVideoAd();

    }


    private void initMain() {
        viewPager = findViewById(R.id.pager);
        viewPager.setPageTransformer(true, new RotateUpTransformer());
        MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterViewPager);
        // Keeping one neighbour page alive means the game page exists while page 0 shows, so the
        // tag lookup in onStartGame can find it.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);


    }


    /**
     * Called from a view click, this switches to page 1 and starts a round there. It finds the
     * page by a tag built from the pager id and position 1.
     */
    public void onStartGame(View view) {
        viewPager.setCurrentItem(1);

        //получаем фрагмент второй страницы

        GameFragment gf = (GameFragment) getSupportFragmentManager().
                findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        gf.startGame();
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause and resumed before super.onResume; each is skipped
        // while its view or rewarded ad is null.
        if (mAdView != null) mAdView.pause();

        if (app.adManager.mRewardedVideoAd!=null) app.adManager.mRewardedVideoAd.pause(this);

        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        if (mAdView != null) mAdView.resume();

        if (app.adManager.mRewardedVideoAd!=null) app.adManager.mRewardedVideoAd.resume(this);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The pool's native audio resources are freed with the activity; onCreate makes a new one.
        soundPool.release();
        super.onDestroy();
    }


    /**
     * Holds the time of the last Back that showed the exit toast. It starts at 0, so the first
     * Back on page 0 always shows the toast.
     */
    long lastBackPress;

    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 1) {

            viewPager.setCurrentItem(0);

            //получаем фрагмент второй страницы

            GameFragment gf = (GameFragment) getSupportFragmentManager().
                    findFragmentByTag("android:switcher:" + R.id.pager + ":1");
            gf.stopGame();

            return;

        }


        // Example: a Back at t shows the toast, one at t+1500 ms exits, and one at t+2500 ms shows
        // the toast again and restarts the window.
        long time = System.currentTimeMillis();
        if (time - lastBackPress > 2000) {
            app.makeToast(getString(R.string.toast_for_exit));
            lastBackPress = time;
        } else {
            super.onBackPressed();
        }
    }


}
