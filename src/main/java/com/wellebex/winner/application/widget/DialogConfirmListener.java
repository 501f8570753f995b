/*
 * Click handler for the single confirm button. It runs the controller's oneListener, if there is
 * one, with the dialog, then dismisses the dialog.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class DialogConfirmListener
implements View.OnClickListener
{
	final DialogController controller;

	DialogConfirmListener(DialogController paramDialogController)
	{
		this.controller = paramDialogController;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (this.controller.oneListener != null)
			this.controller.oneListener.onButtonClick(this.controller.dialog);
		// Dismissal runs even when no callback is set, and only after the callback, so the
		// callback still sees the showing dialog.
		if (this.controller.dialog != null)
			this.controller.dialog.dismiss();
	}
}
