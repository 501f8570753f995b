/*
 * Runs an eligibility (appropriateness) match before a trade order goes on, and hands control back
 * through the OperationCallback once the order may proceed. startMatch uses config flags, the
 * current business name and the account's profile flag to choose one path: continue at once, ask
 * for the profile first (function 272), or query eligibility (300) or product risk (431). Every
 * request goes out with the one shared CheckHandler. Its replies write eligResult, instrBatchNo,
 * minRankFlag, needRegisteFlag and requestSeq back into this object and then call the next step
 * here. The SMS dialog widgets are kept in fields so that onClick and the verification replies can
 * update them after showPhoneDialog has built them.
 */
package com.wellebex.winner.trade.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

/**
 * 适当性匹配的实现<br/>
 * <br/>
 * 本类控制整个适当性匹配的流程<br/>
 */
public final class AppropriatenessCheck implements View.OnClickListener,
		AppropriatenessContract {
	/**
	 * Sequence number returned by buildRiskMessage; CheckHandler compares each 28033 reply's
	 * sequence with it to choose between continuing the trade and opening the match activity.
	 */
	int requestSeq;
	/**
	 * Batch number copied from the 300/431 and 28040 replies and sent back in the 28033 record
	 * request.
	 */
	String instrBatchNo;
	/**
	 * Set from the 272 reply; when it is "1" and isDingdianCounter() holds, a failed 431 match
	 * blocks the purchase instead of offering to continue.
	 */
	String minRankFlag;
	Context context;
	Dialog dialog;
	/**
	 * Parsed result of the latest 300 or 431 reply; needsCheck, sendRiskConfirm and
	 * buildRiskMessage read it, so they only work after such a reply has arrived.
	 */
	AppropriatenessInfo eligResult;
	LinearLayout phoneLayout;
	TextView alertInfo;
	/**
	 * Taken from the 300 reply; "1" together with test flag "0" makes handleMatchResult send the
	 * registration request 127 first.
	 */
	String needRegisteFlag;
	/**
	 * Mobile number from the 415 reply, shown in the SMS dialog and masked in the code-sent
	 * notice.
	 */
	String phoneNumber;
	/**
	 * Sent as en_elig_busi_kind in the registration request; the caller supplies it through
	 * setBusiKind.
	 */
	private String busiKind;
	private EditText codeInput;
	/**
	 * Lets the held-back business operation continue; CheckHandler also calls it directly.
	 */
	OperationCallback callback;
	/**
	 * Set by startMatch before any query is sent; its getters are reused as request fields, for
	 * example getStartDate as exchange_type.
	 */
	FundOrderInfo productInfo; // 匹配产品
	private AccountInfo clientInfo;

	private String registedFlag;
	/**
	 * Set only for LOF subscription and cleared in the same call before the callback, so it never
	 * carries over into the next startMatch.
	 */
	private boolean skipCheck;

	/** 处理各请求的应答 */
	Handler handler = new CheckHandler(this);

	/**
	 * The context must be an Activity, because several steps cast it in order to start
	 * AppropriatenessMatchActivity.
	 */
	public AppropriatenessCheck(Context context, OperationCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Each of these continues at once: the global switch is off, an LOF subscription, a flagged
	 * order while the inside check is not "1", or a blank client risk level when
	 * isDingdianCounter() holds. Otherwise the profile flag picks the next request: blank, or any
	 * Dingdian counter, asks for 272; "0" queries by flagged status; any other value continues
	 * without matching.
	 */
	@Override
	public void startMatch(FundOrderInfo order) {
		if (WinnerApplication.getInstance().getPreferences()
				.getConfig("is_elig_check").equals("0")) {
			// 适当性匹配关闭
			notifyCallback();
			return;
		}

		// LOF基金认购无需匹配
		if (!StringUtils.isBlank(StringUtils.getCurrentBusinessName())
				&& StringUtils.getCurrentBusinessName().equals("LOF基金认购")) {
			this.skipCheck = true;
		}

		String openCheckFlag = WinnerApplication.getInstance().getPreferences()
				.getConfig("is_elig_check_inside");

		// && binds tighter than ||, so this reads (flagged and inside check not "1") or skipCheck;
		// for example a flagged order with is_elig_check_inside "0" skips matching.
		if (order.isFlagged() && !openCheckFlag.equals("1") || skipCheck) {
			// 无需匹配
			skipCheck = false;
			notifyCallback();
			return;
		}
		// On this counter a blank client risk level lets the trade go on unmatched, and the catch
		// gives the same result if a NumberFormatException is thrown.
		if (StringUtils.isDingdianCounter()) {
			String corpRiskLevel = WinnerApplication.getInstance()
					.getConnectionManager().getCurrentAccount().getCorpRiskLevel();
			// 风险等级为空的时候，直接继续
			try {
				if (StringUtils.isBlank(corpRiskLevel)) {
					callback.execute();
					return;
				}
			} catch (NumberFormatException e) {
				callback.execute();
				return;
			}
		}
		// Stored before any request so that buildEligResult and the query methods can read the
		// order when the replies arrive.
		productInfo = order;

		// 先查询是否为专业机构
		String proProperty = WinnerApplication.getInstance()
				.getConnectionManager().getCurrentAccount().getProfFlag();
		// CheckHandler stores the 272 reply's prof_flag on the account, so on other counters a
		// later startMatch finds it filled and skips this request.
		if (proProperty == null || TextUtils.isEmpty(proProperty)
				|| StringUtils.isDingdianCounter()) {
			RequestPacket check_request = null;
			AccountInfo clientInfo = WinnerApplication.getInstance()
					.getConnectionManager().getCurrentAccount();
			// Credit accounts use 112 and general accounts 103 as the first packet argument; every
			// request below picks between the same pair in the same way.
			if (clientInfo.isCreditAccount()) {
				check_request = new RequestPacket(112, 272);
			} else if (clientInfo.isGeneralAccount()) {
				check_request = new RequestPacket(103, 272);
			}
			TradeRequests.sendRequest(check_request, handler, true);
		} else if (proProperty.equals("0")) {
			if (order.isFlagged()) {
				sendEligibilityQuery();
			} else {
				queryProductRisk();
			}
		} else {
			callback.execute();
		}
	}

	/** 适当性匹配查询 */
	public void sendEligibilityQuery() {
		// Order fields are mapped to request keys as they stand: start date as exchange_type, end
		// date as stock_account, fund code as stock_code, remark as entrust_prop; CheckHandler
		// handles the reply under function 300.
		RequestPacket elig = null;
		AccountInfo clientInfo = WinnerApplication.getInstance()
				.getConnectionManager().getCurrentAccount();
		if (clientInfo.isCreditAccount()) {
			elig = new RequestPacket(112, 300);
		} else if (clientInfo.isGeneralAccount()) {
			elig = new RequestPacket(103, 300);
		}
		elig.putString("exchange_type", productInfo.getStartDate());
		elig.putString("stock_account", productInfo.getEndDate());
		elig.putString("stock_code", productInfo.getFundCode());
		elig.putString("entrust_prop", productInfo.getRemark());
		TradeRequests.sendRequest(elig, handler, true);
	}

	/**
	 * 查询产品风险等级
	 */
	public void queryProductRisk() {
		RequestPacket riskLevel = null;
		AccountInfo clientInfo = WinnerApplication.getInstance()
				.getConnectionManager().getCurrentAccount();
		if (clientInfo.isGeneralAccount()) {
			riskLevel = new RequestPacket(103, 431);
		} else if (clientInfo.isCreditAccount()) {
			riskLevel = new RequestPacket(112, 431);
		}
		// Type 0 sends stock code and exchange, 1 sends fund code and company, 2 sends product
		// code and TA number; any other type sends the request with no product key.
		if (productInfo.getType() == 0) {
			// 发送股票代码
			riskLevel.putString("stock_code", productInfo.getFundCode());
			riskLevel.putString("exchange_type", productInfo.getStartDate());
		} else if (productInfo.getType() == 1) {
			// 发送基金代码
			riskLevel.putString("fund_code", productInfo.getFundCode());
			riskLevel.putString("fund_company", productInfo.getName());
		} else if (productInfo.getType() == 2) {
			// 发送产品代码、产品编号
			riskLevel.putString("prod_code", productInfo.getFundCode());
			riskLevel.putString("prodta_no", productInfo.getOriginalName());
		}
		TradeRequests.sendRequest(riskLevel, handler, true);
	}

	/**
	 * needTestFlag is "0" when called for a fresh 300 reply, and "1" or "2" when called back from
	 * handleRegistedFlag; needRegisteFlag and eligResult must already hold the 300 reply.
	 */
	public void handleMatchResult(String needTestFlag) {
		// Registration is needed and not yet done, so 127 is sent and this call stops; the reply
		// re-enters here with "1" or "2", so this branch is not taken again.
		if (needRegisteFlag.equals("1") && needTestFlag.equals("0")) {
			// 未评测登记
			RequestPacket regist = null;
			AccountInfo clientInfo = WinnerApplication.getInstance()
					.getConnectionManager().getCurrentAccount();
			if (clientInfo.isGeneralAccount()) {
				regist = new RequestPacket(103, 127);
			} else if (clientInfo.isCreditAccount()) {
				regist = new RequestPacket(112, 127);
			}
			regist.putString("en_elig_busi_kind", busiKind);
			// "1" when the 300 check passes, meaning the investment-kind and risk flags are both
			// other than "0".
			regist.putString("elig_risk_flag", needsCheck(300) ? "1" : "0");
			TradeRequests.sendRequest(regist, handler, true);
			return;
		}
		Intent intent = null;
		// Passed: any flag except "2" goes on to risk confirmation 28040, and "2" opens the match
		// activity with type 0. Failed: "0" or "1" shows the tip dialog, and anything else opens
		// the activity with type 1.
		if (needsCheck(300)) {
			if (!needTestFlag.equals("2")) {
				sendRiskConfirm();
			} else {
				// The activity reaches this instance through a static field, so it is assigned
				// before the activity starts.
				AppropriatenessMatchActivity.currentRecord = this;

				intent = new Intent(context, AppropriatenessMatchActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("isInside", "true");
				((Activity) context).startActivity(intent);
			}
		} else {
			if (needTestFlag.equals("0") || needTestFlag.equals("1")) {
				showCheckTip(true, 300, "0", "继续交易", eligResult);
			} else {
				AppropriatenessMatchActivity.currentRecord = this;

				intent = new Intent(context, AppropriatenessMatchActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("isInside", "true");
				((Activity) context).startActivity(intent);
			}
		}
	}

	/** 处理登记结果 */
	public void handleRegistedFlag(RequestPacket packet) {
		// For example registed_flag "1" re-enters handleMatchResult with "1", and any other value
		// re-enters with "2".
		String registedFlag = packet.getString("registed_flag");
		this.registedFlag = "1";
		handleMatchResult(registedFlag.equals("1") ? "1" : "2");
	}

	@Override
	public FundOrderInfo getOrderParams() {
		return productInfo;
	}

	/**
	 * 相关匹配标志均不为"0"时返回true
	 */
	public boolean needsCheck(int reqestCode) {
		// True means the match passed. For 431 all four flags must differ from "0"; for 300 only
		// investment kind and risk count; any other code gives false. Example: risk "1", kind "1",
		// term "0" passes for 300 but fails for 431.
		if (reqestCode == 431) {
			if (!eligResult.getDeficitRateFlag().equals("0") // 损失率
					&& !eligResult.getInvestKindFlag().equals("0") // 投资品种
					&& !eligResult.getRiskFlag().equals("0") // 风险
					&& !eligResult.getTermFlag().equals("0") // 投资期限
			) {
				return true;
			} else {
				return false;
			}
		} else if (reqestCode == 300) {
			if (!eligResult.getInvestKindFlag().equals("0") // 投资品种
					&& !eligResult.getRiskFlag().equals("0") // 风险
			) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/** 解析匹配结果 */
	public AppropriatenessInfo buildEligResult(RequestPacket resp) {
		// The four match flags are copied first. The client and product descriptions are then
		// decoded through config dictionaries on Dingdian counters, or formatted from the raw
		// fields on others.
		AppropriatenessInfo info = new AppropriatenessInfo();
		info.setDeficitRateFlag(resp.getString("elig_deficitrate_flag"));
		info.setInvestKindFlag(resp.getString("elig_investkind_flag"));
		info.setRiskFlag(resp.getString("elig_risk_flag"));
		info.setTermFlag(resp.getString("elig_term_flag"));

		// Kind and maximum-deficit codes go through decodeMultiDict and term codes through
		// decodeDict, each using its own dictionary from config.
		if (StringUtils.isDingdianCounter()) {
			String investKindDic = WinnerApplication.getInstance()
					.getPreferences().getConfig("invest_kind_dingdian");
			// 投资品种
			info.setInvestKindDingdian(StringUtils
					.decodeMultiDict(investKindDic, resp.getString("en_invest_kind")));
			// 产品的投资品种
			info.setFinanceType(StringUtils.decodeMultiDict(investKindDic, (resp.getString("finance_type"))));

			// 投资期限
			String investTermDic = WinnerApplication.getInstance()
					.getPreferences().getConfig("invest_term_dingdian");
			info.setInvestTermDingdian(StringUtils
					.decodeDict(investTermDic, resp.getString("en_invest_term")));
			// 产品投资期限
			info.setInvestTerm(StringUtils.decodeDict(investTermDic, (resp.getString("prod_term"))));

			String maxdeficitRateDic = WinnerApplication.getInstance()
					.getPreferences().getConfig("invest_deficit_dingdian");
			// 最大损失
			info.setInvestDeficitDingdian(StringUtils.decodeMultiDict(maxdeficitRateDic,
					(resp.getString("en_maxdeficit_rate"))));
			// 产品最大损失
			info.setMaxDeficitRate(StringUtils.decodeMultiDict(maxdeficitRateDic,
					(resp.getString("max_deficit_rate"))));

		} else {

			// 客户的风险承受能力
			info.setInvestKindDingdian(StringUtils.decodeDict(WinnerApplication.getInstance()
					.getPreferences().getConfig("en_invest_kind"),
					resp.getString("en_invest_kind")));
			info.setInvestTermDingdian(StringUtils.decodeDict(WinnerApplication.getInstance()
					.getPreferences().getConfig("en_invest_term"),
					resp.getString("en_invest_term")));
			// Other counters format the deficit rates and product term with StringUtils helpers
			// and take the product type from invest_type_name as it is.
			info.setInvestDeficitDingdian(StringUtils.formatDeficitRate((resp.getString("en_maxdeficit_rate"))));
			// 产品的相应项
			info.setMaxDeficitRate(StringUtils.formatDeficitRate((resp.getString("max_deficit_rate"))));
			info.setInvestTerm(StringUtils.formatInvestTerm((resp.getString("prod_term"))));
			info.setFinanceType(resp.getString("invest_type_name"));

		}
		// 构建匹配结果项
		info.setCorpRiskLevelName(resp.getString("corp_risk_level_name"));// 客户风险等级
		info.setProdRiskLevelName(resp.getString("prodrisk_level_name"));// 产品风险等级
		info.setProdRiskLevel(resp.getString("prodrisk_level"));// 产品风险等级
		info.setFundName(resp.getString("fund_name"));// 基金名称
		// Comes from productInfo, not from the reply, so startMatch must have stored the order
		// before this runs.
		info.setStockCode(productInfo.getFundCode());// 产品代码
		// A blank stock_name in the reply falls back to the name of the stock currently in use.
		info.setStockName((StringUtils.isBlank(resp.getString("stock_name")) ? StringUtils
				.getCurrentStockName() : resp.getString("stock_name")));// 股票名称
		info.setProdName(resp.getString("prod_name"));// 产品简称
		return info;
	}

	@Override
	public AppropriatenessInfo getMatchInfo() {
		return eligResult;
	}

	@Override
	public String getInstrBatchNo() {

		return instrBatchNo;
	}

	/** 显示合规提示对话框 */
	public void showCheckTip(boolean isPass, int reqestCode, String msgCode,
			String boxContent, AppropriatenessInfo eligInfo) {
		// AppropriatenessResultCallback gets this instance, the pass state and msgCode, so it can
		// act on the user's choice in the dialog.
		StringUtils.showEligibilityTip(context, isPass, reqestCode, boxContent, eligInfo,
				new AppropriatenessResultCallback(this, isPass, msgCode));
	}

	/**
	 * 风险提示服务
	 */
	public void sendRiskConfirm() {
		// Sends the product code together with all four flags from eligResult; the 28040 reply
		// stores instr_batch_no and then calls buildRiskMessage.
		RequestPacket riskConfirm = null;
		AccountInfo clientInfo = WinnerApplication.getInstance()
				.getConnectionManager().getCurrentAccount();
		if (clientInfo.isGeneralAccount()) {
			riskConfirm = new RequestPacket(103, 28040);
		} else if (clientInfo.isCreditAccount()) {
			riskConfirm = new RequestPacket(112, 28040);
		}
		riskConfirm.putString("exchange_type", productInfo.getStartDate());
		riskConfirm.putString("stock_code", productInfo.getFundCode());
		riskConfirm.putString("elig_risk_flag", eligResult.getRiskFlag());
		riskConfirm.putString("elig_investkind_flag", eligResult.getInvestKindFlag());
		riskConfirm.putString("elig_term_flag", eligResult.getTermFlag());
		riskConfirm.putString("elig_deficitrate_flag", eligResult.getDeficitRateFlag());
		TradeRequests.sendRequest(riskConfirm, handler, true);
	}

	/** 回调返回继续业务操作 */
	@Override
	public void notifyCallback() {
		callback.execute();
	}

	/**
	 * 发送提示信息记录请求，返回请求序号
	 */
	public int buildRiskMessage() {
		// Returns the sequence number from sendRequest, which CheckHandler keeps in requestSeq.
		// Dingdian counters write high-risk text for product level "5" or above, or else a risk
		// line only when the risk flag is "0"; other counters add one line for each flag equal to
		// "0".
		RequestPacket oper_info = null;
		clientInfo = WinnerApplication.getInstance().getConnectionManager()
				.getCurrentAccount();
		if (clientInfo.isGeneralAccount()) {
			oper_info = new RequestPacket(103, 28033);
		} else if (clientInfo.isCreditAccount()) {
			oper_info = new RequestPacket(112, 28033);
		}
		oper_info.putString("instr_batch_no", instrBatchNo);

		StringBuffer info_content = new StringBuffer();
		if (StringUtils.isDingdianCounter()) {
			// Example: level "6" passes through parseInt > 4, and "5" already matches the string
			// test; a level that is not numeric and not "5" makes parseInt throw
			// NumberFormatException.
			if (eligResult.getProdRiskLevel().equals("5")
					|| Integer.parseInt(eligResult.getProdRiskLevel()) > 4) {
				String stockCode = eligResult.getStockCode();
				String productName = eligResult.getFundName() + eligResult.getStockName()
						+ eligResult.getProdName();
				String tipInfo = "尊敬的客户"
						+ clientInfo.getClientName()
						+ "（客户号"
						+ clientInfo.getClientId()
						+ "）您购买的产品"
						+ productName
						+ "("
						+ stockCode
						+ ")或服务的风险等级为高风险，请谨慎投资";
				info_content.append(tipInfo);
			} else {
				if (eligResult.getRiskFlag().equals("0")) {
					info_content
							.append("已向客户揭示风险不匹配信息，经客户确认同意后继续委托。\n");
				}
			}
		} else {
			// 检查是否有客户风险信息项未通过
			if (eligResult.getRiskFlag().equals("0")) {
				info_content.append("已向客户揭示风险不匹配信息，经客户确认同意后继续委托。\n");
			}
			// 检查是否有投资期限信息项未通过
			if (eligResult.getTermFlag().equals("0")) {
				info_content.append("已向客户揭示投资周期不匹配信息，经客户确认同意后继续委托。\n");
			}
			// 检查是否有投资品种信息项未通过
			if (eligResult.getInvestKindFlag().equals("0")) {
				info_content.append("已向客户揭示投资品种不匹配信息，经客户确认同意后继续委托。\n");
			}
			// 检查是否有亏损率信息项未通过
			if (eligResult.getDeficitRateFlag().equals("0")) {
				info_content.append("已向客户揭示亏损率不匹配信息，经客户确认同意后继续委托。\n");
			}
		}
		// With nothing appended, Dingdian counters send the fixed all-matched text, while other
		// counters send the empty string as it is.
		String oper_info_content = (StringUtils.isDingdianCounter()
				&& StringUtils.isBlank(String.valueOf(info_content)) ? "投资品种全部匹配信息。"
				: String.valueOf(info_content));
		oper_info.putString("oper_info", oper_info_content);
		return TradeRequests.sendRequest(oper_info, handler, true);
	}

	/**
	 * 显示进行短信验证页面
	 */
	public void showPhoneDialog() {
		// The inflated phone_edit_layout gives the three buttons, all routed to onClick;
		// codeInput, phoneLayout, alertInfo and dialog are stored in fields for onClick and
		// CheckHandler to update later.
		DialogParams params = new DialogParams();
		// For example, a 1080 px screen with dip(50f) returning 150 gives a 930 px wide dialog.
		params.width = TradeAbstractActivity.screenWidth - StringUtils.dip(50f);
		params.gravity = Gravity.CENTER;
		LayoutInflater inflater = LayoutInflater.from(context);
		View inputdialog_layout = inflater.inflate(R.layout.phone_edit_layout,
				null);
		((TextView) inputdialog_layout.findViewById(R.id.phone_num))
				.setText(phoneNumber);
		Button btnOK = (Button) inputdialog_layout.findViewById(R.id.get_code);
		Button btnCancle = (Button) inputdialog_layout
				.findViewById(R.id.check_verification_Code);
		Button cancel = (Button) inputdialog_layout
				.findViewById(R.id.cancel_btn);
		codeInput = (EditText) inputdialog_layout.findViewById(R.id.code_num);
		phoneLayout = (LinearLayout) inputdialog_layout
				.findViewById(R.id.phone_layout);
		alertInfo = (TextView) inputdialog_layout
				.findViewById(R.id.alert_info);
		btnOK.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
		cancel.setOnClickListener(this);
		params.contentView = inputdialog_layout;
		Dialog result = new Dialog(context, R.style.FullScreenDialog);
		result.setCancelable(params.cancelable);
		result.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
		if (params.contentView != null) {
			result.setContentView(params.contentView);
		} else {
			result.setContentView(params.layoutView);
		}
		Window window = result.getWindow();
		// The width computed above, plus height and gravity from params, are written into the
		// window attributes before the dialog is shown.
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = params.width;
		p.height = params.height;
		p.gravity = params.gravity;
		window.setWindowAnimations(params.windowAnimations);
		dialog = result;
		dialog.show();
	}

	/**
	 * get_code starts a countdown and asks for an SMS code (28458); check_verification_Code sends
	 * the typed code (28038); cancel_btn closes the dialog; any other id does nothing.
	 */
	@Override
	public void onClick(View v) {
		RequestPacket auth_check = null;
		Handler handle = null;

		if (v.getId() == R.id.get_code) {

			phoneLayout.setVisibility(View.VISIBLE);
			alertInfo.setVisibility(View.GONE);
			Button btn_get = (Button) v;

			String reg_protect_time = WinnerApplication.getInstance()
					.getPreferences().getConfig("reg_protect_time");
			// The countdown defaults to 30 seconds; reg_protect_time replaces it only when
			// non-blank, numeric and not "0", so "60" gives 60 seconds.
			int checkSec = 30;
			if (!StringUtils.isBlank(reg_protect_time)
					&& StringUtils.isNumeric(reg_protect_time)
					&& !reg_protect_time.equals("0")) {
				checkSec = Integer.parseInt(reg_protect_time);
			}
			ViewFactory.startCountdown(btn_get, checkSec, true);
			AccountInfo account = WinnerApplication.getInstance()
					.getConnectionManager().getCurrentAccount();

			if (account.isGeneralAccount()) {
				auth_check = new RequestPacket(103, 28458);
			} else if (account.isCreditAccount()) {
				auth_check = new RequestPacket(112, 28458);
			}
			auth_check.putString("sms_busin_name", "001");
			handle = handler;
		} else if (v.getId() == R.id.check_verification_Code) {
			phoneLayout.setVisibility(View.VISIBLE);
			alertInfo.setVisibility(View.GONE);
			String code = codeInput.getText().toString();
			// A blank or whitespace-only code shows a toast and sends nothing.
			if (TextUtils.isEmpty(code.trim())) {
				StringUtils.showToast("验证码输入不正确！");
				return;
			}
			AccountInfo account = WinnerApplication.getInstance()
					.getConnectionManager().getCurrentAccount();
			if (account.isGeneralAccount()) {
				auth_check = new RequestPacket(103, 28038);
			} else if (account.isCreditAccount()) {
				auth_check = new RequestPacket(112, 28038);
			}
			auth_check.putString("auth_check_code", code);
			handle = handler;
		} else {
			if (v.getId() == R.id.cancel_btn) {
				dialog.dismiss();
			}
			return;
		}
		TradeRequests.sendRequest(auth_check, handle, true);
	}

	/**
	 * 发送查询当前客户信息请求
	 */
	@Override
	public void onReset() {
		// The 415 reply stores the mobile number and opens the phone dialog, which starts SMS
		// verification.
		RequestPacket client_info = null;
		AccountInfo accountInfo = WinnerApplication.getInstance()
				.getConnectionManager().getCurrentAccount();
		boolean isGeneralAccount = accountInfo.isGeneralAccount();
		if (isGeneralAccount) {
			client_info = new RequestPacket(103, 415);
		} else if (accountInfo.isCreditAccount()) {
			client_info = new RequestPacket(112, 415);
		}

		TradeRequests.sendRequest(client_info, handler, true);
	}

	/**
	 * Does nothing; errors passed through this contract method are dropped.
	 */
	@Override
	public void onError(String message) {
	}

	public String getBusiKind() {
		return busiKind;
	}

	/**
	 * Must be set before handleMatchResult sends the registration request, which reads this value.
	 */
	public void setBusiKind(String busiKind) {
		this.busiKind = busiKind;
	}
}
