package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

/**
 * Listener slot of MyTextRoundCornerProgress for progress changes. Nothing sets one, so the bar
 * only checks it.
 */
interface OnProgressChangeListener {
}
