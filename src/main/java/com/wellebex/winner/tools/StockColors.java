/*
 * Colour constants and helpers that choose the rise, fall or flat colour for quote figures, plus
 * digit highlighting. The helpers return -898729 for rise and -16275622 for fall, and a grey or -1
 * for flat. The static initializer reads the application's Resources when the class is first
 * touched, so WinnerApplication must already have a context; getColorById and the two text colours
 * depend on it.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.trades.R;

public final class StockColors
{
  public static int colorOpaqueBlack = -16777216;
  public static int colorDarkText = -13421773;
  public static int colorGray = 7829367;
  public static int colorLightBackground = 16185080;
  public static int colorLinkBlue = -12024386;
  public static int colorYellow = -1189593;
  public static int colorSlateBlue = -10646619;
  public static int colorDustyPink = -3303785;
  public static int colorDarkRed = -4060661;
  public static int colorDarkGreen = -16155611;
  public static int colorBlack = -16777216;
  public static int colorBrightRed = -1048576;
  public static int colorNavy = -16768705;
  public static int colorTranslucentBlack = 1962934272;
  public static int colorDeepBlue = -15523499;
  public static int colorWhite = -1;
  public static int colorSecondaryText = -13421773;
  public static int colorMidGray = -6579301;
  public static int colorWhiteBackground = -1;
  public static int colorAccent = -12237499;
  public static int colorOverlay = -1157627904;
  public static int colorHint = -7232058;
  public static int colorTitle = -15523499;
  /** Buy side of an order / deal row (the rise red; the name is the one the screens use). */
  public static int colorMutedGray = -898729;
  /** Sell side of an order / deal row. */
  public static int colorDarkBlue = -14713889;
  /** Price line and rise marks of the intraday chart. */
  public static int colorRedBackground = -898729;
  /** Average-price line of the intraday chart. */
  public static int colorBlueGreen = -16733900;
  /** Axis and grid text of the volume charts. */
  public static int colorDarkGray = -10066330;
  /**
   * Both pairs hold the rise colour first and the fall colour second.
   */
  public static int[] riseFallColors = { -898729, -16733900 };
  public static int[] priceColorPair = { -898729, -16733900 };

  public static final int[] chartColors = { -2192114, -1293141, -16347935 };

  public static final int[] pieChartColors = { -3323316, -7655111, -15837023, -12262692 };
  static Resources resources;
  public static int colorPrimaryText = -14724726;
  public static int colorDetailText = -14724726;

  /**
   * A trailing percent sign is stripped before parsing, e.g. "1.5%" gives 1.5 and the rise colour,
   * "-0.3" gives the fall colour; null, "0" and unparseable text all give -1.
   */
  public static int colorForPercent(String percent)
  {
    float value = 0.0F;
    if (percent != null) {
      if (percent.endsWith("%")) {
        percent = percent.substring(0, percent.length() - 1);
      }
      try {
        value = Float.parseFloat(percent);
      }
      catch (Exception e) {
        value = 0.0F;
      }
    }

    if (value == 0.0F) {
      return -1;
    }
    if (value > 0.0F) {
      return -898729;
    }
    return -16275622;
  }

  public static int getColorById(int colorId) {
    return resources.getColor(colorId);
  }

  public static int colorForProfit(QuoteStatistics quote) {
    // Only the sign of five figures summed minus five other figures matters; a zero sum gives grey
    // -7763573.
    long sum = quote.getAvgVolume() + quote.getBuyValue() + quote.getSellValue() + quote.getNetValue() + quote.getFirstLevelAmount() - (quote.getAvgAmount() + quote.getSecondLevelAmount() + quote.getThirdLevelValue() + quote.getThirdLevelAmount() + quote.getFourthLevelValue());

    if (sum == 0L) {
      return -7763573;
    }
    if (sum > 0L) {
      return -898729;
    }
    return -16275622;
  }

  public static int colorForChange(float value, float reference)
  {
    // A zero value is flat whatever the reference, e.g. 0 against 10 is grey, while 10.5 against
    // 10 is rise and 9.8 is fall.
    if (value == 0.0F) {
      return -6579300;
    }
    int result = Float.compare(value, reference);
    if (result > 0)
      return -898729;
    if (result == 0) {
      return -6579300;
    }
    return -16275622;
  }

  public static SpannableStringBuilder colorizeDigits(String source) {
    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(source);
    for (int i = 0; i < source.length(); i++) {
      if ((source.charAt(i) < '0') || (source.charAt(i) > '9')) {
        continue;
      }
      // A new span object is needed per digit, because setting the same object again would move
      // its single range instead of adding one.
      ForegroundColorSpan span = new ForegroundColorSpan(-898729);

      // Each digit gets its own span, e.g. "A12"
      // colors the 1 and the 2.
      spannableBuilder.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    return spannableBuilder;
  }

  static
  {
    Context appContext = WinnerApplication.getInstance().getContext();
    resources = appContext.getResources();
    // Both text colours are replaced from the colour resource, overriding the -14724726 defaults.
    colorDetailText = colorPrimaryText = resources.getColor(R.color.colligate_detail_text_color);
  }
}
