package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

/**
 * Description : 六要素表格带按钮(如撤单), 文字颜色随买卖方向.
 */
public class SixInfoButtonViewBsName extends SixTradeButtonView {

    public SixInfoButtonViewBsName(Context context) {
        super(context);
    }

    @Override
    protected void bindExtra(MultiRecordResponse record) {
        super.bindExtra(record);
        defaultColor = getColorFor(record, 0);
    }
}
