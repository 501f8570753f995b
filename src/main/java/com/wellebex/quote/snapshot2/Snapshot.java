/*
 * Decodes one 361-byte snapshot. It skips 4 bytes, then reads an 8-byte Identifier, 36 bytes of
 * StockOtherData and a 313-byte DepthBook. getBook returns the Identifier and getInfo returns the
 * DepthBook; QuoteRecord depends on exactly that pairing.
 */
package com.wellebex.quote.snapshot2;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.StockOtherData;

public final class Snapshot
{
	/**
	 * 证券标识
	 */
	private Identifier info;

	/**
	 * 股票其他数据
	 */
	private StockOtherData detail;

	/**
	 * 盘口
	 */
	private DepthBook book;

	public Snapshot(byte[] bytes, int offset) throws Exception
	{
		offset += 2 + 2;

		info = new Identifier(bytes, offset);
		offset += 8;

		detail = new StockOtherData(bytes, offset, true);
		offset += 36;

		book = new DepthBook(bytes, offset);
		// 4 + 8 + 36 + 313 = 361, the stride QuoteRecord uses between snapshots.
		offset += 313;

		// 复制的数据未被使用
		byte[] bytes2 = new byte[349];
		System.arraycopy(bytes, offset - 349, bytes2, 0, bytes2.length);
	}

	public final Identifier getBook()
	{
		return info;
	}

	public final DepthBook getInfo()
	{
		return book;
	}
}
