/*
 * A RecordList whose public constructor always parses its records as ExtendedMarketPacket entries.
 */
package com.wellebex.realtime;

public final class TypedRecordList extends RecordList {
   public TypedRecordList(byte[] bytes) throws Exception {
      this(bytes, (byte)0);
   }

   private TypedRecordList(byte[] bytes, byte tag) throws Exception {
      super(bytes, true);
   }
}
