/*
 * Decodes a real-time stock record whose field widths follow the protocol: under protocol 64,
 * volumes, amounts, ratio and timestamp take 8 bytes, otherwise 4. Many values land in inherited
 * StockRecord fields, while trade count, total amount, weighted price, order volume and three
 * bid/ask levels stay here. getRecordSize must match the bytes the constructor consumes, because
 * AggregateQuoteData places its TradeInfo right after this record.
 */
package com.wellebex.realtime;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

public final class StockRealTimeData2 extends StockRecord {
  private int tradeCount; // 成交笔数
  private long totalAmount; // 成交总金额
  private int weightedPrice; // 加权平均叫买价
  private long totalVolume4; // 总委买量
  private int bidPrice1; // 买一价
  private long bidVolume1; // 买一量
  private int askPrice1; // 卖一价
  private long askVolume1; // 卖一量
  private int bidPrice2; // 买二价
  private long bidVolume2; // 买二量
  private int askPrice2; // 卖二价
  private long askVolume2; // 卖二量
  private int bidPrice3; // 买三价
  private long bidVolume3; // 买三量
  private int askPrice3; // 卖三价
  private long askVolume3; // 卖三量

  public final long getBidVolume3() {
    return bidVolume3;
  }

  public final int getAskPrice3() {
    return askPrice3;
  }

  public final long getAskVolume3() {
    return askVolume3;
  }

  @Override
  public final int getRecordSize() {
    // In the non-64 layout, 16 bytes of four ints plus 24 fields of 4 bytes give 112. Protocol 64
    // widens 12 of those fields to 8 bytes: 112 + 48 = 160.
    return NetworkConfig.getInstance().getProtocolType() == 64 ? 160 : 112;
  }

  public final int getTradeCount() {
    return tradeCount;
  }

  public final long getTotalAmount() {
    return totalAmount;
  }

  public final int getWeightedPrice() {
    return weightedPrice;
  }

  public final long getTotalVolume4() {
    return totalVolume4;
  }

  public final int getBidPrice1() {
    return bidPrice1;
  }

  public final long getBidVolume1() {
    return bidVolume1;
  }

  public final int getAskPrice1() {
    return askPrice1;
  }

  public final long getAskVolume1() {
    return askVolume1;
  }

  public final int getBidPrice2() {
    return bidPrice2;
  }

  public final long getBidVolume2() {
    return bidVolume2;
  }

  public final int getAskPrice2() {
    return askPrice2;
  }

  public final long getAskVolume2() {
    return askVolume2;
  }

  public final int getBidPrice3() {
    return bidPrice3;
  }

  public StockRealTimeData2(byte[] data, int offset) throws Exception {
    // Throws before any read when fewer than 112 bytes follow offset.
    if (data.length < offset + 112) {
      throw new Exception("Can't Constructs StockRealTimeData Object");
    }
    // These four ints sit at fixed offsets 0, 4, 8 and 12 in both layouts, and offset is moved
    // once afterwards.
    market = ByteUtil.readIntLE(data, offset);
    count = ByteUtil.readIntLE(data, offset + 4);
    sequence = ByteUtil.readIntLE(data, offset + 8);
    level = ByteUtil.readIntLE(data, offset + 12);
    offset += 16;

    // From here each wide field is read as 8 bytes under protocol 64 or 4 bytes otherwise. Offset
    // advances by the width just read, so every later field shifts with the protocol.
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      totalVolume = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      totalVolume = ByteCodec.readLong(data, offset);
      offset += 4;
    }
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      // Protocol 64 reads the ratio slot as an 8-byte value, while the other layout reads a
      // little-endian float.
      ratio = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      ratio = ByteUtil.readFloatLE(data, offset);
      offset += 4;
    }
    // Status, trade count, weighted price and every bid/ask price stay 4 bytes in both layouts.
    status = ByteUtil.readIntLE(data, offset);
    offset += 4;

    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      timestamp = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      timestamp = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }
    tradeCount = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      totalAmount = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      totalAmount = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    weightedPrice = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      totalVolume4 = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      totalVolume4 = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    bidPrice1 = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      bidVolume1 = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      bidVolume1 = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    askPrice1 = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      askVolume1 = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      askVolume1 = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    // The slot between level one and level two fills the inherited flags and amount fields.
    flags = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      amount = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      amount = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    bidPrice2 = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      bidVolume2 = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      bidVolume2 = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    askPrice2 = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      askVolume2 = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      askVolume2 = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    // Level three follows the same price-then-volume pattern as levels one and two.
    bidPrice3 = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      bidVolume3 = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      bidVolume3 = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    askPrice3 = ByteUtil.readIntLE(data, offset);
    offset += 4;
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      askVolume3 = ByteCodec.readLongLong(data, offset);
      offset += 8;
    } else {
      askVolume3 = ByteUtil.readIntLE(data, offset);
      offset += 4;
    }

    // The last two ints fill length and subtype. Offset is not advanced after subtype because
    // nothing follows.
    length = ByteUtil.readIntLE(data, offset);
    offset += 4;
    subtype = ByteUtil.readIntLE(data, offset);
  }
}
