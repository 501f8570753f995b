/*
 * Decodes a fixed 64-byte block of sixteen little-endian 4-byte values: eight floats for prices
 * and rates, then eight ints for volumes, counts, orders and lots. The constructor reads them in
 * field order, advancing 4 bytes per value, and the getters expose only the eight floats, so the
 * int fields are reachable only from within the package.
 */
package com.wellebex.quote.snapshot;

import com.wellebex.codec.bytes.ByteUtil;

public final class PriceSection {
   float minPrice;
   float maxPrice;
   float avgPrice;
   float lastPrice;
   float bidPrice;
   float askPrice;
   float bidRate;
   float askRate;
   int bidVolume;
   int askVolume;
   int bidCount;
   int askCount;
   int bidOrders;
   int askOrders;
   int bidLots;
   int askLots;

   /**
    * Does no bounds check, so the caller must make sure 64 bytes are available from offset.
    */
   public PriceSection(byte[] bytes, int offset) {
      this.minPrice = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.maxPrice = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.avgPrice = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.lastPrice = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.bidPrice = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.askPrice = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.bidRate = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      this.askRate = ByteUtil.readFloatLE(bytes, offset);
      offset += 4;
      // The int half begins 32 bytes past the starting offset, after the eight floats.
      this.bidVolume = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.askVolume = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.bidCount = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.askCount = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.bidOrders = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.askOrders = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      this.bidLots = ByteUtil.readIntLE(bytes, offset);
      offset += 4;
      // This last read ends at the starting offset plus 64, which is the step SnapshotEntry uses
      // between sections.
      this.askLots = ByteUtil.readIntLE(bytes, offset);
   }

   public final float getMinPrice() {
      return this.minPrice;
   }

   public final float getMaxPrice() {
      return this.maxPrice;
   }

   public final float getAvgPrice() {
      return this.avgPrice;
   }

   public final float getLastPrice() {
      return this.lastPrice;
   }

   public final float getBidPrice() {
      return this.bidPrice;
   }

   public final float getAskPrice() {
      return this.askPrice;
   }

   public final float getBidRate() {
      return this.bidRate;
   }

   public final float getAskRate() {
      return this.askRate;
   }
}
