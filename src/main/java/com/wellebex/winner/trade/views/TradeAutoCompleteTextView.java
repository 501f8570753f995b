/*
 * Extends the auto-complete code field to draw a second string, such as a stock name,
 * right-aligned inside its right edge, shrinking it when it would run into the typed text. It also
 * records the text watchers added from outside, so setCodeText can show a picked code with those
 * watchers detached and without refiltering.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class TradeAutoCompleteTextView extends AutoCompleteTextView {
    /**
     * Drawn at the right end on every draw; null or empty draws nothing.
     */
    private String overlayText;

    public TradeAutoCompleteTextView(Context context) {
        super(context);
    }

    public TradeAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(overlayText)) {
            Paint paint = getPaint();

            Rect rect = new Rect();
            getDrawingRect(rect);
            
    		// The stored value loses all whitespace on the first draw, so getOverlayText
    		// afterwards returns it stripped.
    		overlayText = overlayText.replaceAll("\\s*", "");

            Paint.FontMetrics metrics = paint.getFontMetrics();
            float tw = paint.measureText(getText().toString());
            float ow = paint.measureText(overlayText);
            float th = (float) Math.ceil(metrics.descent - metrics.ascent);
            float ts = paint.getTextSize();
            // 文字过长时缩小右侧附加文字的字号
            if (tw + ow > rect.width() - getPaddingStart() - getPaddingEnd() - 5) {
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsize_13));
                ow = paint.measureText(overlayText);
            }

            // The overlay ends at the right padding; its baseline is (bottom + text height) / 2,
            // raised by 3 dp.
            float left = rect.right - ow - getPaddingRight();
            float baseline = (rect.bottom + th) / 2 - StringUtils.dipToPx(3.0F);

            canvas.drawText(overlayText, left, baseline, paint);

            // The paint is the view's own, so its size is restored for the next draw of the typed
            // text.
            paint.setTextSize(ts);
        }
    }

    public final void setOverlayText(String s) {
        overlayText = s;
        invalidate();
    }

    public final String getOverlayText() {
        return overlayText;
    }

    /**
     * The text watchers the screen added (null while the AutoCompleteTextView constructor adds its
     * own filter watcher), so that setCodeText can hold them back.
     */
    private List<TextWatcher> watchers = new ArrayList<TextWatcher>();

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        if (watchers != null) {
            watchers.add(watcher);
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        if (watchers != null) {
            watchers.remove(watcher);
        }
    }

    /**
     * Shows a code picked from the drop-down without filtering the list again and without the
     * screen's watchers taking it as typed input (they would query the code again and drop the
     * list the pick is read from).
     */
    public final void setCodeText(String code) {
        // Detaches and reattaches through super so the tracked list stays as it is; setText with
        // false skips filtering.
        List<TextWatcher> held = new ArrayList<TextWatcher>(watchers);
        for (TextWatcher w : held) {
            super.removeTextChangedListener(w);
        }
        setText(code, false);
        // The held watchers are added back after the text is set, so they only see later edits.
        for (TextWatcher w : held) {
            super.addTextChangedListener(w);
        }
    }
}
