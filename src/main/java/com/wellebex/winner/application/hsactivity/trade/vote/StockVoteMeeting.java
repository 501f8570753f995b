/*
 * Lists voting meetings: onWellebexCreate reads the trade_net_vote_type setting, sends
 * ExchangeTypeRequest for "0" or ExchangeTypeSubRequest otherwise, and passes messageHandler as
 * the callback. Response rows become inflated rows in meetingList. meetingData keeps the parsed
 * response so the shared itemClickListener can reread a tapped row through the row's tag index.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.ExchangeTypeRequest;
import com.wellebex.trade.request5.ExchangeTypeSubRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class StockVoteMeeting extends TradeAbstractActivity {
	/**
	 * Also chooses, for each row, company code and name ("0") or stock code and name (any other
	 * value).
	 */
	String voteType = "0";
	/**
	 * Shared with VoteMeetingClickListener; both move its row cursor, so set the row index before
	 * each getString.
	 */
	TradeRequest meetingData;
	LinearLayout meetingList;
	View.OnClickListener itemClickListener = new VoteMeetingClickListener(this);

	private ResponseHandler messageHandler = new VoteMeetingMessageHandler(
			this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.stock_vote_meeting_activity);
		voteType = WinnerApplication.getInstance().getPreferences()
				.getConfig("trade_net_vote_type");
		meetingList = (LinearLayout) findViewById(R.id.vote_meeting_layout);
		TradeRequest mTradeRequest = null;
		if (voteType.equals("0")) {
			mTradeRequest = new ExchangeTypeRequest();
		} else {
			mTradeRequest = new ExchangeTypeSubRequest();
		}
		// Fixed paging fields; this class sends only this one request.
		mTradeRequest.putString("position_str", "0");
		mTradeRequest.putString("request_num", "1000");
		TradeRequests.send(mTradeRequest, messageHandler);
	}

	// Builds one list row per meeting in the query response.
	static void access$3800(StockVoteMeeting meeting, ResponseMessage message) {
		meeting.meetingData = new TradeRequest(message.getData());
		LayoutInflater inflater = (LayoutInflater) meeting
				.getSystemService("layout_inflater");
		// Zero rows add nothing; addView appends without clearing meetingList, so another call
		// adds its rows after the existing ones.
		for (int i = 0; i < meeting.meetingData.getRowCount(); i++) {
			LinearLayout item = (LinearLayout) inflater.inflate(
					R.layout.stock_vote_meeting_list_item, null);
			TextView infoView = (TextView) item.findViewById(R.id.vote_info);
			TextView statusView = (TextView) item
					.findViewById(R.id.vote_status);
			TextView codeNameView = (TextView) item
					.findViewById(R.id.vote_code_name);
			TextView timeView = (TextView) item.findViewById(R.id.vote_time);
			// Every getString below reads the current row, so the cursor must point at row i
			// first.
			meeting.meetingData.setRowIndex(i);
			infoView.setText(meeting.meetingData.getString("meeting_name"));
			String status = meeting.meetingData.getString("deal_status");
			// An empty deal_status leaves the view untouched; "0" also gets a fixed background
			// color, while other values only get the other label.
			if (!StringUtils.isEmpty(status)) {
				statusView.setVisibility(View.VISIBLE);
				String statusText;
				if (status.equals("0")) {
					statusView.setBackgroundColor(-5921371);
					statusText = "\u5df2\u6295\u7968";
				} else {
					statusText = "\u672a\u6295\u7968";
				}
				statusView.setText(statusText);
			}
			String codeName;
			if (meeting.voteType.equals("0")) {
				codeName = meeting.meetingData.getString("company_code") + "  "
						+ meeting.meetingData.getString("company_name");
			} else {
				codeName = meeting.meetingData.getString("stock_code") + "  "
						+ meeting.meetingData.getString("stock_name");
			}
			codeNameView.setText(codeName);
			timeView.setText(meeting.meetingData.getString("begin_date")
					+ " \u81f3 " + meeting.meetingData.getString("end_date"));
			// VoteMeetingClickListener casts this back to Integer to reselect the row.
			item.setTag(Integer.valueOf(i));
			item.setOnClickListener(meeting.itemClickListener);
			meeting.meetingList.addView(item);
		}
	}
}
