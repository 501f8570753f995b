/*
 * Extends the shared code search field with an info row holding two extra strings for the chosen
 * security. The row stays hidden until showCodeInfo fills it, and clear hides it again.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.views.widget.HsCodeEditText;

public class HsTransferCodeEdit extends HsCodeEditText {

	public HsTransferCodeEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HsTransferCodeEdit(Context context) {
		super(context);
		initView();
	}

	private LinearLayout codeInfoLayout;
	private TextView fcTextView;
	private TextView tradeTypeTextView;

	/**
	 * The layout returned here must contain layout_code_info, text_fc and text_trade_type, since
	 * initView casts these views and later methods use them.
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.layout_transfer_hs_code_search;
	}

	private void initView() {
		codeInfoLayout = (LinearLayout) findViewById(R.id.layout_code_info);
		fcTextView = (TextView) findViewById(R.id.text_fc);
		tradeTypeTextView = (TextView) findViewById(R.id.text_trade_type);
	}

	@Override
	public final void clear() {
		super.clear();
		codeInfoLayout.setVisibility(View.GONE);
		fcTextView.setText("");
		tradeTypeTextView.setText("");
	}

	public final void showCodeInfo(String fc, String tradeType) {
		// Nothing is shown while the inherited stock is null, so the row stays hidden.
		if (stock == null) {
			return;
		}
		fcTextView.setText(fc);
		tradeTypeTextView.setText(tradeType);
		codeInfoLayout.setVisibility(View.VISIBLE);
	}

}
