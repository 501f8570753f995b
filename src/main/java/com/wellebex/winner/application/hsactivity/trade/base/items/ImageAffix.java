/*
 * Draws a random four-digit code as an image: a light random background, dark colored digits and
 * eight random noise lines, with the code readable through getCode. The drawing is cached in a
 * bitmap sized to the first clip bounds. Both invalidate and postInvalidate drop that cache and
 * generate a new code, so every redraw request changes the code.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.trades.R;

import java.util.Random;

public class ImageAffix extends View {
    /**
     * True once bitmap holds the drawing for the current code, so onDraw can reuse it instead of
     * repainting.
     */
    private boolean cacheValid;
    private String code;
    private char[] codeChars;
    private Canvas cv;
    private Bitmap bitmap;
    private int backgroundColor;
    private Random random;
    private int height;
    private int width;
    private Paint paint;
    private Rect clipR;

    public ImageAffix(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cacheValid = false;
        this.code = null;
        this.random = new Random();
        // These defaults are replaced by the clip size on the first uncached draw.
        this.width = 100;
        this.height = 40;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.cv = new Canvas();
        this.generateCode();
    }

    private void generateCode() {
        int r;
        int g;
        int b;
        this.clipR = new Rect();
        this.code = "";
        this.codeChars = new char[4];
        Random random = new Random();
        // Each channel is 200..249, so the background is always light. This uses a new local
        // Random rather than the field.
        this.backgroundColor = Color.argb(255, r = random.nextInt(50) + 200, g = random.nextInt(50) + 200, b = random.nextInt(50) + 200);
        for (int i = 0; i < 4; ++i) {
            // Adding 48 to 0..9 gives the characters '0'..'9'.
            char c = (char)(this.random.nextInt(10) + 48);
            this.codeChars[i] = c;
            this.code = this.code + c;
        }
    }

    protected void onDraw(Canvas canvas) {
        Bitmap bitmap;
        super.onDraw(canvas);
        if (this.cacheValid) {
            bitmap = this.bitmap;
        } else {
            // The bitmap takes the clip size, so a smaller first clip gives a smaller cached
            // image.
            canvas.getClipBounds(this.clipR);
            this.width = this.clipR.width();
            this.height = this.clipR.height();
            this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            this.cv.setBitmap(this.bitmap);
            this.cv.drawColor(this.backgroundColor);
            this.paint.setTextSize(this.getResources().getDimension(R.dimen.affix_textSize));
            this.paint.setAntiAlias(true);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTypeface(Typeface.create("Times New Roman", Typeface.BOLD));
            final Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            final float n = fontMetrics.bottom - fontMetrics.top;
            // This baseline vertically centers the text box. For example, height 40, text height
            // 20 and bottom 5 give 40 - 10 - 5 = 25.
            final float n2 = this.height - (this.height - n) / 2.0f - fontMetrics.bottom;
            for (int i = 0; i < this.codeChars.length; ++i) {
                // Channels 20..129 keep the digits darker than the 200..249 background.
                this.paint.setColor(Color.argb(255, this.random.nextInt(110) + 20, this.random.nextInt(110) + 20, this.random.nextInt(110) + 20));
                // The x value width*i/4 + width/8 centers each digit in its quarter; with width
                // 100 the centers are 12, 37, 62 and 87.
                this.cv.drawText(String.valueOf(this.codeChars[i]), (float)(this.width * i / 4 + this.width / 8), n2, this.paint);
            }
            // Eight lines with random color and endpoints are drawn over the digits.
            for (int n3 = 8, j = 0; j < n3; ++j) {
                final int lineColor = Color.rgb(this.random.nextInt(256) / 1, this.random.nextInt(256) / 1, this.random.nextInt(256) / 1);
                final int startX = this.random.nextInt(this.width);
                final int startY = this.random.nextInt(this.height);
                final int stopX = this.random.nextInt(this.width);
                final int stopY = this.random.nextInt(this.height);
                this.paint.setStrokeWidth(1.0f);
                this.paint.setColor(lineColor);
                this.cv.drawLine((float)startX, (float)startY, (float)stopX, (float)stopY, this.paint);
            }
            this.cacheValid = true;
            bitmap = this.bitmap;
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.paint);
    }

    /**
     * Regenerates the code before scheduling the redraw, so the next onDraw rebuilds the bitmap
     * with the new digits.
     */
    public void postInvalidate() {
        this.cacheValid = false;
        this.generateCode();
        super.postInvalidate();
    }

    /**
     * Returns the latest generated code, which is what the next draw shows.
     */
    public final String getCode() {
        return this.code;
    }

    public void invalidate() {
        this.cacheValid = false;
        this.generateCode();
        super.invalidate();
    }
}
