/*
 * Constants for two layout modes, 1 and 2; the private MODES array only lists them.
 */
package com.wellebex.winner.application.widget;

public final class LayoutMode
{
  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  private static final int[] MODES;

  static
  {
    MODES = new int[] { MODE_ONE, MODE_TWO };
  }

  protected LayoutMode()
  {
  }
}
