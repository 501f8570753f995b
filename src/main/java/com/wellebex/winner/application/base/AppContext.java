package com.wellebex.winner.application.base;

/**
 * Entry point some home components use for the process-wide state; it is the same
 * WinnerApplication2 instance.
 */
public final class AppContext
{
  private AppContext()
  {
  }

  public static WinnerApplication2 getInstance()
  {
    return WinnerApplication2.getInstance();
  }
}
