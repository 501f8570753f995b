/*
 * Shows a fund's quote summary in a row inflated from fund_fixed_invest_quote_item. The
 * constructor looks up the seven text views once, and bindQuote fills them from the first record
 * of a request packet.
 */
package com.wellebex.winner.trade.bus.fixedinvest.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class FundFixedInvestQuoteView extends LinearLayout {
    private TextView fundCode;
	private TextView fundCompany;
	private TextView fundName;
	private TextView fundType;
	private TextView nav;
	private TextView riskLevelName;
	private TextView status;
	
	public FundFixedInvestQuoteView(Context context) {
		this(context, null);
	}

	public FundFixedInvestQuoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.fund_fixed_invest_quote_item, this);
		fundName = (TextView) findViewById(R.id.fund_name);
		fundType = (TextView) findViewById(R.id.ofund_type);
		fundCode = (TextView) findViewById(R.id.fund_code);
		fundCompany = (TextView) findViewById(R.id.fund_company);
		riskLevelName = (TextView) findViewById(R.id.ofund_risklevel_name);
		nav = (TextView) findViewById(R.id.fund_nav);
		status = (TextView) findViewById(R.id.fund_status);
	}

	public final void bindQuote(RequestPacket request) {
		// A null packet, or one with no rows, leaves the views unchanged, so values from an
		// earlier bind stay on screen.
		if (request == null || request.getRowCount() <= 0)
			return;
		// Only row 0 is read, and the packet's own row index is moved there, which changes the
		// packet's state for any other reader.
		request.setRowIndex(0);
		String str1 = request.getString("fund_name");
		String str2 = request.getString("ofund_type");
		String str3 = request.getString("fund_code");
		String str4 = request.getString("exchange_name");
		String str5 = request.getString("fund_risklevel_name");
		String str6 = request.getString("nav");
		String str7 = request.getString("status_name");
		fundName.setText(str1);
		// The fund type code is shown as its name from StringUtils inside parentheses, and
		// exchange_name fills the company view.
		fundType.setText("(" + StringUtils.getFundTypeName(str2) + ")");
		fundCode.setText(str3);
		fundCompany.setText(str4);
		riskLevelName.setText(str5);
		nav.setText(str6);
		status.setText(str7);
	}
}
