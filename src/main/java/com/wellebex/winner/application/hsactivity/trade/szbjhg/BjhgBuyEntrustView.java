package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.List;

/**
 * 深圳报价回购买入界面：产品下拉框（选中时通知业务类换行）、深圳股东账号、产品代码、起购/递增金额、
 * 期限、到期与提前终止年收益率、可用资金和委托金额。
 */
public class BjhgBuyEntrustView extends TradeEntrustMainView {

	private Spinner productSpinner;
	private Spinner accountSpinner;
	private TextView codeText;
	private TextView unitText;
	private TextView lowBalanceText;
	private TextView termText;
	private TextView expireRateText;
	private TextView preendRateText;
	private TextView fundsText;
	private EditText balanceEdit;

	public BjhgBuyEntrustView(Context context) {
		super(context);
	}

	public BjhgBuyEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.szbjhg_buy_entrust_view;
	}

	@Override
	protected final void init() {
		super.init();
		productSpinner = (Spinner) findViewById(R.id.szbjhg_product);
		accountSpinner = (Spinner) findViewById(R.id.szbjhg_buy_account);
		codeText = (TextView) findViewById(R.id.szbjhg_product_code);
		unitText = (TextView) findViewById(R.id.szbjhg_buy_unit);
		lowBalanceText = (TextView) findViewById(R.id.szbjhg_low_balance);
		termText = (TextView) findViewById(R.id.szbjhg_bond_term);
		expireRateText = (TextView) findViewById(R.id.szbjhg_expire_rate);
		preendRateText = (TextView) findViewById(R.id.szbjhg_preend_rate);
		fundsText = (TextView) findViewById(R.id.szbjhg_available_funds);
		balanceEdit = (EditText) findViewById(R.id.szbjhg_buy_balance);
		List<String> accounts = WinnerApplication.getInstance().getConnectionManager().getCurrentSession()
				.getStockAccountMap().get("2");
		String[] items = accounts == null ? new String[0] : accounts.toArray(new String[accounts.size()]);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(adapter);
		productSpinner.setOnItemSelectedListener(new BjhgBuySpinnerListener(this));
		addEditText(balanceEdit);
	}

	@Override
	public final Spinner findSpinner(EntrustField field) {
		switch (field) {
		case name:
			return productSpinner;
		case stockaccount:
			return accountSpinner;
		default:
			return super.findSpinner(field);
		}
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		switch (field) {
		case code:
			return codeText;
		case entrustunit:
			return unitText;
		case limitunit:
			return lowBalanceText;
		case date:
			return termText;
		case rate:
			return expireRateText;
		case rate_row:
			return preendRateText;
		case available_funds:
			return fundsText;
		case amount:
			return balanceEdit;
		default:
			return super.findTextView(field);
		}
	}

	@Override
	public final boolean isValid() {
		if (productSpinner.getSelectedItem() == null) {
			StringUtils.showToast("请选择产品");
			return false;
		}
		if (accountSpinner.getSelectedItem() == null) {
			StringUtils.showToast("没有深圳股东账号");
			return false;
		}
		if (!isValidAmount(balanceEdit)) {
			StringUtils.showToast("请输入正确的金额");
			return false;
		}
		return super.isValid();
	}

	@Override
	public final void onReset() {
		super.onReset();
		balanceEdit.setText("");
	}
}
