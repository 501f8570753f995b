/*
 * Runs a form for redeeming a cash product. On creation it queries holdings, and for one broker id
 * also fund info; all replies go to RedeemResponseHandler. The ok button checks the amount,
 * skipping the check for that broker. It then shows a confirm dialog built from the stored product
 * fields, and RedeemConfirmListener handles "yes". sendSellRequest uses the product spinner's
 * position as the row index into fundInfo, so the spinner items and fundInfo rows must be in the
 * same order.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.trade.request5.FundSellRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

public class CashRedeemActivity extends TradeAbstractActivity implements
		View.OnClickListener
{
	EditText amountEdit;

	TextView nameText;

	TextView enableAmountText;

	private Button okButton;
	Spinner codeSpinner, statusSpinner;
	ArrayAdapter<String> statusAdapter;
	String selectedCode;
	String amount;
	String enableAmount;
	String productStatus;
	/**
	 * statusNames and statusValues are matched by index: "正常开放" goes with "0" and "停止" with "1".
	 */
	String[] statusNames = { "正常开放", "停止" };
	private String[] statusValues = { "0", "1" };

	/**
	 * Receives the replies to the holdings query, the optional FundInfoRequest and each
	 * FundSellRequest.
	 */
	ResponseHandler responseHandler = new RedeemResponseHandler(this);
	FundInfoResponse fundInfo;
	String fundName, fundCompany;
	String fundCode;
	String entrustNo;

	private DialogInterface.OnClickListener confirmListener = new RedeemConfirmListener(
			this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.cash_redeem_activity);

		codeSpinner = (Spinner) findViewById(R.id.cash_register_code);
		amountEdit = (EditText) findViewById(R.id.cash_redeem_amount);
		nameText = (TextView) findViewById(R.id.cash_register_name);
		enableAmountText = (TextView) findViewById(R.id.cash_redeem_enable_amount);

		statusSpinner = (Spinner) findViewById(R.id.cash_register_status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, statusNames);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		statusSpinner
				.setOnItemSelectedListener(new RedeemStatusSelectListener(this));
		String brokerId = WinnerApplication2.getInstance().getBrokerId();
		// For this broker the status spinner cannot be tapped, so it stays at whatever the code
		// selects.
		if ("htzq".equals(brokerId))
		{
			statusSpinner.setClickable(false);
		}
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// Binds the in-app keyboard to the amount field, with the scroll view as its container.
		MySoftKeyBoard mskb = new MySoftKeyBoard(this, 0);
		softKeyBoard = mskb;
		mskb.setContainer(sv);
		mskb.bindEditText(amountEdit);

		TradeRequests.queryFundHoldings(responseHandler, null);
		amountEdit.setOnFocusChangeListener(new RedeemAmountFocusListener(this));
		codeSpinner.setOnItemSelectedListener(new RedeemProductSelectListener(this));
		if ("sczq".equals(WinnerApplication2.getInstance().getBrokerId()))
		{
			TradeRequests.postRequest(new FundInfoRequest(), responseHandler);
		}
	}

	final void sendSellRequest()
	{
		// Uses the spinner position as the row index. When nothing is selected the position is -1.
		int currentIndex = codeSpinner.getSelectedItemPosition();
		fundInfo.setRowIndex(currentIndex);
		fundCompany = fundInfo.getFundCompany();
		fundCode = fundInfo.getFundCode();
		FundSellRequest fr = new FundSellRequest();
		fr.setFundCode(fundCode);
		fr.setFundCompany(fundCompany);
		TradeRequests.postRequest(fr, responseHandler);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.ok_btn)
		{
			// The analytics event is sent only when that config value is "1".
			if (WinnerApplication2.getInstance().getConfig().getConfigValue("talkigdata_enable").equals("1"))
			{
				TCAgent.onEvent(v.getContext(), "300068", "确定");
			}

			if (codeSpinner.getSelectedItem() != null)
			{
				selectedCode = codeSpinner.getSelectedItem().toString();
				if (!StringUtils.isEmpty((CharSequence) selectedCode))
				{
					amount = amountEdit.getText().toString();
					String brokerId = WinnerApplication2.getInstance().getBrokerId();

					// For the "sczq" broker the amount is neither required nor parsed, so an empty
					// amount reaches the dialog.
					if (!"sczq".equals(brokerId))
					{
						if (StringUtils.isEmpty((CharSequence) amount))
						{
							StringUtils.toast("赎回数量不能为空");
							return;
						}
						try
						{
							// Only checks the format; the parsed value is discarded. "12.5"
							// passes, while "abc" shows the input-error toast.
							Double.parseDouble(amount);
						}
						catch (Exception e)
						{
							showToast("赎回数量输入错误");
							return;
						}
					}
					// 弹出确认页面
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示");
					// The message uses the stored fundCode, enableAmount and productStatus fields,
					// not the amount just typed, so it shows whatever values they last held.
					builder.setMessage("产品代码：" + fundCode + "\n产品名称：" + fundInfo.getFundName()
							+ "\n可赎回数量：" + enableAmount + "\n产品状态："
							+ productStatus + "\n");
					builder.setPositiveButton("是", confirmListener);
					builder.setNegativeButton("否", getNegativeButtonOnClickListener());
					builder.show();
					return;
				}
				// Reached when the selected item's text is empty. A null selection does nothing at
				// all.
				StringUtils.toast("产品代码不能为空");
				return;
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		TCAgent.onPageStart(this, "现金宝页面");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		TCAgent.onPageEnd(this, "现金宝页面");
	}

	// 返回状态名称在列表中的位置（多次出现时取最后一个），找不到返回-1
	static int indexOfStatusName(CashRedeemActivity activity, String statusName)
	{
		// For example, "停止" returns 1 and a name not in the list returns -1.
		int index = -1;
		for (int i = 0; i < activity.statusNames.length; i++)
		{
			if (activity.statusNames[i].equals(statusName))
			{
				index = i;
			}
		}
		return index;
	}

	/**
	 * Clears both amount fields, sets the status back to position 0 ("正常开放") and requests data for
	 * the product selected now. fundInfo must already be filled.
	 */
	static void resetInput(CashRedeemActivity activity)
	{
		activity.amountEdit.setText("");
		activity.enableAmountText.setText("");
		activity.statusSpinner.setSelection(0);
		activity.sendSellRequest();
	}
}
