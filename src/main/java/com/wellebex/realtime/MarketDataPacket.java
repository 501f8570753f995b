/*
 * Parses a quote packet with an 8-byte Identifier, a StockOtherData extension, a body that
 * StockRecord.parse picks from the Identifier, and, for market type 4096, a trailing
 * StockRealTimeData. The getters expose each part. ExtendedMarketPacket reuses these fields and
 * setters with its own prefix and layout.
 */
package com.wellebex.realtime;

import android.util.Log;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.StockOtherData;

/**
 * 行情包
 */
public class MarketDataPacket {
  private Identifier header;
  private StockRecord body;
  private StockOtherData extension;
  /**
   * Width of the extension in bytes: 24 or 36 once parsed, and 0 for a packet built with the
   * no-argument constructor.
   */
  protected int extensionSize = 0;
  protected StockRealTimeData extraData;

  /**
   * 获取包头
   */
  public final Identifier getHeader() {
    return header;
  }

  public final void setHeader(Identifier header) {
    this.header = header;
  }

  public final void setBody(StockRecord body) {
    this.body = body;
  }

  public final void setExtension(StockOtherData extension) {
    this.extension = extension;
  }

  public final StockOtherData getExtension() {
    return extension;
  }

  public final StockRecord getBody() {
    return body;
  }

  /**
   * 包总长度
   */
  public int getTotalLength() {
    // Requires a body to be set. For example, 8 header + 24 extension + a 112-byte body = 144.
    return 8 + extensionSize + body.getRecordSize();
  }

  public final StockRealTimeData getExtraData() {
    return extraData;
  }

  public MarketDataPacket() {
  }

  /**
   * 包构造器
   */
  public MarketDataPacket(byte[] data, int offset) throws Exception {
    header = new Identifier(data, offset);
    offset += 8;

    if (NetworkConfig.getInstance().getProtocolType() == 64) {
      if (header != null) {
        // Unlike ExtendedMarketPacket, only high bytes 0x11, 0x12 and 0x13 select the 36-byte
        // extension here.
        int type = (header.getTypeBits() & 0xFF00);
        if (type == 0x1100 || type == 0x1200 ||
            type == 0x1300) {
          extension = new StockOtherData(data, offset, true);
          offset += 36;
          extensionSize = 36;
        } else {
          extension = new StockOtherData(data, offset, false);
          offset += 24;
          extensionSize = 24;
        }
      }
    } else {
      extension = new StockOtherData(data, offset, false);
      offset += 24;
      extensionSize = 24;
    }

    body = StockRecord.parse(header, data, offset);
    offset += body.getRecordSize();
    // Parse errors in the trailing data are logged and swallowed, so extraData can stay null.
    if (header.getMarketType() == 4096) {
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
