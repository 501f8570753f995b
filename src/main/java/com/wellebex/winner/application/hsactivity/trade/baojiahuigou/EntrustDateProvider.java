/*
 * Implements EntrustDateSource for HistoryEntrustQueryActivity by returning each record's
 * entrust_date string as its group key.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;

final class EntrustDateProvider implements EntrustDateSource {
    final HistoryEntrustQueryActivity activity;

    EntrustDateProvider(HistoryEntrustQueryActivity historyEntrustQueryActivity) {
        this.activity = historyEntrustQueryActivity;
    }

    @Override
    public final String getGroupKey(RequestPacket requestPacket) {
        // This reads the packet's current row, so the caller has to position the row before asking
        // for the key.
        return requestPacket.getString("entrust_date");
    }
}
