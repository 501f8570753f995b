/*
 * Decodes two short indices, then an IndexRealTimeData record, then a QuoteHeader. After decoding
 * the inner record, it copies all of that record's common StockRecord values into its own
 * inherited fields, so the base getters return the inner record's values.
 */
package com.wellebex.realtime;

import com.wellebex.codec.bytes.ByteCodec;

public final class DetailedRecord extends StockRecord {
   private short marketIndex;
   private short tradeIndex;
   private IndexRealTimeData quoteRecord;
   private QuoteHeader extraRecord;

   public final IndexRealTimeData getQuoteRecord() {
      return this.quoteRecord;
   }

   public DetailedRecord(byte[] bytes, int offset) throws Exception {
      this.marketIndex = ByteCodec.readShort(bytes, offset);
      offset += 2;
      this.tradeIndex = ByteCodec.readShort(bytes, offset);
      offset += 2;
      // The inner record is taken as 80 bytes, so the QuoteHeader starts 84 bytes after the
      // original offset.
      this.quoteRecord = new IndexRealTimeData(bytes, offset);
      offset += 80;
      this.timestamp = this.quoteRecord.getTimestamp();
      this.status = this.quoteRecord.getStatus();
      this.length = this.quoteRecord.getLength();
      this.count = this.quoteRecord.getCount();
      this.sequence = this.quoteRecord.getSequence();
      this.subtype = this.quoteRecord.getSubtype();
      this.level = this.quoteRecord.getLevel();
      this.market = this.quoteRecord.getMarket();
      this.amount = this.quoteRecord.getAmount();
      this.flags = this.quoteRecord.getFlags();
      this.totalVolume = this.quoteRecord.getTotalVolume();
      this.ratio = this.quoteRecord.getRatio();
      this.extraRecord = new QuoteHeader(bytes, offset);
   }

   @Override
   public final int getRecordSize() {
      // 2 + 2 + 80 bytes for the leading parts, leaving 32 bytes for the trailing header.
      return 116;
   }
}
