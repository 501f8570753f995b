/*
 * Decodes a composite record made of two shorts, a nested StockRealTimeData2, and a TradeInfo
 * block placed right after it. The nested record's common StockRecord fields are copied up, so
 * this object can be read as an ordinary StockRecord.
 */
package com.wellebex.realtime;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteCodec;

public final class AggregateQuoteData extends StockRecord {

  private short version;
  private short flags2;
  private StockRealTimeData2 stockData;
  private TradeInfo tradeInfo;

  @Override
  public final int getRecordSize() {
    // Outside protocol 64 the size is 4 prefix + 112 nested + 20 trade bytes = 136. Protocol 64
    // widens the nested part to 160, giving 184.
    return NetworkConfig.getInstance().getProtocolType() == 64 ? 184 : 136;
  }

  public final StockRealTimeData2 getStockData() {
    return stockData;
  }

  public final TradeInfo getTradeInfo() {
    return tradeInfo;
  }

  public AggregateQuoteData(byte[] data, int offset) throws Exception {
    version = ByteCodec.readShort(data, offset);
    offset += 2;
    flags2 = ByteCodec.readShort(data, offset);
    offset += 2;

    stockData = new StockRealTimeData2(data, offset);
    // Advance by the nested record's own size so that TradeInfo starts exactly where it ends.
    offset += stockData.getRecordSize();

    StockRecord record = stockData;

    timestamp = record.getTimestamp();
    status = record.getStatus();
    length = record.getLength();
    count = record.getCount();
    sequence = record.getSequence();
    subtype = record.getSubtype();
    level = record.getLevel();
    market = record.getMarket();
    amount = record.getAmount();
    flags = record.getFlags();
    totalVolume = record.getTotalVolume();
    ratio = record.getRatio();

    tradeInfo = new TradeInfo(data, offset);
  }
}
