/*
 * Parses a quote message with function id 554. It reads a snapshot count and version at bytes 16
 * and 18, then that many fixed 361-byte snapshots starting at byte 20. Callers must select a
 * snapshot with findSnapshot before using any price or volume getter, because every getter reads
 * through current. Prices are divided by the inherited scale and returned as float; volumes are
 * passed through as long.
 */
package com.wellebex.quote.snapshot2;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

public final class QuoteRecord extends BaseMarketData
{
	/**
	 * 快照个数
	 */
	private short g2;

	private short version2;

	/**
	 * 快照数据
	 */
	private List<Snapshot> snapshots;

	/**
	 * 当前snapshot
	 */
	private Snapshot current;

	public QuoteRecord(byte[] bytes)
	{
		super(bytes);
		// The byte constructor parses the body immediately. The no-arg form passes 554 to the base
		// twice and leaves snapshots unset until setBody runs.
		setFunctionId(554);
		setBody(bytes);
	}

	public QuoteRecord()
	{
		super(554, 554);
	}

	// 委买量档位 3 4 5
	public final long getBidVolume3()
	{
		// getInfo returns the DepthBook, so this throws NullPointerException if findSnapshot has
		// not yet set current.
		return current.getInfo().getBidVolume3();
	}

	public final long getBidVolume4()
	{
		return current.getInfo().getBidVolume4();
	}

	public final long getBidVolume5()
	{

		return current.getInfo().getBidVolume5();

	}

	// 委买价格1
	public final float getBidPrice1()
	{

		return current.getInfo().getBidPrice1() / scale;

	}

	// 委卖量档位 3 4 5
	public final long getOfferVolume3()
	{
		return current.getInfo().getOfferVolume3();
	}

	public final long getOfferVolume4()
	{
		return current.getInfo().getOfferVolume4();
	}

	public final long getOfferVolume5()
	{

		return current.getInfo().getOfferVolume5();

	}

	public final void update(Identifier stock)
	{
		if (stock == null)
		{
			return;
		}

		// A null identifier is ignored. Otherwise it is added to the base as an item and also
		// becomes the record's identifier.
		addItem((Encodable) stock);
		setIdentifier(stock);
	}

	@Override
	public final boolean setBody(byte[] buf)
	{
		try
		{
			// Any exception from the header or a snapshot makes setBody return false. If the
			// exception occurs inside the loop, snapshots keeps the entries parsed so far.
			new QuoteMessageHeader(buf, (byte) 0);
			// A negative count makes the ArrayList constructor throw, which also ends in false.
			g2 = ByteUtil.readShortLE(buf, 16);
			version2 = ByteUtil.readShortLE(buf, 18);

			snapshots = new ArrayList<Snapshot>(g2);
			int index = 20;
			for (int i = 0; i < g2; ++i)
			{
				Snapshot snapshot = new Snapshot(buf, index);
				// Snapshots have a fixed size, so snapshot n starts at 20 + 361 × n; e.g. the
				// third (n = 2) starts at byte 742.
				index += 361;
				snapshots.add(snapshot);
			}
		}
		catch (Exception ex)
		{
			return false;
		}
		return true;
	}

	/**
	 * 根据证券代码查找指定的快照
	 *
	 * @param security 证券代码
	 * @return true - 找到证券代码
	 */
	public final boolean findSnapshot(Identifier security)
	{
		for (Snapshot s : snapshots)
		{
			// getBook returns the snapshot's Identifier. The first match wins, and current keeps
			// its previous value when nothing matches.
			if (s.getBook().matches(security))
			{
				current = s;
				return true;
			}
		}

		return false;
	}

	public final float getBidPrice2()
	{
		return current.getInfo().getBidPrice2() / scale;
	}

	public final float getBidPrice5()
	{
		return current.getInfo().getBidPrice5() / scale;
	}

	public final float getBidPrice4()
	{
		return current.getInfo().getBidPrice4() / scale;
	}

	public final float getBidPrice3()
	{
		return current.getInfo().getBidPrice3() / scale;
	}

	public final long getBidVolume1()
	{
		return current.getInfo().getBidVolume1();
	}

	public final long getBidVolume2()
	{
		return current.getInfo().getBidVolume2();
	}

	public final float getOfferPrice1()
	{
		return current.getInfo().getOfferPrice1() / scale;
	}

	public final float getOfferPrice2()
	{
		return current.getInfo().getOfferPrice2() / scale;
	}

	public final float getOfferPrice3()
	{
		return current.getInfo().getOfferPrice3() / scale;
	}

	public final float getOfferPrice4()
	{
		return current.getInfo().getOfferPrice4() / scale;
	}

	public final float getOfferPrice5()
	{
		return current.getInfo().getOfferPrice5() / scale;
	}

	public final long getOfferVolume1()
	{
		return current.getInfo().getOfferVolume1();
	}

	public final long getOfferVolume2()
	{
		return current.getInfo().getOfferVolume2();
	}

}
