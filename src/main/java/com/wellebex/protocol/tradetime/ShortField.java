/*
 * Wraps one short as a 2-byte encodable body, in the byte order that ByteCodec.shortToBytes
 * produces.
 */
package com.wellebex.protocol.tradetime;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Encodable;

final public class ShortField implements Encodable {
    private short value;

    public ShortField() {}

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public byte[] getData() {
        return ByteCodec.shortToBytes(value);
    }

    @Override
    public int getLength() {
        return 2;
    }
}
