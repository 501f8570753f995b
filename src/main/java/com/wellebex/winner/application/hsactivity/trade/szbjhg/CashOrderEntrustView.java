package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 深圳报价回购预约取款界面：资金账号、可用资金和预约取款金额。
 */
public class CashOrderEntrustView extends TradeEntrustMainView {

	private TextView fundAccountText;
	private TextView enableBalanceText;
	private EditText balanceEdit;

	public CashOrderEntrustView(Context context) {
		super(context);
	}

	public CashOrderEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.szbjhg_cash_order_view;
	}

	@Override
	protected final void init() {
		super.init();
		fundAccountText = (TextView) findViewById(R.id.szbjhg_fund_account);
		enableBalanceText = (TextView) findViewById(R.id.szbjhg_cash_enable_balance);
		balanceEdit = (EditText) findViewById(R.id.szbjhg_cash_balance);
		addEditText(balanceEdit);
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		switch (field) {
		case fundaccount:
			return fundAccountText;
		case enable_balance:
			return enableBalanceText;
		case balance:
			return balanceEdit;
		default:
			return super.findTextView(field);
		}
	}

	@Override
	public final boolean isValid() {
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
