/*
 * Click handler for the SMS send buttons of an SMSRegisterView. The clicked view's id picks one of
 * four number pairs, labelled yd, lt, dx and all. It starts the resend countdown for that label
 * and then sends an SMS with the pair's first and second entries. Nothing happens when the chosen
 * pair is null or the id matches none of the four buttons.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

final class SmsSendClickListener implements View.OnClickListener {
	final SMSRegisterView smsRegisterView;

	SmsSendClickListener(SMSRegisterView s) {
		smsRegisterView = s;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == com.wellebex.winner.trades.R.id.yd_send_btn) {
			// A null pair returns before both the countdown and the send; a non-null pair must
			// hold at least two entries, since indices 0 and 1 are read.
			if (smsRegisterView.ydNumbers == null)
				return;
			// The countdown is started before the send and keyed by the same label as the button.
			SMSRegisterView.startResendCountDown(smsRegisterView, "yd");
			smsRegisterView.sendSms(smsRegisterView.ydNumbers[0],
					smsRegisterView.ydNumbers[1]);
		} else {
			if (id == com.wellebex.winner.trades.R.id.lt_send_btn) {
				if (smsRegisterView.ltNumbers == null)
					return;
				SMSRegisterView.startResendCountDown(smsRegisterView, "lt");
				smsRegisterView.sendSms(smsRegisterView.ltNumbers[0],
						smsRegisterView.ltNumbers[1]);
			} else {
				if (id == com.wellebex.winner.trades.R.id.dx_send_btn) {
					if (smsRegisterView.dxNumbers == null)
						return;
					SMSRegisterView.startResendCountDown(smsRegisterView, "dx");
					smsRegisterView.sendSms(smsRegisterView.dxNumbers[0],
							smsRegisterView.dxNumbers[1]);
				} else {
					if (id == com.wellebex.winner.trades.R.id.all_send_btn) {
						if (smsRegisterView.allNumbers == null)
							return;
						SMSRegisterView.startResendCountDown(smsRegisterView, "all");
						smsRegisterView.sendSms(smsRegisterView.allNumbers[0],
								smsRegisterView.allNumbers[1]);
					}
				}
			}
		}
	}
}
