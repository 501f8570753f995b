/*
 * Callback pair that is told when something is hidden or shown.
 */
package com.wellebex.winner.application.widget;

public abstract interface ActionCallback
{
  public abstract void onHide();

  public abstract void onShow();
}
