/*
 * After checking that 40 bytes are available, reads five bid-queue values and then five ask-queue
 * values with ByteCodec.readLong, advancing 4 bytes each time, and stores them boxed in fixed
 * five-element arrays.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;

public final class HKBSOrder {
   private Long[] bidQueue = new Long[5];
   private Long[] askQueue = new Long[5];

   public HKBSOrder(byte[] bytes, int offset) throws Exception {
      // With an offset of 88 in a 128-byte array, exactly 40 bytes remain, so the check passes.
      if(bytes.length < offset + 40) {
         throw new Exception("Can't Constructs HKBSOrder Object");
      } else {
         int index;
         for(index = 0; index < 5; ++index) {
            this.bidQueue[index] = ByteCodec.readLong(bytes, offset);
            offset += 4;
         }

         for(index = 0; index < 5; ++index) {
            this.askQueue[index] = ByteCodec.readLong(bytes, offset);
            offset += 4;
         }

      }
   }
}
