/*
 * Decodes a board quote in the same shape as the composite record, but the nested part is an
 * IndexRealTimeData. The layout is two shorts, the detail record, then a TradeInfo. The detail's
 * common StockRecord fields are copied into this object.
 */
package com.wellebex.realtime;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteCodec;

/**
 * 板块行情包
 */
public final class BoardQuoteData extends StockRecord {
  private short statusFlags;
  private short sequenceNo;
  private IndexRealTimeData boardDetail;
  private TradeInfo tradeInfo;

  public final IndexRealTimeData getBoardDetail() {
    return boardDetail;
  }

  public BoardQuoteData(byte[] data, int offset) throws Exception {
    statusFlags = ByteCodec.readShort(data, offset);
    offset += 2;
    sequenceNo = ByteCodec.readShort(data, offset);
    offset += 2;
    boardDetail = new IndexRealTimeData(data, offset);
    // The detail width is fixed here at 160 under protocol 64 and 112 otherwise, rather than taken
    // from the detail object. TradeInfo's start offset depends on this value.
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      offset += 160;
    } else {
      offset += 112;
    }

    IndexRealTimeData detail = boardDetail;
    timestamp = detail.getTimestamp();
    status = detail.getStatus();
    length = detail.getLength();
    count = detail.getCount();
    sequence = detail.getSequence();
    subtype = detail.getSubtype();
    level = detail.getLevel();
    market = detail.getMarket();
    amount = detail.getAmount();
    flags = detail.getFlags();
    totalVolume = detail.getTotalVolume();
    ratio = detail.getRatio();

    tradeInfo = new TradeInfo(data, offset);
  }

  @Override
  public final int getRecordSize() {
    // Uses the same sizes as the composite record: 4 + 112 + 20 = 136, or 184 under protocol 64.
    return NetworkConfig.getInstance().getProtocolType() == 64 ? 184 : 136;
  }
}
