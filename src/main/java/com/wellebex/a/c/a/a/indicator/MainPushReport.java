/*
 * Decodes a pushed batch of market snapshots and lets callers find or load one by identifier.
 * setBody walks the records one after another, picks the record format from the configured
 * protocol type, and copies each record's header into a fresh packet. contains and find match on
 * the code string alone. load uses the header's own matches test and then fills the current
 * snapshot, quote, totals, holding data and number format that the QuoteStatistics getters read.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;
import com.wellebex.realtime.ExtendedMarketPacket;
import com.wellebex.realtime.MarketDataPacket;

import java.util.ArrayList;

public class MainPushReport extends QuoteStatistics {

    public MainPushReport(byte[] body) {
        super(body);
        this.setSeqNo(0x65);
        this.setBody(body);
    }

    @Override
    public boolean setBody(byte[] body) {
        boolean ret = true;
        if (body != null) {
            this.packet = new Packet((byte) 0);
            // record count sits at offset 4, the records follow from offset 6
            int offset = 4;
            short nTotal = ByteUtil.readShortLE(body, offset);
            // A negative count is treated as an empty batch, so the list allocation below cannot
            // fail on it.
            if (nTotal <= 0) {
                nTotal = 0;
            }
            this.snapshots = new ArrayList<>(nTotal);
            offset += 2;
            try {
                for (int i = 0; i < nTotal; i++) {
                    MarketDataPacket record;
                    if (NetworkConfig.getInstance().getProtocolType() == 0x40) {
                        record = new ExtendedMarketPacket(body, offset);
                    } else {
                        record = new MarketDataPacket(body, offset);
                    }
                    this.packet.getHeader().add(record.getHeader());

                    // Each record's own length moves the read position, e.g. with two records and
                    // a first record 40 bytes long they start at offsets 6 and 46.
                    offset += record.getTotalLength();
                    this.snapshots.add(record);
                }
            } catch (Exception x) {
                this.setName("主推数据解析失败！");
                ret = false;
            }
            return ret;
        }
        // A null body returns false and leaves the previous snapshots in place.
        return false;
    }

    public boolean contains(Identifier id) {
        boolean ret = false;
        if ((id != null) && (this.snapshots != null)) {
            for (MarketDataPacket key : this.snapshots) {
                // Only the code is compared, so the first snapshot with that code wins whatever
                // its other header fields hold.
                if (key.getHeader().getCode().equals(id.getCode())) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    public final MarketDataPacket find(Identifier id) {
        MarketDataPacket ret = null;
        if ((id != null) && (this.snapshots != null)) {
            for (MarketDataPacket key : this.snapshots) {
                if (key.getHeader().getCode().equals(id.getCode())) {
                    ret = key;
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    public boolean load(Identifier header) {
        boolean ret = false;
        // currentInfo is updated even when no snapshot matches and false is returned.
        this.currentInfo = header;
        if ((header != null) && (this.snapshots != null)) {
            MarketDataPacket data = null;
            for (MarketDataPacket item : this.snapshots) {
                if (item.getHeader().matches(header)) {
                    data = item;
                    break;
                }
            }
            if (data == null)
                return ret;

            this.currentSnapshot = data;
            this.currentQuote = data.getBody();
            this.currentTotals = this.currentSnapshot.getExtension();

            this.currentHolding = this.currentSnapshot.getExtraData();
            this.format= SecurityInfoTable.formatFor(header);
            this.setIdentifier(header);
            ret = true;
        }
        return ret;

    }

    @Override
    public Object getItems() {
        return this.snapshots;
    }

    @Override
    public int getCount() {
        return (this.snapshots==null)?0:this.snapshots.size();
    }
}
