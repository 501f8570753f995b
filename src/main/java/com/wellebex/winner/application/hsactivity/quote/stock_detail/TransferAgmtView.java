/*
 * Header block that shows share-transfer agreements one at a time in a ViewFlipper. Both
 * constructors call initView, which sets the inflater and flipper that bindAgreements and the
 * attach callbacks depend on. bindAgreements rebuilds the flipper with one inflated row per
 * agreement, showing name, scaled price and formatted share amount. Flipping runs only while the
 * view is attached to a window.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateAmountFormatter;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.AgreementInfo;

import java.util.List;
import java.util.Locale;

public class TransferAgmtView extends RelativeLayout {

	public TransferAgmtView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private ViewFlipper flipper;
	private LayoutInflater inflater;

	public TransferAgmtView(final Context context) {
		super(context);
		initView(context);
	}

	private void initView(final Context context) {
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.head_transfer_agmt_layout, this);
		setBackgroundColor(getResources().getColor(R.color.c8_background_block));

		flipper = (ViewFlipper) findViewById(R.id.flipper_agmt);
	}

	public final void bindAgreements(final Identifier identifier, final List<AgreementInfo> agreements) {

		// Clearing first means each call replaces the rows rather than adding to them; an empty
		// list leaves the flipper with no children.
		flipper.removeAllViews();

		for (AgreementInfo agmt : agreements) {
			View view = inflater.inflate(R.layout.layout_transfer_agmt, flipper, false);

			OfferViewHolder holder = new OfferViewHolder(this, view);
			holder.nameText.setText(agmt.getName());

			// The price divisor is the level of the SecurityInfoTable entry for the identifier's
			// type bits, or 1000 if none is found; for example, a price of 15000 with no entry
			// shows as 15.00元.
			SecurityInfoTable.getInstance();
			IndexItem item = SecurityInfoTable.getInfo(identifier.getTypeBits());
			float unit = 1000.f;
			if (item != null) {
				unit = item.level;
			}

			float price = agmt.getPrice() / unit;
			// The price is formatted with the default locale, so the decimal separator follows the
			// device locale.
			holder.priceText.setText(String.format(Locale.getDefault(), "%.2f元", price));

			String equity = ColligateAmountFormatter.formatMoneyLong(agmt.getShareEquity());
			holder.amountText.setText(String.format(Locale.getDefault(), "%s股", equity));

			flipper.addView(view);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Flipping starts only once attached, and stops again on detach.
		flipper.startFlipping();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		flipper.stopFlipping();
	}
}
