/*
 * Builds a bottom panel for entering an IPO inquiry or subscription order. It holds an account
 * picker, code, name, a price box stepping by 0.01 and a quantity box stepping by 100. bindStock
 * fills the panel from a record and picks the price display by the record's order kind, "I" or
 * "F". Submit hands the record, the account and the raw price and amount text to the listener.
 * reset clears the record, so setAvailableText does nothing until bindStock runs again.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.views.widget.HsAccountSpinner;
import com.wellebex.winner.views.widget.HsAddSubEditText;
import com.wellebex.winner.views.widget.NumberType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class TransferIPOEntrustKeyboardView extends LinearLayout implements View.OnClickListener {
	public TransferIPOEntrustKeyboardView(Context context) {
		super(context);
		initViews();
	}

	public TransferIPOEntrustKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Both edit boxes share one soft keyboard, which is kept so that hide can close it.
	 */
	public final void attachKeyboard(final MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
		keyboard.bindEditText(priceEdit.getEditText());
		keyboard.bindEditText(amountEdit.getEditText());
	}

	public final void setListener(InquiryCallback listener) {
		this.listener = listener;
	}

	/**
	 * Both constructors call this, so the views it looks up are ready before any public method
	 * runs.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.transfer_ipo_keyboard, this);
		setOrientation(VERTICAL);
		accountSpinner = (HsAccountSpinner) findViewById(R.id.sp_account);
		nameText = (TextView) findViewById(R.id.text_name);
		codeText = (TextView) findViewById(R.id.text_code);
		priceEdit = (HsAddSubEditText) findViewById(R.id.edit_price);
		priceEdit.setHint("输入价格");
		priceEdit.setNumberType(NumberType.DECIMAL);
		priceEdit.setStep(new BigDecimal("0.01"));
		priceEdit.setChangeListener(new EntrustKeyboardListener(this));
		priceLabel = (TextView) findViewById(R.id.label_price);
		priceValue = (TextView) findViewById(R.id.text_price);
		amountEdit = (HsAddSubEditText) findViewById(R.id.edit_amount);
		amountEdit.setHint("输入数量");
		amountEdit.setNumberType(NumberType.INTEGER);
		amountEdit.setStep(new BigDecimal("100"));
		amountEdit.setChangeListener(new SecondaryKeyboardListener(this));
		enableText = (TextView) findViewById(R.id.text_enable);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		findViewById(R.id.close_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit) {
			// Without a listener a submit tap does nothing. Price and amount are passed exactly as
			// typed, with no check here.
			if (listener != null) {
				ShareholderAccount account = accountSpinner.getSelectedAccount();
				String price = priceEdit.getText();
				String amount = amountEdit.getText();
				listener.onConfirmEntrust(selectedStock, account, price, amount);
			}
		} else if (v.getId() == R.id.close_btn) hide();
	}

	public final boolean isShowing() {
		return getVisibility() == VISIBLE;
	}

	public final void toggle() {
		if (!isShowing()) {
			startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_enter_bottom));
			setVisibility(VISIBLE);
		} else reset();
	}

	public final void hide() {
		// The soft keyboard is closed and its layout restored before the panel slides out.
		if (keyboard != null && keyboard.isShowing()) keyboard.hideAndRestoreLayout();
		startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_exit_bottom));
		setVisibility(GONE);
		reset();
	}

	/**
	 * Clears the bound record and every displayed value, and hides the range line. It leaves the
	 * panel's own visibility as it is.
	 */
	private void reset() {
		selectedStock = null;
		codeText.setText("");
		nameText.setText("");
		priceEdit.setText("");
		priceLabel.setVisibility(GONE);
		priceValue.setVisibility(GONE);
		amountEdit.setText("");
		enableText.setText("");
	}

	public final void setSubmitText(String text) {
		submitButton.setText(text);
	}

	/**
	 * A null record only clears selectedStock; the displayed texts stay unchanged.
	 */
	public final void bindStock(TransferRecord stock) {
		selectedStock = stock;
		if (stock != null) {
			String tmpStr = stock.getStockCode();
			if (tmpStr == null) tmpStr = "--";
			codeText.setText(tmpStr);
			tmpStr = stock.getStockName();
			if (tmpStr == null) tmpStr = "--";
			nameText.setText(tmpStr);
			accountSpinner.selectAccount(stock.getTransferId());
			// bottom is formatted from getDate and top from getTime, and they are shown as
			// top~bottom. Date "12.5" and time "10" give "10.00~12.50元".
			String bottom = formatPrice(stock.getDate());
			String top = formatPrice(stock.getTime());
			if ("I".equals(stock.getOrderNo())) {
				priceLabel.setVisibility(VISIBLE);
				priceLabel.setText("询价区间");
				priceValue.setVisibility(VISIBLE);
				priceValue.setText(String.format("%s~%s元", top, bottom));
			} else if ("F".equals(stock.getOrderNo())) {
				// Equal ends mean a single price, so the range line is hidden and the price box is
				// prefilled with that price. Unequal ends show a subscription range instead.
				if (bottom.equals(top)) {
					priceLabel.setVisibility(GONE);
					priceValue.setVisibility(GONE);
					priceEdit.setText(formatPrice(stock.getDate()));
				} else {
					priceLabel.setVisibility(VISIBLE);
					priceLabel.setText("申购区间");
					priceValue.setVisibility(VISIBLE);
					priceValue.setText(String.format("%s~%s元", top, bottom));
				}
			} else return;
			// This is reached only for kinds "I" and "F". Any other kind returns earlier, leaving
			// the range line and the available text as they were.
			setAvailableText("--");
		}
	}

	public final void setAccounts(List<ShareholderAccount> accounts) {
		accountSpinner.setAccounts(accounts);
	}

	/**
	 * The order kind picks the wording, and unknown kinds keep the generic 可用 text.
	 */
	public final void setAvailableText(String available) {
		if (selectedStock == null) return;
		String text = "可用 %s 股";
		if ("I".equals(selectedStock.getOrderNo())) text = "可询 %s 股";
		else if ("F".equals(selectedStock.getOrderNo())) text = "可申 %s 股";
		SpannableString str = new SpannableString(String.format(text, available));
		// The color starts at index 2, the space after the two-character prefix, and stops before
		// the final 股. So "可申 300 股" colors " 300 ".
		str.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.g7_neutral_color)),
				2,
				str.length() - 1,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		);
		enableText.setText(str);
	}

	/**
	 * Formats to two decimals in the device locale. Null or unparseable text gives "- -", which
	 * bindStock then shows inside the range.
	 */
	private static String formatPrice(String price) {
		try {
			float p = Float.parseFloat(price);
			return String.format(Locale.getDefault(), "%.2f", p);
		} catch (Exception e) {
			return "- -";
		}
	}

	// True when both the amount and the price have been entered.
	static boolean isInputComplete(TransferIPOEntrustKeyboardView view) {
		// TextUtils.isEmpty also treats null as empty.
		return !TextUtils.isEmpty(view.amountEdit.getText()) && !TextUtils.isEmpty(view.priceEdit.getText());
	}

	HsAccountSpinner accountSpinner;
	HsAddSubEditText amountEdit, priceEdit;
	Button submitButton;
	InquiryCallback listener;
	/**
	 * Set by bindStock and cleared by reset. A null value makes setAvailableText return without
	 * changes.
	 */
	TransferRecord selectedStock;
	private TextView nameText, codeText, priceLabel, priceValue, enableText;
	private MySoftKeyBoard keyboard;
}
