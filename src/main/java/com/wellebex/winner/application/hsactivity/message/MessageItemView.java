/*
 * List row for one push message. bindData shows the title and the formatted create time, adds a
 * marker drawable for messages created today, and picks a title color by receipt status.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

public class MessageItemView extends DataSetTableView {

	private TextView contentView;
	private TextView dateView;

	public MessageItemView(Context context) {
		super(context);
		inflate(getContext(), R.layout.message_list_item, this);
		contentView = (TextView) findViewById(R.id.message_content);
		dateView = (TextView) findViewById(R.id.message_date);
	}

	@Override
	public final void bindData(RequestPacket rd, int dataIndex) {
		super.bindData(rd, dataIndex);

		contentView.setText(rd.getString("push_msg_title"));
		String time = rd.getString("create_time");
		String date = rd.getString("create_date");
		String curDate = StringUtils.formatDate(Calendar.getInstance());
		// The marker appears only when create_date is non-empty and equals today's date as
		// formatted by StringUtils.formatDate.
		if (!StringUtils.isEmpty((CharSequence) date) && date.equals(curDate)) {
			Drawable drawable = getResources().getDrawable(
					R.drawable.infonew_btn);
			dateView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		} else {
			// Cleared explicitly so that a row bound again with an older date drops the marker.
			dateView.setCompoundDrawables(null, null, null, null);
		}
		dateView.setText(StringUtils.formatTime(time));
		// Status "0" rows, the ones markCurrentRead acknowledges, take the title color; every
		// other status takes the date color.
		if (rd.getString("push_receipt_status").equals("0")) {
			contentView.setTextColor(getContext().getResources().getColor(
					R.color.msg_center_title_color));
		} else {
			contentView.setTextColor(getContext().getResources().getColor(
					R.color.msg_center_date_color));
		}
	}
}
