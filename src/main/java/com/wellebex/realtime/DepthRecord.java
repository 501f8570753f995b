/*
 * Decodes a depth-style record with ByteCodec reads: thirteen 4-byte header values, a 4-character
 * code, an entry count, three day values, one buy and one sell OrderUnit, and twelve volume ints.
 * Arrays sized for five order levels per side are allocated, but the constructor fills only index
 * 0 of each. The getters override the base ones; getLength reports entryCount and getSubtype
 * always returns 0.
 */
package com.wellebex.realtime;

import com.wellebex.quote.orderunit.OrderUnit;
import com.wellebex.codec.bytes.ByteCodec;

public final class DepthRecord extends StockRecord {
   /**
    * Set to 12 in the constructor, the same count as the volume ints read at the end.
    */
   protected final int depthCount;
   protected OrderUnit[] buyUnits;
   protected OrderUnit[] sellUnits;
   /**
    * Filled from four raw bytes, each widened to char on its own.
    */
   protected char[] code;
   /**
    * Its value also sets totalVolume, truncated to a long.
    */
   protected float priceRatio;
   private int[] volumes;
   private long highLimit;
   private long lowLimit;
   protected int openInterest;
   protected int tradeCount;
   protected int turnover;
   protected float turnoverRate;
   protected float rate;
   /**
    * Returned by getLength in place of the inherited length field.
    */
   protected int entryCount;
   private long dayHigh;
   private long dayLow;
   private long dayClose;

   @Override
   public final int getStatus() {
      return this.status;
   }

   @Override
   public final int getFlags() {
      return this.flags;
   }

   @Override
   public final long getTimestamp() {
      return this.timestamp;
   }

   @Override
   public final long getAmount() {
      return this.amount;
   }

   @Override
   public final int getLength() {
      return this.entryCount;
   }

   @Override
   public final int getMarket() {
      return this.market;
   }

   @Override
   public final int getCount() {
      return this.count;
   }

   @Override
   public final int getSequence() {
      return this.sequence;
   }

   @Override
   public final int getLevel() {
      return this.level;
   }

   @Override
   public final long getTotalVolume() {
      return this.totalVolume;
   }

   /**
    * Always 0 here, regardless of the inherited subtype field.
    */
   @Override
   public final int getSubtype() {
      return 0;
   }

   @Override
   public final float getRatio() {
      return this.ratio;
   }

   public final long getOpenInterest() {
      return (long)this.openInterest;
   }

   public final float getRate() {
      return this.rate;
   }

   /**
    * Read as a 32-bit int and widened with its sign kept, so a stored -1 comes back as -1L, not
    * 4294967295.
    */
   public final long getHighLimit() {
      return this.highLimit;
   }

   public final long getLowLimit() {
      return this.lowLimit;
   }

   /**
    * Has no length check of its own; only the two OrderUnit constructors verify remaining space.
    * Widths consumed are 52 for the header values, 4 for the code, 4 for the entry count, 12 for
    * the day values, 16 for the order units and 48 for the volumes, totalling 136.
    */
   public DepthRecord(byte[] bTuffer, int tBufferptr) throws Exception {
      this.depthCount = 12;
      this.buyUnits = new OrderUnit[5];
      this.sellUnits = new OrderUnit[5];
      this.code = new char[4];
      this.priceRatio = 0.0F;
      this.volumes = new int[12];
      this.market = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.count = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.sequence = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.level = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.highLimit = (long)ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.lowLimit = (long)ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.openInterest = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.tradeCount = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.priceRatio = ByteCodec.readFloat(bTuffer, tBufferptr);
      // Float-to-long conversion truncates toward zero, so 12.9 gives a totalVolume of 12.
      this.totalVolume = Float.valueOf(this.priceRatio).longValue();
      tBufferptr += 4;
      this.ratio = ByteCodec.readFloat(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.turnover = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.turnoverRate = ByteCodec.readFloat(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.rate = ByteCodec.readFloat(bTuffer, tBufferptr);
      tBufferptr += 4;

      int index;
      for(index = 0; index < 4; ++index) {
         this.code[index] = (char)bTuffer[tBufferptr++];
      }

      this.entryCount = ByteCodec.readInt(bTuffer, tBufferptr);
      tBufferptr += 4;
      // Each of the three day values moves the offset by 4, which keeps the layout total at 136
      // bytes.
      this.dayHigh = ByteCodec.readLongLong(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.dayLow = ByteCodec.readLongLong(bTuffer, tBufferptr);
      tBufferptr += 4;
      this.dayClose = ByteCodec.readLongLong(bTuffer, tBufferptr);
      tBufferptr += 4;

      // only the first order level of each side is present
      for(index = 0; index <= 0; ++index) {
         this.buyUnits[index] = new OrderUnit(bTuffer, tBufferptr);
         tBufferptr += 8;
      }

      for(index = 0; index <= 0; ++index) {
         this.sellUnits[index] = new OrderUnit(bTuffer, tBufferptr);
         tBufferptr += 8;
      }

      // The twelve volume ints close the record at byte 136 from the start.
      for(index = 0; index < 12; ++index) {
         this.volumes[index] = ByteCodec.readInt(bTuffer, tBufferptr);
         tBufferptr += 4;
      }

   }

   @Override
   public final int getRecordSize() {
      // Equals the sum the constructor consumes: 52 + 4 + 4 + 12 + 16 + 48.
      return 136;
   }
}
