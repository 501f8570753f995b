/*
 * Requests message 1035 for a security key and unpacks the reply into daily records holding the
 * previous close and the upper and lower limits. update adds the key to the request and setBody
 * decodes the reply. After that, select by index picks a record and takes the scale from
 * SecurityInfoTable, while select by identifier finds the record in the decoded packet and sets
 * the number format. The value getters divide the raw field by scale, and the text getters pass
 * that value through the current format.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.index.block.IndexItem;
import com.wellebex.market.protocol.DailyRecord;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.RecordPacket;

import java.text.DecimalFormat;
import java.util.List;

public final class PrevCloseReport extends BaseMarketData {
	private List<DailyRecord> items;
	private Identifier key;
	private DailyRecord current;
	private DecimalFormat formatter = new DecimalFormat();

	public PrevCloseReport() {
		super(1035, 1035);
	}

	@Override
    public final int getCount() {
        return this.items.size();
    }

	public final float getPrevClose(){
		// Without a selected record each of the three getters returns 0, so the text forms show
		// the formatter's rendering of zero.
		if (this.current == null)
			return 0;
		return this.current.prevClose/this.scale;
	}

	public final float getHighLimit() {
		if (this.current == null)
			return 0;
		return this.current.highLimit/this.scale;
	}

	public final float getLowLimit() {
		if (this.current == null)
			return 0;
		return this.current.lowLimit/this.scale;
	}
	
	public final String getPrevCloseText() {
		return this.formatter.format(this.getPrevClose());
	}

	public final String getHighLimitText() {
		return this.formatter.format(this.getHighLimit());
	}

	public final String getLowLimitText() {
		return this.formatter.format(this.getLowLimit());
	}

	public final void update(Identifier key){
	    if (key == null)
	        return;
        this.addItem((Encodable)key);
        this.setIdentifier(key);
    }

    @Override
    public final boolean setBody(byte[] bytes) {
        try {
            this.packet = new RecordPacket(bytes);
            this.items = ((RecordPacket)this.packet).getRecords();
            this.refresh();
            return true;
        } catch (Exception e) {
            this.setName("昨收精简数据报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    @Override
    public final void select(int index) {
        this.current = this.items.get(index);
        if (this.current == null)
            return;

        if ((SecurityInfoTable.getInstance() != null) && (this.current.identifier!=null)) {
            IndexItem info = SecurityInfoTable.getInstance().getInfo(this.current.identifier.getTypeBits());
            this.scale = info.level;
        }

    }

	public final boolean select(Identifier identifier){
		boolean ret = false;
		this.key = identifier;
		// Returns true for any non-null identifier, even if findRecord finds nothing. The scale is
		// not changed here and keeps whatever an earlier select by index set.
		if (identifier != null) {
			this.current = ((RecordPacket) this.packet).findRecord(identifier);
			this.formatter = SecurityInfoTable.formatFor(identifier);
			ret = true;
		}
		return ret;
	}

	public PrevCloseReport(byte[] data) {
		super(data);
		this.setSeqNo(1035);
		this.setBody(data);
	}

	@Override
    public final Object getItems() {
        return this.items;
    }
}
