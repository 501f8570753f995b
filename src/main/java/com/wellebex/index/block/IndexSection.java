/*
 * Decodes one code-table section. It reads a 6-byte header, a 20-byte GBK name, flags and kind
 * shorts, and a 4-byte item count, followed by that many variable-length items laid end to end.
 */
package com.wellebex.index.block;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.codec.bytes.ByteUtil;

import java.io.UnsupportedEncodingException;

public final class IndexSection
{
	/**
	 * 头信息
	 */
	public IndexHeader header;

	/**
	 * 名称
	 */
	public String name;

	/**
	 * 标志位
	 */
	public short flags;

	/**
	 * 数据类型
	 */
	public short kind;

	/**
	 * 条目数量
	 */
	public int itemCount;

	/**
	 * 条目
	 */
	public IndexItem[] items;

	/**
	 * 数据长度
	 */
	int byteLength;

	public IndexSection(byte[] bytes, int offset)
	{
		int start = offset;
		header = new IndexHeader(bytes, offset);
		// The header always advances 6 bytes; its size field is not used for positioning.
		offset += 6;
		try
		{
			name = new String(bytes, offset, 20, "GBK");
		}
		catch (UnsupportedEncodingException ex)
		{
			// If GBK is unavailable, name stays null and parsing continues.
			ThrowableExtension.printStackTrace(ex);
		}
		offset += 20;

		flags = ByteUtil.readShortLE(bytes, offset);
		offset += 2;
		kind = ByteUtil.readShortLE(bytes, offset);
		offset += 2;
		itemCount = ByteUtil.readIntLE(bytes, offset);
		offset += 4;

		items = new IndexItem[itemCount];
		for (int i = 0; i < itemCount; ++i)
		{
			items[i] = new IndexItem(bytes, offset);
			offset += items[i].byteSize;

		}
		// byteLength = 34 + the sum of the item sizes; e.g. two 48-byte items give 130, and
		// IndexFile adds this to reach the next section.
		byteLength = offset - start;
	}
}
