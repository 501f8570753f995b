/*
 * Edit screen for the locally kept notice. It builds at most one message from the shared
 * latestNotice string, lists it with checkboxes, and deletes the ticked messages when the delete
 * area is tapped. Selection state lives in selectedMessages and is kept up to date by
 * EditMessageAdapter, MessageCheckListener and SelectAllListener through this activity's
 * package-visible fields.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.model.MessageItem;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoEditMessageActivity extends UserInfoAbstractActivity implements View.OnClickListener{

	EditMessageAdapter adapter;
	
	List<MessageItem> selectedMessages = new ArrayList<MessageItem>();
	
	List<MessageItem> messages = new ArrayList<MessageItem>();
	
	ListViewInterceptor listView;
	
	CheckBox allCheckBox;
	
	FrameLayout deleteLayout;
	
	/**
	 * Set by MessageCheckListener and read by SelectAllListener to skip one clear.
	 */
	boolean ignoreNextClear = false;
	
	@Override
	protected final void initLayout() {
		setContentView(R.layout.userinfo_edit_message_layout);
		listView = (ListViewInterceptor) findViewById(R.id.edit_message_list);
		allCheckBox = (CheckBox)findViewById(R.id.all_message_check_box);
		deleteLayout = (FrameLayout)findViewById(R.id.delete_layout);
		
		allCheckBox.setOnCheckedChangeListener(new SelectAllListener(this));
		deleteLayout.setOnClickListener(this);
	}
	
	@Override
	protected final void initListeners() {
		super.initListeners();
	}

	@Override
	protected final void initData() {
		titleTextView.setText("公告信息");
		
		final String latestNotice = UserInfoMessageCenterActivity.latestNotice;
		if(!StringUtils.isEmpty(latestNotice)){
			// Fields are comma-separated, with field 3 the title and field 4 the content:
			// "a,b,c,Hello,World" gives title Hello and content World. A content holding its own
			// comma yields six parts and is rejected, which leaves an empty list.
			String[] params = latestNotice.split("\\,");
			if(params.length != 4 && params.length != 5){
				adapter=new EditMessageAdapter(this);
				listView.setAdapter(adapter);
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
		
		adapter=new EditMessageAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.delete_layout:
			// 删除选中消息
			for(int i=0;i<selectedMessages.size();i++){
				MessageItem toRemove= selectedMessages.get(i);
				for(int j=0;j<messages.size();j++){
					MessageItem messageItem=messages.get(j);
					if(toRemove.getTitle().equals(messageItem.getTitle())){
						messages.remove(j);
						UserInfoMessageCenterActivity.latestNotice="";
					}
				}
			}
			
			adapter.notifyDataSetChanged();
			break;
		}
	}

}
