/*
 * Click handler for the left button. It runs the controller's leftListener, if there is one, with
 * the dialog, then dismisses the dialog even when no callback is set.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class DialogLeftListener
implements View.OnClickListener
{
	final DialogController controller;

	DialogLeftListener(DialogController paramDialogController)
	{
		this.controller = paramDialogController;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (this.controller.leftListener != null)
			this.controller.leftListener.onButtonClick(this.controller.dialog);
		if (this.controller.dialog != null)
			this.controller.dialog.dismiss();
	}
}
