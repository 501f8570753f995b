/*
 * Callback contract with one reset notification; CodeSearchCallback extends it with the search
 * events.
 */
package com.wellebex.winner.trade.views;

public abstract interface BaseCodeSearchCallback
{
  public abstract void onReset();
}
