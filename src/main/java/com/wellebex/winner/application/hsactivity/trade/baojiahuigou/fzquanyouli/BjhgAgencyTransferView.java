/*
 * Builds a three-tab entrust form. The tab index (0, 1 or 2) lives in each radio button's tag and
 * in tabIndex, and it decides field defaults, row visibility, reset behaviour and validation.
 * Generic entrust code reaches the widgets through findTextView and findSpinner by EntrustField
 * key. onTabChecked handles a tab switch: it records currentTab, notifies VIEW_TAB_CHANGED, clears
 * inputs and shows or hides rows. init must run first, because it binds every widget the other
 * methods use.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class BjhgAgencyTransferView extends TradeEntrustMainView
{
	TextView transferTypeText;
	Spinner bankAccountSpinner;
	TextView moneyTypeText;
	EditText bankPasswordEdit;
	TextView fundAccountText;
	TextView beginDateText;
	TextView endDateText;
	private TextView enableBalanceText;
	TextView stateText;
	EditText remainderMoneyEdit;
	RadioGroup tabGroup;
	RadioButton currentTab;

	public BjhgAgencyTransferView(Context context)
	{
		super(context);
	}

	public BjhgAgencyTransferView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.bjhg_agency_transfer_view;
	}

	@Override
	protected final void init()
	{
		transferTypeText = (TextView) findViewById(R.id.bjhg_agency_transfer_type_sp);
		bankAccountSpinner = (Spinner) findViewById(R.id.bjhg_agency_bank_account_sp);
		moneyTypeText = (TextView) findViewById(R.id.bjhg_agency_money_type_sp);

		bankPasswordEdit = (EditText) findViewById(R.id.bjhg_agency_bank_pas_ed);
		fundAccountText = (TextView) findViewById(R.id.bjhg_agency_fund_account_tv);
		beginDateText = (TextView) findViewById(R.id.bjhg_agency_begin_date_tv);
		endDateText = (TextView) findViewById(R.id.bjhg_agency_end_date_tv);
		enableBalanceText = (TextView) findViewById(R.id.bjhg_agency_enable_balance_tv);
		stateText = (TextView) findViewById(R.id.bjhg_agency_state_sp);
		remainderMoneyEdit = (EditText) findViewById(R.id.bjhg_agency_remainder_money_ed);

		tabGroup = (RadioGroup) findViewById(R.id.trade_tabs);
		tabCheckListener = new TransferViewCheckedListener(this);
		// Clicking the first tab checks it at startup. Because tabIndex starts at 0, a tab-0 check
		// in onTabChecked only records currentTab and returns early, leaving initLayout below to
		// fill the defaults.
		addTabButton("登记", 0, tabGroup, tabCheckListener).performClick();
		addTabButton("修改", 1, tabGroup, tabCheckListener);
		addTabButton("取消", 2, tabGroup, tabCheckListener);
		addEditText(remainderMoneyEdit);
		addEditText(bankPasswordEdit);
		initLayout();
	}

	private CompoundButton.OnCheckedChangeListener tabCheckListener;

	private RadioButton addTabButton(String text, Object viewTypeObject, RadioGroup tabGroup, CompoundButton.OnCheckedChangeListener checkListener)
	{
		RadioButton radiobut = new RadioButton(getContext());
		// A transparent button drawable hides the radio circle, so only the tab background and
		// text show.
		radiobut.setButtonDrawable(android.R.color.transparent);
		radiobut.setBackgroundResource(R.drawable.tabs_item_bg);
		radiobut.setTextColor(getResources().getColorStateList(R.color.color_list_trade_main_tab));
		radiobut.setGravity(Gravity.CENTER);
		radiobut.setText(text);
		radiobut.setTag(viewTypeObject);
		radiobut.setOnCheckedChangeListener(checkListener);
		// One LayoutParams, created on first use, is shared by every tab. Zero width with weight 1
		// splits the row evenly, so three tabs get a third each.
		if (tabLayoutParams == null)
		{
			tabLayoutParams = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
			tabLayoutParams.weight = 1.0f;
		}
		tabGroup.addView(radiobut, tabLayoutParams);
		return radiobut;
	}

	private RadioGroup.LayoutParams tabLayoutParams;
	int tabIndex = 0;
	
	/**
	 * Fills the tab-0 defaults: the fund account from the current session, today as the begin
	 * date, and the end date from the saved preference, or 29991231 when that preference is empty.
	 */
	final void initLayout()
	{
		loadFundAccount();
		beginDateText.setText(StringUtils.formatDate(Calendar.getInstance()));
		
		if(StringUtils.isEmpty((CharSequence)WinnerApplication2.getInstance().getPreferences().getString("bjhg_entrust_date"))){
			endDateText.setText("29991231");
		}else{
			endDateText.setText(WinnerApplication2.getInstance().getPreferences().getString("bjhg_entrust_date"));
		}
		transferTypeText.setText("银转证");
		moneyTypeText.setText("人民币");
		stateText.setText("正常");
	}

	@Override
	public final TextView findTextView(EntrustField key)
	{
		// Fields without a widget here return null rather than deferring to the superclass.
		// viewtab returns the checked tab button, which is a TextView.
		switch (key)
		{
		case begindate:
			return beginDateText;
		case enddate:
			return endDateText;
		case bankpas:
			return bankPasswordEdit;
		case amount:
			return remainderMoneyEdit;
		case viewtab:
			return currentTab;
		case fundaccount:
			return fundAccountText;
		case state:
			return stateText;
		case tranfer:
			return transferTypeText;
		case moneytype:
			return moneyTypeText;
		case enable_balance:
			return enableBalanceText;
		default:
			return null;
		}
	}

	@Override
	public final Spinner findSpinner(EntrustField key)
	{
		switch (key)
		{
		case bankno:
			return bankAccountSpinner;
		default:
			return null;
		}
	}

	@Override
	public final boolean isValid()
	{
		// Tabs 0 and 1 need a non-empty, valid reserved amount and a bank password, while tab 2
		// skips these checks. The first failing check shows a toast and returns false, so an empty
		// amount on tab 1 never reaches the password check.
		if (tabIndex != 2)
		{
			if(StringUtils.isEmpty((CharSequence) remainderMoneyEdit.getText().toString())){
				StringUtils.showToast("预留金额不能为空!");
				return false;
			}else if(!StringUtils.isEmpty((CharSequence) remainderMoneyEdit.getText().toString()) && !isValidAmount(remainderMoneyEdit)){
				StringUtils.showToast("预留金额不合法，请重新输入");
				return false;
			}else if(StringUtils.isEmpty((CharSequence) bankPasswordEdit.getText().toString())){
				StringUtils.showToast("银行密码不能为空!");
				return false;
			}
		}
		// Every tab requires the fund account before the superclass checks run.
		if(StringUtils.isEmpty((CharSequence) fundAccountText.getText().toString())){
			StringUtils.showToast("资金账号不能为空!");
			return false;
		}
		return super.isValid();
	}

	@Override
	public final void onReset()
	{
		bankPasswordEdit.setText("");
		beginDateText.setText("");
		endDateText.setText("");
		remainderMoneyEdit.setText("");
		// On tab 0 the fund account and the fixed type, currency and state texts survive a reset;
		// other tabs blank them too.
		if (tabIndex != 0)
		{
			fundAccountText.setText("");
			transferTypeText.setText("");
			moneyTypeText.setText("");
			stateText.setText("");
		}
	}
	
	/**
	 * Clears the same four fields that onReset always clears.
	 */
	@Override
    protected final void onCodeCleared()
    {
		bankPasswordEdit.setText("");
		beginDateText.setText("");
		endDateText.setText("");
		remainderMoneyEdit.setText("");
    }
	
	final void loadFundAccount(){
		String fundAccount = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getFundAccount();
		fundAccountText.setText(fundAccount);
	}

	// Switches between the register (0), modify (1) and cancel (2) tabs and updates the visible fields.
	static void onTabChecked(BjhgAgencyTransferView view, CompoundButton button)
	{
		view.currentTab = (RadioButton) button;
		// The tag must be an Integer, which addTabButton sets to 0, 1 or 2. currentTab is updated
		// even when re-checking the same tab triggers the early return.
		int index = (Integer) button.getTag();
		if (view.tabIndex == index)
		{
			return;
		}
		switch (index)
		{
		case 0:
			view.initLayout();
			// Listeners are notified while tabIndex still holds the previous tab; for tab 0 this
			// happens after initLayout has refilled the defaults.
			view.notifyEvent(EntrustAction.VIEW_TAB_CHANGED);
			break;
		case 1:
		case 2:
			view.notifyEvent(EntrustAction.VIEW_TAB_CHANGED);
			break;
		default:
			break;
		}
		view.tabIndex = index;
		view.remainderMoneyEdit.setText("");
		view.bankPasswordEdit.setText("");
		// This also clears the fund account that initLayout just loaded for tab 0, which is why
		// the tab-0 branch below calls loadFundAccount again.
		view.fundAccountText.setText("");
		if (view.tabIndex == 2)
		{
			// Tab 2 hides the password, currency and amount rows, blanks the display texts and
			// locks the bank spinner. It then returns before the rows are shown again below.
			view.findViewById(R.id.agency_bank_pas_tr).setVisibility(View.GONE);
			view.findViewById(R.id.agency_money_tr).setVisibility(View.GONE);
			view.findViewById(R.id.agency_remainder_tr).setVisibility(View.GONE);
			view.transferTypeText.setText("");
			view.moneyTypeText.setText("");
			view.stateText.setText("");
			view.beginDateText.setText("");
			view.endDateText.setText("");
			view.stateText.setText("");
			view.bankAccountSpinner.setEnabled(false);
			return;
		}
		if (view.tabIndex == 0)
		{
			view.transferTypeText.setText("银转证");
			view.moneyTypeText.setText("人民币");
			view.stateText.setText("正常");
			view.bankAccountSpinner.setEnabled(true);
			view.loadFundAccount();
		}
		else
		{
			// Tab 1 blanks the same texts and locks the spinner, but keeps every row visible.
			view.transferTypeText.setText("");
			view.moneyTypeText.setText("");
			view.stateText.setText("");
			view.beginDateText.setText("");
			view.endDateText.setText("");
			view.stateText.setText("");
			view.bankAccountSpinner.setEnabled(false);
		}
		// Restores the rows hidden by an earlier switch to tab 2.
		view.findViewById(R.id.agency_bank_pas_tr).setVisibility(View.VISIBLE);
		view.findViewById(R.id.agency_begin_date_tr).setVisibility(View.VISIBLE);
		view.findViewById(R.id.agency_end_date_tr).setVisibility(View.VISIBLE);
		view.findViewById(R.id.agency_money_tr).setVisibility(View.VISIBLE);
		view.findViewById(R.id.agency_remainder_tr).setVisibility(View.VISIBLE);
		view.findViewById(R.id.agency_state_tr).setVisibility(View.VISIBLE);
	}
}
