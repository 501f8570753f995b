/*
 * Parses a tick packet: the message header, an IndexRealTimeData summary at offset 16, a count
 * after it, then count OrderEntry records. The summary's own record size decides where the count
 * sits, and the configured protocol type decides each record's stride.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.realtime.IndexRealTimeData;

import java.util.ArrayList;
import java.util.List;

public final class TickFile extends BaseFile
{
	private IndexRealTimeData summary;

	private short count;

	private List<OrderEntry> records;

	public final IndexRealTimeData getSummary()
	{
		return summary;
	}

	public final List<OrderEntry> getRecords()
	{
		return records;
	}

	public TickFile(byte data[]) throws Exception
	{
		this(data, (byte) 0);
		this.data = data;
	}

	private TickFile(byte data[], byte temp) throws Exception
	{
		int pos = 0;
		header = new QuoteMessageHeader(data, (byte) 0);

		summary = new IndexRealTimeData(data, 16);
		// A 100-byte summary puts the count at 116. The count is read as a short but four bytes
		// are skipped, so records start at 120.
		pos = 16 + summary.getRecordSize();
		count = ByteUtil.readShortLE(data, pos);
		pos += 4;

		records = new ArrayList<OrderEntry>();

		OrderEntry order = null;

		for (int i = 0; i < this.count; i++)
		{
			order = new OrderEntry(data, pos);

			// Records are 20 bytes apart under protocol 64 and 16 otherwise, so a count of 3 under
			// protocol 64 covers bytes 120 to 180.
			if (NetworkConfig.getInstance().getProtocolType() == 64)
			{
				pos += 20;
			}
			else
			{
				pos += 16;
			}

			records.add(order);
		}
	}
}
