/*
 * Routes StockNetVote responses by function id. For 7805 and 7806, one of four StockNetVote
 * parsers runs, depending on whether the event id matches requestId or stockRequestId. 28558 shows
 * the submit result, 217 is ignored, and 840 sets up and loads the vote web page. Unmatched event
 * ids or function ids have no effect.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.os.Message;
import android.webkit.WebSettings;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class VoteMessageHandler extends ResponseHandler {

	final StockNetVote vote;

	VoteMessageHandler(StockNetVote stocknetvote) {
		vote = stocknetvote;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage responsemessage = ResponseMessage.class
				.cast(msg.obj);
		byte data[] = ((ResponseMessage) msg.obj).getData();
		// 7805 has no return, but no later branch matches 7805, so nothing else runs.
		if (responsemessage.getFunctionId() == 7805) {
			if (responsemessage.getEventId() == vote.requestId) {
				StockNetVote.parseRefCodes(vote, responsemessage);
			} else if (responsemessage.getEventId() == vote.stockRequestId) {
				StockNetVote.parseMotionItems(vote, responsemessage);
			}
		}
		if (responsemessage.getFunctionId() == 7806) {
			if (responsemessage.getEventId() == vote.requestId) {
				StockNetVote.parseStockCodes(vote, responsemessage);
				return;
			}

			if (responsemessage.getEventId() == vote.stockRequestId) {
				StockNetVote.parseStockCodeItems(vote, responsemessage);
				return;
			}
		} else {
			if (responsemessage.getFunctionId() == 28558) {
				TradeRequest tr = new TradeRequest(responsemessage.getData());
				String msgStr = tr.getString("error_result");
				// Without error_result, the text is chosen by error_code: "0" gives one fixed
				// text, and any other value gives the other.
				if (StringUtils.isEmpty(msgStr)) {
					if (tr.getString("error_code").equals("0")) {
						msgStr = "提交成功!";
					} else {
						msgStr = "提交失败!";
					}
				}
				StringUtils.showMessage(vote, msgStr);
				return;
			}
			if (responsemessage.getFunctionId() == 217) {
				return;
			}
			if (responsemessage.getFunctionId() == 840) {
				RequestPacket packet = new RequestPacket(data);
				// A packet with no rows shows its error info instead of loading anything.
				if (packet.getRowCount() > 0) {
					// check_string and servticket_id are stored on vote, then combined with
					// voteUrl by buildVoteUrl into the address loaded below.
					vote.lastMessage = packet.getString("check_string");
					vote.meetingUrl = packet.getString("servticket_id");
					String s = StockNetVote.buildVoteUrl(vote,
							vote.meetingUrl, vote.lastMessage,
							vote.voteUrl);
					vote.webView.setWebViewClient(new VoteWebViewClient(this));
					WebSettings setting = vote.webView.getSettings();
					setting.setJavaScriptEnabled(true);
					setting.setDefaultTextEncodingName("gb2312");
					setting.setDatabaseEnabled(true);
					// getDir creates the "database" directory if needed.
					String dir = vote.getDir("database", Context.MODE_PRIVATE).getPath();
					setting.setDatabasePath(dir);
					vote.webView.getSettings().setDomStorageEnabled(true);
					// 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
					vote.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
					String appCachePath = vote.getApplicationContext().getCacheDir()
							.getAbsolutePath();
					vote.webView.getSettings().setAppCachePath(appCachePath);
					vote.webView.getSettings().setAllowFileAccess(true);
					vote.webView.getSettings().setAppCacheEnabled(true); 
					vote.webView.setWebChromeClient(new VoteWebChromeClient(this));
					vote.webView.setOnKeyListener(new VoteWebKeyListener(this));
					// Loaded only after the client, settings and listeners are set, so the first
					// page already gets them.
					vote.webView.loadUrl(s);
				} else {
					StringUtils.showMessage(vote, packet.getErrorInfo());
				}
				
				return;
			}
		}

	}

	@Override
	public final void onComplete() {
	}

}
