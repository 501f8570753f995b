/*
 * Holds a block row's text views and two arrays of five BlockItemHolder each, one for rising items
 * and one for falling items. The constructor fills every slot of both arrays, so no slot is left
 * null.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;

final class BlockViewHolder {

    TextView leadStockValue;
    TextView blockPercent;
    TextView leadStockName;
    TextView blockName;
    BlockItemHolder riseItems[];
    BlockItemHolder fallItems[];

    final ColligateStockInfoView stockInfoView;

    public BlockViewHolder(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;

        riseItems = new BlockItemHolder[5];
        fallItems = new BlockItemHolder[5];
        for (int i = 0; i < riseItems.length; i++)
            riseItems[i] = new BlockItemHolder(this);
        for (int i = 0; i < fallItems.length; i++)
            fallItems[i] = new BlockItemHolder(this);
    }
}
