/*
 * A list row that shows one Holding: product name, formatted stock name, price, signed change
 * percentage and profit amount. The price colour and the change-area background follow the sign of
 * the ratio text. bind redoes all formatting from the Holding's getters on every call and keeps
 * the Holding for getQuote. A buy price of zero is shown as dashes.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

/**
 * 我的自选股列表项。
 */
public class HomeMyStockView extends BaseStockView {

	public static boolean changeVisible = true;
	private Holding quote;
	/**
	 * ARGB colours: gray for no data or no change, green for a ratio starting with a single '-',
	 * red otherwise.
	 */
	private int grayColor = 0xff666666, greenColor = 0xff0fbf7b,
			redColor = 0xffe61624;
	private TextView codeView, nameView, priceView, percentView, amountView;
	private LinearLayout changeLayout;
	private Context context;

	public HomeMyStockView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.quote_stocklist_item, this, true);
		this.codeView = (TextView) this.findViewById(R.id.stock_code);
		this.nameView = (TextView) this.findViewById(R.id.stock_name);
		this.priceView = (TextView) this.findViewById(R.id.current_price);
		this.percentView = (TextView) this.findViewById(R.id.up_down_persent);
		this.amountView = (TextView) this.findViewById(R.id.up_down_amount);
		this.changeLayout = (LinearLayout) this.findViewById(R.id.up_down_layout);
	}

	private void setAmountText(String amount) {
		this.amountView.setText(amount);
	}

	private void setPriceText(String price) {
		this.priceView.setText(price);
	}

	private void setPercentText(String percent) {
		this.percentView.setText(percent);
	}

	private void setChangeBackground(Drawable bg) {
		this.changeLayout.setBackgroundDrawable(bg);
	}

	@Override
	public final void bind(Holding quote) {

		this.quote = quote;
		String amount;
		// A zero buy price counts as no data, so price, percentage and amount all show dashes and
		// the price text turns gray.
		if (quote.getBuyPrice() == 0) {
			this.setPriceText("--");
			this.priceView.setTextColor(grayColor);
			this.setPercentText("--%");
			amount = "--";
		} else {
			this.setPriceText(StringUtils.formatValue(quote.getFormattedBuyPrice()));
			// A ratio starting with one '-' (not "--") is a fall. The first character of the
			// formatted text is swapped for "- " and the price turns green; if formatting gives
			// "-1.25%", the row shows "- 1.25%".
			if (quote.getRatioText() != null
					&& quote.getRatioText().length() > 1
					&& quote.getRatioText().startsWith("-")
					&& !quote.getRatioText().startsWith("--")) {
				this.setPercentText("- "
						+ StringUtils.formatValue(quote.getRatioText()).substring(1));
				this.priceView.setTextColor(greenColor);
			} else if ("0.00%".equals(StringUtils
					.formatValue(quote.getRatioText()))) {
				this.setPercentText(StringUtils
						.formatValue(quote.getRatioText()));
				this.priceView.setTextColor(grayColor);
			} else {
				this.setPercentText("+ "
						+ StringUtils.formatValue(quote.getRatioText()));
				this.priceView.setTextColor(redColor);
			}
			amount = StringUtils.formatValue(quote.getFormattedProfit());
		}
		this.setAmountText(amount);
		String code = quote.getProductName();
		this.codeView.setText(code);
		String stock_name = StringUtils2.formatStockName(quote.getProductType(), quote.getStockCode(), quote.getStockName());
		this.nameView.setText(stock_name);
		Drawable bg = null;
		// The background is chosen apart from the text colour. It is gray when there is no buy
		// price or the buy price equals the effective price. Otherwise it is green for a ratio
		// starting with '-' and red for the rest.
		if (quote.getBuyPrice() == 0
				|| quote.getBuyPrice() == quote
						.getEffectivePrice()) {
			bg = context.getResources().getDrawable(
					R.drawable.gray_bg);
		} else if (quote.getRatioText() != null
				&& quote.getRatioText().startsWith("-")) {
			bg = context.getResources().getDrawable(
					R.drawable.green_bg);
		} else {
			bg = context.getResources().getDrawable(
					R.drawable.red_bg);
		}
		this.setChangeBackground(bg);

	}
	

	public final Holding getQuote() {
		return quote;
	}
}
