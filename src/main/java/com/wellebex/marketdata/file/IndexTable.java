/*
 * Reads a block count at offset 16 and a version at 18, then blockCount IndexBlocks laid end to
 * end from offset 20, and finally sorts them with BlockComparator.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexTable
{
	private short blockCount;

	private short version;

	private List<IndexBlock> blocks;

	public final List<IndexBlock> getBlocks()
	{
		return blocks;
	}

	public IndexTable(byte data[])
	{
		this.blocks = new ArrayList<IndexBlock>();
		int pos = 16;
		this.blockCount = ByteUtil.readShortLE(data, pos);
		pos += 2;
		this.version = ByteUtil.readShortLE(data, pos);
		pos += 2;
		for (int i = 0; i < this.blockCount; i++)
		{
			IndexBlock block = new IndexBlock(data, pos);
			// Advances by each block's own length, because blocks differ in size with their entry
			// counts.
			pos += block.getByteLength();
			this.blocks.add(block);
		}
		// Sorting runs after every block is read, so parsing follows buffer order while the stored
		// list follows start offset.
		Collections.sort(this.blocks, new BlockComparator());
	}
}
