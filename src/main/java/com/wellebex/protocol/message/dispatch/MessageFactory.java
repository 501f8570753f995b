/*
 * Picks the class that parses a raw message from the code in its first two bytes and passes the
 * whole array to that class's constructor. Several classes answer to two codes, and each pair
 * differs by 4096: 769 and 4865, or 5009 and 9105. An unknown code and an exception during
 * construction both return null, so callers must check the result.
 */
package com.wellebex.protocol.message.dispatch;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.ExtendedResponseMessage;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.KlineSeries;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.SimplifiedExRightsReport;
import com.wellebex.a.c.a.a.indicator.OrderDetailReport;
import com.wellebex.a.c.a.a.indicator.KLine;
import com.wellebex.a.c.a.a.indicator.BondMarketData;
import com.wellebex.a.c.a.a.indicator.TradeDetailListReport;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.a.c.a.a.indicator.TradeDetailReport;
import com.wellebex.a.c.a.a.indicator.TradeDetailReport2;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.RealtimeMarketData;
import com.wellebex.a.c.a.a.indicator.CompositeRank;
import com.wellebex.a.c.a.a.indicator.AhComparisonReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.SubscribeReport;
import com.wellebex.a.c.a.a.indicator.DdxQuery;
import com.wellebex.a.c.a.a.indicator.QuoteSnapshotReport;
import com.wellebex.a.c.a.a.indicator.MarketStatusReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SortedMarketData;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.DynamicAuction;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.sdk.common.api.data.quote.DateDataRequest;
import com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport;
import com.wellebex.a.c.a.a.indicator.OrdinaryMinuteReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.i.report.ExRightsMessage;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.codec.bytes.ByteCodec;

/**
 * 按消息类型创建应答报文
 */
public final class MessageFactory
{
	/**
	 * Holds no state; create is static and needs no instance.
	 */
	public MessageFactory()
	{
	}
	
	public static BaseMarketData create(byte[] data)		
	{
		BaseMarketData packet = null;
		try
		{
			// Read as unsigned, and the full array, including these two bytes, still goes to each
			// constructor.
			int code = ByteCodec.readUnsignedShort(data, 0);
			switch(code)
			{
			case 101:
				packet = new MainPushReport(data);
				break;
			case 105:
				packet = new BondMarketData(data);
				break;
			case 513:
				packet = new QuoteStatistics(data);
				break;
			case 515:
				packet = new SortedMarketData(data);
				break;
			case 527:
				packet = new RealtimeQuoteData(data);
				break;
			case 538:
				packet = new DynamicAuction(data);
				break;
			case 769:
			case 4865:
				packet = new MinuteReportBase(data);
				break;
			case 772:
			case 4868:
				// DateDataRequest comes from the SDK API package but is assigned to a
				// BaseMarketData variable, so it must extend that type.
				packet = new DateDataRequest(data);
				break;
			// SeriesReport also comes from outside the indicator package and is mapped to this
			// single code.
			case 9729:
				packet = new SeriesReport(data);
				break;
			case 779:
			case 4875:
				packet = new OrdinaryMinuteReport(data);
				break;
			case 1026:
				packet = new KlineSeries(data);
				break;
			case 1035:
				packet = new PrevCloseReport(data);
				break;
			case 1037:
				packet = new SimplifiedExRightsReport(data);
				break;
			case 1039:
			case 5135:
				// StockQuote lives in the packet package yet is returned as BaseMarketData, so it
				// must extend that type.
				packet = new StockQuote(data);
				break;
			case 1041:
				packet = new OrderDetailReport(data);
				break;
			case 1043:
				packet = new KLine(data);
				break;
			case 1537:
			case 5633:
				packet = new TradeDetailListReport(data);
				break;
			case 1539:
			case 5635:
				packet = new TradeTick(data);
				break;
			case 1548:
			case 5644:
				packet = new TradeDetailReport(data);
				break;
			case 1554:
			case 5650:
				packet = new TradeDetailReport2(data);
				break;
			case 1794:
			case 5890:
				packet = new LeadingIndex(data);
				break;
			case 4623:
				packet = new RealtimeMarketData(data);
				break;
			case 5003:
				packet = new CompositeRank(data);
				break;
			case 5005:
				packet = new AhComparisonReport(data);
				break;
			case 5006:
				packet = new SecurityInfoTable(data);
				break;
			case 5007:
				packet = new SubscribeReport(data);
				break;
			case 5008:
				packet = new DdxQuery(data);
				break;
			// Both codes call ResponseMessage(byte[]), which sets seqNo to 5009 whichever code
			// arrived. It then parses the body through setBody into an IndexBlock.
			case 5009:
			case 9105:
				packet = new ResponseMessage(data);
				break;
			case 5010:
				packet = new QuoteSnapshotReport(data);
				break;
			case 5011:
			case 9107:
				packet = new MarketStatusReport(data);
				break;
			// Both codes reach ExtendedResponseMessage(byte[]). That passes 5012 to
			// ResponseMessage(byte[], int), which sets seqNo to 5012 and parses through setBody.
			case 5012:
			case 9108:
				packet = new ExtendedResponseMessage(data);
				break;
			case 5014:
				packet = new ExRightsMessage(data);
				break;
			// An unmatched code leaves packet null without logging anything.
			default:
				break;
			}
		}catch(Exception e){
			// A throwing constructor drops the partly built object, and the printed stack trace is
			// the only record of it.
			ThrowableExtension.printStackTrace(e);
		}
		// Null on an unknown code or a parse exception; otherwise the constructed message.
		return packet;
	}
}
