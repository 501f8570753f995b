/*
 * Constants for two style modes, 1 and 2; the private STYLES array only lists them.
 */
package com.wellebex.winner.application.widget;

public final class StyleMode
{
  public static final int STYLE_ONE = 1;
  public static final int STYLE_TWO = 2;
  private static final int[] STYLES;

  static
  {
    STYLES = new int[] { STYLE_ONE, STYLE_TWO };
  }

  protected StyleMode()
  {
  }
}
