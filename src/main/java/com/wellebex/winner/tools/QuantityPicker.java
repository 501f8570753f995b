/*
 * Holds the state shared by ButtonClickListener, PriceWatcher and QuantityWatcher: the bound
 * buttons and their divisors, the price, quantity and lot-size views, the selected button,
 * multiplier, sell mode and product. Buttons and views are bound first. Taps and price edits then
 * fill the quantity field, and editing that field by hand drops the selection.
 */
package com.wellebex.winner.tools;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trades.R;

public final class QuantityPicker {

	/**
	 * Maps button id to divisor; only positive divisors are stored.
	 */
	SparseIntArray percentMap = new SparseIntArray();
	TextView priceView;
	private View rootView;
	EditText quantityEdit;
	TextView lotSizeView;
	RadioButton selectedButton;
	int multiplier = 1;
	String lastValue;
	String sellMode;
	Holding stockInfo;
	/**
	 * One listener instance serves every bound button.
	 */
	private View.OnClickListener clickListener = new ButtonClickListener(this);

	public final void bindButton(View holding, int id, int percent) {
		if (percent <= 0)
			return;

		RadioButton button = (RadioButton) holding.findViewById(id);
		if (button == null)
			return;

		button.setOnClickListener(clickListener);
		// Binding the same id again replaces its divisor.
		percentMap.put(id, Integer.valueOf(percent));
		rootView = holding;
	}

	/**
	 * @param mode
	 *            2-可卖股数
	 */
	public final void setMode(String mode) {
		sellMode = mode;
	}

	public final void bindPriceView(TextView price) {
		priceView = price;
		// A price view whose label reads 可卖股数 sets sell mode "2".
		if (priceView.getText().toString().equals("可卖股数")){//根据价格view的文字判断
			sellMode = "2";
		}
		if (priceView != null) {
			priceView.addTextChangedListener(new PriceWatcher(this));
		}
	}

	public final void bindQuantityView(EditText quantity) {
		quantityEdit = quantity;
		quantityEdit.addTextChangedListener(new QuantityWatcher(this));
	}

	public final void setMultiplier(int m) {
		multiplier = m;
	}

	public final void reset() {
		if (quantityEdit != null) {
			quantityEdit.setText("");
		}
		if (selectedButton != null) {
			selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
			selectedButton = null;
		}
	}

	public final void bindLotView(TextView lotSize) {
		lotSizeView = lotSize;
	}

	public final void setStockInfo(Holding holding) {
		stockInfo = holding;
	}


	/** Binds the label that shows the trading unit (same as bindLotView). */
	public final void bindView(TextView lotSize) {
		bindLotView(lotSize);
	}
}
