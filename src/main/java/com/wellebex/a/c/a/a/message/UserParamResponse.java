/*
 * Reply packet exposing three user parameter strings plus error number and error text from the
 * inherited result set. 5003 is the first super argument for the message-type constructor and the
 * flags applied after parsing raw bytes.
 */
package com.wellebex.a.c.a.a.message;

import com.wellebex.sdk.net.app.packet.RequestPacket;

public class UserParamResponse extends RequestPacket
{
    public UserParamResponse(int messageType)
    {
        super(5003, messageType);
    }

    public UserParamResponse(byte[] byteData)
    {
        super(byteData);
        // Applied after super parses byteData, so parsed packets also carry 5003.
        setFlags(5003);
    }

    public final String getUserParam1() 
    {
        if (this.resultSet != null) return this.resultSet.getString("UserParam1"); 
        return ""; 
    }

    @Override
    public final String getName() 
    {
        if (this.resultSet != null) return this.resultSet.getString("error_info"); 
        // Returns error_info, and null without a result set, while the UserParam getters return ""
        // in that case.
        return null; 
    }

    public final String getUserParam2() 
    {
        if (this.resultSet != null) return this.resultSet.getString("UserParam2"); 
        return ""; 
    }

    public final String getUserParam3() 
    {
        if (this.resultSet != null) return this.resultSet.getString("UserParam3"); 
        return ""; 
    }

    public final String getErrorNo() 
    {
        if (this.resultSet != null) return this.resultSet.getString("error_no"); 
        return null; 
    }
}
