/*
 * Encodes the request body as exactly the first 8 bytes of the configured Identifier's encoding.
 */
package com.wellebex.market.protocol.stock;

import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 * 证券数据请求消息
 *
 */
public final class StockRequestBody implements Encodable {

    private Identifier header;

    /**
     * @param header the header to set
     */
    public final void setHeader(Identifier header) {
        this.header = header;
    }

    @Override
    public final byte[] toBytes() {

        // An unset header fails here with a message rather than at the copy below. The header must
        // also encode to at least 8 bytes.
        if (header == null) {
            throw new NullPointerException("CodeInfo not initialized");
        }

        byte[] buffer = new byte[encodedLength()];
        System.arraycopy(header.toBytes(), 0, buffer, 0, 8);
        return buffer;
    }

    @Override
    public final int encodedLength() {
        return 8;
    }
}
