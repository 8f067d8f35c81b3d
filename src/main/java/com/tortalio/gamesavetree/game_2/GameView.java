/*
 * Lays out a 6x6 grid of GameElements and runs a timed round on it. prepare builds the cells from
 * the screen width. startGame resets them and starts a Timer that, every iterationTime ms, posts a
 * step to the main thread that turns one random cell red and checks progress. Player taps turn
 * cells green. onCheckGameProgress ends the round through the listener when every cell is green or
 * every cell is red, and stopGame cancels the timer and disables the cells.
 */
package com.tortalio.gamesavetree.game_2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.tortalio.gamesavetree.R;
import com.tortalio.gamesavetree.interfaces.OnGameEndListener;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GameView extends RelativeLayout implements OnClickElement {
    ArrayList<GameElement> elemList;
    Context context;
    private Handler mHandler = new Handler();
    private Timer mTimer;
    private int iterationTime = 900;
    private OnGameEndListener onGameEndListener;

    public GameView(Context context) {
        super(context);
        this.context = context;

    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public void prepare(int screenWidth) {
        if (elemList==null) elemList = new ArrayList<>();
        elemList.clear();
        // The cast binds to getDimension, so the padding is truncated before it is multiplied by
        // 4. The rest is split into six equal slots; for example, 600 px gives 100 px cells.
        int playarea = screenWidth - (int) getResources().getDimension(R.dimen.padding) * 4;

        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int frameSizeX = playarea / 6;
        int frameSizeY = playarea / 6;
        // Clearing the old views and the list lets prepare be called again without doubling the
        // grid.
        removeAllViews();

        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < 6; i++) {
                GameElement elem = new GameElement(layoutInflater,frameSizeX,frameSizeX*i,frameSizeY*j,this);
                elemList.add(elem);
                addView(elem.fView);
            }

        }
    }

    private Techniques getAnimtionForRed() {
        Random random = new Random();
        int type=random.nextInt(3);

        switch (type){
            case 0: return Techniques.BounceIn;
            case 1: return Techniques.BounceInLeft;
            case 2: return Techniques.ZoomInLeft;
        }
        return Techniques.BounceIn;
    }

    public void startGame() {
        Techniques animation = getAnimtionForRed();
        for (GameElement gameElement:elemList) {
            gameElement.fView.setEnabled(true);
            gameElement.setStatus(0);
            gameElement.setAnimation(animation);
        }

        // A cancelled Timer cannot accept new tasks, so each round gets a fresh one.
        if (mTimer != null) mTimer.cancel();
        mTimer = new Timer();
        // The first step runs after half a period, then one per period: with 900 ms, steps fall at
        // 450, 1350 and 2250 ms. Timer accepts only a positive period.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // The Timer runs on its own thread, so posting through the Handler created with
                // the view moves cell changes onto the thread that built the view.
                mHandler.post(new Runnable() {
                    public void run() {

                        Random rand = new Random();

                        int  index = rand.nextInt(elemList.size());
                        elemList.get(index).setStatus(-1);
                        onCheckGameProgress();

                    }
                });
            }
        },  iterationTime/2, iterationTime);
    }


    @Override
    public void onClick(GameElement elem) {
        elem.setStatus(1);
    }

    @Override
    public void onCheckGameProgress() {
        int checkSum=0;

        for (GameElement element:elemList) {
            checkSum+=element.status;
        }

        // Each status is -1, 0 or 1, so a sum equal to the cell count means all 36 cells are
        // green, and its negative means all are red.
        if (checkSum==elemList.size()){
            stopGame();
            onGameEndListener.onWin();
        }

        if (checkSum==-elemList.size()){
            stopGame();
            onGameEndListener.onLose();
        }
    }

    public void stopGame() {
        if (mTimer != null) mTimer.cancel();

        for (GameElement gameElement:elemList) {
            gameElement.fView.setEnabled(false);

        }

    }

    public void setGameEndListener(OnGameEndListener onGameEndListener) {
        this.onGameEndListener=onGameEndListener;
    }

    public void reduceIterationTime() {
        this.iterationTime-=170;
    }

    public void setIterationTime(int iterationTime) {
        this.iterationTime=iterationTime;
    }
}
