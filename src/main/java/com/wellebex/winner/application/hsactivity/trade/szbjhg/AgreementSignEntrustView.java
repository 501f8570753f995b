package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.List;

/**
 * 深圳报价回购协议签署界面：深圳股东账号、协议签署状态、协议阅读链接，以及（余额自动委托时显示的）
 * 保留金额一行。
 */
public class AgreementSignEntrustView extends TradeEntrustMainView {

	/** 协议链接，key为阅读按钮的id，值为{标题, 地址} */
	SparseArray<String[]> agreementLinks;

	private Spinner accountSpinner;
	private TextView stateText;
	private LinearLayout reserveLayout;
	private EditText reserveEdit;
	private EditText balanceEdit;
	private CheckBox modifyCheckBox;

	public AgreementSignEntrustView(Context context) {
		super(context);
	}

	public AgreementSignEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.szbjhg_agreement_sign_view;
	}

	@Override
	protected final void init() {
		super.init();
		accountSpinner = (Spinner) findViewById(R.id.szbjhg_sign_account);
		stateText = (TextView) findViewById(R.id.szbjhg_sign_state);
		reserveLayout = (LinearLayout) findViewById(R.id.szbjhg_reserve_layout);
		reserveEdit = (EditText) findViewById(R.id.szbjhg_reserve_balance);
		balanceEdit = (EditText) findViewById(R.id.szbjhg_new_balance);
		modifyCheckBox = (CheckBox) findViewById(R.id.szbjhg_reserve_modify);
		// 报价回购只在深圳市场（"2"）开展，只列出深圳股东账号
		List<String> accounts = WinnerApplication.getInstance().getConnectionManager().getCurrentSession()
				.getStockAccountMap().get("2");
		String[] items = accounts == null ? new String[0] : accounts.toArray(new String[accounts.size()]);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(adapter);
		accountSpinner.setOnItemSelectedListener(new AgreementSignSpinnerListener(this));
		addEditText(balanceEdit);
		initAgreementLinks();
	}

	/**
	 * 协议列表来自参数 "ttlc_agreement_url"，格式为 "标题|地址;标题|地址"。每项一行，行上的阅读按钮
	 * id 即该项在 agreementLinks 中的 key。
	 */
	private void initAgreementLinks() {
		String config = WinnerApplication2.getInstance().getPreferences().getString("ttlc_agreement_url");
		if (TextUtils.isEmpty(config)) {
			return;
		}
		agreementLinks = new SparseArray<String[]>();
		TableLayout table = (TableLayout) findViewById(R.id.szbjhg_agreement_table);
		AgreementSignClickListener clickListener = new AgreementSignClickListener(this);
		int index = 0;
		for (String item : config.split(";")) {
			if (TextUtils.isEmpty(item)) {
				continue;
			}
			String[] link = item.split("\\|");
			if (link.length < 2) {
				continue;
			}
			TableRow row = new TableRow(getContext());
			TextView title = new TextView(getContext());
			title.setText(link[0]);
			row.addView(title);
			Button read = new Button(getContext());
			read.setText("阅读");
			read.setId(index);
			read.setOnClickListener(clickListener);
			row.addView(read);
			table.addView(row);
			agreementLinks.put(index, link);
			index++;
		}
	}

	/**
	 * 打开协议正文
	 */
	final void showLink(String title, String url) {
		Intent intent = new Intent();
		intent.putExtra("key_url", url);
		intent.putExtra("activity_title_key", title);
		ActivityJumper.navigate(getContext(), "1-90", intent);
	}

	@Override
	public final Spinner findSpinner(EntrustField field) {
		if (EntrustField.stockaccount == field) {
			return accountSpinner;
		}
		return super.findSpinner(field);
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		if (EntrustField.state == field) {
			return stateText;
		} else if (EntrustField.amount == field) {
			return reserveEdit;
		} else if (EntrustField.balance == field) {
			return balanceEdit;
		}
		return super.findTextView(field);
	}

	@Override
	public final CheckBox findCheckBox(EntrustField field) {
		if (EntrustField.type == field) {
			return modifyCheckBox;
		}
		return super.findCheckBox(field);
	}

	@Override
	public final LinearLayout findLayout(EntrustField field) {
		if (EntrustField.enable_row == field) {
			return reserveLayout;
		}
		return super.findLayout(field);
	}

	@Override
	public final boolean isValid() {
		if (accountSpinner.getSelectedItem() == null) {
			StringUtils.showToast("没有深圳股东账号");
			return false;
		}
		// 保留金额只在显示且勾选修改时才检查
		if (reserveLayout.getVisibility() == VISIBLE && modifyCheckBox.isChecked() && !isValidAmount(balanceEdit)) {
			StringUtils.showToast("请输入正确的金额");
			return false;
		}
		return super.isValid();
	}

	/**
	 * 第二个按钮（注销）经 refreshMainView 到这里，交给业务类确认注销。
	 */
	@Override
	public final void onReset() {
		super.onReset();
		notifyEvent(EntrustAction.ENTRUST_RESET);
	}
}
