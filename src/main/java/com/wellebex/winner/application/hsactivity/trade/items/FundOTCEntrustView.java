/*
 * Provides an OTC fund purchase form in which each field has a label view and a value view. init
 * inflates the layout, binds both sets, and hides the first-purchase tab for special brokers or
 * the "htzq" app type. It registers the code edit as watched and the amount edit as a plain edit.
 * findValueView returns labels and findTextView returns values for an EntrustField, so outside
 * code can fill both, and several fields share one view. notifyViewInit and onReset both request
 * QUERY_AVAILABLE_FUNDS, and onBusinessTypeSet switches the labels to the redemption case.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 基金申购/申购撤单
 * 
 */
public class FundOTCEntrustView extends TradeEntrustMainView {

	public FundOTCEntrustView(Context context) {
		super(context);
		this.context = context;
	}
	
	public FundOTCEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected final void init() {
		inflate(getContext(), R.layout.trade_fund_otc_entrust_view, this);
		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		dateLabel = (TextView) findViewById(R.id.trade_date_label);
		yieldLabel = (TextView) findViewById(R.id.trade_yield_label);
		purchaseAmountLabel = (TextView) findViewById(R.id.trade_purchase_amount_label);//申购金额
		availableLabel = (TextView) findViewById(R.id.trade_available_label);
		amountLabel = (TextView) findViewById(R.id.trade_amount_label);
		prodtaNoLabel = (TextView) findViewById(R.id.prodta_no_label);
		
		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		dateView = (TextView) findViewById(R.id.trade_date);
		yieldView = (TextView) findViewById(R.id.trade_yield);
		purchaseAmountView = (TextView) findViewById(R.id.trade_purchase_amount);//申购金额
		availableView = (TextView) findViewById(R.id.trade_available);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		prodtaNoView = (TextView) findViewById(R.id.prodta_no);
		purchaseAmountTab=(LinearLayout) findViewById(R.id.trade_purchase_amount_tab);
		firstPurchaseAmountTab= (LinearLayout)findViewById(R.id.trade_first_purchase_amount_tab);
		firstPurchaseAmountView = (TextView) findViewById(R.id.trade_first_purchase_amount);
		//以下情况不显示“首次申购数量”
		if(StringUtils.isSpecialBroker()||"htzq".equals(WinnerApplication2.getInstance().getAppType())){
			firstPurchaseAmountTab.setVisibility(View.GONE);
		}
		// Only the code edit is watched, with the argument 3 as the base class defines it; the
		// amount edit is just registered.
		addWatchedEditText(codeEdit, 3);
		addEditText(amountEdit);
	}
	
	@Override
	protected final void notifyViewInit() {
		// Available funds are requested as soon as the view is initialised, before any code is
		// entered.
		notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}
	
	/**
	 * available_shares, available_funds and enable_balance all share availableLabel, and
	 * mAmountLabel shares amountLabel with amount. firstpurchaseamountlable has no label here and
	 * falls to null.
	 */
	@Override
	public final TextView findValueView(EntrustField field) {
		// Returns the label view for a field.
		switch (field) {
		case code:
			return codeLabel;
		case name:
			return nameLabel;
		case date:
			return dateLabel;
		case yield:
			return yieldLabel;
		case available_shares:
		case available_funds:
			return availableLabel;
		case mAmountLabel:
		case amount:
			return amountLabel;
		case purchaseamountlable:
			return purchaseAmountLabel;//申购金额
		case prodta_no:
			return prodtaNoLabel;
		case enable_balance:
			return availableLabel;
		default:
			return null;
		}
	}
	
	@Override
	public final TextView findTextView(EntrustField field) {
		switch (field) {
		case amount:
			return amountEdit;
		case code:
			return codeEdit;
		case name:
			return nameView;
		case date:
			return dateView;
		case yield:
			return yieldView;
		case available_shares:
		case available_funds:
			return availableView;
		case mAmountLabel:
			return amountEdit;
		case prodta_no:
			return prodtaNoView;
		case purchaseamountlable://申购金额
			return purchaseAmountView;
		case enable_balance:
			return availableView;
		case firstpurchaseamountlable://首次购买数量
			return firstPurchaseAmountView;
		default:
			return null;
		}
	}
	
	@Override
	protected final void onCodeCleared() {
		nameView.setText("");
		dateView.setText("");
		yieldView.setText("");
		amountEdit.setText("");
		purchaseAmountView.setText("");//申购金额
		prodtaNoView.setText("");
	}
	
	@Override
	public final void onReset() {
		// Clears every value, including the code and the available amount, then asks again for
		// available funds so the form is not left empty.
		codeEdit.setText("");
		nameView.setText("");
		dateView.setText("");
		yieldView.setText("");
		availableView.setText("");
		amountEdit.setText("");
		purchaseAmountView.setText("");//申购金额
		prodtaNoView.setText("");
		
		notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}
	
	@Override
	public final void onBusinessTypeSet() {
		// Hiding the purchase amount tab and relabelling availableLabel turns the form into the
		// share-based case. No change here is reverted by onReset.
		purchaseAmountTab.setVisibility(View.GONE);
		availableLabel.setText("可赎份额");
	}
	
	@Override
	public final boolean isValid() {
		// The code is checked first. Input made of spaces trims to empty and triggers a dialog
		// before the amount is examined.
		String input = codeEdit.getText().toString().trim();
		if (StringUtils.isEmpty(input)) {
			StringUtils.showDialog(getContext(), "产品代码不能为空");
			return false;
		}
		
		boolean isValid = isValidAmount(amountEdit);
		if (!isValid) {
			// The toast names whatever text amountLabel holds at that moment, so relabelled forms
			// get a matching message.
			StringUtils.showToast("请输入正确的" + amountLabel.getText());
		}
		return isValid;
	}
	
	private EditText codeEdit;
	private TextView nameView;
	private TextView dateView;
	private TextView yieldView;
	private TextView availableView;
	private EditText amountEdit;
	private TextView prodtaNoView;
	private Context context;
	
	private TextView codeLabel;
	private TextView nameLabel;
	private TextView dateLabel;
	private TextView yieldLabel;
	public LinearLayout purchaseAmountTab;//申购金额标签栏
	private TextView availableLabel;
	private TextView amountLabel;
	private TextView prodtaNoLabel;
	private TextView purchaseAmountLabel;//申购金额
	private TextView purchaseAmountView;//申购金额
	
	
	private LinearLayout firstPurchaseAmountTab;//首次购买份额Tab.
	private TextView firstPurchaseAmountView;//首次申购数量
}
