/*
 * Adds to InfoListAdapter a per-row button next to six values. getButtonText decides each row's
 * text, and a null result hides the button. Taps go through OptionButtonClickListener to the
 * OnOptionClickListener, which receives the row position stored in the button's tag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.winner.trades.R;

public class OptionButtonAdapter extends InfoListAdapter {
	private CharSequence defaultText = "操作";
	OnOptionClickListener listener;
	protected View.OnClickListener clickListener;
	protected int backgroundResId;

	public OptionButtonAdapter(Context context) {
		super(context);
		clickListener = new OptionButtonClickListener(this);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.winner_trade_option_item,
					null);
			// The listener and background are set only when a view is inflated; recycled views
			// keep them, so later backgroundResId changes affect only newly inflated rows.
			convertView.findViewById(R.id.trade_option).setOnClickListener(
					clickListener);

			if (backgroundResId != 0) {
				convertView.findViewById(R.id.trade_option).setBackgroundResource(
						backgroundResId);
			}
		}
		Button optionButton = (Button) convertView.findViewById(R.id.trade_option);
		CharSequence buttonText = getButtonText(position);

		int visibility = View.VISIBLE;
		// Null means this row has no action: the button is cleared and set GONE.
		if (buttonText == null) {
			buttonText = "";
			visibility = View.GONE;
		}
		optionButton.setText(buttonText);
		optionButton.setVisibility(visibility);

		bindSixInfoView(position, convertView);

		return convertView;
	}

	@Override
	protected final void bindSixInfoView(int position, View convertView) {
		super.bindSixInfoView(position, convertView);

		// The tag is refreshed on every bind, so a recycled button reports its current position;
		// it is stored as an Integer.
		convertView.findViewById(R.id.trade_option).setTag(position);

	}

	/**
	 * 直接字符串方式设置按钮文字
	 */
	public final void setButtonText(CharSequence text) {
		defaultText = text;
	}

	/**
	 * 可以通过继承的方式取得每一个按钮的不一样的文字
	 */
	protected CharSequence getButtonText(int position) {

		// Returns "操作" unless setButtonText replaced it; the same text is used for every row.
		return defaultText;
	}

	/**
	 * 设置监听事件
	 */
	public final void setOnOptionClickListener(OnOptionClickListener listener) {
		this.listener = listener;
	}
}
