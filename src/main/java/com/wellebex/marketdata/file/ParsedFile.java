/*
 * Parses a trade file packet into a FileBody and keeps the raw bytes, which getData returns.
 */
package com.wellebex.marketdata.file;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;

public final class ParsedFile extends Packet
{
	private FileBody body;
	private byte[] bytes;

	public final FileBody getBody()
	{
		return body;
	}

	@Override
	public final byte[] getData()
	{
		return bytes;
	}

	public ParsedFile(byte[] data)
	{
		bytes = data;
		try
		{
			// The header is stored on the packet, and its identifier drives StockRecord decoding
			// inside FileHeader.
			QuoteMessageHeader packetHeader = header = new QuoteMessageHeader(data);
			body = new FileBody(data, packetHeader.getIdentifier());
		}
		catch (Exception e)
		{
			// A parse failure is printed and rethrown, so no instance exists without a body.
			ThrowableExtension.printStackTrace(e);
			throw new IllegalArgumentException(e);
		}
	}
}
