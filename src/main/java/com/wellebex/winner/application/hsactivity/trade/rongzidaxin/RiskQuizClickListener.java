package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * The "答题" button after the agreement rows: opens the risk questionnaire ("1-21-33-0-0").
 */
final class RiskQuizClickListener implements View.OnClickListener {
	final XYRAgreementSignEntrustView activity;

	RiskQuizClickListener(XYRAgreementSignEntrustView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityJumper.navigate(this.activity.getContext(), "1-21-33-0-0", new Intent());
	}
}
