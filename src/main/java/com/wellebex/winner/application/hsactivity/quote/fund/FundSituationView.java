/*
 * Renders one row of the fund company list: the company name, fund count and company code. It
 * reads these from the shared FundCompanyRequest after moving its cursor to the bound row index.
 * FundMarketActivity.onItemClick reads the code text view to choose which company to open.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.protocol.request.FundCompanyRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

public class FundSituationView extends DataSetTableView {
	private TextView nameTv;
	private TextView numTv;
	private TextView codeTv;

	public FundSituationView(Context paramContext) {
		super(paramContext);
		((LayoutInflater) paramContext
				.getSystemService("layout_inflater")).inflate(R.layout.fundsituation_list_item,
						this, true);
		this.nameTv = ((TextView) findViewById(R.id.fundcompanynameTv));
		this.numTv = ((TextView) findViewById(R.id.fundnumTv));
		this.codeTv = ((TextView) findViewById(R.id.fundcompanycode));
	}

	@Override
	public final void bindData(RequestPacket paramDataSet, int paramInt) {
		super.bindData(paramDataSet, paramInt);
		FundCompanyRequest dataSet = (FundCompanyRequest) paramDataSet;
		// Without this step, the getters would read whichever row the cursor last pointed at.
		dataSet.setRowIndex(paramInt);
		this.nameTv.setText(dataSet.getCompanyName().trim());
		this.numTv.setText(dataSet.getFundCount().trim());
		this.codeTv.setText(dataSet.getFundCompany().trim());
	}
}
