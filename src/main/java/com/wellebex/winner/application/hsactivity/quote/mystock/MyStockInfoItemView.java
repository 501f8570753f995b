/*
 * One row of a stock's news list, inflated from message_list_item. It shows the record's
 * "vc_title" as the title and "l_send_time" formatted as the time, with the infonew_btn drawable
 * above the time for items dated today.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

public class MyStockInfoItemView extends DataSetTableView {

	private TextView titleView;
	private TextView dateView;
	/**
	 * Applied to the title in bindData only when non-zero; zero keeps the white set in the
	 * constructor.
	 */
	private int textColor;

	public MyStockInfoItemView(Context context) {
		super(context);
		inflate(getContext(), R.layout.message_list_item, this);
		titleView = (TextView) findViewById(R.id.message_content);
		titleView.setTextColor(Color.WHITE);
		dateView = (TextView) findViewById(R.id.message_date);
	}

	@Override
	public final void bindData(RequestPacket requestPacket, int i) {
		super.bindData(requestPacket, i);
		titleView.setText(requestPacket.getString("vc_title"));
		String sendTime = requestPacket.getString("l_send_time");
		// Only the first 8 characters of the send date are compared with today's formatted date. A
		// match puts the infonew_btn drawable above the time. A shorter date is compared whole.
		String tmpTime = requestPacket.getString("l_send_date");
		if (tmpTime != null && tmpTime.length() >= 8) {
			tmpTime = tmpTime.substring(0, 8);
		}
		String nowString = StringUtils.formatDate(Calendar.getInstance());
		if (StringUtils.isEmpty(tmpTime) == false && tmpTime.equals(nowString)) {
			Drawable drawble = getResources().getDrawable(R.drawable.infonew_btn);
			dateView.setCompoundDrawablesWithIntrinsicBounds(null, drawble, null, null);
		} else {
			// Clears the drawable a reused row may still carry from an earlier bind.
			dateView.setCompoundDrawables(null, null, null, null);
		}
		dateView.setText(StringUtils.formatTime(sendTime));
		if (textColor != 0) {
			titleView.setTextColor(textColor);
		}
	}

}
