/*
 * Parses a list message: a QuoteMessageHeader, a record count stored as a little-endian short at
 * byte 16, and that many MarketDataPacket or ExtendedMarketPacket records starting at byte 20.
 * Records vary in length, so each offset is the previous offset plus the previous record's total
 * length. All constructors funnel into one private parser, and findRecord is a linear search by
 * Identifier.
 */
package com.wellebex.realtime;

import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;

public class RecordList extends Packet {
   private short count;
   private ArrayList<MarketDataPacket> records;

   /**
    * This single-argument form parses non-extended records.
    */
   public RecordList(byte[] bytes) throws Exception {
      this(bytes, (byte)0);
   }

   public final ArrayList<MarketDataPacket> getRecords() {
      return this.records;
   }

   private RecordList(byte[] bytes, byte tag) throws Exception {
      this(bytes, false);
   }

   /**
    * Returns the first record whose header the identifier matches, or null for a null identifier,
    * an empty list or no match.
    */
   public final MarketDataPacket findRecord(Identifier identifier) {
      MarketDataPacket found = null;
      if(identifier == null) {
         return null;
      } else {
         if(this.records != null && this.records.size() > 0) {
            for(int index = 0; index < this.records.size(); ++index) {
               MarketDataPacket record = this.records.get(index);
               if(identifier.matches(record.getHeader())) {
                  return record;
               }
            }
         }

         return found;
      }
   }

   public RecordList(byte[] bytes, boolean extended) throws Exception {
      this(bytes, extended, (byte)0);
   }

   private RecordList(byte[] bytes, boolean extended, byte tag) throws Exception {
      this.header = new QuoteMessageHeader(bytes, (byte)0);
      this.data = bytes;
      this.count = ByteUtil.readShortLE(bytes, 16);
      // A negative count makes this ArrayList constructor throw IllegalArgumentException.
      this.records = new ArrayList<>(this.count);
      int offset = 20;

      for(int index = 0; index < this.count; ++index) {
         MarketDataPacket record;
         // The flag picks one packet type for the whole list.
         if(extended) {
            record = new ExtendedMarketPacket(bytes, offset);
         } else {
            record = new MarketDataPacket(bytes, offset);
         }

         // Offsets accumulate: records of 40 and 52 bytes place the third one at 20 + 40 + 52 =
         // 112.
         offset += record.getTotalLength();
         this.records.add(record);
      }

   }
}
