/*
 * Adapts the shared OTC sell form for an intention order. The form starts empty because loadData
 * does nothing. requestSellConfig sends function 10492 with prod_prop "HS0", the form values and
 * the contact fields. submitOrder shows a dialog that quotes productType as the order number and
 * hands its OK button to IntentionConfirmDialogListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.trades.R;

public class TranOTCIntentionActivity extends TranOTCBaseSellActivity
{
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		super.onWellebexCreate(savedInstanceState);
		// The submit button is wired after super.onWellebexCreate, so the base class must create
		// submitButton first.
		submitButton.setOnClickListener(new OtcIntentionClickListener(this));
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return getResources().getString(R.string.sell_title_name_intention);
	}

	/**
	 * Nothing is filled in advance here, unlike the deal screen, which reads an "otc_product"
	 * extra.
	 */
	@Override
	public final void loadData()
	{
	}

	@Override
	public final void submitOrder()
	{
		// setCancelable(false) is applied after setCancelable(true), so only OK closes the dialog.
		new AlertDialog.Builder(this).setCancelable(true).setTitle("意向委托无成交义务").setMessage("可在委托查询中查询委托状态，若成功该笔委托将展示在行情中\n " + "委托成功！委托序号：" + productType + "。").setCancelable(false).setPositiveButton(android.R.string.ok, new IntentionConfirmDialogListener(this)).show();
	}

	public final void requestSellConfig()
	{
		RequestPacket requestPacket = new RequestPacket(5003, 10492);
		requestPacket.putString("prod_prop", "HS0");
		// secum_account comes from sessionKey.
		requestPacket.putString("secum_account", this.sessionKey);
		requestPacket.putString("prod_code", this.productCodeInput.getText().toString());
		requestPacket.putString("entrust_amount", this.quantityInput.getText().toString());
		requestPacket.putString("entrust_price", this.priceInput.getText().toString());
		// relation_name is read from the contact input, and relation_tel from the phone input
		// that the deal screen hides.
		requestPacket.putString("relation_name", this.accountNameInput.getText().toString());
		requestPacket.putString("relation_tel", this.accountPhoneInput.getText().toString());
		sendRequest(requestPacket);
	}
}
