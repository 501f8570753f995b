/*
 * Message-center screen listing five fixed categories, of which only the notice row gets live
 * data. initLayout reads the latest notice string from preferences into the static latestNotice,
 * which the notice and edit screens read later. initData builds the rows, attaches
 * MessageCenterAdapter and sends a one-item notice query whose callback fills the first row.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.TradeCounter;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用户消息中心
 */
public class UserInfoMessageCenterActivity extends UserInfoAbstractActivity{
	
	MessageCenterAdapter adapter;
	
	List<TradeCounter> messages = new ArrayList<TradeCounter>();
	
	PullToRefreshListView listView = null;
	
	/**
	 * Shared with UserInfoNoticeMessageActivity and UserInfoEditMessageActivity. The edit screen
	 * sets it to an empty string when it deletes the notice.
	 */
	public static String latestNotice;
	
	private RelativeLayout bottomLayout;
	
	@Override
	protected final void initLayout() {
		this.setContentView(R.layout.userinfo_message_center_layout);
		listView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new MessageCenterRefreshListener(this));
		bottomLayout = (RelativeLayout) findViewById(R.id.message_bottom_layout);
		bottomLayout.setVisibility(View.GONE);
		latestNotice = WinnerApplication2.getInstance().getPreferences().getString("homeaffiche_ex_new");
		if(StringUtils.isEmpty(latestNotice)){
			latestNotice = "";
		}
	}
	
	@Override
	protected final void initData() {
		titleTextView.setText("消息中心");
		// Cleared first so rerunning initData does not append a second set of five rows.
		messages.clear();
		String date=new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
		// 公告消息
		TradeCounter counter=new TradeCounter();
		counter.resetTotal();
		counter.setIndex(1);
		counter.setLabel("公告消息");
		counter.setHint("");
		// 股价提醒
		TradeCounter counter1=new TradeCounter();
		counter1.resetTotal();
		counter1.setIndex(2);
		counter1.setLabel("股价提醒");
		counter1.setHint("");
		// The other rows show the current time in HH:mm:ss, such as 09:05:30.
		counter1.setTooltip(date);
		// 热点信息
		TradeCounter counter2=new TradeCounter();
		counter2.resetTotal();
		counter2.setIndex(3);
		counter2.setLabel("热点信息");
		counter2.setHint("");
		counter2.setTooltip(date);
		// 成交信息
		TradeCounter counter3=new TradeCounter();
		counter3.resetTotal();
		counter3.setIndex(4);
		counter3.setLabel("成交信息");
		counter3.setHint("");
		counter3.setTooltip(date);
		// 在线客服
		TradeCounter counter4=new TradeCounter();
		counter4.resetTotal();
		counter4.setIndex(5);
		counter4.setLabel("在线客服");
		counter4.setHint("");
		counter4.setTooltip(date);
		
		messages.add(counter);
		messages.add(counter1);
		messages.add(counter2);
		messages.add(counter3);
		messages.add(counter4);
		// The activity is passed twice, once as owner and once as the Context used to inflate
		// rows.
		adapter=new MessageCenterAdapter(this,this);
		adapter.setMessages(messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		
		// A limit of 1 asks for only the newest notice.
		HttpUtils.getWithParam(UserInfoUrls.pressReleaseQueryUrl, "limit","1", new MessageCenterCallback(this));
	}
	

	@Override
	protected final void initListeners() {
		super.initListeners();
	}
}
