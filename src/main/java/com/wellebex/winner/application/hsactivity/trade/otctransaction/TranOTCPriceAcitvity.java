/*
 * Adapts the shared OTC sell form for a priced order. requestSellConfig sends function 10492 with
 * prod_prop "OS0", the product code, amount, price, and the contact name and phone. submitOrder
 * shows a dialog that quotes productType as the order number and hands its OK button to
 * PriceConfirmDialogListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.trades.R;

public class TranOTCPriceAcitvity extends TranOTCBaseSellActivity
{
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		super.onWellebexCreate(savedInstanceState);
		// The base create must run first so that submitButton exists.
		submitButton.setOnClickListener(new OtcPriceClickListener(this));
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return getResources().getString(R.string.sell_title_name_price);
	}

	/**
	 * The form is not filled in advance.
	 */
	@Override
	public final void loadData()
	{
	}

	@Override
	public final void submitOrder()
	{
		// The later setCancelable(false) overrides the earlier true.
		new AlertDialog.Builder(this).setCancelable(true).setTitle("定价委托有成交义务").setMessage("可在委托查询中查询委托状态，若成功该笔委托将展示在行情中，" + "有意向的客户将直接成交您的委托，可在成交查询中查询成交情况" + "\n委托成功！委托序号：" + productType + "。").setCancelable(false).setPositiveButton(android.R.string.ok, new PriceConfirmDialogListener(this)).show();
	}

	public final void requestSellConfig()
	{
		RequestPacket requestPacket = new RequestPacket(5003, 10492);
		requestPacket.putString("prod_prop", "OS0");
		// secum_account comes from sessionKey.
		requestPacket.putString("secum_account", this.sessionKey);
		requestPacket.putString("prod_code", this.productCodeInput.getText().toString());
		requestPacket.putString("entrust_amount", this.quantityInput.getText().toString());
		requestPacket.putString("entrust_price", this.priceInput.getText().toString());
		// relation_name and relation_tel come from the contact and phone inputs that stay visible
		// on this screen.
		requestPacket.putString("relation_name", this.accountNameInput.getText().toString());
		requestPacket.putString("relation_tel", this.accountPhoneInput.getText().toString());
		// The reply is handled by the base class's sendRequest path, as on the deal and price
		// screens.
		sendRequest(requestPacket);
	}
}
