/*
 * Amount entry widget with an edit box and plus and minus buttons that move the value by step,
 * which is 500 unless setStep changes it. Both buttons share PurchaseAmountClickListener, which
 * copies the typed text into amount before calling increase or decrease. The edit box is therefore
 * the source of truth, and amount is only a working copy.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.winner.trades.R;

/**
 * 申购数量widget，(+暂定为 增加500个 数量，－暂定为 减少500个 数量)
 */
public class PurchaseAmountNumber extends LinearLayout {
	private ImageView increaseButton;
	private ImageView decreaseButton;
	private EditText amountEdit;
	private Context context;
	/**
	 * Package-visible so that PurchaseAmountClickListener can reload it from the edit text.
	 */
	int amount = 0;
	private int step = 500;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initView attaches it.
	 */
	View.OnClickListener clickListener = new PurchaseAmountClickListener(this);

	public PurchaseAmountNumber(Context context) {
		super(context, null);
		this.context = context;
		initView();
	}

	public PurchaseAmountNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		// The layout must contain btn_jia, btn_jian and amount_et, and the listener tells the
		// buttons apart by these ids.
		LayoutInflater.from(context).inflate(
				R.layout.purchase_amount_number_widget, this);
		increaseButton = (ImageView) findViewById(R.id.btn_jia);
		increaseButton.setOnClickListener(clickListener);
		decreaseButton = (ImageView) findViewById(R.id.btn_jian);
		decreaseButton.setOnClickListener(clickListener);
		amountEdit = (EditText) findViewById(R.id.amount_et);
	}

	public final EditText getAmountEdit() {
		return amountEdit;
	}

	public final void setHintText(String text) {
		amountEdit.setHint(text);
	}

	public final void increase() {
		amount += step;
		amountEdit.setText(String.valueOf(amount));
	}

	public final void decrease() {
		// Subtracts only when a full step is available. Otherwise the box shows "0" but amount
		// keeps its value: 300 with step 500 shows "0" while amount stays 300 until the next click
		// reloads it.
		if (amount >= step && amount > 0) {
			amount -= step;
			amountEdit.setText(String.valueOf(amount));
		} else {
			amountEdit.setText("0");
		}
	}

	public final void setSmallTextSize() {
		// This sets 12sp.
		amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
	}

	public final void setAmountText(String number) {
		amountEdit.setText(number);
	}

	public final String getAmountText() {
		return amountEdit.getText().toString().trim();
	}

	public final void setStep(int step) {
		this.step = step;
	}
}
