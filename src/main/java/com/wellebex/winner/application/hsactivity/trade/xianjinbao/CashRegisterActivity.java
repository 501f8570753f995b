/*
 * Registers the selected cash product with a chosen status. On create it builds the form, sends a
 * batch query and adds the agreement links. Each resume requests the client profile, and also the
 * fund company once fundInfo is set; every reply goes to callbackHandler. OK runs
 * validateAndSubmit, which needs the agreement ticked and a risk level of at least 10, then shows
 * either a prompt to complete personal info or the summary in showConfirmDialog. submitRequest
 * builds and sends the registration; notifyCallback calls it directly only when the contract sign
 * type preference is "2", and otherwise passes fundInfo to a ContractSignHelper.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.OfcashTransferRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.StockAccountRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.ContractSignHelper;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessContract;
import com.wellebex.winner.trade.base.AppropriatenessInfo;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

public class CashRegisterActivity extends TradeAbstractActivity implements
		View.OnClickListener, AppropriatenessContract {
	Spinner codeSpinner;
	TextView nameView;
	Spinner statusSpinner;
	/**
	 * Display labels for the status spinner; statusValues holds the code sent for the label at the
	 * same index, so both arrays must keep the same order and length.
	 */
	String[] statusLabels = { "正常开放", "停止" };
	private String[] statusValues = new String[] { "0", "1" };
	private Button okButton;
	String fundCode, productRisk, qualifier, stockCode, bankCode, extraInfo;
	String orgFlag, contactInfo, addressInfo, idInfo;
	/**
	 * Set by markInfoIncomplete; while true, validateAndSubmit asks for info completion unless
	 * contactInfo, addressInfo and idInfo are all non-blank.
	 */
	boolean infoIncomplete;
	String chargeType;
	private EditText moneyInput;
	/**
	 * Sent in place of "0" when the app type is "htzq" and the first status is selected; it stays
	 * empty until assigned.
	 */
	String defaultStatusValue = "";
	FundInfoResponse fundInfo;
	private CheckBox protocolCheck;
	private String protocolContent;
	private AppropriatenessInfo lastRequest;
	private boolean submitted = false;
	ArrayAdapter<String> codeAdapter;
	private ContractSignHelper contractHelper;

	@SuppressLint("HandlerLeak")
	ResponseHandler callbackHandler = new CashRegisterResultHandler(this);
	private DialogInterface.OnClickListener positiveListener = new RegisterRiskDialogListener(this);
	DialogInterface.OnClickListener dialogListener = new RegisterConfirmListener(this);

	// Flags that the client's information still needs completing.
	static boolean markInfoIncomplete(CashRegisterActivity activity) {
		// Always returns true.
		activity.infoIncomplete = true;
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cash_register_activity);
		if (StringUtils.isSimpleTrade()) {
			findViewById(R.id.tableRow4).setVisibility(View.GONE);
		}
		codeSpinner = (Spinner) findViewById(R.id.cash_register_code);
		moneyInput = (EditText) findViewById(R.id.cash_register_money);
		nameView = (TextView) findViewById(R.id.cash_register_name);
		statusSpinner = (Spinner) findViewById(R.id.cash_register_status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, statusLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		protocolCheck = (CheckBox) findViewById(R.id.cash_register_check);

		ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
		// The app's soft keyboard is attached to the scroll view and bound to moneyInput only.
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.setContainer(sv);
		subSoftKeyBoard.bindEditText(moneyInput);

		// Sent before the listeners below are attached; its reply arrives later through
		// callbackHandler.
		TradeRequests.sendBatchQuery(callbackHandler, null);

		moneyInput.setOnFocusChangeListener(new RegisterAmountFocusListener(this));

		protocolCheck.setOnCheckedChangeListener(new RegisterRiskCheckListener(this));

		statusSpinner.setOnItemSelectedListener(new CashRegisterStatusListener(this));

		codeSpinner.setOnItemSelectedListener(new CashRegisterProductListener(this));

		// Runs last because it needs protocolCheck, which the no-protocol branch ticks.
		initProtocol();
	}

	private void initProtocol(){
		protocolContent = WinnerApplication.getInstance().getPreferences()
				.getString("cash_register_protocol_content");
		LinearLayout lin2 = (LinearLayout)findViewById(R.id.cash_register_protocol_linear);
		// With no configured protocol content, or for the "htzq" app type, the agreement row is
		// hidden and the box is pre-ticked, so the agreement check in validateAndSubmit passes.
		if(StringUtils.isEmpty(protocolContent) || "htzq".equals(WinnerApplication.getInstance().getAppType())){
			LinearLayout lin_1 = (LinearLayout)findViewById(R.id.cash_register_check_linear);
			lin_1.setVisibility(View.GONE);
			protocolCheck.setChecked(true);
		}else {
			// Entries are separated by commas, and each must hold a title and a tag separated by
			// ';'. For example, "A;x,B;y" adds two underlined links: "A" tagged "x" and "B" tagged
			// "y".
			String[] protocolCotentlist = protocolContent.split(",");
			for(int i=0;i<protocolCotentlist.length;i++){
				LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout ll = (LinearLayout) inflater.inflate(
						R.layout.cash_register_protocol_layout, null);
				TextView tv = (TextView)ll.findViewById(R.id.cash_register_protocol_tv);
				tv.setText(protocolCotentlist[i].split(";")[0]);
				tv.setTag(protocolCotentlist[i].split(";")[1]);
				tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
				tv.setOnClickListener(new RegisterLinkClickListener(this));
				lin2.addView(ll);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok_btn) {
			// The analytics event is sent only when the talkigdata_enable preference is "1";
			// validation runs either way.
			if(WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")){
				TCAgent.onEvent(v.getContext(),"300062","确定");
			}
			validateAndSubmit();
		}
	}

	/**
	 * validate and submit
	 */
	final void validateAndSubmit() {
		// With no product selected the click is ignored silently, before the agreement is checked.
		if (codeSpinner.getSelectedItem() == null)
			return;
		if(!protocolCheck.isChecked()){
			showToast("请查看并同意协议书内容");
			return;
		}
		String code = codeSpinner.getSelectedItem().toString();
		if (!StringUtils.isEmpty(code)) {
			StringUtils.normalize(nameView.getText().toString());

			// A blank risk level, or one below 10, blocks submission and offers a new assessment.
			// For example, "8" asks for the test, while "10" goes on to the info check.
			String riskLevel = WinnerApplication.getInstance()
					.getConnectionManager().getAccountInfo()
					.getCorpRiskLevel();
			if(StringUtils.isBlank(riskLevel) || Integer.valueOf(riskLevel) < 10){
				StringUtils.showConfirm(this, "尊敬的投资者，根据中国证监会的适当性要求，你还未做过新的风险测评，请重新进行风险评测，马上去测评?",
						new CashRegisterOpenAccountListener(this), new RegisterCancelListener(this));
			} else{
				// Goes to the summary when info is not flagged incomplete, or when contact,
				// address and ID are all non-blank. For example, a flagged client with a blank
				// address gets the completion prompt.
				if (!infoIncomplete || !(StringUtils.isBlank(contactInfo)
						|| StringUtils.isBlank(addressInfo) || StringUtils.isBlank(idInfo))) {
					showConfirmDialog();
				}else{
					String msg,positiveButton;
					boolean showNegativeButton = false;
					msg = "尊敬的投资者,你还有信息未完善，马上去完善?";
					positiveButton = "去完善";
					// Institutions (orgFlag "1") get a single confirm button that tells them to
					// complete their info at the branch. Everyone else also gets Cancel.
					// showNegativeButton tells CashRegisterConfirmListener which case applies.
					if(orgFlag.equals("1")){
						msg = "贵机构的基本信息未完善，请到营业部完善信息";
						positiveButton = "确定";
					}else{
						showNegativeButton = true;
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_waring_defalut).setMessage(msg);

					if(showNegativeButton){
						builder.setNegativeButton("取消", new CashRegisterDismissListener(this));
					}
					builder.setPositiveButton(positiveButton, new CashRegisterConfirmListener(this, showNegativeButton));
					builder.show();
				}
			}
		} else {
			StringUtils.toast("产品代码不能为空");
		}
	}

	/**
	 * Shows code, name and status for a last check. "是" goes to positiveListener and "否" to the
	 * base class's negative listener. A product and a status must be selected.
	 */
	final void showConfirmDialog() {

		AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
		confirmBuilder.setTitle("提示").setMessage(
				"产品代码：" + codeSpinner.getSelectedItem().toString() + "\n产品名称："
						+ nameView.getText() + "\n产品状态："
						+ statusSpinner.getSelectedItem().toString());
		confirmBuilder.setPositiveButton("是", positiveListener).setNegativeButton(
				"否", getNegativeButtonOnClickListener());
		confirmBuilder.show();
	}

	final void submitRequest() {
		String code = codeSpinner.getSelectedItem().toString();

		// The progress dialog stays up until callbackHandler handles the reply.
		showProgressDialog();
		OfcashTransferRequest request = new OfcashTransferRequest();
		request.setProductCode(code);

		// For "htzq", position 0 sends defaultStatusValue and position 1 sends "1". Other app
		// types send statusValues directly, so position 0 gives "0".
		request.setProductStatus("htzq".equals(WinnerApplication.getInstance().getAppType())
				? (statusValues[statusSpinner.getSelectedItemPosition()].equals("0") ? defaultStatusValue : "1")
				: statusValues[statusSpinner.getSelectedItemPosition()]);

		request.setFundCompany(fundCode);
		request.setRemark("");
		request.setReserveInfo("");
		request.putString("charge_type", chargeType);

		TradeRequests.sendPacket(request, callbackHandler);
	}

	/**
	 * Queries stock accounts for the given fund company; the parameter hides the fundCode field of
	 * the same name.
	 */
	final void requestFundCompany(String fundCode) {
		StockAccountRequest p = new StockAccountRequest();
		p.putString("fund_company", fundCode);
		TradeRequests.sendPacket(p, callbackHandler);
	}

	/**
	 * Maps "1" to "4", "2" to "5", "3" to "6", "4" to "7" and "5" to "8"; any other value gives
	 * null. Every check tests the original status, so at most one mapping applies.
	 */
	protected static String mapStatusCode(String status) {
		String result = status.equals("3") ? "6" : null;
		// 2->5
		result = status.equals("2") ? "5" : result;
		// 1->4
		result = status.equals("1") ? "4" : result;
		// 5->8
		result = status.equals("5") ? "8" : result;
		// 4->7
		result = status.equals("4") ? "7" : result;

		return result;
	}

	@Override
	public final AppropriatenessInfo getMatchInfo() {
		// Builds match data with all four flags set to "0" plus the trimmed product code and name,
		// and keeps it in lastRequest; a product must be selected.
		AppropriatenessInfo item = new AppropriatenessInfo();
		item.setDeficitRateFlag("0");
		item.setInvestKindFlag("0");
		item.setRiskFlag("0");
		item.setTermFlag("0");
		item.setStockCode(codeSpinner.getSelectedItem().toString().trim());
		item.setStockName(nameView.getText().toString().trim());
		lastRequest = item;
		return item;
	}

	@Override
	public final FundOrderInfo getOrderParams() {
		// Only the first argument, 1, is given; the other three are null.
		return new FundOrderInfo(1, null, null, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// fundInfo is null until assigned, so the fund company query is skipped until then, while
		// the client profile is requested on every resume.
		if (fundInfo != null) {
			requestFundCompany(fundInfo.getFundCompany());
		}
		ClientProfileRequest p = new ClientProfileRequest();
		TradeRequests.sendPacket(p, callbackHandler);
	}

	@Override
	public final void notifyCallback() {
		StringUtils.logActivity(getActivityId());
		// Unless the sign type is "2", the first call only creates the helper, and later calls
		// reload fundInfo into it; neither path sends the registration here.
		if (!WinnerApplication.getInstance().getPreferences().getString("trade_etc_contract_sign_type").equals("2")) {
			if (contractHelper == null) {
				contractHelper = new ContractSignHelper(this, new RegisterRefreshCallback(this), fundInfo);
				return;
			}
			contractHelper.loadFundInfo(fundInfo);
			return;
		}
		submitRequest();
	}

	// Index of the given status label, or -1 when it is not listed.
	static int indexOfStatus(CashRegisterActivity activity, String status) {
		// The loop does not stop at a match, so with duplicate labels the last index wins; for
		// example, "停止" gives 1.
		int index = -1;
		for (int i = 0; i < activity.statusLabels.length; i++) {
			if (activity.statusLabels[i].equals(status)) {
				index = i;
			}
		}
		return index;
	}

	static void resetStatusSelection(CashRegisterActivity activity) {
		// Selects the first label, whose code in statusValues is "0".
		activity.statusSpinner.setSelection(0);
	}

	/**
	 * Left empty, like onError and onReset below; this screen takes no action on these callbacks.
	 */
	@Override
	public final void startMatch(FundOrderInfo requestContext) {
	}

	@Override
	public final void onError(String message) {
	}

	@Override
	public final void onReset() {
	}

	@Override
	public final String getInstrBatchNo() {
		return null;
	}
}
