/*
 * Robolectric tests of a game round, run through the real activity. Each test launches the app,
 * presses start, and then taps cells, forces cell statuses or presses dialog buttons. It then
 * checks cell status, drawables by resource id, enabled state, the pager page and GameView's
 * private iterationTime. Status 0 is an empty cell, 1 a green tree and -1 a red factory, and a
 * grid has 36 cells.
 */
package com.tortalio.gamesavetree.game_2;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.tortalio.gamesavetree.App;
import com.tortalio.gamesavetree.R;
import com.tortalio.gamesavetree.activity.MainActivity;
import com.tortalio.gamesavetree.activity.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Any of these images counts as a tree, so the tests do not depend on which one was chosen.
     */
    private static final List<Integer> TREES = Arrays.asList(R.drawable.tree1, R.drawable.tree2, R.drawable.tree3, R.drawable.tree4);
    /**
     * A red cell may show any of these three images.
     */
    private static final List<Integer> FACTORIES = Arrays.asList(R.drawable.factory1, R.drawable.factory2, R.drawable.tractor2);

    private MainActivity activity;
    private ViewPager pager;
    private GameView game;

    /** Launches the app and presses the start page's button. */
    @Before
    public void startGame() {
        activity = MainActivityTest.launch().get();
        pager = activity.findViewById(R.id.pager);
        game = activity.findViewById(R.id.gameView);
        // Pressing the button calls MainActivity.onStartGame through android:onClick, which moves
        // the pager to the game page and starts a game.
        activity.findViewById(R.id.btnStart).performClick();
    }

    @Test
    public void startButtonOpensGamePageAndTimerBuildsFactories() throws Exception {
        assertEquals(1, pager.getCurrentItem());
        // A first game starts with an interval of 900.
        assertNewGame(900);

        Thread.sleep(1000);
        // Real time passes for the timer first, and then idle runs the ticks that it posted to the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
        int red = 0;
        for (GameElement element : game.elemList) {
            if (element.status == -1) {
                red++;
                assertTrue(FACTORIES.contains(imageOf(element)));
                assertEquals(R.drawable.bg_red, shadowOf(element.fView.getBackground()).getCreatedFromResId());
            }
        }
        // At least one cell must have turned red within that second.
        assertTrue(red > 0);
    }

    @Test
    public void tapPlantsTreeOnEmptyOrRedCellAndSecondTapChangesNothing() {
        GameElement empty = game.elemList.get(0);
        GameElement red = game.elemList.get(1);
        // Forcing one cell red lets a single loop cover tapping both an empty cell and a red one.
        red.setStatus(-1);

        for (GameElement element : Arrays.asList(empty, red)) {
            element.fView.performClick();
            assertEquals(1, element.status);
            assertTrue(TREES.contains(imageOf(element)));
            assertEquals(R.drawable.bg_green, shadowOf(element.fView.getBackground()).getCreatedFromResId());
        }

        Object tree = empty.image.getDrawable();
        empty.fView.performClick();
        // assertSame compares the drawable object itself, showing that a second tap on a green
        // cell does not replace its tree.
        assertSame(tree, empty.image.getDrawable());
    }

    @Test
    public void allGreenWinsAndPlayNextStartsFasterGame() throws Exception {
        // Tapping every cell turns them all green, which ends the game with the win dialog.
        Dialog dialog = win();
        assertTrue(dialog.isShowing());
        assertStopped();

        dialog.findViewById(R.id.btnPlayNext).performClick();
        assertFalse(dialog.isShowing());
        // After a win the interval drops from 900 to 730, so the next game ticks faster.
        assertNewGame(730);
    }

    @Test
    public void allRedLosesPlayAgainKeepsIntervalAndExitFinishes() throws Exception {
        Dialog dialog = lose();
        assertTrue(dialog.isShowing());
        assertStopped();

        dialog.findViewById(R.id.btnPlayAgain).performClick();
        assertFalse(dialog.isShowing());
        // Playing again after a loss keeps the interval at 900.
        assertNewGame(900);

        // Exit in a second lose dialog finishes the activity.
        lose().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardButtonShowsLoadedAdElseLoadsIt() {
        RewardedVideoAd ad = ((App) activity.getApplication()).adManager.mRewardedVideoAd;
        // The win dialog carries a reward button, which must be visible.
        View reward = win().findViewById(R.id.buttonReward);
        assertTrue(reward.isShown());

        // The ad was loaded at launch, so the first press shows it, and the stub then marks it not
        // loaded.
        reward.performClick();
        assertFalse(ad.isLoaded());

        // With no ad loaded, the press requests one instead, and the stub marks it loaded at once.
        reward.performClick();
        assertTrue(ad.isLoaded());
    }

    @Test
    public void backOnGamePageReturnsToStartAndStopsGame() throws Exception {
        // Back on the game page must return to the start page and stop the game without finishing
        // the activity.
        activity.onBackPressed();

        assertEquals(0, pager.getCurrentItem());
        assertStopped();
        assertFalse(activity.isFinishing());
    }

    private Dialog win() {
        for (GameElement element : game.elemList) element.fView.performClick();
        // ShadowDialog.getLatestDialog reaches the dialog that the game opened, which the test
        // holds no reference to.
        return ShadowDialog.getLatestDialog();
    }

    /** Does what the timer's ticks do, to every cell. */
    private Dialog lose() {
        // Forcing statuses skips the timer, so onCheckGameProgress has to be called by hand to
        // reach the lose check.
        for (GameElement element : game.elemList) element.setStatus(-1);
        game.onCheckGameProgress();
        return ShadowDialog.getLatestDialog();
    }

    private int imageOf(GameElement element) {
        return shadowOf(element.image.getDrawable()).getCreatedFromResId();
    }

    private void assertNewGame(int iterationTime) throws Exception {
        // iterationTime is private, so it is read by reflection, and the name must match
        // GameView's field.
        Field field = GameView.class.getDeclaredField("iterationTime");
        field.setAccessible(true);
        assertEquals(iterationTime, field.getInt(game));
        // Every new game has 36 cells, all empty and tappable.
        assertEquals(36, game.elemList.size());
        for (GameElement element : game.elemList) {
            assertEquals(0, element.status);
            assertTrue(element.fView.isEnabled());
        }
    }

    /** Cells are disabled and, once the ticks posted before the stop have run, no cell changes. */
    private void assertStopped() throws InterruptedException {
        // The first idle runs ticks posted before the stop; after that, a second of real time and
        // another idle must leave every status unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        int[] statuses = statuses();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(statuses, statuses());
        for (GameElement element : game.elemList) assertFalse(element.fView.isEnabled());
    }

    private int[] statuses() {
        // The size 36 matches the grid size asserted in assertNewGame.
        int[] statuses = new int[36];
        for (int i = 0; i < 36; i++) statuses[i] = game.elemList.get(i).status;
        return statuses;
    }
}
