package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Declares no methods; the activity's requestHelper field is typed with it.
 */
public interface SinglePageCallback {
}
