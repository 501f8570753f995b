/*
 * Shows one appropriateness confirmation document chosen by the integer type extra, fills its
 * configured HTML template with the current account and the static currentRecord's match info, and
 * sends the investor's signature or agreement as a trade request. onWellebexCreate wires the three
 * buttons to one MatchClickListener, reads the company name and freeze time from config, then
 * calls updateView, which reads the intent extras, picks the template and title, and starts the
 * sign button countdown. MatchClickListener chooses which send method runs, and every request
 * reports to handler27, a MatchHandler, which usually ends the screen through finish.
 * currentRecord is static state shared with those helpers, and it is set to null when the screen
 * actually closes.
 */
package com.wellebex.winner.trade.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public class AppropriatenessMatchActivity extends
		AbstractTradeActivity {
	/**
	 * Reached through the class name by MatchClickListener and MatchHandler; read here for match
	 * info, business kind and order params, and set to null in finish after super.finish has run.
	 */
	public static AppropriatenessContract currentRecord;

	private AccountInfo account;

	private TextView accountFundView, accountNameView;

	private String eligAgreeType;

	AppropriatenessInfo riskInfo;

	private String title;

	TextView titleView;

	private String freezeTime;

	/**
	 * Becomes true once a sign or order succeeds or the re-test dialog choice is made; finish will
	 * not close a type 2 screen while it is false.
	 */
	boolean signed;

	private String busiKind;

	private Button signButton;

	private Button deleteButton;

	private Button confirmButton;

	/**
	 * Template text after placeholder substitution, still HTML: the view shows it through
	 * Html.fromHtml, while requests carry it raw, and some carry a rendered copy as well.
	 */
	String content;

	private TextView contentView;

	/**
	 * updateView overwrites this with getStringExtra, which may return null; buildRiskContent
	 * tests it with TextUtils.isEmpty, so null and "" both leave {score} in place.
	 */
	private String total = "";

	private LinearLayout rightsLayout;

	private String intentTitle;

	private String riskLevelName = "";

	private String companyName = "";

	/**
	 * Receives the response of every request this screen sends; MatchHandler branches on the
	 * response's function id.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler27 = new MatchHandler(this);

	boolean is241;

	/**
	 * One instance serves the sign, delete and confirm buttons and tells them apart by view id.
	 */
	OnClickListener clickListener = new MatchClickListener(this);
	/**
	 * Selects the document: types 0 to 3 each have their own template and title, 4 to 8 share the
	 * fund risk tip, and 9 shows the rights notice.
	 */
	int type;

	boolean isInside;

	@Override
	public void onWellebexCreate(Bundle send) {
		setContentView(R.layout.appropriateness_match_layout);
		accountNameView = (TextView) this.findViewById(R.id.account_name);
		accountFundView = (TextView) this.findViewById(R.id.account_fund);
		titleView = (TextView) this.findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		signButton = (Button) findViewById(R.id.sign_btn);
		signButton.setOnClickListener(clickListener);
		rightsLayout = (LinearLayout) findViewById(R.id.quanyi_bouton);
		deleteButton = (Button) findViewById(R.id.supprimer_bouton);
		deleteButton.setOnClickListener(clickListener);
		confirmButton = (Button) findViewById(R.id.confirmation_bouton);
		confirmButton.setOnClickListener(clickListener);
		// The config value is a key/value string read with StringUtils.getValueByKey: "time" sets
		// the sign countdown and "name" fills {company_name}.
		String protocol = WinnerApplication2.getInstance().getPreferences().getConfig(
				"eligbility_protocol_company_and_freezetime");
		freezeTime = StringUtils.getValueByKey(protocol, "time");
		companyName = StringUtils.getValueByKey(protocol, "name");
		updateView();
	}

	private void updateView() {
		// The account must be loaded before any buildRiskContent call, because that method reads
		// the client name and fund account from it.
		account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
		accountFundView.setText(account.getFundAccount());
		accountNameView.setText(account.getClientName());
		// Extras are re-read on every call, so onNewIntent can switch the document by changing
		// only the type.
		type = getIntent().getIntExtra("type", 0);
		total = getIntent().getStringExtra("total");
		isInside = getIntent().getBooleanExtra("isInside", false);
		is241 = getIntent().getBooleanExtra("is241", false);
		riskLevelName = getIntent().getStringExtra("riskLevelName");
		eligAgreeType = getIntent().getStringExtra("eligAgreeType");
		intentTitle = getIntent().getStringExtra("title");
		// riskInfo and busiKind come from currentRecord; busiKind is set only for an
		// AppropriatenessCheck record, and with no record both keep their earlier values.
		if (currentRecord != null) {
			riskInfo = currentRecord.getMatchInfo();
			if (currentRecord instanceof AppropriatenessCheck) {
				busiKind = ((AppropriatenessCheck) currentRecord).getBusiKind();
			}
		}
		if (type == 0) {
			content = this.buildRiskContent("appropriateness_principle_result_confirm");
			title = StringUtils.isCustomAppropriateness() ? "适当性匹配意见及投资者确认书" : "适当性评估结果确认书";
		} else if (type == 1) {
			content = this
					.buildRiskContent("appropriateness_principle_waring_confirm");
			title = StringUtils.isCustomAppropriateness() ? "产品或服务风险警示及投资者确认书" : "产品或服务不适当警示及投资者确认书";
		} else if (type == 2) {
			content = this
					.buildRiskContent("appropriateness_principle_inform_confirm");
			title = "投资者风险承受能力评估结果告知函";
		} else if (type == 3) {
			// Custom builds run the type 3 template through substitution; other builds show the
			// configured announcement text exactly as stored.
			if (StringUtils.isCustomAppropriateness()) {
				content = this
						.buildRiskContent("otc_appropriateness_fund_risk_tip");
				title = "收益凭证风险揭示书";
			} else {
				content = WinnerApplication2
						.getInstance()
						.getPreferences()
						.getConfig(
								"appropriateness_principle_risk_announcement");
				title = "风险揭示书";
			}

		} else if (type >= 4 && type <= 8) {
			content = this.buildRiskContent("appropriateness_fund_risk_tip");
			title = "产品风险揭示书";
		} else if (type == 9) {
			// The rights notice replaces the sign button with the rights layout, and its config
			// text gets no substitution.
			signButton.setVisibility(View.GONE);
			rightsLayout.setVisibility(View.VISIBLE);
			content = WinnerApplication2
					.getInstance()
					.getPreferences()
					.getConfig(
							"appropriateness_principle_fund_info");
			title = "权益须知";
		}
		// A title passed in the intent overrides the title chosen by type.
		if (!StringUtils.isEmpty(intentTitle)) {
			title = intentTitle;
		}
		titleView.setText(title);
		// A type 2 notice can be signed at once with a colored button; every other type first runs
		// ViewFactory.startCountdown on the sign button, using freezeTime parsed as an int.
		if (type == 2) {
			signButton.setBackgroundColor(StockColors
					.getColorById(R.color._f24957));
			signButton.setEnabled(true);
		} else {
			ViewFactory.startCountdown(signButton, Integer
					.parseInt(freezeTime), true);
		}
		contentView.setText(Html.fromHtml(content));
	}

	/**
	 * Loads the template stored under the given config key and replaces each {placeholder}, using
	 * "空" for any empty field. For example, with stock name "ABC" and an empty invest term,
	 * "{stock_name}/{prod_term}" becomes "ABC/空".
	 */
	private String buildRiskContent(String property) {
		String content = WinnerApplication2.getInstance().getPreferences().getConfig(
				property);
		if (riskInfo != null) {
			content = content
					.replace(
							"{stock_name}",
							StringUtils.isEmpty(riskInfo.getStockName()) ? "空"
									: riskInfo.getStockName())
					.replace(
							"{corp_risk_level_name}",
							TextUtils.isEmpty(riskInfo.getCorpRiskLevelName()) ? "空"
									: riskInfo.getCorpRiskLevelName())
					.replace(
							"{prodrisk_level_name}",
							TextUtils.isEmpty(riskInfo.getProdRiskLevelName()) ? "空"
									: riskInfo.getProdRiskLevelName())
					.replace(
							"{prod_term}",
							TextUtils.isEmpty(riskInfo.getInvestTerm()) ? "空"
									: riskInfo.getInvestTerm())
					.replace(
							"{finance_type_name}",
							TextUtils.isEmpty(riskInfo.getFinanceType()) ? "空"
									: riskInfo.getFinanceType())
					.replace(
							"{max_deficit_rate}",
							TextUtils.isEmpty(riskInfo.getMaxDeficitRate()) ? "空"
									: riskInfo.getMaxDeficitRate())
					.replace(
							"{en_maxdeficit_rate}",
							TextUtils
									.isEmpty(riskInfo.getInvestDeficitDingdian()) ? "空"
									: riskInfo.getInvestDeficitDingdian())
					.replace(
							"{client_name}",
							TextUtils.isEmpty(account.getClientName()) ? "空"
									: account.getClientName())
					.replace(
							"{client_id}",
							TextUtils.isEmpty(account.getFundAccount()) ? "空"
									: account.getFundAccount())
					.replace(
							"{stock_code}",
							TextUtils.isEmpty(riskInfo.getStockCode()) ? "空"
									: riskInfo.getStockCode())
					.replace(
							"{finance_type_name}",
							TextUtils.isEmpty(riskInfo.getFinanceType()) ? "空"
									: riskInfo.getFinanceType())
					.replace("{company_name}", TextUtils.isEmpty(companyName) ? "空"
							: companyName)
					.replace(
							"{en_invest_term}",
							TextUtils.isEmpty(riskInfo.getInvestTermDingdian()) ? "空"
									: riskInfo.getInvestTermDingdian());
			// Custom builds pick the risk tip by type: 4 low, 5 middle and low, 6 middle, 7 middle
			// and high, 8 high, each from its own config key.
			if (StringUtils.isCustomAppropriateness() && type >= 4 && type <= 8) {
				String str = null;
				if (type == 6) {
					str = WinnerApplication2.getInstance().getPreferences()
							.getConfig("fund_risk_tip_middle");
				}
				if (type == 5) {
					str = WinnerApplication2
							.getInstance()
							.getPreferences()
							.getConfig(
									"fund_risk_tip_middle_and_low");
				}
				if (type == 4) {
					str = WinnerApplication2.getInstance().getPreferences()
							.getConfig("fund_risk_tip_low");
				}
				if (type == 8) {
					str = WinnerApplication2.getInstance().getPreferences()
							.getConfig("fund_risk_tip_high");
				}
				if (type == 7) {
					str = WinnerApplication2
							.getInstance()
							.getPreferences()
							.getConfig(
									"fund_risk_tip_middle_and_high");
				}
				content = content.replace("{corp_info_risk_tip}", str);
			}
			// A flag equal to "1" gives 匹配; any other value gives a plain 不匹配, or a longer
			// explanation for type 1. Example: risk flag "1", term flag "0", type 1 gives 匹配 for
			// risk and the liquidity sentence for term, so {match_result} becomes 不匹配.
			content = content
					.replace(
							"{risk_level_match_result}",
							riskInfo.getRiskFlag().equals("1") ? "匹配"
									: type == 1 ? "不匹配， 该项投资可能导致高出您/贵机构自身承受能力的损失。"
											: "不匹配")
					.replace(
							"{term_match_result}",
							riskInfo.getTermFlag().equals("1") ? "匹配"
									: type == 1 ? "不匹配，该项投资可能无法满足您/贵机构预期的流程动性需求或导致其他额外风险。"
											: "不匹配")
					.replace(
							"{kind_match_result}",
							riskInfo.getInvestKindFlag().equals("1") ? "匹配"
									: type == 1 ? "不匹配，该项投资与您/贵机构的目标投资品种不一致。"
											: "不匹配")
					.replace(
							"{deficit_rate_match_result}",
							riskInfo.getDeficitRateFlag().equals("1") ? "匹配"
									: type == 1 ? "不匹配，该项投资与您/贵机构的最大亏损率不一致。"
											: "不匹配");
			// The overall {match_result} is "匹配" only when all four flags are "1".
			if (riskInfo.getDeficitRateFlag().equals("1")
					&& riskInfo.getRiskFlag().equals("1")
					&& riskInfo.getTermFlag().equals("1")
					&& riskInfo.getInvestKindFlag().equals("1")) {
				content = content.replace("{match_result}", "匹配");
			} else {
				content = content.replace("{match_result}", "不匹配");
			}
		} else {
			// Without match info only {company_name} is filled; the risk placeholders stay in the
			// text as written.
			content = content
					.replace("{company_name}", StringUtils
							.isEmpty(companyName) ? "空" : companyName);
		}
		// {score} and {question_risk_level_name} are replaced only when their extras are
		// non-empty; otherwise the placeholder text stays visible.
		if (!TextUtils.isEmpty(total)) {
			content = content.replace("{score}", total);
		}
		if (!TextUtils.isEmpty(riskLevelName)) {
			content = content.replace("{question_risk_level_name}",
					riskLevelName);
		}
		return content;
	}

	/**
	 * Only the new intent's type is copied into the original intent, defaulting to 3; the other
	 * extras keep their first values, and updateView rebuilds content and title from them.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		getIntent().putExtra("type", intent.getIntExtra("type", 3));
		updateView();
		if (titleText != null) {
			titleText.setText(getCustomeTitle().toString().trim());
		}
	}

	/**
	 * Sends function 809802 with the agree type from the intent, the record's business kind, and
	 * the title followed by the raw HTML content. The first packet argument is 103 for
	 * professional accounts and 112 for category three; the send methods below choose it the same
	 * way.
	 */
	public final void sendAgreeRequest() {
		final AccountInfo info = WinnerApplication2
				.getInstance()
				.getConnectionManager()
				.getCurrentAccount();
		RequestPacket send = null;
		if (info.isProfessional()) {
			send = new RequestPacket(103, 809802);

		} else if (info.isCategoryThree()) {
			send = new RequestPacket(112, 809802);
		}
		send.putString("elig_agree_type", eligAgreeType);
		String title = titleView.getText().toString();
		send.putString("en_elig_busi_kind", busiKind);
		send.putString("registe_content", title + content);
		TradeRequests.sendRequestResult(send, handler27);
	}

	/**
	 * Sends function 28043. Inside orders take exchange_type from the order info's start date and
	 * entrust_prop from its remark; other orders take exchange_type from its name and fix
	 * entrust_prop to "L"; both take the stock code from riskInfo.
	 */
	public final void sendOrderRequest() {
		final AccountInfo info = WinnerApplication2
				.getInstance()
				.getConnectionManager()
				.getCurrentAccount();
		RequestPacket send = null;
		if (info.isProfessional()) {
			send = new RequestPacket(103, 28043);

		} else if (info.isCategoryThree()) {
			send = new RequestPacket(112, 28043);
		}
		FundOrderInfo orderInfo = currentRecord
				.getOrderParams();
		if (isInside) {
			send.putString("exchange_type", orderInfo
					.getStartDate());
			send.putString("stock_code", riskInfo.getStockCode());
			send.putString("entrust_prop", orderInfo.getRemark());
		} else {
			send.putString("stock_code", riskInfo.getStockCode());
			send.putString("exchange_type", orderInfo.getName());
			send.putString("entrust_prop", "L");
		}
		TradeRequests.sendRequestResult(send, handler27);
	}

	/**
	 * Sends function 28033 with currentRecord's batch number, plus businsys_type "6" when its
	 * order params have type 2.
	 */
	public final void sendSignRequest() {
		final AccountInfo info = WinnerApplication2
				.getInstance()
				.getConnectionManager()
				.getCurrentAccount();
		RequestPacket send = null;
		if (info.isProfessional()) {
			send = new RequestPacket(103, 28033);

		} else if (info.isCategoryThree()) {
			send = new RequestPacket(112, 28033);
		}
		if (currentRecord != null) {
			send.putString("instr_batch_no", currentRecord
					.getInstrBatchNo());
			if (currentRecord.getOrderParams().getType() == 2) {
				send.putString("businsys_type", "6");
			}
		}
		String title = titleView.getText().toString();
		String operInfo = "";
		// Custom builds send an optional investor prefix, the title, the rendered text, a comma
		// and StringUtils2.encode of the title plus raw content bytes in the platform default
		// charset. Other builds send the title and raw content before the comma.
		if (StringUtils.isCustomAppropriateness()) {
			// the investor prefix is left out for the product risk types 4-8
			if (type < 4 || type > 8) {
				String accountName = info.getClientName();
				String accountValue = info.getFundAccount();
				operInfo = "投资者姓名:" + accountName + ";" + "资金账号:"
						+ accountValue + "。";
			}
			operInfo = operInfo + title + Html.fromHtml(content);
			operInfo = operInfo
					+ ","
					+ StringUtils2
							.encode(
									(title + content).getBytes());
		} else {
			operInfo = title
					+ content
					+ ","
					+ StringUtils2
							.encode((title + content).getBytes());
		}
		send.putString("oper_info", operInfo);
		TradeRequests.sendRequestResult(send, handler27);
	}

	/**
	 * Closing an unsigned type 2 notice shows a dialog instead. Its re-test choice,
	 * MatchDialogListener, sets signed and calls finish again, so the second call closes the
	 * screen.
	 */
	@Override
	public void finish() {
		if (type == 2 && !signed) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage(
					"尊敬的投资者，您还未签署告知函，" + "是否要重新调整风险评测结果？").setPositiveButton(
					"取消", new MatchCancelListener(this)).setNegativeButton("重新评测",
					new MatchDialogListener(this)).create().show();
		} else {
			super.finish();
			currentRecord = null;
		}
	}

	/**
	 * Returns the title set by updateView, including any intent override; onNewIntent copies it
	 * into titleText.
	 */
	@Override
	public CharSequence getCustomeTitle() {
		return title;
	}

	/**
	 * Request code 888 with RESULT_OK passes the result's serial_no extra ("" when there are no
	 * extras) to currentRecord.onError, notifies its callback, then finishes; RESULT_CANCELED only
	 * finishes, and other codes are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
			String strSerialNO = "";
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				strSerialNO = bundle.getString("serial_no");
			}
			if (currentRecord != null) {
				currentRecord.onError(strSerialNO);
				currentRecord.notifyCallback();
			}
			finish();
		} else if (requestCode == 888 && resultCode == Activity.RESULT_CANCELED) {
			finish();
		}
	}

}
