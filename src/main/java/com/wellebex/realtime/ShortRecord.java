/*
 * Reads seven consecutive little-endian ints, with no bounds check, into market, count, sequence,
 * level, status, flags and a private reserved value, giving a 28-byte record.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteUtil;

public final class ShortRecord extends StockRecord {
   private int reserved;

   public ShortRecord(byte[] bytes, int offset) {
      this.market = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.count = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.sequence = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.level = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.status = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.flags = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.reserved = ByteUtil.readIntLE(bytes, offset);
   }

   @Override
   public final int getRecordSize() {
      // Seven 4-byte ints.
      return 28;
   }
}
