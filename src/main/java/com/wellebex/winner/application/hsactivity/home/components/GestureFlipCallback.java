package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Page-change hook of a GestureViewFliper (none is attached by the home page).
 */
interface GestureFlipCallback {
}
