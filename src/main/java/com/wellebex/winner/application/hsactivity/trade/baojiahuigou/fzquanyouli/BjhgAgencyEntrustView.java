package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.client.StockQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 泉购通委托界面：登记、修改、取消三个分页，证券代码（带报价回购代码提示）、名称、股东账号、可用资金、
 * 预留金额和触发状态。
 */
public class BjhgAgencyEntrustView extends TradeEntrustMainView {

	AutoCompleteTextView codeInput;
	/** 报价回购代码提示，7700 应答到达前为 null */
	ArrayAdapter codeAdapter;
	RadioGroup tabGroup;
	RadioButton currentTab;
	int tabIndex = 0;
	private TextView nameText;
	private Spinner accountSpinner;
	private TextView enableBalanceText;
	private EditText amountEdit;
	private TextView stateText;
	private ResponseHandler accountListHandler;

	public BjhgAgencyEntrustView(Context context) {
		super(context);
	}

	public BjhgAgencyEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.bjhg_agency_entrust_view;
	}

	@Override
	protected final void init() {
		codeInput = (AutoCompleteTextView) findViewById(R.id.trade_code);
		nameText = (TextView) findViewById(R.id.bjhg_agency_name_tv);
		accountSpinner = (Spinner) findViewById(R.id.bjhg_agency_account_sp);
		enableBalanceText = (TextView) findViewById(R.id.bjhg_agency_enable_balance_tv);
		amountEdit = (EditText) findViewById(R.id.bjhg_agency_amount_ed);
		stateText = (TextView) findViewById(R.id.bjhg_agency_state_tv);
		tabGroup = (RadioGroup) findViewById(R.id.trade_tabs);

		// Shareholder accounts as "exchange-account", the form getAccountValue takes apart.
		CharSequence[][] accounts = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
		CharSequence[] items = new CharSequence[accounts == null ? 0 : accounts[0].length];
		for (int i = 0; i < items.length; i++) {
			items[i] = StringUtils.getExchangeName(accounts[0][i]) + "-" + accounts[1][i];
		}
		ArrayAdapter<CharSequence> accountAdapter = new ArrayAdapter<CharSequence>(getContext(), R.layout.spinner_item_mktbuy, items);
		accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(accountAdapter);

		addWatchedEditText(codeInput, 1);
		ValidatingTextWatcher codeWatcher = new ValidatingTextWatcher(1, 6);
		codeWatcher.setListener(new AccountInputWatcher(this));
		codeInput.addTextChangedListener(codeWatcher);
		addEditText(amountEdit);

		CompoundButton.OnCheckedChangeListener tabCheckListener = new TabCheckListener(this);
		addTabButton("登记", 0, tabCheckListener).performClick();
		addTabButton("修改", 1, tabCheckListener);
		addTabButton("取消", 2, tabCheckListener);

		// The quote-repurchase codes feed the code suggestions.
		accountListHandler = new AccountListHandler(this);
		TradeRequests.sendRequest(new StockQueryRequest(), accountListHandler);
	}

	private RadioButton addTabButton(String text, int index, CompoundButton.OnCheckedChangeListener listener) {
		RadioButton button = new RadioButton(getContext());
		button.setButtonDrawable(android.R.color.transparent);
		button.setBackgroundResource(R.drawable.tabs_item_bg);
		button.setGravity(Gravity.CENTER);
		button.setText(text);
		button.setTag(index);
		button.setOnCheckedChangeListener(listener);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1.0f;
		tabGroup.addView(button, params);
		return button;
	}

	/**
	 * 切换登记(0)、修改(1)、取消(2)。修改、取消的证券来自下方列表，代码不可输入；取消不需要预留金额。
	 */
	static void onTabChecked(BjhgAgencyEntrustView view, CompoundButton button) {
		view.currentTab = (RadioButton) button;
		int index = (Integer) button.getTag();
		if (view.tabIndex == index) {
			return;
		}
		view.tabIndex = index;
		view.codeInput.setText("");
		view.nameText.setText("");
		view.amountEdit.setText("");
		view.stateText.setText("");
		view.codeInput.setEnabled(index == 0);
		view.findViewById(R.id.bjhg_agency_amount_row).setVisibility(index == 2 ? View.GONE : View.VISIBLE);
		view.findViewById(R.id.bjhg_agency_state_row).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
		view.notifyEvent(EntrustAction.VIEW_TAB_CHANGED);
	}

	@Override
	public final TextView findTextView(EntrustField key) {
		switch (key) {
		case code:
			return codeInput;
		case name:
			return nameText;
		case enable_balance:
			return enableBalanceText;
		case amount:
			return amountEdit;
		case state:
			return stateText;
		case viewtab:
			return currentTab;
		default:
			return null;
		}
	}

	@Override
	public final Spinner findSpinner(EntrustField key) {
		if (key == EntrustField.stockaccount) {
			return accountSpinner;
		}
		return null;
	}

	@Override
	public final boolean isValid() {
		if (StringUtils.isEmpty(codeInput.getText().toString())) {
			StringUtils.showToast(tabIndex == 0 ? "请输入证券代码!" : "请在列表中选择记录!");
			return false;
		}
		if (tabIndex != 2 && !isValidAmount(amountEdit)) {
			StringUtils.showToast("预留金额不合法，请重新输入");
			return false;
		}
		return super.isValid();
	}

	@Override
	public final void onReset() {
		codeInput.setText("");
		nameText.setText("");
		amountEdit.setText("");
		stateText.setText("");
	}
}
