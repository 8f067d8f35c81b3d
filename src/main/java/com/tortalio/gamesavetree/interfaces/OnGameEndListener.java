/*
 * The callback pair through which a game reports how it ended.
 */
package com.tortalio.gamesavetree.interfaces;

/**
 * GameView calls this when all cells are green (a win) or all are red (a loss).
 */
public interface OnGameEndListener {
    void onWin();

    void onLose();
}
