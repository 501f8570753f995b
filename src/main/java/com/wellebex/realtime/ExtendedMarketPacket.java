/*
 * Parses a full quote packet with a 4-byte prefix of two shorts, an 8-byte Identifier, a
 * StockOtherData extension, and a full record that StockRecord.parseFull picks from the
 * Identifier. For market type 4096 a trailing StockRealTimeData follows. Each part is stored
 * through the base class setters, and the record's size is kept for getTotalLength.
 */
package com.wellebex.realtime;

import android.util.Log;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.StockOtherData;

/**
 * 完整行情包
 */
public final class ExtendedMarketPacket extends MarketDataPacket {
  private short packetVersion;
  private short packetFlags;
  private int recordSize = 128;

  /**
   * 包总长度
   */
  @Override
  public final int getTotalLength() {
    // 4-byte prefix + 8-byte Identifier = 12. The body is counted by its parsed record size
    // (128 until a record is parsed). Example: 12 + 24 + 128 = 164.
    return 12 + extensionSize + recordSize;
  }

  public ExtendedMarketPacket() {
  }

  /**
   * 包构造器
   */
  public ExtendedMarketPacket(byte[] data, int offset) throws Exception {
    packetVersion = ByteCodec.readShort(data, offset);
    offset += 2;
    packetFlags = ByteCodec.readShort(data, offset);
    offset += 2;

    Identifier identifier = new Identifier(data, offset);
    setHeader(identifier);
    offset += 8;

    StockOtherData otherData;
    // The extension is 36 bytes only under protocol 64 when the type's high byte is 0x11, 0x12,
    // 0x13 or 0x61, or when the full type is 0x1003. For example, 0x1205 masks to 0x1200 and takes
    // the 36-byte form. Every other case reads 24 bytes.
    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      int type = ((identifier.getTypeBits()) & 0xFF00);
      if ((type == 0x1100) || (type == 0x1200) || (type == 0x1300) || (type == 0x6100) ||
          (identifier.getTypeBits() == 0x1003)) {
        otherData = new StockOtherData(data, offset, true);
        offset += 36;
        extensionSize = 36;
      } else {
        otherData = new StockOtherData(data, offset, false);
        offset += 24;
        extensionSize = 24;
      }
    } else {
      otherData = new StockOtherData(data, offset, false);
      offset += 24;
      extensionSize = 24;
    }
    setExtension(otherData);

    StockRecord record = StockRecord.parseFull(identifier, data, offset);
    setBody(record);
    recordSize = record.getRecordSize();
    offset += record.getRecordSize();
    // A failure to parse the trailing data is only logged. extraData stays null while the header,
    // extension and body remain set.
    if (getHeader().getMarketType() == 4096) {
      try {
        // 科创板盘后数据
        extraData = new StockRealTimeData(data, offset);
        return;
      } catch (Exception e) {
        // 科创板盘后数据解析错误
        Log.e(toString(), "科创板盘后数据解析错误");
      }
    }
  }
}
