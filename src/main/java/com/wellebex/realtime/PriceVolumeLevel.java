/*
 * Decodes one price/volume level, with price at offset and volume 4 bytes later. Callers step 8
 * bytes per level.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;

/**
 * 价格-数量信息
 */
public final class PriceVolumeLevel {
  private long price;
  private long volume;

  /**
   * 价格
   */
  public final long getPrice() {
    return price;
  }

  /**
   * 数量
   */
  public final long getVolume() {
    return volume;
  }

  public PriceVolumeLevel(byte[] data, int offset) {
    price = ByteCodec.readLong(data, offset);
    volume = ByteCodec.readLong(data, offset + 4);
  }
}
