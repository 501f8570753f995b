/*
 * Reports a pair of int values when they change.
 */
package com.wellebex.winner.application.widget;

public abstract interface ValuesCallback
{
  public abstract void onValuesChanged(int paramInt1, int paramInt2);
}
