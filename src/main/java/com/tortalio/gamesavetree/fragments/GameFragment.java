/*
 * Fragment for the game page: it inflates a layout holding a GameView, sizes its 6x6 grid to the
 * screen width and turns game outcomes into dialogs. A win shows the shared DialogWin and a loss
 * creates a DialogLose. Both dialogs report button clicks back through this fragment's onClick,
 * which exits, restarts at the same pace or restarts faster. The activity drives the fragment
 * through startGame and stopGame.
 */
package com.tortalio.gamesavetree.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.gamesavetree.App;
import com.tortalio.gamesavetree.R;
import com.tortalio.gamesavetree.dialog.DialogLose;
import com.tortalio.gamesavetree.dialog.DialogWin;
import com.tortalio.gamesavetree.game_2.GameView;
import com.tortalio.gamesavetree.interfaces.OnGameEndListener;

public class GameFragment extends Fragment implements View.OnClickListener {

    private App app;
    private GameView game2;
    private DialogWin dialogWin;


    public GameFragment() {
    }

    public static GameFragment newInstance(int someInt, String someTitle) {
        GameFragment myFragment = new GameFragment();

        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        app = (App) getActivity().getApplicationContext();
        // The dialog is created before the view exists, since DialogWin needs only the activity
        // context and this listener.
        dialogWin = new DialogWin(getActivity(), this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_game, container, false);

        app.overrideFonts(v.findViewById(R.id.textView));

        game2 = v.findViewById(R.id.gameView);
        game2.prepare(app.screenWidth);
        game2.setGameEndListener(new OnGameEndListener() {
            @Override
            public void onWin() {
                dialogWin.show();
            }

            @Override
            public void onLose() {
                new DialogLose(getActivity(), GameFragment.this);


            }
        });

        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    public void startGame() {
        // Each start from the activity resets the tick period to 900 ms, undoing speed-ups from
        // earlier rounds.
        game2.setIterationTime(900);
        game2.startGame();
    }

    public void stopGame() {
        game2.stopGame();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnExit:
                getActivity().finish();
                break;
            case R.id.btnPlayNext:
                // Play next shortens the tick period by 170 ms before restarting, so 900 becomes
                // 730; Play again keeps the current period.
                game2.reduceIterationTime();
                game2.startGame();
                break;
            case R.id.btnPlayAgain:

                game2.startGame();
                break;

        }


    }

}
