/*
 * Draws a price summary and an intraday line chart on a framed panel. onDraw fills the background,
 * then writes the stock name, three labels and three summary values, colored by comparing the
 * current value with preClosePrice. It then draws a 4×4 grid and two paths, for primaryValues and
 * secondaryValues, scaled between the maximum and minimum that computeAxisValues finds across both
 * arrays. The first clip bounds after construction or a resize are cached and reused whenever a
 * later clip is smaller.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

public class TradeFenshiView extends View {
    private Paint paint;
    private Path primaryPath;
    private Path secondaryPath;
    private double preClosePrice;
    /**
     * Index 0 is compared with preClosePrice to choose the text color; index 2 is printed with a
     * percent sign.
     */
    private double[] summaryValues;
    /**
     * Points of the first line; index k is plotted at x = left + k*width/240.
     */
    private double[] primaryValues;
    /**
     * Points of the second line. It is read at every index of primaryValues, not at its own
     * length.
     */
    private double[] secondaryValues;
    /**
     * Five levels from maximum down to minimum, recomputed on each draw; only [0] and [4] set the
     * chart scale.
     */
    private double[] axisValues;
    private Rect clipBounds;
    private int smallTextSize;
    private int largeTextSize;
    private String[] labels;
    private int rowHeight;
    private DecimalFormat priceFormat;
    /**
     * Zero means no bounds are cached; onSizeChanged resets it so the next draw records fresh
     * bounds.
     */
    private int cachedWidth;
    private int cachedLeft;
    private int cachedHeight;
    private int cachedTop;
    private Holding quote;
    private String stockName;
    /**
     * Both typefaces are normal-weight serif; onDraw uses this one.
     */
    public static final Typeface serifTypeface;
    public static final Typeface serifTypefaceBackup;

    public TradeFenshiView(final Context context) {
        super(context);
        this.summaryValues = new double[] { 0.0, 0.0, 0.0 };
        this.labels = new String[] { "\u73b0\u4ef7", "\u6da8\u8dcc", "\u6da8\u8dcc\u5e45" };
        this.primaryValues = new double[] { 0.0, 0.0 };
        this.secondaryValues = new double[] { 0.0, 0.0 };
        this.clipBounds = new Rect();
        this.smallTextSize = 11;
        this.largeTextSize = 13;
        this.priceFormat = new DecimalFormat("0.00");
        this.initPaths();
    }

    public TradeFenshiView(final Context context, final AttributeSet set) {
        super(context, set);
        this.summaryValues = new double[] { 0.0, 0.0, 0.0 };
        this.labels = new String[] { "\u73b0\u4ef7", "\u6da8\u8dcc", "\u6da8\u8dcc\u5e45" };
        this.primaryValues = new double[] { 0.0, 0.0 };
        this.secondaryValues = new double[] { 0.0, 0.0 };
        this.clipBounds = new Rect();
        this.smallTextSize = 11;
        this.largeTextSize = 13;
        this.priceFormat = new DecimalFormat("0.00");
        this.initPaths();
    }

    private void initPaths() {
        this.secondaryPath = new Path();
        // Runs at the start of every draw, so the paths start empty and the Paint carries no
        // settings from the previous draw.
        this.clipBounds = new Rect();
        this.primaryPath = new Path();
        this.paint = new Paint();
    }

    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.cachedWidth = 0;
    }

    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.initPaths();
        canvas.getClipBounds(this.clipBounds);
        int top = this.clipBounds.top;
        int left = this.clipBounds.left;
        int width = this.clipBounds.width();
        int height = this.clipBounds.height();
        // The first draw after construction or a resize records the bounds.
        if (this.cachedWidth == 0) {
            this.cachedWidth = width;
            this.cachedTop = top;
            this.cachedHeight = height;
            this.cachedLeft = left;
        }
        else if (width < this.cachedWidth || height < this.cachedHeight) {
            // A smaller clip means a partial redraw; keep using the first full bounds.
            width = this.cachedWidth;
            top = this.cachedTop;
            height = this.cachedHeight;
            left = this.cachedLeft;
        }
        this.paint.setTextSize((float)this.smallTextSize);
        this.paint.setTypeface(TradeFenshiView.serifTypeface);
        this.paint.setAntiAlias(true);
        this.paint.setColor(-1250068);
        this.paint.setStyle(Paint.Style.FILL);
        // n is the right edge and n2 the bottom edge.
        final int n = left + width;
        final int n2 = top + height;
        final RectF rectF = new RectF((float)left, (float)top, (float)n, (float)n2);
        canvas.drawRect(rectF, this.paint);
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rectF, this.paint);
        this.computeAxisValues();
        // Each text row is 22 px high, and the first baseline is 16 px below the top.
        this.rowHeight = 22;
        int rowHeight = top + 16;
        if (!TextUtils.isEmpty(this.stockName)) {
            Log.d("TradeFenshiView", "StockName: " + this.stockName);
            this.paint.setAntiAlias(true);
            this.paint.setTextSize((float)this.largeTextSize);
            this.paint.setColor(-16776978);
            this.paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(this.stockName, 5 + left, rowHeight, this.paint);
        }
        this.paint.setTextSize((float)this.largeTextSize);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setColor(Color.BLACK);
        canvas.drawText(this.labels[0], left + width / 2, rowHeight, this.paint);
        rowHeight += this.rowHeight;
        canvas.drawText(this.labels[1], 5 + left, (float)rowHeight, this.paint);
        canvas.drawText(this.labels[2], left + width / 2, (float)rowHeight, this.paint);
        this.paint.setTextAlign(Paint.Align.LEFT);
        // Above preClosePrice, below it and equal to it each get their own color; the same color
        // is used for all three values.
        if (this.summaryValues[0] > this.preClosePrice) {
            this.paint.setColor(-1766110);
        }
        else if (this.summaryValues[0] < this.preClosePrice) {
            this.paint.setColor(-16155611);
        }
        else {
            this.paint.setColor(Color.BLACK);
        }
        if (this.quote != null && this.quote.getProduct() != null) {
            // When a product is known, the security table picks the number format; otherwise two
            // decimals are used.
            canvas.drawText(SecurityInfoTable.formatFor(this.quote.getProduct()).format(this.summaryValues[0]), left + width * 3 / 4, rowHeight - this.rowHeight, this.paint);
        }
        else {
            canvas.drawText(this.priceFormat.format(this.summaryValues[0]), left + width * 3 / 4, rowHeight - this.rowHeight, this.paint);
        }
        if (this.quote != null && this.quote.getProduct() != null) {
            canvas.drawText(SecurityInfoTable.formatFor(this.quote.getProduct()).format(this.summaryValues[1]), left + width / 4, (float)rowHeight, this.paint);
        }
        else {
            canvas.drawText(this.priceFormat.format(this.summaryValues[1]), left + width / 4, (float)rowHeight, this.paint);
        }
        // The percentage always uses two decimals.
        canvas.drawText(this.priceFormat.format(this.summaryValues[2]) + "%", left + width * 3 / 4, (float)rowHeight, this.paint);
        final float n3 = (float)(n - left);
        // Chart height is the space below the two text rows; for example, top 0 and height 200
        // give 200 - 44 = 156.
        final float n4 = (float)(n2 - (top + this.rowHeight * 2));
        // Value span of the chart; computeAxisValues keeps it above zero.
        final float n5 = (float)(this.axisValues[0] - this.axisValues[4]);
        this.paint.setColor(-10066330);
        this.paint.setAntiAlias(false);
        final float n6 = (float)(top + this.rowHeight * 2);
        // STROKE style is still set from the frame, so this outlines the chart area.
        canvas.drawRect((float)left, n6, (float)n, (float)n2, this.paint);
        // Three lines each way split the chart into four equal bands.
        for (int i = 1; i < 4; ++i) {
            final float n7 = n6 + i * n4 / 4.0f;
            canvas.drawLine((float)left, n7, (float)n, n7, this.paint);
        }
        for (int j = 1; j < 4; ++j) {
            final float n8 = left + j * n3 / 4.0f;
            canvas.drawLine(n8, n6, n8, (float)n2, this.paint);
        }
        this.paint.setColor(Color.BLUE);
        // y = bottom - chartHeight*(v - min)/span maps the minimum to the bottom and the maximum
        // to the top. For example, bottom 200, height 156, min 10, span 2 and v 11 give 200 - 78 =
        // 122.
        this.primaryPath.moveTo((float)left, (float)(n2 - n4 * (this.primaryValues[0] - this.axisValues[4]) / n5));
        for (int k = 1; k < this.primaryValues.length; ++k) {
            // Index 240 lands exactly on the right edge, so 241 points fill the width.
            this.primaryPath.lineTo(left + k * n3 / 240.0f, (float)(n2 - n4 * (this.primaryValues[k] - this.axisValues[4]) / n5));
        }
        canvas.drawPath(this.primaryPath, this.paint);
        this.paint.setColor(Color.CYAN);
        this.secondaryPath.moveTo((float)left, (float)(n2 - n4 * (this.secondaryValues[0] - this.axisValues[4]) / n5));
        for (int l = 1; l < this.primaryValues.length; ++l) {
            this.secondaryPath.lineTo(left + l * n3 / 240.0f, (float)(n2 - n4 * (this.secondaryValues[l] - this.axisValues[4]) / n5));
        }
        canvas.drawPath(this.secondaryPath, this.paint);
    }

    /**
     * Finds the maximum and minimum over both arrays together.
     */
    private void computeAxisValues() {
        double n = -Double.MAX_VALUE;
        double n2 = Double.MAX_VALUE;
        for (int i = 0; i < this.primaryValues.length; ++i) {
            if (n < this.primaryValues[i]) {
                n = this.primaryValues[i];
            }
            if (n2 > this.primaryValues[i]) {
                n2 = this.primaryValues[i];
            }
        }
        for (int j = 0; j < this.secondaryValues.length; ++j) {
            if (n < this.secondaryValues[j]) {
                n = this.secondaryValues[j];
            }
            if (n2 > this.secondaryValues[j]) {
                n2 = this.secondaryValues[j];
            }
        }
        // Flat data is widened by 1 each way so the span is 2 and the scale never divides by zero;
        // for example, all values 5 give max 6 and min 4.
        if (n == n2) {
            ++n;
            --n2;
        }
        // Quarter step: max 12 and min 8 give levels 12, 11, 10, 9, 8.
        final double n3 = (n - n2) / 4.0;
        this.axisValues = new double[5];
        for (int k = 0; k < 4; ++k) {
            this.axisValues[k] = n - k * n3;
        }
        this.axisValues[4] = n2;
    }

    static {
        serifTypeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        serifTypefaceBackup = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
    }
}
