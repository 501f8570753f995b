/*
 * Parses a trade file: a FileHeader, then as many fixed-size TradeRecords as fit in the rest of
 * the buffer.
 */
package com.wellebex.marketdata.file;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

public final class FileBody
{
	private FileHeader header;

	private List<TradeRecord> trades;

	public final FileHeader getHeader()
	{
		return header;
	}

	public final List<TradeRecord> getTrades()
	{
		return trades;
	}

	public FileBody(byte data[], Identifier key) throws Exception
	{
		int pos = 16;

		header = new FileHeader(data, key);

		// Trades begin after the 16-byte message header plus 172 bytes under protocol 64 or 124
		// otherwise, so at 188 or 140.
		pos += (NetworkConfig.getInstance().getProtocolType() == 64 ? 172 : 124);

		int count = data.length;
		this.trades = new ArrayList<TradeRecord>(5);

		// The loop stops when less than one record's worth of bytes remains, so trailing bytes are
		// ignored. The header's count is not consulted, and a buffer shorter than the start offset
		// yields an empty list.
		while ((count - pos) >= TradeRecord.recordSize())
		{
			TradeRecord trade = new TradeRecord(data, pos);
			this.trades.add(trade);
			pos += TradeRecord.recordSize();
		}

	}
}
