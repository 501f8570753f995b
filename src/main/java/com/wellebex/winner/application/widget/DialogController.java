/*
 * Holds the content and button settings of a CommonSelectDialog and applies them to the dialog's
 * views in refreshViews. DialogBuilder fills the public fields, and the dialog's onCreate fills
 * the view fields. refreshViews then hides empty parts, sets text and wires the button listeners.
 * It shows either the single confirm button or the left/right pair, never both.
 */
package com.wellebex.winner.application.widget;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class DialogController
{
	/**
	 * When set, this is shown in place of content. It alone is enough to keep the message visible
	 * even if content is empty.
	 */
	public Spanned spannedContent;
	public CommonSelectDialog dialog;
	/**
	 * For gravity and textSize, a value of 0 or below leaves what the layout defines. textSize is
	 * applied in sp.
	 */
	public int gravity;
	public int textSize;
	/**
	 * owner is the dialog whose cancel flags refreshViews sets. dialog is the one the button
	 * listeners pass to callbacks and dismiss; DialogBuilder sets it separately, and it stays null
	 * until then.
	 */
	final CommonSelectDialog owner;
	public String title;
	public String content;
	public String leftText;
	public String rightText;
	public String oneText;
	TextView titleView;
	TextView contentView;
	TextView confirmView;
	TextView leftView;
	TextView rightView;
	RelativeLayout oneButtonLayout;
	RelativeLayout twoButtonLayout;
	public DialogButtonCallback leftListener;
	public DialogButtonCallback rightListener;
	public DialogButtonCallback oneListener;
	boolean cancelable;

	DialogController(CommonSelectDialog paramCommonSelectDialog)
	{
		this.owner = paramCommonSelectDialog;
		// An empty string means not set: refreshViews hides any title, message or button whose
		// text is empty.
		this.title = "";
		this.content = "";
		this.leftText = "";
		this.rightText = "";
		this.oneText = "";
		this.titleView = null;
		this.contentView = null;
		this.confirmView = null;
		this.leftView = null;
		this.rightView = null;
		this.oneButtonLayout = null;
		this.twoButtonLayout = null;
		this.leftListener = null;
		this.rightListener = null;
		this.oneListener = null;
		this.cancelable = false;
	}

	public final void refreshViews()
	{
		// View fields stay null until onCreate binds them, so each one is checked before use.
		if (this.titleView != null)
		{
			if (TextUtils.isEmpty(this.title))
			{
				this.titleView.setVisibility(View.GONE);
			}
			else
			{
				this.titleView.setVisibility(View.VISIBLE);
				this.titleView.setText(this.title);
			}
		}
		if (this.contentView != null)
		{
			// The message is hidden only when both the plain text and the spanned text are
			// missing.
			if (TextUtils.isEmpty(this.content) && this.spannedContent == null)
			{
				this.contentView.setVisibility(View.GONE);
			}
			else
			{
				this.contentView.setVisibility(View.VISIBLE);
				if (this.spannedContent == null)
				{
					TextView localTextView2 = this.contentView;
					String str2 = this.content;
					localTextView2.setText(str2);
				}
				else
				{
					TextView localTextView1 = this.contentView;
					Spanned localSpanned = this.spannedContent;
					localTextView1.setText(localSpanned);
				}
				// Example: setGravityCenter gives Gravity.CENTER, which is 17 and positive, so it
				// is applied. The default of 0 is skipped.
				if (this.gravity > 0)
					this.contentView.setGravity(this.gravity);
				if (this.textSize > 0)
					this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
			}
		}
		// a single confirm button is shown when its text is set, otherwise the left/right pair
		if ((this.confirmView != null) && (!TextUtils.isEmpty(this.oneText)))
		{
			this.oneButtonLayout.setVisibility(View.VISIBLE);
			this.twoButtonLayout.setVisibility(View.GONE);
			this.oneButtonLayout.bringToFront();
			this.confirmView.setText(this.oneText);
			this.confirmView.setOnClickListener(new DialogConfirmListener(this));
		}
		else
		{
			this.twoButtonLayout.setVisibility(View.VISIBLE);
			this.oneButtonLayout.setVisibility(View.GONE);
			this.twoButtonLayout.bringToFront();
			if (this.leftView != null)
			{
				// An empty label hides that button and attaches no listener to it.
				if (TextUtils.isEmpty(this.leftText))
				{
					this.leftView.setVisibility(View.GONE);
				}
				else
				{
					this.leftView.setText(this.leftText);
					this.leftView.setOnClickListener(new DialogLeftListener(this));
				}
			}
			if (this.rightView != null)
			{
				if (TextUtils.isEmpty(this.rightText))
				{
					this.rightView.setVisibility(View.GONE);
				}
				else
				{
					this.rightView.setText(this.rightText);
					this.rightView.setOnClickListener(new DialogRightListener(this));
				}
			}
		}
		// The one cancelable flag governs both the back key and touches outside. With the default
		// of false, neither one closes the dialog.
		this.owner.setCanceledOnTouchOutside(this.cancelable);
		this.owner.setCancelable(this.cancelable);
	}
}
