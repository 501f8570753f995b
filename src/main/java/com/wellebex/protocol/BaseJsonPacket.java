/*
 * Request packet base that sends 1092 with the given product id and returns the inherited result
 * set's "json" string, or an empty string when no result set is present.
 */
package com.wellebex.protocol;

import com.wellebex.sdk.net.app.packet.RequestPacket;

public abstract class BaseJsonPacket extends RequestPacket{

    public BaseJsonPacket(int productId) {
		super(1092, productId);
	}

	public BaseJsonPacket(byte[] bytes){
        super(bytes);
    }

    public final String toJson() {
        if (this.resultSet != null) {
            return this.resultSet.getString("json");
        }
        return "";
    }
}
