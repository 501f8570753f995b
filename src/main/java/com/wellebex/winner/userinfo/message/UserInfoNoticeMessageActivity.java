/*
 * Notice list screen with two sources, chosen by the stored fetch type. With fetch type 1 it shows
 * at most one notice parsed from the message center's latestNotice and offers an edit button. With
 * any other value it requests pages of 20 notices from the server. onResume rebuilds the list and
 * calls notifyDataSetChanged, so initData must have created the adapter before the first resume.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.MessageItem;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告信息
 */
public class UserInfoNoticeMessageActivity extends UserInfoAbstractActivity{

	NoticeListAdapter adapter;
	
	List<MessageItem> messages = new ArrayList<MessageItem>();
	
	PullToRefreshListView listView = null;
	
	/**
	 * 1 selects the local notice; any other value selects server paging. Read from preferences in
	 * initLayout.
	 */
	int fetchType = 1;
	
	/**
	 * Checked by NoticeRefreshListener to skip a pull while a fetch is running.
	 */
	boolean loading = false;
	
	@Override
	protected final void initLayout() {
		setContentView(R.layout.userinfo_message_center_layout);
		fetchType = WinnerApplication2.getInstance().getPreferences().getInt("platform_data_fetch_type");
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new NoticeRefreshListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing first means the server branch always calls loadMessages with start 0.
		messages.clear();
		loading = false;
		if(fetchType == 1){
			final String latestNotice = UserInfoMessageCenterActivity.latestNotice;
			if(!StringUtils.isEmpty(latestNotice)){
				String[] params = latestNotice.split("\\,");
				if(params.length != 4 && params.length != 5){
					return;
				}
				// split drops a trailing empty field, so a four-part notice has no content
				String content = params.length > 4 ? params[4] : "";
				MessageItem messageItem = new MessageItem();
				messageItem.setTitle(params[3]);
				messageItem.setContent(content);
				// The content doubles as the item's url, on this path only.
				messageItem.setUrl(content);
				messageItem.setTime(StringUtils.formatTimestamp(System.currentTimeMillis()+""));
				messageItem.save();
				messages.add(messageItem);
			}
		}else{
			loadMessages(messages.size());
		}
		adapter.notifyDataSetChanged();
	}

	final void loadMessages(int start) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("start", String.valueOf(start));
		// Fixed page size of 20; a later page starts at the number of notices already held.
		params.put("limit", "20");
		HttpUtils.getWithParams(UserInfoUrls.pressReleaseQueryUrl, params, new NoticeListCallback(this));
	}
	
	@Override
	protected final void initData() {
		titleTextView.setText("公告信息");
		if(fetchType == 1){
			// The edit button is shown only for the local notice source.
			rightImageView.setVisibility(View.VISIBLE);
			rightImageView.setOnClickListener(new EditMessageClickListener(this));
		}

		messages.clear();
		final String latestNotice = UserInfoMessageCenterActivity.latestNotice;
		if(fetchType == 1 && !StringUtils.isEmpty(latestNotice)){
			String[] params = latestNotice.split("\\,");
			if(params.length != 4 && params.length != 5){
				return;
			}
			// split drops a trailing empty field, so a four-part notice has no content
			String content = params.length > 4 ? params[4] : "";
			MessageItem messageItem = new MessageItem();
			messageItem.setTitle(params[3]);
			messageItem.setContent(content);
			messageItem.setTime(StringUtils.formatTimestamp(System.currentTimeMillis()+""));
			messageItem.save();
			messages.add(messageItem);
		}
		adapter=new NoticeListAdapter(this,this,messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
	}


	/**
	 * Called by NoticeListCallback, off the UI thread, when a page came back with 20 notices or
	 * fewer: there is nothing more to fetch, so the list stops offering the pull.
	 */
	final void onLastPageLoaded() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// DISABLED turns pulling off, so onPullDownToRefresh stops firing for this list.
				listView.setMode(Mode.DISABLED);
			}
		});
	}
}
