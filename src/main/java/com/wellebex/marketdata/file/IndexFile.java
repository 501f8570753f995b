/*
 * Wraps an index packet: it parses the message header, then hands the whole buffer to IndexTable,
 * which reads blocks from offset 16 on.
 */
package com.wellebex.marketdata.file;

import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;

public final class IndexFile extends Packet
{
	private IndexTable index;

	public final IndexTable getIndex()
	{
		return index;
	}

	public IndexFile(byte data[])
	{
		this(data, (byte) 0);
	}

	private IndexFile(byte data[], byte temp)
	{
		header = new QuoteMessageHeader(data, (byte) 0);
		index = new IndexTable(data);
	}
}
