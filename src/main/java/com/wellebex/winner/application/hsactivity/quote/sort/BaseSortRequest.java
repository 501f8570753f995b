/*
 * Sends a sort or ranking request to the quote server over the main channel, with replies going to
 * the supplied Handler. The constructors and updateParams store the sort parameters. They also
 * read the refresh_time preference into the task interval, falling back to 5000 when that read
 * throws. Each call to tick builds one of two packets. A StockQueryRequest is sent when sortKey is
 * non-empty and either has a marker record, is one of the two listing keys, or useCachedList is
 * set. Otherwise a MarketSummaryReport is sent. A non-null pendingTask replaces the whole send for
 * that tick.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.StockQueryRequest;
import com.wellebex.sdk.net.impl.timer.PeriodicTask;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.MarkerMapResponse;
import com.wellebex.trade.holder.TradeRecord;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseSortRequest extends PeriodicTask {

	protected int sortType;

	protected short sortField;
	protected short sortOrder;
	protected int accountId;
	protected byte channel;
	protected short requestMode;
	protected Identifier filter;
	protected byte[] extraData;
	protected ArrayList<Identifier> filterList;
	protected Handler handler;
	/**
	 * Sent as the MarketSummaryReport sequence number; only the constructor with a trailing
	 * functionId replaces the default.
	 */
	protected int functionId = 5009;
	/**
	 * Default interval, also used whenever reading the refresh_time preference throws.
	 */
	protected int refreshInterval = 5000;
	/**
	 * An empty key sends tick straight to the MarketSummaryReport path.
	 */
	protected String sortKey = "";

	/**
	 * position and stockCodes stand in for a marker record's sequence number and codes when
	 * useCachedList is true; only setQueryParams sets them.
	 */
	protected long position;
	protected boolean useCachedList;
	protected ArrayList<Short> stockCodes;

	/**
	 * When non-null, tick runs this instead of sending anything; none of the constructors or
	 * update methods shown here assign it.
	 */
	protected Runnable pendingTask;

	/**
	 * Single-identifier variant: filterList stays null, so the summary request uses locate(filter)
	 * rather than setItems.
	 */
	public BaseSortRequest(int sortType, short sortField, short sortOrder,
			int accountId, byte channel, byte[] extraData, Identifier filter,
			Handler handler, short requestMode) {
		this.sortType = sortType;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
		this.extraData = extraData;
		this.accountId = accountId;
		this.channel = channel;
		this.handler = handler;
		this.requestMode = requestMode;
		this.filter = filter;

		// Any exception from the preference lookup falls back to 5000, so an interval is always
		// set before the first tick.
		try {
			this.refreshInterval = WinnerApplication2.getInstance()
					.getPreferences().getInt("refresh_time");
		} catch (Exception e) {
			this.refreshInterval = 5000;
		}
		setInterval(this.refreshInterval);
	}

	/**
	 * List variant: filter stays null, so the summary request carries the list through setItems
	 * and never calls locate.
	 */
	public BaseSortRequest(int sortType, short sortField, short sortOrder,
			int accountId, byte channel, byte[] extraData,
			ArrayList<Identifier> filterList, Handler handler, short requestMode) {
		this.sortType = sortType;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
		this.extraData = extraData;
		this.accountId = accountId;
		this.channel = channel;
		this.handler = handler;
		this.requestMode = requestMode;
		this.filterList = filterList;

		try {
			this.refreshInterval = WinnerApplication2.getInstance()
					.getPreferences().getInt("refresh_time");
		} catch (Exception e) {
			this.refreshInterval = 5000;
		}
		setInterval(this.refreshInterval);
	}

	/**
	 * Both values are narrowed to short, and out-of-range ints wrap: for example, 40000 becomes
	 * -25536.
	 */
	public final void setSortParams(int sortField, int requestMode) {
		this.sortField = (short) sortField;
		this.requestMode = (short) requestMode;
	}

	public BaseSortRequest(int sortType, short sortField, short sortOrder,
			int accountId, byte channel, byte[] extraData, Identifier filter,
			Handler handler, short requestMode, int functionId) {
		// The delegated constructor has already set the interval, so only functionId changes
		// afterwards.
		this(sortType, sortField, sortOrder, accountId, channel, extraData,
				filter, handler, requestMode);
		this.functionId = functionId;
	}

	/**
	 * Nothing is sent here; the new key, cache flag, codes and position take effect on the next
	 * tick.
	 */
	public final void setQueryParams(String sortKey, boolean useCachedList,
			ArrayList<Short> stockCodes, long position) {
		this.sortKey = sortKey;
		this.position = position;
		this.stockCodes = stockCodes;
		this.useCachedList = useCachedList;
	}

	@Override
	public void tick() {
		// A pending task takes priority over both request kinds, and the early return keeps
		// anything else from being sent this tick.
		if (this.pendingTask != null) {
			this.pendingTask.run();
			return;
		}

		Map<String, TradeRecord> markers = MarkerMapResponse.getMarkers();
		if (!StringUtils.isEmpty(this.sortKey)) {
			TradeRecord tradeRecord = null;
			// && binds tighter than ||. The query path therefore runs when the key has a marker
			// record, or is one of the two listing strings, or useCachedList is true, even if
			// markers is null. tradeRecord is read below only when useCachedList is false and
			// neither listing key matches, and reaching that point means the marker lookup
			// succeeded.
			if (markers != null && (tradeRecord = markers.get(this.sortKey)) != null
					|| (this.sortKey.equals("首日挂牌") || this.sortKey.equals("增发挂牌") || this.useCachedList)) {
				// The accountId passes through ErrorCodeMapper, and the result goes out below as
				// the query's timestamp.
				int errorCode = ErrorCodeMapper.mapErrorCode(this.accountId);

				StockQueryRequest query = new StockQueryRequest();

				// This fixed code list is used only by the two listing keys; any other key takes
				// its codes from the cached list or the marker record.
				List<Short> fieldCodes = new ArrayList<Short>();
				fieldCodes.add(Short.valueOf((short) 7173));
				fieldCodes.add(Short.valueOf((short) 7176));
				fieldCodes.add(Short.valueOf((short) 7174));
				fieldCodes.add(Short.valueOf((short) 7175));
				fieldCodes.add(Short.valueOf((short) 7180));
				fieldCodes.add(Short.valueOf((short) 7183));
				fieldCodes.add(Short.valueOf((short) 7169));

				if (this.sortKey.equals("首日挂牌")) { // 首日挂牌
					query.setOrderId(2199023255552L);
					query.setCodes(fieldCodes);
				} else if (this.sortKey.equals("增发挂牌")) { // 增发挂牌
					query.setOrderId(4398046511104L);
					query.setCodes(fieldCodes);
				} else {
					long sequenceNo;
					List<Short> codes;
					// The cached list wins over a marker record even when one exists for the key.
					if (useCachedList) {
						sequenceNo = this.position;
						codes = this.stockCodes;
					} else {
						sequenceNo = tradeRecord.getSequenceNo();
						codes = tradeRecord.getCodes();
					}
					query.setOrderId(sequenceNo);
					query.setCodes(codes);
				}

				// sortField travels as type, sortOrder as length and channel as flag. The extra
				// bytes are attached after markReady, and only when present.
				query.setType(this.sortField);
				query.setLength(this.sortOrder);
				query.setTimestamp(errorCode);
				query.setFlag(this.channel);
				query.markReady();
				if (this.extraData != null) {
					query.setBytes(this.extraData);
				}

				// The return after sending keeps this tick from also sending the summary report
				// below.
				ResponseMessage message = new KeyValueMessage();
				message.addPacket(query);
				message.setRequestMode(this.requestMode);
				ConnectionManager.sendOnMainChannel(message, this.handler);
				return;
			}
		}

		// Fallback path for an empty key, or a key with no marker record that is not a listing key
		// while the cache flag is off.
		MarketSummaryReport request = new MarketSummaryReport();
		request.setId(this.sortType);
		request.setType(this.sortField);
		request.setLength(this.sortOrder);
		request.setChecksum(this.accountId);
		request.setFlagA(this.channel);

		if (this.extraData != null) {
			request.setData(this.extraData);
		}

		// setLength is applied again after the items are set. If filter and filterList are both
		// non-null, both are applied.
		if (this.filterList != null) {
			request.setItems(this.filterList);
			request.setLength(this.sortOrder);
		}

		if (this.filter != null) {
			request.locate(this.filter);
		}

		request.setSeqNo(this.functionId);

		ResponseMessage packet = new KeyValueMessage();
		packet.addPacket(request);

		packet.setRequestMode(this.requestMode);

		ConnectionManager.sendOnMainChannel(packet, this.handler);
	}

	/**
	 * Replaces every sort parameter except filter, functionId and the setQueryParams values, then
	 * re-reads the refresh interval.
	 */
	public final void updateParams(int sortType, short sortField,
			short sortOrder, int accountId, byte channel, byte[] extraData,
			ArrayList<Identifier> filterList, Handler handler, short requestMode,
			String sortKey) {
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

		try {
			this.refreshInterval = WinnerApplication2.getInstance()
					.getPreferences().getInt("refresh_time");
		} catch (Exception e) {
			this.refreshInterval = 5000;
		}
		setInterval(this.refreshInterval);
	}

}
