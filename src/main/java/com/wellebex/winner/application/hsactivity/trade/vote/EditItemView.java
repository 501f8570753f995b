package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One sub-item of a typed-number group (for example cumulative voting): its name, the typed count
 * and the count shown back.
 */
final class EditItemView extends LinearLayout {
	final StockNetVoteEditTextGroup group;
	VoteItem item;
	TextView nameTv;
	EditText voteEdit;
	TextView voteTv;

	EditItemView(StockNetVoteEditTextGroup group, Context context) {
		super(context);
		this.group = group;
	}
}
