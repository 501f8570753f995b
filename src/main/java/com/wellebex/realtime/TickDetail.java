/*
 * Decodes a 12-byte block: a float ratio at offset, then buy and sell volumes at offsets 4 and 8,
 * stored as long.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;

public final class TickDetail {
  private float ratio;
  private long buyVolume;
  private long sellVolume;

  public final long getBuyVolume() {
    return buyVolume;
  }

  public final long getSellVolume() {
    return sellVolume;
  }

  public TickDetail(byte[] data, int offset) {
    ratio = ByteCodec.readFloat(data, offset);
    buyVolume = ByteCodec.readInt(data, offset + 4);
    sellVolume = ByteCodec.readInt(data, offset + 8);
  }
}
