/*
 * Encodes a 16-byte record of an identifier and a timestamp. setHeader must be called before
 * toBytes, because a null header throws NullPointerException.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

public final class HeaderTimeWriter implements Encodable
{
	private Identifier header;

	private long timestamp;

	public final void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public final void setHeader(Identifier header)
	{
		this.header = header;
	}

	@Override
	public final byte[] toBytes()
	{
		byte buffer[] = new byte[16];

		// Bytes 0–7 take the first eight bytes of the identifier's encoding and bytes 8–11 the
		// first four bytes of longToBytesLE(timestamp). Bytes 12–15 stay zero.
		System.arraycopy(header.toBytes(), 0, buffer, 0, 8);
		System.arraycopy(ByteUtil.longToBytesLE(timestamp), 0, buffer, 8, 4);

		return buffer;
	}

	@Override
	public final int size()
	{
		return 16;
	}
}
