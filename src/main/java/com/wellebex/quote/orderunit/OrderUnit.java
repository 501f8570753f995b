/*
 * Decodes one order level from a byte array: a little-endian int volume at the offset, then a
 * price at offset+4 whose decoder changes when the shared NetworkConfig instance reports protocol
 * type 64.
 */
package com.wellebex.quote.orderunit;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

public final class OrderUnit {
   private int volume;
   private float price;

   public final int getVolume() {
      return this.volume;
   }

   public final float getPrice() {
      return this.price;
   }

   /**
    * Throws unless 8 bytes remain after offset; a 20-byte array accepts offsets 0 through 12.
    */
   public OrderUnit(byte[] bytes, int offset) throws Exception {
      if(bytes.length < offset + 8) {
         throw new Exception("Can't Constructs OrderUnit Object");
      } else {
         this.volume = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.price = NetworkConfig.getInstance().getProtocolType() == 64?ByteCodec.readLongLong(bytes, offset):ByteUtil.readFloatLE(bytes, offset);
      }
   }

   public OrderUnit() {
   }
}
