/*
 * Decodes an option quote: four header ints, total volume, a second timestamp, a ratio only
 * outside protocol 64, five bid and five ask levels, book totals, day open/high/low, turnover and
 * a length. Afterwards the best bid and ask levels are copied into inherited StockRecord fields,
 * so generic StockRecord readers see top-of-book values.
 */
package com.wellebex.realtime;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

/**
 * 期权行情结构
 */
public final class OptionQuoteData extends StockRecord {
  // 5档买入信息
  private PriceVolumeLevel[] bidLevels = new PriceVolumeLevel[5];
  // 5档卖出信息
  private PriceVolumeLevel[] askLevels = new PriceVolumeLevel[5];

  private long timestamp3;
  private long totalBidVolume;
  private long totalAskVolume;
  private long dayOpen;
  private long dayHigh;
  private long dayLow;
  private long turnover;

  public final long getTimestamp3() {
    return timestamp3;
  }

  public final PriceVolumeLevel[] getBidLevels() {
    return bidLevels;
  }

  public final PriceVolumeLevel[] getAskLevels() {
    return askLevels;
  }

  public final long getTotalBidVolume() {
    return totalBidVolume;
  }

  public final long getTotalAskVolume() {
    return totalAskVolume;
  }

  public final long getDayOpen() {
    return dayOpen;
  }

  public final long getDayLow() {
    return dayLow;
  }

  @Override
  public final int getRecordSize() {
    // Each scalar takes 4 bytes and each level takes 8, so 16 + 4 + 4 + 4 ratio + 80 + 24 + 4
    // length = 136. Protocol 64 drops the ratio, giving 132.
    return NetworkConfig.getInstance().getProtocolType() == 64 ? 132 : 136;
  }

  public OptionQuoteData(byte[] data, int offset) {
    market = ByteCodec.readInt(data, offset);
    offset += 4;
    count = ByteCodec.readInt(data, offset);
    offset += 4;
    sequence = ByteCodec.readInt(data, offset);
    offset += 4;
    level = ByteCodec.readInt(data, offset);
    offset += 4;

    // 总成交量
    totalVolume = ByteCodec.readLong(data, offset);
    offset += 4;

    timestamp3 = ByteCodec.readLong(data, offset);
    offset += 4;
    // Only the non-64 layout carries the 4-byte ratio. Under protocol 64 this constructor does not
    // set ratio.
    if (NetworkConfig.getInstance().getProtocolType() != 64) {
      ratio = ByteUtil.readFloatLE(data, offset);
      offset += 4;
    }

    // 前5档买入信息
    for (int i = 0; i < 5; ++i) {
      bidLevels[i] = new PriceVolumeLevel(data, offset);
      offset = offset + 8;
    }

    // 5档卖出信息
    for (int j = 0; j < 5; ++j) {
      askLevels[j] = new PriceVolumeLevel(data, offset);
      offset += 8;
    }

    // 买入总量
    totalBidVolume = ByteCodec.readInt(data, offset);
    offset += 4;
    // 卖出总量
    totalAskVolume = ByteCodec.readInt(data, offset);
    offset += 4;

    // 当日开盘价
    dayOpen = ByteCodec.readInt(data, offset);
    offset += 4;
    // 当日最高价
    dayHigh = ByteCodec.readLong(data, offset);
    offset += 4;
    // 当日最低价
    dayLow = ByteCodec.readLong(data, offset);
    offset += 4;
    // 总成交额
    turnover = ByteCodec.readInt(data, offset);
    offset += 4;

    length = ByteCodec.readInt(data, offset);

    // 重新整理一些常用的输出字段

    flags = (int) askLevels[0].getPrice();
    amount = (int) askLevels[0].getVolume();

    status = (int) bidLevels[0].getPrice();
    timestamp = (int) bidLevels[0].getVolume();
  }
}
