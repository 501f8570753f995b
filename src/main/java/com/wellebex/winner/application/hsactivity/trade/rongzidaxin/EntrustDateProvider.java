/*
 * Supplies the grouping key for records shown by RZDXStockCurrentActivity. Each RequestPacket is
 * grouped under its entrust_date string, so records with equal dates fall into the same group.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;

final class EntrustDateProvider implements EntrustDateSource {
    final RZDXStockCurrentActivity activity;

    EntrustDateProvider(RZDXStockCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getGroupKey(RequestPacket record) {
        return record.getString("entrust_date");
    }
}
