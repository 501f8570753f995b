/*
 * Draws an intraday price and volume chart for one holding, reading its data from whichever report
 * currentReport picks (series data in market mode, then an index report if set, then the
 * leading-index report in index mode, otherwise the minute report). setStock must run before
 * drawing: it builds the trading sessions, the total minute span that scales every x position, the
 * axis labels and the label paddings. onDraw splits the height into a price block, a time band and
 * a volume block, and calls drawPriceChart, drawVolume and drawTimeAxis, which all map a point
 * index to x as index * width / totalMinutes. Touch, trackball and D-pad input move selectedIndex
 * (1-based, 0 for none) and trigger redraws. While a point is selected, drawPriceChart adds a
 * cross line and sends its values to dataHandler as a Message.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.marketdata.file.IndexBlock;
import com.wellebex.marketdata.file.TickEntry;
import com.wellebex.pair.ShortPair;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FenshiView extends View
{
  /**
   * Shared by setStock, when it measures label widths, and by onDraw, when it draws text, so
   * measured widths match drawn ones.
   */
  public static final Typeface TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

  private final int baseMinute = 0;
  private int volumeHeight = 40;
  private final int labelPadding = 5;
  /**
   * Same value as the initial totalMinutes and as the fallback setStock uses when the sessions add
   * up to zero minutes.
   */
  private final int defaultMinutes = 241;
  private final String[] headerLabels = { "时间", "现价", "涨跌", "幅度", "均价" };
  /**
   * Fallback axis labels: drawTimeAxis uses them while timeAxisLabels is still null, and
   * buildTimeLabels keeps them when it collects no labels.
   */
  private final String[] timeLabels = { "9:30", "10:30", "11:30|13:00", "14:00", "15:00" };
  private Context context = null;
  Holding stock = null;
  MinuteReportBase minuteReport = null;
  LeadingIndex leadingIndex = null;
  private LeadingIndex indexReport = null;
  /**
   * Draws 4 px and skips 2 px; it is shared by the dashed volume midline and the price grid.
   */
  private DashPathEffect dashEffect = new DashPathEffect(new float[] { 4.0F, 2.0F }, 0.0F);
  SeriesReport seriesReport = null;
  TradingTimeReport compareReport;
  /**
   * Point count of the active report, taken from the last setMinuteData, setLeadingData or
   * setSeriesData call; it bounds the drawing loops and every value selectedIndex can take.
   */
  int pointCount = 0;
  /**
   * Sum of the session lengths in minutes, which is the denominator of every x coordinate.
   * setStock recomputes it, and setSeriesData multiplies it by five in place.
   */
  private int totalMinutes = 241;
  private Paint paint;
  private int textSize = 14;
  private int fontHeight = 0;
  private int leftPadding = 0;
  /**
   * Width of "-00.00%" in the label font; onDraw reserves it on the right for percent labels when
   * showDetail is set.
   */
  private int rightLabelWidth = 0;
  private int dataWidth = 80;
  /**
   * x of the selection line from the last drawPriceChart; isNearCross measures touches against it.
   */
  private float crossX = 0.0F;
  /**
   * Set by setLeadingData and cleared by the other setters; it selects the leading report and
   * turns on the index range and overlay steps in drawPriceChart.
   */
  boolean indexMode = false;
  private String[] timeAxisLabels = null;
  /**
   * Session (start, end) minute pairs, rebuilt by setStock; they drive the axis labels, the grid
   * lines and the closing-auction trim in setSeriesData.
   */
  private List<ShortPair> sessions = null;
  /**
   * 1-based index of the selected point; 0 means nothing is selected, which hides the cross line,
   * the time tag and the value tags.
   */
  public int selectedIndex = 0;
  /**
   * Centre of the compare report's percent range; set it before a compare report is drawn, because
   * the compare scaling divides by it.
   */
  private float referencePrice = 0.0F;
  private FenshiMainView mainView = null;
  private final float hitRange = 50.0F;
  /**
   * Filled from SecurityInfoTable in setStock; toDisplayMinute treats openHour * 60 + openMinutes
   * as the opening minute of the day.
   */
  private int openHour = 0;
  private int openMinutes = 1;
  private boolean showDetail = false;
  /**
   * Last vertex of the price path, written by drawPriceChart; onDraw circles it while crossPaint
   * exists.
   */
  int crossPointX = -1;
  int crossPointY = -1;
  int crossRadius = 10;
  int maxRounds = 200;
  /**
   * Created by startTimer. Once it exists, onDraw draws the circle marker and onAttachedToWindow
   * restarts the timer.
   */
  Paint crossPaint = null;
  private Timer timer = null;
  boolean interactive = true;
  boolean overlap = false;
  public boolean marketMode = false;
  private boolean useTradingHours = true;
  private boolean hasOpenTime = true;
  /**
   * Marker bitmap, decoded again on each draw that has a selection; its last position and size
   * feed isNearCross.
   */
  private Bitmap pointBitmap;
  private float bitmapLeft;
  private float bitmapTop;
  private int bitmapWidth;
  private int bitmapHeight;
  private NinePatch focusPatch;
  /**
   * Receives Messages from drawPriceChart and onTouchEvent with what codes 987, 988, 989 and 990;
   * while it is null, none of these messages is sent.
   */
  Handler dataHandler;
  DecimalFormat decimalFormat;
  private GestureDetector.OnGestureListener gestureListener = new FenshiGestureListener(this);
  private GestureDetector gestureDetector;
  private Handler longPressHandler = new Handler();
  private final float pressRange = 30.0F;
  /**
   * Last touch position: set on down and moved along with each tracked move, so moveX and moveY
   * add up the step distances.
   */
  float downX = 0.0F;
  float downY = 0.0F;
  /**
   * Movement summed since the down; ACTION_UP counts the gesture as a click only while both sums
   * stay below clickSlop.
   */
  private float moveX = 0.0F;
  private float moveY = 0.0F;
  private final float clickSlop = StringUtils.dpToFloat(3.0F);
  private final int clickDuration = 500;
  int lastX;
  int lastY;
  /**
   * True from ACTION_DOWN until the first move. That move either hands the gesture to the parent
   * or leaves later moves free to select points.
   */
  private boolean pressPending = false;
  /**
   * Set when the first move releases the gesture to the parent; every later move in the same
   * gesture then returns false.
   */
  private boolean touchIntercepted = false;
  private final float swipeThreshold = StringUtils.dpToFloat(0.6F);
  private Runnable delayedTask = new FenshiViewRunnable(this);
  int pendingCount;
  int pendingIndex;
  /**
   * Bounds of the price plot, recorded by drawPriceChart and read by indexAt and isInPriceArea;
   * they stay zero until the first draw.
   */
  int areaLeft;
  int areaTop;
  int areaWidth;
  int areaHeight;

  /**
   * Both constructors keep the context, which setStock later uses for dimension lookups, and then
   * run initView.
   */
  public FenshiView(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    initView();
  }

  public FenshiView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.context = paramContext;
    initView();
  }

  /**
   * crossPaint exists only after startTimer has run, so a reattached view resumes refreshing only
   * if it was refreshing before.
   */
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if (this.crossPaint != null)
      startTimer();
  }

  /**
   * A cancelled java.util.Timer cannot schedule tasks again, so the field is cleared and the next
   * startTimer or attach builds a new Timer.
   */
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    if (this.timer != null)
    {
      this.timer.cancel();
      this.timer = null;
    }
  }

  /**
   * Makes the view clickable and focusable, including in touch mode, so it gets touches and D-pad
   * keys. Text size and volume height come from dimension resources. The focus background is
   * decoded and wrapped as a NinePatch using the bitmap's own chunk.
   */
  private void initView()
  {
    this.paint = new Paint();
    setClickable(true);
    setFocusable(true);
    setFocusableInTouchMode(true);
    this.gestureDetector = new GestureDetector(this.gestureListener);

    this.textSize = getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
    this.volumeHeight = (int)getResources().getDimension(R.dimen.space_chengjiaoliang_height);
    Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_focus_bgd);
    this.focusPatch = new NinePatch(localBitmap, localBitmap.getNinePatchChunk(), null);
  }

  /**
   * Creating crossPaint first makes onDraw draw the circle marker and lets onAttachedToWindow
   * restart the timer after a detach. RefreshTask first runs after 100 ms and then every 400 ms on
   * the Timer's own thread; a call while a timer exists schedules nothing new.
   */
  public final void startTimer()
  {
    if (this.crossPaint == null)
      this.crossPaint = new Paint();
    if (this.timer == null)
    {
      this.timer = new Timer();
      RefreshTask localRefreshTask = new RefreshTask(this);
      this.timer.schedule(localRefreshTask, 100L, 400L);
    }
  }

  /**
   * View.post runs FenshiTrendUpdater on the UI thread, so push reports may be handed in from any
   * thread.
   */
  public final void refreshTrend(MainPushReport paramMainPushReport, Identifier paramIdentifier)
  {
    post(new FenshiTrendUpdater(this, paramMainPushReport, paramIdentifier));
  }

  /**
   * The checks run in a fixed order: market mode wins over an index report, which wins over index
   * mode, and the minute report is the last resort. The result is null when the chosen field was
   * never set, and every drawing method then returns early.
   */
  private TradingTimeReport currentReport()
  {
    TradingTimeReport localObject = null;
    if (this.marketMode)
      localObject = this.seriesReport;
    else if (null != this.indexReport)
      localObject = this.indexReport;
    else if (this.indexMode)
      localObject = this.leadingIndex;
    else
      localObject = this.minuteReport;
    // The price bands are rebuilt and reapplied on every call, including the several calls made
    // during one draw. The holding must be set, because stock.getProduct() is read here.
    if (WinnerApplication2.getInstance().getSettingsStore().getOpenCloseTimes(this.stock.getProduct()) != null)
    {
      List<ShortPair> localList = WinnerApplication2.getInstance().getSettingsStore().getOpenCloseTimes(this.stock.getProduct());
      short[] arrayOfShort = { 570, 690, 780, 900 };
      if (localList.size() > 0)
      {
        arrayOfShort = new short[localList.size() * 2];
        // Pairs are flattened as start, end. The loop stops at the first pair whose start is -1
        // and leaves the later slots at zero. Example: (570,690),(780,900) gives
        // {570,690,780,900}; if the second start were -1 the result would be {570,690,0,0}. An
        // empty list keeps the four default values.
        for (int i = 0; (i < localList.size()) && (localList.get(i).getFirst() != -1); i++)
        {
          arrayOfShort[(i * 2)] = localList.get(i).getFirst();
          arrayOfShort[(i * 2 + 1)] = localList.get(i).getSecond();
        }
      }
      if (localObject != null)
        localObject.setPriceBands(arrayOfShort);
    }
    return localObject;
  }

  /**
   * Null data or a null identifier is ignored. Otherwise the minute report becomes active and both
   * index mode and market mode are switched off.
   */
  public final void setMinuteData(MinuteReportBase paramMinuteReportBase, Identifier paramIdentifier)
  {
    if ((paramMinuteReportBase == null) || (paramIdentifier == null))
      return;
    this.minuteReport = paramMinuteReportBase;
    this.minuteReport.load(paramIdentifier);
    this.indexMode = false;
    this.pointCount = paramMinuteReportBase.getCount();
    this.marketMode = false;
    // setStock recomputes sessions, totalMinutes and paddings for the new data. The holding must
    // already be set, since setStock dereferences it.
    setStock(this.stock);
  }

  /**
   * Unlike setMinuteData, this does not call setStock, so the sessions and totalMinutes from the
   * last setStock stay in force.
   */
  public final void setLeadingData(LeadingIndex paramLeadingIndex, Identifier paramIdentifier)
  {
    if ((paramLeadingIndex == null) || (paramIdentifier == null))
      return;
    this.leadingIndex = paramLeadingIndex;
    this.leadingIndex.load(paramIdentifier);
    this.indexMode = true;
    this.pointCount = paramLeadingIndex.getCount();
    this.marketMode = false;
  }

  public final void setSeriesData(SeriesReport paramSeriesReport, Identifier paramIdentifier)
  {
    if ((paramSeriesReport == null) || (paramIdentifier == null))
      return;
    this.seriesReport = paramSeriesReport;
    this.seriesReport.load(paramIdentifier);
    this.marketMode = true;
    this.pointCount = paramSeriesReport.getPointCount();
    // marketMode was just set to true, so this block runs on every call that gets past the null
    // check. It reads the holding and sessions, so setStock must have run first.
    if (this.marketMode)
    {
      boolean has = StringUtils2.hasClosingAuction(this.stock.getProduct());
      if (has)
      {
        // With a closing auction, the last session's length is taken out of the span. Example:
        // sessions (570,690),(780,900),(905,930) sum to 265, and removing 25 leaves 240.
        int i = this.sessions.get(-1 + this.sessions.size()).getFirst();
        int j = this.sessions.get(-1 + this.sessions.size()).getSecond();
        this.totalMinutes -= (j - i);
      }
    }
    // The span is one more than the minute count. totalMinutes is then multiplied by five because
    // market mode places five series side by side, each in a fifth of the width. Example: 240
    // gives a span of 241 and a totalMinutes of 1200. Because the multiply is in place, setStock
    // has to run again before another call if it should start from the plain session sum.
    paramSeriesReport.setSpan(1 + this.totalMinutes);
    this.totalMinutes *= 5;
  }

  /**
   * Whether this chart may carry an overlaid index; FenshiMainView sets it from initView.
   */
  public final void setOverlap(boolean paramBoolean)
  {
    this.overlap = paramBoolean;
  }

  public final void setMainView(FenshiMainView paramFenshiMainView)
  {
    this.mainView = paramFenshiMainView;
  }

  /**
   * postInvalidate lets this be called off the UI thread; the compare line appears on the next
   * draw.
   */
  public final void setCompareReport(TradingTimeReport paramTradingTimeReport)
  {
    this.compareReport = paramTradingTimeReport;
    postInvalidate();
  }

  /**
   * Ignored unless a compare report was set first; the update is posted to the UI thread.
   */
  public final void setTrend(MainPushReport paramMainPushReport, Identifier paramIdentifier)
  {
    if (paramMainPushReport == null)
      return;
    if (this.compareReport == null)
      return;
    post(new FenshiTrendSetter(this, paramMainPushReport, paramIdentifier));
  }

  public final void setReferencePrice(float paramFloat)
  {
    this.referencePrice = paramFloat;
  }

  public final Holding getStock()
  {
    return this.stock;
  }

  /**
   * The holding must be non-null, since its product is read before any check. decimalFormat is
   * updated even when the product identifier is null; in that case sessions, labels and paddings
   * keep their old values.
   */
  public final void setStock(Holding paramHolding)
  {
    this.stock = paramHolding;
    Identifier localIdentifier = this.stock.getProduct();
    this.decimalFormat = SecurityInfoTable.formatFor(this.stock.getProduct());
    if (localIdentifier == null)
      return;
    ArrayList<ShortPair> localArrayList = new ArrayList<>();
    List<ShortPair> localObject = null;
    // Configured open/close times take precedence; otherwise SecurityInfoTable supplies the range
    // for the product type.
    if (WinnerApplication2.getInstance().getSettingsStore().getOpenCloseTimes(this.stock.getProduct()) == null)
    {
      SecurityInfoTable.getInstance();
      localObject = SecurityInfoTable.getRange(this.stock.getProductType());
    }
    else
    {
      localObject = WinnerApplication2.getInstance().getSettingsStore().getOpenCloseTimes(this.stock.getProduct());
    }
    // Example: sessions (570,690) and (780,900) give 120 + 120 = 240 minutes, and the pairs are
    // copied into the new list.
    this.totalMinutes = 0;
    if ((localObject != null) && (localObject.size() > 0))
      for (int i = 0; i < localObject.size(); i++)
      {
        ShortPair localShortPair = localObject.get(i);
        this.totalMinutes += localShortPair.getSecond() - localShortPair.getFirst();
        localArrayList.add(new ShortPair(localShortPair.getFirst(), localShortPair.getSecond()));
      }
    // With no sessions, or only zero-length ones, the default of 241 minutes and two sessions
    // replace the list.
    if (this.totalMinutes == 0)
    {
      this.totalMinutes = 241;
      localArrayList.clear();
      localArrayList.add(new ShortPair((short) 570, (short) 690));
      localArrayList.add(new ShortPair((short) 780, (short) 900));
    }
    SecurityInfoTable.getInstance();
    // The base value is read as hours and minutes packed in decimal, so 930 becomes 30 + 9 * 60 =
    // 570. A value of -1 turns off the opening-time shift in toDisplayMinute.
    int j = SecurityInfoTable.getBaseValue(this.stock.getProduct());
    if (-1 != j)
    {
      this.hasOpenTime = true;
      this.openMinutes = (j % 100 + j / 100 * 60);
      SecurityInfoTable.getInstance();
      this.openHour = SecurityInfoTable.getFactor(this.stock.getProduct());
    }
    else
    {
      this.hasOpenTime = false;
    }
    this.sessions = localArrayList;
    buildTimeLabels();
    Paint localPaint = new Paint();
    localPaint.setTextSize(this.textSize);
    localPaint.setTypeface(TYPEFACE);
    // The left price column is reserved only when showDetail is set, so setShowDetail has to be
    // called before setStock to change this padding.
    if (this.showDetail)
      this.leftPadding = ((int)localPaint.measureText("9999.99") + 3);
    else
      this.leftPadding = 0;
    this.rightLabelWidth = (int)localPaint.measureText("-00.00%");
    this.dataWidth = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
    this.fontHeight = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
  }

  /**
   * Returns a minute of the day from 0 to 1439. With an opening time, minutes are shifted so that
   * the opening minute lands on 480. Example: openHour 0 and openMinutes 570 give a shift of -90,
   * so 570 maps to 480 and 30 maps to -60 + 1440 = 1380. Without an opening time, one day is added
   * to negative input before the modulo.
   */
  private int toDisplayMinute(int paramInt)
  {
    if ((this.useTradingHours == true) && (this.hasOpenTime == true))
    {
      int i = 480 - (this.openHour * 60 + this.openMinutes);
      int j = paramInt + i;
      if (j < 0)
        j += 1440;
      return j % 1440;
    }
    return (paramInt < 0 ? paramInt + 1440 : paramInt) % 1440;
  }

  /**
   * Builds one label per session boundary, joining a session's end and the next session's start
   * with "/". Hours are not padded and minutes get a leading zero below 10. Example without an
   * opening time: sessions (570,690),(780,900) give "9:30", "11:30/13:00", "15:00". Nothing
   * changes when there are no sessions.
   */
  private void buildTimeLabels()
  {
    if ((this.sessions == null) || (this.sessions.size() <= 0))
      return;
    int i = this.sessions.size();
    ArrayList<String> localArrayList = new ArrayList<>();
    String str1 = "";
    for (int j = 0; j < i; j++)
    {
      StringBuilder localStringBuilder2;
      int n;
      // The first session writes its start label at once; its end is kept in str1 so the next
      // session can join it.
      if (j == 0)
      {
        ShortPair localShortPair2 = this.sessions.get(j);
        int s = toDisplayMinute(localShortPair2.getFirst()) / 60;
        int i1 = toDisplayMinute(localShortPair2.getFirst()) % 60;
        StringBuilder localStringBuilder8;
        if (i1 < 10)
          localStringBuilder8 = new StringBuilder().append(s).append(":0");
        else
          localStringBuilder8 = new StringBuilder().append(s).append(":");
        localArrayList.add(localStringBuilder8.append(i1).toString());
        int i2 = toDisplayMinute(localShortPair2.getSecond()) / 60;
        n = toDisplayMinute(localShortPair2.getSecond()) % 60;
        if (n < 10)
          localStringBuilder2 = new StringBuilder().append(i2).append(":0");
        else
          localStringBuilder2 = new StringBuilder().append(i2).append(":");
      }
      else
      {
        // The last session writes "previous end/start" and its own end, then continues past the
        // assignment to str1 that closes the loop body.
        if (i - 1 == j)
        {
          ShortPair localShortPair3 = this.sessions.get(j);
          int s2 = toDisplayMinute(localShortPair3.getFirst()) / 60;
          int i7 = toDisplayMinute(localShortPair3.getFirst()) % 60;
          StringBuilder localStringBuilder4;
          if (i7 < 10)
            localStringBuilder4 = new StringBuilder().append(str1).append("/").append(s2).append(":0");
          else
            localStringBuilder4 = new StringBuilder().append(str1).append("/").append(s2).append(":");
          localArrayList.add(localStringBuilder4.append(i7).toString());
          int i8 = toDisplayMinute(localShortPair3.getSecond()) / 60;
          int i9 = toDisplayMinute(localShortPair3.getSecond()) % 60;
          StringBuilder localStringBuilder5;
          if (i9 < 10)
            localStringBuilder5 = new StringBuilder().append(i8).append(":0");
          else
            localStringBuilder5 = new StringBuilder().append(i8).append(":");
          localArrayList.add(localStringBuilder5.append(i9).toString());
          continue;
        }
        // A middle session writes "previous end/start" and leaves its own end in str1 for the
        // following session.
        ShortPair localShortPair1 = this.sessions.get(j);
        int s = toDisplayMinute(localShortPair1.getFirst()) / 60;
        int k = toDisplayMinute(localShortPair1.getFirst()) % 60;
        StringBuilder localStringBuilder3;
        if (k < 10)
          localStringBuilder3 = new StringBuilder().append(str1).append("/").append(s).append(":0");
        else
          localStringBuilder3 = new StringBuilder().append(str1).append("/").append(s).append(":");
        localArrayList.add(localStringBuilder3.append(k).toString());
        int m = toDisplayMinute(localShortPair1.getSecond()) / 60;
        n = toDisplayMinute(localShortPair1.getSecond()) % 60;
        if (n < 10)
          localStringBuilder2 = new StringBuilder().append(m).append(":0");
        else
          localStringBuilder2 = new StringBuilder().append(m).append(":");
      }
      str1 = localStringBuilder2.append(n).toString();
    }
    // With a single session the last-session branch never runs, so its end label is added here.
    if (1 == i)
      localArrayList.add(str1);
    String[] arrayOfString1 = this.timeLabels;
    int i5 = localArrayList.size();
    if (i5 > 0)
    {
      String[] arrayOfString2 = new String[i5];
      for (int i6 = 0; i6 < i5; i6++)
        arrayOfString2[i6] = localArrayList.get(i6);
      arrayOfString1 = arrayOfString2;
    }
    this.timeAxisLabels = arrayOfString1;
  }

  /**
   * Nothing is drawn until setStock has run and a report is available. The price block, time band
   * and volume block are laid out from the view height and the font height, then drawn in that
   * order, followed by the selected time tag and the end-point markers.
   */
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if (this.stock == null)
      return;
    TradingTimeReport localTradingTimeReport = currentReport();
    if (localTradingTimeReport == null)
      return;
    int i = this.fontHeight;
    int m = getWidth();
    int n = getHeight();
    this.paint.setAntiAlias(true);
    this.paint.setTextSize(this.textSize);
    this.paint.setTypeface(TYPEFACE);
    // Price block is the top 70 % of the height, then one font row for the time band, then the
    // volume block, which is 30 % of the height minus that row. Example: height 500 and fontHeight
    // 20 give price 0–350, band 350–370 and volume 370–500 (height 130).
    int i1 = n + 0;
    int i2 = 7 * i1 / 10;
    int i3 = i2 + 0;
    int i4 = 3 * i1 / 10 - i;
    int i5 = i3 + i;
    // For index products the price block takes everything above the last font row, and the volume
    // block starts at the view's bottom edge.
    if (StringUtils.isIndex(this.stock.getProductType()))
    {
      i2 = i1 - i;
      i5 = i1;
      i3 = 0 + i2;
    }
    this.paint.setStrokeWidth(2.0F);
    // In detail mode the right label column is taken out of the plot width, so all three draw
    // calls work in the narrower width.
    if (this.showDetail)
      m -= this.rightLabelWidth;
    // Without detail, the time band is filled with the background color before the axis labels are
    // drawn on it.
    if (!this.showDetail)
    {
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(StockColors.getColorById(R.color.back_color));
      canvas.drawRect(new RectF(0.0F, i5 - i, m, i5), this.paint);
    }
    drawPriceChart(canvas, this.paint, m, i2, this.selectedIndex);
    drawVolume(canvas, this.paint, i5, m, i4, this.selectedIndex);
    if (!this.marketMode)
      drawTimeAxis(canvas, this.paint, m, i3, i5);
    // Time tag for the selected point, centred on the same x formula the cross line uses. Example:
    // width 480, no left padding, 241 minutes and selectedIndex 121 give x = 479 * 120 / 241 ≈
    // 238.5.
    if ((this.selectedIndex != 0) && (this.showDetail))
    {
      int i6 = this.selectedIndex;
      TradingTimeReport localReport = currentReport();
      if (localReport != null)
      {
        int i7 = m - (this.leftPadding + 1);
        int i8 = i6 - 1;
        float f0 = (float) i7 * i8 / this.totalMinutes + 0.0F + this.leftPadding;
        String str;
        // Market mode reads the tick directly by index; the other reports format the time
        // themselves.
        if (this.marketMode) {
          TickEntry localTickEntry = ((SeriesReport) localReport).getTick(i8);
          str = StringUtils2.formatMinuteLabel(String.valueOf(localTickEntry.getIndex()), localTickEntry.getSequence());
        } else {
          str = localReport.formatTime(i8);
        }
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setAntiAlias(true);
        this.paint.setColor(StockColors.colorLightBackground);
        Paint.FontMetrics localFontMetrics = this.paint.getFontMetrics();
        int i12 = (int) Math.ceil(localFontMetrics.descent - localFontMetrics.top) + 2;
        float f1 = this.paint.measureText(str);
        this.paint.setAlpha(255);
        this.paint.setStyle(Paint.Style.FILL);
        RectF localRectF = new RectF();
        localRectF.left = (f0 - f1 / 2.0F - 10.0F);
        localRectF.top = i3;
        localRectF.right = (f0 + f1 / 2.0F + 10.0F);
        localRectF.bottom = (i3 + i12);
        // The box is moved, not clipped: past the right edge it moves left by the overflow plus 2,
        // and past the left padding it moves right by the gap minus 3.
        if (m < localRectF.right) {
          float f2 = localRectF.right - m + 2.0F;
          localRectF.right = (localRectF.right - f2);
          localRectF.left = (localRectF.left - f2);
        } else if ((float) (this.leftPadding) > localRectF.left) {
          float f2 = (float) (this.leftPadding) - localRectF.left - 3.0F;
          localRectF.right = (localRectF.right + f2);
          localRectF.left = (f2 + localRectF.left);
        }
        RectF localRectF2 = new RectF(localRectF.left + 1.0F, localRectF.top - 1.0F,
            localRectF.right - 1.0F, 1.0F + localRectF.bottom);
        this.paint.setColor(StockColors.colorLightBackground);
        this.paint.setAlpha(255);
        canvas.drawRect(localRectF2, this.paint);
        this.paint.setColor(StockColors.colorGray);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(0.0F);
        this.paint.setAlpha(255);
        canvas.drawRect(localRectF2, this.paint);
        this.paint.setColor(-12237499);
        this.paint.setStrokeWidth(0.0F);
        canvas.drawText(str, (localRectF.left + localRectF.right) / 2.0F,
            localRectF.bottom - i12 / 4, this.paint);
      }
    }
    // Drawn only once startTimer has created crossPaint: a circle of crossRadius in crossPaint,
    // then a fixed 10 px circle in the shared paint.
    if (this.crossPaint != null)
    {
      canvas.drawCircle(this.crossPointX, this.crossPointY, this.crossRadius, this.crossPaint);
      this.paint.setColor(-1624076821);
      canvas.drawCircle(this.crossPointX, this.crossPointY, 10.0F, this.paint);
    }
  }

  /**
   * Writes the labels along the time band and places each at the summed pixel width of the
   * sessions before it, so label i sits at the end of session i - 1.
   */
  private void drawTimeAxis(Canvas paramCanvas, Paint paramPaint, int paramInt1, int paramInt2, int paramInt3)
  {
    Paint.FontMetrics localFontMetrics = paramPaint.getFontMetrics();
    // Vertical centring: half the band height plus half the text height, minus the descent,
    // measured from the band top.
    int i = (int)((paramInt3 - paramInt2) * 0.5F + (localFontMetrics.descent - localFontMetrics.ascent) * 0.5D - localFontMetrics.descent);
    if (this.timeAxisLabels == null)
      this.timeAxisLabels = this.timeLabels;
    int j = paramInt2 + i;
    int k = this.sessions.size();
    int m = 0 + this.leftPadding;
    int n = paramInt1 - (this.leftPadding + 1);
    int i1 = 0;
    int i2 = this.timeAxisLabels.length;
    for (int i3 = 0; i3 < i2; i3++)
    {
      // First label left-aligned, last one right-aligned, so the edge labels stay inside the plot.
      if (i3 == 0)
        paramPaint.setTextAlign(Paint.Align.LEFT);
      else if (this.timeAxisLabels.length - 1 == i3)
        paramPaint.setTextAlign(Paint.Align.RIGHT);
      else
        paramPaint.setTextAlign(Paint.Align.CENTER);
      String str2 = this.timeAxisLabels[i3];
      // With four or more labels only the first, the second and the last are written; the loop
      // still visits the others so x keeps advancing.
      if (i2 >= 4)
      {
        if ((i3 == 0) || (i3 == 1) || (i3 == i2 - 1))
        {
          boolean bool = StringUtils2.hasClosingAuction(this.stock.getProduct());
          // With a closing auction and no index report, the last label becomes a range made from
          // the start time after the "/" in the second-to-last label and the minutes of the last.
          // Example: "15:00/15:05" and "15:30" give "15:05~30". With four or more labels the
          // second-to-last one always contains "/".
          if ((bool) && (i3 == i2 - 1) && (this.indexReport == null))
          {
            str2 = "15:05~30";
            if (this.timeAxisLabels.length >= 2)
              str2 = new StringBuilder().append(this.timeAxisLabels[(-2 + this.timeAxisLabels.length)].split("/")[1]).append("~").append(this.timeAxisLabels[(-1 + this.timeAxisLabels.length)].split(":")[1]).toString();
          }
          paramCanvas.drawText(str2, m + i1, j, paramPaint);
        }
      }
      else
      {
        paramCanvas.drawText(str2, m + i1, j, paramPaint);
      }
      // Labels beyond the session count advance x by zero.
      int i6 = 0;
      if (i3 < k)
        i6 = this.sessions.get(i3).getSecond() - this.sessions.get(i3).getFirst();
      // Sets the paint color only, leaving it at colorPrimaryText for the labels that follow.
      if ((i3 > 0) && (i3 < i2 - 1) && ((i2 < 4) || (i3 != i2 - 2)))
      {
        paramPaint.setColor(StockColors.colorDarkText);
        paramPaint.setColor(StockColors.colorPrimaryText);
      }
      // Pixels per minute are cut to hundredths with integer math. Example: plot width 479 and 240
      // minutes give 100 * 479 / 240 = 199, so a 120-minute session advances 120 * 199 / 100 = 238
      // px.
      if (this.totalMinutes != 0)
        i1 += i6 * (100 * n / this.totalMinutes) / 100;
    }
  }

  /**
   * Draws the volume block: frame, dashed midline, one vertical bar per point scaled to the
   * largest value, scale labels, and, when a point is selected, its volume text and a cross line.
   * The parameters are the block top, the plot width, the block height and the selected index.
   */
  private void drawVolume(Canvas paramCanvas, Paint paramPaint, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    TradingTimeReport localTradingTimeReport = currentReport();
    if (localTradingTimeReport == null)
      return;
    // Volumes in market mode and in the detail text are divided by this level value.
    int i = DataUtils.getLevel(this.stock.getProduct());
    float f4 = 0.0F;
    float f1 = 0.0F;
    // In market mode the scale maximum is the largest tick span divided by the level across all
    // five series. Otherwise the report's getHighPrice value is the maximum.
    if (this.marketMode)
      for (int i2 = 0; i2 < 5; i2++)
      {
        ((SeriesReport)localTradingTimeReport).selectSeries(i2);
        for (int i3 = 0; i3 < localTradingTimeReport.getCount(); i3++)
        {
          localTradingTimeReport.select(i3);
          float f2 = ((SeriesReport)localTradingTimeReport).currentTick().getSpan() / i;
          if (f1 < f2)
            f1 = f2;
        }
      }
    else
      f1 = localTradingTimeReport.getHighPrice();
    int j = 0 + this.leftPadding;
    int k = paramInt2 - (this.leftPadding + 1);
    paramPaint.setColor(getResources().getColor(R.color.divide_line));
    paramPaint.setStyle(Paint.Style.STROKE);
    paramPaint.setAntiAlias(false);
    paramPaint.setStrokeWidth(1.0F);
    // Top and bottom rules always; the side rules only in detail mode.
    paramCanvas.drawLine(j, paramInt1, j + k, paramInt1, paramPaint);
    paramCanvas.drawLine(j, paramInt1 + paramInt3, j + k, paramInt1 + paramInt3, paramPaint);
    if (this.showDetail)
    {
      paramCanvas.drawLine(j, paramInt1, j, paramInt1 + paramInt3, paramPaint);
      paramCanvas.drawLine(j + k, paramInt1, j + k, paramInt1 + paramInt3, paramPaint);
    }
    PathEffect localPathEffect = paramPaint.getPathEffect();
    paramPaint.reset();
    paramPaint.setTextSize(this.textSize);
    paramPaint.setStyle(Paint.Style.STROKE);
    paramPaint.setStrokeWidth(1.0F);
    paramPaint.setAntiAlias(true);
    paramPaint.setPathEffect(this.dashEffect);
    paramPaint.setColor(-2302756);
    Path localPath1 = new Path();
    paramCanvas.drawPath(localPath1, paramPaint);
    // Dashed midline at half the inner height, where the half-scale label is also written.
    int i1 = (paramInt3 - 2) / 2 + paramInt1;
    localPath1.moveTo(j, i1);
    localPath1.lineTo(j + k, i1);
    paramCanvas.drawPath(localPath1, paramPaint);
    paramPaint.setPathEffect(localPathEffect);
    // The bars draw inside the frame: one pixel in from the left and top, two pixels shorter, and
    // two pixels narrower in detail mode.
    j++;
    paramInt1++;
    if (this.showDetail)
      k -= 2;
    paramInt3 -= 2;
    int[] arrayOfInt = StockColors.priceColorPair;
    localTradingTimeReport.select(0);
    localTradingTimeReport.getTotalVolume5();
    paramPaint.setStyle(Paint.Style.STROKE);
    paramPaint.setColor(StockColors.colorAccent);
    paramPaint.setStrokeWidth(2.0F);
    // The first bar's color index compares the holding's effective price with the first ratio;
    // later bars compare the last drawn bar's ratio with the current one. f4 moves only when a bar
    // is drawn, so zero-volume points do not reset the comparison.
    if (this.marketMode)
    {
      for (int m = 0; m < 5; m++)
      {
        ((SeriesReport)localTradingTimeReport).selectSeries(m);
        for (int i5 = 0; i5 < localTradingTimeReport.getCount(); i5++)
        {
          localTradingTimeReport.select(i5);
          if (i5 == 0)
          {
            f4 = localTradingTimeReport.getRatio();
            if (this.stock.getEffectivePrice() > localTradingTimeReport.getRatio())
              paramPaint.setColor(StockColors.riseFallColors[1]);
            else
              paramPaint.setColor(StockColors.riseFallColors[0]);
          }
          else if (f4 > localTradingTimeReport.getRatio())
            paramPaint.setColor(StockColors.riseFallColors[1]);
          else
            paramPaint.setColor(StockColors.riseFallColors[0]);
          long l2 = ((SeriesReport)localTradingTimeReport).currentTick().getSpan() / i;
          if (l2 > 0L)
          {
            // Series m starts at m fifths of the width (integer division), and totalMinutes
            // already covers five series, so each series fills its own fifth.
            float f6 = k / 5 * m + j + (float) i5 * k / this.totalMinutes;
            float f11 = paramInt1 + paramInt3 * (f1 - l2) / f1;
            paramCanvas.drawLine(f6, f11, f6, paramInt1 + paramInt3, paramPaint);
            f4 = localTradingTimeReport.getRatio();
          }
        }
      }
    }
    else
    {
      for (int i3 = 0; i3 < localTradingTimeReport.getCount(); i3++)
      {
        localTradingTimeReport.select(i3);
        if (i3 == 0)
        {
          f4 = localTradingTimeReport.getRatio();
          if (this.stock.getEffectivePrice() > localTradingTimeReport.getRatio())
            paramPaint.setColor(StockColors.riseFallColors[1]);
          else
            paramPaint.setColor(StockColors.riseFallColors[0]);
        }
        else if (f4 > localTradingTimeReport.getRatio())
          paramPaint.setColor(StockColors.riseFallColors[1]);
        else
          paramPaint.setColor(StockColors.riseFallColors[0]);
        long l3 = localTradingTimeReport.getTotalVolume5();
        if (l3 > 0L)
        {
          float f7 = (float) i3 * k / this.totalMinutes + j;
          // Example: inner top 371, height 128, maximum 1000 and volume 250 give y = 750 * 128 /
          // 1000 + 371 + 2 = 469, so the bar runs from 469 down to 499.
          float f8 = (f1 - l3) * paramInt3 / f1 + paramInt1 + 2.0F;
          paramCanvas.drawLine(f7, f8, f7, paramInt1 + paramInt3, paramPaint);
          f4 = localTradingTimeReport.getRatio();
        }
      }
    }
    paramPaint.setColor(-6579300);
    paramPaint.setStyle(Paint.Style.FILL);
    paramPaint.setTextAlign(Paint.Align.RIGHT);
    paramPaint.setAntiAlias(true);
    int n = j - 5;
    if (!this.showDetail)
    {
      paramPaint.setTextAlign(Paint.Align.LEFT);
      n = 1;
    }
    // For stocks and indexes the zero label switches to the 股 form and the scale is multiplied by
    // the report's unit before the labels are formatted.
    String str1 = "0(手)";
    if ((this.stock != null) && ((StringUtils.isStock(this.stock.getProduct())) || (StringUtils.isIndex(this.stock.getProductType()))))
    {
      str1 = "0(股)";
      f1 *= (float) localTradingTimeReport.getUnit();
    }
    String str2 = StringUtils.formatFixed(String.valueOf(f1), 2);
    String str3 = StringUtils.formatFixed("" + f1 / 2.0F, 2);
    // The label size shrinks for long values through fitTextSize and is restored before the zero
    // label.
    paramPaint.setTextSize(fitTextSize(str2, ""));
    paramCanvas.drawText(str2, n, (int)paramPaint.measureText("0") + paramInt1 + 4, paramPaint);
    paramCanvas.drawText(str3, n, (paramInt3 - 2) / 2 + paramInt1, paramPaint);
    paramPaint.setTextSize(this.textSize);
    int i6 = paramInt1 + paramInt3;
    paramCanvas.drawText(str1, n, i6 - 2, paramPaint);
    // An empty report stops here, after the frame and labels.
    int i4 = -1 + localTradingTimeReport.getCount();
    if (i4 < 0)
      return;
    // The report is left on the selected point, or on the last point without a selection, for the
    // detail text below.
    localTradingTimeReport.select(i4);
    if (paramInt4 != 0)
      localTradingTimeReport.select(paramInt4 - 1);
    if (this.showDetail)
    {
      paramPaint.setColor(-12237499);
      long l1;
      // Market mode takes the selected tick, or the last tick when nothing is selected; a missing
      // tick counts as zero volume.
      if (this.marketMode)
      {
        int i7 = 0 >= paramInt4 ? -1 + ((SeriesReport)localTradingTimeReport).getPointCount() : paramInt4 - 1;
        TickEntry localTickEntry = ((SeriesReport)localTradingTimeReport).getTick(i7);
        if (localTickEntry != null)
          l1 = localTickEntry.getSpan() / i;
        else
          l1 = 0L;
      }
      else
      {
        l1 = localTradingTimeReport.getTotalVolume5();
      }
      String str4 = "成交量  --";
      if (l1 >= 0L)
        str4 = "成交量  " + StringUtils.formatVolume((double) l1);
      paramCanvas.drawText(str4, paramPaint.measureText(str4) + j + StringUtils.dpToPx(5.0F), StringUtils.dpToPx(15.0F) + paramInt1, paramPaint);
    }
    // Vertical cross line through the whole volume block, at the same x as the price cross line.
    if (paramInt4 != 0)
    {
      paramPaint.setStrokeWidth(1.0F);
      paramPaint.setColor(-12237499);
      float f9 = j + (float)(paramInt4 - 1) * k / this.totalMinutes;
      paramCanvas.drawLine(f9, paramInt1, f9, i6, paramPaint);
      paramPaint.setAntiAlias(true);
    }
  }

  /**
   * Draws the price block: frame, fill under the price line, average line, price line, grid, price
   * and percent labels, optional index and compare lines, and, for a selected point, the cross
   * lines, value tags and a data message. The price range is made symmetric around the holding's
   * effective price, so that price sits on the middle row and maps to 0.00 %.
   */
  private void drawPriceChart(Canvas paramCanvas, Paint paramPaint, int paramInt1, int paramInt2, int paramInt3)
  {
    TradingTimeReport localTradingTimeReport = currentReport();
    if (localTradingTimeReport == null)
      return;
    // In market mode a single point is not drawn; the volume block and time band are still drawn
    // by onDraw.
    if ((this.marketMode) && (((SeriesReport)localTradingTimeReport).getPointCount() <= 1))
      return;
    int i = 0 + this.leftPadding;
    int j = paramInt1 - (this.leftPadding + 1);
    paramPaint.setColor(getResources().getColor(R.color.divide_line));
    paramPaint.setStyle(Paint.Style.STROKE);
    paramPaint.setStrokeWidth(1.0F);
    paramPaint.setAntiAlias(false);
    // Detail mode adds side rules and a top rule; the bottom rule is drawn in both modes.
    if (this.showDetail)
    {
      float f6 = i;
      float f7 = 0.0F;
      float f8 = 0 + paramInt2;
      paramCanvas.drawLine(f6, f7, f6, f8, paramPaint);
      float f9 = i + j;
      paramCanvas.drawLine(f9, 0.0F, f9, f8, paramPaint);
      paramCanvas.drawLine(f6, 0.0F, f9, 0.0F, paramPaint);
    }
    if (this.showDetail)
      paramCanvas.drawLine(i, 1.0F, i + j, 1.0F, paramPaint);
    float f1 = 0 + paramInt2 + 1;
    paramCanvas.drawLine(i, f1, i + j, f1, paramPaint);
    // These bounds are recorded before the inner insets so indexAt maps touches over the full
    // framed width.
    this.areaLeft = i;
    this.areaTop = 0;
    this.areaWidth = j;
    this.areaHeight = paramInt2;
    int k = i + 1;
    int m = paramInt2 - 2;
    if (this.showDetail)
      j -= 2;
    paramPaint.setAntiAlias(true);
    // The report is given the effective price as its base before its range is read; minute reports
    // take it multiplied by the report scale.
    if (this.marketMode)
      ((SeriesReport)localTradingTimeReport).setBasePrice(this.stock.getEffectivePrice());
    else if ((localTradingTimeReport instanceof MinuteReportBase))
      ((MinuteReportBase)localTradingTimeReport).setPreClosePrice(this.stock.getEffectivePrice() * localTradingTimeReport.getScale());
    // d1 is the price drawn at the top row and d2 the one at the bottom, since y = 1 + m * (d1 -
    // p) / (d1 - d2). They start from the report's getLowPrice and getAvgPrice2, and d3 is the
    // effective price.
    double d1 = localTradingTimeReport.getLowPrice();
    double d2 = localTradingTimeReport.getAvgPrice2();
    double d3 = this.stock.getEffectivePrice();
    double d4 = Math.abs(d1 - d3);
    double d5 = Math.abs(d2 - d3);

    // When neither bound equals the base, the farther side is mirrored. Example: d3 10, d1 10.3
    // and d2 9.9 give distances 0.3 and 0.1, so d2 becomes 9.7.
    if (((d1 == d3) || (d2 == d3)) == false)
      if (d4 > d5)
        d2 = d3 - d4;
      else
        d1 = d3 + d5;

    else
    {
      // A bound equal to the base is pushed out by two units of the last displayed digit, such as
      // 0.02 for two decimals. With no decimals it is pushed by 2 / scale, where a non-positive
      // scale counts as 1000. Example: d3 = d1 = 10 and d2 = 9.8 give d1 = 10.02, and the next
      // symmetry step sets d1 to 10.2.
      int fractionDigits = SecurityInfoTable.formatFor(stock.getProduct()).getMaximumFractionDigits();
      float scale = localTradingTimeReport.getScale();
      double add = 2.0F / (scale > 0F ? localTradingTimeReport.getScale() : 1000f);
      if (fractionDigits > 0)
      {
        add = 2 / Math.pow(10, fractionDigits);
      }

      if (d1 == d3)
        d1 = d3 + add;
      if (d2 == d3)
        d2 = d3 - add;
    }

    // In index mode the range also covers the leading codes, read as offsets in ten-thousandths of
    // the base: a code of 150 means d3 * 1.015. The range is then made symmetric again.
    if ((this.indexMode) && (this.marketMode != true))
    {
      LeadingIndex localObject = (LeadingIndex)localTradingTimeReport;
      double d11 = (float)((localObject.getMaxCode() + 10000.0F) * d3 / 10000.0D);
      if (d11 > d1)
        d1 = d11;
      double d12 = (float)((localObject.getMinCode() + 10000.0F) * d3 / 10000.0D);
      if (d12 < d2)
        d2 = d12;
      double d13 = d1 - d3;
      double d14 = d3 - d2;
      if (d13 > d14)
        d2 = d3 - d13;
      else
        d1 = d3 + d14;
    }
    // Final symmetry step, so the base always sits exactly halfway between d1 and d2 before any
    // compare scaling.
    double d6 = d1 - d3;
    double d7 = d3 - d2;

    if (d6 > d7)
      d2 = d3 - d6;
    else
      d1 = d3 + d7;

    double d8 = 0.0D;
    double d9 = 0.0D;
    double d10 = -1.0D;
    // d8 is the own relative half-range and d9 the compare report's, measured around
    // referencePrice. Zero compare bounds fall back to plus or minus 1 %, and a flat range gets
    // 0.1 added. d10 is their ratio, or -1 when either is zero.
    if ((this.compareReport != null) && (this.marketMode != true))
    {
      double d11 = d1 - d3;
      d8 = d11 / d3;
      double d15 = this.compareReport.getLowPrice();
      double d16 = this.compareReport.getAvgPrice2();
      if (d15 == 0.0D)
        d15 = this.referencePrice + this.referencePrice * 0.01D;
      if (d16 == 0.0D)
        d16 = this.referencePrice - this.referencePrice * 0.01D;
      if ((d15 == d16) && (d15 == this.referencePrice))
        d15 = 0.1D + this.referencePrice;
      double d17 = d15 - this.referencePrice > this.referencePrice - d16 ? d15 : this.referencePrice + (this.referencePrice - d16);

      d9 = (d17 - this.referencePrice) / this.referencePrice;
      if ((d8 != 0.0D) && (d9 != 0.0D))
        d10 = d9 / d8;
      // When the compare line swings wider, the own range is widened by the same factor so both
      // lines share one percent scale. Example: d3 10 and d1 10.2 give d8 0.02; compare bounds 103
      // and 98 around 100 give d9 0.03, so d10 is 1.5 and the range becomes 9.7 to 10.3.
      if (d10 > 1.0D)
      {
        d2 = d3 - (d3 - d2) * d10;
        d1 = d11 * d10 + d3;
      }
    }
    Path localPath1 = new Path();
    Path localFillPath = new Path();
    float f10;
    // Market mode draws each series into its own fifth of the width; the fill path collects all of
    // them.
    if (this.marketMode)
    {
      SeriesReport localSeriesReport = (SeriesReport)localTradingTimeReport;
      int i1 = localSeriesReport.getSeriesTickCount();
      f10 = 0.0F;
      for (int i2 = 0; i2 < i1; i2++)
      {
        localSeriesReport.selectSeries(i2);
        localTradingTimeReport.select(0);
        TickEntry localTickEntry1 = localSeriesReport.currentTick();
        float f4 = localTickEntry1.getRatio() / localTradingTimeReport.getScale();
        // A zero first ratio is replaced by the effective price and written back into the tick, so
        // later reads of that tick see the filled value.
        if (f4 == 0.0F)
        {
          f4 = this.stock.getEffectivePrice();
          localTickEntry1.setRatio(localTradingTimeReport.getScale() * f4);
        }
        float f5;
        if (d1 == d2)
          if (d1 > d3)
            f5 = 1.0F;
          else
            f5 = 1 + m;
        else
          f5 = (float)((d1 - f4) * m / (d1 - d2) + 1.0D);
        // Series origin; the first point sits one minute step in, and point i4 sits i4 + 1 steps
        // in.
        float f9 = k + j / 5 * i2;
        float f6 = j;
        f10 = 1.0F * f6 / this.totalMinutes + f9;
        localPath1.moveTo(f10, f5);
        localFillPath.moveTo(f10, f5 + 1.0F);
        int i3 = 0;
        for (int i4 = 1; i4 < localTradingTimeReport.getCount(); i4++)
        {
          localTradingTimeReport.select(i4);
          f10 = f9 + (i4 + 1) * f6 / this.totalMinutes;
          TickEntry localTickEntry2 = localSeriesReport.currentTick();
          double d18 = localTickEntry2.getRatio() / localTradingTimeReport.getScale();
          // A zero ratio takes the previous tick's ratio and is written back into the tick;
          // refreshSeries runs after the loop whenever any tick was filled this way.
          if (0.0D == d18)
          {
            localTradingTimeReport.select(i4 - 1);
            TickEntry localTickEntry3 = localSeriesReport.currentTick();
            d18 = localTickEntry3.getRatio() / localTradingTimeReport.getScale();
            localTradingTimeReport.select(i4);
            localTickEntry2.setRatio(localTickEntry3.getRatio());
            i3 = 1;
          }
          f5 = (float)(m * (d1 - d18) / (d1 - d2) + 1.0D);
          localPath1.lineTo(f10, f5);
          localFillPath.lineTo(f10, f5 + 1.0F);
        }
        if (i3 != 0)
          localSeriesReport.refreshSeries();
        // The cross marker ends on the last point of the last series drawn.
        this.crossPointX = (int)f10;
        this.crossPointY = (int)f5;
        paramPaint.setAntiAlias(true);
        localFillPath.lineTo(f10, this.areaHeight + 0 + 1);
        localFillPath.lineTo(f9, this.areaHeight + 0 + 1);
      }
    }
    else
    {
      // Minute or leading report: a zero first ratio starts the line at the effective price.
      localTradingTimeReport.select(0);
      float f2 = localTradingTimeReport.getRatio();
      if (0.0F == f2)
        f2 = this.stock.getEffectivePrice();
      // i6 compares the range bounds; with an empty range every point is pinned to the top or
      // bottom row depending on whether d1 is above the base.
      int i6 = d1 > d2 ? 1 : (d1 == d2 ? 0 : -1);
      float f3;
      if (i6 == 0)
        if (d1 > d3)
          f3 = 1.0F;
        else
          f3 = 1 + m;
      else
        f3 = (float)(m * (d1 - f2) / (d1 - d2) + 1.0D);
      float f11 = k;
      localPath1.moveTo(f11, f3);
      localFillPath.moveTo(f11, f3 + 1.0F);
      f10 = f11;
      for (int n = 1; n < this.pointCount; n++)
      {
        localTradingTimeReport.select(n);
        // Points use the same totalMinutes scale as the average line, volume bars and cross line.
        f10 = (float) n * j / this.totalMinutes + f11;
        double d19 = localTradingTimeReport.getRatio();
        float f5;
        if (i6 == 0)
        {
          if (d1 > d3)
            f5 = 1.0F;
          else
            f5 = 1 + m;
        }
        else
          f5 = (float)(1.0D + m * (d1 - d19) / (d1 - d2));
        // Zero ratios keep the previous y, so gaps in the data draw as flat segments instead of
        // dropping off the scale.
        if (0.0D != d19)
          f3 = f5;
        localPath1.lineTo(f10, f3);
        localFillPath.lineTo(f10, f3 + 1.0F);
      }
      this.crossPointX = (int)f10;
      this.crossPointY = (int)f3;
      paramPaint.setAntiAlias(true);
      // The fill path is closed down to just below the plot and back to the left edge to form the
      // filled area.
      localFillPath.lineTo(f10, this.areaHeight + 0 + 1);
      localFillPath.lineTo(f11, this.areaHeight + 0 + 1);
    }
    LinearGradient localLinearGradient = null;

    // Both stops use the same color, so the gradient fills the area in one uniform color.
    localLinearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, this.areaHeight,
        new int[] { -2298889, -2298889 }, null, Shader.TileMode.CLAMP);

    int i5 = (int)f10 - k;
    // PathShape and bounds use the same size, so the path is drawn at its own coordinates without
    // scaling.
    PathShape localPathShape = new PathShape(localFillPath, i5, this.areaHeight);
    ShapeDrawable localShapeDrawable = new ShapeDrawable(localPathShape);
    localShapeDrawable.getPaint().setShader(localLinearGradient);
    localShapeDrawable.getPaint().setAntiAlias(true);
    localShapeDrawable.setBounds(0, 0, i5, this.areaHeight);
    localShapeDrawable.draw(paramCanvas);
    // The fill goes first and the average line next, so the price line drawn after them stays on
    // top.
    drawAverageLine(paramCanvas, paramPaint, k, j, m, localTradingTimeReport, d1, d2);
    paramPaint.setColor(StockColors.colorSecondaryText);
    paramPaint.setStrokeWidth(StringUtils.dpToPx(1.0F));
    paramPaint.setAntiAlias(true);
    paramPaint.setStyle(Paint.Style.STROKE);
    paramCanvas.drawPath(localPath1, paramPaint);
    // Grid rows are spaced at a quarter of the inner height, matching the label rows drawn below.
    int i7 = m / 4;
    PathEffect localPathEffect = paramPaint.getPathEffect();
    paramPaint.reset();
    paramPaint.setStyle(Paint.Style.STROKE);
    paramPaint.setStrokeWidth(1.0F);
    paramPaint.setAntiAlias(true);
    paramPaint.setPathEffect(this.dashEffect);
    paramPaint.setColor(-2302756);
    Path localPath2 = new Path();
    // Market mode draws four vertical lines at the fifths between series and horizontal lines at
    // each quarter row down to the bottom.
    if (this.marketMode)
      for (int i13 = 1; i13 < 5; i13++)
      {
        float f14 = k;
        float f16 = (float) i13 * j / 5.0F + f14;
        localPath2.moveTo(f16, 1.0F);
        localPath2.lineTo(f16, 1 + m);
        float f17 = i7 * i13 + 1;
        localPath2.moveTo(f14, f17);
        localPath2.lineTo(k + j, f17);
      }
    else
    {
      for (int i8 = 1; i8 < 4; i8++)
      {
        float f13 = i7 * i8 + 1;
        localPath2.moveTo(k, f13);
        localPath2.lineTo(k + j, f13);
      }
      int i9 = 0;
      int i11 = 0;
      // Draws vertical lines at the middle of each of the first two sessions (or the only one)
      // and at their boundaries. With width 480, 241 minutes and a 120-minute first
      // session, the midline sits at 60*199/100 = 119 px.
      for (int i14 = 0; (i14 < 2) && (i14 < this.sessions.size()); i14++)
      {
        ShortPair localShortPair = this.sessions.get(i14);
        short s2 = localShortPair.getFirst();
        int i15 = localShortPair.getSecond() - s2;
        int i16 = i9 + i15 / 2;
        if (this.totalMinutes != 0)
          i11 = j * 100 / this.totalMinutes * i16 / 100;
        float f18 = k + i11;
        localPath2.moveTo(f18, 1.0F);
        int i17 = 1 + m;
        float f19 = i17;
        localPath2.lineTo(f18, f19);
        // For the second session the boundary line is drawn only when the session count is odd,
        // such as two sessions followed by an auction session.
        if (i14 == 1)
        {
          if (this.sessions.size() % 2 != 0)
          {
            i9 += i15;
            if (this.totalMinutes != 0)
              i11 = j * 100 / this.totalMinutes * i9 / 100;
            int i18 = k + i11;
            float f20 = i18;
            localPath2.moveTo(f20, 1.0F);
            localPath2.lineTo(f20, f19);
            // With a closing auction, the part of the plot after the second session is shaded up
            // to the right edge.
            if (StringUtils2.hasClosingAuction(this.stock.getProduct()))
            {
              int i19 = k + j;
              LinearGradient localLinearGradient2 = new LinearGradient(f20, 1.0F, i19, f19,
                  new int[] { 218136831, 218136831 }, null, Shader.TileMode.CLAMP);
              ShapeDrawable localShapeDrawable2 = new ShapeDrawable();
              localShapeDrawable2.getPaint().setShader(localLinearGradient2);
              localShapeDrawable2.getPaint().setAntiAlias(true);
              localShapeDrawable2.setBounds(i18, 1, i19, i17);
              localShapeDrawable2.draw(paramCanvas);
            }
          }
        }
        else
        {
          i9 += i15;
          if (this.totalMinutes != 0)
            i11 = j * 100 / this.totalMinutes * i9 / 100;
          float f20 = k + i11;
          localPath2.moveTo(f20, 1.0F);
          localPath2.lineTo(f20, f19);
        }
      }
    }
    paramCanvas.drawPath(localPath2, paramPaint);
    paramPaint.setPathEffect(localPathEffect);
    double d20;
    double d21;
    // When a compare report is present but the own half-range is zero, the labels use the compare
    // report's percent range around the base instead of d1 and d2.
    if ((this.compareReport != null) && (d8 == 0.0D))
    {
      d20 = (1.0D + d9) * d3;
      d21 = d3 * (1.0D - d9);
    }
    else
    {
      d20 = d1;
      d21 = d2;
    }
    paramPaint.setColor(-12237499);
    paramPaint.setTextAlign(Paint.Align.RIGHT);
    paramPaint.setStyle(Paint.Style.FILL);
    String str1 = SecurityInfoTable.formatFor(this.stock.getProduct()).format(d20);
    String str2 = SecurityInfoTable.formatFor(this.stock.getProduct()).format(d21);
    String str4 = "--";
    if (this.showDetail)
      paramPaint.setTextSize(fitTextSize(str1, str2));
    if (0.0D != d3)
      str4 = SecurityInfoTable.formatFor(this.stock.getProduct()).format(d3);
    // Price labels sit right-aligned 5 px left of the plot in detail mode; otherwise they are
    // left-aligned at x 1, inside the plot.
    int i3 = k - 5;
    paramPaint.setTextAlign(Paint.Align.RIGHT);
    if (!this.showDetail)
    {
      paramPaint.setTextAlign(Paint.Align.LEFT);
      i3 = 1;
    }
    // Percent labels use the right column in detail mode and otherwise sit one label width from
    // the right edge of the view.
    int i4;
    if (this.showDetail)
      i4 = this.rightLabelWidth + (k + j);
    else
      i4 = getWidth() - this.rightLabelWidth;
    // Labels longer than seven characters drop 4 px in size so that long prices fit the column.
    paramPaint.setTextSize(str2.length() > 7 ? this.textSize - 4 : this.textSize);
    paramPaint.setColor(StockColors.riseFallColors[0]);
    float f3 = i3;
    // Five label rows: top price, quarter, base at the middle with "0.00%", three-quarter, and
    // bottom, each paired with its change from formatChange.
    paramCanvas.drawText(str1, f3, 1 + this.fontHeight * 2 / 3, paramPaint);
    String str7 = formatChange(d20);
    float f4 = i4;
    paramCanvas.drawText(str7, f4, 1 + this.fontHeight * 2 / 3, paramPaint);
    DecimalFormat str10 = SecurityInfoTable.formatFor(this.stock.getProduct());
    double sda1 = (d20 + d3) / 2.0D;
    String str11 = str10.format(sda1);
    float f5 = 1 + i7;
    paramCanvas.drawText(str11, f3, f5, paramPaint);
    paramCanvas.drawText(formatChange(sda1), f4, f5, paramPaint);
    paramPaint.setColor(-6579300);
    float f6 = 1 + m / 2;
    paramCanvas.drawText(str4, f3, f6, paramPaint);
    paramCanvas.drawText("0.00%", f4, f6, paramPaint);
    paramPaint.setColor(StockColors.riseFallColors[1]);
    DecimalFormat str14 = SecurityInfoTable.formatFor(this.stock.getProduct());
    double d22 = (d21 + d3) / 2.0D;
    String str15 = str14.format(d22);
    float f7 = 1 + m * 3 / 4;
    paramCanvas.drawText(str15, f3, f7, paramPaint);
    paramCanvas.drawText(formatChange(d22), f4, f7, paramPaint);
    String str12;
    float f8;
    if (this.showDetail)
    {
      int i24 = 1 + m;
      paramCanvas.drawText(str2, f3, i24 - this.fontHeight / 2, paramPaint);
      str12 = formatChange(d21);
      f8 = i24 - this.fontHeight / 2;
    }
    else
    {
      f8 = 1 + m - 3;
      paramCanvas.drawText(str2, f3, f8, paramPaint);
      str12 = formatChange(d21);
    }
    paramCanvas.drawText(str12, f4, f8, paramPaint);
    paramPaint.setAntiAlias(false);
    paramPaint.setStyle(Paint.Style.STROKE);
    FenshiMainView localFenshiMainView;
    boolean bool;
    // When the index mode's product type has tick prices, the leading report's current codes are
    // drawn as a line, using the same ten-thousandths conversion around the base.
    if ((this.indexMode) && ((localTradingTimeReport instanceof LeadingIndex)) && (this.marketMode != true))
    {
      if (true != StringUtils.hasTickPrices(this.stock.getProductType()))
      {
        localFenshiMainView = this.mainView;
        bool = false;
      }
      else
      {
        LeadingIndex localLeadingIndex = (LeadingIndex)localTradingTimeReport;
        localLeadingIndex.select(0);
        paramPaint.setColor(StockColors.colorRedBackground);
        Path localPath3 = new Path();
        float f21 = (float)((localLeadingIndex.getCurrentCode() + 10000.0F) * d3 / 10000.0D);
        double d24 = (float) m;
        double d25 = d1 - d2;
        float f22 = (float)(1.0D + (d1 - f21) * d24 / d25);
        float f23 = k;
        localPath3.moveTo(f23, f22);
        for (int i11 = 1; i11 < this.pointCount; i11++)
        {
          localLeadingIndex.select(i11);
          float f24 = (float) i11 * j / this.totalMinutes + f23;
          float f25 = (float)((localLeadingIndex.getCurrentCode() + 10000.0F) * d3 / 10000.0D);
          float f26 = (float)(1.0D + (d1 - f25) * d24 / d25);
          // Points above the plot are pinned near the bottom row, and zero codes repeat the
          // previous y.
          if (f26 < 0.0F)
            f26 = 1 + m - 3;
          if (0.0F == f25)
            f26 = f22;
          localPath3.lineTo(f24, f26);
          f22 = f26;
        }
        paramCanvas.drawPath(localPath3, paramPaint);
        localFenshiMainView = this.mainView;
        bool = true;
      }
    }
    else
    {
      localFenshiMainView = this.mainView;
      bool = true;
    }
    // The main view must be set before drawing, since it is dereferenced here. The average row is
    // hidden only for leading data whose product type has no tick prices.
    localFenshiMainView.setAverageVisible(bool);
    // The compare range is made symmetric around referencePrice and, when it is narrower than the
    // own one, stretched by 1 / d10 so both share a percent scale. Example: own plus or minus 4 %
    // and compare plus or minus 2 % give d10 0.5, so compare bound 102 becomes 104.
    if ((this.compareReport != null) && (this.marketMode != true))
    {
      double d24 = this.compareReport.getLowPrice();
      double d25 = this.compareReport.getAvgPrice2();
      if (d24 - this.referencePrice > this.referencePrice - d25)
        d25 = this.referencePrice - (d24 - this.referencePrice);
      else
        d24 = this.referencePrice + (this.referencePrice - d25);
      if ((Double.compare(d10, -1.0D) != 0) && (d10 <= 1.0D))
      {
        d24 = (d24 - this.referencePrice) / d10 + this.referencePrice;
        d25 = this.referencePrice - (this.referencePrice - d25) / d10;
      }
      paramPaint.setColor(StockColors.colorBlueGreen);
      Path localPath5 = new Path();
      this.compareReport.select(0);
      float f21 = this.compareReport.getRatio();
      float f22 = 0.0F == f21 ? this.stock.getEffectivePrice() : f21;
      double d26 = m;
      double d27 = d24 - d25;
      float f23 = (float)(1.0D + (d24 - f22) * d26 / d27);
      float f24 = k;
      localPath5.moveTo(f24, f23);
      for (int i14 = 1; i14 < this.pointCount; i14++)
      {
        this.compareReport.select(i14);
        float f25 = (float) j * i14 / this.totalMinutes + f24;
        double d28 = this.compareReport.getRatio();
        float f26 = (float)(1.0D + (d24 - d28) * d26 / d27);
        // As with the price line, zero compare ratios repeat the previous y.
        if (0.0D != d28)
          f23 = f26;
        localPath5.lineTo(f25, f23);
      }
      paramCanvas.drawPath(localPath5, paramPaint);
    }
    paramPaint.setStrokeWidth(1.0F);
    // Cross for the selected point; the index is capped at the available points before it is used.
    if (paramInt3 != 0)
    {
      if (this.marketMode)
      {
        SeriesReport localSeriesReport = (SeriesReport)localTradingTimeReport;
        if (paramInt3 > localSeriesReport.getPointCount())
          paramInt3 = localSeriesReport.getPointCount();
      }
      else
      {
        if (paramInt3 > localTradingTimeReport.getCount())
          paramInt3 = localTradingTimeReport.getCount();
        localTradingTimeReport.select(paramInt3 - 1);
      }
      int i26 = paramInt3 - 1;
      localTradingTimeReport.select(i26);
      paramPaint.setAntiAlias(true);
      paramPaint.setColor(-12237499);
      float f20 = k;
      // Same x formula as the price line and the volume cross line, so all three lines meet.
      this.crossX = (float) i26 * j / this.totalMinutes + f20;
      paramPaint.setStrokeWidth(1.0F);
      float f21 = 1 + m;
      paramCanvas.drawLine(this.crossX, 1.0F, this.crossX, f21, paramPaint);
      double d23 = localTradingTimeReport.getRatio();
      if (this.marketMode)
        d23 = ((SeriesReport)localTradingTimeReport).getTick(i26).getRatio() / localTradingTimeReport.getScale();
      float f22;
      if (this.marketMode)
        f22 = (float)((d1 - d23) * m / (d1 - d2) + 1.0D);
      else
      {
        // Outside market mode, prices above the base map between the middle row and the top, and
        // prices below map between the middle row and the bottom. Example: inner height 348 puts
        // the middle at 175; with base 10 and top 10.2, a price of 10.1 lands at 175 - 174 * 0.5 =
        // 88. A zero price stays on the middle row.
        if (d23 > d3)
          f22 = (float)(f6 - (f6 - 1.0F) * (d23 - d3) / (d1 - d3));
        else if (!(d23 < d3))
          f22 = f6;
        else
          f22 = (float)(f6 + (f21 - f6) * (d3 - d23) / (d3 - d2));
        if (d23 == 0.0D)
          f22 = f6;
      }
      paramCanvas.drawLine(f20, f22, k + j, f22, paramPaint);
      // The previous marker bitmap is recycled before a new one is decoded. Its drawn bounds are
      // stored for isNearCross.
      if (this.pointBitmap != null)
        this.pointBitmap.recycle();
      this.pointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.graypoint);
      this.pointBitmap = (this.pointBitmap);
      this.bitmapLeft = (this.crossX - this.pointBitmap.getWidth() / 2);
      this.bitmapTop = (f22 - this.pointBitmap.getHeight() / 2);
      this.bitmapWidth = (this.pointBitmap.getWidth());
      this.bitmapHeight = (this.pointBitmap.getHeight());
      paramCanvas.drawBitmap(this.pointBitmap, this.crossX - this.pointBitmap.getWidth() / 2, f22 - this.pointBitmap.getHeight() / 2, paramPaint);
      if (this.showDetail)
      {
        float f23 = paramPaint.getTextSize();
        // Value tags on both sides of the horizontal cross line. The price text comes from
        // isIndexQuote, or from the selected tick in market mode.
        String str16 = localTradingTimeReport.isIndexQuote();
        if (this.marketMode)
          str16 = this.decimalFormat.format(((SeriesReport)localTradingTimeReport).getTick(this.selectedIndex - 1).getRatio() / localTradingTimeReport.getScale());
        paramPaint.setTextSize(fitTextSize(str16, ""));
        paramPaint.setTextAlign(Paint.Align.RIGHT);
        paramPaint.setAntiAlias(true);
        Paint.FontMetrics localFontMetrics = paramPaint.getFontMetrics();
        int i27 = (int)Math.ceil(localFontMetrics.descent - localFontMetrics.top) + 2;
        float f24 = paramPaint.measureText(str16);
        RectF localRectF1 = new RectF();
        localRectF1.left = (f3 - 10.0F - f24 - 2.0F);
        float f26 = i27 / 2;
        localRectF1.top = (f22 - f26);
        localRectF1.right = (f3 - StringUtils.dpToPx(2.0F));
        localRectF1.bottom = (f26 + f22);
        // A tag that would start above the view is pinned at y 1 and grows downward by the amount
        // it overflowed. Example: top -4 becomes 1 and the bottom moves 5 px down.
        if (localRectF1.top < 0.0F)
        {
          float f25 = localRectF1.top;
          localRectF1.top = 1.0F;
          localRectF1.bottom -= f25 - 1.0F;
        }
        paramPaint.setStrokeWidth(1.0F);
        paramPaint.setColor(StockColors.colorLightBackground);
        paramPaint.setAlpha(255);
        paramPaint.setStyle(Paint.Style.FILL);
        RectF localRectF2 = new RectF(localRectF1.left - 2.0F, localRectF1.top - 1.0F, localRectF1.right + 2.0F, localRectF1.bottom + 1.0F);
        paramCanvas.drawRect(localRectF2, paramPaint);
        paramPaint.setColor(StockColors.colorGray);
        paramPaint.setStyle(Paint.Style.STROKE);
        paramPaint.setAlpha(255);
        paramCanvas.drawRect(localRectF2, paramPaint);
        // Any price text containing "-" gets "--" as its change.
        String str17 = "--";
        if (-1 == str16.indexOf("-"))
          str17 = formatChange((double) Float.parseFloat(str16));
        localRectF1.left = (i4 - 10 - paramPaint.measureText(str17) + StringUtils.dpToPx(1.0F));
        localRectF1.right = (i4 - 2);
        RectF localRectF3 = new RectF(localRectF1.left, localRectF1.top - 1.0F, localRectF1.right + 2.0F, 1.0F + localRectF1.bottom);
        paramPaint.setColor(StockColors.colorLightBackground);
        paramPaint.setAlpha(255);
        paramPaint.setStyle(Paint.Style.FILL);
        paramCanvas.drawRect(localRectF3, paramPaint);
        paramPaint.setColor(StockColors.colorGray);
        paramPaint.setStyle(Paint.Style.STROKE);
        paramPaint.setAlpha(255);
        paramCanvas.drawRect(localRectF3, paramPaint);
        paramPaint.setStrokeWidth(0.0F);
        // The tag color follows the comparison of the price with the effective price:
        // priceColorPair[0] above it, priceColorPair[1] below it, and a fixed color when equal.
        if (Float.parseFloat(str16) > this.stock.getEffectivePrice())
          paramPaint.setColor(StockColors.priceColorPair[0]);
        else if (Float.parseFloat(str16) < this.stock.getEffectivePrice())
          paramPaint.setColor(StockColors.priceColorPair[1]);
        else
          paramPaint.setColor(-12237499);
        if (this.showDetail)
          paramCanvas.drawText(str16, f3 - 5.0F, localRectF1.bottom - i27 / 4, paramPaint);
        else
          paramCanvas.drawText(str16, f3 + 60.0F, localRectF1.bottom - i27 / 4, paramPaint);
        paramCanvas.drawText(str17, f4, localRectF1.bottom - i27 / 4, paramPaint);
        paramPaint.setTextSize(f23);
      }
      // Sends a 987 Message describing the selected point: time, price, average, their colors,
      // previous close, change and amount.
      if (this.dataHandler != null)
      {
        DataUtils.getLevel(this.stock.getProduct());
        DecimalFormat localDecimalFormat = SecurityInfoTable.formatFor(this.stock.getProduct());
        DecimalFormat localObject = new DecimalFormat("0.00");
        if (this.marketMode)
        {
          float f27 = this.stock.getEffectivePrice();
          SeriesReport localObject1 = (SeriesReport)currentReport();
          TickEntry localTickEntry4 = localObject1.getTick(this.selectedIndex - 1);
          Message localMessage1 = new Message();
          localMessage1.what = 987;
          Bundle localString = new Bundle();
          // Market mode reads the selected tick; its ratio is divided by the report scale to give
          // the price.
          localString.putString("fenshi_time", StringUtils2.formatMinuteLabel("", localTickEntry4.getSequence()));
          localString.putString("fenshi_price", localDecimalFormat.format(localTickEntry4.getRatio() / localObject1.getScale()));
          localString.putInt("fenshi_price_color", StockColors.colorForChange(localTickEntry4.getRatio() / localObject1.getScale(), f27));
          localString.putFloat("prevClosePrice", this.stock.getEffectivePrice());
          String str18 = localDecimalFormat.format(localObject1.getAverageAt(this.selectedIndex));
          localString.putString("fenshi_average_price", str18);
          float f28 = 0.0F;
          try
          {
            f28 = Float.valueOf(str18).floatValue();
          }
          catch (Exception localException)
          {
          }
          localString.putInt("fenshi_average_price_color", StockColors.colorForChange(f28, f27));
          float f29 = localTickEntry4.getRatio() / localObject1.getScale() - f27;
          // The change is a percent with two decimals and a "+" for gains; it is replaced by "--"
          // when the report's ratio counts as invalid.
          String localObject5 = (f29 > 0.0F ? "+" : "") + localObject.format(f29 * 100.0F / f27) + "%";
          localString.putString("range", StringUtils.isInvalidPrice(localObject1.getRatio()) ? "--" : localObject5);
          localString.putInt("rangeColor", StockColors.colorForChange(localTickEntry4.getRatio() / localObject1.getScale(), f27));
          String localObject6;
          if (localTickEntry4.getSpan() < 0L)
          {
            localObject6 = "--";
          }
          else
          {
            // Stocks and indexes report the raw tick span in 股; other products report the span
            // divided by the level value, in 手.
            long l2 = localTickEntry4.getSpan() / DataUtils.getLevel(this.stock.getProduct());
            String localObject7;
            if ((this.stock != null) && ((StringUtils.isStock(this.stock.getProduct())) || (StringUtils.isIndex(this.stock.getProductType()))))
              localObject7 = new StringBuilder().append(StringUtils.formatFixed("" + localTickEntry4.getSpan(), 2)).append("股").toString();
            else
              localObject7 = new StringBuilder().append(StringUtils.formatFixed("" + l2, 2)).append("手").toString();
            localObject6 = localObject7;
          }
          localString.putString("amount", localObject6);
          localMessage1.setData(localString);
          this.dataHandler.sendMessage(localMessage1);
        }
        else
        {
          // The other reports are still positioned on the selected point by the select call before
          // the cross line, so each getter here reads that point.
          float f25 = this.stock.getEffectivePrice();
          TradingTimeReport localObject1 = currentReport();
          Message localMessage2 = new Message();
          localMessage2.what = 987;
          Bundle localObject2 = new Bundle();
          localObject2.putString("fenshi_time", localObject1.formatTime(this.selectedIndex - 1));
          localObject2.putString("fenshi_price", localDecimalFormat.format(localObject1.getRatio()));
          localObject2.putInt("fenshi_price_color", StockColors.colorForChange(localObject1.getRatio(), f25));
          localObject2.putFloat("prevClosePrice", this.stock.getEffectivePrice());
          String localObject3 = localDecimalFormat.format(localObject1.getPrevClose());
          // For leading data the average field carries the current code converted to a price with
          // the same ten-thousandths formula.
          if ((this.indexMode) && ((localObject1 instanceof LeadingIndex)))
            localObject3 = localDecimalFormat.format((((LeadingIndex)localObject1).getCurrentCode() + 10000.0F) * this.stock.getEffectivePrice() / 10000.0F);
          localObject2.putString("fenshi_average_price", localObject3);
          float f28 = 0.0F;
          try
          {
            f28 = Float.valueOf(localObject3).floatValue();
          }
          catch (Exception localException)
          {
          }
          localObject2.putInt("fenshi_average_price_color", StockColors.colorForChange(f28, f25));
          float f29 = localObject1.getRatio() - f25;
          String str19 = "";
          if (f29 > 0.0F)
            str19 = "+";
          String str20 = localObject.format(100.0F * f29 / f25);
          // The range text joins the absolute and percent change with two spaces, such as "+0.12
          // +1.20%". rangeColor is added only when the price is valid.
          String str21 = str19 + localDecimalFormat.format(f29) + "  ";
          String str22 = str19 + str20 + "%";
          String str23 = str21 + str22;
          if (StringUtils.isInvalidPrice(localObject1.getRatio()))
          {
            str23 = "--";
          }
          else
          {
            int i40 = StockColors.colorForChange(localObject1.getRatio(), f25);
            localObject2.putInt("rangeColor", i40);
          }
          localObject2.putString("range", str23);
          String str24;
          if (localObject1.getTotalVolume5() < 0L)
          {
            str24 = "--";
          }
          else
          {
            long l1 = localObject1.getTotalVolume5();
            String str25;
            // Stocks and indexes send getTotalAmount2 in 股; other products send getTotalVolume5 in
            // 手.
            if ((this.stock != null) && ((StringUtils.isStock(this.stock.getProduct())) || (StringUtils.isIndex(this.stock.getProductType()))))
              str25 = new StringBuilder().append(StringUtils.formatFixed("" + localObject1.getTotalAmount2(), 2)).append("股").toString();
            else
              str25 = new StringBuilder().append(StringUtils.formatFixed("" + l1, 2)).append("手").toString();
            str24 = str25;
          }
          localObject2.putString("amount", str24);
          localMessage2.setData(localObject2);
          this.dataHandler.sendMessage(localMessage2);
        }
      }
    }
    else
    {
      // With no selection, a 990 Message carries the last price and average. It is sent only when
      // both strings exist and a handler is set.
      Message localMessage3 = new Message();
      localMessage3.what = 990;
      Bundle localObject1 = new Bundle();
      localObject1.putFloat("prevClosePrice", this.stock.getEffectivePrice());
      String localObject2;
      String localObject3;
      if (this.marketMode)
      {
        SeriesReport localSeriesReport = (SeriesReport)currentReport();
        localObject2 = "" + localSeriesReport.getTick(-1 + localSeriesReport.getPointCount()).getRatio() / localTradingTimeReport.getScale();
        localObject3 = SecurityInfoTable.formatFor(this.stock.getProduct()).format(((SeriesReport)localTradingTimeReport).getAverageAt(-1 + localSeriesReport.getPointCount()));
      }
      else
      {
        TradingTimeReport str26 = currentReport();
        str26.select(-1 + str26.getCount());
        localObject2 = str26.isIndexQuote();
        localObject3 = SecurityInfoTable.formatFor(this.stock.getProduct()).format(localTradingTimeReport.getPrevClose());
        if ((this.indexMode) && ((localTradingTimeReport instanceof LeadingIndex)))
          localObject3 = "" + SecurityInfoTable.formatFor(localTradingTimeReport.getIdentifier()).format((((LeadingIndex)localTradingTimeReport).getCurrentCode() + 10000.0F) * this.stock.getEffectivePrice() / 10000.0F);
      }
      if ((localObject2 != null) && (localObject3 != null) && (this.dataHandler != null))
      {
        localObject1.putString("fenshi_price", localObject2);
        localObject1.putString("fenshi_average_price", localObject3);
        localMessage3.setData(localObject1);
        this.dataHandler.sendMessage(localMessage3);
      }
    }
  }

  /**
   * Draws the average line for the price plot. In market mode it first labels each series with its
   * block start offset, centred in its fifth of the width. The parameters are the plot left, width
   * and height, the report, and the top and bottom prices of the range.
   */
  private void drawAverageLine(Canvas paramCanvas, Paint paramPaint, int paramInt1, int paramInt2, int paramInt3, TradingTimeReport paramTradingTimeReport, double paramDouble1, double paramDouble2)
  {
    if (this.marketMode)
      for (int i = 0; i < 5; i++)
      {
        SeriesReport localSeriesReport = (SeriesReport)paramTradingTimeReport;
        localSeriesReport.selectSeries(i);
        IndexBlock localIndexBlock = localSeriesReport.getBlock();
        // Labelling stops at the first series without a block.
        if (localIndexBlock == null)
          break;
        paramPaint.setColor(StockColors.colorDarkText);
        paramPaint.setStrokeWidth(1.0F);
        paramPaint.setStyle(Paint.Style.FILL);
        paramPaint.setTextAlign(Paint.Align.CENTER);
        paramCanvas.drawText(StringUtils2.toUnitText(String.valueOf(localIndexBlock.getStartOffset())), paramInt2 / 5 * i + paramInt1 + paramInt2 / 10, 1 + paramInt3 - paramPaint.getFontMetrics().top, paramPaint);
      }
    paramPaint.setStyle(Paint.Style.STROKE);
    if (paramTradingTimeReport == null)
      return;
    // Index mode, futures and index products get no average line, and only the series labels are
    // drawn for them.
    if ((this.indexMode) || (StringUtils.isFuture(this.stock.getProductType())) || (StringUtils.isIndex(this.stock.getProductType())))
      return;
    paramPaint.setColor(StockColors.colorRedBackground);
    paramPaint.setStrokeWidth(StringUtils.dpToPx(1.0F));
    paramPaint.setAntiAlias(true);
    Path localPath1 = new Path();
    float f1;
    if (this.marketMode)
    {
      for (int j = 0; j < 5; j++)
      {
        paramPaint.setColor(StockColors.colorRedBackground);
        paramPaint.setAntiAlias(true);
        Path localPath2 = new Path();
        SeriesReport localSeriesReport = (SeriesReport)paramTradingTimeReport;
        localSeriesReport.selectSeries(j);
        List<Float> localList = localSeriesReport.getRatios();
        // A series without ratios ends the whole method, so later series get no average line.
        if (localList == null)
          return;
        paramTradingTimeReport.select(0);
        float f2 = paramTradingTimeReport.getPrevClose();
        if (0.0F == f2)
          f2 = this.stock.getEffectivePrice();
        double d1 = paramInt3;
        double d2 = paramDouble1 - paramDouble2;
        // Each series' line starts at its first prevClose value, or at the effective price when
        // that is zero, and uses the same price-to-y mapping as the price line.
        f1 = (float)(1.0D + (paramDouble1 - f2) * d1 / d2);
        float f3 = paramInt1 + paramInt2 / 5 * j;
        localPath2.moveTo(f3, f1);
        for (int i2 = 1; i2 < localList.size(); i2++)
        {
          float f4 = (float)(i2 + 1) * paramInt2 / this.totalMinutes + f3;
          float f5 = (float)(1.0D + (paramDouble1 - localList.get(i2).floatValue()) * d1 / d2);
          // Non-positive averages repeat the previous y.
          if (0.0D >= localList.get(i2).floatValue())
            f5 = f1;
          localPath2.lineTo(f4, f5);
          f1 = f5;
        }
        paramCanvas.drawPath(localPath2, paramPaint);
      }
      return;
    }
    // Outside market mode, each point's getPrevClose value is plotted as the average line, one
    // minute step apart.
    paramTradingTimeReport.select(0);
    float f6 = paramTradingTimeReport.getPrevClose();
    if (0.0F == f6)
      f6 = this.stock.getEffectivePrice();
    double d1 = paramInt3;
    double d2 = paramDouble1 - paramDouble2;
    f1 = (float)(1.0D + (paramDouble1 - f6) * d1 / d2);
    float f7 = paramInt1;
    localPath1.moveTo(f7, f1);
    for (int j = 1; j < this.pointCount; j++)
    {
      paramTradingTimeReport.select(j);
      float f8 = (float) paramInt2 * j / this.totalMinutes + f7;
      float f9 = paramTradingTimeReport.getPrevClose();
      float f10 = (float)(1.0D + (paramDouble1 - f9) * d1 / d2);
      // Non-positive values keep the previous y, as in the market-mode branch.
      if (!(0.0D >= f9))
        f1 = f10;
      localPath1.lineTo(f8, f1);
    }

    paramCanvas.drawPath(localPath1, paramPaint);
  }

  /**
   * True when x lies within the marker's horizontal span, when y lies within its vertical span, or
   * when x is within 50 px of the cross line. Each test alone is enough.
   */
  protected final boolean isNearCross(float paramFloat1, float paramFloat2)
  {
    return ((paramFloat1 > this.bitmapLeft) && (paramFloat1 < this.bitmapLeft + this.bitmapWidth)) || ((paramFloat2 > this.bitmapTop) && (paramFloat2 < this.bitmapTop + this.bitmapHeight)) || ((paramFloat1 >= this.crossX - 50.0F) && (paramFloat1 <= 50.0F + this.crossX));
  }

  /**
   * Change of a price relative to the effective price, formatted by StringUtils.formatPercent; a
   * zero effective price gives "0.00%" and avoids dividing by zero.
   */
  private String formatChange(double paramDouble)
  {
    double d1 = this.stock.getEffectivePrice();
    double d2 = paramDouble - d1;
    String str = "0.00%";
    if (d1 == 0.0D)
      return str;
    return StringUtils.formatPercent(d2 / d1);
  }

  public final boolean isSelecting()
  {
    return this.selectedIndex != 0;
  }

  /**
   * Maps an x position to a 1-based point index: x inside the plot scales by totalMinutes / (width
   * - 1) and 0 becomes 1. x right of the plot gives pointCount, and x left of it keeps the current
   * selection. Results are capped at pointCount. Example: left 0, width 479, 241 minutes and x 239
   * give 239 * 241 / 478 = 120.5, so 120.
   */
  protected final int indexAt(float paramFloat)
  {
    int anInt3 = this.selectedIndex;
    if ((paramFloat >= this.areaLeft) && (paramFloat <= this.areaLeft + this.areaWidth))
    {
      anInt3 = (int)((paramFloat - this.areaLeft) * this.totalMinutes / (-1 + this.areaWidth));
      if (anInt3 == 0)
        anInt3 = 1;
    }
    if (paramFloat >= this.areaLeft + this.areaWidth)
      anInt3 = this.pointCount;
    if (anInt3 > this.pointCount)
      anInt3 = this.pointCount;
    return anInt3;
  }

  /**
   * Down clears the selection and arms a long-press task. The first move either gives the gesture
   * to the parent or leaves it to this view. Later moves select the point under the finger. Up and
   * cancel clear any selection and report that to dataHandler. The method returns true except when
   * the gesture has gone to the parent.
   */
  public boolean onTouchEvent(MotionEvent event)
  {
    switch (event.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_DOWN:

      this.downX = event.getX();
      this.downY = event.getY();
      this.moveX = 0.0F;
      this.moveY = 0.0F;
      this.pressPending = true;
      this.touchIntercepted = false;
      this.selectedIndex = 0;
      // FenshiLongPressTask runs after 600 ms unless an up, a cancel or the first move removes it.
      this.longPressHandler.postDelayed(new FenshiLongPressTask(this), 600L);
      break;
    case MotionEvent.ACTION_UP:

      this.longPressHandler.removeCallbacksAndMessages(null);
      // A quick, almost still tap sends 989: under 500 ms and with both summed movements below
      // clickSlop.
      if ((this.dataHandler != null) && (event.getEventTime() - event.getDownTime() < 500L) && (this.moveX < this.clickSlop) && (this.moveY < this.clickSlop))
      {
        Message localMessage = new Message();
        localMessage.what = 989;
        this.dataHandler.sendMessage(localMessage);
      }
      // Ending a selection sends 988 and redraws without the cross.
      if (this.selectedIndex != 0)
      {
        if (this.dataHandler != null)
        {
          Message localMessage = new Message();
          localMessage.what = 988;
          this.dataHandler.sendMessage(localMessage);
        }
        this.selectedIndex = 0;
        postInvalidate();
      }
      break;
    case MotionEvent.ACTION_MOVE:
      if (this.touchIntercepted)
        return false;
      // Only the first move after a down goes through this check: it cancels the long-press task
      // either way. The gesture is handed to the parent when StringUtils.isWithinSlop reports true
      // for swipeThreshold; otherwise the move is dropped.
      if ((this.pressPending) && (this.selectedIndex == 0))
      {
        this.longPressHandler.removeCallbacksAndMessages(null);
        this.pressPending = false;
        if (StringUtils.isWithinSlop(event, this.downX, this.downY, this.swipeThreshold))
        {
          this.touchIntercepted = true;
          getParent().requestDisallowInterceptTouchEvent(false);
          return false;
        }
        break;
      }
      // Later moves add their step distance to the click tests and select the point under the new
      // x.
      this.moveX += Math.abs(event.getX() - this.downX);
      this.moveY += Math.abs(event.getY() - this.downY);
      this.downX = event.getX();
      this.downY = event.getY();
      this.selectedIndex = indexAt(this.downX);
      postInvalidate();
      break;
    // Same cleanup as ACTION_UP, without the click message.
    case MotionEvent.ACTION_CANCEL:
      this.longPressHandler.removeCallbacksAndMessages(null);
      if (this.selectedIndex != 0)
      {
        if (this.dataHandler != null)
        {
          Message localMessage = new Message();
          localMessage.what = 988;
          this.dataHandler.sendMessage(localMessage);
        }
        this.selectedIndex = 0;
        postInvalidate();
      }
      break;

   }
    return true;
  }

  /**
   * Only purely horizontal trackball motion moves the selection; anything with a vertical part
   * goes to the default handling.
   */
  @Override
  public boolean onTrackballEvent(MotionEvent paramMotionEvent)
  {
    float f1 = paramMotionEvent.getX();

    if (0.0F != paramMotionEvent.getY())
      return super.onTrackballEvent(paramMotionEvent);
    if (f1 > 0.0F)
      moveForward();
    else if (f1 < 0.0F)
      moveBackward();
    invalidate();
    return true;
  }

  /**
   * Steps back one point and wraps at the start. Example: from 1 the index goes to 0 and then to
   * pointCount; from 0 it goes to pointCount - 1. Nothing happens without points.
   */
  private void moveBackward() {
		if (pointCount == 0)
		{
			return;
		}
		this.selectedIndex = (selectedIndex - 1);
		if (selectedIndex <= 0)
		{
			selectedIndex = (selectedIndex + pointCount);
			return;
		}

  }

  /**
   * Steps forward and wraps from pointCount back to 1; from no selection it selects the first
   * point.
   */
  private void moveForward() {
		if (pointCount == 0)
			return;
		if (selectedIndex == pointCount) {
			selectedIndex = 1;
			return;
		}

		selectedIndex = (selectedIndex + 1);
	}

  /**
   * D-pad left and right step the selection like the trackball; other keys go to the default
   * handling.
   */
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    if (paramInt == KeyEvent.KEYCODE_DPAD_LEFT)
    {
      moveBackward();
      invalidate();
      return true;
    }
    if (paramInt == KeyEvent.KEYCODE_DPAD_RIGHT)
    {
      moveForward();
      invalidate();
      return true;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  /**
   * Shrinks the text size in proportion once the longer string passes six characters. Example:
   * size 14 and an 8-character string give (int)(14 * 6 / 8) = 10.
   */
  private int fitTextSize(String paramString1, String paramString2)
  {
    int i = this.textSize;
    int j = paramString1.length();
    if (paramString1.length() < paramString2.length())
    	j = paramString2.length();
    float f = j;
    if (f / 6.0F > 1.0F)
      i = (int)(this.textSize * 6 / f);
    return i;
  }


/**
 * While a point is selected, the parent is asked not to intercept, so a drag keeps moving the
 * cross; otherwise the parent may take the gesture, for example to scroll.
 */
public boolean dispatchTouchEvent(MotionEvent event) {
	Logger.log("dispatchTouchEvent...............................");
	  if(isSelecting())
	  {
		  Logger.log("true...............................");
		  getParent().requestDisallowInterceptTouchEvent(true);
	  }
	  else
	  {
		  Logger.log("false...............................");
		  getParent().requestDisallowInterceptTouchEvent(false);
	  }
		
	return super.dispatchTouchEvent(event);
}

/**
 * onDraw picks this up on the next draw, but the left price column is sized only in setStock.
 */
public final void setShowDetail(boolean flag)
{
    showDetail = flag;
}

/**
 * Pass null to stop the 987 to 990 messages.
 */
public final void setDataHandler(Handler paramHandler)
{
    dataHandler = paramHandler;
}

  // Whether the point lies inside the price chart area.
  final boolean isInPriceArea(float paramFloat1, float paramFloat2)
  {
    return (paramFloat1 >= this.areaLeft) && (paramFloat1 <= this.areaLeft + this.areaWidth)
        && (paramFloat2 >= this.areaTop) && (paramFloat2 <= this.areaHeight + this.areaTop);
  }

}
