/*
 * Builds and shows the lose dialog as an untitled window that is as wide as the screen and does
 * not close on a touch outside. Both buttons share one listener that dismisses first and then
 * forwards the clicked view. The caller therefore always sees the dialog already closed and needs
 * only one listener for both choices.
 */
package com.tortalio.gamesavetree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.tortalio.gamesavetree.App;
import com.tortalio.gamesavetree.R;

/**
 * This is the lose dialog, shown as soon as it is built. Both of its buttons close it and forward
 * the click to the given listener, which tells buttons apart by view id.
 */
public class DialogLose {
    private Dialog dialog;

    public DialogLose(final Context context, final View.OnClickListener clickListener) {
        App app = (App) context.getApplicationContext();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Clearing the default window background leaves only the layout to draw, and the animation
        // style applies when the dialog shows and hides.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_lose);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout ll_root = dialog.findViewById(R.id.ll_root);
        // The width comes from App.koefWidth, so it is 0 px if the screen size was never set.
        ll_root.getLayoutParams().width = app.koefWidth(1.0);
        app.overrideFonts(ll_root.findViewById(R.id.tvTitle));

        View.OnClickListener dismissAndForward = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before forwarding means that a listener which starts a new game or
                // finishes the activity acts after this window is gone.
                dialog.dismiss();
                clickListener.onClick(v);
            }
        };
        dialog.findViewById(R.id.btnPlayAgain).setOnClickListener(dismissAndForward);
        dialog.findViewById(R.id.btnExit).setOnClickListener(dismissAndForward);
        dialog.show();
    }
}
