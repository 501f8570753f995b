/*
 * Builds a request at sequence 5010 around a HeaderPacket that is queued at construction. Its
 * header, channel, session, error code and reserved fields are set through the setters here.
 * Replies are parsed into a TableBlock. getCount and select read records from that block, and
 * getCurrentItem returns the record last selected.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.i.packet.HeaderPacket;
import com.wellebex.a.c.a.a.i.packet.TradeRecord;
import com.wellebex.a.c.a.a.i.packet.TableBlock;
import com.wellebex.protocol.Identifier;

public final class QuoteSnapshotReport extends BaseMarketData {
    private TableBlock tableBlock;
    private TradeRecord snapshotRecord;
    private HeaderPacket headerPacket;

    public QuoteSnapshotReport() {
        super(5010, 5010);
        // The header is kept in a field so later setters change the same object that was queued
        // with addItem.
        headerPacket = new HeaderPacket();
        addItem(headerPacket);
    }

    @Override
    public final int getCount() {
        return tableBlock == null ? 0 : tableBlock.getCount();
    }

    public final TradeRecord getCurrentItem() {
        return snapshotRecord;
    }

    public final void updatePacket(Identifier token) {
        // A null token is ignored. Otherwise the identifier goes into the header and also to the
        // base through setIdentifier.
        if(headerPacket==null || token == null){
            return;
        }
        headerPacket.setHeader(token);
        setIdentifier(token);
    }

    public final void setField(short index) {
        if(headerPacket==null){
            return;
        }
        headerPacket.setChannel(index);
    }

    @Override
    final public boolean setBody(byte[] buffer) {
        try {
            // refresh runs after packet is replaced. Any exception sets an error name, prints the
            // trace and returns false.
            tableBlock = new TableBlock(buffer);
            packet = tableBlock;
            refresh();
            return true;
        } catch (Exception e) {
            setName("量眼看盘数据报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    @Override
    public final void select(int index) {
        // Out-of-range indexes leave the previously selected record in place.
        if (tableBlock == null || index < 0 || index >= getCount()) {
            return;
        }
        snapshotRecord = tableBlock.getRecord(index);
    }

    public final void setSession(short session) {
        if(headerPacket==null){
            // headerPacket is set only by the empty constructor, so in objects built from a buffer
            // these setters do nothing.
            return;
        }
        headerPacket.setSession(session);
    }

    public final void setErrorCode(short errorCode) {
        if(headerPacket==null){
            return;
        }
        headerPacket.setErrorCode(errorCode);
    }

    public final void setReserved(short reserved) {
        if(headerPacket==null){
            return;
        }
        headerPacket.setReserved(reserved);
    }

    final public TableBlock getTableBlock() {
        return tableBlock;
    }

    public QuoteSnapshotReport(byte[] buffer) {
        super(buffer);
        setSeqNo(5010);
        setBody(buffer);
    }
}
