/*
 * A single-line TextView that scrolls its text as a marquee without stopping. It always reports
 * itself as focused, so the scrolling does not depend on real focus.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public MarqueeTextView(Context context) {
        super(context);
        initMarquee();
    }

    /**
     * A repeat limit of -1 makes the marquee repeat indefinitely. Single-line mode and MARQUEE
     * ellipsizing are both needed for the text to scroll, and the side padding is 1 pixel.
     */
    private void initMarquee() {
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setPadding(1, 0, 1, 0);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }
}
