/*
 * Variant of BaseSortRequest whose tick sends only a StockQueryRequest built from a stored token
 * and code list. It never consults the marker map, sortKey or the summary report path. The
 * constructor leaves token at 0 and codeList null, so until the longer updateParams overload
 * supplies them, tick sends order id 0 with a null code list. The field mapping and message
 * wrapping otherwise match the base class's query path.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.a.c.a.a.indicator.StockQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;

import java.util.ArrayList;
import java.util.List;

public final class SortRefreshRequest extends BaseSortRequest {

	/**
	 * Sent as the query's order id in place of a marker record's sequence number.
	 */
	private long token;

	private List<Short> codeList;

	@Override
	public final void tick() {

		// As in the base class, a pending task replaces the send for this tick.
		if (this.pendingTask != null) {
			this.pendingTask.run();
		} else {
			// The accountId is mapped through ErrorCodeMapper and sent as the timestamp, the same
			// as on the base query path.
			int errorCode = ErrorCodeMapper.mapErrorCode(this.accountId);

			StockQueryRequest query = new StockQueryRequest();
			query.setOrderId(this.token);
			query.setCodes(this.codeList);
			query.setType(this.sortField);
			query.setLength(this.sortOrder);
			query.setTimestamp(errorCode);
			query.setFlag(this.channel);
			query.markReady();
			if (this.extraData != null) {
				query.setBytes(this.extraData);
			}

			ResponseMessage message = new KeyValueMessage();
			message.addPacket(query);
			message.setRequestMode(this.requestMode);
			ConnectionManager.sendOnMainChannel(message, this.handler);
		}
	}

	public SortRefreshRequest(int sortType, short sortField, short sortOrder,
			int accountId, byte channel, byte[] extraData,
			ArrayList<Identifier> filterList, Handler handler, short requestMode) {
		super(sortType, sortField, sortOrder, accountId, channel, extraData,
				filterList, handler, requestMode);
	}

	/**
	 * An overload, not an override: it also stores token and codeList, which the base updateParams
	 * leaves untouched. sortKey is stored even though this class's tick never reads it.
	 */
	public final void updateParams(int sortType, short sortField,
			short sortOrder, int accountId, byte channel, byte[] extraData,
			ArrayList<Identifier> filterList, Handler handler, short requestMode,
			String sortKey, long token, List<Short> codeList) {
		this.sortType = sortType;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
		this.extraData = extraData;
		this.accountId = accountId;
		this.channel = channel;
		this.handler = handler;
		this.requestMode = requestMode;

		this.filterList = filterList;
		this.sortKey = sortKey;
		this.token = token;
		this.codeList = codeList;

		// Any failure reading the preference falls back to 5000 before the interval is reset.
		try {
			this.refreshInterval = WinnerApplication2.getInstance()
					.getPreferences().getInt("refresh_time");
		} catch (Exception e) {
			this.refreshInterval = 5000;
		}
		setInterval(this.refreshInterval);
	}

}
