package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * OK of the risk evaluation result. The score is already kept in questionnaireTag, so the
 * questionnaire closes and the agreement page it was opened from can be ticked.
 */
final class RiskResultConfirmListener implements DialogInterface.OnClickListener {
	final QuestionnaireResultRunnable runnable;

	RiskResultConfirmListener(QuestionnaireResultRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.runnable.questionnaireHandler.activity.finish();
	}
}
