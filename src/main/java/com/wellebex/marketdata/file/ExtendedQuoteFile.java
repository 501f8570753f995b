/*
 * Parses an extended quote packet: the message header, an item count at offset 16, a
 * StockOtherData block, a StockRecord, then count ExtendedPriceVolItem entries. The configured
 * protocol type and the header's type bits decide whether the arms layout applies, and that choice
 * fixes every later offset, so NetworkConfig must be set before parsing.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.protocol.StockOtherData;
import com.wellebex.realtime.StockRecord;

import java.util.ArrayList;

public final class ExtendedQuoteFile extends QuoteFile
{
	public ExtendedQuoteFile(byte data[]) throws Exception
	{
		this(data, (byte) 0);
		// The raw bytes are kept only after parsing succeeds; a parse exception leaves no
		// instance.
		this.data = data;
	}

	private ExtendedQuoteFile(byte data[], byte temp) throws Exception
	{
		int pos;
		header = new QuoteMessageHeader(data, (byte) 0);
		short count = ByteUtil.readShortLE(data, 16);
		this.setCount(count);

		short protocolType = NetworkConfig.getInstance().getProtocolType();
		boolean arms = true;

		StockOtherData quoteHeader = null;

		int stockheader_4k_cnt = 0;

		// With protocol 64, type bits 0x1100, 0x1200, 0x1300 or 0x6100 (high byte only) keep the
		// arms layout, with the quote header read wide at 20. Other types read it narrow and start
		// at 44.
		if (protocolType == 64)
		{
			QuoteMessageHeader packetHeader = this.header;
			if (packetHeader != null)
			{
				stockheader_4k_cnt = packetHeader.getIdentifier().getTypeBits() & 0xFF00;
				// these type codes use the wide (arms) layout
				if (stockheader_4k_cnt == 0x1100 || stockheader_4k_cnt == 0x1200 || stockheader_4k_cnt == 0x1300
						|| stockheader_4k_cnt == 0x6100)
				{
					pos = 20;
					quoteHeader = new StockOtherData(data, 20, true);
				}
				else
				{
					pos = 44;
					arms = false;
					quoteHeader = new StockOtherData(data, 20, false);
				}
			}
			else
			{
				arms = false;
				pos = 20;
			}
		}
		else
		{
			pos = 44;
			arms = false;
			quoteHeader = new StockOtherData(data, 20, false);
		}

		this.setQuoteHeader(quoteHeader);

		if (arms)
		{
			// In the arms layout the StockRecord sits at 56 and items start at least 184 bytes
			// later. A 200-byte record puts the first item at 256; a 150-byte record puts it at
			// 240.
			header3 = StockRecord.parse(header.getIdentifier(), data, 56);
			int header3Size = header3.getRecordSize();
			pos = 56 + (header3Size > 184 ? header3Size : 184);
		}
		else
		{
			// Otherwise the full record is read at pos (44, or 20 with no header) and takes 136
			// bytes.
			header3 = StockRecord.parseFull(header.getIdentifier(), data, pos);
			pos += 136;
		}

		items = new ArrayList<PriceVolItem>(count);

		// Each item takes 24 bytes in the arms layout and 20 otherwise. That matches two shorts,
		// an embedded item of 12 or 8 bytes, and two 4-byte trailing fields.
		int step = 24;

		if (arms == false)
		{
			step = 20;
		}

		for (int i = 0; i < count; i++)
		{
			ExtendedPriceVolItem p = new ExtendedPriceVolItem(data, pos, arms);
			items.add(p);
			pos += step;
		}
	}
}
