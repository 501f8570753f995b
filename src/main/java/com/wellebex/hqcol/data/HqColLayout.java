/*
 * Builds the request body that names which columns and securities a quote data message wants.
 * Field ids and segment identifiers are added first. encode then writes a fixed 40-byte head
 * followed by the segments, in a buffer sized by encodedSize.
 */
package com.wellebex.hqcol.data;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:数据项布局</p>
 * <p>Description: </p>
 */
public final class HqColLayout implements Encodable {

   private int fieldCount = 0;
   /**
    * There are exactly eight slots, and encode always writes all eight, so unused slots go out as
    * zero.
    */
   private int[] fieldIds = new int[8];
   private short segmentCount = 0;
   private List<Identifier> segments;

    public HqColLayout() {
    }

    public final void addFieldId(int fieldId) {
        // Ids beyond the eighth are dropped without any error.
        if (fieldCount < fieldIds.length) {
            fieldIds[fieldCount] = fieldId;
            fieldCount ++;
        }
    }

    public final void addSegment(Identifier segment) {
        if (segments == null) {
            segments = new ArrayList<Identifier> ();
        }
        segments.add(segment);
        // segmentCount tracks the number of added segments and drives encodedSize.
        segmentCount += 1;
    }

    //=============================================================================
    // INTERFACE METHODS (com.wellebex.protocol.Encodable)
    //=============================================================================


    @Override
    public final byte[] encode() {
        byte[] buffer = new byte[this.encodedSize()];
        int loc;

        // Buffer layout: the field count at 0, the eight ids at 4..35, the segment count at 36,
        // two zero bytes at 38..39, and the segments from 40.
        byte[] c = ByteCodec.intToBytes(fieldCount);
        loc = 4;
        System.arraycopy(c, 0, buffer, 0, 4);
        if (fieldIds != null) {
            for (int i = 0; i < fieldIds.length; i++) {
                byte[] fieldId = ByteCodec.intToBytes(fieldIds[i]);
                System.arraycopy(fieldId, 0, buffer, loc, 4);
                loc += 4;
            }
        }
        c = ByteCodec.shortToBytes(segmentCount);
        System.arraycopy(c, 0, buffer, loc, 2);
        loc += 2 + 2;
        if (segments != null) {
            for (Identifier seg : segments) {
                // Segments are packed back to back from offset 40; the buffer allows 8 bytes for
                // each, so two segments give a 56-byte buffer.
                System.arraycopy(seg.toBytes(), 0, buffer, loc, seg.encodedSize());
                loc += seg.encodedSize();
            }
        }
        return buffer;
    }

    @Override
    public final int encodedSize() {
        return 40+segmentCount*8;
    }
}
