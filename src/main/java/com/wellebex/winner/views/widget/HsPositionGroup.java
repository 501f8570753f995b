/*
 * Radio group of four position-size buttons inflated from a layout. Checked changes go to a
 * PositionRadioListener built around this group, which holds the buttons array and the
 * PositionListener given to setPositionListener.
 */
package com.wellebex.winner.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.trades.R;

/**
 * 仓位按钮组.
 */
public class HsPositionGroup extends RadioGroup {

    RadioButton[] buttons;
    PositionListener listener;

    public HsPositionGroup(Context context) {
        super(context);
        initView();
    }

    public HsPositionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * initialize buttons and listener.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_hs_position_group, this);
        setOrientation(HORIZONTAL);

        // Array order follows the ids btn_all, btn_half, btn_one_third and btn_one_fourth; each id
        // must exist in the inflated layout.
        buttons = new RadioButton[4];
        buttons[0] = (RadioButton) findViewById(R.id.btn_all);
        buttons[1] = (RadioButton) findViewById(R.id.btn_half);
        buttons[2] = (RadioButton) findViewById(R.id.btn_one_third);
        buttons[3] = (RadioButton) findViewById(R.id.btn_one_fourth);

        setOnCheckedChangeListener(new PositionRadioListener(this));
    }

    /**
     * @param listener the listener
     */
    public final void setPositionListener(PositionListener listener) {
        this.listener = listener;
    }
}
