/*
 * Provides a vertical LinearLayout base for ETF entry forms. It inflates a shared layout holding
 * an account spinner, fills that spinner from TradeHelper and answers the EntrustDisplay contract,
 * mostly with fixed, null or empty results that subclasses override. Subclasses override initViews
 * and call super first, so the spinner exists before their own layouts are inflated into the same
 * view. They may also point balanceView at a label that refreshBalance then fills. Account text is
 * normally read from the spinner by stripping up to the first dash. resolveAccount instead caches
 * one account in selectedAccount and shows a dialog when several accounts match.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustDisplay;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public abstract class TradeETFAbstractView extends LinearLayout implements EntrustDisplay {
	protected Spinner accountSpinner;
	protected TextView balanceView;
	EntrustItemCallback callback;
	DialogInterface.OnClickListener dialogClickListener = new ETFSelectListener(this);
	/**
	 * Set to true only by markDialogConfirmed; no method of this class clears it.
	 */
	boolean dialogConfirmed = false;
	AlertDialog accountDialog;
	String[] accountItems;
	/**
	 * Cached by resolveAccount and returned unchanged on later calls until something resets it to
	 * null.
	 */
	String selectedAccount = null;
	/**
	 * Returned as the innovation flag; no method of this class reassigns it.
	 */
	protected String accountCode = "-1";
	/**
	 * Account to select the next time setAccountType installs a non-empty list; it is used once
	 * and then cleared.
	 */
	private String pendingAccount;
	/**
	 * Exchange type of the code last found by the code groups; the enable-amount queries read it.
	 */
	private String exchangeType;

	/**
	 * Sets the flag on the given view and always returns true.
	 */
	static boolean markDialogConfirmed(TradeETFAbstractView view) {
		view.dialogConfirmed = true;
		return true;
	}

	/**
	 * Static entry to the private loadAccounts, so code holding only the view can retry filling
	 * the spinner.
	 */
	static void reloadAccounts(TradeETFAbstractView view) {
		view.loadAccounts();
	}

	public final void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public final String getExchangeType() {
		return exchangeType;
	}

	@Override
	public final void setPendingAccount(String account) {
		this.pendingAccount = account;
	}

	/**
	 * Swaps in TradeHelper's reordered adapter for the key, then selects the pending account if
	 * one is set, otherwise the first value for the key. With an empty value list nothing is
	 * selected and pendingAccount is kept.
	 */
	public final void setAccountType(String account) {
		String selection = account;
		ArrayList<String> accounts = TradeHelper.getValuesForKey(account);
		ArrayAdapter<CharSequence> adapter = TradeHelper.createReorderedAdapter(getContext(), account);
		this.accountSpinner.setAdapter(adapter);
		if (accounts.size() > 0) {
			if (pendingAccount != null) {
				this.selectAccount(pendingAccount);
				pendingAccount = null;
			} else {
				selection = accounts.get(0);
				this.selectAccount(selection);
			}
		}
	}

	public TradeETFAbstractView(Context context) {
		super(context);
		this.initView(context);
	}

	public TradeETFAbstractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	/**
	 * Runs from the base constructor, before subclass field initialisers. A field assigned in an
	 * initViews override must therefore not also have an initialiser, or the initialiser would
	 * overwrite it.
	 */
	private void initView(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);
		inflate(context, R.layout.trade_etf_view, this);
		initViews();
	}

	protected void initViews() {
		this.accountSpinner = (Spinner) this.findViewById(R.id.account_sp);
		this.accountSpinner.setOnItemSelectedListener(new AccountSpinnerListener(this));
		this.loadAccounts();
	}

	/**
	 * Passes whenever the spinner has any selection and fails with a message only when nothing is
	 * selected. Example: "A-123" becomes "123", while "-123" and "A-" are kept whole because the
	 * dash is first or last.
	 */
	public final boolean checkAccount() {
		String accTxt = null;
		if (this.accountSpinner.getSelectedItem() != null) {
			accTxt = this.accountSpinner.getSelectedItem().toString();
			if (accTxt.indexOf("-") > 0 && accTxt.length() > accTxt.indexOf("-") + 1) {
				accTxt = accTxt.substring(accTxt.indexOf("-") + 1);
			}
		}
		if (accTxt == null) {
			StringUtils.showMessage("\u80a1\u4e1c\u5e10\u53f7\u4e0d\u5141\u8bb8\u4e3a\u7a7a\uff01");
		} else {
			return true;
		}
		return false;
	}

	@Override
	public final String getInnovationFlag() {
		return this.accountCode;
	}

	@Override
	public final void onEvent(EntrustItemCallback callback) {
		this.callback = callback;
	}

	@Override
	public String getSummary() {
		return null;
	}

	@Override
	public final String getOrderType() {
		return null;
	}

	/**
	 * The value list is fetched before the cache check but is used only on a first resolve. With
	 * exactly one account it is cached directly. With several accounts and the prompt setting on,
	 * a single-choice dialog opens with row 0 preselected. With no accounts, or several and the
	 * prompt off, the result is null.
	 */
	public final String resolveAccount(String exchangeType) {
		ArrayList<String> accounts = TradeHelper.getValuesForKey(exchangeType);
		if (this.selectedAccount != null)
			return this.selectedAccount;
		if (accounts.size() == 1) {
			this.selectedAccount = accounts.get(0);
		} else if (accounts.size() > 1 && StringUtils.isAccountPromptEnabled()) {
			ETFDismissListener listener = new ETFDismissListener(this);
			int itemcount = accounts.size();
			// The dialog shows exactly this array, so a row index from the dialog indexes
			// accountItems.
			this.accountItems = new String[itemcount];
			for (int i = 0; i < itemcount; ++i) {
				this.accountItems[i] = accounts.get(i);
			}
			this.accountDialog = new AlertDialog.Builder(this.getContext()).setTitle("\u8bf7\u9009\u62e9\u80a1\u4e1c\u8d26\u53f7")
			    .setInverseBackgroundForced(true).setSingleChoiceItems(accountItems, 0, listener).show();
			try {
				// Blocks in a nested message loop until it is left by an exception.
				Looper.loop();
			} catch (RuntimeException loop) {
			}
		}
		// Holds whatever was stored while the nested loop ran; it stays null if nothing stored a
		// value.
		return this.selectedAccount;
	}

	/**
	 * Selects the first row whose text contains the account as a substring, so "12" also matches a
	 * row "A-3123" if that row comes first. If no row matches, the selection is left as it was.
	 */
	public final void selectAccount(String account) {
		SpinnerAdapter adapter = this.accountSpinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); ++i) {
			if (String.valueOf(adapter.getItem(i)).contains(account)) {
				this.accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	/**
	 * A null adapter means the accounts are not available yet. In that case a refresh listener is
	 * registered and the spinner keeps its current adapter.
	 */
	private void loadAccounts() {
		ArrayAdapter<CharSequence> adapter = TradeHelper.createSpinnerAdapter(this.getContext());
		if (adapter == null) {
			ETFRefreshListener listener = new ETFRefreshListener(this);
			TradeHelper.registerListener(listener);
		} else {
			this.accountSpinner.setAdapter(adapter);
		}
	}

	@Override
	public final void setAvailableAmount(String afterChange) {
	}

	@Override
	public final KeyValue getAccountInfo() {
		return null;
	}

	@Override
	public String getSelectedAccount() {
		String accTxt = null;
		if (this.accountSpinner.getSelectedItem() != null) {
			accTxt = this.accountSpinner.getSelectedItem().toString();
			if (accTxt.indexOf("-") > 0 && accTxt.length() > accTxt.indexOf("-") + 1) {
				accTxt = accTxt.substring(accTxt.indexOf("-") + 1);
			}
		}
		return accTxt;
	}

	/**
	 * Does nothing unless a subclass has set balanceView. Otherwise the holder carries that label,
	 * and the holder's handler is passed to the balance query.
	 */
	public final void refreshBalance() {
		if (this.balanceView != null) {
			EnableBalanceHolder holder = new EnableBalanceHolder(this);
			holder.balanceView = this.balanceView;
			TradeRequests.sendBalanceQuery(holder.handler);
		}
	}

	@Override
	public final void setTargetCode(String afterChange) {
	}

	@Override
	public final void setEnableLabel(String label) {
	}

	@Override
	public final void onStatusChanged(int type) {
	}

	@Override
	public final boolean isPriceVisible() {
		return false;
	}

	@Override
	public final boolean isPriceEnabled() {
		return false;
	}
}
