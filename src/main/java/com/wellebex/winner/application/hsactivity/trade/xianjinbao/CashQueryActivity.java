/*
 * Lists the user's cash products and lets a row be modified or cancelled through dialogs.
 * refreshList fetches the list with a FundInfoRequest. Replies come back through onResponseBytes,
 * keyed by function number: 7476 for cancellation, 7471 for a status update and 28503 for an
 * expiry-date change. For each of these three it shows success or failure and then reloads the
 * list. showModifyDialog fills its fields from whichever row activity.response currently points
 * at.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request5.ExpiryDateRequest;
import com.wellebex.trade.request5.FundCodeRequest;
import com.wellebex.trade.request5.FundCompanyRequest;
import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonWithMenuName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class CashQueryActivity extends
		TradeListActivity<SixTradeButtonWithMenuName>
{
	/**
	 * Reply codes matched in onResponseBytes, next to the literal 7476 used for cancellation.
	 */
	private final static int CASH_QUERY_UPDATE_REGISTER_STATUS_CODE = 7471;
	private final static int CASH_QUERY_EXPIRY_DATE_REQUEST_CODE = 28503;
	private final int queryCode = 101;
	private int displayHeight = 0;

	private final View.OnClickListener itemClickListener = new CashQueryItemClickListener(
			this);

	private final View.OnClickListener operaClickListener = new CashQueryOperaClickListener(
			this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		// These are set before super.onWellebexCreate, so the base setup sees them.
		currentIndex = 7470;
		isSixStyle = false;
		// The layout is set and the operate view hidden before the base setup runs in
		// super.onWellebexCreate.
		setContentView(R.layout.trade_withdraw_activity);

		findViewById(R.id.operate).setVisibility(View.GONE);
		super.onWellebexCreate(savedInstanceState);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		displayHeight = wm.getDefaultDisplay().getHeight();
	}

	@Override
	protected final boolean refreshList()
	{
		// The reply goes to requestCallback. This is also called after every handled reply, so the
		// list shows the change just made.
		TradeRequests.sendRequest(new FundInfoRequest(), this.requestCallback, true);
		return true;
	}

	@Override
	public final String getDetailGroup(){
		return "操作";
	}

	@Override
	public final View.OnClickListener getButtonClickListener2()
	{
		return this.itemClickListener;
	}

	PopupWindow popupWindow;

	/**
	 * The confirm button hands off to CashQuerySubmitListener. Its outcome arrives in
	 * onResponseBytes as function 7476.
	 */
	final void cancel()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否进行注销？");
		builder.setMessage("分红日前解约当季只能享受活期利率，请谨慎操作。");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setPositiveButton("确定", new CashQuerySubmitListener(this));
		builder.setNegativeButton("取消", new CashQueryCancelListener(this));
		builder.show();
	}

    @Override
	protected final void onResponseBytes(byte[] raw, int what)
	{
		// The progress dialog is dismissed for every reply, including function numbers that none
		// of the branches match, which are otherwise ignored.
		dismissProgressDialog();
		if (what == 7476)
		{// 注销
			FundCompanyRequest fr = new FundCompanyRequest(raw);
			String eno = fr.getErrorNo();
			// An error number of "0" or "" counts as success. Anything else shows a failure
			// message with the reply's name field appended as the error text.
			StringUtils.showMessage(
					this,
					"0".equals(eno) || "".equals(eno) ? "注销成功" : "注销失败," + "错误信息："
							+ fr.getName());
			refreshList();
		}
		else if (what == CASH_QUERY_UPDATE_REGISTER_STATUS_CODE)
		{
			FundCodeRequest codeResponse = new FundCodeRequest(raw);
			String errorNo = codeResponse.getErrorNo();
			StringUtils.showMessage(
					this,
					"0".equals(errorNo) || "".equals(errorNo) ? "修改成功" : "修改失败,"
							+ "错误信息：" + codeResponse.getName());
			refreshList();
		}
		else if (what == CASH_QUERY_EXPIRY_DATE_REQUEST_CODE)
		{
			ExpiryDateRequest expiryRequest = new ExpiryDateRequest(raw);
			String x = expiryRequest.getErrorNo();
			StringUtils.showMessage(
					this,
					"0".equals(x) || "".equals(x) ? "修改成功" : "修改失败," + "错误信息："
							+ expiryRequest.getName());
			refreshList();
		}
	}

	// 弹出修改对话框，内容取自当前选中的记录
	static void showModifyDialog(CashQueryActivity activity)
	{
		// Uses a layout as the dialog body. Its own ok button is hidden because the dialog's
		// positive button takes that role.
		View dialogView = LayoutInflater.from(activity).inflate(
				R.layout.cash_query_activity, null);
		EditText balanceEdit = (EditText) dialogView
				.findViewById(R.id.cash_register_money);
		EditText accountEdit = (EditText) dialogView
				.findViewById(R.id.cash_register_code);
		EditText newBalanceEdit = (EditText) dialogView
				.findViewById(R.id.cash_register_new_money);
		TextView openDateText = (TextView) dialogView
				.findViewById(R.id.cash_register_date);
		Spinner statusSpinner = (Spinner) dialogView
				.findViewById(R.id.cash_register_status);
		ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, new String[] { "正常", "停止" });
		statusAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(statusAdapter);
		dialogView.findViewById(R.id.ok_btn).setVisibility(View.GONE);
		accountEdit.setEnabled(false);
		balanceEdit.setEnabled(false);
		openDateText.setEnabled(false);
		// Values come from the current row of activity.response, so that row has to be selected
		// before this is called.
		accountEdit.setText(activity.response.getString("fund_account"));
		balanceEdit.setText(activity.response.getString("ofcash_balance"));
		openDateText.setText(activity.response.getString("open_date"));
		if (StringUtils.isEmpty((CharSequence) activity.response.getString("fund_name")))
		{
			dialogView.findViewById(R.id.fund_name_row).setVisibility(View.GONE);
		}
		String status = activity.response.getString("ofcash_status");
		// Accepts either the text or the code. Any other value leaves the spinner at the adapter's
		// default position.
		if ("正常".equals(status) || "0".equals(status))
		{
			statusSpinner.setSelection(0);
		}
		else if ("停止".equals(status) || "1".equals(status))
		{
			statusSpinner.setSelection(1);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("                      正在进行修改");
		builder.setView(dialogView);
		// The new-balance field is handed to the listener, which reads it only when the confirm
		// button is tapped.
		builder.setPositiveButton("确定", new CashQueryModifyConfirmListener(activity, newBalanceEdit));
		builder.setNegativeButton("取消", new CashQueryCancelListener(activity));
		builder.show();
	}
}
