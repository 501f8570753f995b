/*
 * Routes network responses for the main quote view by message type. One branch records whether the
 * market of the first index code is trading. Two branches store a parsed ranking packet in
 * quoteMap, under the key that belongs to the matching request id, and then post a runnable that
 * redraws the list. Another branch turns a timestamp into the refresh time and sends a dated query
 * for that market. Any other type is dropped.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

// 处理行情主界面的网络应答
final class MainViewHandler extends ResponseHandler
{
    final ShareTransferMainView mainView;

    MainViewHandler(ShareTransferMainView shareTransferMainView)
    {
        mainView = shareTransferMainView;
    }

    @Override
    public final void onComplete()
    {

    }

	@Override
	public final void handleResult(ResponseMessage m)
	{
		// An error carried by a response is passed to StringUtils.showError as its message text.
		StringUtils.showError(m.getMessage());
	}

	@Override
	public final void onMessageReceived(Message m)
	{
		// A null message is ignored, but an obj that is not a ResponseMessage fails at the cast
		// below.
		if (m == null)return;

		final ResponseMessage data = (ResponseMessage) m.obj;
		Runnable exeRunnable;
		switch(data.getMessageType())
		{
		case 306 :
		{
			// 是否交易日的应答，只处理第一个指数所在市场
			RequestPacket packet = new RequestPacket(data.getBody());
			String marketType = packet.getString("market_type");
			String tradeDay = packet.getString("istrade_day");
			// The match is on text: getTypeBits of the first code is written as a decimal string
			// and compared with market_type, and istrade_day is stored unchanged.
			if (marketType.equals(String.valueOf(mainView.indexView.getCodes().get(0).getTypeBits())))
			{
				mainView.refreshFlag = tradeDay;
			}
			return;
		}
		case 5021 :
		{
			com.wellebex.a.c.a.a.indicator.ResponseMessage packet = new com.wellebex.a.c.a.a.indicator.ResponseMessage(data.getBody(), (byte) 0);
			// 如果是涨幅榜
			if(mainView.upRequestId == data.getRequestId())
			{
				// If the request id matches none of the three ids, nothing is stored, but the list
				// refresh is still posted.
				mainView.quoteMap.put("\u6da8\u5e45\u699c", packet);
			}
			// 如果是跌幅榜
			else if(mainView.downRequestId == data.getRequestId())
			{
				mainView.quoteMap.put("\u8dcc\u5e45\u699c", packet);
			}
			// 成交额榜
			else if(mainView.turnoverRequestId ==  data.getRequestId())
			{
				mainView.quoteMap.put("\u6210\u4ea4\u989d\u699c", packet);
			}

			exeRunnable = new MainRefreshRunnable(this);
			break;
		}
		case 2306 :
			StockMinuteHistoryReport stockMinuteHistoryReport = new StockMinuteHistoryReport(data.getBody());
			// The report value is treated as seconds and scaled to milliseconds for Date, so 90
			// becomes 90000.
			long millis = stockMinuteHistoryReport.getValue() * 1000L;
	        Date date = new Date(millis);
	        ShareTransferMainView.updateRefreshTimer(mainView,date);
	        RequestPacket reqIsTradeDay = new RequestPacket(104, 306);
	        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	        // The query day is formatted as yyyyMMdd in the GMT+8 zone, so the day sent does not
	        // depend on the device's time zone.
	        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
	        reqIsTradeDay.putString("q_day", dateFormat.format(date));
	        reqIsTradeDay.putString("market_type", String.valueOf(mainView.indexView.getCodes().get(0).getTypeBits()));
	        TradeRequests.sendDateQuery(reqIsTradeDay, mainView.handler);
			return;
		case 5009:
		    // 临时切换协议类型解析应答，解析后恢复
		    short bye = NetworkConfig.getInstance().getProtocolType();
		    NetworkConfig.getInstance().setProtocolType((short) 32);
            com.wellebex.a.c.a.a.indicator.ResponseMessage asyncDataNew = null;
            if (data.getMessageType() == 5009) {
                asyncDataNew = new com.wellebex.a.c.a.a.indicator.ResponseMessage(data.getBody());
            }
            NetworkConfig.getInstance().setProtocolType(bye);
            // 涨幅榜
            if(mainView.upRequestId == data.getRequestId())
            {
                mainView.quoteMap.put("\u6da8\u5e45\u699c", asyncDataNew);
            }
            // 跌幅榜
            else if(mainView.downRequestId == data.getRequestId())
            {
                mainView.quoteMap.put("\u8dcc\u5e45\u699c", asyncDataNew);
            }
            // 成交额
            else if(mainView.turnoverRequestId == data.getRequestId())
            {
                mainView.quoteMap.put("\u6210\u4ea4\u989d\u699c", asyncDataNew);
            }
			// The redraw this posts is the same as the one MainRefreshRunnable does.
			exeRunnable = new RankRefreshRunnable(this);
			break;
		default:
			return;
		}
		// Only the two ranking branches reach this line; every other branch returns first.
		post(exeRunnable);
	}
}
