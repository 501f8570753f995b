/*
 * Draws an interactive candlestick chart as an Android View. It paints a legend strip for three
 * moving averages, a price panel with candles, MA lines and a crosshair, a strip of bar times, and
 * a lower panel showing either volume bars or one of fourteen indicator panels. Data arrives
 * through setKlineData and updateStock, and onDraw lays out the regions and calls drawMainChart
 * first, because that call fixes startIndex, visibleBarCount, barWidth and the price range every
 * later step reads. Touch, key and trackball handlers change startIndex (scroll), barWidth (zoom)
 * and selectedOffset (crosshair), then call redraw. Details of the selected bar go to the message
 * handler as a Bundle, and scrolling onto the first bar asks the PositionListener for more data
 * once per delivered batch.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.api.data.quote.DateDataRequest;
import com.wellebex.a.c.a.a.indicator.IndexMarketData;
import com.wellebex.a.c.a.a.indicator.KlineSeries;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.SimplifiedExRightsReport;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.i.packet.entry.OhlcRecord;
import com.wellebex.a.c.a.a.i.packet.entry.QuoteEntry;
import com.wellebex.a.c.a.a.i.report.ExRightsMessage;
import com.wellebex.a.c.a.a.i.report.ReportEntry;
import com.wellebex.a.c.a.a.i.report.ReportRecord;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.callback.PositionListener;
import com.wellebex.winner.application.hsactivity.quote.base.items.HistoryTrendDialog;
import com.wellebex.winner.application.hsactivity.quote.base.items.KlineSettingsView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback;
import com.wellebex.winner.application.hsactivity.quote.main.view.TouchDrawHelper;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class KlineView extends View implements ColligateDataCallback {
    /**
     * Tap tolerance in dp. The constructors convert it to pixels in clickSlop, and ACTION_UP
     * compares the finger's summed travel on each axis against that value to tell a tap from a
     * drag.
     */
    private static final float CLICK_SLOP_DP = 3;
    /**
     * Decimal patterns indexed by a product's decimal count: updateStock picks entry 2, "0.00",
     * for a two-decimal product. Counts of four or more fall outside the array and are not looked
     * up.
     */
    private static final String[] FORMAT_PATTERNS = {"0", "0.0", "0.00", "0.000"};
    private static final float MIN_LINE_WIDTH_DP = 0.5f;
    public static final Typeface BOLD_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    public static final Typeface NORMAL_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

    /**
     * Handler passed in with each data set by setKlineData. It becomes the change handler of the
     * settings popup and the handler of the history dialog, and receives the replies to date
     * requests sent by requestDateData.
     */
    private Handler requestHandler;
    /**
     * Indicator panel id from 0 to 13, picked by the switch in onDraw when showMa is false.
     * drawVolume also reads it: no ex-rights markers are drawn when it is 12, since
     * drawVolumeIndicator then reuses drawVolume inside the indicator panel.
     */
    private int indicatorType;
    /**
     * Overlay drawing helper. In BRUSH display mode on a landscape screen it receives every touch
     * event, and onDraw paints it last, clipped to the main chart.
     */
    private TouchDrawHelper landscapeView;
    /**
     * Holding whose product drives number formats and unit rules; onDraw returns before drawing
     * anything until updateStock has set it.
     */
    private Holding stockInfo;
    private LinearLayout parentLayout;
    /**
     * Number of bar slots across the main chart, recomputed by every drawMainChart as width /
     * (barWidth + 1). Each bar takes barWidth pixels plus a one-pixel gap. Loops, crosshair maths
     * and scroll limits all depend on it.
     */
    int visibleBarCount;
    /**
     * Main chart rectangle recorded by drawMainChart. Touch selection, isInMainChart and offsetAt
     * map finger x positions with it, so they only give sensible results after the view has been
     * drawn once.
     */
    float chartLeft;
    int chartTop;
    float chartWidth;
    /**
     * Bounds of the point bitmap last drawn on the crosshair, written by drawMainChart and read by
     * isTouchingHotspot.
     */
    private float hitX;
    private int hitY;
    private int hitWidth;
    private int hitHeight;
    TextView priceTextView;
    private KlineSettingsView itemsPopupHelper;
    /**
     * Set by updateFutureQuote to 10000 times either the quote's bid price or its raw total
     * amount, depending on product mode.
     */
    private float totalAmount;
    private Handler messageHandler;
    private float volumeTop;
    private float volumeBottom;
    /**
     * Width seen by the last onDraw. Zoom-in paths use it as a cap so barWidth stays below a
     * fifteenth of the view width.
     */
    private float viewWidth;
    /**
     * Label height used for baselines. initSizes sets it from a dimension, and each
     * drawPriceLabels call replaces it with the measured height of the small label font, which the
     * rest of that frame and later frames then use.
     */
    private int textHeight;
    /**
     * Width of the digit 0 at textSize. Indicator legends put each item at a column number
     * multiplied by this width, so items line up only as long as characters are about that wide.
     */
    private float charWidth;
    /**
     * Height of the candle panel, computed in onDraw as the view height minus the legend strip,
     * the time strip, the offset above indicator plots and whichever lower panel height is in use.
     */
    int mainChartHeight;
    /**
     * Height of the top strip that holds the three MA legend values; the main chart starts
     * directly below it.
     */
    private int m5Height;
    /**
     * Volume panel height. onDraw sets exactly one of subChartHeight and indicatorGap to a quarter
     * of the free height and the other to zero, depending on showMa.
     */
    private int subChartHeight;
    private int indicatorGap;
    /**
     * Height of the strip between the main chart and the lower panel, where the first and last
     * visible bar times are written.
     */
    private int amountSpace;
    /**
     * Offset above the indicator plot area. onDraw resets it to zero on every pass, so each
     * indicator drawer starts its plot right at its panel top.
     */
    private int zhibiaoSpace;
    private Bitmap pointBitmap;
    /**
     * Receives the current bar count when the user scrolls onto the first bar while needsLoad is
     * set, as a request for older bars.
     */
    private PositionListener dataLoader;
    private HistoryTrendDialog datePickerHelper;
    /**
     * Ex-rights sources. drawVolume places marker buttons from tradeData, or draws text markers
     * from markerData when tradeData is null; applyIndicatorAction prefers tradeData when it has
     * entries.
     */
    private SimplifiedExRightsReport tradeData;
    private ExRightsMessage markerData;
    /**
     * Extra data for the adjustment modes of applyIndicatorAction; used only when it holds at
     * least one entry.
     */
    private IndexMarketData basicData;
    private float pinchStartDistance;
    public DecimalFormat priceFormat;
    public DecimalFormat secondaryFormat;
    /**
     * One-based position of the crosshair inside the visible window, or 0 when nothing is
     * selected. Every use turns it into a series index as startIndex + selectedOffset - 1, so
     * offset 1 is the first visible bar.
     */
    public int selectedOffset;
    float pinchScale;
    private final int moveThreshold;
    private final int defaultBarWidth;
    /**
     * True draws charts from x = 0. False, set by landscape mode, insets the charts by
     * rightPadding to leave a gutter on the left for price and volume scale labels.
     */
    public boolean fullWidth;
    /**
     * Bar data with an internal cursor: select(i) chooses the bar that getOpen, getHigh, getLow,
     * getVolume and the no-argument getTimestamp then read. Drawing loops therefore select before
     * each read, and any later reader must select again.
     */
    KlineSeries klineSeries;
    private final int indicatorCount;
    Paint paint;
    /**
     * True shows the volume panel below the main chart; false shows the indicator chosen by
     * indicatorType. switchIndicator turns it on only for panel id -1.
     */
    private boolean showMa;
    private boolean landscapeMode;
    /**
     * Width of the left gutter used when fullWidth is false. updateStock sets it to the width of
     * "999.99" at textSize plus 7 px in landscape mode and to 0 otherwise.
     */
    int rightPadding;
    private Handler postHandler;
    /**
     * BRUSH routes touches and an overlay draw to landscapeView; other modes use the chart's own
     * gestures.
     */
    private int displayMode;
    public Handler touchHandler;
    /**
     * Candle and volume bar width in pixels. Zoom paths change it, and drawMainChart narrows it by
     * 2 on any frame where it exceeds a fifteenth of the chart width.
     */
    int barWidth;
    /**
     * Series index of the first visible bar. The value -1 tells drawMainChart to choose the window
     * that ends at the newest bar.
     */
    int startIndex;
    private float selectedX;
    private int textSize;
    Context context;
    /**
     * Set to the incoming bar count by setKlineData in landscape mode.
     */
    private int rangeMin;
    private int rangeMax;
    /**
     * Read from config in initSizes. "0" fills the bodies of rising candles and rising volume
     * bars; any other value draws them as outlines.
     */
    private String riseType;
    /**
     * One-shot permission to request older data. setKlineData sets it, and the first scroll onto
     * the left edge clears it when calling dataLoader, so each delivered batch allows exactly one
     * further request.
     */
    private boolean needsLoad;
    /**
     * While true, onDraw returns right after the base drawing and paints no chart.
     */
    private boolean paused;
    /**
     * Vertical scale of the main chart for the current frame, filled by drawMainChart and reused
     * by drawPriceLabels for the low label's position.
     */
    float maxPrice;
    float minPrice;
    int smallTextSize;
    /**
     * Two-finger gesture state: 1 after a two-pointer ACTION_DOWN, 2 once a pinch starts with the
     * fingers more than 200 px apart, and 0 after a pointer lifts.
     */
    private int touchMode;
    private PointF pointerStart;
    private PointF pointerEnd;
    /**
     * Counts two-finger move events; a pinch zooms out only on every tenth one, while zooming in
     * happens on each qualifying move.
     */
    int moveCount;
    boolean twoFingerActive;
    double zoomDelta;
    /**
     * startIndex as it was before the last setKlineData call.
     */
    public int oldIndex;
    int scrollIndex;
    /**
     * Whether the configuration was landscape at the last size change; brush mode and its bitmap
     * sizing require it.
     */
    private boolean landscapeActive;
    /**
     * Price type from setPriceType. Values 16, 128 and 144 make getPriceAt use the series ratio
     * for special stocks, and the value is forwarded to the basic-data adjustments in
     * applyIndicatorAction.
     */
    private short priceTypeFlag;
    /**
     * Defaults to 1000 and is replaced by the product type's level when updateStock finds an entry
     * for it.
     */
    protected float unitScale;
    /**
     * Pool of marker buttons that addMarkerButton adds to the parent layout. buttonCount is how
     * many are in use during the current draw; drawVolume resets it to 0 and hides the pool, so
     * existing buttons are reused before new ones are created.
     */
    LinkedList<Button> tradeButtons;
    int buttonCount;
    private final int longPressDelay;
    private Handler longPressHandler;
    private final float hitTolerance;
    /**
     * downX and downY mark where a one-finger gesture began and feed the 30 px long-press cancel
     * check; lastX tracks drag scrolling; moveX and moveY hold the previous point for summing
     * travel.
     */
    float downX;
    float downY;
    float lastX;
    float lastY;
    long downTime;
    float moveX;
    float moveY;
    /**
     * Total path length on each axis since ACTION_DOWN, not net displacement, so a finger that
     * wanders and returns still counts as moved; a tap needs both totals under clickSlop.
     */
    private float totalMoveX;
    private float totalMoveY;
    private final float clickSlop;
    private final float minLineWidth;
    /**
     * Posted 500 ms after ACTION_DOWN and removed on ACTION_UP, ACTION_CANCEL or a move of more
     * than 30 px from the down point.
     */
    private Runnable longPressRunnable;
    /**
     * Settings popup, created on the first showItemsPopup call and reused on later calls.
     */
    private PopupWindow popupWindow;
    /**
     * Dismissed whenever the selection changes, is cleared, or the finger lifts without a tap.
     */
    PopupWindow popupWindowOther;
    /**
     * Guards the one-time zoom button setup at the start of onDraw.
     */
    private boolean initialized;
    private View.OnClickListener touchListener;

    /**
     * Both constructors assign the same defaults field by field, so a default added or changed in
     * one must be matched in the other.
     */
    public KlineView(Context context) {
        super(context);
        this.moveThreshold = 50;
        this.defaultBarWidth = 5;
        this.fullWidth = true;
        this.klineSeries = new KlineSeries();
        this.indicatorCount = 14;
        this.paint = new Paint();
        this.showMa = true;
        this.landscapeMode = false;
        this.rightPadding = 0;
        this.postHandler = new Handler();
        this.displayMode = KlineDisplayMode.NORMAL;
        this.touchHandler = new KlineTypeHandler(this);
        this.barWidth = 5;
        this.startIndex = -1;
        this.selectedX = 0;
        this.textSize = 14;
        this.context = null;
        this.rangeMin = 90;
        this.rangeMax = 90;
        this.riseType = "0";
        this.needsLoad = false;
        this.paused = false;
        this.maxPrice = 0;
        this.minPrice = 0;
        this.smallTextSize = 10;
        this.touchMode = 0;
        this.pointerStart = new PointF();
        this.pointerEnd = new PointF();
        this.moveCount = 0;
        this.twoFingerActive = false;
        this.zoomDelta = 0;
        this.oldIndex = -1;
        this.scrollIndex = 0;
        this.landscapeActive = false;
        this.priceTypeFlag = 16;
        this.unitScale = 1000;
        this.tradeButtons = new LinkedList<>();
        this.buttonCount = 0;
        this.longPressDelay = 500;
        this.longPressHandler = new Handler();
        this.hitTolerance = 30;
        this.downX = 0;
        this.downY = 0;
        this.lastX = 0;
        this.lastY = 0;
        this.downTime = 0;
        this.moveX = 0;
        this.moveY = 0;
        this.totalMoveX = 0;
        this.totalMoveY = 0;
        this.clickSlop = StringUtils.dpToPxCeil(CLICK_SLOP_DP);
        this.minLineWidth = StringUtils.dpToPx(MIN_LINE_WIDTH_DP);
        this.longPressRunnable = new KlineUpdateTask(this);
        this.popupWindow = null;
        this.popupWindowOther = null;
        this.initialized = false;
        this.touchListener = new ZoomButtonClickListener(this);
        // Assigned just before initSizes because initSizes reads resources through this.context;
        // the null assignment above is only the initial value.
        this.context = context;
        initSizes();
    }

    /**
     * Constructor used when the view is built from a layout, with the same defaults as the one
     * above.
     */
    public KlineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.moveThreshold = 50;
        this.defaultBarWidth = 5;
        this.fullWidth = true;
        this.klineSeries = new KlineSeries();
        this.indicatorCount = 14;
        this.paint = new Paint();
        this.showMa = true;
        this.landscapeMode = false;
        this.rightPadding = 0;
        this.postHandler = new Handler();
        this.displayMode = KlineDisplayMode.NORMAL;
        this.touchHandler = new KlineTypeHandler(this);
        this.barWidth = 5;
        this.startIndex = -1;
        this.selectedX = 0;
        this.textSize = 14;
        this.context = null;
        this.rangeMin = 90;
        this.rangeMax = 90;
        this.riseType = "0";
        this.needsLoad = false;
        this.paused = false;
        this.maxPrice = 0;
        this.minPrice = 0;
        this.smallTextSize = 10;
        this.touchMode = 0;
        this.pointerStart = new PointF();
        this.pointerEnd = new PointF();
        this.moveCount = 0;
        this.twoFingerActive = false;
        this.zoomDelta = 0;
        this.oldIndex = -1;
        this.scrollIndex = 0;
        this.landscapeActive = false;
        this.priceTypeFlag = 16;
        this.unitScale = 1000;
        this.tradeButtons = new LinkedList<>();
        this.buttonCount = 0;
        this.longPressDelay = 500;
        this.longPressHandler = new Handler();
        this.hitTolerance = 30;
        this.downX = 0;
        this.downY = 0;
        this.lastX = 0;
        this.lastY = 0;
        this.downTime = 0;
        this.moveX = 0;
        this.moveY = 0;
        this.totalMoveX = 0;
        this.totalMoveY = 0;
        this.clickSlop = StringUtils.dpToPxCeil(CLICK_SLOP_DP);
        this.minLineWidth = StringUtils.dpToPx(MIN_LINE_WIDTH_DP);
        this.longPressRunnable = new KlineUpdateTask(this);
        this.popupWindow = null;
        this.popupWindowOther = null;
        this.initialized = false;
        this.touchListener = new ZoomButtonClickListener(this);
        this.context = context;
        initSizes();
    }

    /**
     * BRUSH hands touches and an overlay draw to landscapeView when the screen is landscape; other
     * values keep the chart's own gestures.
     */
    public final void setDisplayMode(int i) {
        this.displayMode = i;
    }

    public final void setLandscapeView(TouchDrawHelper touchDrawHelper) {
        this.landscapeView = touchDrawHelper;
    }

    /**
     * Asks the brush overlay to reset; nothing happens when no overlay has been set.
     */
    public final void refreshLandscape() {
        if (this.landscapeView != null) {
            this.landscapeView.reset();
        }
    }

    /**
     * Reads the layout dimensions, measures the digit width with the normal typeface at textSize,
     * loads the rise style from config and ends by pushing the configured indicator periods into
     * KlineSeries. It must run after context is assigned, since it reads resources through it.
     */
    private void initSizes() {
        this.textSize = getResources().getDimensionPixelSize(R.dimen.kline_text_size);
        Paint paint2 = new Paint();
        paint2.setTextSize((float) this.textSize);
        paint2.setTypeface(NORMAL_TYPEFACE);
        paint2.measureText("test");
        Rect rect = new Rect();
        paint2.getTextBounds("test", 0, 4, rect);
        this.textHeight = rect.height();
        this.charWidth = 7.0f;
        setBackgroundDrawable(null);
        // The measured text height from above is replaced here by the small text dimension; only
        // charWidth keeps a measured value.
        this.textHeight = this.context.getResources().getDimensionPixelSize(R.dimen.kline_text_size_s);
        this.charWidth = paint2.measureText("0");
        this.m5Height = this.context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);
        this.amountSpace = this.context.getResources().getDimensionPixelSize(R.dimen.kline_spacetoamount_height);
        this.zhibiaoSpace = this.context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);
        // The starting bar width comes from a dimension, replacing the default of 5 set in the
        // constructor.
        this.barWidth = this.context.getResources().getDimensionPixelSize(R.dimen.kline_bar_width);
        this.smallTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.font_super_smallest);
        this.riseType = WinnerApplication2.getInstance().getServiceManager().getConfigManager().getString("kline_rise_type", "0");
        reloadIndicatorParams();
    }

    public final void setDataLoader(PositionListener positionListener) {
        this.dataLoader = positionListener;
    }

    // Formats a packed date (yyyyMMdd) or a minute timestamp (years since 1990 above 10^8)
    private static String formatTime(long j) {
        // Zero prints a placeholder. Values below 10^8 are plain yyyyMMdd dates shown as
        // yyyy-MM-dd; larger ones carry MMddHHmm in the low eight digits and a year count in the
        // quotient, shown as MM-dd HH:mm. Parse failures print a fixed fallback in the matching
        // format.
        if (j == 0) {
            return "00-00 00:00";
        }
        String valueOf = String.valueOf(j % 100000000);
        // A seven-digit remainder gets a leading zero so that a month below 10 still fills the
        // two-digit month field of the parse pattern.
        if (valueOf.length() == 7) {
            valueOf = "0" + valueOf;
        }
        int i = (int) (j / 100000000);
        if (i == 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                return simpleDateFormat2.format(simpleDateFormat.parse(valueOf));
            } catch (ParseException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                return "1990-01-01";
            }
        } else {
            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyyMMddHHmm");
            SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("MM-dd HH:mm");
            try {
                // i + 1990 is evaluated as an int sum before the string concatenation, so the
                // parsed text is a four-digit year followed by the eight-digit remainder.
                return simpleDateFormat4.format(simpleDateFormat3.parse(i + 1990 + valueOf));
            } catch (ParseException e2) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e2);
                return "01-01 00:00";
            }
        }
    }

    /**
     * A null series is ignored. With z true the incoming bars are merged into the current series
     * and startIndex becomes the incoming bar count; otherwise the series is replaced and
     * startIndex becomes -1 so the next draw shows the newest bars. In both cases oldIndex keeps
     * the previous start, the handler is stored and needsLoad is re-armed.
     */
    public final void setKlineData(KlineSeries klineSeries2, Handler handler, boolean z) {
        if (klineSeries2 == null) {
            return;
        }
        if (z) {
            this.oldIndex = this.startIndex;
            // Read before mergeWith so that it is the size of the new batch alone, not of the
            // merged series.
            int count = klineSeries2.getCount();
            this.klineSeries.mergeWith(klineSeries2);
            this.startIndex = count;
            if (this.landscapeMode) {
                this.rangeMin = klineSeries2.getCount();
            }
        } else {
            if (this.landscapeMode) {
                this.rangeMin = klineSeries2.getCount();
            }
            this.oldIndex = this.startIndex;
            this.startIndex = -1;
            this.klineSeries = klineSeries2;
        }
        this.requestHandler = handler;
        this.needsLoad = true;
    }

    /**
     * Stores the holding before checking the product, so onDraw can run even when setup below is
     * skipped for a null product. Sets the price formats, the unit scale and, in landscape, the
     * left gutter width.
     */
    @Override
    public final void updateStock(Holding holding) {
        this.stockInfo = holding;
        if (holding.getProduct() == null) {
            return;
        }
        int decimalsOf = SecurityInfoTable.decimalsOf(holding.getProduct());
        // A decimal count of four or more leaves priceFormat as it was.
        if (decimalsOf < FORMAT_PATTERNS.length) {
            this.priceFormat = new DecimalFormat(FORMAT_PATTERNS[decimalsOf]);
        }
        // Product mode 0 uses whole numbers for the secondary format; every other mode shares
        // priceFormat.
        this.secondaryFormat = holding.getProduct().getProductMode() == 0 ? new DecimalFormat(FORMAT_PATTERNS[0]) : priceFormat;
        SecurityInfoTable.getInstance();
        IndexItem factor = SecurityInfoTable.getInfo(this.stockInfo.getProductType());
        if (factor != null) {
            this.unitScale = factor.level;
        }
        Paint paint2 = new Paint();
        paint2.setTextSize((float) textSize);
        paint2.setTypeface(NORMAL_TYPEFACE);
        // In landscape the gutter fits "999.99" at the normal text size plus 7 px for the
        // right-aligned scale labels; portrait draws its labels inside the chart and uses no
        // gutter.
        if (this.landscapeMode) {
            this.rightPadding = (int) paint2.measureText("999.99") + 7;
            return;
        }
        this.rightPadding = 0;
    }

    /**
     * Records whether the configuration is landscape and, in that case, asks landscapeView to size
     * its bitmap to the new width i and height i2 so brush drawing has a surface of the right
     * size.
     */
    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscapeActive = true;
            System.out.println("is land real");
        } else {
            this.landscapeActive = false;
            System.out.println("not real land");
        }
        if (this.landscapeView != null && this.landscapeActive) {
            this.landscapeView.ensureBitmap(i, i2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One-time landscape setup: the parent must be a RelativeLayout containing zoom_btn, which
        // is made visible and given the zoom touch listener; initialized keeps this from running
        // on later frames.
        if (this.landscapeMode) {
            ViewParent parent = getParent();
            if (!this.initialized && parent instanceof RelativeLayout) {
                getWidth();
                StringUtils.dpToPx(62.0f);
                this.indicatorGap = (getHeight() - this.m5Height - this.amountSpace - this.zhibiaoSpace - this.textHeight) / 5;
                StringUtils.dpToPx(29.0f);
                ImageButton zoomButton = (ImageButton) ((RelativeLayout) parent).findViewById(R.id.zoom_btn);
                if (this.landscapeMode) {
                    zoomButton.setVisibility(View.VISIBLE);
                    zoomButton.setOnTouchListener(new ZoomButtonTouchListener(this));
                } else {
                    zoomButton.setVisibility(View.GONE);
                }
                this.initialized = true;
            }
        }
        super.onDraw(canvas);
        // Nothing is drawn while paused, before updateStock has supplied a stock, or without a
        // series.
        if (this.paused) {
            return;
        }
        if (this.stockInfo == null) {
            return;
        }
        if (this.klineSeries == null) {
            return;
        }
        int width = getWidth();
        float areaWidth = this.viewWidth = width;
        // Reset every frame; with zero, all zhibiaoSpace terms here and in the indicator drawers
        // add nothing to positions or heights.
        this.zhibiaoSpace = 0;
        this.paint.setTextSize((float) this.textSize);
        this.paint.setTypeface(NORMAL_TYPEFACE);
        this.paint.setAntiAlias(true);
        // Centres the legend text in the legend strip: the baseline ends up at (m5Height -
        // textHeight) / 2 + textHeight.
        int maTop = (this.m5Height - this.textHeight) / 2 + 0;
        int maFontHeight = this.textHeight;
        Paint maPaint = this.paint;
        maPaint.setColor(StockColors.chartColors[0]);
        maPaint.setAntiAlias(true);
        maPaint.setTextSize((float) this.textSize);
        maPaint.setTextAlign(Paint.Align.LEFT);
        // The legend starts after the gutter when the charts are inset.
        int maLeft = !this.fullWidth ? this.rightPadding + 0 : 0;
        float ma1Value;
        float ma2Value;
        float ma3Value;
        // Legend values belong to the selected bar, or to the newest bar without a selection; the
        // three periods come from the kline_set_ma settings each time, so a settings change shows
        // up on the next frame.
        if (this.klineSeries != null && this.klineSeries.getCount() > 0) {
            int lastIndex = getLastIndex();
            if (lastIndex >= 0) {
                this.klineSeries.select(lastIndex);
            }
            RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
            ma1Value = this.klineSeries.getValueByPeriod(settingsStore.getIntConfig("kline_set_ma1"));
            ma2Value = this.klineSeries.getValueByPeriod(settingsStore.getIntConfig("kline_set_ma2"));
            ma3Value = this.klineSeries.getValueByPeriod(settingsStore.getIntConfig("kline_set_ma3"));
        } else {
            ma1Value = 0.0f;
            ma2Value = 0.0f;
            ma3Value = 0.0f;
        }
        int maBaseline = maTop + maFontHeight;
        DecimalFormat formatFor = SecurityInfoTable.formatFor(this.stockInfo.getProduct());
        int intConfig = WinnerApplication2.getInstance().getSettingsStore().getIntConfig("kline_set_ma1");
        int intConfig2 = WinnerApplication2.getInstance().getSettingsStore().getIntConfig("kline_set_ma2");
        int intConfig3 = WinnerApplication2.getInstance().getSettingsStore().getIntConfig("kline_set_ma3");
        maPaint.setColor(StockColors.chartColors[0]);
        // Legend items are chained left to right: each x is the previous x plus the previous
        // text's measured width plus 12 px.
        float ma1X = maLeft;
        float maY = maBaseline;
        canvas.drawText("MA" + intConfig + "  " + formatFor.format((double) ma1Value), ma1X, maY, maPaint);
        float measureText = maPaint.measureText("MA" + intConfig + "  " + formatFor.format((double) ma1Value)) + 12.0f;
        maPaint.setColor(StockColors.chartColors[1]);
        float ma2X = ma1X + measureText;
        canvas.drawText("MA" + intConfig2 + "  " + formatFor.format((double) ma2Value), ma2X, maY, maPaint);
        float measureText2 = maPaint.measureText("MA" + intConfig2 + "  " + formatFor.format((double) ma2Value)) + 12.0f;
        maPaint.setColor(StockColors.chartColors[2]);
        canvas.drawText("MA" + intConfig3 + " " + formatFor.format((double) ma3Value), ma2X + measureText2, maY, maPaint);
        // Splits the free height: a quarter goes to the lower panel and the rest to the main
        // chart. Example: height 400, legend 30, time strip 20 gives a quarter of 350 / 4 = 87 and
        // a main chart of 400 - 30 - 20 - 87 = 263 px.
        this.indicatorGap = (getHeight() - this.m5Height - this.amountSpace - this.zhibiaoSpace) / 4;
        this.subChartHeight = this.indicatorGap;
        if (this.showMa) {
            this.indicatorGap = 0;
        } else {
            this.subChartHeight = 0;
        }
        this.mainChartHeight = getHeight() - this.m5Height - this.amountSpace - this.zhibiaoSpace - this.indicatorGap - this.subChartHeight;
        // Portrait only: fills the time strip between the main chart and the lower panel with the
        // background colour before the time labels go on top.
        if (!this.landscapeMode) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(StockColors.getColorById(R.color.back_color));
            float gapTop = this.m5Height + 0 + this.mainChartHeight;
            int chartAreaTop = this.m5Height + 0;
            float gapBottom = this.mainChartHeight + chartAreaTop + this.amountSpace;
            canvas.drawRect(new RectF(0.0f, gapTop, areaWidth, gapBottom), this.paint);
        }
        // Must run before the lower panel: it adjusts barWidth and sets visibleBarCount,
        // startIndex, chartLeft, chartWidth, maxPrice and minPrice for this frame, all of which
        // later steps read.
        drawMainChart(0, 0 + this.m5Height, width, this.mainChartHeight, canvas, this.paint);
        // Labels the window's high and low using the maxPrice and minPrice just computed.
        drawPriceLabels(0, this.m5Height + 0, canvas);
        if (this.showMa) {
            // Volume panel: a solid frame, a dashed midline, then bars scaled between the visible
            // window's smallest and largest value.
            int volumeAreaTop = this.m5Height + 0 + this.mainChartHeight + this.amountSpace;
            int volumeAreaHeight = this.subChartHeight;
            Paint volumePaint = this.paint;
            int volumeAreaWidth;
            int volumeLeft;
            if (!this.fullWidth) {
                int padding = this.rightPadding;
                volumeAreaWidth = width - padding;
                volumeLeft = 0 + padding;
            } else {
                volumeLeft = 0;
                volumeAreaWidth = width;
            }
            volumePaint.setColor(StockColors.getColorById(R.color.divide_line));
            volumePaint.setStyle(Paint.Style.STROKE);
            volumePaint.setStrokeWidth(1.0f);
            volumePaint.setAntiAlias(false);
            float frameLeft = volumeLeft;
            float frameTop = volumeAreaTop;
            float frameRight = volumeAreaWidth + volumeLeft - 1;
            canvas.drawLine(frameLeft, frameTop, frameRight, frameTop, volumePaint);
            float frameBottom = volumeAreaTop + volumeAreaHeight - 1;
            canvas.drawLine(frameLeft, frameBottom, frameRight, frameBottom, volumePaint);
            canvas.drawLine(frameLeft, frameTop, frameLeft, frameBottom, volumePaint);
            canvas.drawLine(frameRight, frameTop, frameRight, frameBottom, volumePaint);
            PathEffect pathEffect = volumePaint.getPathEffect();
            // reset clears every paint setting, so style, width, anti-aliasing and the dash are
            // set again; the old path effect is restored after the midline.
            volumePaint.reset();
            volumePaint.setStyle(Paint.Style.STROKE);
            volumePaint.setStrokeWidth(1.0f);
            volumePaint.setAntiAlias(true);
            float[] intervals = {4.0f, 2.0f};
            volumePaint.setPathEffect(new DashPathEffect(intervals, 0.0f));
            volumePaint.setColor(-2302756);
            Path path = new Path();
            float middleY = volumeAreaHeight / 2 + volumeAreaTop;
            path.moveTo(frameLeft, middleY);
            path.lineTo(frameRight, middleY);
            canvas.drawPath(path, volumePaint);
            volumePaint.setPathEffect(pathEffect);
            int visibleEnd = getVisibleEnd();
            // The default scale uses the series' own field range; futures switch to a turnover
            // scan because drawVolume plots turnover rather than volume for them.
            float maxFieldBound = this.klineSeries.maxFieldInRange(this.startIndex, visibleEnd);
            float minFieldBound = this.klineSeries.minFieldInRange(this.startIndex, visibleEnd);
            if (StringUtils.isFutures(this.stockInfo.getProductType())) {
                maxFieldBound = findMaxVolume(this.startIndex, visibleEnd);
                minFieldBound = findMinVolume(this.startIndex, visibleEnd);
            }
            int innerHeight = volumeAreaHeight - 1;
            // A maximum of zero is replaced by 100, so an all-zero window still gets a scale of
            // non-zero height. innerHeight keeps bars inside the one-pixel frame.
            drawVolume(volumeLeft, volumeAreaTop, innerHeight, canvas, volumePaint, maxFieldBound == 0.0f ? 100.0f : maxFieldBound, minFieldBound, true);
            if (this.selectedOffset != 0) {
                volumePaint.setColor(-12237499);
                // Crosshair x at the centre of the selected slot: left + (offset - 1) * (barWidth
                // + 1) + (barWidth + 1) / 2. Example: left 0, barWidth 5, offset 3 gives 2 * 6 + 3
                // = 15.
                float lineX = volumeLeft + (this.selectedOffset - 1) * (this.barWidth + 1) + (this.barWidth + 1) / 2;
                canvas.drawLine(lineX, volumeAreaTop + 1, lineX, volumeAreaTop + innerHeight - 1, volumePaint);
            }
        } else {
            // Indicator panel: a frame, a midline for every type but MACD, then the drawer chosen
            // by indicatorType, all within indicatorGap rows.
            this.volumeTop = 0.0f;
            this.volumeBottom = this.m5Height + 0 + this.mainChartHeight + this.amountSpace + this.subChartHeight + this.zhibiaoSpace;
            int indicatorTop = this.m5Height + 0 + this.mainChartHeight + this.amountSpace + this.subChartHeight;
            int indicatorHeight = this.indicatorGap + this.zhibiaoSpace;
            Paint indicatorPaint = this.paint;
            int indicatorLeft;
            int indicatorWidth;
            if (!this.fullWidth) {
                int padding = this.rightPadding;
                indicatorLeft = 0 + padding;
                indicatorWidth = width - padding;
            } else {
                indicatorLeft = 0;
                indicatorWidth = width;
            }
            indicatorPaint.setColor(StockColors.colorDarkText);
            indicatorPaint.setStyle(Paint.Style.STROKE);
            indicatorPaint.setAntiAlias(true);
            indicatorPaint.setColor(StockColors.colorDarkText);
            float frameLeft = indicatorLeft;
            float frameTop = this.zhibiaoSpace + indicatorTop;
            float frameRight = indicatorLeft + indicatorWidth;
            int indicatorBottom = indicatorTop + indicatorHeight;
            canvas.drawRect(frameLeft, frameTop, frameRight, indicatorBottom, indicatorPaint);
            int middle = this.zhibiaoSpace + indicatorTop + (indicatorHeight - this.zhibiaoSpace) / 2;
            // MACD draws its own zero line at the height of value 0, so the shared midline is
            // skipped for type 0.
            if (this.indicatorType != 0) {
                float middleY = middle;
                canvas.drawLine(frameLeft, middleY, frameRight, middleY, indicatorPaint);
            }
            // Drawers run only when the series holds bars; an empty series leaves just the frame.
            if (this.klineSeries.getCount() != 0) {
                indicatorPaint.setStyle(Paint.Style.FILL);
                switch (this.indicatorType) {
                    case 0:
                        drawMacd(indicatorLeft, indicatorTop, indicatorWidth, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 1:
                        drawRsi(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 2:
                        drawWr(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 3:
                        drawKdj(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 4:
                        drawPsy(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 5:
                        drawBias(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 6:
                        drawBoll(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 7:
                        drawDma(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 8:
                        drawAsi(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 9:
                        drawVr(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 10:
                        drawObv(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 11:
                        drawDmi(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 12:
                        drawVolumeIndicator(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    case 13:
                        drawCci(indicatorLeft, indicatorTop, indicatorHeight, canvas, indicatorPaint);
                        break;
                    default:
                        break;
                }
                // The indicator crosshair starts below the legend text row so it does not cross
                // the legend.
                if (this.selectedOffset != 0) {
                    indicatorPaint.setColor(-12237499);
                    float lineX = indicatorLeft + (this.selectedOffset - 1) * (this.barWidth + 1) + (this.barWidth + 1) / 2;
                    canvas.drawLine(lineX, indicatorTop + 1 + this.textHeight, lineX, indicatorBottom - 1, indicatorPaint);
                }
            }
        }
        // Time labels sit 3 px below the main chart, inside the time strip.
        int timeTop = this.m5Height + 0 + this.mainChartHeight + 3;
        int timeFontHeight = this.textHeight;
        Paint timePaint = this.paint;
        if (this.klineSeries != null) {
            int padding;
            int timeLeft;
            if (!this.fullWidth) {
                padding = this.rightPadding;
                timeLeft = 0 + padding;
                width -= padding;
            } else {
                timeLeft = 0;
                padding = 0;
            }
            timePaint.setColor(StockColors.colorDetailText);
            timePaint.setTextAlign(Paint.Align.LEFT);
            timePaint.setTextSize((float) this.textSize);
            timePaint.setAntiAlias(true);
            Paint.FontMetrics fontMetrics = timePaint.getFontMetrics();
            // Baseline that centres text in the time strip: half the strip plus half the font
            // height minus the descent. Example: strip 20, ascent -11, descent 3 gives 10 + 7 - 3
            // = 14 px below timeTop.
            int baselineOffset = (int) (this.amountSpace * 0.5f + (fontMetrics.descent - fontMetrics.ascent) * 0.5 - fontMetrics.descent);
            if (this.klineSeries != null) {
                String str = "";
                // A failing timestamp lookup is caught, leaving the left label empty instead of
                // ending the frame.
                try {
                    str = formatTime(this.klineSeries.getTimestamp(this.startIndex));
                } catch (Exception e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
                canvas.drawText(str, timeLeft, baselineOffset + timeTop, timePaint);
                // The right label shows the bar at startIndex + visibleBarCount, capped at the
                // last index and raised to 0 for an empty series.
                int endIndex = this.startIndex + this.visibleBarCount;
                if (endIndex > this.klineSeries.getCount() - 1) {
                    endIndex = this.klineSeries.getCount() - 1;
                }
                int clampedEnd = endIndex >= this.klineSeries.getCount() ? this.klineSeries.getCount() - 1 : endIndex;
                int lastShown = clampedEnd < 0 ? 0 : clampedEnd;
                timePaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(formatTime(this.klineSeries.getTimestamp(lastShown)), timeLeft + width, timeTop + timeFontHeight, timePaint);
            }
            // Landscape with a selection: the selected bar's time is drawn in a box on the time
            // strip, following the crosshair.
            if (this.selectedOffset > 0 && this.landscapeMode) {
                this.klineSeries.select(this.startIndex + this.selectedOffset - 1);
                String selectedTime = formatTime(this.klineSeries.getTimestamp());
                int halfWidth = (int) (timePaint.measureText(selectedTime) + 2.0f) / 2;
                // Keep the time label inside the chart horizontally
                float labelX = halfWidth + padding;
                if (!(this.selectedX < labelX)) {
                    labelX = padding + (width - halfWidth);
                    if (!(this.selectedX > labelX)) {
                        labelX = this.selectedX;
                    }
                }
                timePaint.setAntiAlias(true);
                timePaint.setColor(-9208187);
                timePaint.setColor(StockColors.colorOverlay);
                timePaint.setStyle(Paint.Style.FILL);
                Paint.FontMetrics fontMetrics2 = timePaint.getFontMetrics();
                int boxHeight = (int) Math.ceil(fontMetrics2.descent - fontMetrics2.top) + 2;
                float halfBoxWidth = halfWidth;
                int labelCenterY = timeTop + timeFontHeight;
                int halfBoxHeight = boxHeight / 2;
                RectF rectF = new RectF(labelX - halfBoxWidth - 5.0f, labelCenterY - halfBoxHeight, halfBoxWidth + labelX + 5.0f, halfBoxHeight + labelCenterY);
                timePaint.setColor(StockColors.colorLightBackground);
                // Semi-transparent fill (alpha 153 of 255), then a full-opacity outline of the
                // same box, then the centred text.
                timePaint.setAlpha(153);
                canvas.drawRect(rectF, timePaint);
                timePaint.setColor(StockColors.colorGray);
                timePaint.setStyle(Paint.Style.STROKE);
                timePaint.setStrokeWidth(0.0f);
                timePaint.setAlpha(255);
                canvas.drawRect(rectF, timePaint);
                timePaint.setColor(-12237499);
                timePaint.setTextAlign(Paint.Align.CENTER);
                timePaint.setAntiAlias(true);
                canvas.drawText(selectedTime, labelX, labelCenterY + 3, timePaint);
            }
        }
        // Selection details go to the message handler as message 9997, with formatted prices,
        // colours, change, turnover, volume and the previous close; colours come from comparing
        // each value with the reference price.
        if (this.selectedOffset != 0 && this.klineSeries.getCount() > 0 && this.messageHandler != null) {
            int selectedIndex = this.startIndex + this.selectedOffset - 1;
            this.klineSeries.select(selectedIndex);
            // Reference price: the bar before the selected one, or bar 0 when the first bar is
            // selected.
            float priceAt = getPriceAt(selectedIndex <= 0 ? 0 : selectedIndex - 1);
            Message message = new Message();
            message.what = 9997;
            Bundle bundle = new Bundle();
            bundle.putString("time", formatTime(this.klineSeries.getTimestamp()));
            float open = this.klineSeries.getOpen();
            // An empty open falls back to the previous value, and empty high or low fall back to
            // the open, the same substitution drawBars makes when drawing the candle.
            if (StringUtils.isEmptyValue(open)) {
                open = this.klineSeries.getPreviousValue();
            }
            bundle.putString("openPrice", SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format((double) open));
            bundle.putInt("openPriceColor", StockColors.colorForChange(open, priceAt));
            float high = this.klineSeries.getHigh();
            float low = this.klineSeries.getLow();
            if (StringUtils.isEmptyValue(low)) {
                low = open;
            }
            if (StringUtils.isEmptyValue(high)) {
                high = open;
            }
            bundle.putString("maxPrice", SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format((double) high));
            bundle.putInt("maxPriceColor", StockColors.colorForChange(high, priceAt));
            String str2 = "";
            // The plus sign prefixes both the absolute and the percentage change when the rate is
            // positive; negative values carry their own minus from the formats.
            if (getChangeRate(selectedIndex) > 0.0d) {
                str2 = "+";
            }
            DecimalFormat changeFormat = SecurityInfoTable.formatFor(this.stockInfo.getProduct());
            DecimalFormat createPercentFormat = StringUtils.createPercentFormat();
            // For the first bar the range colour compares its close with its own open, matching
            // how getChangeRate and getChangeValue use the open at index 0.
            if (selectedIndex <= 0) {
                String changeText = str2 + changeFormat.format(getChangeValue(selectedIndex));
                bundle.putString("range", changeText + "  " + str2 + createPercentFormat.format(getChangeRate(selectedIndex)) + "%");
                bundle.putInt("rangeColor", StockColors.colorForChange(this.klineSeries.getClose(0), open));
            } else {
                String changeText = str2 + changeFormat.format(getChangeValue(selectedIndex));
                bundle.putString("range", changeText + "  " + str2 + createPercentFormat.format(getChangeRate(selectedIndex)) + "%");
                bundle.putInt("rangeColor", StockColors.colorForChange(this.klineSeries.getClose(selectedIndex), priceAt));
            }
            bundle.putString("money", StringUtils.formatDecimal(this.klineSeries.getTurnoverText(), 2));
            bundle.putInt("moneyColor", -859136);
            bundle.putString("minPrice", SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format((double) low));
            bundle.putInt("minPriceColor", StockColors.colorForChange(low, priceAt));
            bundle.putString("amount", StringUtils.formatDecimal(this.klineSeries.getVolumeText(), 2));
            bundle.putInt("amountColor", -859136);
            bundle.putString("closePrice", SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format(this.klineSeries.getCurrentValue()));
            bundle.putInt("closePriceColor", StockColors.colorForChange(this.klineSeries.getCurrentValue(), priceAt));
            bundle.putString("kcb_pan_amount", StringUtils.formatDecimal("" + this.klineSeries.getAmount(), 2));
            // kcb_pan_money is put only for KCB products (open interest as is) or special-unit
            // products (open interest times 1000); for others the key is absent from the Bundle.
            if (StringUtils.isKcb(this.stockInfo.getProductType())) {
                bundle.putString("kcb_pan_money", StringUtils.formatDecimal(new StringBuilder().append(this.klineSeries.getOpenInterest()).toString(), 2));
            } else if (StringUtils2.isSpecialUnit(this.stockInfo.getProduct())) {
                bundle.putString("kcb_pan_money", StringUtils.formatDecimal(new StringBuilder().append(this.klineSeries.getOpenInterest() * 1000L).toString(), 2));
            }
            bundle.putString("prevClosePrice", this.klineSeries.getPreviousText());
            bundle.putInt("prevClosePriceColor", -12237499);
            bundle.putLong("TotalDealAmount", this.klineSeries.getVolume());
            message.setData(bundle);
            if (this.messageHandler != null) {
                this.messageHandler.sendMessage(message);
            }
        }
        // Brush overlay: painted last and clipped to the main chart, so strokes cover the candles
        // but never the legend, time strip or lower panel.
        if (this.displayMode == KlineDisplayMode.BRUSH && this.landscapeView != null && this.landscapeActive) {
            float clipTop = this.m5Height + 0;
            float clipHeight = this.mainChartHeight;
            float clipLeft;
            if (!this.fullWidth) {
                float padding = this.rightPadding;
                clipLeft = 0.0f + padding;
                areaWidth -= padding;
            } else {
                clipLeft = 0.0f;
            }
            canvas.save();
            canvas.clipRect(clipLeft, clipTop, clipLeft + areaWidth, clipHeight + clipTop);
            this.landscapeView.drawOn(canvas);
            canvas.restore();
        }
    }

    public final void setPriceType(short s) {
        this.priceTypeFlag = s;
    }

    /**
     * Reference price of bar i: the series ratio for special stocks when the price type is 16, 128
     * or 144, otherwise the close.
     */
    private float getPriceAt(int i) {
        if (StringUtils.isSpecialStock(this.stockInfo.getProduct()) && (this.priceTypeFlag == 16 || this.priceTypeFlag == 128 || this.priceTypeFlag == 144)) {
            return this.klineSeries.getRatio(i);
        }
        return this.klineSeries.getClose(i);
    }

    /**
     * Percentage change of bar i against getPriceAt(i - 1), or against its own open for bar 0,
     * computed as (close * 10000 / ref - 10000) / 100. Example: close 10.5, ref 10 gives (10500 -
     * 10000) / 100 = 5.0. Indexes outside the series and a non-positive reference give 0.
     */
    private double getChangeRate(int i) {
        double d = 0.0d;
        if (i >= 0) {
            if (i >= this.klineSeries.getCount()) {
                return 0.0d;
            }
            if (i > 0) {
                if (!(getPriceAt(i - 1) <= 0.0f)) {
                    d = this.klineSeries.getClose(i) * 10000.0d / getPriceAt(i - 1) - 10000.0d;
                }
            } else if (i == 0) {
                d = this.klineSeries.getClose(i) * 10000.0d / this.klineSeries.getOpen() - 10000.0d;
            }
            d /= 100.0d;
        }
        return d;
    }

    /**
     * Absolute change with the same reference choice as getChangeRate: close minus previous
     * reference, or close minus open for bar 0; out-of-range indexes and a non-positive reference
     * give 0.
     */
    private double getChangeValue(int i) {
        if (i >= 0) {
            if (i >= this.klineSeries.getCount()) {
                return 0.0d;
            }
            double close;
            float priceAt;
            if (i > 0) {
                if (getPriceAt(i - 1) <= 0.0f) {
                    return 0.0d;
                }
                close = this.klineSeries.getClose(i);
                priceAt = getPriceAt(i - 1);
            } else {
                if (i != 0) {
                    return 0.0d;
                }
                close = this.klineSeries.getClose(i);
                priceAt = this.klineSeries.getOpen();
            }
            return close - priceAt;
        }
        return 0.0d;
    }

    /**
     * Draws the candle panel: borders, dashed grid, candles, the three MA lines, scale labels and,
     * with a selection, a crosshair at the selected close. It first fixes the per-frame state
     * (chart rectangle, visibleBarCount, startIndex, maxPrice, minPrice) that the rest of onDraw
     * and the touch code use.
     */
    private void drawMainChart(int left, int top, int width, int height, Canvas canvas, Paint paint2) {
        // When inset, the chart starts after the gutter and loses its width.
        if (!this.fullWidth) {
            int padding = this.rightPadding;
            width -= padding;
            left = 0 + padding;
        }
        float frameLeft = left;
        this.chartLeft = frameLeft;
        this.chartWidth = width;
        this.chartTop = top;
        // Narrows candles by only 2 px per frame while they exceed a fifteenth of the width, so an
        // oversized width is reduced over several draws.
        if (this.barWidth > width / 15) {
            this.barWidth -= 2;
        }
        // Example: width 600 and barWidth 5 give 600 / 6 = 100 visible slots.
        this.visibleBarCount = width / (this.barWidth + 1);
        paint2.setColor(StockColors.getColorById(R.color.divide_line));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(1.0f);
        paint2.setAntiAlias(false);
        float frameTop = top;
        int right = left + width;
        float frameRight = right - 1;
        canvas.drawLine(frameLeft, frameTop, frameRight, frameTop, paint2);
        float frameBottom = top + height;
        canvas.drawLine(frameLeft, frameBottom, frameRight, frameBottom, paint2);
        // Side borders are drawn only in landscape.
        if (this.landscapeMode) {
            canvas.drawLine(frameLeft, frameTop, frameLeft, frameBottom, paint2);
            canvas.drawLine(frameRight, frameTop, frameRight, frameBottom, paint2);
        }
        PathEffect pathEffect = paint2.getPathEffect();
        paint2.reset();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(1.0f);
        paint2.setAntiAlias(true);
        paint2.setPathEffect(new DashPathEffect(new float[]{4.0f, 2.0f}, 0.0f));
        paint2.setColor(-2302756);
        Path path = new Path();
        // Dashed rows at a quarter, half and three quarters of the height; rows 0 and 4 would sit
        // on the solid borders and are skipped.
        for (int row = 0; row < 5; row++) {
            if (row != 0 && row != 4) {
                float rowY = height * row / 4 + top;
                path.moveTo(frameLeft, rowY);
                path.lineTo(right, rowY);
            }
        }
        canvas.drawPath(path, paint2);
        paint2.setPathEffect(pathEffect);
        // Snaps to the newest bars. Example: 250 bars and 100 slots give startIndex 150; 40 bars
        // give 0.
        if (-1 == this.startIndex) {
            this.startIndex = this.klineSeries.getCount() - this.visibleBarCount > 0 ? this.klineSeries.getCount() - this.visibleBarCount : 0;
        }
        int visibleEnd = getVisibleEnd();
        // The scale spans the window's prices widened by each MA's maximum, so every MA line stays
        // inside the panel.
        this.maxPrice = 0.0f;
        this.minPrice = 0.0f;
        this.maxPrice = (float) this.klineSeries.maxPriceInRange(this.startIndex, visibleEnd);
        this.minPrice = (float) this.klineSeries.minPriceInRange(this.startIndex, visibleEnd);
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        float maxValueInRange = this.klineSeries.maxValueInRange(settingsStore.getIntConfig("kline_set_ma1"), this.startIndex, visibleEnd);
        float maxValueInRange2 = this.klineSeries.maxValueInRange(settingsStore.getIntConfig("kline_set_ma2"), this.startIndex, visibleEnd);
        float maxValueInRange3 = this.klineSeries.maxValueInRange(settingsStore.getIntConfig("kline_set_ma3"), this.startIndex, visibleEnd);
        if (maxValueInRange > this.maxPrice) {
            this.maxPrice = maxValueInRange;
        }
        if (maxValueInRange2 > this.maxPrice) {
            this.maxPrice = maxValueInRange2;
        }
        if (maxValueInRange3 > this.maxPrice) {
            this.maxPrice = maxValueInRange3;
        }
        float minValueInRange = this.klineSeries.minValueInRange(settingsStore.getIntConfig("kline_set_ma1"), this.startIndex, visibleEnd);
        float minValueInRange2 = this.klineSeries.minValueInRange(settingsStore.getIntConfig("kline_set_ma2"), this.startIndex, visibleEnd);
        float minValueInRange3 = this.klineSeries.minValueInRange(settingsStore.getIntConfig("kline_set_ma3"), this.startIndex, visibleEnd);
        // MA minimums count only when positive; zero is treated as no value, as in the line
        // drawing below.
        if (minValueInRange < this.minPrice && minValueInRange > 0.0f) {
            this.minPrice = minValueInRange;
        }
        if (minValueInRange2 < this.minPrice && minValueInRange2 > 0.0f) {
            this.minPrice = minValueInRange2;
        }
        if (minValueInRange3 < this.minPrice && minValueInRange3 > 0.0f) {
            this.minPrice = minValueInRange3;
        }
        // Equal bounds would divide by zero in every y formula, so max is forced to 1 instead.
        if (this.maxPrice == this.minPrice) {
            this.maxPrice = 1.0f;
        }
        // Portrait reserves textHeight + 3 px at the top and bottom for the price labels drawn
        // inside the chart; the shift is undone after the MA lines.
        if (!this.landscapeMode) {
            top += this.textHeight + 3;
            height -= (this.textHeight + 3) * 2;
        }
        drawBars(left, top, height, canvas, paint2, this.maxPrice, this.minPrice);
        paint2.setStrokeWidth(1.5f);
        paint2.setAntiAlias(true);
        // Each MA is a polyline through bar centres with y = top + (max - value) * height / (max -
        // min). Example: max 12, min 10, height 200 and value 11 give 100 px below top.
        int[] iArr = {settingsStore.getIntConfig("kline_set_ma1"), settingsStore.getIntConfig("kline_set_ma2"), settingsStore.getIntConfig("kline_set_ma3")};
        int index = this.startIndex;
        float previousMa1 = 0.0f;
        float previousMa2 = 0.0f;
        float previousMa3 = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float valueByPeriod = this.klineSeries.getValueByPeriod(iArr[0]);
            float valueByPeriod2 = this.klineSeries.getValueByPeriod(iArr[1]);
            float valueByPeriod3 = this.klineSeries.getValueByPeriod(iArr[2]);
            // Segments start at the second visible bar and join it to the previous one; a zero at
            // either end means no value and skips that segment.
            if (index != this.startIndex) {
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = top;
                float areaHeight = height;
                if (0.0f != previousMa1 && 0.0f != valueByPeriod) {
                    paint2.setColor(StockColors.chartColors[0]);
                    canvas.drawLine(previousX, (int) ((this.maxPrice - previousMa1) * areaHeight / (this.maxPrice - this.minPrice) + baseY), barX,
                            (int) ((this.maxPrice - valueByPeriod) * areaHeight / (this.maxPrice - this.minPrice) + baseY), paint2);
                }
                if (0.0f != previousMa2 && 0.0f != valueByPeriod2) {
                    paint2.setColor(StockColors.chartColors[1]);
                    canvas.drawLine(previousX, (int) ((this.maxPrice - previousMa2) * areaHeight / (this.maxPrice - this.minPrice) + baseY), barX,
                            (int) (baseY + areaHeight * (this.maxPrice - valueByPeriod2) / (this.maxPrice - this.minPrice)), paint2);
                }
                if (0.0f != previousMa3 && 0.0f != valueByPeriod3) {
                    paint2.setColor(StockColors.chartColors[2]);
                    canvas.drawLine(previousX, (int) ((this.maxPrice - previousMa3) * areaHeight / (this.maxPrice - this.minPrice) + baseY), barX,
                            (int) (baseY + areaHeight * (this.maxPrice - valueByPeriod3) / (this.maxPrice - this.minPrice)), paint2);
                }
            }
            index++;
            previousMa1 = valueByPeriod;
            previousMa2 = valueByPeriod2;
            previousMa3 = valueByPeriod3;
        }
        if (!this.landscapeMode) {
            top -= this.textHeight + 3;
            height += (this.textHeight + 3) * 2;
        }
        paint2.setStrokeWidth(0.0f);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.RIGHT);
        paint2.setAntiAlias(true);
        // Five scale labels: max at the top, min at the bottom, the midpoint and the two quarter
        // points. In landscape they are right-aligned into the gutter; in portrait they start at
        // the chart's left edge.
        String format = SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format(this.maxPrice);
        String format2 = SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format(this.minPrice / 1.0f);
        paint2.setColor(-6579300);
        int labelX;
        if (this.landscapeMode) {
            labelX = left - 5;
        } else {
            paint2.setTextAlign(Paint.Align.LEFT);
            labelX = left;
        }
        // Long values shrink the label font; see calcLabelTextSize.
        paint2.setTextSize(calcLabelTextSize(format, format2));
        float textX = labelX;
        canvas.drawText(format, textX, this.textHeight + top, paint2);
        float middlePrice = (this.maxPrice - this.minPrice) / 2.0f + this.minPrice;
        canvas.drawText(SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format(middlePrice), textX, height / 2 + top + this.textHeight / 2, paint2);
        int bottom = top + height;
        canvas.drawText(format2, textX, bottom, paint2);
        canvas.drawText(SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format((this.maxPrice + middlePrice) / 2.0f), textX, height / 4 + top + this.textHeight / 2, paint2);
        canvas.drawText(SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format((middlePrice + this.minPrice) / 2.0f), textX, 3 * height / 4 + top + this.textHeight / 2, paint2);
        paint2.setTextSize(this.textSize);
        // With a selection, a vertical line at the bar centre and a horizontal line at its close
        // form the crosshair; selectedX is kept for the time label and the hotspot test.
        if (this.selectedOffset > 0) {
            paint2.setColor(-12237499);
            float lineX = (this.selectedOffset - 1) * (this.barWidth + 1) + left + (this.barWidth + 1) / 2;
            this.selectedX = lineX;
            paint2.setStrokeWidth(1.0f);
            canvas.drawLine(lineX, top + 1, lineX, bottom - 2, paint2);
            float close = this.klineSeries.getClose(this.startIndex + this.selectedOffset - 1);
            float crossLeft = left + 1;
            float baseY = top;
            float areaHeight = height;
            canvas.drawLine(crossLeft, (int) ((this.maxPrice - close) * areaHeight / (this.maxPrice - this.minPrice) + baseY), right - 2,
                    (int) ((this.maxPrice - close) * areaHeight / (this.maxPrice - this.minPrice) + baseY), paint2);
            int pointY = (int) (baseY + (this.maxPrice - close) * areaHeight / (this.maxPrice - this.minPrice));
            // The point image is decoded on first use and reused on later frames.
            if (this.pointBitmap == null) {
                this.pointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.graypoint);
            }
            this.pointBitmap = this.pointBitmap;
            this.hitX = this.selectedX - this.pointBitmap.getWidth() / 2;
            this.hitY = pointY - this.pointBitmap.getHeight() / 2;
            this.hitWidth = this.pointBitmap.getWidth();
            this.hitHeight = this.pointBitmap.getHeight();
            canvas.drawBitmap(this.pointBitmap, this.selectedX - this.pointBitmap.getWidth() / 2, pointY - this.pointBitmap.getHeight() / 2, paint2);
            // Landscape adds a price tag in the gutter at the close's height, clamped so it never
            // rises above the chart top.
            if (this.landscapeMode) {
                if (pointY < top) {
                    pointY = top;
                }
                String format3 = SecurityInfoTable.formatFor(this.stockInfo.getProduct()).format(close);
                float textSize2 = paint2.getTextSize();
                paint2.setTextSize(calcLabelTextSize(format3, ""));
                int textWidth = (int) (paint2.measureText(format3) + 2.0f);
                Paint.FontMetrics fontMetrics = paint2.getFontMetrics();
                int boxHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
                int boxCenterY = pointY - 1;
                int halfBoxHeight = boxHeight / 2;
                RectF rectF = new RectF(left - 11 - textWidth, boxCenterY - halfBoxHeight, crossLeft, halfBoxHeight + boxCenterY);
                paint2.setColor(StockColors.colorLightBackground);
                paint2.setAlpha(255);
                canvas.drawRect(rectF, paint2);
                paint2.setColor(StockColors.colorGray);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeWidth(0.0f);
                paint2.setAlpha(255);
                canvas.drawRect(rectF, paint2);
                paint2.setColor(-12237499);
                canvas.drawText(format3, left - 6, pointY + this.textHeight / 2 - 1, paint2);
                paint2.setTextSize(textSize2);
            }
        }
    }

    /**
     * Marks the highest and lowest values of the visible window with arrow labels beside their
     * bars. The high checks close, high and open; the low checks close, low, high and open but
     * ignores values that are not positive. With an empty window both stay at their sentinels and
     * are reset to 0.
     */
    private void drawPriceLabels(int left, int top, Canvas canvas) {
        if (!this.fullWidth) {
            left = this.rightPadding + 0;
        }
        int index = this.startIndex;
        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so any
        // positive price replaces it.
        float highest = Float.MIN_VALUE;
        float lowest = Float.MAX_VALUE;
        int highIndex = 0;
        int lowIndex = 0;
        for (; index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount(); index++) {
            this.klineSeries.select(index);
            if (highest < this.klineSeries.getCurrentValue()) {
                highest = this.klineSeries.getCurrentValue();
                highIndex = index;
            }
            if (highest < this.klineSeries.getHigh()) {
                highest = this.klineSeries.getHigh();
                highIndex = index;
            }
            if (highest < this.klineSeries.getOpen()) {
                highest = this.klineSeries.getOpen();
                highIndex = index;
            }
            if (lowest > this.klineSeries.getCurrentValue() && this.klineSeries.getCurrentValue() > 0.0f) {
                lowest = this.klineSeries.getCurrentValue();
                lowIndex = index;
            }
            if (lowest > this.klineSeries.getLow() && this.klineSeries.getLow() > 0.0f) {
                lowest = this.klineSeries.getLow();
                lowIndex = index;
            }
            if (lowest > this.klineSeries.getHigh() && this.klineSeries.getHigh() > 0.0f) {
                lowest = this.klineSeries.getHigh();
                lowIndex = index;
            }
            if (lowest > this.klineSeries.getOpen() && this.klineSeries.getOpen() > 0.0f) {
                lowest = this.klineSeries.getOpen();
                lowIndex = index;
            }
        }
        if (highest == Float.MIN_VALUE) {
            highest = 0.0f;
        }
        if (lowest == Float.MAX_VALUE) {
            lowest = 0.0f;
        }
        Paint paint2 = new Paint();
        paint2.setTextAlign(Paint.Align.LEFT);
        paint2.setColor(-12237499);
        paint2.setAntiAlias(true);
        paint2.setTextSize((float) this.smallTextSize);
        String formatPriceLabel = formatPriceLabel(highIndex, highest);
        String formatPriceLabel2 = formatPriceLabel(lowIndex, lowest);
        Rect rect = new Rect();
        // textHeight is replaced here by the small font's measured height, which the remaining
        // drawing of this frame and later frames use.
        paint2.getTextBounds("test", 0, 4, rect);
        this.textHeight = rect.height();
        drawPriceLabel(left, top + this.textHeight, formatPriceLabel, highIndex, canvas, paint2);
        // The low label's y maps lowest onto mainChartHeight with the candles' max and min, but
        // without the portrait label margins drawMainChart applies.
        drawPriceLabel(left, (int) (top + this.mainChartHeight * (this.maxPrice - lowest) / (this.maxPrice - this.minPrice)), formatPriceLabel2, lowIndex, canvas, paint2);
    }

    /**
     * barX is the left edge of the bar's slot. Labels for bars in the right half end there so
     * their arrow points at the bar; others start one slot to the right.
     */
    private void drawPriceLabel(int left, int y, String str, int index, Canvas canvas, Paint paint2) {
        int barX = left + (index - this.startIndex) * (this.barWidth + 1);
        canvas.drawText(str, isRightHalf(index) ? (int) (barX - paint2.measureText(str)) : this.barWidth + 1 + barX, y, paint2);
    }

    /**
     * True when the bar's slot offset lies past half the usable width. Example: width 600, no
     * gutter, barWidth 5, bar 51 slots in gives 306 > 300.
     */
    private boolean isRightHalf(int i) {
        float width = (float) (getWidth() - this.rightPadding);
        int i2 = i - this.startIndex;
        float f = (float) ((this.barWidth + 1) * i2);
        float f2 = width / 2.0f;
        return f > f2;
    }

    /**
     * The arrow always points toward the bar: a suffix when the label sits to its left, a prefix
     * when it sits to its right.
     */
    private String formatPriceLabel(int i, float f) {
        DecimalFormat formatFor = SecurityInfoTable.formatFor(this.stockInfo.getProduct());
        if (isRightHalf(i)) {
            return formatFor.format((double) f) + "-->";
        }
        return "<--" + formatFor.format((double) f);
    }

    /**
     * Shows one marker button per matching bar, reusing pooled buttons in order. New buttons are
     * added to the parent, which must be a RelativeLayout, and each is placed just left of the bar
     * and 25 dp above the volume panel top.
     */
    private void addMarkerButton(int x, int y, int date, OhlcRecord ohlcRecord) {
        Button button;
        this.buttonCount++;
        // The pool grows only when this draw needs more buttons than any earlier draw created.
        if (this.tradeButtons.size() < this.buttonCount) {
            button = new Button(this.context);
            this.tradeButtons.add(button);
            button.setText("q");
            button.setTextSize((float) StringUtils.dpToPx(4.0f));
            button.setBackgroundResource(R.color.transparent);
            button.setTextColor(getResources().getColor(R.color.red));
            button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((RelativeLayout) getParent()).addView(button);
        } else {
            button = this.tradeButtons.get(this.buttonCount - 1);
        }
        button.setVisibility(View.VISIBLE);
        button.setX((float) (x - 1));
        button.setY((float) (y - StringUtils.dpToPx(25.0f)));
        // The click listener receives the marker's date, its record and its position.
        button.setOnClickListener(new DividendLabelListener(this, date, ohlcRecord, x, y));
    }

    /**
     * Index shown by the legends: the selected bar, or the newest bar with no selection; -1 for an
     * empty series without a selection.
     */
    private int getLastIndex() {
        int i;
        if (this.selectedOffset == 0) {
            i = this.klineSeries.getCount();
        } else {
            i = this.startIndex + this.selectedOffset;
        }
        return i - 1;
    }

    /**
     * Upper bound handed to the range queries: startIndex + visibleBarCount, capped at the last
     * index. Example: start 150, 100 slots, 220 bars gives 219.
     */
    private int getVisibleEnd() {
        int i = this.startIndex + this.visibleBarCount;
        return i > this.klineSeries.getCount() - 1 ? this.klineSeries.getCount() - 1 : i;
    }

    /**
     * Draws the MACD panel: a legend with the three configured periods and the DIFF, DEA and MACD
     * values of the legend bar, max and min labels, a zero line, a histogram of the MACD value and
     * the DIFF and DEA lines, all on one scale.
     */
    private void drawMacd(int left, int top, int width, int height, Canvas canvas, Paint paint2) {
        paint2.setStrokeWidth(0.0f);
        int lastIndex = getLastIndex();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = this.zhibiaoSpace + top + this.textHeight;
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        // Legend items are placed by column count times charWidth. Example: a 14-character title
        // puts DIFF at column 15, and DEA one column after DIFF's text ends.
        String str = "MACD (" + settingsStore.getIntConfig("kline_index_macd1") + "," + settingsStore.getIntConfig("kline_index_macd2") + ","
                + settingsStore.getIntConfig("kline_index_macd3") + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        int length = str.length();
        String str2 = "DIFF " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getCciIndicator().getDif(lastIndex));
        float letterWidth = this.charWidth;
        int diffColumn = length + 1;
        canvas.drawText(str2, letterWidth * diffColumn + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        int deaColumnBase = diffColumn + str2.length();
        String str3 = "DEA " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getCciIndicator().getDea(lastIndex));
        int deaColumn = deaColumnBase + 1;
        canvas.drawText(str3, this.charWidth * deaColumn + x, this.textHeight / 2 + textTop, paint2);
        int macdColumn = str2.length() + deaColumn;
        canvas.drawText("MACD " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getCciIndicator().getMacd(lastIndex)), (macdColumn + 1) * this.charWidth + x, this.textHeight / 2 + textTop, paint2);
        int visibleEnd = getVisibleEnd();
        // Scale bounds come from the indicator over the visible window; labels go at the left edge
        // or, when inset, right-aligned into the gutter.
        float max = this.klineSeries.getCciIndicator().maxValue(this.startIndex, visibleEnd);
        paint2.setColor(StockColors.colorAccent);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, this.zhibiaoSpace + top + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, this.zhibiaoSpace + top + this.textHeight, paint2);
        }
        float min = this.klineSeries.getCciIndicator().minValue(this.startIndex, visibleEnd);
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height, paint2);
        }
        paint2.setAntiAlias(false);
        float range = max - min;
        double rangeValue = range;
        // Zero line; a flat range draws it in the middle and disables scaling
        if (rangeValue >= -0.0001 && rangeValue <= 0.0001) {
            canvas.drawLine(x, (this.textHeight + height) / 2 + top, left + width, (this.textHeight + height) / 2 + top, paint2);
            range = 0.0f;
        } else {
            // Zero line at top + height * max / range. Example: max 2, min -1, height 90 gives 60
            // px below top.
            float zeroY = (int) (top + height * (max - 0.0f) / range);
            canvas.drawLine(x, zeroY, left + width, zeroY, paint2);
        }
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        int index = this.startIndex;
        float previousDiff = 0.0f;
        float previousDea = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            this.klineSeries.select(index);
            float line1 = this.klineSeries.getCciIndicator().getMacd(index);
            float line2 = this.klineSeries.getCciIndicator().getDif(index);
            float line3 = this.klineSeries.getCciIndicator().getDea(index);
            float zeroY;
            float barY;
            // With a flat range every bar's endpoints collapse to y 0 and the DIFF and DEA lines
            // are skipped.
            if (range != 0.0f) {
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                zeroY = baseY + scaleHeight * (max - 0.0f) / range;
                barY = baseY + (max - line1) * scaleHeight / range;
            } else {
                barY = 0.0f;
                zeroY = 0.0f;
            }
            // Histogram bars run from the zero line to the value, coloured by sign with the rise
            // and fall colours.
            paint2.setColor(line1 > 0.0f ? StockColors.priceColorPair[0] : StockColors.priceColorPair[1]);
            canvas.drawLine(barX, barY, barX, zeroY, paint2);
            if (index != this.startIndex) {
                if (0.0f != range) {
                    paint2.setColor(StockColors.pieChartColors[0]);
                    float previousX = barX - this.barWidth - 1.0f;
                    float baseY = areaTop;
                    float scaleHeight = areaHeight;
                    canvas.drawLine(previousX, (max - previousDiff) * scaleHeight / range + baseY, barX, baseY + scaleHeight * (max - line2) / range, paint2);
                }
                if (0.0f != range) {
                    paint2.setColor(StockColors.pieChartColors[1]);
                    float previousX = barX - this.barWidth - 1.0f;
                    float baseY = areaTop;
                    float scaleHeight = areaHeight;
                    canvas.drawLine(previousX, (max - previousDea) * scaleHeight / range + baseY, barX, baseY + scaleHeight * (max - line3) / range, paint2);
                }
            }
            index++;
            previousDiff = line2;
            previousDea = line3;
        }
    }

    /**
     * Draws the RSI panel with three configured periods: a legend, max and min labels, and three
     * lines sharing one scale built from each period's window extremes.
     */
    private void drawRsi(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        int visibleEnd = getVisibleEnd();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_rsi1"), settingsStore.getIntConfig("kline_index_rsi2"), settingsStore.getIntConfig("kline_index_rsi3")};
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        String str = "RSI(" + iArr[0] + "," + iArr[1] + "," + iArr[2] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        int length = str.length();
        String str2 = "RSI1 " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getRsiIndicator().getRsi(iArr[0], lastIndex));
        canvas.drawText(str2, this.charWidth * length + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        int rsi2Column = str2.length() + length;
        String str3 = "RSI2 " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getRsiIndicator().getRsi(iArr[1], lastIndex));
        canvas.drawText(str3, this.charWidth * rsi2Column + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[2]);
        int rsi3Column = rsi2Column + str3.length();
        canvas.drawText("RSI3 " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getRsiIndicator().getRsi(iArr[2], lastIndex)), rsi3Column * this.charWidth + x, this.textHeight / 2 + textTop, paint2);
        float max = this.klineSeries.getRsiIndicator().maxValue(iArr[0], this.startIndex, visibleEnd);
        // !(max > 0) also catches NaN, so the scale starts at 0 or at the first period's positive
        // maximum before the others are compared.
        if (!(max > 0.0f)) {
            max = 0.0f;
        }
        float max2 = this.klineSeries.getRsiIndicator().maxValue(iArr[1], this.startIndex, visibleEnd);
        if (max2 > max) {
            max = max2;
        }
        float max3 = this.klineSeries.getRsiIndicator().maxValue(iArr[2], this.startIndex, visibleEnd);
        if (max3 > max) {
            max = max3;
        }
        float min = this.klineSeries.getRsiIndicator().minValue(iArr[0], this.startIndex, visibleEnd);
        // !(min < MAX_VALUE) likewise turns NaN into MAX_VALUE so any real minimum from the other
        // periods replaces it.
        if (!(min < Float.MAX_VALUE)) {
            min = Float.MAX_VALUE;
        }
        float min2 = this.klineSeries.getRsiIndicator().minValue(iArr[1], this.startIndex, visibleEnd);
        if (min2 < min) {
            min = min2;
        }
        float min3 = this.klineSeries.getRsiIndicator().minValue(iArr[2], this.startIndex, visibleEnd);
        if (min3 < min) {
            min = min3;
        }
        paint2.setColor(StockColors.colorAccent);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height, paint2);
        }
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        float range = max - min;
        int index = this.startIndex;
        float previous1 = 0.0f;
        float previous2 = 0.0f;
        float previous3 = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            int barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float value = this.klineSeries.getRsiIndicator().getRsi(iArr[0], index);
            float value2 = this.klineSeries.getRsiIndicator().getRsi(iArr[1], index);
            float value3 = this.klineSeries.getRsiIndicator().getRsi(iArr[2], index);
            if (index != this.startIndex) {
                float previousX = barX - this.barWidth - 1;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                // A zero at either end of a segment is treated as no value and that segment is not
                // drawn.
                if (0.0f != previous1 && 0.0f != value) {
                    paint2.setColor(StockColors.pieChartColors[0]);
                    canvas.drawLine(previousX, (int) ((max - previous1) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - value) / range), paint2);
                }
                if (0.0f != previous2 && 0.0f != value2) {
                    paint2.setColor(StockColors.pieChartColors[1]);
                    canvas.drawLine(previousX, (int) ((max - previous2) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - value2) / range), paint2);
                }
                if (0.0f != previous3 && 0.0f != value3) {
                    paint2.setColor(StockColors.pieChartColors[2]);
                    canvas.drawLine(previousX, (int) ((max - previous3) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - value3) / range), paint2);
                }
            }
            index++;
            previous1 = value;
            previous3 = value3;
            previous2 = value2;
        }
    }

    /**
     * Draws the Williams %R panel for two periods on a fixed 0 to 100 scale, so no range query is
     * needed and the labels are the constants 100 and 0.
     */
    private void drawWr(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_wr1"), settingsStore.getIntConfig("kline_index_wr2")};
        String str = "WR(" + iArr[0] + "," + iArr[1] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.colorAccent);
        paint2.setTextAlign(Paint.Align.RIGHT);
        if (this.fullWidth) {
            int labelTop = top + this.zhibiaoSpace;
            canvas.drawText("100", x, this.textHeight + labelTop, paint2);
        } else {
            int labelTop = top + this.zhibiaoSpace;
            canvas.drawText("100", left - 2, this.textHeight + labelTop, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText("0", x, top + height, paint2);
        } else {
            canvas.drawText("0", left - 2, top + height, paint2);
        }
        paint2.setTextAlign(Paint.Align.LEFT);
        paint2.setColor(StockColors.pieChartColors[0]);
        int length = str.length();
        String str2 = "WR1:" + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getWrIndicator().getWilliamsR(iArr[0], lastIndex));
        float letterWidth = this.charWidth;
        int wr1Column = length + 1;
        canvas.drawText(str2, letterWidth * wr1Column + x, this.textHeight / 2 + textTop, paint2);
        int wr2ColumnBase = str2.length() + wr1Column;
        String str3 = "WR2:" + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getWrIndicator().getWilliamsR(iArr[1], lastIndex));
        paint2.setColor(StockColors.pieChartColors[1]);
        canvas.drawText(str3, (wr2ColumnBase + 1) * this.charWidth + x, this.textHeight / 2 + textTop, paint2);
        paint2.setTextAlign(Paint.Align.LEFT);
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        int index = this.startIndex;
        float previous1 = 0.0f;
        float previous2 = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float value = this.klineSeries.getWrIndicator().getWilliamsR(iArr[0], index);
            float value2 = this.klineSeries.getWrIndicator().getWilliamsR(iArr[1], index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                // y = top + (100 - value) * height / 100. Example: height 100 and value 20 give 80
                // px below top.
                canvas.drawLine(previousX, baseY + (100.0f - previous1) * scaleHeight / 100.0f, barX, baseY + (100.0f - value) * scaleHeight / 100.0f, paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(barX - this.barWidth - 1.0f, baseY + (100.0f - previous2) * scaleHeight / 100.0f, barX, baseY + (100.0f - value2) * scaleHeight / 100.0f,
                        paint2);
            }
            index++;
            previous1 = value;
            previous2 = value2;
        }
    }

    /**
     * Draws the KDJ panel: K, D and J lines on one scale from the indicator's window extremes,
     * with hairline strokes; the caller's stroke width is saved and restored at the end.
     */
    private void drawKdj(int left, int top, int height, Canvas canvas, Paint paint2) {
        float strokeWidth = paint2.getStrokeWidth();
        paint2.setStrokeWidth(0.0f);
        int lastIndex = getLastIndex();
        int visibleEnd = getVisibleEnd();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_kdj1"), settingsStore.getIntConfig("kline_index_kdj2"), settingsStore.getIntConfig("kline_index_kdj3")};
        String str = "KDJ(" + iArr[0] + "," + iArr[1] + "," + iArr[2] + ")";
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        int length = str.length();
        String str2 = "K " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getKdjIndicator().getK(lastIndex));
        paint2.setColor(StockColors.pieChartColors[0]);
        float letterWidth = this.charWidth;
        int kColumn = length + 1;
        canvas.drawText(str2, letterWidth * kColumn + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        int dColumnBase = str2.length() + kColumn;
        String str3 = "D " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getKdjIndicator().getD(lastIndex));
        int dColumn = dColumnBase + 1;
        canvas.drawText(str3, this.charWidth * dColumn + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[2]);
        int jColumnBase = dColumn + str3.length();
        canvas.drawText("J " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getKdjIndicator().getJ(lastIndex)), (jColumnBase + 1) * this.charWidth + x, this.textHeight / 2 + textTop, paint2);
        float max = this.klineSeries.getKdjIndicator().maxValue(this.startIndex, visibleEnd);
        float min = this.klineSeries.getKdjIndicator().minValue(this.startIndex, visibleEnd);
        paint2.setColor(StockColors.colorAccent);
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height, paint2);
        }
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        float range = max - min;
        int index = this.startIndex;
        float previousK = 0.0f;
        float previousD = 0.0f;
        float previousJ = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            int barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float line1 = this.klineSeries.getKdjIndicator().getK(index);
            float line2 = this.klineSeries.getKdjIndicator().getD(index);
            float line3 = this.klineSeries.getKdjIndicator().getJ(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                float currentX = barX;
                canvas.drawLine(previousX, (int) ((max - previousK) * scaleHeight / range + baseY), currentX, (int) (baseY + (max - line1) * scaleHeight / range), paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(barX - this.barWidth - 1, (int) (baseY + (max - previousD) * scaleHeight / range), currentX, (int) (baseY + (max - line2) * scaleHeight / range),
                        paint2);
                paint2.setColor(StockColors.pieChartColors[2]);
                canvas.drawLine(barX - this.barWidth - 1, (int) (baseY + (max - previousJ) * scaleHeight / range), currentX, (int) (baseY + (max - line3) * scaleHeight / range),
                        paint2);
            }
            index++;
            previousK = line1;
            previousD = line2;
            previousJ = line3;
        }
        paint2.setStrokeWidth(strokeWidth);
    }

    /**
     * Draws the PSY panel: the ratio line and its average on one scale, each joined from the
     * previous point.
     */
    private void drawPsy(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        int visibleEnd = getVisibleEnd();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_psy1"), settingsStore.getIntConfig("kline_index_psy2")};
        String str = "PSY(" + iArr[0] + "," + iArr[1] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        int length = str.length();
        String str2 = "PSY " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getCurrentDate().getRatio(lastIndex));
        float letterWidth = this.charWidth;
        int psyColumn = length + 1;
        canvas.drawText(str2, letterWidth * psyColumn + x, this.textHeight / 2 + textTop, paint2);
        int psyMaColumnBase = psyColumn + str2.length();
        String str3 = "PSYMA " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getCurrentDate().getAverage(lastIndex));
        paint2.setColor(StockColors.pieChartColors[1]);
        canvas.drawText(str3, (psyMaColumnBase + 1) * this.charWidth + x, textTop + this.textHeight / 2, paint2);
        paint2.setColor(StockColors.colorAccent);
        // max is the larger of the window maximum and minimum; min is the window minimum.
        float max = Math.max(this.klineSeries.getCurrentDate().maxValue(this.startIndex, visibleEnd), this.klineSeries.getCurrentDate().minValue(this.startIndex, visibleEnd));
        float psyMin = this.klineSeries.getCurrentDate().minValue(this.startIndex, visibleEnd);
        this.klineSeries.getCurrentDate().minValue(this.startIndex, visibleEnd);
        float min = Math.min(psyMin, psyMin);
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height, paint2);
        }
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        float range = max - min;
        int index = this.startIndex;
        float previousX = 0.0f;
        float previousY = 0.0f;
        float previousMaX = 0.0f;
        float previousMaY = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float line1 = this.klineSeries.getCurrentDate().getRatio(index);
            float baseY = areaTop;
            float scaleHeight = areaHeight;
            // Every bar's points are computed, including the first, and each later bar is joined
            // to the stored previous points.
            float psyY = baseY + (max - line1) * scaleHeight / range;
            float psyMaY = baseY + (max - this.klineSeries.getCurrentDate().getAverage(index)) * scaleHeight / range;
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                canvas.drawLine(previousX, previousY, barX, psyY, paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(previousMaX, previousMaY, barX, psyMaY, paint2);
            }
            index++;
            previousX = barX;
            previousY = psyY;
            previousMaX = previousX;
            previousMaY = psyMaY;
        }
    }

    /**
     * Draws the BIAS panel for three periods with the same scale building as drawRsi: start from
     * the first period's bounds, then widen with the other two.
     */
    private void drawBias(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        int visibleEnd = getVisibleEnd();
        this.klineSeries.select(lastIndex);
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_bias1"), settingsStore.getIntConfig("kline_index_bias2"), settingsStore.getIntConfig("kline_index_bias3")};
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        String str = "BIAS(" + iArr[0] + "," + iArr[1] + "," + iArr[2] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        int length = str.length();
        String str2 = "BIAS1 " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getMacdIndicator().biasAt(iArr[0], lastIndex));
        canvas.drawText(str2, this.charWidth * length + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        int bias2Column = str2.length() + length;
        String str3 = "BIAS2 " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getMacdIndicator().biasAt(iArr[1], lastIndex));
        canvas.drawText(str3, this.charWidth * bias2Column + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[2]);
        int bias3Column = bias2Column + str3.length();
        canvas.drawText("BIAS3 " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getMacdIndicator().biasAt(iArr[2], lastIndex)), bias3Column * this.charWidth + x, this.textHeight / 2 + textTop, paint2);
        float max = this.klineSeries.getMacdIndicator().maxBiasOver(iArr[0], this.startIndex, visibleEnd);
        float previous1 = 0.0f;
        if (!(max > 0.0f)) {
            max = 0.0f;
        }
        float max2 = this.klineSeries.getMacdIndicator().maxBiasOver(iArr[1], this.startIndex, visibleEnd);
        if (max2 > max) {
            max = max2;
        }
        float max3 = this.klineSeries.getMacdIndicator().maxBiasOver(iArr[2], this.startIndex, visibleEnd);
        if (max3 > max) {
            max = max3;
        }
        float min = this.klineSeries.getMacdIndicator().minBiasOver(iArr[0], this.startIndex, visibleEnd);
        if (!(min < Float.MAX_VALUE)) {
            min = Float.MAX_VALUE;
        }
        float min2 = this.klineSeries.getMacdIndicator().minBiasOver(iArr[1], this.startIndex, visibleEnd);
        if (min2 < min) {
            min = min2;
        }
        float min3 = this.klineSeries.getMacdIndicator().minBiasOver(iArr[2], this.startIndex, visibleEnd);
        if (min3 < min) {
            min = min3;
        }
        paint2.setColor(StockColors.colorAccent);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height, paint2);
        }
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        float range = max - min;
        int index = this.startIndex;
        float previous2 = 0.0f;
        float previous3 = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            int barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float value = this.klineSeries.getMacdIndicator().biasAt(iArr[0], index);
            float value2 = this.klineSeries.getMacdIndicator().biasAt(iArr[1], index);
            float value3 = this.klineSeries.getMacdIndicator().biasAt(iArr[2], index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                float currentX = barX;
                canvas.drawLine(previousX, (int) ((max - previous1) * scaleHeight / range + baseY), currentX, (int) (baseY + (max - value) * scaleHeight / range), paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(barX - this.barWidth - 1, (int) (baseY + (max - previous2) * scaleHeight / range), currentX, (int) (baseY + (max - value2) * scaleHeight / range), paint2);
                paint2.setColor(StockColors.pieChartColors[2]);
                canvas.drawLine(barX - this.barWidth - 1, (int) (baseY + (max - previous3) * scaleHeight / range), currentX, (int) (baseY + (max - value3) * scaleHeight / range), paint2);
            }
            index++;
            previous1 = value;
            previous2 = value2;
            previous3 = value3;
        }
    }

    /**
     * Draws one candle per visible bar. Rising bars use the rise colour with wicks above and below
     * the body; flat bars draw a wick and a horizontal tick; falling bars draw one full wick and a
     * filled body. Example: max 12, min 10, height 200, open 10.5, close 11.5 gives a body from 50
     * to 150 px below top.
     */
    private void drawBars(int left, int top, int height, Canvas canvas, Paint paint2, float max, float min) {
        // A flat scale is widened by 0.01 below so the divisions by max - bottomValue stay finite.
        float bottomValue = max == min ? (float) (min - 0.01) : min;
        for (int index = this.startIndex; index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount(); index++) {
            this.klineSeries.select(index);
            float barX = left + (this.barWidth + 1) * (index - this.startIndex) + (this.barWidth + 1) / 2;
            float open = this.klineSeries.getOpen();
            float close = this.klineSeries.getCurrentValue();
            if (StringUtils.isEmptyValue(open)) {
                open = this.klineSeries.getPreviousValue();
            }
            float high = this.klineSeries.getHigh();
            float low = this.klineSeries.getLow();
            if (StringUtils.isEmptyValue(low)) {
                low = open;
            }
            if (StringUtils.isEmptyValue(high)) {
                high = open;
            }
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(2.0f);
            float bodyLeft;
            float bodyTop;
            float bodyRight;
            float bodyBottom;
            if (close > open) {
                paint2.setColor(StockColors.priceColorPair[0]);
                float scaleHeight = height;
                float range = max - bottomValue;
                int bodyHeight = (int) ((close - open) * scaleHeight / range);
                float baseY = top;
                bodyTop = (int) ((max - close) * scaleHeight / range + baseY);
                float lineX = barX;
                canvas.drawLine(barX, (int) ((max - high) * scaleHeight / range + baseY), lineX, bodyTop, paint2);
                canvas.drawLine(barX, bodyTop + bodyHeight, lineX, (int) (baseY + (max - low) * scaleHeight / range), paint2);
                // Bars one pixel wide or narrower get only the wick.
                if (this.barWidth <= 1) {
                    continue;
                }
                bodyLeft = barX - (this.barWidth - 1) / 2;
                // A body rounded to zero height is drawn 2 px tall so it stays visible.
                int drawnHeight = bodyHeight == 0 ? bodyHeight + 2 : bodyHeight;
                paint2.setStyle("0".equals(this.riseType) ? Paint.Style.FILL : Paint.Style.STROKE);
                bodyRight = bodyLeft + this.barWidth;
                bodyBottom = bodyTop + drawnHeight;
            } else {
                // Flat candles take the fall colour when the close is below the previous bar's
                // close, and also for bar 0; otherwise they take the rise colour.
                if (close == open) {
                    paint2.setColor(index == 0 ? StockColors.priceColorPair[1]
                            : close < this.klineSeries.getClose(index - 1) ? StockColors.priceColorPair[1] : StockColors.priceColorPair[0]);
                    float baseY = top;
                    float scaleHeight = height;
                    float range = max - bottomValue;
                    canvas.drawLine(barX, (int) ((max - high) * scaleHeight / range + baseY), barX, (int) ((max - low) * scaleHeight / range + baseY), paint2);
                    float tickLeft = barX - (this.barWidth - 1) / 2;
                    float tickY = (int) (baseY + (max - open) * scaleHeight / range);
                    canvas.drawLine(tickLeft, tickY, barX + (this.barWidth - 1) / 2, tickY, paint2);
                    continue;
                }
                paint2.setColor(StockColors.priceColorPair[1]);
                float baseY = top;
                float scaleHeight = height;
                float range = max - bottomValue;
                canvas.drawLine(barX, (int) ((max - high) * scaleHeight / range + baseY), barX, (int) ((max - low) * scaleHeight / range + baseY), paint2);
                if (this.barWidth <= 1) {
                    continue;
                }
                paint2.setStyle(Paint.Style.FILL);
                bodyLeft = barX - (this.barWidth - 1) / 2;
                bodyTop = (int) (baseY + (max - open) * scaleHeight / range);
                int bodyHeight = (int) ((open - close) * scaleHeight / range);
                if (bodyHeight == 0) {
                    bodyHeight += 2;
                }
                bodyRight = this.barWidth + bodyLeft;
                bodyBottom = bodyTop + bodyHeight;
            }
            canvas.drawRect(bodyLeft, bodyTop, bodyRight, bodyBottom, paint2);
        }
        paint2.setStyle(Paint.Style.FILL);
        paint2.setStrokeWidth(1.0f);
    }

    /**
     * Draws the BOLL panel: a legend with the middle, upper and lower band values divided by the
     * series scale, candles drawn with drawBars on a price-based range, and the three band lines
     * on their own range.
     */
    private void drawBoll(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        int visibleEnd = getVisibleEnd();
        this.klineSeries.select(lastIndex);
        paint2.measureText("0000000:");
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_boll1"), settingsStore.getIntConfig("kline_index_boll2")};
        String str = "BOLL(" + iArr[0] + "," + iArr[1] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        int length = str.length();
        // Band values are divided by getScale for display only; the lines below use the raw
        // values.
        String str2 = "MID " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getDmiIndicator().getMiddle(lastIndex) / this.klineSeries.getScale());
        float letterWidth = this.charWidth;
        int midColumn = length + 1;
        canvas.drawText(str2, letterWidth * midColumn + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        int upperColumnBase = str2.length() + midColumn;
        String str3 = "UPPER " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getDmiIndicator().getUpper(lastIndex) / this.klineSeries.getScale());
        int upperColumn = upperColumnBase + 1;
        canvas.drawText(str3, this.charWidth * upperColumn + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[2]);
        int lowerColumnBase = upperColumn + str3.length();
        canvas.drawText("LOWER " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getDmiIndicator().getLower(lastIndex) / this.klineSeries.getScale()), (lowerColumnBase + 1) * this.charWidth + x, this.textHeight / 2 + textTop, paint2);
        float maxPriceInRange = (float) this.klineSeries.maxPriceInRange(this.startIndex, visibleEnd);
        float minPriceInRange = (float) this.klineSeries.minPriceInRange(this.startIndex, visibleEnd);
        float maxValueInRange = this.klineSeries.maxValueInRange(settingsStore.getIntConfig("kline_set_ma1"), this.startIndex, visibleEnd);
        float maxValueInRange2 = this.klineSeries.maxValueInRange(settingsStore.getIntConfig("kline_set_ma2"), this.startIndex, visibleEnd);
        float maxValueInRange3 = this.klineSeries.maxValueInRange(settingsStore.getIntConfig("kline_set_ma3"), this.startIndex, visibleEnd);
        if (maxValueInRange > maxPriceInRange) {
            maxPriceInRange = maxValueInRange;
        }
        if (maxValueInRange2 > maxPriceInRange) {
            maxPriceInRange = maxValueInRange2;
        }
        if (!(maxValueInRange3 > maxPriceInRange)) {
            maxValueInRange3 = maxPriceInRange;
        }
        float minValueInRange = this.klineSeries.minValueInRange(settingsStore.getIntConfig("kline_set_ma1"), this.startIndex, visibleEnd);
        float minValueInRange2 = this.klineSeries.minValueInRange(settingsStore.getIntConfig("kline_set_ma2"), this.startIndex, visibleEnd);
        float minValueInRange3 = this.klineSeries.minValueInRange(settingsStore.getIntConfig("kline_set_ma3"), this.startIndex, visibleEnd);
        if (!(minValueInRange < minPriceInRange) || !(minValueInRange > 0.0f)) {
            minValueInRange = minPriceInRange;
        }
        if (minValueInRange2 < minValueInRange && minValueInRange2 > 0.0f) {
            minValueInRange = minValueInRange2;
        }
        if (minValueInRange3 < minValueInRange && minValueInRange3 > 0.0f) {
            minValueInRange = minValueInRange3;
        }
        float barMin = maxValueInRange3 == minValueInRange ? (float) (minValueInRange - 0.01) : minValueInRange;
        // The band lines use the widest upper, middle and lower values in the window, so their
        // scale is independent of the candles'.
        float max = Math.max(Math.max(this.klineSeries.getDmiIndicator().maxUpper(this.startIndex, visibleEnd), this.klineSeries.getDmiIndicator().maxMiddle(this.startIndex, visibleEnd)), this.klineSeries.getDmiIndicator().maxLower(this.startIndex, visibleEnd));
        float min = Math.min(Math.min(this.klineSeries.getDmiIndicator().minLower(this.startIndex, visibleEnd), this.klineSeries.getDmiIndicator().minMiddle(this.startIndex, visibleEnd)), this.klineSeries.getDmiIndicator().minUpper(this.startIndex, visibleEnd));
        float textSize2 = paint2.getTextSize();
        paint2.setTextSize(calcLabelTextSize(SecurityInfoTable.twoDecimalFormat.format(max / this.klineSeries.getScale()), SecurityInfoTable.twoDecimalFormat.format(min / this.klineSeries.getScale())));
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max / this.klineSeries.getScale()), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max / this.klineSeries.getScale()), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min / this.klineSeries.getScale()), x, top + height, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min / this.klineSeries.getScale()), left - 2, top + height, paint2);
        }
        paint2.setTextSize(textSize2);
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        // Candles go under the band lines, in the plot area below the offset.
        drawBars(left, areaTop, areaHeight, canvas, paint2, maxValueInRange3, barMin);
        float range = max - min;
        paint2.setColor(StockColors.pieChartColors[0]);
        int index = this.startIndex;
        float previousUpper = 0.0f;
        float previousMid = 0.0f;
        float previousLower = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            this.klineSeries.select(index);
            float line1 = this.klineSeries.getDmiIndicator().getMiddle(index);
            float line2 = this.klineSeries.getDmiIndicator().getUpper(index);
            float line3 = this.klineSeries.getDmiIndicator().getLower(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                canvas.drawLine(previousX, (int) ((max - previousUpper) * scaleHeight / range + baseY), barX, (int) ((max - line2) * scaleHeight / range + baseY),
                        paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(barX - this.barWidth - 1.0f, (int) (baseY + (max - previousMid) * scaleHeight / range), barX,
                        (int) (baseY + (max - line1) * scaleHeight / range), paint2);
                paint2.setColor(StockColors.pieChartColors[2]);
                canvas.drawLine(barX - this.barWidth - 1.0f, (int) (baseY + (max - previousLower) * scaleHeight / range), barX,
                        (int) (baseY + (max - line3) * scaleHeight / range), paint2);
            }
            index++;
            previousUpper = line2;
            previousMid = line1;
            previousLower = line3;
        }
    }

    /**
     * Draws the DMA panel: two lines on a scale covering both series, with legend items at fixed
     * character columns rather than measured positions.
     */
    private void drawDma(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int measureText = (int) (paint2.measureText("0000000:") * 2.0f);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_dma1"), settingsStore.getIntConfig("kline_index_dma2"), settingsStore.getIntConfig("kline_index_dma3")};
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        String str = "DMA(" + iArr[0] + "," + iArr[1] + "," + iArr[2] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        canvas.drawText("DDD " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getCdpIndicator().getMacd(lastIndex)), this.charWidth * 13.0f + x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        canvas.drawText("DMA " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getCdpIndicator().getSignal(lastIndex)), left + measureText + this.charWidth * 11.0f, this.textHeight / 2 + textTop, paint2);
        int visibleEnd = getVisibleEnd();
        float max2 = this.klineSeries.getCdpIndicator().maxSignal(this.startIndex, visibleEnd);
        // The scale's maximum is the larger of the two series' maximums, and its minimum below is
        // the smaller of their minimums.
        float max = max2 < this.klineSeries.getCdpIndicator().maxMacd(this.startIndex, visibleEnd) ? this.klineSeries.getCdpIndicator().maxMacd(this.startIndex, visibleEnd) : max2;
        paint2.setColor(-12237499);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        float min = this.klineSeries.getCdpIndicator().minSignal(this.startIndex, visibleEnd);
        if (min > this.klineSeries.getCdpIndicator().minMacd(this.startIndex, visibleEnd)) {
            min = this.klineSeries.getCdpIndicator().minMacd(this.startIndex, visibleEnd);
        }
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height - 3, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height - 3, paint2);
        }
        paint2.setAntiAlias(false);
        float range = max - min;
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        int index = this.startIndex;
        float previousDdd = 0.0f;
        float previousDma = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            this.klineSeries.select(index);
            float line1 = this.klineSeries.getCdpIndicator().getMacd(index);
            float line2 = this.klineSeries.getCdpIndicator().getSignal(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                canvas.drawLine(previousX, (int) ((max - previousDdd) * scaleHeight / range + baseY), barX, (int) ((max - line1) * scaleHeight / range + baseY), paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(barX - this.barWidth - 1.0f, (int) (baseY + (max - previousDma) * scaleHeight / range), barX, (int) (baseY + (max - line2) * scaleHeight / range),
                        paint2);
            }
            index++;
            previousDdd = line1;
            previousDma = line2;
        }
    }

    /**
     * Draws the ASI panel: the ASI line and its smoothed line on one scale; debug logging records
     * the layout values, and the scale labels use the small text size.
     */
    private void drawAsi(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        int measureText = (int) (paint2.measureText("0000000:") * 2.0f);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = this.zhibiaoSpace + top + this.textHeight;
        Logger.debug("HS", "y=" + top);
        Logger.debug("HS", "spaceAmountToZhibiao=" + this.zhibiaoSpace);
        Logger.debug("HS", "fontHeight=" + this.textHeight);
        Logger.debug("HS", "tempy=" + textTop);
        float x = left;
        canvas.drawText("ASI ", x, this.textHeight / 2 + textTop, paint2);
        Logger.debug("HS", "drawAsi>>ASI(x=" + left + ",tempy + fontHeight=" + textTop + this.textHeight);
        paint2.setColor(-12237499);
        canvas.drawText("ASI " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getDmaIndicator().valueAt(lastIndex)), this.charWidth * 5.0f + x, this.textHeight / 2 + textTop, paint2);
        Logger.debug("HS", "drawAsi>>ASI(x + charWidth * 5=" + (this.charWidth * 5.0f + x) + ",tempy + fontHeight=" + (this.textHeight + textTop));
        paint2.setColor(StockColors.pieChartColors[0]);
        canvas.drawText("MASI " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getDmaIndicator().smoothedAt(lastIndex)), measureText + left + this.charWidth * 5.0f, textTop + this.textHeight / 2, paint2);
        int visibleEnd = getVisibleEnd();
        paint2.setTextSize((float) this.smallTextSize);
        float max = Math.max(this.klineSeries.getDmaIndicator().maxOver(this.startIndex, visibleEnd), this.klineSeries.getDmaIndicator().smoothedMaxOver(this.startIndex, visibleEnd));
        paint2.setColor(-12237499);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, this.zhibiaoSpace + top + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, this.zhibiaoSpace + top + this.textHeight, paint2);
        }
        float min = Math.min(this.klineSeries.getDmaIndicator().minOver(this.startIndex, visibleEnd), this.klineSeries.getDmaIndicator().smoothedMinOver(this.startIndex, visibleEnd));
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height - 3, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height - 3, paint2);
        }
        paint2.setAntiAlias(false);
        float range = max - min;
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        int index = this.startIndex;
        float previousAsi = 0.0f;
        float previousMasi = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            this.klineSeries.select(index);
            float line1 = this.klineSeries.getDmaIndicator().valueAt(index);
            float line2 = this.klineSeries.getDmaIndicator().smoothedAt(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                canvas.drawLine(previousX, (int) ((max - previousAsi) * scaleHeight / range + baseY), barX, (int) ((max - line1) * scaleHeight / range + baseY), paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(barX - this.barWidth - 1.0f, (int) (baseY + (max - previousMasi) * scaleHeight / range), barX, (int) (baseY + (max - line2) * scaleHeight / range),
                        paint2);
            }
            index++;
            previousAsi = line1;
            previousMasi = line2;
        }
    }

    /**
     * Draws the VR panel: one line scaled between its window minimum and maximum, with the legend
     * raised to a quarter text height.
     */
    private void drawVr(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        int[] iArr = {WinnerApplication2.getInstance().getSettingsStore().getIntConfig("kline_index_vr1")};
        String str = "VR(" + iArr[0] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 4 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        canvas.drawText("VR " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getVrIndicator().getValue(lastIndex)), this.charWidth * 7.0f + x, textTop + this.textHeight / 4, paint2);
        int visibleEnd = getVisibleEnd();
        float max = this.klineSeries.getVrIndicator().getValueMax(this.startIndex, visibleEnd);
        paint2.setColor(-12237499);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        float min = this.klineSeries.getVrIndicator().getValueMin(this.startIndex, visibleEnd);
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height - 3, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height - 3, paint2);
        }
        paint2.setAntiAlias(false);
        float range = max - min;
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        int index = this.startIndex;
        float previousVr = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            this.klineSeries.select(index);
            float line1 = this.klineSeries.getVrIndicator().getValue(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                canvas.drawLine(previousX, (int) ((max - previousVr) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - line1) / range), paint2);
            }
            index++;
            previousVr = line1;
        }
    }

    /**
     * Draws the OBV panel: one line on its window range, with labels in grouped decimal form and a
     * font shrunk for long values, restored to textSize afterwards.
     */
    private void drawObv(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        paint2.setColor(StockColors.pieChartColors[0]);
        String str = "OBV " + StringUtils.formatDecimal(String.valueOf(this.klineSeries.getBbiIndicator().getObv(lastIndex)), 2);
        float x = left;
        canvas.drawText(str, x, textTop + this.textHeight / 2, paint2);
        int visibleEnd = getVisibleEnd();
        float max = this.klineSeries.getBbiIndicator().maxValue(this.startIndex, visibleEnd);
        String maxText = SecurityInfoTable.twoDecimalFormat.format(max);
        float min = this.klineSeries.getBbiIndicator().minValue(this.startIndex, visibleEnd);
        paint2.setTextSize(calcLabelTextSize(maxText, SecurityInfoTable.twoDecimalFormat.format(min)));
        paint2.setColor(-12237499);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(StringUtils.formatDecimal(String.valueOf(max), 2), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(StringUtils.formatDecimal(String.valueOf(max), 2), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText(StringUtils.formatDecimal(String.valueOf(min), 2), x, top + height - 3, paint2);
        } else {
            canvas.drawText(StringUtils.formatDecimal(String.valueOf(min), 2), left - 2, top + height - 3, paint2);
        }
        paint2.setTextSize(this.textSize);
        paint2.setAntiAlias(false);
        float range = max - min;
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        int index = this.startIndex;
        float previousObv = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            this.klineSeries.select(index);
            float line1 = this.klineSeries.getBbiIndicator().getObv(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                canvas.drawLine(previousX, (int) ((max - previousObv) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - line1) / range), paint2);
            }
            index++;
            previousObv = line1;
        }
    }

    /**
     * Draws volume bars between minVolume and maxVolume for each visible bar, places ex-rights
     * markers in landscape mode, writes the scale labels and, when showSelectedVolume is set in
     * landscape, the selected bar's volume.
     */
    private void drawVolume(int left, int top, int height, Canvas canvas, Paint paint2, float maxVolume, float minVolume, boolean showSelectedVolume) {
        // Hides every pooled marker button and resets the count, so this draw reuses the pool from
        // its first button.
        this.buttonCount = 0;
        for (int i = 0; i < this.tradeButtons.size(); i++) {
            this.tradeButtons.get(i).setVisibility(View.GONE);
        }
        for (int index = this.startIndex; index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount(); index++) {
            this.klineSeries.select(index);
            int barX = left + (this.barWidth + 1) * (index - this.startIndex) + (this.barWidth + 1) / 2;
            long volume = this.klineSeries.getVolume();
            // Futures plot turnover instead of volume; negative values are drawn as zero.
            if (StringUtils.isFutures(this.stockInfo.getProductType())) {
                volume = this.klineSeries.getTurnover();
            }
            if (volume < 0L) {
                volume = 0L;
            }
            double open = this.klineSeries.getOpen();
            double close = this.klineSeries.getCurrentValue();
            paint2.setStyle(Paint.Style.STROKE);
            int barOffset;
            // barOffset is the gap above the bar: (max - value) * height / (max - min) - 1.
            // Example: max 1000, min 0, height 100, value 250 gives 74. A flat range uses 1.
            if (maxVolume != minVolume) {
                barOffset = (int) ((maxVolume - volume) * height / (maxVolume - minVolume)) - 1;
            } else {
                barOffset = 1;
            }
            // Colour follows the candle: rising uses the rise colour and rise style, flat bars
            // rise unless their close is below the previous close, and the rest are filled with
            // the fall colour.
            if (close > open) {
                paint2.setColor(StockColors.priceColorPair[0]);
                paint2.setStyle("0".equals(this.riseType) ? Paint.Style.FILL : Paint.Style.STROKE);
                long barLeft = barX - (this.barWidth - 1) / 2;
                long barTop = top + barOffset;
                canvas.drawRect(barLeft, barTop, barLeft + this.barWidth - 1L, height + barTop - barOffset, paint2);
            } else {
                float rectLeft;
                float rectTop;
                float rectRight;
                float rectBottom;
                if (close == open && index == 0) {
                    paint2.setColor(StockColors.priceColorPair[0]);
                    paint2.setStyle("0".equals(this.riseType) ? Paint.Style.FILL : Paint.Style.STROKE);
                    long barLeft = barX - (this.barWidth - 1) / 2;
                    long barTop = top + barOffset;
                    rectRight = barLeft + this.barWidth;
                    rectLeft = barLeft;
                    rectTop = barTop;
                    rectBottom = height + barTop - barOffset;
                } else if (close == open && !(close < this.klineSeries.getClose(index - 1))) {
                    paint2.setColor(StockColors.priceColorPair[0]);
                    paint2.setStyle("0".equals(this.riseType) ? Paint.Style.FILL : Paint.Style.STROKE);
                    long barLeft = barX - (this.barWidth - 1) / 2;
                    long barTop = top + barOffset;
                    rectLeft = barLeft;
                    rectTop = barTop;
                    rectRight = barLeft + this.barWidth - 1L;
                    rectBottom = height + barTop - barOffset;
                } else {
                    paint2.setColor(StockColors.priceColorPair[1]);
                    paint2.setStyle(Paint.Style.FILL);
                    long barLeft = barX - (this.barWidth - 1) / 2;
                    long barTop = top + barOffset;
                    rectLeft = barLeft;
                    rectTop = barTop;
                    rectRight = barLeft + this.barWidth;
                    rectBottom = height + barTop - barOffset;
                }
                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint2);
            }
            // Markers appear in landscape only and not when this call draws the VOL indicator;
            // each bar takes at most one marker, the first record dated after the previous bar and
            // no later than this one.
            if (this.indicatorType != 12 && this.landscapeMode) {
                int markerX = barX - StringUtils.dpToPx(8.0f);
                int markerY = top - 2;
                if ((this.tradeData != null || this.markerData != null) && this.klineSeries != null) {
                    paint2.setColor(StockColors.priceColorPair[0]);
                    long previousDate;
                    if (index > 0) {
                        previousDate = this.klineSeries.getTimestamp(index - 1);
                    } else {
                        previousDate = -1L;
                    }
                    long currentDate = this.klineSeries.getTimestamp(index);
                    if (this.tradeData != null) {
                        QuoteEntry entry = this.tradeData.find(this.stockInfo.getProduct());
                        if (entry != null) {
                            List<OhlcRecord> records = entry.records;
                            Calendar instance = Calendar.getInstance();
                            paint2.setTextSize((float) this.textSize);
                            for (OhlcRecord record : records) {
                                // record.time is in seconds; the local calendar date becomes year
                                // * 10000 + month * 100 + day, the same yyyyMMdd form as daily
                                // timestamps.
                                instance.setTimeInMillis(record.time * 1000L);
                                int yearPart = instance.get(Calendar.YEAR) * 10000;
                                int date = (instance.get(Calendar.MONTH) + 1) * 100 + yearPart + instance.get(Calendar.DAY_OF_MONTH);
                                // The first bar has no previous date, so only an exact date match
                                // marks it.
                                if (previousDate == -1L) {
                                    if (currentDate == date) {
                                        addMarkerButton(markerX, markerY, date, record);
                                        break;
                                    }
                                } else {
                                    long dateValue = date;
                                    if (dateValue > previousDate && dateValue <= currentDate) {
                                        addMarkerButton(markerX, markerY, date, record);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Without trade data, marker records store their date in the volume field
                        // and are drawn as text instead of buttons.
                        ReportEntry entry = this.markerData.findEntry(this.stockInfo.getProduct());
                        if (entry != null) {
                            for (ReportRecord reportRecord : entry.records) {
                                int date = reportRecord.volume;
                                if (previousDate == -1L) {
                                    if (currentDate == date) {
                                        canvas.drawText("q", markerX, markerY, paint2);
                                        break;
                                    }
                                } else {
                                    long dateValue = date;
                                    if (dateValue > previousDate && dateValue <= currentDate) {
                                        canvas.drawText("q", markerX, markerY, paint2);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(StockColors.colorAccent);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(-6579300);
        paint2.setTextAlign(Paint.Align.RIGHT);
        paint2.setAntiAlias(true);
        // Labels show the maximum, half of it and a zero with a unit suffix that depends on the
        // product; long labels shrink through calcLabelTextSize.
        long maxValue = (long) maxVolume;
        String formatDecimal = StringUtils.formatDecimal("" + maxValue, 2);
        String formatDecimal2 = StringUtils.formatDecimal("" + maxValue / 2L, 2);
        paint2.setTextSize(calcLabelTextSize(formatDecimal, ""));
        String str = "0(手)";
        if (this.stockInfo != null && StringUtils.isShareStock(this.stockInfo.getProduct())) {
            str = "0(股)";
        }
        if (this.stockInfo != null && StringUtils.isFutures(this.stockInfo.getProductType())) {
            str = "0(元)";
        }
        int labelX;
        if (this.landscapeMode) {
            labelX = left - 5;
        } else {
            paint2.setTextAlign(Paint.Align.LEFT);
            labelX = 1;
        }
        float textX = labelX;
        canvas.drawText(formatDecimal, textX, top + this.textHeight, paint2);
        paint2.setTextSize(calcLabelTextSize(formatDecimal2, ""));
        canvas.drawText(formatDecimal2, textX, top + height / 2, paint2);
        paint2.setTextSize(this.textSize);
        canvas.drawText(str, textX, top + height - 2, paint2);
        paint2.setColor(-12237499);
        // Selecting re-points the series cursor at the selected bar, so later reads in this frame
        // see that bar.
        if (this.selectedOffset != 0 && this.landscapeMode) {
            this.klineSeries.select(this.startIndex + this.selectedOffset - 1);
            long volume2 = this.klineSeries.getVolume();
            String str3 = "成交量 " + StringUtils.formatDecimal(String.valueOf(this.stockInfo != null && StringUtils.isFutures(this.stockInfo.getProductType()) ? this.klineSeries.getTurnover() : volume2), 2);
            int measureText = (int) (paint2.measureText(str3) + 2.0f);
            if (showSelectedVolume) {
                paint2.setColor(StockColors.colorAccent);
                canvas.drawText(str3, left + measureText + StringUtils.dpToPx(5.0f), top + this.textHeight + StringUtils.dpToPx(10.0f), paint2);
            }
        }
    }

    /**
     * Largest turnover from index i to i2 inclusive, skipping indexes outside the series; returns
     * 0 when none are in range.
     */
    private long findMaxVolume(int i, int i2) {
        long j = 0;
        for (; i <= i2; i++) {
            if (i >= 0 && i < this.klineSeries.getCount()) {
                this.klineSeries.select(i);
                if (j < this.klineSeries.getTurnover()) {
                    j = this.klineSeries.getTurnover();
                }
            }
        }
        return j;
    }

    /**
     * Smallest turnover from the clamped start to i2 inclusive, starting from the start bar's own
     * value; returns 0 for an empty series.
     */
    private float findMinVolume(int i, int i2) {
        if (this.klineSeries.getCount() <= 0) {
            return 0.0f;
        }
        if (i < 0) {
            i = 0;
        }
        if (i >= this.klineSeries.getCount()) {
            i = this.klineSeries.getCount() - 1;
        }
        this.klineSeries.select(i);
        float turnover = this.klineSeries.getTurnover();
        for (; i <= i2 && i < this.klineSeries.getCount(); i++) {
            this.klineSeries.select(i);
            if (turnover > this.klineSeries.getTurnover()) {
                turnover = this.klineSeries.getTurnover();
            }
        }
        return turnover;
    }

    /**
     * Draws the VOL indicator: volume bars from drawVolume, then the short and long volume
     * averages on their own scale, with legend items at fixed character columns.
     */
    private void drawVolumeIndicator(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        int visibleEnd = getVisibleEnd();
        this.klineSeries.select(lastIndex);
        float max = Math.max(this.klineSeries.getVolumeIndicator().getLongMax(this.startIndex, visibleEnd), this.klineSeries.getVolumeIndicator().getShortMax(this.startIndex, visibleEnd));
        float min = Math.min(this.klineSeries.getVolumeIndicator().getLongMin(this.startIndex, visibleEnd), this.klineSeries.getVolumeIndicator().getShortMin(this.startIndex, visibleEnd));
        float maxFieldBound = this.klineSeries.maxFieldInRange(this.startIndex, visibleEnd);
        float minFieldBound = this.klineSeries.minFieldInRange(this.startIndex, visibleEnd);
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        if (StringUtils.isFutures(this.stockInfo.getProductType())) {
            maxFieldBound = findMaxVolume(this.startIndex, visibleEnd);
            minFieldBound = findMinVolume(this.startIndex, visibleEnd);
        }
        drawVolume(left, areaTop, areaHeight, canvas, paint2, maxFieldBound, minFieldBound, false);
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_volhs1"), settingsStore.getIntConfig("kline_index_volhs2")};
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = (this.zhibiaoSpace - this.textHeight) / 2 + areaTop;
        String str = "VOL(" + iArr[0] + "," + iArr[1] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight * 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        // getVolume reads the bar drawVolume left selected: the last visible bar, or in landscape
        // with a selection the selected bar, not the legend bar selected at the start.
        canvas.drawText("VOL:" + StringUtils.formatDecimal(String.valueOf(this.klineSeries.getVolume()), 2), this.charWidth * 9.0f + x, this.textHeight * 2 + textTop, paint2);
        String formatDecimal = StringUtils.formatDecimal(String.valueOf(this.klineSeries.getVolumeIndicator().getShortAverage(lastIndex)), 2);
        canvas.drawText("MA" + iArr[0] + ": " + formatDecimal, this.charWidth * 21.0f + x, this.textHeight * 2 + textTop, paint2);
        String formatDecimal2 = StringUtils.formatDecimal(String.valueOf(this.klineSeries.getVolumeIndicator().getLongAverage(lastIndex)), 2);
        canvas.drawText("MA" + iArr[1] + ": " + formatDecimal2, this.charWidth * 35.0f + x, textTop + this.textHeight * 2, paint2);
        float range = max - min;
        int index = this.startIndex;
        float previousMa1 = 0.0f;
        float previousMa2 = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            int barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float line2 = this.klineSeries.getVolumeIndicator().getShortAverage(index);
            float line1 = this.klineSeries.getVolumeIndicator().getLongAverage(index);
            if (index != this.startIndex) {
                float previousX = barX - this.barWidth - 1;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                // A zero at either end of a segment is treated as no value and skipped.
                if (0.0f != previousMa1 && 0.0f != line2) {
                    paint2.setColor(StockColors.pieChartColors[0]);
                    canvas.drawLine(previousX, (int) ((max - previousMa1) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - line2) / range), paint2);
                }
                if (0.0f != previousMa2 && 0.0f != line1) {
                    paint2.setColor(StockColors.pieChartColors[1]);
                    canvas.drawLine(previousX, (int) ((max - previousMa2) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - line1) / range), paint2);
                }
            }
            index++;
            previousMa1 = line2;
            previousMa2 = line1;
        }
    }

    /**
     * Draws the DMI panel: four lines, plus and minus DI, ADX and ADXR, on one scale from the
     * indicator's combined window extremes.
     */
    private void drawDmi(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        int visibleEnd = getVisibleEnd();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        int[] iArr = {settingsStore.getIntConfig("kline_index_dmi1"), settingsStore.getIntConfig("kline_index_dmi2")};
        String str = "DMI(" + iArr[0] + "," + iArr[1] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        int length = str.length();
        String str2 = "PDI " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getAtrIndicator().getPlusDi(lastIndex));
        float letterWidth = this.charWidth;
        int pdiColumn = length + 1;
        canvas.drawText(str2, x + letterWidth * pdiColumn, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[1]);
        int mdiColumnBase = str2.length() + pdiColumn;
        String str3 = "MDI " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getAtrIndicator().getMinusDi(lastIndex));
        int mdiColumn = mdiColumnBase + 1;
        canvas.drawText(str3, x + this.charWidth * mdiColumn, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[2]);
        int adxColumnBase = mdiColumn + str3.length();
        String str4 = "ADX " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getAtrIndicator().getAdx(lastIndex));
        int adxColumn = adxColumnBase + 1;
        canvas.drawText(str4, x + this.charWidth * adxColumn, this.textHeight / 2 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[3]);
        int adxrColumnBase = adxColumn + str4.length();
        canvas.drawText("ADXR " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getAtrIndicator().getAdxr(lastIndex)), x + (adxrColumnBase + 1) * this.charWidth, textTop + this.textHeight / 2, paint2);
        float max = this.klineSeries.getAtrIndicator().maxOfLines(this.startIndex, visibleEnd);
        float min = this.klineSeries.getAtrIndicator().minOfLines(this.startIndex, visibleEnd);
        paint2.setColor(-12237499);
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight, paint2);
        }
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height, paint2);
        }
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        float range = max - min;
        int index = this.startIndex;
        float previous1 = 0.0f;
        float previous2 = 0.0f;
        float previous3 = 0.0f;
        float previous4 = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            this.klineSeries.select(index);
            int barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            float line1 = this.klineSeries.getAtrIndicator().getPlusDi(index);
            float line2 = this.klineSeries.getAtrIndicator().getMinusDi(index);
            float line3 = this.klineSeries.getAtrIndicator().getAdx(index);
            float line4 = this.klineSeries.getAtrIndicator().getAdxr(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                float currentX = barX;
                canvas.drawLine(previousX, (int) ((max - previous1) * scaleHeight / range + baseY), currentX, (int) (baseY + (max - line1) * scaleHeight / range), paint2);
                paint2.setColor(StockColors.pieChartColors[1]);
                canvas.drawLine(barX - this.barWidth - 1, (int) (baseY + (max - previous2) * scaleHeight / range), currentX, (int) (baseY + (max - line2) * scaleHeight / range),
                        paint2);
                paint2.setColor(StockColors.pieChartColors[2]);
                canvas.drawLine(barX - this.barWidth - 1, (int) (baseY + (max - previous3) * scaleHeight / range), currentX, (int) (baseY + (max - line3) * scaleHeight / range),
                        paint2);
                paint2.setColor(StockColors.pieChartColors[3]);
                canvas.drawLine(barX - this.barWidth - 1, (int) (baseY + (max - previous4) * scaleHeight / range), currentX, (int) (baseY + (max - line4) * scaleHeight / range),
                        paint2);
            }
            index++;
            previous1 = line1;
            previous2 = line2;
            previous3 = line3;
            previous4 = line4;
        }
    }

    /**
     * Draws the CCI panel: one line on its window range, with the max label raised by half a text
     * height.
     */
    private void drawCci(int left, int top, int height, Canvas canvas, Paint paint2) {
        int lastIndex = getLastIndex();
        this.klineSeries.select(lastIndex);
        paint2.setColor(-12237499);
        paint2.setTextAlign(Paint.Align.LEFT);
        int textTop = top + this.zhibiaoSpace + this.textHeight;
        int[] iArr = {WinnerApplication2.getInstance().getSettingsStore().getIntConfig("kline_index_cci1")};
        String str = "CCI(" + iArr[0] + ")";
        float x = left;
        canvas.drawText(str, x, this.textHeight / 4 + textTop, paint2);
        paint2.setColor(StockColors.pieChartColors[0]);
        canvas.drawText("CCI " + SecurityInfoTable.twoDecimalFormat.format(this.klineSeries.getBiasIndicator().getCci(lastIndex)), this.charWidth * 7.0f + x, textTop + this.textHeight / 4, paint2);
        int visibleEnd = getVisibleEnd();
        float max = this.klineSeries.getBiasIndicator().maxCci(this.startIndex, visibleEnd);
        paint2.setColor(-12237499);
        if (this.fullWidth) {
            paint2.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), x, top + this.zhibiaoSpace + this.textHeight / 2, paint2);
        } else {
            paint2.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(max), left - 2, top + this.zhibiaoSpace + this.textHeight / 2, paint2);
        }
        float min = this.klineSeries.getBiasIndicator().minCci(this.startIndex, visibleEnd);
        if (this.fullWidth) {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), x, top + height - 3, paint2);
        } else {
            canvas.drawText(SecurityInfoTable.twoDecimalFormat.format(min), left - 2, top + height - 3, paint2);
        }
        paint2.setAntiAlias(false);
        float range = max - min;
        int areaTop = top + this.zhibiaoSpace;
        int areaHeight = height - this.zhibiaoSpace;
        int index = this.startIndex;
        float previousCci = 0.0f;
        while (index < this.visibleBarCount + this.startIndex && index < this.klineSeries.getCount()) {
            float barX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
            this.klineSeries.select(index);
            float line1 = this.klineSeries.getBiasIndicator().getCci(index);
            if (index != this.startIndex) {
                paint2.setColor(StockColors.pieChartColors[0]);
                float previousX = barX - this.barWidth - 1.0f;
                float baseY = areaTop;
                float scaleHeight = areaHeight;
                canvas.drawLine(previousX, (int) ((max - previousCci) * scaleHeight / range + baseY), barX, (int) (baseY + scaleHeight * (max - line1) / range), paint2);
            }
            index++;
            previousCci = line1;
        }
    }

    /**
     * Posts the redraw instead of drawing at once, so several state changes in one event end up in
     * a single later frame.
     */
    public final void redraw() {
        this.postHandler.post(new RedrawTask(this));
    }

    /**
     * The four arrow keys scroll, move the selection or zoom through scrollByKey; other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != KeyEvent.KEYCODE_DPAD_LEFT && i != KeyEvent.KEYCODE_DPAD_RIGHT && i != KeyEvent.KEYCODE_DPAD_DOWN && i != KeyEvent.KEYCODE_DPAD_UP) {
            return super.onKeyDown(i, keyEvent);
        }
        scrollByKey(i);
        invalidate();
        return true;
    }

    /**
     * Consumes the release of the arrow keys whose press was handled above; other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        boolean handled = true;
        if (i != KeyEvent.KEYCODE_DPAD_LEFT && i != KeyEvent.KEYCODE_DPAD_RIGHT && i != KeyEvent.KEYCODE_DPAD_DOWN) {
            if (i == KeyEvent.KEYCODE_DPAD_UP) {
                return true;
            }
            handled = super.onKeyUp(i, keyEvent);
        }
        return handled;
    }

    /**
     * UP zooms in by 2 px while under a fifteenth of the view width and DOWN zooms out by 2 px
     * while wider than 2; both reset startIndex to -1 so the window snaps to the newest bars. LEFT
     * and RIGHT move the selection one bar, scrolling the window when it reaches an edge.
     */
    final void scrollByKey(int i) {
        if (KeyEvent.KEYCODE_DPAD_UP == i) {
            this.startIndex = -1;
            if (this.barWidth + 2 < this.viewWidth / 15.0f) {
                this.barWidth += 2;
            }
        } else if (i != KeyEvent.KEYCODE_DPAD_DOWN) {
            if (i == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (this.klineSeries == null) {
                    return;
                }
                // With no selection, LEFT selects the last visible slot, or the last bar when
                // fewer bars than slots exist.
                if (this.selectedOffset == 0) {
                    this.selectedOffset = this.visibleBarCount > this.klineSeries.getCount() ? this.klineSeries.getCount() : this.visibleBarCount;
                } else if (this.selectedOffset != 1) {
                    this.selectedOffset--;
                } else if (this.startIndex <= 0) {
                    if (this.needsLoad) {
                        this.needsLoad = false;
                        this.dataLoader.onDataCount(this.klineSeries.getCount());
                    }
                } else {
                    this.startIndex--;
                }
            } else if (i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (this.klineSeries == null) {
                    return;
                }
                // RIGHT with no selection moves the offset from 0 to 1, selecting the first
                // visible bar.
                if (this.selectedOffset != this.visibleBarCount) {
                    if (this.startIndex + this.selectedOffset < this.klineSeries.getCount()) {
                        this.selectedOffset++;
                    }
                } else if (this.startIndex + this.visibleBarCount < this.klineSeries.getCount()) {
                    this.startIndex++;
                }
            }
        } else {
            this.startIndex = -1;
            if (this.barWidth - 2 > 0) {
                this.barWidth -= 2;
            }
        }
        redraw();
    }

    /**
     * Distance in pixels between the first two pointers.
     */
    private static float spacingOf(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * Clears the selection, sends message 9998 to the handler when one is set and closes the
     * secondary popup.
     */
    public final void resetSelection() {
        if (this.selectedOffset != 0) {
            this.selectedOffset = 0;
        }
        Message message = new Message();
        message.what = 9998;
        if (this.messageHandler != null) {
            this.messageHandler.sendMessage(message);
        }
        if (this.popupWindowOther != null) {
            this.popupWindowOther.dismiss();
        }
    }

    public final void dismissPopup() {
        if (this.popupWindowOther != null) {
            this.popupWindowOther.dismiss();
        }
    }

    /**
     * Brush mode passes every event to the overlay. Otherwise two pointers drive zooming and one
     * pointer drives tapping, drag scrolling or, while a selection exists, crosshair movement.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.displayMode == KlineDisplayMode.BRUSH && this.landscapeView != null && this.landscapeActive) {
            return this.landscapeView.onTouchEvent(motionEvent);
        }
        int pointerCount = motionEvent.getPointerCount();
        motionEvent.getAction();
        if (pointerCount == 2) {
            this.twoFingerActive = true;
            // The masked action distinguishes pointer-up (6) and pointer-down (5) from the plain
            // down, up and move codes.
            switch (motionEvent.getAction() & 0xff) {
                case 0:
                    this.pointerStart.set(motionEvent.getX(), motionEvent.getY());
                    this.touchMode = 1;
                    break;
                case 1:
                case 6:
                    this.selectedOffset = 0;
                    this.touchMode = 0;
                    break;
                case 2:
                    this.moveCount++;
                    // Mode 1 zooms in when the point moves more than 50 px right or down from the
                    // start point and zooms out past 50 px left or up; the start point is not
                    // moved, so each further move beyond the threshold zooms again.
                    if (this.touchMode == 1) {
                        if (!(motionEvent.getX() - this.pointerStart.x > 50.0f) && !(motionEvent.getY() - this.pointerStart.y > 50.0f)) {
                            if (!(motionEvent.getX() - this.pointerStart.x < -50.0f) && !(motionEvent.getY() - this.pointerStart.y < -50.0f)) {
                                break;
                            }
                            zoomByKey(KeyEvent.KEYCODE_DPAD_DOWN);
                            break;
                        }
                        zoomByKey(KeyEvent.KEYCODE_DPAD_UP);
                        break;
                    }
                    // Pinch mode compares current spacing with the start spacing: above 1.05 zooms
                    // in on every move, below 0.95 zooms out on every tenth move, and spacing of
                    // 200 px or less is ignored.
                    if (this.touchMode == 2) {
                        float spacingOf = spacingOf(motionEvent);
                        if (spacingOf > 200.0f) {
                            this.pinchScale = spacingOf / this.pinchStartDistance;
                            if (this.pinchScale > 1.05) {
                                zoomByKey(KeyEvent.KEYCODE_DPAD_UP);
                                break;
                            }
                            if (this.pinchScale < 0.95 && this.moveCount % 10 == 0) {
                                zoomByKey(KeyEvent.KEYCODE_DPAD_DOWN);
                            }
                        }
                    }
                    break;
                case 5:
                    // A pinch starts only with fingers more than 200 px apart; the midpoint is
                    // stored in pointerEnd.
                    this.pinchStartDistance = spacingOf(motionEvent);
                    if (this.pinchStartDistance > 200.0f) {
                        PointF middle = this.pointerEnd;
                        float sumX = motionEvent.getX(0) + motionEvent.getX(1);
                        float firstY = motionEvent.getY(0);
                        middle.set(sumX / 2.0f, (motionEvent.getY(1) + firstY) / 2.0f);
                        this.touchMode = 2;
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Records the start point, clears the travel totals and arms the long-press
                    // timer.
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    this.lastX = motionEvent.getX();
                    this.lastY = motionEvent.getY();
                    this.totalMoveX = 0.0f;
                    this.totalMoveY = 0.0f;
                    this.longPressHandler.postDelayed(this.longPressRunnable, 500L);
                    this.downTime = SystemClock.uptimeMillis();
                    this.moveX = motionEvent.getX();
                    this.moveY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                    this.moveX = 0.0f;
                    this.moveY = 0.0f;
                    this.longPressHandler.removeCallbacks(this.longPressRunnable);
                    if (this.selectedOffset != 0) {
                        redraw();
                    }
                    // A short tap without movement is reported as a click
                    if (this.messageHandler != null && motionEvent.getEventTime() - motionEvent.getDownTime() < 500L && this.totalMoveX < this.clickSlop && this.totalMoveY < this.clickSlop) {
                        Message message = new Message();
                        message.what = 9993;
                        this.messageHandler.sendMessage(message);
                        break;
                    }
                    if (this.popupWindowOther != null) {
                        this.popupWindowOther.dismiss();
                    }
                    if (this.selectedOffset != 0) {
                        this.selectedOffset = 0;
                        resetSelection();
                        redraw();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Adds this step's travel on each axis before moving the reference point.
                    this.totalMoveX += Math.abs(motionEvent.getX() - this.moveX);
                    this.totalMoveY += Math.abs(motionEvent.getY() - this.moveY);
                    this.moveX = motionEvent.getX();
                    this.moveY = motionEvent.getY();
                    if (Math.abs(motionEvent.getX() - this.downX) > 30.0f || Math.abs(motionEvent.getY() - this.downY) > 30.0f) {
                        this.longPressHandler.removeCallbacks(this.longPressRunnable);
                    }
                    // Without a selection each move event scrolls one bar: a leftward drag shows
                    // newer bars, a rightward drag older ones, and reaching the first bar requests
                    // older data once.
                    if (this.selectedOffset == 0) {
                        if (motionEvent.getX() < this.lastX) {
                            this.lastX = motionEvent.getX();
                            if (this.startIndex + this.visibleBarCount < this.klineSeries.getCount()) {
                                this.startIndex++;
                            }
                        } else if (motionEvent.getX() > this.lastX) {
                            this.lastX = motionEvent.getX();
                            if (this.startIndex <= 0) {
                                this.startIndex = 0;
                                if (this.dataLoader != null && this.needsLoad) {
                                    this.needsLoad = false;
                                    this.dataLoader.onDataCount(this.klineSeries.getCount());
                                }
                            } else {
                                this.startIndex--;
                            }
                        }
                        redraw();
                        break;
                    }
                    if (this.klineSeries == null) {
                        return false;
                    }
                    if (!isSelecting()) {
                        break;
                    }
                    // Maps x to a one-based slot: (x - chartLeft) / (barWidth + 1) + 1. Example:
                    // barWidth 5 and x 20 px into the chart gives 20 / 6 + 1, truncated to 4.
                    float x = motionEvent.getX();
                    int previousOffset = this.selectedOffset;
                    if (x >= this.chartLeft && x <= this.chartLeft + this.chartWidth) {
                        this.selectedOffset = (int) ((x - this.chartLeft) * 241.0f / this.chartWidth);
                    }
                    if (x >= this.chartLeft && x < this.chartLeft + this.chartWidth - 2.0f) {
                        this.selectedOffset = (int) ((x - this.chartLeft) / (this.barWidth + 1) + 1.0f);
                    }
                    // The offset is capped at the slot count and at the number of bars left after
                    // startIndex.
                    if (this.selectedOffset > this.visibleBarCount) {
                        this.selectedOffset = this.visibleBarCount;
                    }
                    if (this.selectedOffset + this.startIndex > this.klineSeries.getCount() && this.klineSeries.getCount() > this.startIndex) {
                        this.selectedOffset = this.klineSeries.getCount() - this.startIndex;
                    }
                    if (previousOffset != this.selectedOffset && this.popupWindowOther != null) {
                        this.popupWindowOther.dismiss();
                    }
                    redraw();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture stops the long-press timer and clears any selection.
                    this.longPressHandler.removeCallbacks(this.longPressRunnable);
                    if (this.selectedOffset != 0) {
                        this.selectedOffset = 0;
                        resetSelection();
                        redraw();
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public final void setParentLayout(LinearLayout linearLayout) {
        this.parentLayout = linearLayout;
    }

    /**
     * Shows the settings popup on tab i + 1 and dims the window to half opacity, which the dismiss
     * listener restores. The first call builds the popup; later calls reuse it, and a call while
     * it is showing does nothing. The context must be an Activity.
     */
    public final void showItemsPopup(View view, int i) {
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            WindowManager.LayoutParams attributes = ((Activity) this.context).getWindow().getAttributes();
            attributes.alpha = 0.5f;
            ((Activity) this.context).getWindow().setAttributes(attributes);
            this.popupWindow.setOnDismissListener(new WindowAlphaResetListener(this));
            this.itemsPopupHelper.selectTab(i + 1);
            this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            return;
        }
        if (this.itemsPopupHelper == null) {
            this.itemsPopupHelper = new KlineSettingsView(this.context);
            this.itemsPopupHelper.setChangeHandler(this.requestHandler);
            this.itemsPopupHelper.setConfirmHandler(this.touchHandler);
            this.itemsPopupHelper.setupTabs();
            PopupWindow popupWindow2 = new PopupWindow(this.itemsPopupHelper.getView());
            popupWindow2.setFocusable(true);
            popupWindow2.setWidth(view.getWidth());
            popupWindow2.setHeight(getContext().getResources().getDimensionPixelSize(R.dimen.pop_height));
            popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = ((Activity) this.context).getWindow().getAttributes();
            attributes.alpha = 0.5f;
            ((Activity) this.context).getWindow().setAttributes(attributes);
            popupWindow2.setOnDismissListener(new WindowAlphaRestoreListener(this));
            popupWindow2.setOutsideTouchable(true);
            this.itemsPopupHelper.selectTab(i + 1);
            this.popupWindow = popupWindow2;
            view.getLocationInWindow(new int[2]);
            this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            this.itemsPopupHelper.setPopupWindow(popupWindow2);
        }
    }

    /**
     * True when x lies within the point bitmap's horizontal span, or y within its vertical span,
     * or x within 50 px of the crosshair.
     */
    protected final boolean isTouchingHotspot(float f, float f2) {
        float left = this.hitX;
        return f > left && f < this.hitX + this.hitWidth || f2 > this.hitY && f2 < this.hitY + this.hitHeight || f >= this.selectedX - 50.0f && f <= this.selectedX + 50.0f;
    }

    /**
     * Folds any value into 0 to 13 by absolute value modulo 14. Example: -3 becomes 3 and 15
     * becomes 1.
     */
    public final void setIndicatorType(int i) {
        this.indicatorType = (i < 0 ? 0 - i : i) % 14;
    }

    /**
     * Panel id -1 shows the volume panel; any other value shows that indicator and is stored
     * without folding.
     */
    public final void switchIndicator(int i) {
        this.showMa = i == -1;
        this.indicatorType = i;
        redraw();
    }

    /**
     * Horizontal trackball motion moves the selection like the left and right keys; vertical
     * motion zooms like up and down; diagonal motion goes to the default handling.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        boolean handled = true;
        if (y == 0.0f) {
            if (x > 0.0f) {
                scrollByKey(KeyEvent.KEYCODE_DPAD_RIGHT);
            } else if (x < 0.0f) {
                scrollByKey(KeyEvent.KEYCODE_DPAD_LEFT);
            }
            invalidate();
            return true;
        }
        if (x == 0.0f) {
            int keyCode;
            if (y < 0.0f) {
                keyCode = KeyEvent.KEYCODE_DPAD_UP;
            } else {
                if (!(y > 0.0f)) {
                    return handled;
                }
                keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
            }
            scrollByKey(keyCode);
            return true;
        }
        handled = super.onTrackballEvent(motionEvent);
        return handled;
    }

    public final boolean isSelecting() {
        return this.selectedOffset != 0;
    }

    /**
     * Opens the history dialog for bar i. The window is placed so the last bar is in view and
     * selectedOffset is chosen so startIndex + selectedOffset - 1 equals i. Example: 250 bars and
     * 100 slots give start 151, and i = 200 gives offset 50.
     */
    public final void showHistoryTrend(int i) {
        if (this.datePickerHelper == null) {
            this.datePickerHelper = new HistoryTrendDialog(this.context);
        } else if (this.datePickerHelper.isShowing()) {
            return;
        }
        this.datePickerHelper.setHandler(this.requestHandler);
        this.datePickerHelper.setStock(this.stockInfo);
        this.startIndex = this.klineSeries.getCount() - this.visibleBarCount + 1;
        if (this.startIndex < 0) {
            this.startIndex = 0;
        }
        this.selectedOffset = i - this.startIndex + 1;
        // The dialog reads the holding's current and buy prices, filled here from the series'
        // previous value and the bar's close.
        this.stockInfo.setCurrentPrice(this.klineSeries.getPreviousValue());
        this.stockInfo.setBuyPrice(this.klineSeries.getClose(this.startIndex + this.selectedOffset - 1));
        this.datePickerHelper.show();
    }

    /**
     * Steps the selection left for -1 or right for 1, then requests quote data for the selected
     * bar's date unless the dialog already shows that date.
     */
    public final void requestDateData(int i) {
        if (i == -1) {
            scrollByKey(KeyEvent.KEYCODE_DPAD_LEFT);
        } else if (i == 1) {
            scrollByKey(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        this.klineSeries.select(this.startIndex + this.selectedOffset - 1);
        long currentDate = this.klineSeries.getTimestamp();
        // Minute timestamps become yyyyMMdd: dividing by 10000 drops HHmm and leaves years since
        // 1990 times 10000 plus MMdd, and adding 19900000 turns the year count into a full year.
        if (currentDate > 100000000L) {
            currentDate = currentDate / 10000L + 19900000L;
        }
        DateDataRequest dateDataRequest = new DateDataRequest();
        if (this.datePickerHelper.getSelectedDate() == currentDate) {
            return;
        }
        this.datePickerHelper.setSelectedDate(currentDate);
        dateDataRequest.setDate((int) currentDate);
        dateDataRequest.setProduct(this.stockInfo.getProduct());
        ConnectionManager.sendOnMainChannel(dateDataRequest, this.requestHandler);
    }

    public final void setDateData(DateDataRequest dateDataRequest) {
        this.datePickerHelper.onQuoteData(dateDataRequest);
    }

    public final void setPaused(boolean z) {
        this.paused = z;
    }

    public final void setTradeData(SimplifiedExRightsReport simplifiedExRightsReport) {
        this.tradeData = simplifiedExRightsReport;
    }

    public final boolean hasTradeData() {
        return this.tradeData != null;
    }

    public final void setMarkerData(ExRightsMessage exRightsMessage) {
        this.markerData = exRightsMessage;
    }

    public final boolean hasMarkerData() {
        return this.markerData != null;
    }

    /**
     * Applies an adjustment to the series and redraws. Mode 0 and 1 pick a forward or backward
     * adjustment, using basic data when it has entries; mode 2 passes i2; mode 3 recomputes
     * indicators. Trade data is used when it has entries, otherwise marker data.
     */
    public final void applyIndicatorAction(int i, int i2) {
        if (this.tradeData == null && this.markerData == null) {
            return;
        }
        if (this.tradeData != null && this.tradeData.getCount() > 0) {
            switch (i) {
                case 0:
                    if (this.basicData != null && this.basicData.getCount() > 0) {
                        this.klineSeries.applyAdjustmentByRange(this.tradeData, this.basicData, this.priceTypeFlag);
                        break;
                    }
                    this.klineSeries.applyRecordFromProvider(this.tradeData);
                    break;
                case 1:
                    if (this.basicData != null && this.basicData.getCount() > 0) {
                        this.klineSeries.applyAdjustmentBackward(this.tradeData, this.basicData, this.priceTypeFlag);
                        break;
                    }
                    this.klineSeries.applyRecord(this.tradeData);
                    break;
                case 2:
                    this.klineSeries.applyTradeRecords(this.tradeData, i2);
                    break;
                case 3:
                    this.klineSeries.recomputeIndicators();
                    break;
                default:
                    break;
            }
        } else {
            switch (i) {
                case 0:
                    this.klineSeries.applyRecordForward(this.markerData);
                    break;
                case 1:
                    this.klineSeries.applyRecordBackward(this.markerData);
                    break;
                case 2:
                    this.klineSeries.applyRecordWithLimit(this.markerData, i2);
                    break;
                case 3:
                    this.klineSeries.recomputeIndicators();
                    break;
                default:
                    break;
            }
        }
        redraw();
    }

    /**
     * Pushes the configured periods into the class-level KlineSeries setters, then recomputes the
     * current series. Call it after the settings change, because onDraw reads the same keys
     * directly for its labels and would otherwise disagree with the computed values.
     */
    public final void reloadIndicatorParams() {
        RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
        KlineSeries.setMaPeriods(new int[]{settingsStore.getIntConfig("kline_set_ma1"), settingsStore.getIntConfig("kline_set_ma2"), settingsStore.getIntConfig("kline_set_ma3")});
        KlineSeries.setKdjPeriods(new int[]{settingsStore.getIntConfig("kline_index_macd1"), settingsStore.getIntConfig("kline_index_macd2"),
                settingsStore.getIntConfig("kline_index_macd3")});
        KlineSeries.setWrPeriods(new int[]{settingsStore.getIntConfig("kline_index_rsi1"), settingsStore.getIntConfig("kline_index_rsi2"),
                settingsStore.getIntConfig("kline_index_rsi3")});
        KlineSeries.setCciPeriods(new int[]{settingsStore.getIntConfig("kline_index_wr1"), settingsStore.getIntConfig("kline_index_wr2")});
        KlineSeries.setEmaPeriods(new int[]{settingsStore.getIntConfig("kline_index_kdj1"), settingsStore.getIntConfig("kline_index_kdj2"),
                settingsStore.getIntConfig("kline_index_kdj3")});
        KlineSeries.setRsiPeriods(new int[]{settingsStore.getIntConfig("kline_index_psy1"), settingsStore.getIntConfig("kline_index_psy2")});
        KlineSeries.setMacdPeriods(new int[]{settingsStore.getIntConfig("kline_index_bias1"), settingsStore.getIntConfig("kline_index_bias2"),
                settingsStore.getIntConfig("kline_index_bias3")});
        KlineSeries.setVolumePeriods(new int[]{settingsStore.getIntConfig("kline_index_volhs1"), settingsStore.getIntConfig("kline_index_volhs2")});
        KlineSeries.setDmiPeriods(new int[]{settingsStore.getIntConfig("kline_index_boll1"), settingsStore.getIntConfig("kline_index_boll2")});
        KlineSeries.setCdpPeriods(new int[]{settingsStore.getIntConfig("kline_index_dma1"), settingsStore.getIntConfig("kline_index_dma2"),
                settingsStore.getIntConfig("kline_index_dma3")});
        KlineSeries.setVrPeriods(new int[]{settingsStore.getIntConfig("kline_index_vr1")});
        KlineSeries.setAtrPeriods(new int[]{settingsStore.getIntConfig("kline_index_dmi1"), settingsStore.getIntConfig("kline_index_dmi2")});
        KlineSeries.setBiasPeriods(new int[]{settingsStore.getIntConfig("kline_index_cci1")});
        if (this.klineSeries != null) {
            this.klineSeries.reloadFromRaw();
        }
    }

    /**
     * Stores 10000 times the bid price for product mode 2, or the raw total amount otherwise.
     */
    @Override
    public final void updateFutureQuote(Holding holding, StockQuote stockQuote) {
        this.totalAmount = (holding.getProduct().getProductMode() == 2 ? stockQuote.getBidPrice() : stockQuote.getTotalAmountRaw()) * 10000.0f;
    }

    /**
     * Finds the bar whose date equals i (yyyyMMdd), converting minute timestamps as
     * requestDateData does. Returns the index on a match, -1 before the first bar or with no
     * series, -2 after the last bar, and -3 for an empty series or a date that falls between bars.
     */
    public final int findIndexByDate(int i) {
        if (this.klineSeries != null) {
            for (int i2 = 0; i2 < this.klineSeries.getCount(); i2++) {
                long timestamp = this.klineSeries.getTimestamp(i2);
                if (timestamp / 100000000L > 0L) {
                    timestamp = timestamp / 10000L + 19900000L;
                }
                if (i2 == 0 && i < timestamp) {
                    return -1;
                }
                long date = i;
                if (date == timestamp) {
                    return i2;
                }
                if (i2 == this.klineSeries.getCount() - 1 && date > timestamp) {
                    return -2;
                }
            }
            return -3;
        }
        return -1;
    }

    // Shrinks the label font so that labels longer than four characters still fit
    private int calcLabelTextSize(String str, String str2) {
        // Example: textSize 14 and a longest label of 7 characters give 14 * 4 / 7 = 8; labels of
        // four characters or fewer keep textSize.
        int size = this.textSize;
        int length = str.length();
        float longest = str.length() < str2.length() ? str2.length() : length;
        return longest / 4.0f > 1.0f ? (int) (this.textSize * 4 / longest) : size;
    }

    /**
     * Timestamp of the selected bar; with no selection it reads index startIndex - 1.
     */
    public final long getSelectedDate() {
        KlineSeries series = this.klineSeries;
        int start = this.startIndex;
        return series.getTimestamp(this.selectedOffset + start - 1);
    }

    /**
     * While a selection is active, parents are stopped from intercepting, so a horizontal drag
     * moves the crosshair instead of scrolling a parent container.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (isSelecting()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setMaVisible(boolean z) {
        this.showMa = z;
    }

    /**
     * Landscape turns off fullWidth, so every chart is inset by rightPadding from then on.
     */
    public final void setLandscapeMode(boolean z) {
        this.landscapeMode = z;
        this.fullWidth = !z;
    }

    public final void setHandler(Handler handler) {
        this.messageHandler = handler;
    }

    public final SimplifiedExRightsReport getTradeData() {
        return this.tradeData;
    }

    public final KlineSeries getKlineSeries() {
        return this.klineSeries;
    }

    public final IndexMarketData getBasicData() {
        return this.basicData;
    }

    public final void setBasicData(IndexMarketData indexMarketData) {
        this.basicData = indexMarketData;
    }

    /**
     * UP turns width 1 into 2, doubles widths below 15 and then grows by 10% only while staying
     * under a fifteenth of the view width; DOWN halves while the result stays above 0. Example: 5,
     * 10, 20, then 22 on a view wider than 330 px.
     */
    private void zoomByKey(int i) {
        if (KeyEvent.KEYCODE_DPAD_UP == i) {
            if (this.barWidth == 1) {
                this.barWidth = 2;
            } else if (this.barWidth < 15) {
                this.barWidth = this.barWidth * 2;
            } else if (this.barWidth * 1.1 < this.viewWidth / 15.0f) {
                this.barWidth = (int) (this.barWidth * 1.1);
            }
        } else if (i == KeyEvent.KEYCODE_DPAD_DOWN && this.barWidth / 2 > 0) {
            this.barWidth = this.barWidth / 2;
        }
        redraw();
    }

    /**
     * Maps an indicator name to its panel id; the volume name, empty text and unknown names give
     * -1, which switchIndicator shows as the volume panel.
     */
    static int indicatorIndexOf(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        if (str.equals("成交量")) {
            return -1;
        }
        if (str.equals("MACD")) {
            return 0;
        }
        if (str.equals("RSI")) {
            return 1;
        }
        if (str.equals("WR")) {
            return 2;
        }
        if (str.equals("KDJ")) {
            return 3;
        }
        if (str.equals("PSY")) {
            return 4;
        }
        if (str.equals("BIAS")) {
            return 5;
        }
        if (str.equals("BOLL")) {
            return 6;
        }
        if (str.equals("DMA")) {
            return 7;
        }
        if (str.equals("VR")) {
            return 9;
        }
        if (str.equals("DMI")) {
            return 11;
        }
        if (str.equals("VOL")) {
            return 12;
        }
        if (str.equals("CCI")) {
            return 13;
        }
        if (str.equals("ASI")) {
            return 8;
        }
        return str.equals("OBV") ? 10 : -1;
    }

    /**
     * True when the point lies strictly inside the main chart rectangle recorded by the last
     * drawMainChart.
     */
    static boolean isInMainChart(KlineView view, float x, float y) {
        if (x > view.chartLeft && x < view.chartLeft + view.chartWidth && y > view.chartTop) {
            int top = view.chartTop;
            if (y < view.mainChartHeight + top) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same slot mapping and clamping as the touch selection in onTouchEvent, for callers that hold
     * a reference to the view.
     */
    static int offsetAt(KlineView view, float x) {
        int offset = (int) ((x - view.chartLeft) / (view.barWidth + 1) + 1.0f);
        if (offset > view.visibleBarCount) {
            offset = view.visibleBarCount;
        }
        return view.startIndex + offset > view.klineSeries.getCount() && view.klineSeries.getCount() > view.startIndex ? view.klineSeries.getCount() - view.startIndex : offset;
    }

    /**
     * Callback methods that this view receives but does not use for drawing; they leave all state
     * unchanged.
     */
    @Override
    public final void clearData() {
    }

    @Override
    public final void updateQuote(Holding holding, QuoteStatistics quoteStatistics) {
    }

    @Override
    public final void updateFundInfo(String str, String str2, String str3, String str4, String str5) {
    }
}
