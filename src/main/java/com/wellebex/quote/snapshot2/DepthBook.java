/*
 * Decodes a ten-level order book from a fixed 313-byte slice of a snapshot. It skips a 32-byte
 * prefix, then reads ten bid levels and ten offer levels of 12 bytes each, then a count and a
 * trailing 24-byte text field. The getters expose only the first five levels of each side and
 * return the stored price or volume unchanged. QuoteRecord applies scaling on top.
 */
package com.wellebex.quote.snapshot2;

import android.util.Log;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.codec.bytes.ByteUtil;

public final class DepthBook
{
	/**
	 * 买档
	 */
	private PriceLevel[] bids = new PriceLevel[10];
	/**
	 * 卖档
	 */
	private PriceLevel[] offers = new PriceLevel[10];

	private int dataCount;

	public DepthBook(byte[] bytes, int offset)
	{
		// The 4+4+4+4+8+8 = 32 leading bytes are skipped and not kept.
		offset += 4 + 4 + 4 + 4 + 8 + 8;

		for (int i = 0; i < 10; ++i)
		{
			bids[i] = new PriceLevel(bytes, offset);
			// Each level is 4 bytes of price plus 8 of volume, so the bids end 32 + 120 = 152
			// bytes in.
			offset += 12;
		}
		for (int i = 0; i < 10; ++i)
		{
			offers[i] = new PriceLevel(bytes, offset);
			offset += 12;
		}

		// The count sits at 32 + 240 = 272 bytes. The 17 bytes that follow are skipped, so the
		// text field spans bytes 289 to 313.
		dataCount = ByteUtil.readIntLE(bytes, offset);
		offset += 4 + 4 + 1 + 4 + 4;

		try
		{
			// Any failure while decoding the text, including an out-of-range slice, is printed and
			// swallowed, so construction still completes.
			new String(bytes, offset, 24, "gbk").trim();
		}
		catch (Exception e)
		{
			ThrowableExtension.printStackTrace(e);
		}
	}

	public final long getOfferVolume1()
	{
		// When the array is null, the getter logs under tag HSHKSRTML and returns 0.
		if (offers != null)
		{
			return offers[0].getVolume();
		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;

	}

	public final long getOfferVolume2()
	{
		if (offers != null)
		{

			// Each numbered getter reads index number minus one; here offers[1] is level 2.
			return offers[1].getVolume();

		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;

	}

	public final long getOfferVolume3()
	{
		if (offers != null)
		{

			return offers[2].getVolume();

		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;

	}

	public final long getOfferVolume4()
	{
		if (offers != null)
		{

			return offers[3].getVolume();

		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;
	}

	public final long getOfferVolume5()
	{
		if (offers != null)
		{

			return offers[4].getVolume();

		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;
	}

	/**
	 * Price getters return the raw 4-byte price widened to long; QuoteRecord divides it by scale.
	 */
	public final long getOfferPrice1()
	{
		if (offers != null)
		{
			return offers[0].getPrice();

		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;

	}

	public final long getOfferPrice2()
	{
		if (offers != null)
		{
			return offers[1].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;
	}

	public final long getOfferPrice3()
	{
		if (offers != null)
		{
			return offers[2].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;
	}

	public final long getOfferPrice4()
	{
		if (offers != null)
		{
			return offers[3].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;
	}

	public final long getOfferPrice5()
	{
		if (offers != null)
		{
			return offers[4].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "offer === null ");
		}

		return 0L;
	}

	/**
	 * The bid getters mirror the offer ones: they read bids[0] to bids[4] and log "bid === null"
	 * on the fallback path.
	 */
	public final long getBidPrice1()
	{
		if (bids != null)
		{
			return bids[0].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;
	}

	public final long getBidPrice2()
	{
		if (bids != null)
		{
			return bids[1].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;
	}

	public final long getBidPrice3()
	{
		if (bids != null)
		{
			return bids[2].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;
	}

	public final long getBidPrice4()
	{
		if (bids != null)
		{
			return bids[3].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;
	}

	public final long getBidPrice5()
	{
		if (bids != null)
		{
			return bids[4].getPrice();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;
	}

	/**
	 * Volumes come from the 8-byte field of each level and are not scaled.
	 */
	public final long getBidVolume1()
	{
		if (bids != null)
		{
			return bids[0].getVolume();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;

	}

	public final long getBidVolume2()
	{
		if (bids != null)
		{
			return bids[1].getVolume();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;

	}

	public final long getBidVolume3()
	{
		if (bids != null)
		{
			return bids[2].getVolume();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;

	}

	public final long getBidVolume4()
	{
		if (bids != null)
		{
			return bids[3].getVolume();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;

	}

	public final long getBidVolume5()
	{
		if (bids != null)
		{
			return bids[4].getVolume();
		}
		else
		{
			Log.e("HSHKSRTML", "bid === null ");
		}

		return 0L;

	}

}
