package com.wellebex.winner.views;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * 网页加载进度条
 * <p>
 * Drives a thin bar view along the top of a web page: its width follows the load progress (0 to
 * 100) as a share of the screen width, and it hides once the page is loaded.
 */
public class ProgressBarHelper {

    private View barView;
    private final int screenWidth;

    public ProgressBarHelper(View barView, int screenWidth) {
        this.barView = barView;
        this.screenWidth = screenWidth;
    }

    /**
     * Gives the bar its colour and an empty width; returns this helper.
     */
    public ProgressBarHelper setup() {
        if (barView != null) {
            barView.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
            setWidth(0);
            barView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * @param progress 0 to 100; at 100 the bar hides
     */
    public void setProgress(int progress) {
        if (barView == null) {
            return;
        }
        if (progress >= 100) {
            barView.setVisibility(View.GONE);
            setWidth(0);
            return;
        }
        barView.setVisibility(View.VISIBLE);
        setWidth(screenWidth * Math.max(progress, 0) / 100);
    }

    private void setWidth(int width) {
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        if (params != null) {
            params.width = width;
            barView.setLayoutParams(params);
        }
    }

    /**
     * The page is going away: the bar is hidden and let go.
     */
    public void dismiss() {
        if (barView != null) {
            barView.setVisibility(View.GONE);
            barView = null;
        }
    }
}
