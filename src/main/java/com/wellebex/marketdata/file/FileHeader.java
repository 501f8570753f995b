/*
 * Reads a trade file header: a little-endian count at offset 16, a date at 20, a StockRecord at 24
 * decoded with the given identifier, and a flags short.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.realtime.StockRecord;

public final class FileHeader
{
	private StockRecord info;

	private int count;

	private long date;

	private short flags;

	public final long getCount()
	{
		return count;
	}

	public final long getDate()
	{
		return date;
	}

	public final StockRecord getInfo()
	{
		return info;
	}

	public FileHeader(byte data[], Identifier key) throws Exception
	{
		int pos = 16;
		this.count = ByteUtil.readIntLE(data, 16);
		pos += 4;
		this.date = ByteUtil.readIntLE(data, pos);
		pos += 4;
		this.info = StockRecord.parse(key, data, pos);

		// Flags sit at a fixed offset whatever the StockRecord's size: 24 + 160 = 184 under
		// protocol 64, and 24 + 112 = 136 otherwise.
		pos = 24 + (NetworkConfig.getInstance().getProtocolType() == 64 ? 160 : 112);
		this.flags = ByteUtil.readShortLE(data, pos);
	}
}
