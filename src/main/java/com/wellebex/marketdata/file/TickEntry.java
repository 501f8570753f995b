/*
 * One 36-byte index entry. Ratio, timestamp, weight, open and close are decoded from the buffer;
 * index, sequence and span are set afterwards by IndexBlock from the block's start offset, the
 * entry's position and the gap to the previous timestamp.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteCodec;

public final class TickEntry
{
	private long sequence;

	private float ratio;

	private long index;

	private long timestamp;

	/**
	 * Stays zero until IndexBlock calls setSpan.
	 */
	private long span;

	public final float getRatio()
	{
		return ratio;
	}

	public final void setRatio(float ratio)
	{
		this.ratio = ratio;
	}

	public final void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public final long getTimestamp()
	{
		return timestamp;
	}

	public final void setWeight(float weight)
	{
		this.weight = weight;
	}

	public final void setOpen(long open)
	{
		this.open = open;
	}

	public final long getIndex()
	{
		return index;
	}

	public final void setClose(long close)
	{
		this.close = close;
	}

	public final long getSequence()
	{
		return sequence;
	}

	public final void setIndex(long index)
	{
		this.index = index;
	}

	public final long getSpan()
	{
		return span;
	}

	public TickEntry()
	{
	}

	public final void setSequence(long sequence)
	{
		this.sequence = sequence;
	}

	private float weight;

	private long open;

	private long close;

	public final void setSpan(long span)
	{
		this.span = span;
	}

	public TickEntry(byte data[], int pos)
	{
		// Layout: a 4-byte ratio read as an int and widened to float, then four 8-byte fields at
		// pos+4, +12, +20 and +28. That totals 36 bytes, the stride IndexBlock uses.
		ratio = ByteCodec.readInt(data, pos);
		pos += 4;
		timestamp = ByteCodec.readLongLong(data, pos);
		pos += 8;
		// Weight arrives as an integer and is converted to float, so magnitudes above 2^24 lose
		// precision.
		weight = (float) ByteCodec.readLongLong(data, pos);
		pos += 8;
		open = ByteCodec.readLongLong(data, pos);
		pos += 8;
		close = ByteCodec.readLongLong(data, pos);
	}
}
