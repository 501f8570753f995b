/*
 * Exposes an extended option real-time record through getters over flat per-level int fields, two
 * counters and an average price. It reports a fixed record size of 164 bytes whatever the protocol
 * type. getLength returns the length field inherited from StockRecord.
 */
package com.wellebex.realtime;

import com.wellebex.quote.orderunit.OrderUnit;

public final class OPTRealTimeDataExt extends StockRecord
{
  /**
   * Each array is allocated with five slots whose entries start as null.
   */
  protected OrderUnit[]     bidLevels     = new OrderUnit[5];          // 买入委托队列
  protected OrderUnit[]     askLevels     = new OrderUnit[5];          // 卖出委托队列
  /**
   * Four chars, matching the four flag bytes of the OPTRealTimeData layout.
   */
  protected char[]          statusFlags   = new char[4];               // 扩展状态信息
  protected int             changeRatio;                         // 涨幅
  protected int             tradeCount;                       // 总成交笔数
  protected int             openInterest;                        // 总持仓

  protected float           averagePrice;                        // 平均价格

  private int               bidPrice1;   //买1价
  private int               bidVolume1;   //申买量1
  private int               bidPrice2;        //买2价
  private int               bidVolume2;       //申买量2
  private int               bidPrice3;
  private int               bidVolume3;
  private int               bidPrice4;       //买4价
  private int               bidVolume4;       //申买量4
  private int               bidPrice5;       //买5价
  private int               bidVolume5;       //申买量5
  
  private int               askPrice1;        //卖价1
  private int               askVolume1;       //申卖量
  private int               askPrice2;        //卖价2
  private int               askVolume2;       //申卖量2
  private int               askPrice3;        //卖价3
  private int               askVolume3;

public final int getAskPrice1()
{
	return askPrice1;
}

public final int getAskVolume1()
{
	return askVolume1;
}

public final int getAskPrice2()
{
	return askPrice2;
}

public final int getAskVolume2()
{
	return askVolume2;
}

public final int getAskPrice3()
{
	return askPrice3;
}

public final int getAskVolume3()
{
	return askVolume3;
}

public final int getBidVolume5()
{
	return bidVolume5;
}
public final int getBidVolume4()
{
	return bidVolume4;
}
public final int getBidPrice5()
{
	return bidPrice5;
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

/**
 * Returns the inherited field rather than a length held in this class.
 */
@Override
public final int getLength()
{
	return length;
}


/**
 * The size is constant, unlike OPTRealTimeData, whose size depends on NetworkConfig's protocol
 * type.
 */
@Override
public final int getRecordSize()
{
	return 164;
}
}
