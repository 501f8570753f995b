package com.wellebex.hybrid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;

/**
 * Content of a HybridActivity: a header, the HybridView filling the rest, and a footer that
 * starts hidden (the page's toolbar menu).
 */
public class HybridLayout extends LinearLayout {

    private LinearLayout header;
    private HybridView hybridView;
    private LinearLayout footer;

    public HybridLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        hybridView = new HybridView(context);
        addView(hybridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setVisibility(View.GONE);
        addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public HybridView getHybridView() {
        return hybridView;
    }

    public LinearLayout getHeader() {
        return header;
    }

    public LinearLayout getFooter() {
        return footer;
    }
}
