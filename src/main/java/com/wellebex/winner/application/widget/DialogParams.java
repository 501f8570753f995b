/*
 * Plain holder for what DialogBuilder collects before copying it into a DialogController. Empty
 * strings and null listeners mean not set, and a gravity or textSize of 0 keeps the layout's
 * values.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.text.Spanned;

final class DialogParams
{
	public Spanned spannedMessage;
	public int gravity;
	public int textSize;
	public String title = "";
	public String message = "";
	public String leftText = "";
	public String rightText = "";
	public String oneText = "";
	public DialogButtonCallback leftListener = null;
	public DialogButtonCallback rightListener = null;
	public DialogButtonCallback oneListener = null;
	public boolean cancelable = false;
	Context context;

	public DialogParams(Context paramContext)
	{
		this.context = paramContext;
	}
}
