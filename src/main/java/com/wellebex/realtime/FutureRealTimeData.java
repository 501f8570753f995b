/*
 * Decodes a futures real-time quote from a byte buffer at a given offset. It fills the header
 * fields inherited from StockRecord, then bid and ask order-level arrays, then the trailing totals
 * and prices. The layout depends on NetworkConfig's protocol type. Under 64, each order level
 * takes 12 bytes, there are ten levels per side, and the volume, timestamp, ratio, high and low
 * fields are 8 bytes wide. Otherwise, levels take 8 bytes, there are five per side, and those
 * fields are 4 bytes. The overridden getStatus, getFlags, getTimestamp and getAmount read level 0
 * of the arrays rather than their own fields, so they depend on the constructor having filled both
 * arrays.
 */
package com.wellebex.realtime;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.quote.orderunit.OrderUnit;

public final class FutureRealTimeData extends StockRecord
{
  /**
   * Holds 10 entries under protocol type 64 and 5 otherwise, so index 4 is the highest index valid
   * in both layouts.
   */
  private OrderUnit[]       bidLevels;                    // 买入委托队列

  private OrderUnit[]       askLevels;                    // 卖出委托队列

  /**
   * Read as an 8-byte value under protocol type 64 and as a 4-byte int otherwise.
   */
  private long              timestamp2;

  private long              totalVolume3;                 // 总成交量

  private int               tradeCount;                   // 总成交笔数

  private int               openInterest;                 // 总持仓量

  private long              highPrice;                    // 最高价

  private long              lowPrice;                     // 最低价

  private long              lastPrice;                    // 最新价

  private int               statusFlag;                   // 状态标志

  /**
   * Assigned only under protocol type 64, from the single byte after statusFlag; in the other
   * layout it stays 0.
   */
  private byte              marketCode;

  public final long getAskPrice2()
  {
    return (long) askLevels[1].getPrice();
  }

  public final int getAskVolume3()
  {
    return askLevels[2].getVolume();
  }

  public final long getAskPrice3()
  {
    return (long) askLevels[2].getPrice();
  }

  public final int getAskVolume4()
  {
    return askLevels[3].getVolume();
  }

  public final long getAskPrice4()
  {
    return (long) askLevels[3].getPrice();
  }

  public final int getAskVolume5()
  {
    return askLevels[4].getVolume();
  }

  public final long getAskPrice5()
  {
    return (long) askLevels[4].getPrice();
  }

  /**
   * The status comes from the volume slot of bid level 0, the first order group after the header.
   */
  @Override
  public final int getStatus()
  {
    return bidLevels[0].getVolume();
  }

  @Override
  public final int getFlags()
  {
    return askLevels[0].getVolume();
  }

  /**
   * The price of bid level 0 is cast to long and returned as the timestamp.
   */
  @Override
  public final long getTimestamp()
  {
    return (long) bidLevels[0].getPrice();
  }

  @Override
  public final long getAmount()
  {
    return (long) askLevels[0].getPrice();
  }

  /**
   * Returns the last 4-byte int the constructor reads in both layouts.
   */
  @Override
  public final int getLength()
  {
    return statusFlag;
  }

  /**
   * In the 4-byte layout the size is 16 header + 12 + 40 bid + 40 ask + 12 + 8 high/low + 4 + 4 =
   * 136. Under type 64 the constructor reads 317 bytes, and 320 is reported.
   */
  @Override
  public final int getRecordSize()
  {
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      return 320;
    }
    return 136;
  }

  public final long getTimestamp2()
  {
    return timestamp2;
  }

  public final long getTotalVolume3()
  {
    return totalVolume3;
  }

  public final int getOpenInterest()
  {
    return openInterest;
  }

  public final int getTradeCount()
  {
    return tradeCount;
  }

  public final long getLowPrice()
  {
    return lowPrice;
  }

  public final int getBidPrice1()
  {
    return bidLevels[1].getVolume();
  }

  public final long getBidVolume1()
  {
    return (long) bidLevels[1].getPrice();
  }

  public final int getBidPrice2()
  {
    return bidLevels[2].getVolume();
  }

  public final long getBidVolume2()
  {
    return (long) bidLevels[2].getPrice();
  }

  public final int getBidPrice3()
  {
    return bidLevels[3].getVolume();
  }

  public final long getBidVolume3()
  {
    return (long) bidLevels[3].getPrice();
  }

  public final int getBidPrice4()
  {
    return bidLevels[4].getVolume();
  }

  public final long getBidVolume4()
  {
    return (long) bidLevels[4].getPrice();
  }

  public final int getBidPrice5()
  {
    return askLevels[1].getVolume();
  }

  /**
   * No bounds check precedes the reads, so the caller must supply at least getRecordSize() bytes
   * from paramInt.
   */
  public FutureRealTimeData(byte[] paramArrayOfByte, int paramInt)
    throws Exception
  {
    int levelStride;

    // The protocol type sizes the arrays here but is fetched from NetworkConfig again before each
    // later branch. All of these reads must agree, or the offsets stop lining up with the arrays.
    short protocolType = NetworkConfig.getInstance().getProtocolType();
    if(protocolType == 64)
    {
      levelStride = 12;
      this.bidLevels = new OrderUnit[10];
      this.askLevels = new OrderUnit[10];
    }
    else
    {
      levelStride = 8;
      this.bidLevels = new OrderUnit[5];
      this.askLevels = new OrderUnit[5];
    }

    this.market = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.count = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.sequence = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.level = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64)
    {
      this.totalVolume = ByteCodec.readLongLong(paramArrayOfByte, paramInt);
      paramInt += 8;
      this.timestamp2 = ByteCodec.readLongLong(paramArrayOfByte, paramInt);
      paramInt += 8;
      this.ratio = ByteCodec.readLongLong(paramArrayOfByte, paramInt);
      paramInt += 8;
    }
    else
    {
      this.totalVolume = ByteCodec.readInt(paramArrayOfByte, paramInt);
      paramInt += 4;
      this.timestamp2 = ByteCodec.readInt(paramArrayOfByte, paramInt);
      paramInt += 4;
      this.ratio = ByteCodec.readFloat(paramArrayOfByte, paramInt);
      paramInt += 4;
    }
    // Each OrderUnit is built at the cursor, which then moves by levelStride. In the 4-byte
    // layout, bids start at offset+28 and asks at offset+68.
    for (int i = 0; i < this.bidLevels.length; i++)
    {
      this.bidLevels[i] = new OrderUnit(paramArrayOfByte, paramInt);

      paramInt += levelStride;
    }
    for (int i = 0; i < this.askLevels.length; i++)
    {
      this.askLevels[i] = new OrderUnit(paramArrayOfByte, paramInt);
      paramInt += levelStride;
    }
    // In the 4-byte layout this read lands at offset+108, right after the forty-byte ask block.
    this.totalVolume3 = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.tradeCount = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.openInterest = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64)
    {
      this.highPrice = ByteCodec.readLongLong(paramArrayOfByte, paramInt);
      paramInt += 8;
      this.lowPrice = ByteCodec.readLongLong(paramArrayOfByte, paramInt);
      paramInt += 8;
    }
    else
    {
      this.highPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
      paramInt += 4;
      this.lowPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
      paramInt += 4;
    }
    this.lastPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.statusFlag = ByteCodec.readInt(paramArrayOfByte, paramInt);

    paramInt += 4;
    // marketCode is the final byte and is read only in the type-64 layout, so the cursor is not
    // advanced afterwards.
    if (NetworkConfig.getInstance().getProtocolType() == 64)
    {
      this.marketCode = paramArrayOfByte[paramInt];
    }
  }
}
