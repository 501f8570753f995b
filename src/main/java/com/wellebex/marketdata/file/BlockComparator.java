/*
 * Orders IndexBlock objects by ascending start offset, and IndexTable sorts its blocks with it.
 */
package com.wellebex.marketdata.file;

import java.util.Comparator;

public final class BlockComparator implements Comparator
{
	@Override
	public final int compare(Object o1, Object o2)
	{
		IndexBlock block1 = (IndexBlock) o1;
		IndexBlock block2 = (IndexBlock) o2;

		// Offsets 100 and 200 give -1, equal offsets give 0, and 200 and 100 give 1.
		return block1.getStartOffset() <= block2.getStartOffset() ? block1.getStartOffset() < block2.getStartOffset() ? -1 : 0 : 1;
	}
}
