package com.wellebex.winner.application.widget;

/**
 * Receives the index of the selected entry.
 */
public abstract interface IndexCallback
{
  public abstract void onIndexSelected(int paramInt);
}
