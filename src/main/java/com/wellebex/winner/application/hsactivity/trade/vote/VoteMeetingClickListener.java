/*
 * Click handler for meeting rows: it moves meetingData to the row index stored in the tapped
 * view's tag and copies that row's fields into Intent extras. It then calls
 * ActivityJumper.navigate with the key "1-21-4-37".
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class VoteMeetingClickListener implements View.OnClickListener {
	final StockVoteMeeting meeting;

	VoteMeetingClickListener(StockVoteMeeting voteMeeting) {
		meeting = voteMeeting;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		// The tag must be the Integer set when the row was built; any other tag makes this cast
		// throw.
		meeting.meetingData.setRowIndex(((Integer) view.getTag()).intValue());
		intent.putExtra("meeting_name",
				meeting.meetingData.getString("meeting_name"));
		intent.putExtra("time", (new StringBuilder()).append(
				meeting.meetingData.getString("begin_date")).append(" 至 ")
				.append(meeting.meetingData.getString("end_date")).toString());
		// Always uses the company fields, whatever voteType was when the list was built.
		intent.putExtra(
				"code_name",
				(new StringBuilder())
						.append(meeting.meetingData.getString("company_code"))
						.append("  ")
						.append(meeting.meetingData.getString("company_name"))
						.toString());
		intent.putExtra("meeting_seq",
				meeting.meetingData.getString("meeting_seq"));
		intent.putExtra("stock_code",
				meeting.meetingData.getString("stock_code"));
		intent.putExtra("deal_status",
				meeting.meetingData.getString("deal_status"));
		ActivityJumper.navigate(meeting,
				"1-21-4-37", intent);
	}

}
