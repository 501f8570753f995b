package com.wellebex.hybrid.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Navigation bar built in code when the app packages no hl_navi_bar layout: a left button, the
 * title and a right button. The buttons start hidden until a page sets them up.
 */
public class HybridNaviBar extends LinearLayout {

    private Button naviButton1;
    private Button naviButton2;
    private TextView naviTitle;

    public HybridNaviBar(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        naviButton1 = new Button(context);
        naviButton1.setVisibility(View.GONE);
        addView(naviButton1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        naviTitle = new TextView(context);
        naviTitle.setGravity(Gravity.CENTER);
        addView(naviTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        naviButton2 = new Button(context);
        naviButton2.setVisibility(View.GONE);
        addView(naviButton2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Button getNaviButton1() {
        return naviButton1;
    }

    public Button getNaviButton2() {
        return naviButton2;
    }

    public TextView getNaviTitle() {
        return naviTitle;
    }
}
