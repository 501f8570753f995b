package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Touch hook of a GestureViewFliper (none is attached by the home page).
 */
interface GestureTouchListener {
}
