/*
 * Trading time message under function id 1558. The no-argument constructor builds a request whose
 * only body item is a ShortField, set through setValue. The byte-array constructor parses a
 * received buffer through setBody and stores itself in a static field.
 */
package com.wellebex.protocol.tradetime;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;

import java.util.List;

final public class TradeTimeMessage extends BaseMarketData {
    private static TradeTimeMessage instance;

    private ShortField data;

    public TradeTimeMessage() {
        super(1558, 1558);
        this.data = new ShortField();
        this.addItem(this.data);
    }

    public List<TradeTimeGroup> getGroups() {
        // The cast needs a packet set by a successful setBody.
        return ((TradeTimeListPacket)this.packet).getGroups();
    }

    public void setValue(short value) {
        this.data.setValue(value);
    }

    @Override
    public final boolean setBody(byte[] recvBuffer) {
        try {
            this.packet = new TradeTimeListPacket(recvBuffer);
        } catch (Exception e) {
            // On a parse failure the error text goes into the name, the trace is printed and false
            // is returned, leaving packet unchanged.
            this.setName("实时数据报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }

        return true;
    }

    public TradeTimeMessage(byte[] data) {
        super(data);
        this.setFunctionId(1558);
        this.setBody(data);
        instance = this;
    }
}
