/*
 * Requests trade-detail records for a security key and exposes the chosen record through the
 * ReportData getters. update adds the key to the request and setBody decodes a history response
 * into the record list. select by index picks the current record, while select by identifier only
 * sets the number format and identifier.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.history.HistoryResponse;
import com.wellebex.market.protocol.history.TradeRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailListReport extends BaseMarketData implements ReportData {
	protected TradeRecord current;
	protected DecimalFormat formatter = SecurityInfoTable.twoDecimalFormat;
	/**
	 * Starts empty, so getCount returns 0 before any reply has been decoded.
	 */
	protected List<TradeRecord> items = new ArrayList<TradeRecord>();

	public TradeDetailListReport(){
		super(0x601, 0x601);
		// With protocol type 0x40 the message id becomes 0x1601 instead of 0x601.
		if (NetworkConfig.getInstance().getProtocolType() == 0x40) {
			this.setSeqNo(0x1601);
			this.setSequence(0x1601);
		}
	}

	@Override
	public final int getCount(){
		return this.items.size();
	}

	public void update(Identifier key){
	    if (key == null)
	        return;
        this.addItem((Encodable)key);
        this.setIdentifier(key);
    }

	@Override
	public boolean setBody(byte[] bytes) {
		try {
			this.packet = new HistoryResponse(bytes);
			this.items = ((HistoryResponse)this.packet).getEntries();
			this.refresh();
			return true;
		} catch (Exception e) {
			this.setName("成交明细报文解包失败！");
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}
	
	@Override
	public final void select(int index) {
		this.current = this.items.get(index);
	}

	@Override
	public final boolean select(Identifier key) {
		boolean ret = false;
		if (key != null) {
			this.formatter = SecurityInfoTable.formatFor(key);
            this.setIdentifier(key);
			ret = true;
		}
		return ret;
	}

	@Override
	public final short getCode(){
		return this.current.getCode();
	}

	@Override
	public final float getPrice(){
		// The ReportData values map onto the record's fields: price is its time over scale, volume
		// is its close price, turnover is its high price over scale and profit is its low price
		// over scale.
		return this.current.getTime()/this.scale;
	}

	@Override
	public final long getVolume(){
		return this.current.getClosePrice();
	}

	@Override
	public final float getTurnover(){
		return this.current.getHighPrice()/this.scale;
	}

	@Override
	public final float getProfit(){
		return this.current.getLowPrice()/this.scale;
	}

	/**
	 * Lets subclasses choose their own message ids without the protocol-type switch.
	 */
	protected TradeDetailListReport(int messageId, int subMessageId){
		super(messageId, subMessageId);
	}
	
	public TradeDetailListReport(byte[] data){
		super(data);
		this.setSeqNo(0x601);
		this.setBody(data);
	}

}
