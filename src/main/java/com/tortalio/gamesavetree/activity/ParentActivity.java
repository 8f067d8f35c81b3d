/*
 * Base activity that fetches the App instance before super.onCreate, so subclasses can use the
 * protected app field in their own onCreate.
 */
package com.tortalio.gamesavetree.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tortalio.gamesavetree.App;

public class ParentActivity extends AppCompatActivity {

    protected App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = (App) getApplicationContext();

        super.onCreate(savedInstanceState);

    }

}
