/*
 * Encodes a 16-byte record: 8 bytes of identifier, a little-endian int sequence, a flag short and
 * a market short. setHeader must be called first. setFlag switches the flag from 0 to 5, and
 * resetSequence returns the sequence to 0.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

public final class RecordWriter implements Encodable
{
	private Identifier header;

	private short market;

	private int sequence = 0;

	private short flag = 0;

	public final void resetSequence()
	{
		sequence = 0;
	}

	public final void setHeader(Identifier header)
	{
		this.header = header;
	}

	public final void setFlag()
	{
		flag = 5;
	}

	@Override
	public final byte[] toBytes()
	{
		byte[] buffer = new byte[16];

		System.arraycopy(header.toBytes(), 0, buffer, 0, 8);
		System.arraycopy(ByteUtil.intToBytesLE(sequence), 0, buffer, 8, 4);
		// Bytes 12–13 hold the flag (0 or 5) and bytes 14–15 the market, both written through
		// shortToBytes rather than a little-endian helper.
		System.arraycopy(ByteUtil.shortToBytes(flag), 0, buffer, 12, 2);
		System.arraycopy(ByteUtil.shortToBytes(market), 0, buffer, 14, 2);

		return buffer;
	}

	@Override
	public final int size()
	{
		return 16;
	}
}
