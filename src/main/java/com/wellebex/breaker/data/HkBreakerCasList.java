/*
 * Decodes a breaker auction notification. After a 16-byte quote header come a little-endian entry
 * count, a flag, and then that many 46-byte HkBreakerCas records. The records are parsed up front
 * into a list that callers read by index.
 */
package com.wellebex.breaker.data;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.market.protocol.Packet;
import com.wellebex.protocol.QuoteMessageHeader;

import java.util.ArrayList;

/**
 * <p>Title:港股市场熔断竞价信息 </p>
 * <p>Description: HK BREAKER CAS LIST</p>
 */

public final class HkBreakerCasList extends Packet {

    private short headerFlag;
    private short casCount;
    private ArrayList<HkBreakerCas> entries;

    public HkBreakerCasList(byte[] buffer) throws Exception {
        super();
        int loc = 0;
        // the header is parsed but not kept
        new QuoteMessageHeader(buffer, (byte) 0);
        // Body fields start after the 16-byte header: the count is at byte 16, the flag at 18, and
        // the records from 20.
        loc = 16;
        casCount = ByteUtil.readShortLE(buffer, loc);
        loc += 2;
        headerFlag = ByteUtil.readShortLE(buffer, loc);
        loc += 2;
        // A negative count read from the buffer makes the ArrayList constructor throw
        // IllegalArgumentException.
        entries = new ArrayList<HkBreakerCas>(casCount);
        HkBreakerCas cas;
        for (int i = 0; i < casCount; ++i) {
            // Record i starts at 20 + 46*i, so the third record (i = 2) starts at 112. A short
            // buffer makes the record constructor throw, which aborts the whole list.
            cas = new HkBreakerCas(buffer, loc);
            loc += 46;
            if (null != entries) {
                entries.add(cas);
            }
        }
    }

    /**
     * 获取指定的港股市场熔断竞价信息对象
     *
     * @param i 要读取的港股市场熔断竞价信息对象位置,从0开始
     * @return 返回港股市场熔断竞价信息对象
     */
    public final HkBreakerCas getEntry(int i) {
        HkBreakerCas ret = null;
        // Any index outside 0..size-1 yields null instead of an exception.
        if (entries != null && i >= 0 && i < entries.size()) {
            ret = entries.get(i);
        }
        return ret;
    }

    /**
     * 获取本次行情通知的港股市场熔断竞价信息列表个数
     *
     * @return 本次行情通知的列表项数目
     */
    public final short getCasCount() {
        return casCount;
    }

}
