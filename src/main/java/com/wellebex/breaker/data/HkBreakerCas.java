/*
 * Holds one 46-byte circuit-breaker auction record for a Hong Kong security, read at a
 * caller-given offset in a shared buffer, mostly with little-endian reads. The buffer constructor
 * checks the length once and then decodes the fields in a fixed order with a moving cursor. The
 * getters expose the decoded values, and the no-argument constructor leaves every field at its
 * default.
 */
package com.wellebex.breaker.data;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;

/**
 * <p>Title:港股市场竞价熔断信息 </p>
 * <p>Description:HK BREAKER CAS</p>
 */

public final class HkBreakerCas {

    private Identifier header;
    private byte type;
    private int casId;
    private long startTime;
    private int bidCount;
    private int askCount;
    private int lastQty;
    private long settlePrice;
    private long marketValue;
    private byte levelFlag;
    private int lowPrice;
    private int reserve;

    public HkBreakerCas() {
        super();
    }
    //=============================================================================
    // PUBLIC ACCESSOR METHODS
    //=============================================================================

    /**
     * 返回市场和证券代码
     *
     * @return Identifier
     */
    public final Identifier getHeader() {
        return header;
    }

    /**
     * 返回熔断唯一ID
     *
     * @return int
     */
    public final int getCasId() {
        return casId;
    }

    /**
     * 返回熔断开始时间
     *
     * @return long
     */
    public final long getStartTime() {
        return startTime;
    }

    /**
     * 返回熔断信息买2价格
     *
     * @return int
     */
    public final int getBidCount() {
        return bidCount;
    }

    /**
     * 返回熔断信息卖2价格
     *
     * @return int
     */
    public final int getAskCount() {
        return askCount;
    }

    /**
     * 返回熔断信息通知
     *
     * @return int
     */
    public final int getLastQty() {
        return lastQty;
    }

    /**
     * 返回熔断信息用户ID
     *
     * @return long
     */
    public final long getSettlePrice() {
        return settlePrice;
    }

    /**
     * 返回熔断信息类型
     *
     * @return byte
     */
    public final byte getType() {
        // Returns levelFlag, the byte at record offset 45; the byte at offset 8 is kept in type.
        return levelFlag;
    }
    //=============================================================================
    // PACKING/UNPACKING
    //=============================================================================

    /**
     * 构造方法
     *
     * @param buffer byte[]
     * @param loc int
     * @throws Exception 异常:数据长度不够
     */
    public HkBreakerCas(byte buffer[], int loc) throws Exception {
        super();

        // Rejects the record before any read if fewer than 46 bytes remain from loc, so a list
        // parser stops on a short message.
        if (buffer.length < loc + 46) {
            throw new Exception("Can't Constructs HkBreadkerCas Object");
        }
        // The first 8 bytes of the record hold the market and code identifier.
        header = new Identifier(buffer, loc);
        loc += 8;
        type = buffer[loc];
        loc++;
        casId = ByteUtil.readIntLE(buffer, loc);
        loc += 4;
        // Offsets from the record start follow the cursor steps rather than the read widths: type
        // 8, casId 9, startTime 13, bidCount 21, askCount 25, lastQty 29, settlePrice 33,
        // marketValue 41, levelFlag 45. startTime is a 4-byte read widened to long.
        startTime = (long) (ByteUtil.readIntLE(buffer, loc));
        loc += 8;
        bidCount = ByteUtil.readIntLE(buffer, loc);
        loc += 4;
        askCount = ByteUtil.readIntLE(buffer, loc);
        loc += 4;
        lastQty = ByteUtil.readIntLE(buffer, loc);
        loc += 4;
        settlePrice = ByteUtil.readLongLE(buffer, loc);
        loc += 8;
        marketValue = ByteUtil.readLongLE(buffer, loc);
        loc += 4;
        levelFlag = buffer[loc];
    }

}
