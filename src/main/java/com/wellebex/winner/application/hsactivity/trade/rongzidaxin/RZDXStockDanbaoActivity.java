/*
 * Screen for adding collateral or pledged shares to an existing contract. initViews binds the
 * inputs and queries contracts. onTradeResponse keeps contracts whose id equals their joined
 * contract id and whose srp kind is "1", storing them in parallel lists that the contract spinner
 * indexes. getActivityTitle sends a margin query for the selected stock, contract and amount, and
 * onCancelResponse fills in the available amount, margin ratio, return date and contract amount
 * from that reply. refreshData validates the input with checkInput and asks for confirmation using
 * the summary from getTradeType.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.a.c.a.a.k.reply.MarginInfoQuery;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RZDXStockDanbaoActivity extends RZDXTradeBaseActivity {
	boolean isFirstLoad = true;
	String operationType;
	String statusCode = "0";
	String funderNo = "1";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_buchongzhiya_activity);
		super.onWellebexCreate(savedInstanceState);

		// funderNo comes from the "type" extra, which must be present. "1" means 补充担保品 and any
		// other value means 补充质押(补券). The value is sent as funder_no in both the contract query
		// and the margin query.
		funderNo = getIntent().getStringExtra("type");
		if (funderNo.equals("1")) {
			operationType = "补充担保品";
		} else {
			operationType = "补充质押(补券)";
		}

	}

	@Override
	protected final void initViews() {
		super.initViews();

		priceEdit = (EditText) findViewById(R.id.number_et);
		clearButtonImage = (ImageView) findViewById(R.id.price_sub);
		refreshImage = (ImageView) findViewById(R.id.price_add);

		clearButtonImage.setOnClickListener(secondClickListener);
		refreshImage.setOnClickListener(secondClickListener);
		availableText = (TextView) findViewById(R.id.dateback);
		stockSpinner = (Spinner) findViewById(R.id.guanlian_sp);
		marketValueText = (TextView) findViewById(R.id.able_zhiya);
		stockSpinner.setOnItemSelectedListener(new DanbaoSpinnerListener(this));
		priceEdit.setOnFocusChangeListener(new DanbaoFocusListener(this));

		subSoftKeyBoard.bindEditText(priceEdit);
		amountText = (TextView) findViewById(R.id.shuLiang);
		feeText = (TextView) findViewById(R.id.rongzi_rate);

		// The contract query is sent as soon as the views exist, filtered by funder_no.
		SrpDetailRecord request = new SrpDetailRecord();
		request.setSrpKind("1");
		request.setQueryType("1");
		request.putString("funder_no", funderNo);

		TradeRequests.sendRequest(request, this.networkCallback, false);

	}

	/**
	 * Clears the amount and result fields, then calls getActivityTitle to request fresh margin
	 * figures for the current selection.
	 */
	@Override
	protected final void onSubmitCheck() {
		priceEdit.setText("");
		priceEdit.requestFocus();

		availableText.setText("");
		marketValueText.setText("");
		feeText.setText("");
		amountText.setText("");

		getActivityTitle();
	}

	@Override
	protected final String getTradeType() {
		// Builds the confirm text one line at a time: the contract at the spinner position, the
		// operation type, the stock code from selectedStock.getProductName(), the name and the
		// quantity.
		String s = "关联合同号:"
				+ marketList.get(stockSpinner
						.getSelectedItemPosition());
		s += "\n操作类别:" + operationType;
		s += "\n股票代码:" + this.selectedStock.getProductName().toString();
		s += "\n股票名称:" + nameText.getText().toString();
		s += "\n质押数量:" + priceEdit.getText().toString();
		return s;
	}

	@Override
	protected final void clearInputs() {
		super.clearInputs();

		this.selectedStock = null;
		// isFirstLoad is reset to true together with clearing selectedStock.
		isFirstLoad = true;
		codeEdit.requestFocus();

		marketValueText.setText("");
		feeText.setText("");
		amountText.setText("");
		priceEdit.setText("");
		availableText.setText("");
	}

	@Override
	protected final void refreshData() {
		// The confirm dialog opens only when checkInput passes, with DanbaoConfirmClickListener
		// attached to 确定.
		if (this.checkInput()) {
			new AlertDialog.Builder(this).setTitle("交易确认")
					.setMessage(getTradeType())
					.setPositiveButton("确定",
							new DanbaoConfirmClickListener(this))
					.setNegativeButton("取消", new DanbaoCancelListener(this)).show();
		}
	}

	@Override
	protected final void getActivityTitle() {
		// Stops with a toast when no contract is loaded, and stops silently when no stock has been
		// chosen yet.
		if (accountList.size() <= 0 || marketList.size() <= 0) {
			StringUtils.showToast("当前没有关联合同号");
			return;
		}

		if (selectedStock == null)
			return;
		MarginInfoQuery request = new MarginInfoQuery();
		request.setExchangeType(currentStockName);
		request.setStockCode(this.selectedStock
				.getProductName());
		request.setFunderNo(funderNo);

		String entrustAmount = priceEdit.getText().toString();
		// An empty amount is sent as "0", so figures can be requested before a quantity is typed.
		entrustAmount = entrustAmount.length() == 0 ? "0" : entrustAmount;
		request.setEntrustAmount(entrustAmount);
		request.putString("action_in", "1");
		// The contract id and stock_account are both taken at the same spinner position, which
		// relies on marketList and accountList being filled in step.
		request.setJoinContractId(marketList.get(stockSpinner
				.getSelectedItemPosition()));
		request
				.putString("stock_account", accountList.get(stockSpinner
						.getSelectedItemPosition()));
		request.putString("entrust_flag", "0");

		TradeRequests.sendRequest(request, this.networkCallback, false);
	}

	@Override
	protected final boolean checkInput() {
		if (super.checkInput()) {
			// After the base checks pass, a quantity and at least one contract are also required.
			if (priceEdit.getText().toString().length() == 0) {
				StringUtils.showToast("委托数量不能为空");
				return false;
			}

			if (marketList.size() == 0) {

				StringUtils.showToast("当前没有关联合同号");
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	protected final void refreshView() {
		stockInfoFunctionId = 403;
		TradeRequests.sendHoldingQuery(networkCallback, "", false);

	}

	@Override
	protected final void onTradeResponse(ResponseMessage responseMessage) {

		// The contract, account and price lists are emptied before each parse, so spinner
		// positions match the new reply.
		marketList.clear();
		accountList.clear();
		priceList.clear();

		SrpDetailRecord response = new SrpDetailRecord(
				responseMessage.getData());

		response.rewind();
		while (response.nextRow()) {
			// A row is kept only when its contract id equals its joined contract id and its srp
			// kind is "1". Each kept row adds one entry to every list at the same index.
			if (response
					.getContractId().equals(response.getJoinContractId())
					&& response.getSrpKind().equals("1")) {
				marketList
						.add(response
								.getContractId());
				accountList.add(response.getStockAccount());
				priceList.add(response
						.getString("entrust_amount"));
				volumeList.add(response.getEntrustBalance());
				dataList.add(response
						.getDateBack());

			}

		}

		// The no-contract toast and the spinner update happen only once initViews has bound
		// stockSpinner.
		if (stockSpinner != null) {
			if (marketList.size() == 0) {
				StringUtils.showToast("当前没有关联合同号");
			}
			fillSpinner(marketList, stockSpinner);
		}
	}

	@Override
	protected final void onCancelResponse(ResponseMessage responseMessage) {
		MarginInfoQuery response = new MarginInfoQuery(
				responseMessage.getData());

		response.rewind();
		while (response.nextRow()) {
			if (marketValueText != null)
				marketValueText.setText(StringUtils.formatDecimal(0, response.getEnableAmount()));
			if (feeText != null) {
				// The margin ratio must parse as a double. The contract amount shown is the
				// entrust_amount stored for the contract at the current spinner position.
				double amt = Double.parseDouble(response.getMarginRatio());

				feeText.setText(StringUtils.formatDouble(amt));
			}
			if (availableText != null)
				availableText.setText(response.getDateBack());
			if (amountText != null) {
				double amt = Double.parseDouble(priceList
						.get(stockSpinner.getSelectedItemPosition()));
				amountText.setText(StringUtils.formatDouble(amt));
			}

		}
	}
}
