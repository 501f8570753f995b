/*
 * Decodes a 96-byte real-time record laid out as 24 consecutive 4-byte fields, after checking that
 * the buffer holds 96 bytes from the offset. The constructor fills ten inherited StockRecord
 * fields (market, count, sequence, level, totalVolume, status, timestamp, flags, amount, length)
 * in place, interleaved with the local price, limit and total fields. The field order is fixed by
 * the sequence of reads. Each getter returns one field unchanged.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

public final class QHRealTimeData extends StockRecord
{
  private int openPrice;
  private int highPrice;
  private int lowPrice;
  private int preSettlePrice;
  private int preClosePrice;
  private int upperLimit;
  private int lastPrice;
  private int totalTradeCount;
  private int totalAmount;
  private int openInterest;
  /**
   * Decoded in the constructor; no getter in this class returns these two values.
   */
  private int dayVolume;
  private int dayAmount;
  private int settlePrice;
  private int lowerLimit;

  public final int getOpenPrice()
  {
    return this.openPrice;
  }

  public final int getHighPrice()
  {
    return this.highPrice;
  }

  public final int getLowPrice()
  {
    return this.lowPrice;
  }

  public final int getLastPrice()
  {
    return this.lastPrice;
  }

  public final int getTotalTradeCount()
  {
    return this.totalTradeCount;
  }

  public final int getTotalAmount()
  {
    return this.totalAmount;
  }

  public final int getSettlePrice()
  {
    return this.settlePrice;
  }

  public final int getPreSettlePrice()
  {
    return this.preSettlePrice;
  }

  public final int getPreClosePrice()
  {
    return this.preClosePrice;
  }

  public final int getUpperLimit()
  {
    return this.upperLimit;
  }

  public final int getLowerLimit()
  {
    return this.lowerLimit;
  }

  @Override
  public final int getRecordSize()
  {
    // Matches the 24 fields of 4 bytes each that the constructor reads.
    return 96;
  }

  public QHRealTimeData(byte[] paramArrayOfByte, int paramInt)
    throws Exception
  {
    // The guard is exact: the last field is read from offset+92 to offset+95.
    if (paramArrayOfByte.length < paramInt + 96) {
      throw new Exception("Can't Constructs HSQHRealTimeData Object");
    }
    market = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    count = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    sequence = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    level = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    // The cursor moves 4 bytes after this read, so totalVolume occupies one 4-byte slot like the
    // other fields.
    totalVolume = ByteCodec.readLong(paramArrayOfByte, paramInt);
    paramInt += 4;
    openPrice = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    // Inherited status, timestamp, flags and amount sit between openPrice and highPrice.
    status = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    timestamp = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    flags = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    amount = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    highPrice = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    lowPrice = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    preSettlePrice = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    preClosePrice = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    upperLimit = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    lastPrice = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    totalTradeCount = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    // The inherited length sits mid-record, between totalTradeCount and totalAmount, not at the
    // end.
    length = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    totalAmount = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    openInterest = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    dayVolume = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    dayAmount = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    settlePrice = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    // lowerLimit is the final field, so the cursor is not advanced after it.
    lowerLimit = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
  }
}
