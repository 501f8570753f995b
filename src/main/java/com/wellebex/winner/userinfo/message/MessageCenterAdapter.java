/*
 * Renders the message-center rows from a list of TradeCounter entries: an icon chosen by each
 * entry's index, a count badge, a title, a preview line and a time. The activity builds the list
 * and passes it in through setMessages. It later changes the entries in place, so a data-set
 * change is enough to redraw.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.TradeCounter;

import java.util.List;

final class MessageCenterAdapter extends BaseAdapter{
	
	final UserInfoMessageCenterActivity activity;
	
	private List<TradeCounter> messages;
	
	private Context context = null;
	
	MessageCenterAdapter(UserInfoMessageCenterActivity activity ,Context context){
		this.activity = activity;
		this.context = context;
	}
	
	/**
	 * Keeps the caller's list itself. It must be called before the list view asks for the count,
	 * or getCount dereferences null.
	 */
	public void setMessages(List<TradeCounter> counters){
		messages = counters;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageCenterViewHolder holder;
		TradeCounter trade = messages.get(position);
		if(convertView == null){
			holder = new MessageCenterViewHolder();
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.userinfo_message_center_list_item_layout, parent,false);
			holder.iconView = (ImageView)convertView.findViewById(R.id.message_center_item_icon);
			holder.badgeView = (BadgeView) convertView.findViewById(R.id.message_center_item_num_icon);
			holder.titleView = (TextView)convertView.findViewById(R.id.message_center_item_title);
			holder.newsView = (TextView)convertView.findViewById(R.id.message_center_item_news);
			holder.timeView = (TextView)convertView.findViewById(R.id.message_center_item_time);
			convertView.setTag(holder);
		}else{
			holder = (MessageCenterViewHolder) convertView.getTag();
		}
		
		// Indexes 1 to 5 match the five rows the activity creates. Any other index leaves whatever
		// icon the recycled view already had.
		int typeId = trade.getIndex();
		switch(typeId){
		case 1:
			holder.iconView.setImageResource(R.drawable.message_notice);
			break;
		case 2:
			holder.iconView.setImageResource(R.drawable.message_stock);
			break;
		case 3:
			holder.iconView.setImageResource(R.drawable.message_hot);
			break;
		case 4:
			holder.iconView.setImageResource(R.drawable.message_deal);
			break;
		case 5:
			holder.iconView.setImageResource(R.drawable.message_service);
			break;
		}
		
		// A total of 0 hides the badge, and a total of 3 shows the text 3. Visibility is set in
		// both cases because rows are recycled.
		if(trade.getTotal() == 0){
			holder.badgeView.setVisibility(View.GONE);
		}else{
			holder.badgeView.setVisibility(View.VISIBLE);
			holder.badgeView.setText(""+trade.getTotal());
		}
		
		holder.titleView.setText(trade.getLabel());
		// getHint must not be null. An empty hint shows a fixed placeholder text instead.
		if(trade.getHint().length() == 0){
			holder.newsView.setText("暂无消息");
		}else{
			holder.newsView.setText(trade.getHint());
		}
		holder.timeView.setText(trade.getTooltip());
		return convertView;
	}	
	
	
}
