/*
 * Decodes one index block: a 16-byte header (start offset, end offset, block size, entry count,
 * status) followed by entryCount TickEntry records of 36 bytes each. Each entry is tagged with the
 * block's start offset, its position in the block, and its time gap from the previous entry.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public final class IndexBlock
{
	private int startOffset;

	private int endOffset;

	private int blockSize;

	private short entryCount;

	private short status;

	private List<TickEntry> entries;

	/**
	 * Gives the number of bytes this block took in the buffer, which IndexTable uses to find the
	 * next block; 3 entries give 16 + 108 = 124.
	 */
	public final int getByteLength()
	{
		return 16 + this.entries.size() * 36;
	}

	public final int getStartOffset()
	{
		return startOffset;
	}

	public final List<TickEntry> getEntries()
	{
		return entries;
	}

	public IndexBlock(byte data[], int pos)
	{
		this.entries = new ArrayList<TickEntry>();
		this.startOffset = ByteUtil.readIntLE(data, pos);
		pos += 4;
		this.endOffset = ByteUtil.readIntLE(data, pos);
		pos += 4;
		this.blockSize = ByteUtil.readIntLE(data, pos);
		pos += 4;
		this.entryCount = ByteUtil.readShortLE(data, pos);
		pos += 2;
		this.status = ByteUtil.readShortLE(data, pos);
		pos += 2;
		for (int i = 0; i < this.entryCount; i++)
		{
			TickEntry entry = new TickEntry(data, pos);
			entry.setIndex(this.startOffset);
			entry.setSequence(i);
			long span;
			// The first entry's span is its own timestamp, and each later span is the gap from the
			// entry before it. For example, timestamps 100, 130 and 170 give spans 100, 30 and 40.
			if (i > 0)
			{
				TickEntry prev = entries.get(this.entries.size() - 1);
				span = entry.getTimestamp() - prev.getTimestamp();
			}
			else
			{
				span = entry.getTimestamp();
			}
			entry.setSpan(span);
			this.entries.add(entry);
			pos += 36;
		}
	}
}
