/*
 * Base type for decoded quote records: it holds the common values the layouts fill, exposes them
 * through getters, and leaves each subclass to report its byte width through getRecordSize. The
 * static parse and parseFull both go through parseRecord, which picks a subclass from the
 * Identifier's market type and, in some branches, its sub-type or the high byte of its type bits.
 * parseFull passes extended as true, which selects a different class in several branches.
 */
package com.wellebex.realtime;

import com.wellebex.protocol.Identifier;

public abstract class StockRecord {
   protected int market;
   protected int count;
   protected int sequence;
   protected int level;
   protected int status;
   protected int flags;
   protected long timestamp;
   protected long amount;
   protected long totalVolume;
   protected float ratio;
   protected int length;
   /**
    * The only field given an explicit initial value; subclasses that never set it report 0.
    */
   protected int subtype = 0;

   public static StockRecord parse(Identifier identifier, byte[] bytes, int offset) throws Exception {
      return parseRecord(identifier, bytes, offset, false);
   }

   /**
    * Byte width of the layout the subclass decodes.
    */
   public abstract int getRecordSize();

   public int getStatus() {
      return this.status;
   }

   public int getFlags() {
      return this.flags;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public long getAmount() {
      return this.amount;
   }

   public int getLength() {
      return this.length;
   }

   public int getMarket() {
      return this.market;
   }

   public int getCount() {
      return this.count;
   }

   public int getSequence() {
      return this.sequence;
   }

   public int getLevel() {
      return this.level;
   }

   public long getTotalVolume() {
      return this.totalVolume;
   }

   public int getSubtype() {
      return this.subtype;
   }

   public float getRatio() {
      return this.ratio;
   }

   public static StockRecord parseFull(Identifier identifier, byte[] bytes, int offset) throws Exception {
      return parseRecord(identifier, bytes, offset, true);
   }

   // picks the record layout from the market type and, for some markets, the sub-type bits
   private static StockRecord parseRecord(Identifier identifier, byte[] bytes, int offset, boolean extended) throws Exception {
      // A null identifier fails here with a NullPointerException.
      int marketType = identifier.getMarketType();
      StockRecord record = null;
      // Markets 4096 and 12288 differ only in sub-type 14, which takes the index path for 4096
      // alone.
      if(marketType == 4096) {
         switch(identifier.getSubtype()) {
         case 0:
         case 14:
            // Extended cases return at once; the others assign record and reach the shared return.
            if(extended) {
               return new BoardQuoteData(bytes, offset);
            }

            record = new IndexRealTimeData(bytes, offset);
            break;
         default:
            if(extended) {
               return new AggregateQuoteData(bytes, offset);
            }

            record = new StockRealTimeData2(bytes, offset);
         }
      } else if(identifier.getMarketType() == 12288) {
         switch(identifier.getSubtype()) {
         case 0:
            if(extended) {
               return new BoardQuoteData(bytes, offset);
            }

            record = new IndexRealTimeData(bytes, offset);
            break;
         default:
            if(extended) {
               return new AggregateQuoteData(bytes, offset);
            }

            record = new StockRealTimeData2(bytes, offset);
         }
      } else if(identifier.getMarketType() == 16384) {
         // This market has no extended variant.
         record = new QHRealTimeData(bytes, offset);
      } else if(identifier.getMarketType() == 8192) {
         // Extended gives the 128-byte combined record; otherwise the 88-byte stock record is
         // used.
         if(extended) {
            record = new RealTimeRecord(bytes, offset);
         } else {
            record = new StockRealTimeRecord(bytes, offset);
         }
      } else if(identifier.getMarketType() == 20480) {
         // other sub-types of this market yield no record
         switch(identifier.getTypeBits() & 0xff00) {
         // Masking keeps the high byte, so type bits 20750 mask to 20736 and take this case.
         case 20736:
            return new IndexRealTimeData(bytes, offset);
         case 21248:
         case 21504:
            return new QHRealTimeData(bytes, offset);
         default:
            break;
         }
      } else {
         // This market always returns: a type-bit high byte of 24832 gives futures data, and
         // anything else gives option data.
         if(identifier.getMarketType() == 24576) {
            switch(identifier.getTypeBits() & 0xff00) {
            case 24832:
               return new FutureRealTimeData(bytes, offset);
            default:
               return new OptionQuoteData(bytes, offset);
            }
         }

         // For 32768 the extended flag has no effect.
         if(identifier.getMarketType() == 32768) {
            record = new ShortRecord(bytes, offset);
         } else if(identifier.getMarketType() == 40960) {
            if(extended) {
               record = new DetailedRecord(bytes, offset);
            } else {
               record = new IndexRealTimeData(bytes, offset);
            }
         } else {
            // Reached for all remaining market types; the depth test runs before the 28672 test,
            // so depth type bits take precedence even for that market.
            int typeBits = identifier.getTypeBits() & 0xff00;
            // For example, type bits 29450 mask to 29440 and select DepthRecord.
            boolean isDepth = typeBits == 29440 || typeBits == 29696 || typeBits == 29952 || typeBits == 30208;
            if(isDepth) {
               record = new DepthRecord(bytes, offset);
            } else if(identifier.getMarketType() == 28672) {
               record = new OPTRealTimeData(bytes, offset);
            } else {
               // Fallback for any other market type, whether extended or not.
               record = new StockRealTimeData2(bytes, offset);
            }
         }
      }

      // Null only from the 20480 branch when the sub-type matches none of its cases.
      return record;
   }
}
