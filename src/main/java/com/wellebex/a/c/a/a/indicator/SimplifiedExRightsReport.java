/*
 * Requests message 1037 for security keys and unpacks the reply into an entry list searched by
 * identifier. update adds each key to the request. setBody stores the decoded response as both the
 * packet and the report that getEntryCount and find read; these return 0 and null before a reply
 * has been decoded.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.i.packet.entry.EntryListResponse;
import com.wellebex.a.c.a.a.i.packet.entry.QuoteEntry;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

public final class SimplifiedExRightsReport extends BaseMarketData {
    private EntryListResponse report;

    public SimplifiedExRightsReport() {
        super(1037, 1037);
    }

    public final int getEntryCount(){
        return (this.report == null)? 0: this.report.getCount();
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
            this.packet = this.report = new EntryListResponse(data);
            this.refresh();
            return true;
        } catch (Exception e) {
            this.setName("简化除权数据报文解包失败！");
            // A failed decode keeps the previous report.
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    public final QuoteEntry find(Identifier id){
        return (this.report == null)? null: this.report.findEntry(id);
    }

    public SimplifiedExRightsReport(byte[] data) {
        super(data);
        this.setSeqNo(1037);
        this.setBody(data);
    }
}
