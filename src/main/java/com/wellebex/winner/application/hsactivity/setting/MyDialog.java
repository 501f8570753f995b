/*
 * Shows a popup window laid out like a dialog, with a title, three content titles with matching
 * contents, and a confirm button wired to ConfirmClickListener. Each constructor inflates and
 * wires the views through initView, so the chainable setters can be called right after
 * construction, for example new MyDialog(context).setTitle(t).setContents(a, b, c). The caller
 * still has to show the window itself.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

public class MyDialog extends PopupWindow {
	private TextView titleTx;
	private TextView contentTitle1Tx;
	private TextView contentTitle2Tx;
	private TextView contentTitle3Tx;
	private TextView content1Tx;
	private TextView content2Tx;
	private TextView content3Tx;

	private LinearLayout contentGroup;
	private Button confirmButton;
	private int textSize;
	private final int largeSpacing = 24;
	private final int smallSpacing = 12;

	public MyDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public MyDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MyDialog(Context paramContext) {
		super(paramContext);
		initView(paramContext);
		// Only this constructor sets PopupAnimation. Windows built from attributes keep the
		// default animation.
		setAnimationStyle(R.style.PopupAnimation);
	}

	private void initView(Context context) {
		// The size of 18 is applied in dip units to the six content views only. The title keeps
		// the text size from its layout.
		textSize = 18;

		View contentView = View.inflate(context, R.layout.my_dialog, null);
		titleTx = (TextView) contentView.findViewById(R.id.title);

		contentTitle1Tx = (TextView) contentView.findViewById(R.id.contentTitle1);
		contentTitle1Tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		contentTitle2Tx = (TextView) contentView.findViewById(R.id.contentTitle2);
		contentTitle2Tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		contentTitle3Tx = (TextView) contentView.findViewById(R.id.contentTitle3);
		contentTitle3Tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

		content1Tx = (TextView) contentView.findViewById(R.id.content1);
		content1Tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		content2Tx = (TextView) contentView.findViewById(R.id.content2);
		content2Tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		content3Tx = (TextView) contentView.findViewById(R.id.content3);
		content3Tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

		contentGroup = (LinearLayout) contentView.findViewById(R.id.contentGroup);

		confirmButton = (Button) contentView.findViewById(R.id.confirm);
		// The listener gets this window, so the button can act on the dialog that owns it.
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		setContentView(contentView);
		// The window is a fixed 300 dip square, converted to pixels by StringUtils.dipToPx,
		// regardless of how much content it holds.
		setHeight(StringUtils.dipToPx(300F));
		setWidth(StringUtils.dipToPx(300F));

		// The transparent drawable gives the window a background without covering the look of the
		// inflated layout.
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
		setOutsideTouchable(true);
		setTouchable(true);
	}


	/**
	 * 设置标题
	 */
	public final MyDialog setTitle(final String title) {
		this.titleTx.setText(title);
		return this;
	}

	/**
	 * 设置内容的标题
	 */
	public final MyDialog setContentTitles(final String content1,
			final String content2, final String content3) {
		// Each argument pairs with the content at the same position in setContents: the first with
		// content1, the second with content2 and the third with content3.
		this.contentTitle1Tx.setText(content1);
		this.contentTitle2Tx.setText(content2);
		this.contentTitle3Tx.setText(content3);
		return this;
	}

	/**
	 * 设置内容
	 */
	public final MyDialog setContents(final String content1,
			final String content2, final String content3) {
		this.content1Tx.setText(content1);
		this.content2Tx.setText(content2);
		this.content3Tx.setText(content3);
		return this;
	}

}
