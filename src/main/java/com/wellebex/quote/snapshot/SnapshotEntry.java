/*
 * Decodes one instrument's snapshot: an 8-byte Identifier, four int prices, a 2-byte trade status,
 * the change rate, total volume and amount, then five consecutive 64-byte PriceSection blocks.
 * Each field is read in order with the offset advanced by that field's width, so the whole layout
 * spans 358 bytes from the given offset, which matches the stride SnapshotBlock uses.
 */
package com.wellebex.quote.snapshot;

import com.wellebex.protocol.Identifier;
import com.wellebex.codec.bytes.ByteUtil;

public final class SnapshotEntry {
   Identifier header;
   int openPrice;
   int highPrice;
   int lowPrice;
   int closePrice;
   char tradeStatus;
   float changeRate;
   int totalVolume;
   int totalAmount;
   PriceSection sectionOne;
   PriceSection sectionTwo;
   PriceSection sectionThree;
   PriceSection sectionFour;
   PriceSection sectionFive;

   public SnapshotEntry(byte[] bytes, int offset) {
      this.header = new Identifier(bytes, offset);
      // The offset skips 8 bytes for the Identifier whatever that constructor reads.
      offset += 8;
      this.openPrice = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.highPrice = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.lowPrice = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.closePrice = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      // The short is cast to char, so a stored -1 becomes 65535.
      this.tradeStatus = (char)ByteUtil.readShortLE(bytes, offset);
      offset += 2;
      this.changeRate = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.totalVolume = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.totalAmount = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      // Sections begin 38 bytes past the entry start: 8 for the identifier, 16 for the prices, 2
      // for the status and 12 for the rate, volume and amount.
      this.sectionOne = new PriceSection(bytes, offset);
      offset += 64;
      this.sectionTwo = new PriceSection(bytes, offset);
      offset += 64;
      this.sectionThree = new PriceSection(bytes, offset);
      offset += 64;
      this.sectionFour = new PriceSection(bytes, offset);
      offset += 64;
      // The fifth section ends 38 + 5 × 64 = 358 bytes after the entry start.
      this.sectionFive = new PriceSection(bytes, offset);
   }

   public final Identifier getHeader() {
      return this.header;
   }

   public final PriceSection getSectionOne() {
      return this.sectionOne;
   }

   public final PriceSection getSectionTwo() {
      return this.sectionTwo;
   }

   public final PriceSection getSectionThree() {
      return this.sectionThree;
   }

   public final PriceSection getSectionFour() {
      return this.sectionFour;
   }

   public final PriceSection getSectionFive() {
      return this.sectionFive;
   }
}
