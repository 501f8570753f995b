/*
 * Yes/no check on an item identified by an int; true accepts it.
 */
package com.wellebex.winner.application.widget;

public abstract interface ItemFilter
{
  public abstract boolean accept(int paramInt);
}
