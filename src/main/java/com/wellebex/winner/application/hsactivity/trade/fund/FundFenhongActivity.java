/*
 * Sets the dividend method of one fund to cash or reinvestment, on top of AbstractFundActivity.
 * Create looks up the two radio buttons, then runs the base create, then binds the soft keyboard
 * to codeInput. When the "counter_type" preference is 2 it also shows the title list and sends a
 * 7411 query. handleClick checks the input and builds the confirmation text. onRiskChecked builds
 * the FundChargeRequest, filling its accounts from the 7414 account list cached by handleMessage.
 * handleMessage routes each successful reply by its function id.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.trade.FundChargeRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 基金分红。  继承于基金操作抽象基类
 */
public class FundFenhongActivity extends AbstractFundActivity{
	private RadioButton cashDividendRadio;
	private RadioButton reinvestRadio;
	protected TradeQueryListView tradeTitleList;
	/**
	 * Account list from the 7414 reply. While it is null or has no rows, onRiskChecked sends the
	 * request with no stock or transfer account.
	 */
	private MultiRecordResponse fundCompanyResult;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.trade_fund_fenhong_activity);
		// The radios are looked up before the base create runs. codeInput is not assigned in this
		// class and is used only after super returns.
		cashDividendRadio = (RadioButton) findViewById(R.id.fenhong_xianjin_rb);
		reinvestRadio = (RadioButton) findViewById(R.id.fenhong_touzi_rb);
		
		super.onWellebexCreate(savedInstanceState);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);

		subSoftKeyBoard = new MySoftKeyBoard(this,
				0);
		subSoftKeyBoard.setContainer(sv);
		subSoftKeyBoard.bindEditText(codeInput);
		tradeTitleList=(TradeQueryListView) findViewById(R.id.trade_titlelist);
		if(WinnerApplication.getInstance().getPreferences().getInt("counter_type") == 2)
		{
		    tradeTitleList.setVisibility(View.VISIBLE);
		}
		// This repeats the counter_type check above. The 7411 query carries empty version and
		// position_str values, and its reply is handled in the 7411 case of handleMessage.
		if(WinnerApplication.getInstance().getPreferences().getInt("counter_type") == 2)
		{
		    MultiRecordResponse packet = new MultiRecordResponse(103, 7411);
            packet.putString("version", "");
            packet.putString("position_str", "");
            TradeRequests.sendRequest(packet, messageHandler, true);
		}
	}
	
	
	@Override
	protected final void onRiskChecked() {
		showProgressDialog();
		FundChargeRequest packet = new FundChargeRequest();
		packet.setFundCode(codeInput.getText().toString());
		packet.setFundCompany(fundCompany);
		packet.setChargeType(chargeType);
		String stockACount = null;
		String fundACount =null;
		// The scan restarts at the first row after rewind(). stockACount is left non-null only
		// when a row whose fund_company equals fundCompany has a stock_account; any other row
		// resets it to null. Example: rows [A, B] with fundCompany B gives null after A, then B's
		// accounts and a break. If no row matches, the toast is shown and nothing is sent.
		if(fundCompanyResult != null && fundCompanyResult.getRowCount() > 0){
			fundCompanyResult.rewind();
			while(fundCompanyResult.nextRow()){
				String fundCode = fundCompanyResult.getString("fund_company");
				stockACount = fundCompanyResult.getString("stock_account");
				if(fundCode != null && stockACount != null){
					if(fundCode.equals(fundCompany)){
						fundACount=fundCompanyResult.getString("trans_account");
						// trans_account is set only when it is non-empty, while the stock account
						// is always set on a match.
						if(!StringUtils.isEmpty((CharSequence) fundACount)){
						packet.setTransAccount(fundACount);
						}
						packet.setStockAccount(stockACount);
						break;
					}
				}
				stockACount = null;
			}
			if(stockACount == null){
				showToast("您没有该基金代码所对应的基金账号");
				dismissProgressDialog();
				return;
			}
		}
		// Reinvest sends "0" as both the div flag and "dividendmethod", and anything else sends
		// "1". The initial "1" is always overwritten.
		String chargeTypeStr = "1";
		if (reinvestRadio.isChecked()) {
			packet.setDivFlag("0");
			chargeTypeStr = "0";
		} else {
			packet.setDivFlag("1");
			chargeTypeStr = "1";
		}
		packet.putString("dividendmethod",chargeTypeStr);
		TradeRequests.sendRequest(packet, messageHandler);
	}
	@Override
	public int getWarningDialogTitle(){
		return R.string.ft_fenhong;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_fenhong);
	}

	@Override
	protected final void handleClick(View view) {
		if(view.getId() == R.id.fund_ok_button)
		{
			String fundCode = codeInput.getText().toString();
			String fundName = fundNameView.getText().toString();
			String fundJingZhi = fundNavView.getText().toString();
			if (fundCode.length() == 0) {
				showToast(R.string.codeisnull);
				return;
			}
			// The fund name is required only for app type "sczq". For other app types an empty
			// name still reaches the dialog text.
			if("sczq".equals(WinnerApplication.getInstance().getAppType()))
			{
			    if(fundNameView.getText().toString().length() ==0)
			    {
			        showToast("基金名称不能为空");
			        return;
			    }
			}
			// The dividend text shown defaults to reinvestment and switches only when the cash
			// radio is checked.
			int confirmType = R.string.zaitouzi;
			if(cashDividendRadio.isChecked())
			{
				confirmType = R.string.xianjin;
			}
			WaringDialogMessage ="基金代码："+fundCode+"\n基金名称："+fundName+"\n基金净值："+fundJingZhi+"\n分红方式："+getResources().getString(confirmType);
			showDialog(DIALOG_WARNING);
		}
	}

	@Override
	protected final void handleMessage(Message msg) {
		// Objects that are not a ResponseMessage are ignored. Every response, success or failure,
		// closes the progress dialog.
		if (msg.obj instanceof ResponseMessage) {
			dismissProgressDialog();
			ResponseMessage message = (ResponseMessage) msg.obj;
			byte[] data = message.getBody();
			if (ConnectionManager.isSuccess(message)) {
				switch (message.getFunctionId()) {
				case 7414:

					// The account list is cached and replaced on each 7414 reply, for the next
					// onRiskChecked.
					fundCompanyResult = new MultiRecordResponse(
							message.getBody());
					break;
				case 7413:
					FundInfoResponse response = new FundInfoResponse(data);
					// A null body or a reply with zero rows counts as "no such fund".
					if (data != null && response.getRowCount() > 0) {
						onFundInfoReceived(response);
					} else {
						showToast(R.string.nullsuchfund);
					}
					break;
				case 7406:
					FundChargeRequest fundchargeRepsonse = new FundChargeRequest(data);
					String errorNo = fundchargeRepsonse.getErrorNo();
					String info = null;
					// An error number of "0" or empty means success, and the three input fields
					// are cleared. Otherwise the reply's name field is shown, falling back to a
					// fixed failure text when it is blank.
					if ("0".equals(errorNo)
							|| StringUtils.isEmpty((CharSequence) errorNo)) {
						info = "基金分红设置成功！" + fundchargeRepsonse.getSerialNo();
						codeInput.setText("");
						fundNameView.setText("");
						fundNavView.setText("");
					} else {
						info = fundchargeRepsonse.getName();
						if(StringUtils.isBlank(info)){
							info = "基金分红设置失败！";
						}
					}
					Logger.log("fid:" + message.getFunctionId(), info);
					new AlertDialog.Builder(this).setTitle(R.string.trade_dialog_title).setNegativeButton(
									"确定", null).setIcon(
									android.R.drawable.ic_menu_agenda).setMessage(
									info).show();
					break;
				case 7411:
				    MultiRecordResponse packets = new MultiRecordResponse(message.getBody());
				    // The 7411 rows are handed to FenhongRequestRunnable, which is posted to the
				    // UI thread.
				    runOnUiThread(new FenhongRequestRunnable(this,packets));
					break;
				}
			} else {
				// On failure the server's error info is shown and logged, whatever the function
				// id.
				showToast(message.getErrorInfo());
				Logger.log("fid:" + message.getFunctionId(), message.getErrorInfo());
			}
		}
	}
}
