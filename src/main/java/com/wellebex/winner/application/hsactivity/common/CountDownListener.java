package com.wellebex.winner.application.hsactivity.common;

/**
 * Told when a CountDownButtonTimer has run out and its button is usable again.
 */
public interface CountDownListener {

    void onFinished();
}
