/*
 * A trade-detail variant for message 0x60c, or 0x160c under protocol type 0x40. Its request body
 * is a single StatusRecord that update fills with the key, and its reply decodes as a short
 * history response without a refresh.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.history.ShortHistoryResponse;
import com.wellebex.market.protocol.history.StatusRecord;

public final class TradeDetailReport extends TradeDetailListReport {
	protected StatusRecord detail;
	
	public TradeDetailReport() {
		super(0x60c, 0x60c);
		if (NetworkConfig.getInstance().getProtocolType() == 0x40) {
			this.setSeqNo(0x160c);
			this.setSequence(0x160c);
		}
		this.detail = new StatusRecord();
		this.addItem(this.detail);
	}
	
	@Override
	public final void update(Identifier key){
		this.detail.setPayload(key);
	}
	
	@Override
	public final boolean setBody(byte[] bytes) {
		try {
			this.packet = new ShortHistoryResponse(bytes);
			this.items = ((ShortHistoryResponse)this.packet).getEntries();
			return true;
		} catch (Exception e) {
			this.setName("成交明细报文解包失败！");
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}

	public TradeDetailReport(byte[] bytes) {
		// The parent constructor already calls this class's setBody and sets sequence 0x601, so
		// the body is decoded twice and the sequence ends as 0x60c.
		super(bytes);
		this.setSeqNo(0x60c);
		this.setBody(bytes);
	}
	
	
}
