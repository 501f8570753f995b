/*
 * Click handler for the right button. It runs the controller's rightListener, if there is one,
 * with the dialog, then dismisses the dialog even when no callback is set.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class DialogRightListener
implements View.OnClickListener
{
	final DialogController controller;

	DialogRightListener(DialogController paramDialogController)
	{
		this.controller = paramDialogController;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (this.controller.rightListener != null)
			this.controller.rightListener.onButtonClick(this.controller.dialog);
		if (this.controller.dialog != null)
			this.controller.dialog.dismiss();
	}
}
