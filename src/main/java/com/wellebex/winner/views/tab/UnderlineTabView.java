package com.wellebex.winner.views.tab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

/**
 * A TabView whose indicator is a short red line under the selected title.
 */
public class UnderlineTabView extends TabView {

    public UnderlineTabView(Context context) {
        super(context);
    }

    public UnderlineTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected TextView createTabView() {
        TextView tab = new TextView(getContext());
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(getResources().getColor(R.color.black));
        tab.setGravity(Gravity.CENTER);
        return tab;
    }

    /**
     * The line is the image of a view as wide as the line, so its width is the line's; the left
     * padding the TabView gives it moves the line under a title.
     */
    @Override
    protected View createIndicator() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(getResources().getColor(R.color.red));
        line.setSize(dp(24), dp(2));
        ImageView indicator = new ImageView(getContext());
        indicator.setScaleType(ImageView.ScaleType.MATRIX);
        indicator.setImageDrawable(line);
        indicator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(2)));
        return indicator;
    }

    /**
     * Marks the title of the page shown (after the pager has been set to it).
     */
    public final void setCurrentIndex(int index) {
        updateSelected(index);
    }
}
