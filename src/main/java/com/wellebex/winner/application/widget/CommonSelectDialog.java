/*
 * A Dialog with the common_dialog theme whose content is driven by its DialogController. Callers
 * fill the controller's text, listener and flag fields before show(). onCreate then binds the
 * layout's views into the controller and calls refreshViews, so values changed after creation
 * appear only when refreshViews runs again.
 */
package com.wellebex.winner.application.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

public final class CommonSelectDialog extends Dialog
{
	RelativeLayout container;
	/**
	 * Created along with the dialog, so DialogBuilder can fill it before show() triggers onCreate.
	 */
	DialogController controller = new DialogController(this);

	public CommonSelectDialog(Context paramContext)
	{
		super(paramContext, R.style.common_dialog);
	}

	@Override
	protected final void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(R.layout.common_select_dialog);
		// DialogBuilder reads container after show() to size the dialog window.
		this.container = ((RelativeLayout)findViewById(R.id.common_dialog_container));
		this.controller.titleView = ((TextView)findViewById(R.id.dialog_title));
		this.controller.contentView = ((TextView)findViewById(R.id.dialog_content_message));
		this.controller.twoButtonLayout = ((RelativeLayout)findViewById(R.id.dialog_two_button));
		this.controller.leftView = ((TextView)findViewById(R.id.dialog_left_button));
		this.controller.rightView = ((TextView)findViewById(R.id.dialog_right_button));
		this.controller.oneButtonLayout = ((RelativeLayout)findViewById(R.id.dialog_one_button));
		this.controller.confirmView = ((TextView)findViewById(R.id.dialog_confirm_button));
		this.controller.refreshViews();
	}
}
