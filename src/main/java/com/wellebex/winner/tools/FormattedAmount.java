/*
 * Holds a formatted amount text and its unit suffix; the unit defaults to empty, so
 * toDisplayString gives "1.250" alone or "1.250亿" once the unit is set.
 */
package com.wellebex.winner.tools;

public final class FormattedAmount
{
  public static String wanUnit = "万";
  public static String yiUnit = "亿";

  private String value = null;

  private String unit = "";

  public final String getUnit()
  {
    return this.unit;
  }

  public final void setUnit(String unit) {
    this.unit = unit;
  }

  public final String getValue() {
    return this.value;
  }

  public final void setValue(String value) {
    this.value = value;
  }

  /**
   * With no value set the result starts with the text "null".
   */
  public final String toDisplayString() {
    return this.value + this.unit;
  }

  /** Value and unit as one text (same as toDisplayString). */
  public final String getFormatted()
  {
    return toDisplayString();
  }
}
