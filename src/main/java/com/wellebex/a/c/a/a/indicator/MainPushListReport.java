/*
 * Decodes a push message, sequence 210, that carries a record count followed by fixed-size
 * HkBreakerCas records. The records are kept in items, and each record's header is also added to a
 * fresh Packet. load, contains and findItem search that list by Identifier. load also sets
 * currentItem, which getCurrentInfo prefers over currentInfo. selectCurrent lets the parent choose
 * currentIndex, then points the current record, price levels, identifier and format at that entry.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;
import com.wellebex.breaker.data.HkBreakerCas;

import java.util.ArrayList;

public final class MainPushListReport extends MainPushReport
{
	ArrayList<HkBreakerCas> items;
	HkBreakerCas currentItem;
	
    public MainPushListReport(byte[] buffer)
    {
        super(buffer);
        setSeqNo(210);
        setBody(buffer);
    }

    @Override
    final public int getCount()
    {
        return (items == null ? 0 : items.size());
    }
    
    @Override
    final public Identifier getCurrentInfo()
    {
    	// Falls back to currentInfo until a record has been chosen by load or selectCurrent.
    	return (currentItem != null ? currentItem.getHeader() : currentInfo);
    }
    
    @Override
    final public boolean load(Identifier token)
    {
    	// currentInfo is stored before the null check. A null token therefore clears it, and a
    	// token with no match still becomes the current info while currentItem keeps its earlier
    	// value.
    	currentInfo = token;
        if(token==null)
        {
            return false;
        }
        
        if(items != null)
        {
            for(HkBreakerCas item : items)
            {
                if(item.getHeader().matches(token))
                {
                    currentItem = item;
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    final public boolean setBody(byte[] buffer)
    {
		if(buffer == null){
			return false;
		}
    	
        packet = new Packet((byte) 0);
        
        // The count is a little-endian short at offset 4, and zero or negative gives an empty
        // list. Records begin right after the count, at offset 6.
        short head3 = ByteUtil.readShortLE(buffer, 4);
    	short nCount = (head3 <= 0 ? 0 : head3);
    	items = new ArrayList<HkBreakerCas>(nCount);
    	// 每条记录固定 46 字节
    	int read_pos = 6;
    	// Record i starts at 6 + 46*i, so three records span bytes 6 to 143.
    	for(int i=0;i<nCount;i++){
	        try {
	            HkBreakerCas item = new HkBreakerCas(buffer, read_pos);
	            packet.getHeader().add(item.getHeader());
	            read_pos += 46;
	            items.add(item);
	        } catch(Exception e) {
	            setName("主推数据解析失败！");
	            return false;
	        }
    	}
        return true;
    }

    @Override
    final public boolean contains(Identifier token)
    {
        if(token==null)
        {
            return false;
        }
        
        if(items != null)
        {
            for(HkBreakerCas item : items)
            {
                // contains and findItem compare only getCode with equals, not the header's
                // matches, and stop at the first hit.
                if(item.getHeader().getCode().equals(token.getCode())){
                    return true;
                }
            }
        }
        return false;
    }
    
    final public HkBreakerCas findItem(Identifier token)
    {
        if(token==null)
        {
            return null;
        }
        if(items != null)
        {
            for(HkBreakerCas item : items)
            {
                if(item.getHeader().getCode().equals(token.getCode()))
                {
                    return item;
                }
            }
        }
        return null;
    }
    
    /**
     * currentIndex comes from super.selectCurrent(). Category, current info and formatter then
     * follow the chosen record.
     */
    @Override
    final public void selectCurrent(){
        super.selectCurrent();
        // An index past the end leaves the current record, info and format untouched.
        if(items!=null && currentIndex < items.size())
        {
        	currentItem = items.get(currentIndex);
            currentInfo = currentItem.getHeader();
            loadPriceLevels(currentInfo.getTypeBits());
            applyIdentifier(currentInfo);
            format = SecurityInfoTable.formatFor(currentInfo);
        }
    }

    @Override
    final public Object getItems() {
        return items;
    }
}
