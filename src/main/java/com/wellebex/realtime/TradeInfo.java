/*
 * Decodes a 20-byte trade block: two 4-byte values at offset and offset+4, then a TickDetail at
 * offset+8. AggregateQuoteData and BoardQuoteData read it right after their nested record.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;

public final class TradeInfo {
  private long tradeAmount;
  private long tradeVolume;
  private TickDetail tickDetail;

  /**
   * 总成交额
   */
  public final long getTradeAmount() {
    return tradeAmount;
  }

  /**
   * 成交信息的第二项(4字节，紧接在首项之后)
   */
  public final long getTradeVolume() {
    return tradeVolume;
  }

  /**
   * 逐笔数据
   */
  public final TickDetail getTickDetail() {
    return tickDetail;
  }

  public TradeInfo(byte[] data, int offset) {
    tradeAmount = ByteCodec.readInt(data, offset);
    tradeVolume = ByteCodec.readInt(data, offset + 4);
    tickDetail = new TickDetail(data, offset + 8);
  }
}
