/*
 * Decodes a fixed 74-byte stock real-time record with ByteCodec readers after checking the buffer
 * length. The constructor assigns only this class's own fields, never the inherited StockRecord
 * ones. Several StockRecord getters are overridden to return constants: 0 for market, count,
 * sequence, level, subtype, length and total volume, and 0.0 for ratio. getStatus, getFlags,
 * getTimestamp and getAmount instead return lastPrice, tradeVolume, totalAmount and
 * totalVolumeExt.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Identifier;

public final class StockRealTimeData extends StockRecord
{
  private int               tradeStatus;                  // 交易状态

  private int               marketCode;                   // 市场代码

  /**
   * Built from the 8 bytes at offset+4.
   */
  private Identifier        quote;                        // 证券代码

  private short             tickSize;                     // 最小价格变动单位

  private short             dealType;                     // 描述交易方式

  private int               openPrice;                    // 开盘价

  private float             averagePrice;                 // 平均价格

  private int               tradeCount;                   // 总成交笔数

  private float             changeRatio;                  // 涨幅

  private int               lastPrice;                    // 现价

  private long              totalAmount;                  // 总成交额

  private int               tradeVolume;                  // 总成交量

  private long              totalVolumeExt;               // 总成交量

  private int               bidPrice;                     // 买一价

  private int               askPrice;                     // 卖一价

  private int               bidVolume;                    // 买一量

  private int               askVolume;                    // 卖一量

  private int               highPrice;                    // 最高价

  /**
   * Built from the final two bytes of the record, with the high byte first.
   */
  private char              tradeFlag;                    // 交易标志

  public final int getTradeStatus()
  {
    return tradeStatus;
  }

  @Override
  public final int getStatus()
  {
    return lastPrice;
  }

  @Override
  public final int getFlags()
  {
    return tradeVolume;
  }

  @Override
  public final long getTimestamp()
  {
    return totalAmount;
  }

  @Override
  public final long getAmount()
  {
    return totalVolumeExt;
  }

  @Override
  public final float getRatio()
  {
    return 0.0F;
  }

  @Override
  public final int getLength()
  {
    return 0;
  }

  public final int getTradeCount()
  {
    return tradeCount;
  }

  public final float getChangeRatio()
  {
    return changeRatio;
  }

  @Override
  public final int getMarket()
  {
    return 0;
  }

  @Override
  public final int getCount()
  {
    return 0;
  }

  @Override
  public final int getSequence()
  {
    return 0;
  }

  @Override
  public final int getLevel()
  {
    return 0;
  }

  @Override
  public final long getTotalVolume()
  {
    return 0L;
  }

  @Override
  public final int getSubtype()
  {
    return 0;
  }

  public final int getBidPrice()
  {
    return bidPrice;
  }

  public final int getAskPrice()
  {
    return askPrice;
  }

  public final int getBidVolume()
  {
    return bidVolume;
  }

  public final int getAskVolume()
  {
    return askVolume;
  }

  @Override
  public final int getRecordSize()
  {
    return 74;
  }

  public StockRealTimeData(byte[] paramArrayOfByte, int paramInt)
    throws Exception
  {
    // 74 bytes: 72 bytes of fields and skipped space, plus the 2-byte trade flag.
    if (paramArrayOfByte.length < paramInt + 74) {
      throw new Exception("Can't Constructs StockRealTimeData Object");
    }
    // The 2-byte short is widened to int when stored.
    this.tradeStatus = ByteCodec.readShort(paramArrayOfByte, paramInt);
    paramInt += 2; // 2
    this.marketCode = ByteCodec.readShort(paramArrayOfByte, paramInt);
    paramInt += 2; // 4
    this.quote = new Identifier(paramArrayOfByte, paramInt);
    paramInt += 8; // 12
    this.tickSize = ByteCodec.readShort(paramArrayOfByte, paramInt);
    paramInt += 2; // 14
    this.dealType = ByteCodec.readShort(paramArrayOfByte, paramInt);
    paramInt += 2; // 16
    this.openPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 20
    paramInt += 4; // 24(未使用字段)
    this.averagePrice = ByteCodec.readFloat(paramArrayOfByte, paramInt);
    paramInt += 4; // 28
    this.tradeCount = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 32
    this.changeRatio = ByteCodec.readFloat(paramArrayOfByte, paramInt);
    paramInt += 4; // 36
    this.lastPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 40
    // The cursor moves only 4 bytes after readLong, so totalAmount and totalVolumeExt each take a
    // 4-byte slot.
    this.totalAmount = ByteCodec.readLong(paramArrayOfByte, paramInt);
    paramInt += 4; // 44
    this.tradeVolume = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 48
    this.totalVolumeExt = ByteCodec.readLong(paramArrayOfByte, paramInt);
    paramInt += 4; // 52
    this.bidPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 56
    this.askPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 60
    this.bidVolume = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 64
    this.askVolume = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 68
    this.highPrice = ByteCodec.readInt(paramArrayOfByte, paramInt);
    paramInt += 4; // 72
    // two bytes, high byte first
    char flagValue = '\000';
    // Masking each byte with 0xFF stops sign extension. Bytes 0x01, 0x02 give (1 << 8) + 2 = 258,
    // and 0xFF, 0xFF give 65535.
    if (paramArrayOfByte != null && paramInt + 2 <= paramArrayOfByte.length)
      flagValue = (char)(((paramArrayOfByte[paramInt] & 0xFF) << 8) + (paramArrayOfByte[paramInt + 1] & 0xFF));
    // The length guard already ensures that both bytes exist, so the '\000' default is kept only
    // if the condition fails.
    this.tradeFlag = flagValue;
  }
}
