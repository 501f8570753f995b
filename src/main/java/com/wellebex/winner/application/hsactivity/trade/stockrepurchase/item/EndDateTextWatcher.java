package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.a.c.a.a.k.query.SrpEntrustRequest;
import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * A specific product's rate depends on its term, so a new end date sends a trial (7790) for the
 * product with that date; the reply's expire_year_rate is shown as the rate.
 */
final class EndDateTextWatcher implements TextWatcher
{
	final RepurchasePersonView view;

	EndDateTextWatcher(RepurchasePersonView view)
	{
		this.view = view;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		SrpInfoRecord product = view.getRepurchaseRequest();
		// Nothing to price before the product reply or while the date is incomplete.
		if (product == null || editable.length() != 8)
			return;
		SrpEntrustRequest request = new SrpEntrustRequest();
		request.setExchangeType(product.getExchangeType());
		request.setSrpKind("34");
		request.setSrpKindCode(product.getSrpKindCode());
		request.setFunderNo(product.getFunderNo());
		request.setEntrustDate(product.getEntrustDate());
		request.setDateBack(editable.toString());
		if (!StringUtils.isEmpty(view.applyTv.getText().toString()))
			request.setEntrustBalance(view.applyTv.getText().toString());
		TradeRequests.send(request, view.dataCallback);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
