/*
 * Holds the views of one IPO list row and fills them from a transfer record. Binding writes the
 * name and code, plus an amount line and a price line with their numbers colored. It also installs
 * a click listener that reports the bound record to the listener given through setClickListener.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.Locale;

public final class IpoViewHolder extends RecyclerView.ViewHolder {
	public IpoViewHolder(View view) {
		super(view);
		nameText = (TextView) view.findViewById(R.id.tv_ipo_name);
		codeText = (TextView) view.findViewById(R.id.tv_ipo_code);
		priceText = (TextView) view.findViewById(R.id.tv_ipo_price);
		alreadyText = (TextView) view.findViewById(R.id.tv_ipo_already);
	}

	public final void bindStock(TransferRecord stock) {
		this.stock = stock;
		nameText.setText(this.stock.getStockName());
		codeText.setText(this.stock.getStockCode());
		// The amount comes from the record's getClientId value and is shown as a whole number.
		String byCount = formatCount(this.stock.getStock().getClientId());
		SpannableString str = new SpannableString(String.format("已申购%s股", byCount));
		ForegroundColorSpan span = new ForegroundColorSpan(itemView.getResources().getColor(R.color.g2_stock_rise));
		// The color runs from index 3, just after the three-character prefix, up to but not
		// including the trailing unit. So "已申购1500股" colors only "1500".
		str.setSpan(span, 3, str.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		alreadyText.setText(str);
		byCount = formatPrice(this.stock.getStock().getFundAccount());
		str = new SpannableString(String.format("%s元", byCount));
		// The same span object is reused here, starting at 0 and stopping before the trailing unit
		// character.
		str.setSpan(span, 0, str.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		priceText.setText(str);
		itemView.setOnClickListener(new IpoItemClickListener(this));
	}

	public final void setClickListener(EntrustActionListener listener) {
		clickListener = listener;
	}

	/**
	 * Formats to two decimals in the device locale; any parse failure gives "- -".
	 */
	private static String formatPrice(String price) {
		try {
			float p = Float.parseFloat(price);
			return String.format(Locale.getDefault(), "%.2f", p);
		} catch (Exception e) {
			return "- -";
		}
	}

	/**
	 * Truncates toward zero, so "1500.7" gives "1500". Null or unparseable text gives "- -".
	 */
	private static String formatCount(String count) {
		try {
			return String.valueOf(Double.valueOf(Double.parseDouble(count)).longValue());
		} catch (Exception e) {
			return "- -";
		}
	}

	EntrustActionListener clickListener;
	TransferRecord stock;
	public TextView nameText, codeText, priceText, alreadyText;
}
