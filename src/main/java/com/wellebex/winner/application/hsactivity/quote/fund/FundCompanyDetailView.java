/*
 * Renders one fund row of the company detail list and can open a detail dialog for it. The adapter
 * calls bindData with a shared FundInfoRequest and a row index. Because that data set is a cursor,
 * bindData and showFundDetail each move it with setRowIndex before reading any field. Row and
 * order-button clicks go to FundCompanyRowClickListener and FundCompanyOrderClickListener, which
 * find their row through the position stored in the views' tags.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.protocol.request.FundInfoRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.StringUtils;

public class FundCompanyDetailView extends DataSetTableView {
	private TextView companyNameTv;
	private TextView companyCodeTv;
	private TextView priceTv;
	private TextView stateTv;
	private TextView totalNavTv;
	private TextView riskLevelTv;
	private TableRow companyRow;
	private Button orderButton;

	public FundCompanyDetailView(Context paramContext) {
		super(paramContext);
		LayoutInflater localLayoutInflater = (LayoutInflater) paramContext
				.getSystemService("layout_inflater");
		// Inflating with this view as parent and attach set to true puts the row layout inside
		// this view, so the findViewById calls below search it.
		localLayoutInflater.inflate(R.layout.funddetail_list_item, this, true);
		this.companyNameTv = ((TextView) findViewById(R.id.funddetailcompanynameTv));
		this.companyCodeTv = ((TextView) findViewById(R.id.funddetailcompanycodeTv));
		this.priceTv = ((TextView) findViewById(R.id.funddetailcompanypriceTv));
		this.stateTv = ((TextView) findViewById(R.id.funddetailcompanystateTv));
		this.totalNavTv = ((TextView) findViewById(R.id.funddetailcompanystotalnavTv));
		this.riskLevelTv = ((TextView) findViewById(R.id.funddetailcompanysrisklevelTv));
		this.companyRow = ((TableRow) findViewById(R.id.funddetailcompanyRow));
		// The row's tag holds its position, set in bindData, so the click listener can tell which
		// fund was tapped.
		companyRow.setOnClickListener(new FundCompanyRowClickListener(this));
		// The total-NAV and risk-level cells are hidden when function "1-29" is off, matching the
		// activity's check on its own layout.
		if(!WinnerApplication2.getInstance().getFileManager().hasFunction("1-29")){
			this.findViewById(R.id.fundtotalnavandsrisklevel).setVisibility(View.GONE);
		}
		orderButton = (Button) this.findViewById(R.id.order);
		orderButton.setOnClickListener(new FundCompanyOrderClickListener(this));
	}

	@Override
	public final void bindData(RequestPacket paramDataSet, int paramInt) {
		super.bindData(paramDataSet, paramInt);
		// The view tag, the order-button tag and the row tag all hold the same row index.
		setTag(Integer.valueOf(paramInt));
		FundInfoRequest fundCompanyDataSet = (FundInfoRequest) paramDataSet;
		// The shared cursor must point at this row before any getter is called. Without this step,
		// the fields of whichever row was read last would be shown.
		fundCompanyDataSet.setRowIndex(paramInt);

		this.companyNameTv.setText(fundCompanyDataSet.getFundName().trim());
		this.companyCodeTv.setText(fundCompanyDataSet.getFundCode().trim());
		this.priceTv.setText(fundCompanyDataSet.getNav().trim());
		this.stateTv.setText(fundCompanyDataSet.getStatusName().trim());
		this.totalNavTv.setText(fundCompanyDataSet.getTotalNav().trim());
		this.riskLevelTv.setText(fundCompanyDataSet
				.getFundRiskLevelName().trim());
		this.orderButton.setTag(paramInt);
		// Rows without a fund code are routed by name in the order listener, and their button gets
		// a different fixed label.
		if ("".equals(fundCompanyDataSet.getFundCode())) {
			this.orderButton.setText("交易");
		}
		this.companyRow.setTag(paramInt);
	}

	void showFundDetail(int index) {
		Context context = getContext();
		// dataSet is the set last bound by the adapter. Setting the row index first makes the
		// dialog show the tapped fund rather than the last-bound row.
		FundInfoRequest fundInfo = (FundInfoRequest) dataSet;
		fundInfo.setRowIndex(index);
		Dialog dialog = new Dialog(context, R.style.stock_detail_window);
		View detailLayout = ((LayoutInflater) context
				.getSystemService("layout_inflater")).inflate(R.layout.fund_detail, null);
		((TextView) detailLayout.findViewById(R.id.TV_fund_name_value)).setText(fundInfo.getFundName());
		((TextView) detailLayout.findViewById(R.id.TV_fund_code_value)).setText(fundInfo.getFundCode());
		((TextView) detailLayout.findViewById(R.id.TV_fund_nav_value)).setText(fundInfo.getNav());
		// An empty total NAV hides its whole table row instead of showing a blank value.
		if (StringUtils.isEmpty((CharSequence) fundInfo.getTotalNav())) {
			((TableRow) detailLayout.findViewById(R.id.total_nav_row)).setVisibility(View.GONE);
		} else {
			((TextView) detailLayout.findViewById(R.id.TV_fund_total_nav_value)).setText(fundInfo.getTotalNav());
		}
		((TextView) detailLayout.findViewById(R.id.TV_fund_status_value)).setText(fundInfo.getStatusName());
		((TextView) detailLayout.findViewById(R.id.TV_fund_risklevel_value)).setText(fundInfo.getFundRiskLevel());
		((TextView) detailLayout.findViewById(R.id.TV_fund_risklevel_name_value)).setText(fundInfo.getFundRiskLevelName());
		((Button) detailLayout.findViewById(R.id.close_dialog))
				.setOnClickListener(new FundDetailDialogCloseListener(this, dialog));
		// The dialog is closed by its own button through FundDetailDialogCloseListener, which
		// receives both this view and the dialog.
		dialog.setContentView(detailLayout);
		dialog.show();
	}
}
