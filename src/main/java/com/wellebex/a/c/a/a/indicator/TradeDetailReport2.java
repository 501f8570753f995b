/*
 * Requests trade detail at sequence 1554 through a KeyRecord queued at construction. The record's
 * key and three short values are set by update and setValueA/B/C. Replies are parsed into a
 * QuoteBlock whose records replace entries. select(int) picks the current TradeRecord that getCode
 * and the value getters read. select(Identifier) only passes the token to applyIdentifier.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.i.packet.KeyRecord;
import com.wellebex.a.c.a.a.i.packet.QuoteBlock;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.history.TradeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细线新报文
 */
public final class TradeDetailReport2 extends BaseMarketData implements ReportData {
    /**
     * Starts empty, so getCount is 0 before a reply arrives; setBody swaps in the block's record
     * list.
     */
    protected List<TradeRecord> entries = new ArrayList<TradeRecord>(); // 报文明细记录向量
    /**
     * Null until select(int) runs, so select(int) must be called before getCode or the value
     * getters.
     */
    protected TradeRecord currentEntry;
    private QuoteBlock quoteBlock;
    private KeyRecord keyRecord;

    public TradeDetailReport2() {
        super(1554, 1554);
        keyRecord = new KeyRecord();
        addItem(keyRecord);
    }

    
    @Override
    public final int getCount(){
    	return entries.size();
    }
    
    @Override
    public final short getCode() {
        return currentEntry.getCode();
    }

    public final void update(Identifier token) {
        if(keyRecord==null){
            return;
        }
        keyRecord.setKey(token);
        // With protocol type 64 and a message present, categories 4352, 4608 and 4864 switch the
        // sequence to 5650. The token's type bits are read here, so it must be non-null.
        if(message != null && NetworkConfig.getInstance().getProtocolType() == 64) {
            int category = token.getTypeBits() & 0xFF00;
            if (category == 4352
                    || category == 4608
                    || category == 4864) {
                setSeqNo(5650);
                setSequence(5650);
            }
        }
    }

    public final void setValueA(short value) {
        if(keyRecord==null){
            return;
        }
        keyRecord.setValueA(value);
    }

    @Override
    final public boolean setBody(byte[] buffer) {
        try{
            quoteBlock = new QuoteBlock(buffer);
            packet = quoteBlock;
            // If parsing throws before this line, entries keeps its previous list and false is
            // returned.
            entries = quoteBlock.getRecords();
            return true;
        }catch(Exception e){
            setName("成交明细报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }
    
    @Override
    final public void select(int index) {
        // index must lie in 0 to getCount()-1, since List.get throws otherwise.
        currentEntry = entries.get(index);
    }

    public final void setValueB(short value) {
        if(keyRecord==null){
            return;
        }
        keyRecord.setValueB(value);
    }

    @Override
    final public boolean select(Identifier token) {
        if(token==null){
            return false;
        }
        applyIdentifier(token);
        return true;
    }

    public final void setValueC(short value) {
        if(keyRecord==null){
            return;
        }
        keyRecord.setValueC(value);
    }

    @Override
    final public float getPrice() {
        // Returns the record's getTime value divided by scale. The getters below likewise read
        // getClosePrice, getHighPrice and getLowPrice, dividing all but the volume by scale.
        return currentEntry.getTime() / scale;
    }

    @Override
    final public long getVolume() {
        return currentEntry.getClosePrice();
    }

    @Override
    final public float getTurnover() {
        return currentEntry.getHighPrice() / scale;
    }

    @Override
    final public float getProfit() {
        return currentEntry.getLowPrice() / scale;
    }

    public TradeDetailReport2(byte[] buffer) {
        super(buffer);
        // An object built from a buffer has no KeyRecord, so update and the value setters do
        // nothing on it.
        setSeqNo(1554);
        setBody(buffer);
    }
}
