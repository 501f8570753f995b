/*
 * Order page for exchanging in under an agreement. It reuses the contract query 9019 for its
 * selectable list and fills the term spinner from fixed day options. On submit it sends request
 * 9020 as a pre-check. handleResponse then shows the application number or the failure reason from
 * the 9020 reply.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request3.CashCompactRequest9020;
import com.wellebex.trade.request3.FundAccountRequest9019;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionExchangeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 协议换入
 */
public class ConventionExchangeActivity extends WinnerTradeEntrustPage {

	/**
	 * dayLabels and dayValues run in parallel: the spinner shows a label, and the value at the
	 * same index is sent.
	 */
	private static String[] dayLabels = new String[] { "3天", "7天", "14天",
			"28天", "182天" };
	private static String[] dayValues = new String[] { "3", "7", "14", "28",
			"182" };

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// Bound after super.onWellebexCreate, so the entrust fields the base class sets up exist
		// before the adapter is attached to the date field.
		ArrayAdapter<String> days = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, dayLabels);
		days.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setFieldAdapter(EntrustField.date, days);
	}

	@Override
	protected final TradeEntrustMainView createMainView() {
		return new ConventionExchangeEntrustView(this);
	}

	@Override
	public final RequestPacket getListQuery() {
		return new FundAccountRequest9019();
	}

	@Override
	protected final String getListParamName() {
		// Names the field of the 9019 result that the base page uses as the parameter for list
		// entries.
		return "precompact_id";
	}

	@Override
	protected final String getConfirmMessage() {
		return "确认进行委托？";
	}

	@Override
	protected final void doSubmit() {
		CashCompactRequest9020 request = new CashCompactRequest9020();
		request.setCashcompactId(this.getFieldText(EntrustField.code));
		request.setTransAmount(this.getFieldText(EntrustField.amount));
		// The selected position comes back as text and is used as an index into dayValues.
		// Example: choosing "14天" gives position "2", which sends "14".
		request.setRefTerm(dayValues[Integer.parseInt(this
				.getFieldSelectedPos(EntrustField.date))]);
		// Sends the type field's selected position itself, as text, for the transfer flag.
		request.setTransFlag(this.getFieldSelectedPos(EntrustField.type));
		// The reply comes back through responseHandler to handleResponse below.
		TradeRequests.sendPreCheck(request, responseHandler);
	}

	@Override
	protected final void handleResponse(ResponseMessage hsMessage) {
		// The base class handles every reply first; this page adds a message only for function
		// 9020.
		super.handleResponse(hsMessage);
		if (hsMessage.getFunctionId() == 9020) {
			CashCompactRequest9020 result = new CashCompactRequest9020(
					hsMessage.getPayload());
			// An empty or "0" error number counts as success and shows refpreapplyId; anything
			// else shows the failure text with getName.
			StringUtils
					.showMessage(this,
							StringUtils.isEmpty(result.getErrorNo())
									|| "0".equals(result.getErrorNo()) ? ("委托成功，申请编号："+result.getRefpreapplyId())
									: ("委托失败。"+result.getName()));
		}
	}

}
