/*
 * Callback taking an integer index; load-more clicks pass a group position to it.
 */
package com.wellebex.winner.sharetransfer.quote;

public abstract interface IndexChangeListener
{
  public abstract void onIndexChanged(int paramInt);
}
