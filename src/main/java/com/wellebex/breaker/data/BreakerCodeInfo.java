/*
 * Wraps a security Identifier so it can be sent as an Encodable item. encode copies the first 8
 * bytes of the identifier's byte form, and encodedSize reports that same fixed 8.
 */
package com.wellebex.breaker.data;

import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 * <p>Title:证券标识 </p>
 * <p>Description:港股市场熔断对象,保存证券市场和代码信息</p>
 */

public final class BreakerCodeInfo
    implements Encodable {

    private Identifier codeInfo;

    public final void setCodeInfo(Identifier codeInfo) {
        this.codeInfo = codeInfo;
    }

    //=============================================================================
    // INTERFACE METHODS (com.wellebex.protocol.Encodable)
    //=============================================================================

    @Override
    public final byte[] encode() {
        // setCodeInfo must be called before encoding; without an identifier, encoding stops here
        // with a descriptive NullPointerException.
        if (codeInfo == null) {
            throw new NullPointerException("CodeInfo not initialized");
        }
        byte[] buffer = new byte[8];
        byte[] tbyte = null;
        tbyte = codeInfo.toBytes();
        // Only 8 bytes are copied, so a longer identifier byte form is cut to 8 and a shorter one
        // makes arraycopy throw.
        System.arraycopy(tbyte, 0, buffer, 0, 8);
        return buffer;
    }

    @Override
    public final int encodedSize() {
        return 8;
    }

}
