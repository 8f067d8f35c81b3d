/*
 * Keeps state shared across the app. The screen size in px stays zero until setScreenSize is
 * called. One bold font is loaded from the assets once in onCreate, and one AdManager is built on
 * the application context.
 */
package com.tortalio.gamesavetree;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortalio.gamesavetree.utils.AdManager;

/**
 * This is the application. It keeps the screen size, the game's font and the ad manager.
 */
public class App extends Application {

    /**
     * Both sizes stay zero until setScreenSize runs, so koefWidth returns 0 before then.
     */
    public int screenWidth;
    public int screenHeight;
    public AdManager adManager;
    private Typeface font;

    @Override
    public void onCreate() {
        super.onCreate();
        font = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSans-Bold.ttf");
        adManager = new AdManager(this);
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Returns the given share of the screen width in px, for example 0.5 of 1080 gives 540.
     */
    public int koefWidth(double koef) {
        // The cast truncates, so 0.333 of 1080 (359.64) gives 359.
        return (int) (screenWidth * koef);
    }

    public void makeToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The cast throws ClassCastException unless the view is a TextView or a subclass of it, such
     * as Button.
     */
    public void overrideFonts(View view) {
        ((TextView) view).setTypeface(font);
    }
}
