package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 深圳报价回购提前终止界面。勾选“预约”时为大额预约终止，显示预约日期一行（点击选日期）；
 * 不勾选时为当日提前终止。代码、名称和可终止金额由列表选中行填入。
 */
public class EarlyBackEntrustView extends TradeEntrustMainView {

	private CheckBox reserveCheckBox;
	private TableRow dateRow;
	private TextView dateText;
	private TextView codeText;
	private TextView nameText;
	private TextView enableBalanceText;
	private EditText balanceEdit;

	public EarlyBackEntrustView(Context context) {
		super(context);
	}

	public EarlyBackEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.szbjhg_early_back_view;
	}

	@Override
	protected final void init() {
		super.init();
		reserveCheckBox = (CheckBox) findViewById(R.id.szbjhg_reserve_flag);
		dateRow = (TableRow) findViewById(R.id.szbjhg_pre_date_row);
		dateText = (TextView) findViewById(R.id.szbjhg_pre_date);
		codeText = (TextView) findViewById(R.id.szbjhg_back_code);
		nameText = (TextView) findViewById(R.id.szbjhg_back_name);
		enableBalanceText = (TextView) findViewById(R.id.szbjhg_back_enable_balance);
		balanceEdit = (EditText) findViewById(R.id.szbjhg_back_balance);
		addEditText(balanceEdit);
		setEarlyBack(false);
	}

	/**
	 * 预约终止时才需要预约日期
	 */
	final void setEarlyBack(boolean earlyBack) {
		dateRow.setVisibility(earlyBack ? View.VISIBLE : View.GONE);
	}

	@Override
	public final CheckBox findCheckBox(EntrustField field) {
		if (EntrustField.flag == field) {
			return reserveCheckBox;
		}
		return super.findCheckBox(field);
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		switch (field) {
		case date:
			return dateText;
		case code:
			return codeText;
		case name:
			return nameText;
		case enable_balance:
			return enableBalanceText;
		case amount:
			return balanceEdit;
		default:
			return super.findTextView(field);
		}
	}

	@Override
	public final boolean isValid() {
		if (StringUtils.isEmpty(codeText.getText().toString())) {
			StringUtils.showToast("请在列表中选择要终止的合约");
			return false;
		}
		if (reserveCheckBox.isChecked() && StringUtils.isEmpty(dateText.getText().toString())) {
			StringUtils.showToast("请选择预约日期");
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
