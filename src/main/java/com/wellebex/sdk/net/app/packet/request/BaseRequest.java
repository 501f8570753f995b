/*
 * Fixes the subsystem number at 101 for both construction paths; parsed packets receive it after
 * parsing.
 */
package com.wellebex.sdk.net.app.packet.request;

import com.wellebex.sdk.net.app.packet.RequestPacket;

public class BaseRequest extends RequestPacket
{

public BaseRequest(int seqNo)
{
	super(101, seqNo);
}

public BaseRequest(byte[] data)
{
	super(data); 
	setFlags(101);
}
}
