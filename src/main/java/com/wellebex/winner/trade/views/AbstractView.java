package com.wellebex.winner.trade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the small composite views of the trade screens (委托确认、日期查询……): a vertical
 * LinearLayout whose content the subclass builds in initView, called from both constructors.
 * initView runs before the subclass's own field initializers.
 */
public abstract class AbstractView extends LinearLayout {

    public AbstractView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initView();
    }

    public AbstractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initView();
    }

    /**
     * 加载布局并找到各个子控件
     */
    protected abstract void initView();
}
