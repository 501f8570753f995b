/*
 * Holds one 33-byte volatility control mechanism record for a Hong Kong security, read at a
 * caller-given offset in a shared buffer. The buffer constructor checks the length once and then
 * decodes the fields in order with a moving cursor. The getters return the decoded values, and the
 * start time is served from the closePrice slot.
 */
package com.wellebex.breaker.data;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;

/**
 * <p>Title: </p>
 * <p>Description:港股市场特定证券竞价平衡机制信息 </p>
 */

public final class HkBreakerVcm {

    private Identifier header;
    private long vcmId;
    private byte vcmType;
    private long upperLimit;
    private long lowerLimit;
    private long openPrice;
    private long closePrice;
    private long endTime;

    public HkBreakerVcm() {
        super();
    }
    //=============================================================================
    // PUBLIC ACCESSOR METHODS
    //=============================================================================

    /**
     * 返回市场和代码
     *
     * @return Identifier
     */
    public final Identifier getHeader() {
        return header;
    }

    /**
     * 返回竞价平衡机制唯一ID
     *
     * @return long
     */
    public final long getVcmId() {
        return vcmId;
    }

    /**
     * 返回竞价平衡机制最新成交价格上限
     *
     * @return long
     */
    public final long getUpperLimit() {
        return upperLimit;
    }

    /**
     * 返回竞价平衡机制最新成交价格下限
     *
     * @return long
     */
    public final long getLowerLimit() {
        return lowerLimit;
    }

    /**
     * 返回竞价平衡机制最后成交价
     *
     * @return long
     */
    public final long getOpenPrice() {
        return openPrice;
    }

    /**
     * 返回参考价格
     *
     * @return long
     */
    public final long getClosePrice() {
        return closePrice;
    }
    //=============================================================================
    // PACKING/UNPACKING
    //=============================================================================

    /**
     * 构造方法
     *
     * @param buffer byte[]
     * @param loc int
     * @throws Exception 数据不足
     */
    public HkBreakerVcm(byte buffer[], int loc) throws Exception {
        super();
        // The 33 bytes cover the 8-byte identifier plus the cursor steps that follow it; the last
        // field, endTime, is read at offset 29.
        if (buffer.length < loc + 33) {
            throw new Exception("Can't Constructs HkBreadkerVcm Object");
        }
        header = new Identifier(buffer, loc);
        loc += 8;
        // Offsets from the record start follow the cursor steps: vcmId 8, vcmType 12, upperLimit
        // 13, lowerLimit 17, openPrice 21, closePrice 25, endTime 29. The 4-byte steps after each
        // ByteCodec.readLong set where the next field begins.
        vcmId = ByteCodec.readLong(buffer, loc);
        loc += 4;
        vcmType = buffer[loc];
        loc += 1;
        upperLimit = ByteCodec.readLong(buffer, loc);
        loc += 4;
        lowerLimit = ByteCodec.readLong(buffer, loc);
        loc += 4;
        // openPrice and closePrice are little-endian 4-byte ints widened to long.
        openPrice = ByteUtil.readIntLE(buffer, loc);
        loc += 4;
        closePrice = ByteUtil.readIntLE(buffer, loc);
        loc += 4;
        endTime = ByteCodec.readLong(buffer, loc);
    }

    /**
     * 返回竞价平衡机制结束时间（HHmmss）
     *
     * @return long
     */
    public final long getEndTime() {
        return endTime;
    }

    /**
     * 返回竞价平衡机制开始时间（HHmmss）：记录中紧接在结束时间之前的4字节，
     * 解码时记作closePrice
     *
     * @return long
     */
    public final long getStartTime() {
        return closePrice;
    }
}
