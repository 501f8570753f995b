/*
 * Carries a quote data request and its response. The no-argument constructor prepares an outgoing
 * message whose body is an HqColLayout registered with the base class, and addFieldId and
 * addSegment fill that layout. The byte-array constructor instead decodes a received message:
 * setBody turns the bytes into an HqColList, which getRows reads.
 */
package com.wellebex.hqcol.data;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.protocol.Identifier;

import java.util.List;

/**
 * <p>Title: Data Message</p>
 * <p>Description:数据报文包</p>
 */

public final class HqColMessage extends BaseMarketData {

    private HqColLayout layout;

    public HqColMessage() {
        super(534, 534);
        layout = new HqColLayout();
        // The layout object is handed over only once; later addFieldId and addSegment calls change
        // that same object.
        addItem(layout);
    }

    //=============================================================================
    // PUBLIC ACCESSOR METHODS
    //=============================================================================

    /**
     * 返回行情列表
     *
     * @return List
     */
    public final List<HqColRow> getRows() {
        // Works only after setBody has stored an HqColList in packet; otherwise the cast or the
        // call fails.
        return ( (HqColList) packet).getRows();
    }

    public final void addFieldId(int fielId) {
        layout.addFieldId(fielId);
    }

    public final void addSegment(Identifier segment) {
        if (segment != null) {
            if (layout != null) {
                layout.addSegment(segment);
                // Each added segment also becomes the message identifier, so the last one added
                // wins.
                setIdentifier(segment);
            }
        }
    }

    //=============================================================================
    // 解包
    //=============================================================================

    public HqColMessage(byte[] rawdata) {
        super(rawdata);//解包
        setSeqNo(534);
        setBody(rawdata);//解包
    }

    @Override
    public final boolean setBody(byte[] rawdata) {
        boolean ret = true;
        // Any decoding exception, including an out-of-bounds read on a short buffer, is caught
        // here; the method then returns false and sets a failure name instead of throwing.
        try {
            packet = new HqColList(rawdata);
        } catch (Exception e) {
            ret = false;
            setName("实时数据报文解包失败！");
            ThrowableExtension.printStackTrace(e);
        }
        return ret;
    }
}
