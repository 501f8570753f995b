/*
 * Shows a meeting's vote motions and sends the chosen votes as trade requests. onWellebexCreate
 * either opens a WebView, when the intent carries a url, or asks for the motion rows by meeting or
 * by meeting and stock code, depending on a config value. The parse methods turn a response's rows
 * into grouped VoteItems in itemMap or into spinner codes in codeMap, then hand view work to the
 * UI thread, where addVoteGroups adds one choice or entry group per top-level item. The static
 * helpers take the activity as a parameter and read and write its package-visible fields directly,
 * so request ids, itemMap, codeMap, meetingSeq and choiceGroups are state shared between the
 * request, response and view code.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.DefaultTradeRequest;
import com.wellebex.trade.request5.ExchangeTypeSubRequest;
import com.wellebex.trade.request5.ExchangeTypeExtRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StockNetVote extends TradeAbstractActivity {
	/**
	 * Top-level vote items keyed by the whole-number part of their motion or stock code as text,
	 * such as "2". The order follows each key's first appearance in the response, and later rows
	 * with the same key are stored in the first item's children.
	 */
	LinkedHashMap<String, VoteItem> itemMap = new LinkedHashMap();

	TradeRequest voteResponse;
	Spinner codeSpinner;
	LinearLayout voteContainer;
	private Button voteButton;
	WebView webView;
	/**
	 * Maps each spinner code to its label, so "101" maps to "投票代码:101". Each code response
	 * rebuilds it from scratch, and a repeated code keeps its first position.
	 */
	LinkedHashMap<String, String> codeMap;
	String exchangeType = "";
	String stockAccount = "";
	String meetingSeq = "";
	StringBuffer buffer;
	/**
	 * Read from the trade_net_vote_type config in onWellebexCreate. "0" loads motions per meeting,
	 * and any other value loads them per meeting and stock code.
	 */
	private String voteType = "0";
	String voteUrl = null;
	String meetingUrl;
	private String customTitle = null;
	String lastMessage;
	/**
	 * Id returned by the last motion-list request, or -1 until one is sent.
	 */
	int requestId = -1;
	/**
	 * Id of the last per-stock request from requestVoteByStock, kept apart from requestId.
	 */
	int stockRequestId = -1;
	/**
	 * Sent as the exchange type when loading motions and as exchange_type in submitVote. It is set
	 * from the activity id or copied from the intent's exchange_type extra.
	 */
	String activityType = "1";
	/**
	 * True while the most recently added key in itemMap has no child rows yet. When a second row
	 * with that key arrives, the parse methods use it to put the first item at the head of its own
	 * children list.
	 */
	boolean pendingGroupFlag = false;

	ResponseHandler callback = new VoteMessageHandler(this);

	private View.OnClickListener voteClickListener = new VoteSubmitClickListener(this);
	/**
	 * Every choice group added by addVoteGroups, kept so the all-choice row can be linked to each
	 * of them.
	 */
	ArrayList<StockNetVoteChoiceGroup> choiceGroups = new ArrayList();
	View.OnClickListener allChoiceListener = new AllChoiceListener(this);

	@Override
	public CharSequence getCustomeTitle() {
		// Falls back to the fixed title text when the intent carries no name extra.
		this.customTitle = getIntent().getStringExtra("name");
		if (this.customTitle == null) {
			return "网络投票";
		}
		return this.customTitle;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		getWinnerApplication();
		// voteType has to be read before the layout branch below, because it decides between the
		// meeting-only request and the stock-code request.
		this.voteType = WinnerApplication.getInstance().getParamConfig().getValue("trade_net_vote_type");
		this.voteUrl = getIntent().getStringExtra("url");
		String activityId = getIntent().getStringExtra("activity_id");
		// Two fixed activity ids force activityType and exchangeType to "1" or "2". Any other id
		// takes both from the intent's exchange_type extra.
		if ("1-21-4-37-1".equals(activityId)) {
			this.activityType = "1";
			this.exchangeType = "1";
		} else if ("1-21-4-37-2".equals(activityId)) {
			this.activityType = "2";
			this.exchangeType = "2";
		} else {
			this.exchangeType = getIntent().getStringExtra("exchange_type");
			this.activityType = this.exchangeType;
		}
		// With a url the screen is a WebView and the motion layout is never inflated, so
		// voteContainer and codeSpinner stay null on this path. A router packet carrying the
		// configured router_system_id is sent instead.
		if (this.voteUrl != null) {
			setContentView(R.layout.stock_net_vote_activity2);

			this.webView = ((WebView) findViewById(R.id.stock_net_vote_webview));
			this.webView.getSettings().setBuiltInZoomControls(true);
			this.webView.getSettings().setUseWideViewPort(true);

			getWinnerApplication();
			String routerSystemId = WinnerApplication.getInstance().getParamConfig().getValue("trade_net_vote_router_system_id");
			RequestPacket packet = new RequestPacket(103, 840);
			packet.putString("router_system_id", routerSystemId);
			TradeRequests.send(packet, this.callback);
		} else {
			if(voteType.equals("0")){
				setContentView(R.layout.stock_net_vote_activity);
				// initViews must run after setContentView and before any request, because
				// loadVoteWithStock clears voteContainer.
				this.initViews(getIntent());
				// An explicit type extra takes priority over activityType as the exchange type of
				// the request. The last branch runs only when activityType is null and sends
				// exchange_type from the field instead.
				if (getIntent().getStringExtra("type") != null) {
					loadVote(getIntent().getStringExtra("meeting_seq"), getIntent().getStringExtra("type"));
				} else if(activityType != null){
					loadVote(getIntent().getStringExtra("meeting_seq"), activityType);
				}else {
					String meetingSeq = getIntent().getStringExtra("meeting_seq");

					DefaultTradeRequest request2 = new DefaultTradeRequest();
					request2.putString("meeting_seq", meetingSeq);
					request2.putString("exchange_type",this.exchangeType);
					this.requestId = TradeRequests.send(request2, this.callback);
				}
			}else {
				setContentView(R.layout.stock_net_vote_activity);
				this.initViews(getIntent());
				if (getIntent().getStringExtra("type") != null) {
					loadVoteWithStock(getIntent().getStringExtra("meeting_seq"), getIntent().getStringExtra("stock_code"),getIntent().getStringExtra("type"));
				} else if(activityType != null){
					loadVoteWithStock(getIntent().getStringExtra("meeting_seq"), getIntent().getStringExtra("stock_code"),activityType);
				}else {
					String meetingSeq = getIntent().getStringExtra("meeting_seq");
					String stockCode = getIntent().getStringExtra("stock_code");
					// Unlike loadVoteWithStock, this path sends no exchange_type.
					this.voteContainer.removeAllViews();
					ExchangeTypeSubRequest request2 = new ExchangeTypeSubRequest();
					request2.putString("meeting_seq", meetingSeq);
					request2.putString("stock_code", stockCode);
					this.requestId = TradeRequests.send(request2, this.callback);
				}

			}

		}
	}

	/**
	 * Binds the motion layout's views, shows the meeting_name and time extras, and installs the
	 * vote button and spinner listeners.
	 */
	private void initViews(Intent intent) {
		voteContainer = (LinearLayout) findViewById(R.id.net_vote_linear);
		voteButton = (Button) findViewById(R.id.vote_btn);
		voteButton.setOnClickListener(voteClickListener);

		TextView vote_info = (TextView) findViewById(R.id.vote_info);
		TextView vote_time = (TextView) findViewById(R.id.vote_time);

		vote_info.setText(intent.getStringExtra("meeting_name"));
		vote_time.setText(intent.getStringExtra("time"));
		codeSpinner = (Spinner) findViewById(R.id.net_vote_code_spinner);

		codeSpinner.setOnItemSelectedListener(new VoteSpinnerListener(this));
	}

	/**
	 * Asks for the motion list of one meeting, with callback passed as the response handler and
	 * the returned id kept in requestId.
	 */
	private void loadVote(String meetingSeq, String exchangeType) {
		DefaultTradeRequest request = new DefaultTradeRequest();
		request.putString("meeting_seq", meetingSeq);
		request.putString("exchange_type", exchangeType);
		this.requestId = TradeRequests.send(request, this.callback);
	}

	/**
	 * Like loadVote, but it also filters by stock code. It empties voteContainer first, so the old
	 * groups are gone before the reply arrives.
	 */
	private void loadVoteWithStock(String meetingSeq, String stockCode,String exchangeType) {
		this.voteContainer.removeAllViews();

		ExchangeTypeSubRequest request = new ExchangeTypeSubRequest();
		request.putString("meeting_seq", meetingSeq);
		request.putString("stock_code", stockCode);
		request.putString("exchange_type", exchangeType);

		this.requestId = TradeRequests.send(request, this.callback);
	}

	/**
	 * Sorts a copy of the entries, which leaves itemMap's own order untouched, then posts the view
	 * rebuild with the sorted list to the UI thread.
	 */
	private void showVoteItems(LinkedHashMap<String, VoteItem> voteItems) {
		List<Map.Entry<String, VoteItem>> itemsList = new ArrayList(voteItems.entrySet());

		Collections.sort(itemsList, new VoteEntryComparator(this));

		runOnUiThread(new VoteListUpdater(this, itemsList));
	}

	/**
	 * Static helper that clears the shown groups and asks for one stock code's motions, using the
	 * activity's exchangeType.
	 */
	static void requestVoteByStock(StockNetVote vote, String meetingSeq, String stockCode) {
		vote.voteContainer.removeAllViews();
		DefaultTradeRequest request = new DefaultTradeRequest();
		request.putString("meeting_seq", meetingSeq);
		request.putString("stock_code", stockCode);
		request.putString("exchange_type", vote.exchangeType);
		vote.stockRequestId = TradeRequests.send(request, vote.callback);
	}

	/**
	 * Builds codeMap from the en_refcode column. For example, the rows "101|102" and "102" give
	 * two entries, 101 then 102, and empty cells are skipped. The spinner is filled afterwards on
	 * the UI thread.
	 */
	static void parseRefCodes(StockNetVote vote, ResponseMessage event) {
		vote.codeMap = new LinkedHashMap<String, String>();
		TradeRequest data = new TradeRequest(event.getMessageBody());
		for (int row = 0; row < data.getRowCount(); row++) {
			data.setRowIndex(row);
			String refCodes = data.getString("en_refcode");
			if (!StringUtils.isEmpty(refCodes)) {
				// several codes may come in one field, separated by '|'
				String[] codes = refCodes.split("\\|");
				for (int k = 0; k < codes.length; k++) {
					vote.codeMap.put(codes[k], "投票代码:" + codes[k]);
				}
			}
		}
		vote.runOnUiThread(new VoteSpinnerPopulator(vote));
	}

	/**
	 * Turns motion rows into grouped VoteItems. With the motions "1", "2", "2.01" and "2.02", the
	 * keys are "1" and "2", and item 2's children end up as [2, 2.01, 2.02], because the first
	 * repeat also adds the stored item while pendingGroupFlag is set. The int cast cuts any
	 * fraction toward zero, so "2.99" also joins key "2".
	 */
	static void parseMotionItems(StockNetVote vote, ResponseMessage event) {
		vote.itemMap.clear();
		vote.voteResponse = new TradeRequest(event.getMessageBody());
		for (int row = 0; row < vote.voteResponse.getRowCount(); row++) {
			vote.voteResponse.setRowIndex(row);
			// meetingSeq takes each row's value, even for rows with an empty motion, so after the
			// loop it holds the last row's meeting.
			vote.meetingSeq = vote.voteResponse.getString("meeting_seq");
			String motion = vote.voteResponse.getString("vote_motion");
			boolean empty = StringUtils.isEmpty(motion);
			try {
				if (!empty) {
					int index = (int) Float.valueOf(motion).floatValue();
					VoteItem item = new VoteItem();
					item.index = String.valueOf(index);
					item.motion = vote.voteResponse.getString("vote_motion");
					item.initDate = vote.voteResponse.getString("init_date");
					item.info = vote.voteResponse.getString("vote_info");
					item.voteType = vote.voteResponse.getString("vote_type");
					item.numControl = vote.voteResponse.getString("numcontrol");
					item.refCode = vote.voteResponse.getString("en_refcode");
					item.relation = vote.voteResponse.getString("vote_relation");
					item.meetingSeq = vote.voteResponse.getString("meeting_seq");
					item.meetingName = vote.voteResponse.getString("meeting_name");
					item.positionStr = vote.voteResponse.getString("position_str");
					if (vote.itemMap.containsKey(String.valueOf(index))) {
						// rows sharing the whole-number part become children of the first such row
						ArrayList<VoteItem> children = vote.itemMap.get(String.valueOf(index)).children;
						if (vote.pendingGroupFlag) {
							children.add(vote.itemMap.get(String.valueOf(index)));
							vote.pendingGroupFlag = false;
						}
						children.add(item);
					} else {
						vote.itemMap.put(String.valueOf(index), item);
						vote.pendingGroupFlag = true;
					}
				}
			} catch (Exception e) {
				// rows that cannot be parsed are skipped
			}
		}
		vote.showVoteItems(vote.itemMap);
	}

	/**
	 * Same as parseRefCodes, except that it reads the stock_code column and posts a different
	 * spinner updater.
	 */
	static void parseStockCodes(StockNetVote vote, ResponseMessage event) {
		vote.codeMap = new LinkedHashMap<String, String>();
		TradeRequest data = new TradeRequest(event.getMessageBody());
		for (int row = 0; row < data.getRowCount(); row++) {
			data.setRowIndex(row);
			String stockCodes = data.getString("stock_code");
			if (!StringUtils.isEmpty(stockCodes)) {
				// several codes may come in one field, separated by '|'
				String[] codes = stockCodes.split("\\|");
				for (int k = 0; k < codes.length; k++) {
					vote.codeMap.put(codes[k], "投票代码:" + codes[k]);
				}
			}
		}
		vote.runOnUiThread(new VoteSpinnerUpdater(vote));
	}

	/**
	 * Groups rows the same way as parseMotionItems, but the key comes from the stock_code column,
	 * while the stored motion still comes from vote_motion.
	 */
	static void parseStockCodeItems(StockNetVote vote, ResponseMessage event) {
		vote.itemMap.clear();
		vote.voteResponse = new TradeRequest(event.getMessageBody());
		for (int row = 0; row < vote.voteResponse.getRowCount(); row++) {
			vote.voteResponse.setRowIndex(row);
			vote.meetingSeq = vote.voteResponse.getString("meeting_seq");
			String stockCode = vote.voteResponse.getString("stock_code");
			boolean empty = StringUtils.isEmpty(stockCode);
			try {
				if (!empty) {
					int index = (int) Float.valueOf(stockCode).floatValue();
					VoteItem item = new VoteItem();
					item.index = String.valueOf(index);
					item.motion = vote.voteResponse.getString("vote_motion");
					item.initDate = vote.voteResponse.getString("init_date");
					item.info = vote.voteResponse.getString("vote_info");
					item.voteType = vote.voteResponse.getString("vote_type");
					item.numControl = vote.voteResponse.getString("numcontrol");
					item.refCode = vote.voteResponse.getString("en_refcode");
					item.relation = vote.voteResponse.getString("vote_relation");
					item.meetingSeq = vote.voteResponse.getString("meeting_seq");
					item.meetingName = vote.voteResponse.getString("meeting_name");
					item.positionStr = vote.voteResponse.getString("position_str");
					if (vote.itemMap.containsKey(String.valueOf(index))) {
						// rows sharing the whole-number part become children of the first such row
						ArrayList<VoteItem> children = vote.itemMap.get(String.valueOf(index)).children;
						if (vote.pendingGroupFlag) {
							children.add(vote.itemMap.get(String.valueOf(index)));
							vote.pendingGroupFlag = false;
						}
						children.add(item);
					} else {
						vote.itemMap.put(String.valueOf(index), item);
						vote.pendingGroupFlag = true;
					}
				}
			} catch (Exception e) {
				// rows that cannot be parsed are skipped
			}
		}
		vote.showVoteItems(vote.itemMap);
	}

	/**
	 * Appends session and device values to url as extra query parameters. Each one starts with
	 * '&', so url must already contain its '?' part. The values are joined as they are, and
	 * auth_product_type is sent empty.
	 */
	static String buildVoteUrl(StockNetVote vote, String ticketId, String checkString, String url) {
		String macAddress = ((WifiManager) vote.getSystemService("wifi")).getConnectionInfo().getMacAddress();
		vote.getWinnerApplication();
		String userId = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getUserId();
		vote.getWinnerApplication();
		String branchNo = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getBranchNo();
		vote.getWinnerApplication();
		String opStation = WinnerApplication.getInstance().getDeviceInfo().getPhoneNumber();
		vote.getWinnerApplication();
		return url + "&mac_address=" + macAddress + "&servticket_id=" + ticketId + "&check_string=" + checkString + "&app_user_id=" + userId
				+ "&branch_no=" + branchNo + "&auth_op_station=" + opStation + "&auth_product_type=&telphone=" + WinnerApplication.getInstance().getDeviceInfo().getPhoneNumber();
	}

	/**
	 * Adds one view per sorted entry: a voteType of "0" gives a choice group, and any other value
	 * gives an entry group. When at least one choice group exists, a row with three all-choice
	 * buttons goes last, and its RadioGroup becomes the parent of every group in choiceGroups.
	 */
	static void addVoteGroups(StockNetVote vote, List<Map.Entry<String, VoteItem>> entries) {
		boolean hasChoiceGroup = false;
		for (Map.Entry<String, VoteItem> entry : entries) {
			VoteItem item = entry.getValue();
			if (item.voteType.equals("0")) {
				StockNetVoteChoiceGroup choiceGroup = new StockNetVoteChoiceGroup(vote);
				choiceGroup.bindItem(item);
				vote.voteContainer.addView(choiceGroup);
				vote.choiceGroups.add(choiceGroup);
				hasChoiceGroup = true;
				continue;
			}
			StockNetVoteEditTextGroup editGroup = new StockNetVoteEditTextGroup(vote);
			editGroup.bindItem(item);
			vote.voteContainer.addView(editGroup);
		}
		if (hasChoiceGroup) {
			// a trailing row that sets every choice group at once
			LinearLayout allLayout = (LinearLayout) ((LayoutInflater) vote.getSystemService("layout_inflater"))
					.inflate(R.layout.stock_net_vote_choice_all, null);
			RadioGroup allGroup = (RadioGroup) allLayout.findViewById(R.id.net_vote_radiogroup);
			RadioButton allAgree = (RadioButton) allLayout.findViewById(R.id.all_r1);
			RadioButton allOppose = (RadioButton) allLayout.findViewById(R.id.all_r2);
			RadioButton allAbstain = (RadioButton) allLayout.findViewById(R.id.all_r3);
			allAgree.setOnClickListener(vote.allChoiceListener);
			allOppose.setOnClickListener(vote.allChoiceListener);
			allAbstain.setOnClickListener(vote.allChoiceListener);
			vote.voteContainer.addView(allLayout);
			for (int i = 0; i < vote.choiceGroups.size(); i++) {
				vote.choiceGroups.get(i).setParentRadioGroup(allGroup);
			}
		}
	}

	/**
	 * Sends the vote for meetingSeq with batchInfo as given. stock_code is the text after the
	 * first ':' of the selected spinner label, so "投票代码:101" gives "101", and no stock_code is
	 * sent when nothing is selected.
	 */
	static void submitVote(StockNetVote vote, String meetingSeq, String batchInfo) {
		ExchangeTypeExtRequest request = new ExchangeTypeExtRequest();
		request.putString("meeting_seq", meetingSeq);
		if (vote.codeSpinner.getSelectedItem() != null) {
			// spinner entries read "投票代码:<code>"
			request.putString("stock_code", vote.codeSpinner.getSelectedItem().toString().split(":")[1]);
		}
		// exchange_type is first set to activityType, then put again with exchangeType when that
		// is non-empty.
		request.putString("exchange_type", vote.activityType);
		request.putString("batch_info", batchInfo);
		if (!StringUtils.isEmpty(vote.exchangeType)) {
			request.putString("exchange_type", vote.exchangeType);
		}
		// stockAccount becomes the first matching value for exchangeType. When there is none it
		// keeps its earlier value, and stock_account is left out while that value is empty.
		ArrayList<String> accounts = TradeHelper.getMatchingValues(vote.exchangeType);
		if (accounts.size() > 0) {
			vote.stockAccount = accounts.get(0);
		}
		if (!StringUtils.isEmpty(vote.stockAccount)) {
			request.putString("stock_account", vote.stockAccount);
		}
		TradeRequests.send(request, vote.callback);
	}
}
