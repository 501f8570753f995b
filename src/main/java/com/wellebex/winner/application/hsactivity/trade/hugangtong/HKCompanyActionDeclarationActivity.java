/*
 * Collects a corporate-action declaration: the user picks a business type from a spinner and
 * enters a company action code, a security code and a declared quantity. onWellebexCreate builds
 * the spinner labels from the app type and counter type, and binds the three inputs to a soft
 * keyboard. For counter type 2 it also shows a title list and sends an initial request to
 * networkCallback. The static helpers act on a passed activity: checkInput validates the inputs,
 * getBusinessCode turns the spinner position into a declare type plus a business code,
 * getEntrustType maps that declare type, and clearInput empties the fields.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

/**
 * onWellebexCreate must run before any static helper is used, because the helpers read the views
 * it looks up.
 */
public class HKCompanyActionDeclarationActivity extends
		TradeAbstractActivity {

	/**
	 * Filled in onWellebexCreate with one DeclarationItem per label. In the dfzq and default
	 * branches the entries follow the order of actionNames, while the counter type 3 branch adds a
	 * single entry.
	 */
	ArrayList<DeclarationItem> actionList = new ArrayList<DeclarationItem>();

	EditText companyCodeEdit;

	EditText securityCodeEdit;

	EditText declareCountEdit;

	/**
	 * Holds what getStockAccount("G") returns for the current account, replaced by "" when that is
	 * null, so it is not null after onWellebexCreate.
	 */
	String exchangeType;

	Spinner businessTypeSpinner;

	Button declareButton;

	/**
	 * Every branch of onWellebexCreate replaces this array, so these defaults never reach the
	 * spinner.
	 */
	private String[] actionNames = { "公司收购申报业务", "公司收购撤销申报", "公司收购查询申报",
			"公司招股申报业务", "公司招股撤销申报", "公司招股查询申报", "供股行权申报业务", "供股行权撤销申报",
			"供股行权查询业务", "红利现金选择权申报", "红利现金选择权撤销申报", "红利现金选择权查询申报" };

	/**
	 * Used as the spinner list instead of actionNames when app_type is fzzq. It keeps the
	 * declaration and query entries of the full list and drops the cancel entries, which is why
	 * getBusinessCode remaps its positions.
	 */
	private String[] actionNamesShort = { "公司收购申报业务", "公司收购查询申报", "公司招股申报业务",
			"公司招股查询申报", "供股行权申报业务", "供股行权查询业务", "红利现金选择权申报",
			"红利现金选择权查询申报" };

	protected MultiRecordResponse queryRequest;

	protected TradeQueryDataSource tradeQuery;

	protected TitleListView titleListView;

	protected TitleListAdapter titleListAdapter;

	/**
	 * Receives the reply to the request sent at the end of onWellebexCreate for counter type 2.
	 */
	ResponseHandler networkCallback = new CompanyActionHandler(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {

		this.tradeQuery = TradeFactory.createQueryPage("");

		String appType = WinnerApplication2.getInstance().getAppType();
		// dfzq entries use declare types 0, 3 and 1 for declare, cancel and query, with their own
		// business codes, while the default branch uses 0, 1 and 2. getBusinessCode reads neither
		// list and works from the spinner position alone.
		if ("dfzq".equals(appType)) {
			this.actionNames = new String[] { "公司收购申报业务", "公司收购撤销申报", "公司收购查询申报",
					"公开招股申报业务", "公开招股撤销申报", "公开招股查询申报", "供股行权申报业务", "供股行权撤销申报",
					"供股行权查询业务", "红利现金选择权申报", "红利现金选择权撤销申报", "红利现金选择权查询申报" };
			this.actionList.add(new DeclarationItem(this, "公司收购申报业务", "0", "SGBG"));
			this.actionList.add(new DeclarationItem(this, "公司收购撤销申报", "3", "SGBG"));
			this.actionList.add(new DeclarationItem(this, "公司收购查询申报", "1", "SGBG"));
			this.actionList.add(new DeclarationItem(this, "公开招股申报业务", "0", "H64"));
			this.actionList.add(new DeclarationItem(this, "公开招股撤销申报", "3", "H64"));
			this.actionList.add(new DeclarationItem(this, "公开招股查询申报", "1", "H64"));
			this.actionList.add(new DeclarationItem(this, "供股行权申报业务", "0", "PGRG"));
			this.actionList.add(new DeclarationItem(this, "供股行权撤销申报", "3", "PGRG"));
			this.actionList.add(new DeclarationItem(this, "供股行权查询业务", "1", "PGRG"));
			this.actionList.add(new DeclarationItem(this, "红利现金选择权申报", "0", "QPSB"));
			this.actionList.add(new DeclarationItem(this, "红利现金选择权撤销申报", "3", "QPSB"));
			this.actionList.add(new DeclarationItem(this, "红利现金选择权查询申报", "1", "QPSB"));
		}
		else if (WinnerApplication2.getInstance().getPreferences()
				.getInt("counter_type") == 3) {
			// Only four labels here, but getBusinessCode still maps positions 0 to 3 through its
			// full twelve-entry table, so position 3 gives "0H64".
			this.actionNames = new String[] { "收购保管", "红利选择权申报", "配股认购", "公开招股" };
			this.actionList.add(new DeclarationItem(this, "公开招股", "0", "H64"));
		}
		else {
			this.actionNames = new String[] { "公司收购申报业务", "公司收购撤销申报", "公司收购查询申报",
					"公开招股申报业务", "公开招股撤销申报", "公开招股查询申报", "供股行权申报业务", "供股行权撤销申报",
					"供股行权查询业务", "红利现金选择权申报", "红利现金选择权撤销申报", "红利现金选择权查询申报" };
			this.actionList.add(new DeclarationItem(this, "公司收购申报业务", "0", "H63"));
			this.actionList.add(new DeclarationItem(this, "公司收购撤销申报", "1", "H63"));
			this.actionList.add(new DeclarationItem(this, "公司收购查询申报", "2", "H63"));
			this.actionList.add(new DeclarationItem(this, "公开招股申报业务", "0", "H64"));
			this.actionList.add(new DeclarationItem(this, "公开招股撤销申报", "1", "H64"));
			this.actionList.add(new DeclarationItem(this, "公开招股查询申报", "2", "H64"));
			this.actionList.add(new DeclarationItem(this, "供股行权申报业务", "0", "H65"));
			this.actionList.add(new DeclarationItem(this, "供股行权撤销申报", "1", "H65"));
			this.actionList.add(new DeclarationItem(this, "供股行权查询业务", "2", "H65"));
			this.actionList.add(new DeclarationItem(this, "红利现金选择权申报", "0", "H66"));
			this.actionList.add(new DeclarationItem(this, "红利现金选择权撤销申报",
					"1", "H66"));
			this.actionList.add(new DeclarationItem(this, "红利现金选择权查询申报", "2", "H66"));
		}

		this.setContentView(R.layout.trade_stock_hk_company_action_vote_layout);
		super.onWellebexCreate(bundle);

		this.exchangeType = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount().getStockAccount("G");
		if (this.exchangeType == null) {
			this.exchangeType = "";
		}
		// The keyboard gets the ScrollView with id sv as its container and is then bound to each
		// of the three input fields.
		this.subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		this.subSoftKeyBoard
				.setContainer((ScrollView) findViewById(R.id.sv));

		this.companyCodeEdit = (EditText) this
				.findViewById(R.id.trade_hk_company_code_et);
		this.securityCodeEdit = (EditText) this
				.findViewById(R.id.trade_hk_zhengquan_code_et);
		this.declareCountEdit = (EditText) this
				.findViewById(R.id.trade_hk_declaration_count_et);
		this.subSoftKeyBoard.bindEditText(this.companyCodeEdit);
		this.subSoftKeyBoard.bindEditText(this.securityCodeEdit);
		this.subSoftKeyBoard.bindEditText(this.declareCountEdit);

		this.businessTypeSpinner = (Spinner) this
				.findViewById(R.id.business_type);
		
		this.titleListView = (TitleListView)findViewById(R.id.trade_titlelist);
		
			// The layout may lack the title list, so the adapter and the filter listener are
			// attached only when it is found. titleListListener is already set here because field
			// initializers run before this method.
			if( this.titleListView!=null){
			this.titleListAdapter = new TitleListAdapter(this);
			this.titleListView.setAdapter(titleListAdapter);
			this.titleListView.setFilter(titleListListener);
			}
		
		// This is the same counter type 2 condition that sends the initial request at the end of
		// this method.
		if (WinnerApplication2.getInstance().getPreferences()
				.getInt("counter_type") == 2) {
			titleListView.setVisibility(View.VISIBLE);
		}
		
		ArrayAdapter<String> adapter = null;

		// This choice must agree with the fzzq check in getBusinessCode, which converts a position
		// in actionNamesShort into its place in the full table. Both read app_type from
		// preferences.
		if (WinnerApplication2.getInstance().getPreferences().getString("app_type")
				.equals("fzzq")) {
			adapter = new ArrayAdapter<String>(this,
					R.layout.spinner_item_mktbuy, this.actionNamesShort);
		}
		else {
			adapter = new ArrayAdapter<String>(this,
					R.layout.spinner_item_mktbuy, this.actionNames);
		}
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.businessTypeSpinner.setAdapter(adapter);

		this.declareButton = (Button) this.findViewById(R.id.declaration);
		this.declareButton.setOnClickListener(new SubmitClickListener(this));

		if (WinnerApplication2.getInstance().getPreferences()
				.getInt("counter_type") == 2) {
			// Sent only for counter type 2, with exchange type G; the reply goes to
			// networkCallback.
			MultiRecordResponse request = new MultiRecordResponse(103, 124);
			request.putString("exchange_type", "G");
			TradeRequests.sendRequest(request, this.networkCallback, true);
		}
	}
	
	private ListItemClickListener titleListListener = new HKCompanyActionItemListener(this);

	/**
	 * Shows a dialog whose confirm button runs listener. With needCancel a cancel button with no
	 * listener is added, and it only dismisses the dialog. checkInput passes false, so its error
	 * prompt has a single button.
	 */
	final void showConfirmDialog(String title, String message,
			DialogInterface.OnClickListener listener, boolean needCancel) {
		AlertDialog.Builder builder = null;
		if (needCancel) {
			builder = new AlertDialog.Builder(this).setTitle(title).setMessage(
					message).setPositiveButton("确定", listener)
					.setNegativeButton("取消", null);
		}
		else {
			builder = new AlertDialog.Builder(this).setTitle(title).setMessage(
					message).setPositiveButton("确定", listener);
		}
		builder.create().show();
	}

	// 校验输入项，有误时弹出提示框
	static boolean checkInput(HKCompanyActionDeclarationActivity activity) {
		// The checks run in order and only the first failing one sets message, so an empty company
		// code is reported even when the other fields are empty too.
		String message = "";
		if ("".equals(activity.companyCodeEdit.getText().toString().trim())) {
			message = "公司行为代码不能为空";
		}
		else if ("".equals(activity.securityCodeEdit.getText().toString().trim())) {
			message = "证券代码不能为空";
		}
		else if ("".equals(activity.declareCountEdit.getText().toString().trim())) {
			message = "申报数量不能为空";
		}
		else if ("0".equals(activity.declareCountEdit.getText().toString().trim())) {
			message = "申报数量不能为零";
		}
		// "".endsWith(message) is true only when message is still empty, so true means every check
		// passed. Otherwise the prompt is shown and false is returned.
		if ("".endsWith(message)) {
			return true;
		}
		activity.showConfirmDialog("提示", message,
				new InputCheckDialogListener(activity), false);
		return false;
	}

	// 按所选业务类型返回申报类别与业务代码
	static String getBusinessCode(HKCompanyActionDeclarationActivity activity) {
		// The first character is the declare type and the rest is the business code, three entries
		// per code. For example, position 4 gives "1H64". No selection (-1) or a position past 11
		// gives "". A position in the fzzq short list is first mapped to its place in the full list.
		int position = activity.businessTypeSpinner.getSelectedItemPosition();
		if (position >= 0 && "fzzq".equals(WinnerApplication2.getInstance().getPreferences()
				.getString("app_type"))) {
			// For example, position 3 in the short list gives 3 / 2 * 3 + 3 % 2 * 2 = 3 + 2 = 5,
			// the query entry for H64, so the result is "2H64". Positions 0 to 7 map to 0, 2, 3,
			// 5, 6, 8, 9 and 11.
			position = position / 2 * 3 + position % 2 * 2;
		}
		switch (position) {
		case 0:
			return "0H63";
		case 1:
			return "1H63";
		case 2:
			return "2H63";
		case 3:
			return "0H64";
		case 4:
			return "1H64";
		case 5:
			return "2H64";
		case 6:
			return "0H65";
		case 7:
			return "1H65";
		case 8:
			return "2H65";
		case 9:
			return "0H66";
		case 10:
			return "1H66";
		case 11:
			return "2H66";
		default:
			return "";
		}
	}

	/**
	 * Maps a declare-type character, such as the first character of a getBusinessCode result, to
	 * an entrust type. For "1H64" the '1' gives "HCD", and any character other than 0, 1 or 2
	 * gives "".
	 */
	static String getEntrustType(char declareType) {
		switch (declareType) {
		case '0':
			return "HSB";
		case '1':
			return "HCD";
		case '2':
			return "HCX";
		default:
			return "";
		}
	}

	/**
	 * Empties the three inputs and leaves the spinner selection as it is.
	 */
	static void clearInput(HKCompanyActionDeclarationActivity activity) {
		activity.companyCodeEdit.setText("");
		activity.securityCodeEdit.setText("");
		activity.declareCountEdit.setText("");
	}
}
