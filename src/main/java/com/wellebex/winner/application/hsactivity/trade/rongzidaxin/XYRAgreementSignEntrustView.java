/*
 * An entrust form for signing an agreement. It hides the standard account row, fills its own
 * account spinner from the session, and builds one row with a read button per agreement entry from
 * a stored preference, plus a final risk-quiz row. Field lookups send stockaccount, balance,
 * amount, flag, type and enable_row to this form's own widgets and send every other field to the
 * superclass. Validation requires the agreement box to be checked and a valid new amount while
 * that field is enabled, and a reset event is sent only when the form still validates.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class XYRAgreementSignEntrustView extends TradeEntrustMainView {

	private Spinner accountSpinner;
	private TableLayout agreementTable;
	private View.OnClickListener readClickListener;
	CheckBox agreementCheckBox;
	List<String[]> agreementItems;
	List<Boolean> agreementChecked;
	private TableLayout modifyRow;
	private EditText oldMoneyEdit;
	EditText newMoneyEdit;
	private CheckBox modifyCheckBox;

	public XYRAgreementSignEntrustView(Context context) {
		super(context);
	}
	
	public XYRAgreementSignEntrustView(Context context, AttributeSet attributes){
		super(context,attributes);
	}

	@Override
	protected final void init() {
		super.init();
		this.findViewById(R.id.stockaccount_row).setVisibility(View.GONE);
		this.findViewById(R.id.title_row).setVisibility(View.VISIBLE);
		accountSpinner = (Spinner) findViewById(R.id.agreement_account);
		agreementCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
		modifyRow = (TableLayout) findViewById(R.id.modify_row);
		oldMoneyEdit = (EditText) findViewById(R.id.old_money);
		newMoneyEdit = (EditText) findViewById(R.id.new_money);
		modifyCheckBox = (CheckBox) findViewById(R.id.ismodify);
		// Accounts come from the session map under key "2" and are copied into an array for the
		// adapter.
		List<String> list = WinnerApplication2.getInstance().getConnectionManager()
				.getSession().getStockAccountMap().get("2");
		String[] tmp = new String[list.size()];
		for(int i = 0; i < list.size(); i++){
			tmp[i] = list.get(i);
		}
		
		ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy,tmp);
		accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(accountAdapter);
		agreementTable = (TableLayout) findViewById(R.id.agreement_tb);
		readClickListener = new AgreementClickListener(this);
		accountSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
		// Only the new-amount field is registered through addEditText.
		addEditText(newMoneyEdit);
		modifyCheckBox.setOnCheckedChangeListener(new CheckBoxEnableListener(this));
		agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
		initLayout();
	}
	
	private void initLayout() {
		// Entries are separated by ";" and fields by "|". Empty entries and entries with fewer
		// than two fields are skipped, and an empty preference leaves the table, the item lists
		// and the quiz row unset.
		String str = WinnerApplication2.getInstance().getPreferences().getString("kyr_agreement_url");
		
		if(TextUtils.isEmpty(str)){
			return ;
		}
		agreementItems = new ArrayList<String[]>();
		agreementChecked = new ArrayList<Boolean>();
		String[] arrs = str.split(";");
		int index = 0;
		for(String tmp : arrs){
			if(TextUtils.isEmpty(tmp)){
				continue;
			}
			String[] tmps = tmp.split("\\|");
			if(tmps == null || tmps.length < 2){
				continue;
			}
			TableRow agreementRow = new TableRow(getContext());
			TextView agreementTextView = new TextView(getContext());
			agreementTextView.setText(tmps[0]);
			agreementTextView.setTextColor(getContext().getResources().getColor(R.color.home_text_color));
			agreementTextView.setTextAppearance(getContext(), R.style.trade_label);
			agreementRow.addView(agreementTextView);
			Button agreementReadButton = new Button(getContext());
			agreementReadButton.setText("阅读");
			agreementReadButton.setBackgroundResource(R.drawable.trade_operate_button);
			agreementReadButton.setTextColor(Color.WHITE);
			// The button id equals the entry's position in agreementItems and agreementChecked.
			// For example, "A|x;;B" yields one row with id 0, because "B" has a single field, and
			// the quiz button then gets id 1.
			agreementReadButton.setId(index);
			agreementReadButton.setOnClickListener(readClickListener);
			agreementRow.addView(agreementReadButton);
			agreementTable.addView(agreementRow);
			agreementItems.add(tmps);
			agreementChecked.add(false);
			index++;
		}
		// The risk-quiz row always follows the agreement rows, with an id one past the last
		// agreement.
		TableRow agreementRow = new TableRow(getContext());
		TextView agreementTextView = new TextView(getContext());
		agreementTextView.setText("风险评估答题");
		agreementTextView.setTextColor(R.color.home_text_color);
		agreementTextView.setTextAppearance(getContext(), R.style.trade_label);
		agreementRow.addView(agreementTextView);
		Button agreementReadButton = new Button(getContext());
		agreementReadButton.setText("答题");
		agreementReadButton.setBackgroundResource(R.drawable.trade_operate_button);
		agreementReadButton.setTextColor(Color.WHITE);
		agreementReadButton.setId(index);
		agreementReadButton.setOnClickListener(new RiskQuizClickListener(this));
		agreementRow.addView(agreementReadButton);
		agreementTable.addView(agreementRow);
	
	}
	
	@Override
	public final Spinner findSpinner(EntrustField field) {
		// The stock account is read from this form's own spinner, since init hides the standard
		// account row.
		if (field == EntrustField.stockaccount) {
			return accountSpinner;
		} else {
			return super.findSpinner(field);
		}
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		// balance maps to the new amount and amount to the old amount.
		if (EntrustField.balance == field) {
			return newMoneyEdit;
		} else if (EntrustField.amount == field) {
			return oldMoneyEdit;
		}else {
			return super.findTextView(field);
		}
	}
	
	@Override
	public final CheckBox findCheckBox(EntrustField field)
	{
		// flag is the agreement consent box, and type is the modify box.
		if (field == EntrustField.flag) {
			return agreementCheckBox;
		} else if (EntrustField.type == field){
			return modifyCheckBox;
		} else {
			return super.findCheckBox(field);
		}
	}
	
	@Override
	public final LinearLayout findLayout(EntrustField field) {
		// enable_row resolves to the modify table.
		if (EntrustField.enable_row == field) {
			return modifyRow;
		} else {
			return super.findLayout(field);
		}
	}

	@Override
	public final boolean isValid() {
		// Consent is checked first. The new amount is validated only while its field is enabled,
		// and then the superclass rules apply.
		if(!agreementCheckBox.isChecked()){
			StringUtils.showMessage("请先勾选同意协议");
			return false;
		}
		if(newMoneyEdit.isEnabled()&&!isValidAmount(newMoneyEdit)){
			StringUtils.showMessage("请输入正确的金额");
			return false;
		}
		return super.isValid();
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.rzdx_agreement_sign;
	}

	@Override
	public final void onReset()
	{
		super.onReset();
		// The reset event is sent only if the form still validates, so an unchecked agreement
		// shows its message and nothing is sent.
		if (isValid()) {
			notifyEvent(EntrustAction.ENTRUST_RESET);
		}
	}
}
