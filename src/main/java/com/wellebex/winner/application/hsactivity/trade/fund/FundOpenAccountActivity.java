/*
 * Collects the fields for opening a fund account and sends the request. Create finds the form
 * views, shows a progress dialog and sends the client-info and fund-company queries to
 * responseHandler. It then fills the spinners with fixed option lists and binds the soft keyboard
 * to five of the edit fields. submitOpenAccount needs userInfo and branchInfo to be set first. It
 * copies the client profile from userInfo, picks the fund company by the department spinner
 * position, requires a post code and turns spinner positions into codes. It then sends a
 * FundActionRequest whose reply also goes to responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.trade.request5.ClientInfoRequest;
import com.wellebex.a.c.a.a.k.trade.FundActionRequest;
import com.wellebex.a.c.a.a.k.trade.FundCompanyRequest;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class FundOpenAccountActivity extends TradeAbstractActivity{


	/**
	 * Fund company rows. The row is chosen by departmentSpinner's position, so the spinner entries
	 * must be in the same order as these rows.
	 */
	FundCompanyRequest branchInfo;
	/**
	 * Client profile whose fields are copied as returned into the request. Submitting while it is
	 * null shows a warning instead.
	 */
	ClientInfoRequest userInfo;
	
	EditText clientNumberEdit;
	EditText idNumberEdit;
	EditText postCodeEdit;
	EditText faxEdit;
	EditText cellNumberEdit;
	EditText telNumberEdit;
	
	/**
	 * No adapter is set on departmentSpinner here, and its selected position indexes branchInfo.
	 */
	Spinner departmentSpinner;
	Spinner occupationSpinner;
	Spinner sexSpinner;
	Spinner incomeSpinner;
	Spinner educationSpinner;
	Spinner statementOneSpinner;
	Spinner statementTwoSpinner;
	
	
	/**
	 * Replies to both queries sent in onWellebexCreate arrive at this handler.
	 */
	Handler responseHandler = new FundOpenAccountHandler(this);
	
	private Spinner idTypeSpinner;
	private Button okButton;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_fund_openaccount_activity); 
		departmentSpinner = (Spinner) findViewById(R.id.register_department_spinner);
		
		clientNumberEdit = (EditText) findViewById(R.id.client_number_et);
		idTypeSpinner = (Spinner) findViewById(R.id.id_type_spinner);
		idNumberEdit = (EditText) findViewById(R.id.id_number_et);
		postCodeEdit = (EditText) findViewById(R.id.post_code_et);
		faxEdit = (EditText) findViewById(R.id.fax_number_et);
		cellNumberEdit = (EditText) findViewById(R.id.cell_number_et);
		telNumberEdit = (EditText) findViewById(R.id.tel_number_et);
		occupationSpinner = (Spinner) findViewById(R.id.client_occupation_spinner);
		sexSpinner = (Spinner) findViewById(R.id.client_sex_spinner);
		incomeSpinner = (Spinner) findViewById(R.id.client_earning_spinner);
		educationSpinner = (Spinner) findViewById(R.id.client_education_spinner);
		statementOneSpinner = (Spinner) findViewById(R.id.client_statement1_spinner);
		statementTwoSpinner = (Spinner) findViewById(R.id.client_statement2_spinner);
		okButton = (Button) findViewById(R.id.fund_ok_button);
		
		okButton.setOnClickListener(new RefreshOnClickListener(this));
		
		// The progress dialog is shown before both queries are sent, and both replies go to the
		// same handler.
		showProgressDialog();
		TradeRequests.queryClientInfo(responseHandler);
		TradeRequests.queryFundCompanyInfo(responseHandler);
		// Occupation is sent as position + 1, for example "金融" at index 2 becomes "3".
		ArrayAdapter<CharSequence> adapter =  new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[]{"政府部门","教科文","金融","商贸","房产地","制造业","自由职业","其他"});
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		occupationSpinner.setAdapter(adapter);
		ArrayAdapter<CharSequence> adapter1 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[]{"男","女"});
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sexSpinner.setAdapter(adapter1);
		// Income is sent as the raw position, for example "500以下" becomes "0".
		ArrayAdapter<CharSequence> adapter2 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[]{"500以下","500-1000","1000-2000","2000-3000","3000-4000","5000-10000","10000以上"});
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		incomeSpinner.setAdapter(adapter2);
		// Education is sent as position + 1, for example "初中及以下" becomes "1".
		ArrayAdapter<CharSequence> adapter3 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[]{"初中及以下","高中/中专","大专到本科","硕士及以上"});
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		educationSpinner.setAdapter(adapter3);
		// The first statement choice is sent as position + 1, for example "不寄送" becomes "1".
		ArrayAdapter<CharSequence> adapter4 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[]{"不寄送","按月","按季","半年","一年"});
		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statementOneSpinner.setAdapter(adapter4);
		// The second statement choice is sent as the raw position, for example "取消" becomes "0".
		ArrayAdapter<CharSequence> adapter5 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[]{"取消","顺延"});
		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statementTwoSpinner.setAdapter(adapter5);
		
		// The id type sent in the request is id_kind from userInfo, not this spinner's selection.
		ArrayAdapter<CharSequence> adapter6 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[]{"身份证","护照","军官证","士兵证","回乡证","户口本","外国护照","其他"});
		adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		idTypeSpinner.setAdapter(adapter6);
		ScrollView sv=(ScrollView) findViewById(R.id.sv);
		
		// Only the client number, post code, fax, cell and home phone fields use the soft
		// keyboard.
		subSoftKeyBoard = new MySoftKeyBoard(this,
				0);
		subSoftKeyBoard.setContainer(sv);
		subSoftKeyBoard.bindEditText(clientNumberEdit);
		subSoftKeyBoard.bindEditText(postCodeEdit);
		subSoftKeyBoard.bindEditText(faxEdit);
		subSoftKeyBoard.bindEditText(cellNumberEdit);
		subSoftKeyBoard.bindEditText(telNumberEdit);
		
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_kaihu);
	}
	
	/**
	 * 校验用户信息与输入项，组装并发送基金开户请求
	 */
	static void submitOpenAccount(FundOpenAccountActivity activity) {
		FundActionRequest packet = new FundActionRequest();
		// The message is cleared first so that each warning shows only the text set for this
		// attempt.
		activity.WaringDialogMessage = null;
		// The checks run in a fixed order: user info, then fund company info, then post code. Each
		// failure sets the message, shows DIALOG_WARNING and returns without sending.
		if (activity.userInfo == null) {
			activity.WaringDialogMessage = "无用户信息,请重新开户！";
			activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
			return;
		}
		if (activity.branchInfo == null) {
			activity.WaringDialogMessage = "无基金公司信息,请重新开户！";
			activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
			return;
		}
		String address = activity.userInfo.getAddress();
		String city = activity.userInfo.getCity();
		String clientName = activity.userInfo.getClientName();
		String clientStatus = activity.userInfo.getClientStatus();
		String clientType = activity.userInfo.getClientType();
		String email = activity.userInfo.getEmail();
		String idKind = activity.userInfo.getIdKind();
		String idNo = activity.userInfo.getIdNo();
		String clientId = activity.userInfo.getClientId();
		String nationality = activity.userInfo.getNationality();
		String openDate = activity.userInfo.getOpenDate();
		String phoneCode = activity.userInfo.getPhoneCode();
		String province = activity.userInfo.getProvince();
		String remark = activity.userInfo.getRemark();
		String section = activity.userInfo.getSection();
		String idBeginDate = activity.userInfo.getIdBeginDate();
		String idEndDate = activity.userInfo.getIdEndDate();
		packet.setClientId(clientId);
		packet.putString("id_begindate", idBeginDate);
		packet.putString("id_enddate", idEndDate);
		packet.putString("address", address);
		packet.putString("city", city);
		packet.putString("client_name", clientName);
		packet.putString("client_status", clientStatus);
		packet.putString("client_type", clientType);
		packet.putString("e_mail", email);
		packet.putString("id_kind", idKind);
		packet.putString("id_no", idNo);
		packet.putString("nationality", nationality);
		packet.putString("open_date", openDate);
		packet.putString("phonecode", phoneCode);
		packet.putString("province", province);
		packet.putString("remark", remark);
		packet.putString("section", section);
		// The spinner position moves branchInfo's row cursor before getFundCompany reads the
		// selected company.
		int selectedItemPosition = activity.departmentSpinner.getSelectedItemPosition();
		activity.branchInfo.setRowIndex(selectedItemPosition);
		packet.setFundCompany(activity.branchInfo.getFundCompany());
		// The post code is the only input field checked here. Fax and the phone numbers are sent
		// even when empty.
		if (activity.postCodeEdit.getText().length() == 0) {
			activity.WaringDialogMessage = "邮政编码不能为空！";
			activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
			return;
		}
		packet.putString("zipcode", activity.postCodeEdit.getText().toString());
		packet.putString("fax", activity.faxEdit.getText().toString());
		packet.putString("mobiletelephone", activity.cellNumberEdit.getText().toString());
		packet.putString("home_tel", activity.telNumberEdit.getText().toString());
		packet.putString("vocation", String.valueOf(activity.occupationSpinner.getSelectedItemPosition() + 1));
		packet.putString("sex", String.valueOf(activity.sexSpinner.getSelectedItemPosition()));
		packet.putString("income", String.valueOf(activity.incomeSpinner.getSelectedItemPosition()));
		packet.putString("edu_level", String.valueOf(activity.educationSpinner.getSelectedItemPosition() + 1));
		packet.putString("statementflag", String.valueOf(activity.statementOneSpinner.getSelectedItemPosition() + 1));
		packet.putString("JJSHFS", String.valueOf(activity.statementTwoSpinner.getSelectedItemPosition()));
		// The progress dialog is shown before sending, and the reply comes back through
		// responseHandler.
		activity.showProgressDialog();
		TradeRequests.sendRequest(packet, activity.responseHandler);
	}
	
}
