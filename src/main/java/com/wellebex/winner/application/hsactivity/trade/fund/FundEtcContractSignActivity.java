/*
 * List screen of funds the user can sign electronic contracts for. The app_type preference picks
 * the list query: "dfzq" uses a raw RequestPacket(103, 7413), and any other value uses
 * sendFundQuery, plus a position query while response is still null. handleRawResponse rebuilds
 * the parsed table with two header rows and a fund-type label column, then filters the rows. For
 * data other than 7413, that filter needs unsignList and activeFundCodes, which onResponseBytes
 * builds from the 7439 reply. Signing runs through showContractDialog, the listener objects built
 * with this activity and sendSignRequest. A 7437 reply then drops the row at pendingPosition and
 * rebinds the list.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.dataset.api.MessageRecord;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class FundEtcContractSignActivity
		extends
		TradeListActivity<SixTradeButtonView> {

	/**
	 * The handler is passed to FundRiskChecker, which gets it when the risk check is started.
	 */
	private Handler handler = new SignHandler(this);

	/**
	 * Holds one check box per contract item in the most recent contract dialog; showContractDialog
	 * replaces the list whenever the contracts preference is non-empty.
	 */
	List<CheckBox> agreeBoxes;

	/**
	 * Index of the row being signed, read when the 7437 reply arrives and set to -1 afterwards.
	 */
	int pendingPosition;

	MessageDialog contractDialog;

	DialogInterface.OnClickListener agreeClickListener = new ConfirmRiskDialogListener(this);

	CompoundButton.OnCheckedChangeListener checkChangeListener = new AllAgreementsCheckListener(
			this);

	DialogInterface.OnClickListener dialogClickListener = new SignConfirmListener(
			this);

	View.OnClickListener contractClickListener = new ContractUrlClickListener(
			this);

	/**
	 * Created only when hasSignPermission is true, so it stays null otherwise.
	 */
	protected FundRiskChecker signRequester;

	/**
	 * The parsed 7439 reply. While it is null, handleRawResponse returns without binding any
	 * non-7413 list.
	 */
	private RequestPacket unsignList;

	/**
	 * Fund codes whose 7439 row has status "0"; non-cash funds are kept only if their code is in
	 * this list.
	 */
	private List<String> activeFundCodes;

	/**
	 * Read once on create and used again by refreshList to choose the same query.
	 */
	private String appType = "";

	@Override
	public void onWellebexCreate(Bundle bundle) {
		appType = WinnerApplication2.getInstance().getPreferences()
				.getValue("app_type");
		// currentIndex is set before super.onWellebexCreate runs. For example, "dfzq" gives 7413
		// and any other value gives 653.
		if (appType.equals("dfzq")) {
			currentIndex = 7413;
		} else {
			currentIndex = 653;
		}

		noRecordText = "当前您没有可签署基金！";
		this.setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		title = "1-21-15-1";
		isSixStyle = true;

		// Without function "1-21-5-13" enabled, no query or risk check is started here.
		if (hasSignPermission()) {
			String choose = WinnerApplication2.getInstance()
					.getConnectionManager().getSession().getUserInfo()
					.get("is_choice");

			signRequester = new FundRiskChecker(this, handler);

			// Only the exact string "true" skips the risk check and queries funds directly; a null
			// or any other value calls checkRisk first.
			if (choose != null && choose.equals("true")) {
				showProgressDialog();

				TradeRequests.sendFundQuery(false, requestCallback);
				// response is tested right after the fund query is sent, so the position query
				// also goes out whenever no earlier list is held.
				if (response == null) {
					TradeRequests.sendFundPositionQuery(requestCallback);
				}
			} else {
				signRequester.checkRisk();
			}
		}
	}

	/**
	 * Static so that code outside the instance can test the same permission key.
	 */
	static boolean hasSignPermission() {
		return WinnerApplication2.getInstance().getFileManager()
				.isFunctionEnabled("1-21-5-13");
	}

	private View.OnClickListener actionListener;

	@Override
	public final String getDetailGroup() {
		return "签署";
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		// The listener is created on first use and the same instance is returned afterwards.
		if (actionListener == null) {
			actionListener = new FundTagClickListener(this);
		}
		return actionListener;
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		// This follows the same app_type split as onWellebexCreate.
		if (appType.equals("dfzq")) {
			// The dfzq list is requested with a packet built directly from the numbers 103 and
			// 7413, not through a helper.
			TradeRequests.sendTradeRequest(
					new RequestPacket(103, 7413),
					requestCallback);
		} else {
			TradeRequests.sendFundQuery(false, requestCallback);
			if (response == null) {
				TradeRequests.sendFundPositionQuery(requestCallback);
			}
		}
		return true;
	}

	@Override
	protected final void handleRawResponse(byte[] result, int WindID) {
		// response and temp are parsed from the same bytes. temp's table gets two header rows,
		// then the parsed rows are copied back in, and temp replaces response.
		response = new MultiRecordResponse(result);
		response.setSeqNo(WindID);
		MultiRecordResponse temp = new MultiRecordResponse(result);

		MessageRecord table = temp.getResultSet();
		// Clearing the table means it holds only the rows built below, followed by the copied data
		// rows.
		table.clear();

		// 两行表头
		for (int j = 0; j < 2; j++) {
			table.addRow();
			// Column i+1 gets a name for i from 0 to 3 and an empty string after that. The column
			// numbered getTotalRecords is then overwritten with the fund-type heading.
			for (int i = 0; i < response.getTotalRecords(); i++) {
				String columnId = "";

				switch (i) {
				case 0:
					columnId = "基金代码";
					break;
				case 1:
					columnId = "基金名称";
					break;
				case 2:
					columnId = "公司代码";
					break;
				case 3:
					columnId = "公司名称";
					break;
				}
				table.setString(i + 1, columnId);
			}
			table.setString(response.getTotalRecords(), "基金类型");
		}

		// The data rows are appended after the two header rows, and temp becomes the response used
		// from here on.
		temp.copyRowsFrom(response);
		response = temp;

		// Data row r is written at table row r+2 to skip the headers. Its ofund_type code becomes
		// a label in the last column, for example "6" gives 债券型, and a code not listed leaves that
		// column unset.
		for (int row = 0; row < response.getRowCount(); row++) {
			table.setCurrentRow(row + 2);
			response.setRowIndex(row);
			String fundtype = response.getString("ofund_type");
			if (fundtype.equals("m")) {
				table.setString(response.getTotalRecords(), "现金产品");
			} else if (fundtype.equals("0")) {
				table.setString(response.getTotalRecords(), "普通基金");
			} else if (fundtype.equals("1")) {
				table.setString(response.getTotalRecords(), "股票型");
			} else if (fundtype.equals("2")) {
				table.setString(response.getTotalRecords(), "货币型");
			} else if (fundtype.equals("3")) {
				table.setString(response.getTotalRecords(), "偏股型");
			} else if (fundtype.equals("4")) {
				table.setString(response.getTotalRecords(), "股债平衡型");
			} else if (fundtype.equals("5")) {
				table.setString(response.getTotalRecords(), "偏债型");
			} else if (fundtype.equals("6")) {
				table.setString(response.getTotalRecords(), "债券型");
			} else if (fundtype.equals("7")) {
				table.setString(response.getTotalRecords(), "保本型");
			} else if (fundtype.equals("8")) {
				table.setString(response.getTotalRecords(), "指数型");
			} else if (fundtype.equals("9")) {
				table.setString(response.getTotalRecords(), "短债型");
			} else if (fundtype.equals("a")) {
				table.setString(response.getTotalRecords(), "QDII");
			} else if (fundtype.equals("b")) {
				table.setString(response.getTotalRecords(), "混合基金");
			} else if (fundtype.equals("c")) {
				table.setString(response.getTotalRecords(), "券商理财");
			} else if (fundtype.equals("n")) {
				table.setString(response.getTotalRecords(), "一对多产品");
			} else if (fundtype.equals("s")) {
				table.setString(response.getTotalRecords(), "短期理财产品");
			}
		}
		MultiRecordResponse result2 = response;
		// For 7413 data, each row whose contract_type is not "1" is passed to isNullAt, working
		// from the last row down, and no unsign list is needed.
		if (WindID == 7413) {
			for (int i = response.getRowCount() - 1; i >= 0; i--) {
				response.setRowIndex(i);
				String type = response.getString("contract_type");
				if (!type.equals("1")) {
					response.isNullAt(i);
				} else {
					System.out.print(response.toString());
				}
			}
			result2 = response;
		} else if (unsignList == null) {
			return;
		} else {
			// 移除状态非0的现金产品及已签署的基金
			String first = null;
			for (int i = 0; i < response.getRowCount(); i++) {
				response.setRowIndex(i);
				first = response.getString("ofund_type");
				String status = response.getString("ofcash_status");
				String fundCode = response.getString("fund_code");
				// A cash product ("m") is kept only with ofcash_status "0". Any other fund, such
				// as code 000001, is kept only if the 7439 list had 000001 with status "0".
				if (first.equals("m")) {
					if (!status.equals("0"))
						response.isNullAt(i);
				} else {
					if (!activeFundCodes.contains(fundCode))
						response.isNullAt(i);
				}
			}
			result2 = response;
		}
		bindResultView(result2);
	}

	@Override
	protected final void bindResultView(MultiRecordResponse result) {
		super.bindResultView(result);
	}

	@Override
	protected final void onResponseBytes(byte[] result, int WindID) {
		// The 7439 reply is stored first and activeFundCodes is rebuilt from it, so any list
		// parsed after this point can be filtered.
		if (WindID == 7439) {
			unsignList = new RequestPacket(result);
			activeFundCodes = new ArrayList<String>();
			for (int i = 0; i < unsignList.getRowCount(); i++) {
				unsignList.setRowIndex(i);
				if ("0".equals(unsignList.getString("status"))) {
					activeFundCodes.add(unsignList.getString("fund_code"));
				}
			}

			// If the list arrived before 7439, the same cash/status rule is applied here. Each
			// unsign row is matched to the first list row with the same fund_code, and then the
			// list is rebound.
			if (response != null) {
				// 从列表中移除已签署的基金
				String fundCode;
				String cashState;
				String fundType;
				for (int m = 0; m < unsignList.getRowCount(); m++) {
					unsignList.setRowIndex(m);
					fundCode = unsignList.getString("fund_code");
					cashState = unsignList.getString("ofcash_status");
					fundType = unsignList.getString("ofund_type");
					for (int n = 0; n < response.getRowCount(); n++) {
						response.setRowIndex(n);
						if (fundCode.equals(response.getString("fund_code"))) {
							if (fundType.equals("m")) {
								if (!cashState.equals("0"))
									response.isNullAt(n);
							} else {
								if (!activeFundCodes.contains(fundCode))
									response.isNullAt(n);
							}
							break;
						}
					}
				}

				bindResultView(response);
			}
		} else if (WindID == 7437) {
			// A 7437 reply assumes pendingPosition and response were set before signing. It passes
			// that row to isNullAt, rebinds, then clears the index to -1.
			showToast("签署成功！");
			response.isNullAt(pendingPosition);
			bindResultView(response);
			pendingPosition = -1;
		}
	}

	/**
	 * Reads the current row of response, so the caller must set the row index first. Cash products
	 * use the cash sign request with "0" and return before the fund contract request.
	 */
	static void sendSignRequest(FundEtcContractSignActivity activity) {
		// Both sign calls pass activity.requestCallback, so their replies come back through
		// onResponseBytes with their window id.
		String fundCode = activity.response.getString("fund_code");
		String fundCompany = activity.response.getString("fund_company");
		if (activity.response.getString("ofund_type").equals("m")) {
			TradeRequests.sendCashProductSign(fundCode, fundCompany, "0",
					activity.requestCallback);
			return;
		}
		TradeRequests.sendFundContractSign(fundCode, fundCompany,
				activity.requestCallback);
	}

	/**
	 * A new MessageDialog is built on every call, using the fund in response's current row.
	 */
	static void showContractDialog(FundEtcContractSignActivity activity) {
		activity.contractDialog = new MessageDialog(activity);
		activity.contractDialog.setTitle("电子合同相关介绍");
		LinearLayout contentLayout = new LinearLayout(activity);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		String contracts = activity.getWinnerApplication().getPreferences()
				.getValue("trade_electronic_contract");
		// Cash products ("m") take their contract list from a separate preference.
		if (activity.response.getString("ofund_type").equals("m")) {
			contracts = activity.getWinnerApplication().getPreferences()
					.getValue("trade_cash_financial_contract");
		}
		// 每项格式为 "标题|链接"，以分号分隔
		if (!TextUtils.isEmpty(contracts)) {
			// Each link has every "xxxx" replaced by the row's fund_code. Items that are empty or
			// have no '|' are skipped.
			String[] items = contracts.split(";");
			activity.agreeBoxes = new ArrayList<CheckBox>(items.length);
			for (String item : items) {
				if (!TextUtils.isEmpty(item)) {
					String[] parts = item.split("\\|");
					if (parts != null && parts.length >= 2) {
						String fundCode = activity.response.getString("fund_code");
						String url = parts[1].replace("xxxx", fundCode);
						View itemView = activity.getLayoutInflater().inflate(
								R.layout.fund_etc_contract_item, null);
						TextView titleView = (TextView) itemView
								.findViewById(R.id.tract_title);
						titleView.setText(parts[0]);
						// The title and the read button both carry the URL as their tag and share
						// one click listener.
						titleView.setTag(url);
						titleView.setOnClickListener(activity.contractClickListener);
						Button readButton = (Button) itemView
								.findViewById(R.id.tract_read);
						readButton.setTag(url);
						readButton.setOnClickListener(activity.contractClickListener);
						CheckBox agreeBox = (CheckBox) itemView
								.findViewById(R.id.tract_agree);
						// Every agree box reports to the same checkChangeListener.
						agreeBox.setOnCheckedChangeListener(activity.checkChangeListener);
						contentLayout.addView(itemView);
						activity.agreeBoxes.add(agreeBox);
					}
				}
			}
		}
		activity.contractDialog.setContentView(contentLayout);
		// Only 同意 has a listener; 取消 passes null.
		activity.contractDialog.setButton(DialogInterface.BUTTON_POSITIVE, "同意", activity.agreeClickListener);
		activity.contractDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
		if (!activity.contractDialog.isShowing()) {
			if (activity.agreeBoxes != null) {
				// The boxes are reset to unchecked before the dialog is shown.
				for (CheckBox agreeBox : activity.agreeBoxes) {
					agreeBox.setChecked(false);
				}
			}
			activity.contractDialog.show();
			// 同意 is disabled right after show, so the dialog opens with it off.
			activity.contractDialog.getPositiveButton().setEnabled(false);
		}
	}

}
