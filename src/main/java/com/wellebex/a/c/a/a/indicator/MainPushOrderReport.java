/*
 * Decodes a push message, sequence 203, holding a record count and fixed 33-byte HkBreakerVcm
 * records, using the same layout as the 46-byte list push. load only reports whether some header
 * matches the token and keeps no current record. contains and findItem look records up by code.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;
import com.wellebex.breaker.data.HkBreakerVcm;

import java.util.ArrayList;

public final class MainPushOrderReport extends MainPushReport {
    ArrayList<HkBreakerVcm> items;
    
    public MainPushOrderReport(byte[] buffer) {
        super(buffer);
        setSeqNo(203);
        setBody(buffer);
    }

    @Override
    final public int getCount() {
        return items == null ? 0 : items.size();
    }
    
    @Override
    final public boolean load(Identifier token) {
        // The token is kept as currentInfo even when it is null or matches nothing.
        currentInfo = token;
        if(token == null) {
            return false;
        }
        
        if(items != null) {
            for(HkBreakerVcm item: items) {
                if(item.getHeader().matches(token)){
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    final public boolean setBody(byte[] buffer) {
        if(buffer == null){
            return false;
        }
        
        packet = new Packet((byte) 0);
        
        // The count is a little-endian short at offset 4, clamped at zero. Records follow from
        // offset 6, so record i starts at 6 + 33*i; the third record, for example, starts at 72.
        short head3 = ByteUtil.readShortLE(buffer, 4);
        short nCount = (head3 <= 0 ? 0 : head3);
        items = new ArrayList<HkBreakerVcm>(nCount);
        // 每条记录固定 33 字节
        int read_pos = 6;
        for(int i=0; i<nCount; i++) {
            try {
                HkBreakerVcm item = new HkBreakerVcm(buffer, read_pos);
                packet.getHeader().add(item.getHeader());
                read_pos += 33;
                items.add(item);
            } catch(Exception e) {
                setName("主推数据解析失败！");
                return false;
            }
        }
        return true;
    }

    @Override
    final public boolean contains(Identifier token) {
        if(token == null) {
            return false;
        }
        
        if(items != null) {
            for(HkBreakerVcm item : items)
            {
                if(item.getHeader().getCode().equals(token.getCode()))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    final public HkBreakerVcm findItem(Identifier token) {
        if(token == null) {
            return null;
        }
        
        if(items != null) {
            for(HkBreakerVcm item : items) {
                // Returns the first item whose code equals the token's code, or null if none does.
                if(item.getHeader().getCode().equals(token.getCode())) {
                    return item;
                }
            }
        }
        return null;
    }
    
    @Override
    final public Object getItems()
    {
        return items;
    }
}
