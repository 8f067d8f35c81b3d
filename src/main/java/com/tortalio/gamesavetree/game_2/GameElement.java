/*
 * One cell of the grid: a framed image view placed by margins inside the parent RelativeLayout,
 * with a status of 0 (neutral), 1 (tree) or -1 (factory). A tap sets the cell to 1 and asks the
 * listener to check progress. setStatus swaps the background, picks a random image and plays an
 * animation; the red animation is chosen by the owner through setAnimation.
 */
package com.tortalio.gamesavetree.game_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tortalio.gamesavetree.R;

import java.util.Random;

class GameElement{

    public  FrameLayout fView;
    public  ImageView image;
    /**
     * The owner sums these values across all cells, so only -1, 0 and 1 are used.
     */
    public int status=0;
    private Techniques redAnimation;

    public GameElement(LayoutInflater layoutInflater, int width, int x, int y, final OnClickElement listener) {
        status = 0;
        // The view is 10 px narrower than its slot and offset by 5 px, leaving a 5 px gap on each
        // side; for example, a 100 px slot at x=200 gives a 90 px square starting at 205.
        width-=10;

        View convertView = layoutInflater.inflate(R.layout.row_game_elem, null);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, width);
        param.setMargins(5+x,5+y, 0, 0);

        convertView.setLayoutParams(param);
        fView = (FrameLayout) convertView;

        image = convertView.findViewById(R.id.imageView);

        fView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(1);
                listener.onCheckGameProgress();
            }

        });

    }

    public void setStatus(int newStatus){
        // Setting the current status again does nothing, so a cell that is already red and is
        // picked again replays no animation.
        if (status==newStatus) return;
        status=newStatus;

        switch (status){

            case 0:
                fView.setBackgroundResource(R.drawable.bg_orange);
                fView.setEnabled(true);
                image.setImageResource(android.R.color.transparent);

                break;

            case 1:
                fView.setBackgroundResource(R.drawable.bg_green);
                image.setImageResource(getRandomTree());
                YoYo.with(Techniques.StandUp)
                        .duration(1500)
                        .playOn(image);

                break;
            case -1:

                fView.setBackgroundResource(R.drawable.bg_red);

                image.setImageResource(getRandomFactory());

                // redAnimation must be set before a cell first turns red; GameView.startGame sets
                // it on every cell.
                YoYo.with(redAnimation)
                        .duration(2000)
                        .playOn(image);

                break;
        }

    }

    private int getRandomFactory() {
        int [] imageIDs={R.drawable.factory1, R.drawable.factory2,R.drawable.tractor2};
        Random random = new Random();
        int imageIndex =random.nextInt(imageIDs.length);
        return imageIDs[imageIndex];
    }

    private int getRandomTree() {
        int [] imageIDs={R.drawable.tree1, R.drawable.tree2,R.drawable.tree3,R.drawable.tree4};
        Random random = new Random();
        int imageIndex =random.nextInt(imageIDs.length);
        return imageIDs[imageIndex];
    }

    public void setAnimation(Techniques animation) {
        redAnimation =animation;

    }
}
