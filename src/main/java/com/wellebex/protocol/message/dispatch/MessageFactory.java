package com.wellebex.protocol.message.dispatch;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.ExtendedResponseMessage;
import com.wellebex.sdk.net.quote.message.indicator.Reply101;
import com.wellebex.sdk.net.quote.message.indicator.Reply1026;
import com.wellebex.sdk.net.quote.message.indicator.Reply1035;
import com.wellebex.sdk.net.quote.message.indicator.Reply1037;
import com.wellebex.sdk.net.quote.message.indicator.Reply1041;
import com.wellebex.sdk.net.quote.message.indicator.Reply1043;
import com.wellebex.sdk.net.quote.message.indicator.Reply105;
import com.wellebex.sdk.net.quote.message.indicator.Reply1537;
import com.wellebex.sdk.net.quote.message.indicator.Reply1539;
import com.wellebex.sdk.net.quote.message.indicator.Reply1548;
import com.wellebex.sdk.net.quote.message.indicator.Reply1554;
import com.wellebex.sdk.net.quote.message.indicator.Reply1794;
import com.wellebex.sdk.net.quote.message.indicator.Reply4623;
import com.wellebex.sdk.net.quote.message.indicator.Reply5003;
import com.wellebex.sdk.net.quote.message.indicator.Reply5005;
import com.wellebex.sdk.net.quote.message.indicator.Reply5006;
import com.wellebex.sdk.net.quote.message.indicator.Reply5007;
import com.wellebex.sdk.net.quote.message.indicator.Reply5008;
import com.wellebex.sdk.net.quote.message.indicator.Reply5010;
import com.wellebex.sdk.net.quote.message.indicator.Reply5011;
import com.wellebex.sdk.net.quote.message.indicator.Reply513;
import com.wellebex.sdk.net.quote.message.indicator.Reply515;
import com.wellebex.sdk.net.quote.message.indicator.Reply527;
import com.wellebex.sdk.net.quote.message.indicator.Reply538;
import com.wellebex.sdk.net.quote.message.indicator.Reply769;
import com.wellebex.sdk.net.quote.message.indicator.Reply772;
import com.wellebex.sdk.net.quote.message.indicator.Reply779;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.sdk.net.quote.message.indicator.extension.Reply5014;
import com.wellebex.sdk.net.quote.message.indicator.packet.Reply1039;
import com.wellebex.codec.bytes.ByteCodec;

/**
 * 按消息类型创建应答报文
 */
public final class MessageFactory
{
	public MessageFactory()
	{
	}
	
	public static BaseMarketData create(byte[] data)		
	{
		BaseMarketData packet = null;
		try
		{
			int code = ByteCodec.readUnsignedShort(data, 0);
			switch(code)
			{
			case 101:
				packet = new Reply101(data);
				break;
			case 105:
				packet = new Reply105(data);
				break;
			case 513:
				packet = new Reply513(data);
				break;
			case 515:
				packet = new Reply515(data);
				break;
			case 527:
				packet = new Reply527(data);
				break;
			case 538:
				packet = new Reply538(data);
				break;
			case 769:
			case 4865:
				packet = new Reply769(data);
				break;
			case 772:
			case 4868:
				packet = new Reply772(data);
				break;
			case 779:
			case 4875:
				packet = new Reply779(data);
				break;
			case 1026:
				packet = new Reply1026(data);
				break;
			case 1035:
				packet = new Reply1035(data);
				break;
			case 1037:
				packet = new Reply1037(data);
				break;
			case 1039:
			case 5135:
				packet = new Reply1039(data);
				break;
			case 1041:
				packet = new Reply1041(data);
				break;
			case 1043:
				packet = new Reply1043(data);
				break;
			case 1537:
			case 5633:
				packet = new Reply1537(data);
				break;
			case 1539:
			case 5635:
				packet = new Reply1539(data);
				break;
			case 1548:
			case 5644:
				packet = new Reply1548(data);
				break;
			case 1554:
			case 5650:
				packet = new Reply1554(data);
				break;
			case 1794:
			case 5890:
				packet = new Reply1794(data);
				break;
			case 4623:
				packet = new Reply4623(data);
				break;
			case 5003:
				packet = new Reply5003(data);
				break;
			case 5005:
				packet = new Reply5005(data);
				break;
			case 5006:
				packet = new Reply5006(data);
				break;
			case 5007:
				packet = new Reply5007(data);
				break;
			case 5008:
				packet = new Reply5008(data);
				break;
			case 5009:
			case 9105:
				packet = new ResponseMessage(data);
				break;
			case 5010:
				packet = new Reply5010(data);
				break;
			case 5011:
			case 9107:
				packet = new Reply5011(data);
				break;
			case 5012:
			case 9108:
				packet = new ExtendedResponseMessage(data);
				break;
			case 5014:
				packet = new Reply5014(data);
				break;
			default:
				break;
			}
		}catch(Exception e){
			ThrowableExtension.printStackTrace(e);
		}
		return packet;
	}
}
