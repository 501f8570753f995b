/*
 * Requests message 5005 with a pair of short values and unpacks the reply into a list of security
 * entries that callers browse by index. The no-argument constructor builds the outgoing request,
 * and setCode and setType fill its pair. The byte-array constructor decodes a reply through
 * setBody. select must run before the name, symbol, key and number getters, since they all read
 * the entry it chose; it also takes the price scale from the shared SecurityInfoTable.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.stock.EntryListPacket;
import com.wellebex.protocol.stock.SecurityEntry;
import com.wellebex.protocol.stock.ShortPairPacket;

import java.util.List;

public final class AhComparisonReport extends BaseMarketData {
	private List<SecurityEntry> items;
	private SecurityEntry current;
	private ShortPairPacket request;

	public AhComparisonReport() {
		super(5005, 5005);
		this.request = new ShortPairPacket();
		// The pair packet is registered as the request body, so setCode and setType change what is
		// later sent.
		this.addItem(this.request);
	}

	@Override
    public final int getCount() {
        return this.items.size();
    }
	
	public final Identifier getCurrentKey(){
    	return this.current.getHeader();
    }
	
	public final void setCode(short code) {
		this.request.setFirst(code);
	}
	
	public final void setType(short type){
		this.request.setSecond(type);
	}
	
	public AhComparisonReport(byte[] data) {
		super(data);
		this.setSeqNo(5005);
		this.setBody(data);
	}
	
	@Override
	public final boolean setBody(byte[] bytes) {
		try {
	        this.items = new EntryListPacket(bytes).getEntries();
	        this.refresh();
	        return true;
		} catch (Exception e) {
			this.setName("AH对照报文解包失败！");
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}

    @Override
    public final void select(int index) {
        this.current = this.items.get(index);
        Identifier key = this.current.getHeader();
        if ((key==null) || (SecurityInfoTable.getInstance()==null))
            return;
        IndexItem referenceItem = SecurityInfoTable.getInstance().getInfo(key.getTypeBits());
        if (referenceItem != null)
            this.scale = referenceItem.level;
    }

    public final String getName4() {
        return this.current.getName();
    }

    public final String getSymbol() {
        return this.current.getDescription();
    }

    public final int getDecimals() {
        return this.current.getWeight();
    }

    public final int getPrecision() {
        return this.current.getQuantity();
    }

    public final Identifier getFundKey() {
        return this.current.getDetailHeader();
    }

    @Override
    public final Object getItems() {
        return this.items;
    }
}
