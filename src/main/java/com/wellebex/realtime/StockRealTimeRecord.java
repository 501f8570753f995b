/*
 * Decodes an 88-byte stock record after checking that those bytes are available. Header ints,
 * total volume and ratio, price parameters, a timestamp, bid values, amount, ask values and length
 * are read interleaved in a fixed order. It then derives eight values: four stepping down from
 * lastClose by spread and four stepping up from basePrice by tickSize. lastClose and basePrice are
 * also copied into the inherited status and flags, which is how the base getters expose them.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

public final class StockRealTimeRecord extends StockRecord {
   private int lastClose;
   private int spread;
   private int basePrice;
   private int tickSize;
   private int bid1;
   private int bid2;
   private int bid3;
   private int bid4;
   private int bid5;
   private int ask1;
   private int ask2;
   private int ask3;
   private int ask4;
   /**
    * diffA to diffD are lastClose minus one to four spreads; diffE to diffH are basePrice plus one
    * to four ticks.
    */
   private int diffA;
   private int diffB;
   private int diffC;
   private int diffD;
   private int diffE;
   private int diffF;
   private int diffG;
   private int diffH;

   public final int getAsk2() {
      return this.ask2;
   }

   public final int getDiffH() {
      return this.diffH;
   }

   public final int getAsk3() {
      return this.ask3;
   }

   public final int getBasePrice() {
      return this.basePrice;
   }

   public final int getDiffA() {
      return this.diffA;
   }

   public final int getBid1() {
      return this.bid1;
   }

   public final int getDiffB() {
      return this.diffB;
   }

   public final int getBid2() {
      return this.bid2;
   }

   public final int getDiffC() {
      return this.diffC;
   }

   public final int getBid3() {
      return this.bid3;
   }

   public final int getDiffD() {
      return this.diffD;
   }

   public final int getBid4() {
      return this.bid4;
   }

   public final int getDiffE() {
      return this.diffE;
   }

   public final int getBid5() {
      return this.bid5;
   }

   public final int getDiffF() {
      return this.diffF;
   }

   public final int getAsk1() {
      return this.ask1;
   }

   public final int getDiffG() {
      return this.diffG;
   }

   /**
    * Twenty-two 4-byte reads, ending with ask4 at byte 88, which matches the length check.
    */
   public StockRealTimeRecord(byte[] bytes, int offset) throws Exception {
      if(bytes.length < offset + 88) {
         throw new Exception("Can\'t Constructs StockRealTimeData Object");
      } else {
         this.market = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.count = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.sequence = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.level = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         // The offset advances 4 after this read, so ratio starts 20 bytes in.
         this.totalVolume = ByteCodec.readLong(bytes, offset);
         offset += 4;
         this.ratio = ByteUtil.readFloatLE(bytes, offset);
         offset += 4;
         this.lastClose = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.spread = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.basePrice = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.tickSize = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         // timestamp and amount are stored as long, widened from 32-bit ints with the sign kept.
         this.timestamp = (long)ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.bid1 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.bid2 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.bid3 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.bid4 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         // In the layout, amount sits between bid4 and bid5, and length sits between ask3 and
         // ask4.
         this.amount = (long)ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.bid5 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.ask1 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.ask2 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.ask3 = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.length = ByteUtil.readIntLE(bytes, offset);
         offset += 4;
         this.ask4 = ByteUtil.readIntLE(bytes, offset);
         // derived values step down from status by spread and up from flags by tickSize; all stay 0 when spread is 0
         this.status = this.lastClose;
         // With lastClose 1000 and spread 10, diffA to diffD are 990, 980, 970 and 960.
         this.diffA = this.spread != 0?this.status - this.spread:0;
         this.diffB = this.spread != 0?this.diffA - this.spread:0;
         this.diffC = this.spread != 0?this.diffB - this.spread:0;
         this.diffD = this.spread != 0?this.diffC - this.spread:0;
         this.flags = this.basePrice;
         // With basePrice 500 and tickSize 5, diffE to diffH are 505, 510, 515 and 520; these too
         // depend on spread, so a spread of 0 zeroes them even when tickSize is nonzero.
         this.diffE = this.spread != 0?this.flags + this.tickSize:0;
         this.diffF = this.spread != 0?this.diffE + this.tickSize:0;
         this.diffG = this.spread != 0?this.diffF + this.tickSize:0;
         this.diffH = this.spread != 0?this.diffG + this.tickSize:0;
      }
   }

   @Override
   public final int getRecordSize() {
      // Matches the 22 reads and the constructor's length check.
      return 88;
   }
}
