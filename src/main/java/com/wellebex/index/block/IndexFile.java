/*
 * Parses a downloaded code-table packet. It reads a section count at byte 0x10 and decodes that
 * many variable-length sections, packed back to back from byte 0x14. It then sets the global
 * protocol type from the kind and header code of those sections.
 */
package com.wellebex.index.block;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.market.protocol.Packet;

/**
 * 下载代码表文件
 *
 */
public final class IndexFile extends Packet
{
	/**
	 * 代码表条目数量
	 */
	short recordCount;

	/**
	 * 代码表条目
	 */
	public IndexSection[] sections;

	public IndexFile(byte[] bytes)
	{
		super(bytes);

		// The count is a little-endian short, so a negative value makes this allocation throw.
		sections = new IndexSection[recordCount = ByteUtil.readShortLE(bytes, 0x10)];

		for (int i = 0, offset = 0x14; i < recordCount; ++i)
		{
			sections[i] = new IndexSection(bytes, offset);
			// Each section reports the bytes it consumed, which locates the next one; e.g. a
			// 130-byte first section puts the second at 0x14 + 130.
			offset += sections[i].byteLength;
		}

		// The protocol type defaults to 32; only a matching section below raises it to 64.
		NetworkConfig.getInstance().setProtocolType((short) 32);

		boolean isHK = false;
		for (IndexSection section : sections)
		{
			if (section.kind == 1)
			{
				switch (section.header.code)
				{
				// Only sections of kind 1 are checked, and the first whose code is in this list
				// sets 64 and ends the scan.
				case 0x1100:
				case 0x1200:
				case 0x6100:
					NetworkConfig.getInstance().setProtocolType((short) 64);
					isHK = true;
				}
			}
			if (isHK)
			{
				break;
			}
		}
	}
}
