package com.wellebex.winner.application.hsactivity.base.items;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 消息对话框
 * <p>
 * A dialog with a title, a scrolling body (a message text, or a view given with setContentView) and
 * a row of buttons. A button is set with the AlertDialog ids (BUTTON_POSITIVE -1, BUTTON_NEGATIVE
 * -2, BUTTON_NEUTRAL -3); a tap calls its listener, if any, and closes the dialog.
 */
public class MessageDialog extends Dialog {

	private LinearLayout rootLayout;
	private TextView titleView;
	private FrameLayout bodyLayout;
	private TextView messageView;
	private LinearLayout buttonLayout;
	private Button positiveButton;
	private Button negativeButton;
	private Button neutralButton;

	public MessageDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
	}

	/**
	 * Builds the dialog's views; later calls keep the views already built.
	 */
	public final void initView() {
		if (rootLayout != null) {
			return;
		}
		Context context = getContext();
		int padding = dp(12);

		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.WHITE);

		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setTextColor(Color.BLACK);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(padding, padding, padding, padding);
		titleView.setVisibility(View.GONE);
		rootLayout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		ScrollView scrollView = new ScrollView(context);
		bodyLayout = new FrameLayout(context);
		bodyLayout.setPadding(padding, 0, padding, padding);
		scrollView.addView(bodyLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		rootLayout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

		messageView = new TextView(context);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		messageView.setTextColor(Color.DKGRAY);
		bodyLayout.addView(messageView);

		buttonLayout = new LinearLayout(context);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setVisibility(View.GONE);
		rootLayout.addView(buttonLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		negativeButton = createButton(context, DialogInterface.BUTTON_NEGATIVE);
		neutralButton = createButton(context, DialogInterface.BUTTON_NEUTRAL);
		positiveButton = createButton(context, DialogInterface.BUTTON_POSITIVE);

		super.setContentView(rootLayout, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private Button createButton(Context context, int which) {
		Button button = new Button(context);
		button.setVisibility(View.GONE);
		button.setOnClickListener(new MessageDialogButtonListener(this, which, null));
		buttonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		return button;
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getContext().getResources().getDisplayMetrics());
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
		titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public final void setMessage(CharSequence message) {
		bodyLayout.removeAllViews();
		messageView.setText(message);
		bodyLayout.addView(messageView);
	}

	/**
	 * Puts the view in the body, in place of the message.
	 */
	@Override
	public void setContentView(View view) {
		bodyLayout.removeAllViews();
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		bodyLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 设置按钮
	 * 
	 * @param which DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL
	 * @param text 按钮文字
	 * @param listener 点击时调用，可为 null
	 */
	public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
		Button button = getButton(which);
		if (button == null) {
			return;
		}
		button.setText(text);
		button.setOnClickListener(new MessageDialogButtonListener(this, which, listener));
		button.setVisibility(View.VISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);
	}

	public final Button getButton(int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			return positiveButton;
		case DialogInterface.BUTTON_NEGATIVE:
			return negativeButton;
		case DialogInterface.BUTTON_NEUTRAL:
			return neutralButton;
		default:
			return null;
		}
	}

	public final Button getPositiveButton() {
		return positiveButton;
	}
}
