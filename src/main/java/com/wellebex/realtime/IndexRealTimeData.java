/*
 * Decodes an index real-time record. It reads a 16-byte little-endian header, then a total volume
 * and ratio whose widths depend on protocol type 64. After those come two short extremes, two ints
 * that fill the inherited timestamp and amount, four short counters, five short sector values,
 * another short, an int, three int sector values and a trailing length. getRecordSize returns 88
 * under protocol 64 and 80 otherwise. getTotalCount sums three of the short counters.
 */
package com.wellebex.realtime;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

public final class IndexRealTimeData extends StockRecord
{
  /**
   * Five shorts consume 10 bytes of the record; the array length fixes that span.
   */
  private short[]           sectorIndices = new short[5]; // 各成分指数
  private int[]             sectorVolumes = new int[3];

  private short             indexHigh;
  private short             indexLow;
  private int               totalVolume2;                 // 总成交量

  private short             upDownCount;

  private short             advanceCount;                 // 上涨家数
  private short             declineCount;                 // 下降家数
  private short             unchangedCount;               // 持平家数

  private short             leadingCount;

  private int               turnover;                     // 总成交额


  public IndexRealTimeData(byte[] paramArrayOfByte, int paramInt)
    throws Exception
  {
    // The 80 here is the exact size of the 4-byte layout: 16 + 4 + 4 + 4 + 4 + 4 + 4 + 8 + 10 + 2
    // + 4 + 12 + 4.
    if (paramArrayOfByte.length < paramInt + 80)
    {
      throw new Exception("Can't Constructs HSIndexRealTimeData Object");
    }
    // The header is read with ByteUtil's little-endian int reader, 4 bytes per field.
    market = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    count = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    sequence = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    level = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;

    if (NetworkConfig.getInstance().getProtocolType() == 64)
    {
      totalVolume = ByteCodec.readLongLong(paramArrayOfByte, paramInt);
      paramInt += 8;
    }
    else
    {
      // The cursor moves only 4 bytes after this read, so totalVolume occupies a 4-byte slot in
      // this layout.
      totalVolume = ByteCodec.readLong(paramArrayOfByte, paramInt);
      paramInt += 4;
    }

    if (NetworkConfig.getInstance().getProtocolType() == 64)
    {
      ratio = ByteCodec.readLongLong(paramArrayOfByte, paramInt);
      paramInt += 8;
    }
    else
    {
      ratio = ByteUtil.readFloatLE(paramArrayOfByte, paramInt);
      paramInt += 4;
    }

    // indexHigh and indexLow are 2-byte shorts, unlike the 4-byte fields around them.
    indexHigh = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
    paramInt += 2;

    indexLow = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
    paramInt += 2;
    totalVolume2 = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    // The inherited timestamp and amount fields are filled here from 4-byte ints.
    timestamp = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    amount = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;

    upDownCount = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
    paramInt += 2;

    advanceCount = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
    paramInt += 2;

    declineCount = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
    paramInt += 2;

    unchangedCount = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
    paramInt += 2;

    for (int i = 0; i < sectorIndices.length; i++)
    {
      sectorIndices[i] = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
      paramInt += 2;
    }

    leadingCount = ByteUtil.readShortLE(paramArrayOfByte, paramInt);
    paramInt += 2;
    turnover = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;

    // Three 4-byte ints follow. In the 4-byte layout, length then takes bytes 76 to 79, the end of
    // the 80-byte record.
    for (int i = 0; i < sectorVolumes.length; i++)
    {
      sectorVolumes[i] = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
      paramInt += 4;
    }
    // The cursor is not advanced after this last read.
    length = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
  }

  public final short getIndexHigh()
  {
    return indexHigh;
  }
  
  public final short getIndexLow()
  {
    return indexLow;
  }
  
  public final int getTotalVolume2()
  {
    return totalVolume2;
  }

  public final short getUpDownCount()
  {
    return advanceCount;
  }

  public final short getAdvanceCount()
  {
    return declineCount;
  }

  public final short getDeclineCount()
  {
    return unchangedCount;
  }

  public final short getLeadingCount()
  {
    return leadingCount;
  }

  /**
   * 家数合计：上涨、下降与持平家数之和
   */
  public final int getTotalCount()
  {
    // The three shorts are promoted to int before adding, so the sum can exceed the short range;
    // for example 30000 + 30000 + 1000 gives 61000.
    return advanceCount + declineCount + unchangedCount;
  }

  @Override
  public final int getRecordSize()
  {
    // The extra 8 bytes under type 64 come from totalVolume and ratio each taking 8 bytes instead
    // of 4.
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      return 88;
    }
    return 80;
  }
}
