/*
 * Wraps one message type, sequence 2066, whose body is parsed into an HkBreakerVcmList. A request
 * is built with subscribe, which queues a BreakerCodeInfo for the given Identifier. A received
 * buffer goes through the buffer constructor, which sets the sequence and parses the buffer via
 * setBody. getCount and select both read from the parsed list, and select moves currentItem only
 * when the index is in range.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.protocol.Identifier;
import com.wellebex.breaker.data.BreakerCodeInfo;
import com.wellebex.breaker.data.HkBreakerVcm;
import com.wellebex.breaker.data.HkBreakerVcmList;

public final class HkBreakerDetailReport extends BaseMarketData {
    private HkBreakerVcmList vcmList;
    private HkBreakerVcm currentItem;

    public HkBreakerDetailReport() {
        super(2066, 2066);
    }
    
    @Override
    public final int getCount() {
        return vcmList == null ? 0 : vcmList.getVcmCount();
    }

    public final void subscribe(Identifier token) {
        BreakerCodeInfo info = new BreakerCodeInfo();
        info.setCodeInfo(token);
        addItem(info);
    }

    @Override
    public final boolean setBody(byte[] buffer) {
        try {
            if(buffer != null){
                vcmList = new HkBreakerVcmList(buffer);
                // The parsed list also becomes the inherited packet, so base-class code works on
                // the same object.
                packet = vcmList;
                return true;
            }
        } catch(Exception e) {
            setName("HkBreaker error");
        }
        return false;
    }

    @Override
    public final void select(int index) {
        if(vcmList==null || index < 0 || index >= getCount()){
            return;
        }
        currentItem = vcmList.getEntry(index);
    }

    public final HkBreakerVcm getFirstItem() {
        return vcmList.getEntry(0);
    }

    public HkBreakerDetailReport(byte[] buffer) {
        super(buffer);
        setSeqNo(2066);
        setBody(buffer);
    }
}
