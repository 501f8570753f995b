package com.wellebex.winner.tools;

import java.math.BigDecimal;
import java.text.NumberFormat;

public final class AmountFormatter
{
  public static FormattedAmount formatAmount(String cost)
  {
    FormattedAmount cont = new FormattedAmount();
    try {
      NumberFormat format = NumberFormat.getNumberInstance();
      format.setMinimumFractionDigits(3);
      format.setMaximumFractionDigits(3);
      BigDecimal sourceCost = new BigDecimal(cost);
      BigDecimal comparedTo = new BigDecimal(10000000);
      BigDecimal divisor = new BigDecimal(100000000);
      String convertedCost;
      // Only amounts strictly above 10,000,000 are divided by 100,000,000 and given the yi unit,
      // e.g. "250000000" gives "2.500" and "亿". Others keep three decimals in locale grouping,
      // e.g. "12,345.000".
      if (sourceCost.compareTo(comparedTo) == 1) {
        convertedCost = format.format(sourceCost.divide(divisor));
        cont.setUnit(FormattedAmount.yiUnit);
      } else {
        convertedCost = format.format(sourceCost);
      }
      cont.setValue(convertedCost);
      return cont;
    } catch (Exception e) {
      // not a number: fall back to the raw text
    }
    // Null or non-numeric cost is returned as is, with an empty unit.
    cont.setValue(cost);
    return cont;
  }

  /**
   * Quantity of a holding as the watch list shows it: whole shares for stocks, two decimals for
   * funds and bonds (product types whose quantity may be fractional); the value is not used.
   */
  public static String format(int productType, float quantity, float holdValue)
  {
    if (StringUtils.isFund(productType) || StringUtils.isBond(productType))
    {
      return String.format(java.util.Locale.US, "%.2f", quantity);
    }
    return String.valueOf((long) quantity);
  }
}
