/*
 * A time-share series at sequence 779 that parses an ExtendedQuoteFile instead of a QuoteFile, and
 * reuses the base class's points, rebuildSeries and getters. addInfo applies the same protocol-64
 * switch as the base, adds category 24832, and uses sequence 4875.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.marketdata.file.ExtendedQuoteFile;

final public class OrdinaryMinuteReport extends MinuteReportBase {
   
	public OrdinaryMinuteReport() {
		super((byte) 0);
	}

	public OrdinaryMinuteReport(byte[] buffer) {
		super(buffer);
		setSeqNo(779);
		setBody(buffer);
	}

	@Override
	public final boolean setBody(byte[] buffer) {
		try {
			packet = new ExtendedQuoteFile(buffer);
			refresh();
			currentQuote = ((ExtendedQuoteFile)packet).getHeader2();
			currentTotals = ((ExtendedQuoteFile)packet).getQuoteHeader();
			// setPoints is used because points is private in the base. rebuildSeries must follow
			// so the averages match the new points.
			setPoints(((ExtendedQuoteFile) packet).getItems());
			rebuildSeries();
			return true;
		} catch (Exception e) {
			setName("普通股票分时报文解包失败！");
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}
	
	@Override
	public final void addInfo(Identifier id) {
		super.addInfo(id);
		// super.addInfo may already have set 4865 for the first three categories; these lines then
		// replace it with 4875.
		if (message != null && NetworkConfig.getInstance().getProtocolType() == 64) {
			int category = id.getTypeBits() & 0xFF00;
			if (category == 4352 || category == 4608
					|| category == 4864 || category == 24832) {
				setSeqNo(4875);
				setSequence(4875);
			}
		}
	}
}
