/*
 * Decodes an option real-time record after checking that the buffer holds getRecordSize() bytes
 * from the offset. The constructor reads a 16-byte header, two int counters, and a float total
 * volume truncated to long. A ratio follows unless the protocol type is 64. Then come three more
 * values, five bid and five ask OrderUnits of 8 bytes each, four single-byte flags and a trailing
 * length. Finally, it copies each level's volume and price into flat int fields and the inherited
 * status, timestamp, flags and amount. The getters return only those copies and do not read the
 * arrays.
 */
package com.wellebex.realtime;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.quote.orderunit.OrderUnit;

public final class OPTRealTimeData extends StockRecord
{
  /**
   * Five entries per side in every protocol type, each decoded from 8 bytes.
   */
  protected OrderUnit[]     bidLevels     = new OrderUnit[5];          // 买入委托队列
  protected OrderUnit[]     askLevels     = new OrderUnit[5];          // 卖出委托队列
  /**
   * Each byte is cast straight to char, and the cast sign-extends, so a byte of -128 becomes the
   * char value 0xFF80.
   */
  protected char[]          statusFlags   = new char[4];               // 扩展状态信息
  protected float           changeRatio    = 0.0F;                         // 涨幅
  protected int             tradeCount;                       // 总成交笔数
  protected int             openInterest;                        // 总持仓
  protected int             lastVolume;                        // 现手成交数量

  protected float           averagePrice;                        // 平均价格
  protected float           highPrice;                        // 最高价

  /**
   * The int that follows the four flag bytes; getLength returns it.
   */
  protected int             recordLength;

  private int               bidPrice1;   //买1价
  private int               bidVolume1;   //申买量1
  private int               bidPrice2;        //买2价
  private int               bidVolume2;       //申买量2
  private int               bidPrice3;       //买3价
  private int               bidVolume3;       //申买量3
  private int               bidPrice4;       //买4价
  private int               bidVolume4;       //申买量4
  
  private int               askPrice2;        //卖价2
  private int               askVolume2;       //申卖量2
  private int               askPrice3;        //卖价3
  private int               askVolume3;       //申卖量3
  private int               askPrice4;        //卖价4
  private int               askVolume4;       //申卖量4
  private int               askPrice5;        //卖价5
  private int               askVolume5;       //申卖量5

public final int getAskPrice3()
{
	return askPrice3;
}

public final int getAskVolume3()
{
	return askVolume3;
}
public final int getAskPrice4()
{
	return askPrice4;
}
public final int getAskVolume4()
{
	return askVolume4;
}
public final int getAskPrice5()
{
	return askPrice5;
}
public final int getAskVolume5()
{
	return askVolume5;
}

@Override
public final int getLength()
{
	return recordLength;
}
public final int getTradeCount()
  {
    return tradeCount;
  }

  public final int getOpenInterest()
  {
    return openInterest;
  }

  public final float getAveragePrice()
  {
    return averagePrice;
  }
  public final int getBidPrice1()
{
	return bidPrice1;
}

public final int getBidVolume1()
{
	return bidVolume1;
}

public final int getBidPrice2()
{
	return bidPrice2;
}

public final int getBidVolume2()
{
	return bidVolume2;
}

public final int getBidPrice3()
{
	return bidPrice3;
}

public final int getBidVolume3()
{
	return bidVolume3;
}

public final int getBidPrice4()
{
	return bidPrice4;
}

public final int getBidVolume4()
{
	return bidVolume4;
}
public final int getAskPrice2()
{
	return askPrice2;
}

public final int getAskVolume2()
{
	return askVolume2;
}
  public OPTRealTimeData(byte[] paramArrayOfByte, int paramInt)
    throws Exception
  {
    // Requires getRecordSize(): 132 = 16 + 12 + 4 + 12 + 40 + 40 + 4 + 4, or 128 under protocol
    // 64, which has no ratio field.
    if (paramArrayOfByte.length < paramInt + getRecordSize())
    {
      throw new Exception("Can't Constructs HSOPTRealTimeData Object");
    }

    // The header is four little-endian 4-byte ints, read with ByteUtil.
    market = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    count = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    sequence = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    level = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;


    tradeCount = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    openInterest = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;
    // The float is truncated toward zero by longValue, so 1234.9f becomes 1234.
    totalVolume = Float.valueOf(ByteUtil.readFloatLE(paramArrayOfByte, paramInt))
      .longValue();

    paramInt += 4;

    // Under protocol type 64 the ratio is not read or assigned. Every later field sits 4 bytes
    // earlier, which gives the 128-byte size.
    if (NetworkConfig.getInstance().getProtocolType() != 64)
    {
      ratio = ByteUtil.readFloatLE(paramArrayOfByte, paramInt);
      paramInt += 4;
    }

    lastVolume = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    paramInt += 4;

    averagePrice = ByteUtil.readFloatLE(paramArrayOfByte, paramInt);
    paramInt += 4;

    highPrice = ByteUtil.readFloatLE(paramArrayOfByte, paramInt);
    paramInt += 4;

    
    
    // Bids start 44 bytes into the record, or 40 under type 64, and asks follow 40 bytes after the
    // first bid level.
    for (int i = 0; i < bidLevels.length; i++)
    {
      bidLevels[i] = new OrderUnit(paramArrayOfByte, paramInt);
      paramInt += 8;
    }
    for (int i = 0; i < askLevels.length; i++)
    {
      askLevels[i] = new OrderUnit(paramArrayOfByte, paramInt);
      paramInt += 8;
    }
    // The flags are read one byte at a time, with paramInt advanced inside the index expression.
    for (int i = 0; i < statusFlags.length; i++)
    {
      statusFlags[i] = ((char)paramArrayOfByte[(paramInt++)]);
    }
    this.recordLength = ByteUtil.readIntLE(paramArrayOfByte, paramInt);
    
    
    
    
    // Level 0 of each side fills the inherited status, timestamp, flags and amount. Levels 1 to 4
    // fill the numbered fields. Every value taken from getPrice is cast to int.
    status = bidLevels[0].getVolume();
    timestamp =(int)bidLevels[0].getPrice();
    
    bidPrice1 = bidLevels[1].getVolume();
    bidVolume1 =(int)bidLevels[1].getPrice();
    bidPrice2 = bidLevels[2].getVolume();
    bidVolume2 =(int)bidLevels[2].getPrice();
    bidPrice3 = bidLevels[3].getVolume();
    bidVolume3 =(int)bidLevels[3].getPrice();
    bidPrice4 = bidLevels[4].getVolume();
    bidVolume4 =(int)bidLevels[4].getPrice();
    
    flags = askLevels[0].getVolume();
    amount = (int)askLevels[0].getPrice();
    askPrice2 = askLevels[1].getVolume();
    askVolume2 =(int)askLevels[1].getPrice();
    askPrice3 = askLevels[2].getVolume();
    askVolume3 =(int)askLevels[2].getPrice();
    askPrice4 = askLevels[3].getVolume();
    askVolume4 =(int)askLevels[3].getPrice();
    askPrice5 = askLevels[4].getVolume();
    askVolume5 =(int)askLevels[4].getPrice();
  }

  @Override
  public final int getRecordSize()
  {
    // With a ratio the record is 132 bytes; without it, under type 64, it is 128.
    return NetworkConfig.getInstance().getProtocolType() == 64 ? 128 : 132;
  }
}
