/*
 * Decodes one code-table entry. It reads a 20-byte GBK name, five little-endian shorts and two
 * single bytes, skips 2 bytes, then reads a count followed by that many 4-byte pairs. It records
 * the bytes consumed, and IndexSection uses that to find the next entry.
 */
package com.wellebex.index.block;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.pair.ShortPair;

import java.io.UnsupportedEncodingException;

public final class IndexItem
{
	public String name;
	public int market;
	public short category;
	public short status;
	public short level;
	public short flag;
	public byte mode;
	public byte sign;
	public short subCount;
	public ShortPair[] subItems;
	int byteSize;

	public IndexItem(byte[] bytes, int offset)
	{
		int start = offset;
		try
		{
			// The full 20 bytes are decoded, including any padding; the platform charset is used
			// if GBK is unavailable.
			name = new String(bytes, offset, 20, "GBK");
		}
		catch (UnsupportedEncodingException ex)
		{
			name = new String(bytes, offset, 20);
		}
		offset += 20;

		market = ByteUtil.readShortLE(bytes, offset);
		// The mask makes the market read as 0..65535 rather than a negative short.
		market &= 0xffff;
		offset += 2;
		category = ByteUtil.readShortLE(bytes, offset);
		offset += 2;
		status = ByteUtil.readShortLE(bytes, offset);
		offset += 2;
		level = ByteUtil.readShortLE(bytes, offset);
		offset += 2;
		flag = ByteUtil.readShortLE(bytes, offset);
		offset += 2;
		mode = bytes[offset++];
		sign = bytes[offset++];

		offset += 2;
		subCount = ByteUtil.readShortLE(bytes, offset);
		offset += 2;

		subItems = new ShortPair[subCount];
		for (int i = 0; i < subCount; ++i)
		{
			subItems[i] = new ShortPair(bytes, offset);
			offset += 4;
		}
		// byteSize = 36 + 4 × subCount; e.g. 3 pairs give 48.
		byteSize = offset - start;
	}
}
