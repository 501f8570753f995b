/*
 * Base for records with flag 200: the byte form parses and sets the flags, and the empty form
 * passes 200 and 819206 to RequestPacket.
 */
package com.wellebex.sdk.net.client.packet.depository;

public class BaseRecord200 extends com.wellebex.sdk.net.app.packet.RequestPacket {
    public BaseRecord200(byte[] raw_data) {
        super(raw_data);
        setFlags(200);
    }

    public BaseRecord200() {
        super(200, 819206);
    }
}
