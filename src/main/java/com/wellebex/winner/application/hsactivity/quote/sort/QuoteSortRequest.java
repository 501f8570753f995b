/*
 * Sends a market summary sort request. The constructor fixes 10057 as the sort key passed up and
 * 5018 as the sequence number. Each tick either runs a pending task or packs the inherited sort
 * fields into a MarketSummaryReport, which is sent on the main channel with replies going to the
 * handler.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.protocol.Identifier;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.ConnectionManager;

public final class QuoteSortRequest extends BaseSortRequest{

	public QuoteSortRequest(int action_zero, short number_one, short number_two,
			 byte number_three, byte[] array_four, Identifier identifier, Handler handler, short extra) {
		super(action_zero, number_one, number_two, 10057, number_three, array_four, identifier, handler, extra);
        functionId = 5018;
	}
	@Override
	public final void tick() {
		// When a task is pending, it runs in place of the send for this tick.
		if (pendingTask != null) {
			pendingTask.run();
			return;
		}
		MarketSummaryReport report = new MarketSummaryReport();
		report.setId(this.sortType);
		report.setType(this.sortField);
		report.setLength(this.sortOrder);
		report.setChecksum(this.accountId);
		report.setFlagA(this.channel);
		if (this.extraData != null)
			report.setData(this.extraData);
		// The filter list, filter and extra data are applied only when they are set.
		if (this.filterList != null) {
			report.setItems(this.filterList);
            report.setLength(this.sortOrder);
        }
		if (this.filter != null)
			report.locate(this.filter);
		report.setSeqNo(functionId);
		ResponseMessage kv = new KeyValueMessage();
		kv.setReport(report);
		kv.setRequestMode(this.requestMode);
		ConnectionManager.sendOnMainChannel(kv, this.handler);
	}
}
