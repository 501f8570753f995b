/*
 * Screen for viewing and changing a reserved cash amount. On create it sets up a spinner with a
 * single currency, two read-only fields, and an editable amount field bound to a custom soft
 * keyboard inside the scroll view. It also fills an optional prompt from preferences and then
 * queries the balance straight away. The balance query and the change request both report to one
 * ReserveCashCallback built with this activity. onClick checks that the typed amount is a plain
 * decimal before sending it, and clearModifyEdit is a static helper that empties the input.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request5.ExpiryDateRequest;
import com.wellebex.trade.request5.OfcashBalanceRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class FundEtcContractReserveCashActivity extends TradeAbstractActivity
		implements View.OnClickListener {

	/**
	 * One callback instance serves both queryReserveCash and the change request sent from onClick.
	 */
	private ResponseHandler netCallback = new ReserveCashCallback(this);

	private Spinner moneyTypeSpinner;

	EditText currentMoneyEdit;

	EditText timeEdit;

	EditText modifyEdit;

	private Button okButton;

	private TextView tipText;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		this.setContentView(R.layout.fund_etc_contract_reserve_cash_activity);
		this.moneyTypeSpinner = (Spinner) this
				.findViewById(R.id.money_type_spinner);
		// The adapter has only one entry, so the spinner offers no real choice.
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] { "人民币" });
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		moneyTypeSpinner.setAdapter(spinnerAdapter);
		currentMoneyEdit = (EditText) this.findViewById(R.id.current_money_edit);
		// The current amount and time fields are disabled so the user cannot type into them; only
		// modifyEdit takes input.
		currentMoneyEdit.setEnabled(false);
		timeEdit = (EditText) this.findViewById(R.id.time_edit);
		timeEdit.setEnabled(false);
		modifyEdit = (EditText) this.findViewById(R.id.modify_edit);
		modifyEdit.setFocusable(true);
		modifyEdit.setFocusableInTouchMode(true);
		modifyEdit.requestFocus();		
		this.okButton = (Button) this.findViewById(R.id.ok_btn);
		this.okButton.setOnClickListener(this);
		tipText = (TextView) this.findViewById(R.id.tip_text);
		String tipStr = WinnerApplication2.getInstance().getPreferences()
				.getValue("econtract_prefund_prompt");
		if (!TextUtils.isEmpty(tipStr)) {
			// The preference text stores line breaks as the two characters backslash and n.
			// Replacing them turns "a\nb" into two lines, and an empty or missing prompt leaves
			// the view's layout text as it is.
			tipText.setText(tipStr.replace("\\n", "\n"));
		}

		final ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setContainer(scrollView);
		// Binding the keyboard to modifyEdit and giving it the scroll view as container ties input
		// to the one editable field.
		softKeyBoard.bindEditText(modifyEdit);

		// The balance is queried on every create, after all views are found and bound.
		queryReserveCash();
	}

	/**
	 * Shows the progress dialog, then sends a balance request with no fields set; its reply goes
	 * to netCallback.
	 */
	final void queryReserveCash() {
		showProgressDialog();

		OfcashBalanceRequest packet = new OfcashBalanceRequest();

		TradeRequests.sendTradeRequest(packet, netCallback);
	}

	@Override
	public CharSequence getCustomeTitle() {
		// The title comes from the config manager under a fixed key, not from a string resource.
		return WinnerApplication2.getInstance().getConfigManager()
				.getTitle("1-21-15-5");
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.ok_btn) {
			String moneyStr = this.modifyEdit.getText().toString();

			if (!StringUtils.isEmpty((CharSequence) moneyStr)) {
				// The amount must be digits with at most one dot. "100.50" gives ["100","50"]
				// and passes, and "10." passes because split drops trailing empty tokens. "1,000"
				// and "-5" fail.
				String[] tokens = moneyStr.split("\\.");
				// The single-dot check compares the first and last index of '.'. For "1.2.3" they
				// are 1 and 3, so the value fails even before the token loop.
				boolean digit = tokens.length > 0
						&& moneyStr.indexOf('.') == moneyStr.lastIndexOf('.');
				for (int i = 0; i < tokens.length; i++) {
					if (!StringUtils.isDigits(tokens[i])) {
						digit = false;
						break;
					}
				}
				if (digit) {
					showProgressDialog();

					// The value is sent as the typed string, so "10." goes out unchanged and is
					// not normalised to "10".
					ExpiryDateRequest quest = new ExpiryDateRequest();// 预留资金
					quest.setOfcashBalance(moneyStr);
					TradeRequests.sendTradeRequest(quest, netCallback);
				} else {
					// An empty field gets its own toast, separate from the malformed-amount one.
					showToast("资金错误");
				}
			} else {
				showToast("请输入预留资金");
			}
		}
	}

	/**
	 * Static and given the activity explicitly, so code outside the instance can empty the amount
	 * field.
	 */
	static void clearModifyEdit(FundEtcContractReserveCashActivity activity) {
		activity.modifyEdit.setText("");
	}
}
