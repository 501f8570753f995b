/*
 * Decodes a volatility control notification. It holds a 16-byte quote header, a little-endian
 * record count and flag, and then that many 33-byte HkBreakerVcm records. The records are parsed
 * up front into a list that callers read by index.
 */
package com.wellebex.breaker.data;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.market.protocol.Packet;
import com.wellebex.protocol.QuoteMessageHeader;

import java.util.ArrayList;

/**
 * <p>Title:港股市场特定证券竞价平衡机制信息 </p>
 * <p>Description:HK BREAKER VCM LIST</p>
 */

public final class HkBreakerVcmList extends Packet {

    private short headerFlag;
    private short vcmCount;

    private ArrayList<HkBreakerVcm> entries;

    public HkBreakerVcmList(byte[] buffer) throws Exception {
        super();

        int loc = 0;
        // the header is parsed but not kept
        new QuoteMessageHeader(buffer, (byte) 0);
        // The count is at byte 16, the flag at byte 18, and the records begin at byte 20.
        loc = 16;
        vcmCount = ByteUtil.readShortLE(buffer, loc);
        loc += 2;
        headerFlag = ByteUtil.readShortLE(buffer, loc);
        loc += 2;
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        entries = new ArrayList<HkBreakerVcm>(vcmCount);
        HkBreakerVcm vcm;
        for (int i = 0; i < vcmCount; i++) {
            // Record i begins at 20 + 33*i, so record 3 starts at 119. A record that would run
            // past the buffer throws, and this constructor fails with it.
            vcm = new HkBreakerVcm(buffer, loc);
            loc += 33;
            if (null != entries) {
                entries.add(vcm);
            }
        }

    }

    /**
     * 获取指定的港股市场特定证券竞价平衡机制信息对象
     *
     * @param i 要读取的港股市场特定证券竞价平衡机制信息对象位置,从0开始
     * @return 返回港股市场特定证券竞价平衡机制信息对象
     */
    public final HkBreakerVcm getEntry(int i) {
        HkBreakerVcm ret = null;
        // Returns null for any index outside 0..size-1.
        if (entries != null && i >= 0 && i < entries.size()) {
            ret = entries.get(i);
        }
        return ret;
    }

    /**
     * 获取本次行情通知的港股市场特定证券竞价平衡机制信息个数
     *
     * @return 本次行情通知的列表项数目
     */
    public final short getVcmCount() {
        return vcmCount;
    }

}
