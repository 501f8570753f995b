/*
 * Parses a quote packet: the message header, a short item count at offset 16, a StockOtherData
 * block at 20, a StockRecord, then count PriceVolItems. The arms flag, chosen from the configured
 * protocol type and the header's type bits, fixes both the record offset and each item's width.
 * ExtendedQuoteFile reuses these fields through the no-argument constructor and the setters.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.protocol.StockOtherData;
import com.wellebex.realtime.StockRecord;

import java.util.ArrayList;

public class QuoteFile extends BaseFile
{
	private short count;

	private StockOtherData quoteHeader;

	public QuoteFile()
	{
	}

	public final void setQuoteHeader(StockOtherData otherData)
	{
		quoteHeader = otherData;
	}

	public final void setCount(short count)
	{
		this.count = count;
	}

	public final StockOtherData getQuoteHeader()
	{
		return quoteHeader;
	}

	public QuoteFile(byte data[]) throws Exception
	{
		this(data, (byte) 0);
		// The raw bytes are kept only after the whole parse succeeds.
		this.data = data;
	}

	private QuoteFile(byte data[], byte temp) throws Exception
	{
		header = new QuoteMessageHeader(data, (byte) 0);
		count = ByteUtil.readShortLE(data, 16);
		short protocolType = NetworkConfig.getInstance().getProtocolType();
		int pos = 56;
		boolean arms = true;

		// With protocol 64, type bits 0x1100, 0x1200 or 0x1300 keep arms and offset 56. Any other
		// type, or any protocol but 64, reads the quote header narrow and places the record at 44.
		if (protocolType == 64)
		{
			QuoteMessageHeader packetHeader = this.header;
			if (packetHeader == null)
			{
				arms = false;
				pos = 20;
			}
			else
			{
				int stockheader_4k_cnt = packetHeader.getIdentifier().getTypeBits() & 0xFF00;
				// these type codes use the wide (arms) layout
				if (stockheader_4k_cnt == 0x1100 || stockheader_4k_cnt == 0x1200 || stockheader_4k_cnt == 0x1300)
				{
					quoteHeader = new StockOtherData(data, 20, true);
				}
				else
				{
					quoteHeader = new StockOtherData(data, 20, false);
					arms = false;
					pos = 44;
				}
			}
		}
		else
		{
			quoteHeader = new StockOtherData(data, 20, false);
			arms = false;
			pos = 44;
		}

		// Items follow the record at a fixed distance: 56 + 160 = 216 in the arms layout, 44 + 112
		// = 156 otherwise, and 20 + 112 = 132 with no header.
		header3 = StockRecord.parse(header.getIdentifier(), data, pos);

		if (arms)
		{
			pos += 160;
		}
		else
		{
			pos += 112;
		}

		items = new ArrayList<PriceVolItem>(this.count);

		// Each item is 12 bytes in the arms layout and 8 otherwise; for example, three arms items
		// end at 216 + 36 = 252.
		int step = 8;

		if (arms)
		{
			step = 12;
		}

		for (int i = 0; i < this.count; i++)
		{
			PriceVolItem p = new PriceVolItem(data, pos, arms);
			items.add(p);
			pos += step;
		}
	}
}
