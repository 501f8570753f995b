/*
 * Collects dialog settings into a DialogParams through chained setters. showDialog then creates a
 * CommonSelectDialog, copies the settings into its DialogController and shows it. After that it
 * sizes the window, taking the width from the caller and the height from the container's layout
 * params. The setters only change the params, so they must be called before showDialog to have any
 * effect.
 */
package com.wellebex.winner.application.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class DialogBuilder
{
	private boolean shown;
	private DialogParams params;

	public DialogBuilder(Context paramContext)
	{
		this.params = new DialogParams(paramContext);
	}

	/**
	 * The cancelable value drives both setCancelable and setCanceledOnTouchOutside in
	 * DialogController.refreshViews.
	 */
	public final DialogBuilder setCancelable()
	{
		this.params.cancelable = false;
		return this;
	}

	public final DialogBuilder setGravityCenter()
	{
		this.params.gravity = Gravity.CENTER;
		return this;
	}

	public final DialogBuilder setLeftButton(String paramString, DialogButtonCallback paramDialogButtonCallback)
	{
		this.params.leftText = paramString;
		this.params.leftListener = paramDialogButtonCallback;
		return this;
	}

	public final DialogBuilder setMessage(String paramString)
	{
		this.params.message = paramString;
		return this;
	}

	/**
	 * The size is in sp, because refreshViews applies it with COMPLEX_UNIT_SP.
	 */
	public final DialogBuilder setMessageSize()
	{
		this.params.textSize = 14;
		return this;
	}

	/**
	 * The confirm button gets no callback, so a click on it only dismisses the dialog. A non-empty
	 * oneText replaces the left/right pair.
	 */
	public final DialogBuilder setOneButton(String paramString)
	{
		this.params.oneText = paramString;
		this.params.oneListener = null;
		return this;
	}

	public final DialogBuilder setRightButton(String paramString, DialogButtonCallback paramDialogButtonCallback)
	{
		this.params.rightText = paramString;
		this.params.rightListener = paramDialogButtonCallback;
		return this;
	}

	public final DialogBuilder setTitle(String paramString)
	{
		this.params.title = paramString;
		return this;
	}

	public final CommonSelectDialog showDialog(int paramInt)
	{
		try
		{
			// Every setting is copied before show(), because show() runs onCreate, and onCreate
			// renders these values through refreshViews.
			CommonSelectDialog localCommonSelectDialog = new CommonSelectDialog(this.params.context);
			DialogParams localDialogParams = this.params;
			DialogController localDialogController = localCommonSelectDialog.controller;
			localDialogController.title = localDialogParams.title;
			localDialogController.content = localDialogParams.message;
			localDialogController.spannedContent = localDialogParams.spannedMessage;
			localDialogController.gravity = localDialogParams.gravity;
			localDialogController.textSize = localDialogParams.textSize;
			localDialogController.leftText = localDialogParams.leftText;
			localDialogController.rightText = localDialogParams.rightText;
			localDialogController.oneText = localDialogParams.oneText;
			localDialogController.leftListener = localDialogParams.leftListener;
			localDialogController.rightListener = localDialogParams.rightListener;
			localDialogController.oneListener = localDialogParams.oneListener;
			localDialogController.cancelable = localDialogParams.cancelable;
			// Without this, the button listeners pass null to their callbacks and skip the
			// dismiss.
			localDialogController.dialog = localCommonSelectDialog;
			localCommonSelectDialog.show();
			this.shown = true;
			// The builder's context must be an Activity. Any other Context throws
			// ClassCastException, which the catch below does not handle.
			FrameLayout localFrameLayout = (FrameLayout)((Activity)this.params.context).getWindow().getDecorView();
			int i = View.MeasureSpec.makeMeasureSpec(localFrameLayout.getMeasuredWidth(), View.MeasureSpec.AT_MOST);
			int j = View.MeasureSpec.makeMeasureSpec(localFrameLayout.getMeasuredHeight(), View.MeasureSpec.AT_MOST);
			localCommonSelectDialog.container.measure(i, j);
			int k = localCommonSelectDialog.container.getLayoutParams().height;
			localCommonSelectDialog.getWindow().getWindowManager();
			WindowManager.LayoutParams localLayoutParams = localCommonSelectDialog.getWindow().getAttributes();
			localLayoutParams.height = k;
			// paramInt goes straight into the window width, so it can be a pixel value or a
			// LayoutParams constant such as MATCH_PARENT. An x and y of 0 add no offset to the
			// window's gravity position.
			localLayoutParams.width = paramInt;
			localLayoutParams.x = 0;
			localLayoutParams.y = 0;
			localCommonSelectDialog.getWindow().setAttributes(localLayoutParams);
			return localCommonSelectDialog;
		}
		catch (WindowManager.BadTokenException localBadTokenException)
		{
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(localBadTokenException);
		}
		return null;
	}
}
