/*
 * Receives the tag key of a checked report button and the options listed for it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;

import java.util.List;

public interface TReportCallback {
    public void onReportSelected(String key, List<OptionEntry> report);
}
