/*
 * Parses a snapshot message: a QuoteMessageHeader at the start, an entry count stored as a
 * little-endian short at byte 16, and that many SnapshotEntry records laid end to end. The public
 * constructor delegates to the private parser, then stores the raw array as the packet data that
 * getData returns.
 */
package com.wellebex.quote.snapshot;

import com.wellebex.market.protocol.Packet;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotBlock extends Packet {
   short count;
   List<SnapshotEntry> entries;

   public SnapshotBlock(byte[] bytes) {
      this(bytes, (byte)0);
      // Assigned after parsing, so getData hands back the very array the caller passed in.
      this.data = bytes;
   }

   public final List<SnapshotEntry> getEntries() {
      return this.entries;
   }

   @Override
   public final byte[] getData() {
      return this.data;
   }

   private SnapshotBlock(byte[] bytes, byte tag) {
      this.header = new QuoteMessageHeader(bytes, (byte)0);
      // A zero or negative count leaves the entry list empty because the loop body never runs.
      this.count = ByteUtil.readShortLE(bytes, 16);
      this.entries = new ArrayList<>();
      int offset = 20;

      // entries start at offset 20 and are 358 bytes each
      for(int index = 0; index < this.count; ++index) {
         SnapshotEntry entry = new SnapshotEntry(bytes, offset);
         this.entries.add(entry);
         offset += 358;
      }

   }
}
