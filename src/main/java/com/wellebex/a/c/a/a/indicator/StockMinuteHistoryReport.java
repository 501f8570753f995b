/*
 * Requests message 2306 for a security key and decodes the reply into a single number read through
 * getValue. update adds the key to the request and sets the identifier. setBody keeps the decoded
 * number packet without calling refresh.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.NumberPacket;

public final class StockMinuteHistoryReport extends BaseMarketData {
    private NumberPacket data;

    public StockMinuteHistoryReport() {
        super(2306, 2306);
    }

    public final long getValue(){
        // Reads 0 until a reply has been decoded, including after a failed first decode.
        return (this.data == null)? 0: this.data.getValue();
    }

    public final void update(Identifier key){
        if (key != null){
            this.addItem((Encodable)key);
            this.setIdentifier(key);
        }
    }

    @Override
    public final boolean setBody(byte[] data){
        try {
            this.data = new NumberPacket(data);
            return true;
        } catch (Exception e) {
            this.setName("普通股票历史分时报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    public StockMinuteHistoryReport(byte[] data) {
        super(data);
        this.setSeqNo(2306);
        this.setBody(data);
    }
}
