package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * One sub-motion of a choice group, with its own agree / oppose / abstain buttons. Picking one by
 * hand means the group's (and the page's) "all" choice no longer holds, so both are cleared.
 */
final class ChoiceItemView extends LinearLayout implements View.OnClickListener {
	final StockNetVoteChoiceGroup group;
	VoteItem item;
	RadioGroup outerRadioGroup;
	RadioGroup radioGroup;
	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	final View.OnClickListener clickListener = this;

	ChoiceItemView(StockNetVoteChoiceGroup group, Context context) {
		super(context);
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		if (outerRadioGroup != null) {
			outerRadioGroup.clearCheck();
		}
		if (group.parentRadioGroup != null) {
			group.parentRadioGroup.clearCheck();
		}
	}
}
