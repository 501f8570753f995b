/*
 * Holds what the quote and tick file parsers share: a list of price/volume items and a
 * StockRecord. Subclass constructors fill both, and callers read them through the final getters.
 */
package com.wellebex.marketdata.file;

import com.wellebex.market.protocol.Packet;
import com.wellebex.realtime.StockRecord;

import java.util.List;

public abstract class BaseFile extends Packet
{
	protected List<PriceVolItem> items = null;

	protected StockRecord header3;

	protected boolean loaded = false;

	public final List<PriceVolItem> getItems()
	{
		return items;
	}

	public final StockRecord getHeader2()
	{
		return header3;
	}
}
