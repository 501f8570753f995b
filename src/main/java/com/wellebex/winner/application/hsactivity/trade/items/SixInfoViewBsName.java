package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

/**
 * Description : 六要素表格, 文字颜色随买卖方向(委托、成交查询).
 */
public class SixInfoViewBsName extends SixTradeView {

    public SixInfoViewBsName(Context context) {
        super(context);
    }

    @Override
    protected void bindExtra(MultiRecordResponse record) {
        super.bindExtra(record);
        defaultColor = getColorFor(record, 0);
    }
}
