/*
 * Callbacks a grid cell uses to report a tap to its owner.
 */
package com.tortalio.gamesavetree.game_2;

public interface OnClickElement {
    void onClick(GameElement elem);

    void onCheckGameProgress();
}
