/*
 * Drives a trade-entrust page that registers, modifies or cancels a scheduled bank transfer plan,
 * and the mode field, set from the page's tab, picks which of the three it does. On init it asks
 * for fund info and loads the bank list, either from the session cache or by a bank account query
 * whose reply fills bankList and the cache. In mode 0 a submit first shows an agreement dialog,
 * while modes 1 and 2 call sendPacket straight away. The request takes its fields from page inputs
 * in mode 0 and mostly from the selected query row in modes 1 and 2. handleEvent handles the fund
 * balance reply, the three entrust replies and the bank list reply.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.BankAccountQueryRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.client.BankTransferHistoryRequest;
import com.wellebex.a.c.a.a.k.client.BankTransferStatusRequest;
import com.wellebex.a.c.a.a.k.client.ErrorInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.items.ListParam;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.model.RiskOption;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

/**
 * Holds mode, bankList and dialog as state shared between the view callbacks and the response
 * handler.
 */
public class BjhgAgencyTransferBusiness extends BjhgAgencyBusiness implements AgencyQueryProvider {
	
	/**
	 * Agreement dialog built in onSubmit for mode 0; the listeners created there receive this
	 * object.
	 */
	AlertDialog dialog;
	
	/**
	 * Banks available for transfer, filled from the session cache in loadBank or from a 452 reply;
	 * sendPacket indexes it by the bank spinner's selected position.
	 */
	private RiskOption[] bankList;
	
	// 0 登记，1 修改，2 取消
	protected int mode = 0;
	
	/**
	 * Sets the inherited title; the same text is used as the title of the dialogs below.
	 */
	public BjhgAgencyTransferBusiness(BjhgAgencyPage entrustPage) {
		super(entrustPage);
		title = "泉银通";
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new BjhgAgencyTransferView(getContext());
	}

	@Override
	public RequestPacket onListQuery() {
		return new TradeRequest(103, 9607);
	}

	@Override
	public String getListParam() {
		return "stock_code";
	}

	@Override
	public String getEntrustConfirmMsg() {
		// Builds one line per field and ends with a confirm question; in mode 2 the reserved
		// amount and available balance lines are left out, so a cancel shows seven field lines
		// where register and modify show nine.
		StringBuffer sb = new StringBuffer();
		sb.append("资金账号:" + getEntrustPage().getFieldText(EntrustField.fundaccount)).append("\n");
		sb.append("转账类型:" + getEntrustPage().getFieldText(EntrustField.tranfer)).append("\n");
		// The bank line uses the selected spinner entry, not field text.
		sb.append("银行账号:" + getEntrustPage().getFieldSelected(EntrustField.bankno)).append("\n");
		sb.append("币种:" + getEntrustPage().getFieldText(EntrustField.moneytype)).append("\n");
		if(mode != 2) {
			sb.append("预留金额:" + getEntrustPage().getFieldText(EntrustField.amount)).append("\n");
			sb.append("可用资金:" + getEntrustPage().getFieldText(EntrustField.enable_balance)).append("\n");
		}
		sb.append("起始日期:" + getEntrustPage().getFieldText(EntrustField.begindate)).append("\n");
		sb.append("结束日期:" + getEntrustPage().getFieldText(EntrustField.enddate)).append("\n");
		sb.append("触发状态:" + getEntrustPage().getFieldText(EntrustField.state)).append("\n");
		
		sb.append("确定委托？");
		return sb.toString();
	}

