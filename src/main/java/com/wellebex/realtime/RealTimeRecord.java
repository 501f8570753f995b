/*
 * Builds a 128-byte record from an 88-byte StockRealTimeRecord followed by a 40-byte HKBSOrder. It
 * copies the first 88 bytes, decodes the stock part, mirrors that part's common values into its
 * own inherited fields, then decodes the order queues from the bytes that follow.
 */
package com.wellebex.realtime;

public final class RealTimeRecord extends StockRecord {
   private StockRealTimeRecord stockData;
   private HKBSOrder orderBook;
   private byte[] rawBytes;

   public final StockRealTimeRecord getStockData() {
      return this.stockData;
   }

   public RealTimeRecord(byte[] bytes, int offset) throws Exception {
      // 128 = 88 + 40, so passing this check also satisfies the length checks in both inner
      // constructors.
      if(bytes.length < offset + 128) {
         throw new Exception("Can\'t Constructs HSHKStockRealTimeExtData Object");
      } else {
         this.rawBytes = new byte[88];
         System.arraycopy(bytes, offset, this.rawBytes, 0, 88);
         this.stockData = new StockRealTimeRecord(bytes, offset);
         // The order queues start immediately after the 88-byte stock part.
         offset += 88;
         StockRecord base = this.stockData;
         this.timestamp = base.getTimestamp();
         this.status = base.getStatus();
         this.length = base.getLength();
         this.count = base.getCount();
         this.sequence = base.getSequence();
         this.subtype = base.getSubtype();
         this.level = base.getLevel();
         this.market = base.getMarket();
         this.amount = base.getAmount();
         this.flags = base.getFlags();
         this.totalVolume = base.getTotalVolume();
         this.ratio = base.getRatio();
         this.orderBook = new HKBSOrder(bytes, offset);
      }
   }

   @Override
   public final int getRecordSize() {
      return 128;
   }
}
