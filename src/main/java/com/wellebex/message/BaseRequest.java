/*
 * Base class for the message requests: both constructors pass flag value 100 to RequestPacket, and
 * subclasses add a function id and accessors over the inherited resultSet.
 */
package com.wellebex.message;

import com.wellebex.sdk.net.app.packet.RequestPacket;

public class BaseRequest extends RequestPacket {
    public BaseRequest(final byte[] msg) {
        super(msg);
        setFlags(100);
    }

    /**
     * 设置:request_num
     */
    public final void setRequestNum(final int request_num) {
        // Does nothing when resultSet is null.
        if (resultSet != null) {
            resultSet.setValue("l_request_num", 73, request_num);
        }
    }

    /**
     * 设置:position_str
     */
    public void setPositionStr(final String position_str) {
        if (resultSet != null) {
            resultSet.setText("vc_position_str", position_str);
        }
    }

    public BaseRequest(final int function_id) {
        super(100, function_id);
    }
}
