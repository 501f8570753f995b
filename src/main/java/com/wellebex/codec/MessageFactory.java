/*
 * Wraps raw packed bytes and a charset name in a PackedRecordSet, which parses them while it is
 * constructed, and returns it as a DataSet.
 */
package com.wellebex.codec;

import com.wellebex.comm.message.codec.binary.packet.record.PackedRecordSet;
import com.wellebex.message2.DataSet;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class MessageFactory {
    public static DataSet create(byte[] data, String charset) {
        try {
            if(data == null || data.length == 0 || data[0] >= '0' || data[0] == ' ') {
                return new PackedRecordSet(data, charset);
            }else {
                return new PackedRecordSet(data, charset);
            }
        }catch (Exception e) {
            // If the constructor throws, the exception is only printed, so callers get null and
            // must check for it.
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }
}
