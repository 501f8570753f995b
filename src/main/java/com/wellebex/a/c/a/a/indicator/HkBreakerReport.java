/*
 * Wraps sequence 2070, which is built the same way as the VCM report but parses bodies into an
 * HkBreakerCasList. subscribe queues a BreakerCodeInfo for a request. The buffer constructor sets
 * the sequence and parses the reply. getCount and select read from the parsed list.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.protocol.Identifier;
import com.wellebex.breaker.data.BreakerCodeInfo;
import com.wellebex.breaker.data.HkBreakerCas;
import com.wellebex.breaker.data.HkBreakerCasList;

public final class HkBreakerReport extends BaseMarketData {
    private HkBreakerCasList casList;
    private HkBreakerCas currentItem;

    public HkBreakerReport() {
        super(2070, 2070);
    }
    
    @Override
    public final int getCount() {
        return casList == null ? 0 : casList.getCasCount();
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
                casList = new HkBreakerCasList(buffer);
                packet = casList;
                return true;
            }
        } catch(Exception e) {
            setName("HkBreaker error");
        }
        return false;
    }

    @Override
    public final void select(int index) {
        if(casList==null || index < 0 || index >= getCount()){
            return;
        }
        currentItem = casList.getEntry(index);
    }

    public final HkBreakerCas getFirstItem() {
        return casList.getEntry(0);
    }

    public HkBreakerReport(byte[] buffer) {
        super(buffer);
        setSeqNo(2070);
        setBody(buffer);
    }
}
