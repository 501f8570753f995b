/*
 * Adapts the shared OTC sell form for a deal order with an agreed counterparty. The phone row is
 * hidden, and the name input is relabelled for the agreement number. An "otc_product" extra, when
 * present, fills the form in advance. requestSellConfig sends function 10492 with prod_prop "1S0"
 * and the form values. submitOrder shows a dialog that quotes productType as the order number and
 * hands its OK button to DealConfirmDialogListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcProduct;
import com.wellebex.winner.trades.R;

public class TranOTCDealActivity extends TranOTCBaseSellActivity
{
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		super.onWellebexCreate(savedInstanceState);
		// Hiding the phone row leaves accountPhoneInput unused here; the deal request sends no
		// relation_tel.
		accountPhoneLayout.setVisibility(View.GONE);
		accountNameLabel.setText("成交约定号");
		accountNameInput.setHint("请输入约定号");
		submitButton.setOnClickListener(new OtcDealClickListener(this));
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return getResources().getString(R.string.sell_title_name_deal);
	}

	@Override
	public final void loadData()
	{
		OtcProduct product = (OtcProduct) getIntent().getSerializableExtra("otc_product");
		if (product != null)
		{
			// submitting is set only when a product arrives; without the extra it is left
			// untouched.
			submitting = true;
			productCodeInput.setText(product.getProdCode());
			productNameView.setText(product.getProdName());
			priceInput.setText(product.getEntrustPrice());
			quantityInput.setText(product.getEntrustAmount());
			accountNameInput.setText(product.getClientName());
		}
	}

	@Override
	public final void submitOrder()
	{
		// The later setCancelable(false) wins, so the back key cannot close this dialog.
		new AlertDialog.Builder(this).setCancelable(true).setTitle("成交委托" + "\n将与您约定的唯一对手成交").setMessage("请在成交查询中查询成交情况" + "\n委托成功！委托序号：" + productType + "。").setCancelable(false).setPositiveButton(android.R.string.ok, new DealConfirmDialogListener(this)).show();
	}

	public final void requestSellConfig()
	{
		RequestPacket requestPacket = new RequestPacket(5003, 10492);
		requestPacket.putString("prod_prop", "1S0");
		// secum_account takes the activity's sessionKey, not a typed value.
		requestPacket.putString("secum_account", this.sessionKey);
		requestPacket.putString("prod_code", this.productCodeInput.getText().toString());
		requestPacket.putString("entrust_amount", this.quantityInput.getText().toString());
		requestPacket.putString("entrust_price", this.priceInput.getText().toString());
		// inv_promise_no is read from the name input, which this screen relabels as the agreement
		// number.
		requestPacket.putString("inv_promise_no", this.accountNameInput.getText().toString());
		sendRequest(requestPacket);
	}
}
