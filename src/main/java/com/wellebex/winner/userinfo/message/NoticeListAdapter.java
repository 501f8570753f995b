/*
 * Binds a list of message items to list view rows, one row per item, each showing an unread
 * marker, a title, a time and a summary. A new row is inflated once and stores a holder of its
 * child views as its tag. Recycled rows reuse that holder, so child views are looked up only when
 * a row is created.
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
import com.wellebex.winner.model.MessageItem;

import java.util.List;

final class NoticeListAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Backs both the row count and every row's content; the list passed to the constructor is kept
     * as is, not copied.
     */
    private List<MessageItem> notices;
	final UserInfoNoticeMessageActivity activity;

    NoticeListAdapter(UserInfoNoticeMessageActivity activity, final Context context, final List list) {
    	super();
    	this.activity = activity;
		this.context = context;
		notices = list;
    }
    
    @Override
    public final int getCount() {
	    return notices.size();
    }

    @Override
    public final Object getItem(final int id) {
	    // Returns null for every position; row data reaches the views only through getView reading
	    // notices directly.
	    return null;
    }

    @Override
    public final long getItemId(final int id) {
	    // Uses the row's position as its id, so ids follow positions rather than staying with
	    // items.
	    return id;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
    	NoticeViewHolder itemViewHolder = null;
		MessageItem notice = notices.get(position);
		View view;
    	// A null convertView means there is no row to recycle. The row is inflated with
    	// attachToRoot false because the list view attaches rows itself.
    	if (convertView == null) {
    		itemViewHolder = new NoticeViewHolder();
    		LayoutInflater inflater = LayoutInflater.from(context);
    		view = inflater.inflate(R.layout.userinfo_notice_message_list_item_layout, parent, false);
    		itemViewHolder.readIcon = (ImageView) view.findViewById(R.id.notice_center_read_icon);
    		itemViewHolder.titleView = (TextView) view.findViewById(R.id.notice_center_title);
    		itemViewHolder.contentView = (TextView) view.findViewById(R.id.notice_center_content);
    		itemViewHolder.timeView = (TextView) view.findViewById(R.id.notice_center_time);
    		view.setTag(itemViewHolder);
    	} else {
    		view = convertView;
    		itemViewHolder = (NoticeViewHolder) convertView.getTag();
    	}
    	
    	//read
    	if (notice.isRead())
    		itemViewHolder.readIcon.setVisibility(View.GONE);
    	else
    		itemViewHolder.readIcon.setVisibility(View.VISIBLE);
    	//title
    	itemViewHolder.titleView.setText(notice.getTitle());
    	//time
    	itemViewHolder.timeView.setText(notice.getTime());
    	//content
    	itemViewHolder.contentView.setText(notice.getSummary());
    	
	    return view;
    }
}
