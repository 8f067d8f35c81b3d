/*
 * Builds the win dialog once and keeps it for reuse: a titleless, transparent, animated window
 * sized through the App. Its reward button shows the rewarded video when it is loaded and
 * otherwise requests a load. Its play-next button closes the dialog and passes the click to the
 * caller's listener. Back cancels the dialog; touches outside it do not.
 */
package com.tortalio.gamesavetree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalio.gamesavetree.App;
import com.tortalio.gamesavetree.R;

public class DialogWin {
    private Dialog dialog;
    private LinearLayout ll_root;
    private App app;
    private TextView buttonReward;

    public DialogWin(final Context context, final View.OnClickListener clickListener) {
        this.app = (App) context.getApplicationContext();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_win);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        ll_root = dialog.findViewById(R.id.ll_root);
        ll_root.getLayoutParams().width = app.koefWidth(1.0);

        app.overrideFonts(ll_root.findViewById(R.id.tvTitle));

        buttonReward= dialog.findViewById(R.id.buttonReward);

        buttonReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (app.adManager.mRewardedVideoAd.isLoaded()) {
                    app.adManager.mRewardedVideoAd.show();
                } else {
                    // Nothing is shown on this tap; it requests a load so that a later tap can
                    // find isLoaded true.
                    app.adManager.loadReward();
                }
            }
        });

        dialog.findViewById(R.id.btnPlayNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the click is forwarded with the button view
                // itself, so the listener can branch on its id btnPlayNext.
                dialog.dismiss();
                clickListener.onClick(v);

            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void showRewardButton() {
        buttonReward.setVisibility(View.VISIBLE);
    }
}