	@Override
	public void onSubmit() {
		// Only registration goes through the agreement dialog; modify and cancel send at once.
		if(mode == 0) {
			
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            LinearLayout dialogView = (LinearLayout) inflater.inflate(
                    R.layout.bjhg_qly_dialog, null);

            TextView content = (TextView) dialogView.findViewById(R.id.bjhg_qly_content);
            content.setText(AgencyProtocolDialog.readFileContent("url_agency_business_protocol"));
            CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.qly_check);
            checkBox.setOnCheckedChangeListener(new TransferBusinessCheckedListener(this));
            
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("泉银通");
            builder.setView(dialogView);
            builder.setNegativeButton("取消", new CancelClickListener(this));
            builder.setPositiveButton("确定", new ConfirmClickListener(this, checkBox));
            
            // Not cancelable, so the back key does not dismiss it and it closes through its two
            // buttons.
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.show();
            // AlertDialog.getButton returns a button only once the dialog is shown, so disabling
            // has to come after show(); the dialog opens with confirm disabled.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
		} else {
			sendPacket();
		}
	}
	
	@Override
	public void sendPacket() {
		// Stays null only for a mode outside 0 to 2, where the method returns before sending.
		TradeRequest request = null;
		if(mode == 0) {
			request = new BankTransferStatusRequest();
			BankTransferStatusRequest bank = (BankTransferStatusRequest) request;
			// Without a loaded bank list the bank number is left unset. The selected spinner
			// position is parsed as an index into bankList, so the spinner entries are taken to be
			// in bankList's order; a position past the array end throws.
			if(bankList != null && bankList.length > 0) {
				String id = getEntrustPage().getFieldSelectedPos(EntrustField.bankno);
				bank.setBankNo(bankList[Integer.parseInt(id)].getBankNo());
			}
			bank.putString("occur_balance", getEntrustPage().getFieldText(EntrustField.amount));
			// Money type is fixed to "0" for register and modify, while cancel takes it from the
			// query row.
			bank.setMoneyType("0");
			bank.setBankPassword(getEntrustPage().getFieldText(EntrustField.bankpas));
			bank.setBeginDate(getEntrustPage().getFieldText(EntrustField.begindate));
			bank.setEndDate(getEntrustPage().getFieldText(EntrustField.enddate));
			bank.putString("plan_status", "0"); //触发状态
			bank.putString("plan_period", "9"); //计划期间
			bank.putString("plan_date", "0"); //计划日期
			bank.putString("trans_type", "1"); //转账类型
			bank.putString("deputy_flag", "1"); 
			bank.putString("exec_type", "2"); //指令类型
			bank.putString("message_flag", "0"); //信息标志
			bank.putString("action_in", "1");
			bank.putString("identity_type", ""); //身份证件类型
			
			bank.putString("remark", "批量代理转账"); //备注
			
			
			bank.putString("fund_account_src", getEntrustPage().getFieldText(EntrustField.fundaccount));
			bank.putString("occur_balance", getEntrustPage().getFieldText(EntrustField.amount));
			
		} else if(mode == 1) {
			request = new BankTransferHistoryRequest();
			BankTransferHistoryRequest btr = (BankTransferHistoryRequest) request;
			// Modify takes the bank, plan and account fields from the selected query row, and only
			// amount, password and dates from the page inputs.
			btr.setBankNo(getEntrustPage().getQueryResult().getString("bank_no")); //银行代号
			btr.putString("occur_balance", getEntrustPage().getFieldText(EntrustField.amount)); //发生金额
			btr.setMoneyType("0"); //币种编号
			btr.setBankPassword(getEntrustPage().getFieldText(EntrustField.bankpas));
			btr.setBeginDate(getEntrustPage().getFieldText(EntrustField.begindate));
			btr.setEndDate(getEntrustPage().getFieldText(EntrustField.enddate));
			btr.putString("plan_status", getEntrustPage().getQueryResult().getString("plan_status")); //触发状态
			
			btr.putString("fund_account_src",  getEntrustPage().getQueryResult().getString("fund_account_s")); //转出资金账号
			btr.putString("fund_account_dest",  getEntrustPage().getQueryResult().getString("fund_account_d")); //转入资金账号
			btr.putString("plan_period",  getEntrustPage().getQueryResult().getString("plan_period")); //计划期间
			btr.putString("plan_date",  getEntrustPage().getQueryResult().getString("plan_date")); //计划日期
			
			btr.putString("occur_balance", getEntrustPage().getFieldText(EntrustField.amount));
			
			btr.putString("deputy_flag", "1");
			btr.putString("serial_no", getEntrustPage().getQueryResult().getString("serial_no"));
			btr.putString("init_date", getEntrustPage().getQueryResult().getString("init_date"));
			btr.putString("exec_type", getEntrustPage().getQueryResult().getString("exec_type"));
			
			// trans_type is filled from the row's plan_type column.
			btr.putString("trans_type", getEntrustPage().getQueryResult().getString("plan_type"));
			
		} else if(mode == 2) {
			// Cancel sends the row's serial_no and init_date with its money type and the page's
			// fund account.
			request = new ErrorInfoRequest();
			ErrorInfoRequest eir = (ErrorInfoRequest) request;
			eir.setMoneyType(getEntrustPage().getQueryResult().getString("money_type")); //币种编号
			eir.setFundAccount(getEntrustPage().getFieldText(EntrustField.fundaccount));
			eir.putString("serial_no", getEntrustPage().getQueryResult().getString("serial_no"));
			eir.putString("init_date", getEntrustPage().getQueryResult().getString("init_date"));
		} else {
			return;
		}
		
		TradeRequests.sendRequest(request, getHandler());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if(action == EntrustAction.VIEW_INIT) {
			// The reply to this fund info query arrives as function 405 and fills enable_balance.
			TradeRequests.queryFundInfo("0", getHandler());
			loadBank();
		} else if(action == EntrustAction.VIEW_TAB_CHANGED) {
			// The tab view's tag holds the mode number and is unboxed from Integer, so the tag has
			// to be set.
			mode = (Integer) getEntrustPage().getFieldView(EntrustField.viewtab).getTag();
			// Any mode outside 0 to 2 keeps this register label.
			String buttonStr = "登记";
			if(mode == 0) {
				buttonStr = "登记";
				
				// Returning to the register tab rebuilds the bank spinner from the session's bank
				// names.
				ArrayAdapter<String> apater = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, 
						WinnerApplication2.getInstance().getConnectionManager().getSession().getBankNames());
				apater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				getEntrustPage().getFieldSpinner(EntrustField.bankno).setAdapter(apater);
			} else if(mode == 1) {
				buttonStr = "修改";
			} else if(mode == 2) {
				buttonStr = "取消";
			}
			getEntrustPage().actionButton.setText(buttonStr);
		}
	}

	@Override
	public void handleEvent(ResponseMessage message) {		
		// A 405 reply updates only the available-funds field.
		if(405 == message.getFunctionId()) {
			MultiRecordResponse mtr = new MultiRecordResponse(message.getMessageBody());
			getEntrustPage().setFieldText(EntrustField.enable_balance, mtr.getString("enable_balance"));
			return;
		}
		if(9873 == message.getFunctionId() || 9874 == message.getFunctionId() || 9875 == message.getFunctionId()) {
			// A reply counts as failed only when its error number is present and not "0"; an empty
			// error number is treated as success.
			TradeRequest multi = new TradeRequest(message.getMessageBody());
			//登记、修改、取消的应答
			if(!(StringUtils.isEmpty( (CharSequence)multi.getErrorNo() ) || ("0".equals(multi.getErrorNo()) )))
			{
				StringUtils.showToast(getContext(), "委托失败。" + multi.getErrorInfo());
				return;
			}
			// The serial number is appended only when the reply carries one, e.g. serial_no "12"
			// gives "委托成功，委托序号：12".
			String msg = "委托成功";
			if(!StringUtils.isEmpty( (CharSequence)multi.getString("serial_no") ) )
			{
				msg += "，委托序号：" + multi.getString("serial_no");
			}
			StringUtils.showToast(getContext(), msg);
			// After success the main view, the balance and the list are reloaded.
			getEntrustPage().refreshMainView();
			TradeRequests.queryFundInfo("0", getHandler());
			getEntrustPage().initListView();
			
			// Only 9875 and 9873 send a follow-up query, each with account_data_char "Q"; 9874
			// sends none.
			if(9875 == message.getFunctionId()) {
				//重新发起查询
				TradeRequest newQry = new TradeRequest(103, 226);
				newQry.putString("account_data_char", "Q");
				TradeRequests.sendRequest(newQry, getHandler());
			}
			if(9873 == message.getFunctionId()) {
				//重新发起查询
				TradeRequest newQry = new TradeRequest(225);
				newQry.putString("account_data_char", "Q");
				TradeRequests.sendRequest(newQry, getHandler());
			}
			return;
		}
		
		// A 452 reply answers the queryBankAccountsByType call made in loadBank.
		if(452 == message.getFunctionId()) {
			BankAccountQueryRequest request = new BankAccountQueryRequest(message.getMessageBody());			
			int c = request.getRowCount();
			// With no rows or no result set an alert is shown and bankList keeps its previous
			// value.
			if(c == 0 || request.getResultSet() == null) {
				AlertDialog.Builder alert = new AlertDialog.Builder(getContext())
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new NoTransferBankListener(this))
				.setTitle("泉银通")
				.setMessage("您没有银证转账相关银行！请确认");
				alert.show();
				return;
			}
			// Rewinds so nextRow starts at the first row; each row becomes one RiskOption.
			request.rewind();
			bankList = new RiskOption[c];
			for(int i = 0; i < c; i++) {
				request.nextRow();
				
				bankList[i] = new RiskOption();
				
				bankList[i].setMoneyType(request.getMoneyType());
				bankList[i].setBankAccount(request.getBankAccount());
				bankList[i].setBankNo(request.getBankNo());
				bankList[i].setTransferFlag(request.getTransferFlag());
				
				bankList[i].setStatus(request.getStatus());
				// 简称为空时用全称
				String name = request.getBankName();
				if(name == null || name.trim().length() <= 0)
					name = request.getBankFullName();
				bankList[i].setBankName(name);
			}
			// Caching the list in the session lets later loadBank calls skip the query; the
			// spinner refresh is posted to the UI thread through runOnUiThread.
			WinnerApplication2.getInstance().getConnectionManager().getSession().setBanks(bankList);
			getEntrustPage().runOnUiThread(new RefreshBankListRunnable(this));
		}
	}

	@Override
	public ArrayList<Integer> getRadioQuery() {
		// Empty list, so the page has no radio query options.
		return new ArrayList<Integer>();
	}

	@Override
	public ArrayList<ListParam> getListParams() {
		// Maps page fields to columns of the selected query row; mode 2 adds amount to
		// occur_balance, and mode 0 returns an empty list.
		ArrayList<ListParam> params = new ArrayList<ListParam>();
		
		ListParam p = null;
		
		if(mode == 1) {
			
			p = new ListParam(EntrustField.begindate, "begin_date");
			params.add(p);
			p = new ListParam(EntrustField.enddate, "end_date");
			params.add(p);
			p = new ListParam(EntrustField.tranfer, "plan_type_name");
			params.add(p);
			p = new ListParam(EntrustField.bankno, "bank_no");
			params.add(p);
			p = new ListParam(EntrustField.state, "plan_status_name");
			params.add(p);
			p = new ListParam(EntrustField.moneytype, "money_type");
			params.add(p);
			
			p = new ListParam(EntrustField.fundaccount, "fund_account_s");
			params.add(p);
			
		} else if(mode == 2) {
			
			p = new ListParam(EntrustField.begindate, "begin_date");
			params.add(p);
			p = new ListParam(EntrustField.enddate, "end_date");
			params.add(p);
			p = new ListParam(EntrustField.tranfer, "plan_type_name");
			params.add(p);
			p = new ListParam(EntrustField.bankno, "bank_no");
			params.add(p);
			p = new ListParam(EntrustField.amount, "occur_balance");
			params.add(p);
			p = new ListParam(EntrustField.state, "plan_status_name");
			params.add(p);
			p = new ListParam(EntrustField.moneytype, "money_type");
			params.add(p);
			
			p = new ListParam(EntrustField.fundaccount, "fund_account_s");
			params.add(p);
			
		}
		
		return params;
	}

	final void loadBank()
	{
		// A null from getBanks(1) means nothing is cached yet, so a query is sent and its 452
		// reply fills the list; an empty array means there are no banks and shows an alert
		// instead.
		bankList = WinnerApplication2.getInstance().getConnectionManager().getSession().getBanks(1);
		if(bankList == null)
		{
			TradeRequests.queryBankAccountsByType(1, getHandler());
		}
		else
		{
			if(bankList.length==0)
			{
				AlertDialog.Builder alert = new AlertDialog.Builder(getContext())
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new NoBankListener(this))
				.setTitle("查询余额")
				.setMessage("您没有转账相关银行！请确认");
				
				alert.show();
				
				// Returning here skips the spinner setup, so the bank spinner keeps its old
				// adapter.
				return;
			}
			
			// The spinner is filled from the session's bank names, while sendPacket reads bankList
			// by the same position.
			ArrayAdapter<String> apater = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, 
					WinnerApplication2.getInstance().getConnectionManager().getSession().getBankNames());
			apater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().getFieldSpinner(EntrustField.bankno).setAdapter(apater);
		}
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}
}
