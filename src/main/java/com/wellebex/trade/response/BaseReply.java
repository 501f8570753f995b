/*
 * Reply base on RequestPacket; both constructors supply 118, either as flags after reading bytes
 * or alongside a packet length.
 */
package com.wellebex.trade.response;

import com.wellebex.sdk.net.app.packet.RequestPacket;

public class BaseReply  extends RequestPacket
{

	public BaseReply( byte[] data )
	{
		super(data);
		setFlags(118);
	}


	public BaseReply( int packetLen )
	{
		super(118,packetLen);
	}

}
