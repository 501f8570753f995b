/*
 * Stacks a main title line over an optional smaller second line inside a vertical LinearLayout.
 * Both lines are single-line white text, ellipsized in the middle when too long. The second label
 * sits in its own horizontal container, and setSecondTitle shows or hides that container depending
 * on whether its text is empty.
 */
package com.wellebex.hybrid.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class TitleViewLayout extends LinearLayout {

	private TextView mTitleLabel;
	private LinearLayout mSecondTitleViewContainer;
	private TextView mSecondTitleLabel;

	public TitleViewLayout(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		float density = this.getResources().getDisplayMetrics().density;

		this.mTitleLabel = new TextView(context);
		// The main line has a fixed 19 dp height with weight 1, so spare height goes to it. In a
		// 38 dp parent, 1 dp is left over while the second line (3 dp margin plus 15 dp) shows.
		// When that line is hidden, the main line grows to 38 dp, centring a lone title.
		this.mTitleLabel.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (19 * density), 1));
		this.mTitleLabel.setGravity(Gravity.CENTER);
		this.mTitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		this.mTitleLabel.setTextColor(Color.WHITE);
		this.mTitleLabel.setEllipsize(TruncateAt.MIDDLE);
		this.mTitleLabel.setSingleLine();
		this.addView(this.mTitleLabel);

		// The second line starts visible with no text, reserving its space until setSecondTitle is
		// called.
		this.mSecondTitleViewContainer = new LinearLayout(this.getContext());
		android.widget.LinearLayout.LayoutParams llparams = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (15 * density));
		llparams.topMargin = (int) (3 * density);
		this.mSecondTitleViewContainer.setLayoutParams(llparams);
		this.mSecondTitleViewContainer.setGravity(Gravity.CENTER);
		this.mSecondTitleViewContainer.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(this.mSecondTitleViewContainer);

		this.mSecondTitleLabel = new TextView(context);
		this.mSecondTitleLabel.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) (15 * density)));
		this.mSecondTitleLabel.setGravity(Gravity.CENTER);
		this.mSecondTitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		this.mSecondTitleLabel.setTextColor(Color.WHITE);
		this.mSecondTitleLabel.setEllipsize(TruncateAt.MIDDLE);
		this.mSecondTitleLabel.setSingleLine();
		this.mSecondTitleViewContainer.addView(this.mSecondTitleLabel);

	}

	public void setTitle(CharSequence title) {
		this.mTitleLabel.setText(title);
	}

	public void setSecondTitle(CharSequence secondTitle) {
		this.mSecondTitleLabel.setText(secondTitle);
		// Null or empty text hides the whole container and gives its height back to the main line.
		if (TextUtils.isEmpty(secondTitle)) {
			this.mSecondTitleViewContainer.setVisibility(View.GONE);
		} else {
			this.mSecondTitleViewContainer.setVisibility(View.VISIBLE);
		}
	}

	public CharSequence getTitle() {
		return this.mTitleLabel.getText();
	}

	public CharSequence getSecondTitle() {
		return this.mSecondTitleLabel.getText();
	}

	public void setTitleColor(int color) {
		this.mTitleLabel.setTextColor(color);
	}

	public void setSecondTitleColor(int color) {
		this.mSecondTitleLabel.setTextColor(color);
	}

	public LinearLayout getSecondTitleViewContainer() {
		return this.mSecondTitleViewContainer;
	}

	public TextView getTitleLabel() {
		return this.mTitleLabel;
	}

	public TextView getSecondTitleLabel() {
		return this.mSecondTitleLabel;
	}

}
