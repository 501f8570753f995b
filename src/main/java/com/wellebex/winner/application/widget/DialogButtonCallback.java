/*
 * Called with the dialog when one of its buttons is clicked, just before the dialog is dismissed.
 */
package com.wellebex.winner.application.widget;

public abstract interface DialogButtonCallback
{
  public abstract void onButtonClick(CommonSelectDialog paramCommonSelectDialog);
}
