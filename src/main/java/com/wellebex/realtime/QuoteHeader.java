/*
 * Decodes three 8-byte text fields with the platform default charset, then two numeric values at
 * offsets 24 and 28. No getters expose them.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;

public final class QuoteHeader {
  private String securityCode;
  private String securityName;
  private String marketTag;
  private long openDate;
  private long closeDate;

  public QuoteHeader(byte[] data, int offset) {
    securityCode = new String(data, offset, 8);
    securityName = new String(data, offset + 8, 8);
    marketTag = new String(data, offset + 16, 8);
    offset += 24;
    openDate = ByteCodec.readLong(data, offset);
    closeDate = ByteCodec.readLong(data, offset + 4);
  }
}
