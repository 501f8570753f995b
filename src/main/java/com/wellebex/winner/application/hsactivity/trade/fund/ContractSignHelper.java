/*
 * Drives the checks and signing a user goes through before a fund order. The constructor wires
 * listeners, a response handler and an appropriateness checker, then loadFundInfo reads the fund
 * fields and decides whether a signature is needed. It then either starts the appropriateness
 * match or queries whether the fund company account is open. When the checker finishes,
 * SignCallback or SignViewCallback calls showSignAgreement, which runs the caller's callback,
 * queries the sign status, or shows the agreement dialog. The static helpers take the instance as
 * an argument so the package's listener classes can carry on with account opening, contract, risk
 * and download steps through the package-private fields.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.a.c.a.a.k.trade.FundActionRequest;
import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.StockAccountRequest;
import com.wellebex.sdk.net.client.packet.push.BasePushRecord;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.FileDownloadTask;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.base.AppropriatenessContract;
import com.wellebex.winner.trade.base.AppropriatenessPresenter;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

import java.io.File;
import java.util.ArrayList;

public final class ContractSignHelper {
	/**
	 * Company display name; used in the open-account dialog title and question.
	 */
	String companyName;
	MessageDialog contractDialog;
	String contractText;
	/**
	 * One checkbox per contract row of the last contract dialog; the list is reused and cleared on
	 * each showing.
	 */
	ArrayList<CheckBox> contractCheckBoxes;
	String endDate;
	String fundName;
	String fundCode;
	String chargeType;
	String fundCompany;
	/**
	 * Value "1" selects the etcconvention_rights check and downloading of contracts; any other
	 * value uses client_rights and opens contracts in a viewer. Read from config in the
	 * constructor, replacing the "0" default.
	 */
	String signType;
	/**
	 * Rebuilt on every loadFundInfo call and handed to signView.startMatch.
	 */
	FundOrderInfo signInfo;
	/**
	 * Full width and two thirds of the screen height; shared by the agreement and open-account
	 * dialogs.
	 */
	LinearLayout.LayoutParams layoutParams;
	private String ofundType;
	String pendingText;
	/**
	 * When set, proceedAfterSign shows the contract dialog, and the risk steps send the product
	 * check instead of running the callback.
	 */
	boolean needsPrecheck;
	private Button submitButton;

	MessageDialog agreementDialog;

	/**
	 * Receives the replies to every request this helper sends: the account, sign status, account
	 * opening and product check requests.
	 */
	@SuppressLint("HandlerLeak")
	ResponseHandler responseHandler;

	/**
	 * Set only by loadFundInfo. When false, showSignAgreement skips all dialogs and runs the
	 * callback directly.
	 */
	private boolean needSign;

	/**
	 * Action run once the checks and signing are finished.
	 */
	FundActionCallback callback;

	AbstractTradeActivity activity;

	/**
	 * Either AppropriatenessPresenter or AppropriatenessCheck, chosen in the constructor. Both
	 * continue into showSignAgreement through their callback.
	 */
	AppropriatenessContract signView;

	/**
	 * The listeners below are created once in the constructor, so every dialog built later shares
	 * the same instances.
	 */
	private DialogInterface.OnClickListener signClickListener;
	private CompoundButton.OnCheckedChangeListener checkChangeListener;
	private DialogInterface.OnClickListener agreeClickListener;
	DialogInterface.OnClickListener openAccountClickListener;

	private View.OnClickListener linkClickListener;

	/**
	 * Clears the sign flags and then fills the fund fields from the response. A null response
	 * leaves the earlier fund fields in place but still rebuilds signInfo and continues. needSign
	 * ends true only when contract_type is empty and en_other_flag contains "7". For example,
	 * contract_type "" with en_other_flag "67" gives true, and any non-empty contract_type leaves
	 * it false.
	 */
	public final void loadFundInfo(FundInfoResponse paramFundInfoResponse) {
		needSign = false;
		needsPrecheck = false;
		contractText = "";

		if (paramFundInfoResponse != null) {
			fundCompany = paramFundInfoResponse.getString("fund_company");
			companyName = paramFundInfoResponse.getString("company_name");
			fundName = paramFundInfoResponse.getString("fund_name");
			fundCode = paramFundInfoResponse.getString("fund_code");
			chargeType = paramFundInfoResponse.getString("charge_type");
			endDate = paramFundInfoResponse.getString("end_date");
			ofundType = paramFundInfoResponse.getString("ofund_type");
			String str = paramFundInfoResponse.getString("contract_type");
			if (StringUtils.isEmpty(str)) {
				if (paramFundInfoResponse.getString("en_other_flag").contains("7"))
					needSign = true;
			} else {
				if (str.equals("1")) {
					needSign = false;
				}
			}
		}

		needsPrecheck = false;
		signInfo = new FundOrderInfo(1, fundName, fundCode, fundCompany);

		// If neither function key is configured, the account query is skipped and the
		// appropriateness match starts at once. Otherwise the query reply goes to responseHandler.
		if (!WinnerApplication2.getInstance().getConfigManager().getFunctionMap().containsKey("1-21-5-15")
				&& !WinnerApplication2.getInstance().getConfigManager().getFunctionMap().containsKey("1-21-15-7")) {
			signView.startMatch(this.signInfo);
			return;
		}

		StockAccountRequest accountRequest = new StockAccountRequest();
		accountRequest.setFundCompany(fundCompany);

		Logger.log((new StringBuilder()).append("请求查询是否开户fid:").append(accountRequest.getFunctionId()).toString(), (new StringBuilder())
				.append("fund_company:").append(fundCompany).toString());
		TradeRequests.queryAccountOpened(accountRequest, responseHandler);
	}

	/**
	 * The order matters here. The handler and listeners must exist before loadFundInfo runs,
	 * because loadFundInfo may send a request to responseHandler or call signView.startMatch
	 * straight away.
	 */
	public ContractSignHelper(AbstractTradeActivity paramAbstractTradeActivity, FundActionCallback paramOperationCallback, FundInfoResponse info) {
		pendingText = "";
		signType = "0";

		needSign = false;
		contractText = "";

		this.responseHandler = new FundSignMessageHandler(this);
		this.signClickListener = new FundSignConfirmListener(this);
		this.checkChangeListener = new FundCheckAllListener(this);
		this.agreeClickListener = new FundSubscribeConfirmListener(this);
		this.openAccountClickListener = new RefreshAndDismissListener(this);
		this.linkClickListener = new ContractLinkClickListener(this);
		this.activity = paramAbstractTradeActivity;
		this.callback = paramOperationCallback;
		this.signType = WinnerApplication2.getInstance().getPreferences().getConfig("trade_etc_contract_sign_type");

		int screen_height = WinnerApplication2.screenHeight;

		// Integer division happens before the multiply: a height of 1000 gives 333 * 2 = 666, and
		// 1920 gives 1280.
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screen_height / 3 * 2);
		// isNewAppropriateness picks the presenter with SignViewCallback or the older check with
		// SignCallback.
		signView = StringUtils.isNewAppropriateness() ? new AppropriatenessPresenter(paramAbstractTradeActivity, new SignViewCallback(this))
				: new AppropriatenessCheck(paramAbstractTradeActivity, new SignCallback(this));

		this.loadFundInfo(info);
	}

	/**
	 * When needSign is false, this runs the callback. Otherwise it reads a rights string from the
	 * backup channel's user info. With signType "1" it uses etcconvention_rights and tag "0";
	 * otherwise it uses client_rights and the configured tag. If the rights contain the tag, for
	 * example "0ab" with tag "0", it sends the sign status query instead of showing the agreement
	 * dialog.
	 */
	public final void showSignAgreement() {
		if (this.needSign) {
			String rights;
			String signTag;
			if (this.signType.equals("1")) {
				rights = WinnerApplication2.getInstance().getConnectionManager().initBackupChannel().getUserInfo()
						.get("etcconvention_rights");
				signTag = "0";
			} else {
				rights = WinnerApplication2.getInstance().getConnectionManager().initBackupChannel().getUserInfo().get("client_rights");
				signTag = WinnerApplication2.getInstance().getPreferences().getConfig("etc_agreement_right_tag");
			}
			if ((!StringUtils.isEmpty(rights)) && (rights.contains(signTag))) {
				queryAccountStatus();
				return;
			}
			// No dialog is built for an activity that is finishing.
			if (activity.isFinishing()) {
				return;
			}

			this.agreementDialog = new MessageDialog(this.activity);
			this.agreementDialog.setTitle("电子签名约定书");

			LinearLayout localLinearLayout = new LinearLayout(this.activity);
			localLinearLayout.setLayoutParams(this.layoutParams);
			localLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// This local variable shadows the contractText field, which stays untouched here.
			String contractText = WinnerApplication2.getInstance().getPreferences().getConfig("etc_agreement_doc_details");
			View mContentView = this.activity.getLayoutInflater().inflate(R.layout.fund_etc_agreement_sign_activity, null);

			TextView mAgreementText = (TextView) mContentView.findViewById(R.id.agreement_text);

			if (!TextUtils.isEmpty(contractText)) {
				// The config text stores line breaks as a literal backslash followed by n; these
				// are turned into real newlines.
				mAgreementText.setText(contractText.replace("\\n", "\n"));
			}
			this.submitButton = (Button) mContentView.findViewById(R.id.agreement_submit);
			// The layout's own submit button is hidden, and the dialog's buttons are used instead.
			this.submitButton.setVisibility(View.GONE);

			CheckBox agreementCheck = (CheckBox) mContentView.findViewById(R.id.agreement_check);

			agreementCheck.setOnCheckedChangeListener(new FundAgreementCheckListener(this));

			// The signing button starts disabled and is disabled again after show(). Check events
			// go to FundAgreementCheckListener.
			this.agreementDialog.getPositiveButton().setEnabled(false);

			((TextView) mContentView.findViewById(R.id.agreement_status)).setVisibility(View.GONE);
			((TextView) mContentView.findViewById(R.id.textView1)).setVisibility(View.GONE);

			localLinearLayout.addView(mContentView);
			this.agreementDialog.setContentView(localLinearLayout);
			// Signing goes to signClickListener; the cancel button has no listener of its own.
			this.agreementDialog.setButton(DialogInterface.BUTTON_POSITIVE, "签署协议", this.signClickListener);
			this.agreementDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
			if (!this.agreementDialog.isShowing()) {
				this.agreementDialog.show();
				this.agreementDialog.getPositiveButton().setEnabled(false);
			}

		} else {
			this.callback.execute();
		}
	}

	/**
	 * Builds one row per contract entry. The source is trade_electronic_contract by default, the
	 * contractText field when signType is "1", and the cash financial config when ofundType is
	 * "m"; the last match wins. Entries are separated by ";" and split on "|", and entries that
	 * are empty or have fewer than two parts are skipped. For example, "Terms|a/xxxx.pdf;;Risk"
	 * with fundCode "000001" yields a single row "Terms" tagged "a/000001.pdf;Terms".
	 */
	final void showContractDialog() {
		if (this.activity.isFinishing())
			return;

		this.contractDialog = new MessageDialog(this.activity);
		this.contractDialog.setTitle("电子合同相关介绍");

		CompoundButton.OnCheckedChangeListener checkChangeListener = this.checkChangeListener;
		LinearLayout contractLayout = new LinearLayout(this.activity);
		contractLayout.setOrientation(LinearLayout.VERTICAL);

		String localObject = WinnerApplication2.getInstance().getPreferences().getConfig("trade_electronic_contract");

		if (this.signType.equals("1")) {
			localObject = this.contractText;
		}
		if (this.ofundType.equals("m")) {
			localObject = WinnerApplication2.getInstance().getPreferences().getConfig("trade_cash_financial_contract");
		}

		if (!TextUtils.isEmpty((CharSequence) localObject)) {
			// Each entry is "title|url"; "xxxx" in the url stands for the fund code
			String[] arrayOfString = localObject.split(";");
			if (contractCheckBoxes == null) {
				contractCheckBoxes = new ArrayList<CheckBox>(arrayOfString.length);
			} else {
				contractCheckBoxes.clear();
			}
			for (String str : arrayOfString) {

				if (TextUtils.isEmpty(str)) {
					continue;
				}

				String[] arrayOfString2 = str.split("\\|");
				if (arrayOfString2 == null) {
					continue;
				} else if (arrayOfString2.length < 2) {
					continue;
				} else {
					String pdfUrl = arrayOfString2[1].replace("xxxx", fundCode);
					View itemView = this.activity.getLayoutInflater().inflate(R.layout.fund_etc_contract_item, null);

					TextView titleView = (TextView) itemView.findViewById(R.id.tract_title);
					titleView.setText(arrayOfString2[0]);
					titleView.setTag(pdfUrl + ";" + arrayOfString2[0]);
					titleView.setOnClickListener(this.linkClickListener);

					Button readButton = (Button) itemView.findViewById(R.id.tract_read);
					readButton.setTag(pdfUrl + ";" + arrayOfString2[0]);
					readButton.setOnClickListener(this.linkClickListener);

					CheckBox signCheck = (CheckBox) itemView.findViewById(R.id.tract_agree);

					// Every row's checkbox shares one checkChangeListener.
					signCheck.setOnCheckedChangeListener(checkChangeListener);
					contractLayout.addView(itemView);
					contractCheckBoxes.add(signCheck);
				}
			}
		}

		this.contractDialog.setContentView(contractLayout);
		this.contractDialog.setButton(DialogInterface.BUTTON_POSITIVE, "同意", this.agreeClickListener);
		this.contractDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
		// All boxes are unchecked and the agree button is disabled on each showing, so every
		// contract must be ticked again before agreeing.
		if (!this.contractDialog.isShowing()) {
			if (contractCheckBoxes != null) {
				for (CheckBox localCheckBox : contractCheckBoxes) {
					localCheckBox.setChecked(false);

				}
			}
			this.contractDialog.show();
			this.contractDialog.getPositiveButton().setEnabled(false);
		}
	}

	/**
	 * Sends the contract sign status query for the current fund code and company; the reply goes
	 * to responseHandler.
	 */
	final void queryAccountStatus() {
		TradeRequests.queryContractSign(fundCode, fundCompany, responseHandler);
	}

	// Appends the url's extension when the file name has none
	private static String buildFileName(String url, String fileName) {
		// A dot at index 0 also counts as no extension. "Terms" with url "a/b.pdf" gives
		// "Terms.pdf", ".x" gives ".x.pdf", and "Terms.pdf" is returned unchanged.
		if (fileName.lastIndexOf(".") <= 0) {
			return fileName + url.substring(url.lastIndexOf("."));
		}
		return fileName;
	}

	/**
	 * Returns false only when info is non-null, the app type matches, en_other_flag contains "6",
	 * and client_rights is null or lacks the configured tag; in that case an alert is shown. For
	 * example, flag "16", rights "AB" and tag "C" give an alert and false. Every other case
	 * returns true without any dialog.
	 */
	public static boolean checkRightsAndWarn(Context context, FundInfoResponse info) {
		if (info != null) {
			if (ContractSignHelper.isTargetAppType()) {
				String contractType = info.getString("en_other_flag");
				if (contractType.contains("6")) {
					String clientRights = WinnerApplication2.getInstance().getConnectionManager().initBackupChannel().getUserInfo()
							.get("client_rights");
					String signTag = WinnerApplication2.getInstance().getPreferences().getConfig("etc_agreement_right_tag");
					boolean hasRights = false;
					if (clientRights != null && clientRights.contains(signTag)) {
						hasRights = true;
					}
					Logger.log("HS", (new StringBuilder()).append("clientRights:").append(clientRights).toString());
					Logger.log("HS", (new StringBuilder()).append("signTag:").append(signTag).toString());
					if (!hasRights) {
						new AlertDialog.Builder(context).setTitle(R.string.ft_rengou)
								.setNegativeButton("确定", null).setIcon(android.R.drawable.ic_menu_agenda)
								.setMessage("您未开通理财产品电子签名权限，请持本人身份证到开户营业部现场申请开通权限").show();
						return false;
					} else {
						return true;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Gates the extra rights checks in checkRightsAndWarn and openFundAccount.
	 */
	static boolean isTargetAppType() {
		return WinnerApplication2.getInstance().getPreferences().getConfig("app_type").equals("xsdzq");
	}

	/**
	 * Confirming navigates through OpenAccountDialogListener; cancelling does nothing.
	 */
	static void showRiskEvaluationDialog(ContractSignHelper helper) {
		StringUtils.showConfirmDialog(helper.activity,
				"尊敬的投资者，根据中国证监会的适当性要求，你还未做过新的风险测评，请重新进行风险评测，马上去测评?",
				new OpenAccountDialogListener(helper), new NoOpClickListener(helper));
	}

	/**
	 * With non-empty open-account doc text, shows an agreement dialog. Its confirm button is
	 * enabled only while the box is ticked, and confirming opens the account. Without that text, a
	 * yes/no question is shown when open-account confirmation is on and the activity id matches.
	 * Otherwise an action dialog is shown, whose button also opens the account.
	 */
	static void showOpenAccountDialog(ContractSignHelper helper) {
		if (helper.activity.isFinishing()) {
			return;
		}
		String docDetails = WinnerApplication2.getInstance().getPreferences().getConfig("fund_open_account_doc_details");
		if (!StringUtils.isEmpty(docDetails)) {
			MessageDialog dialog = new MessageDialog(helper.activity);
			dialog.setTitle(helper.companyName + "开户");
			LinearLayout layout = new LinearLayout(helper.activity);
			layout.setLayoutParams(helper.layoutParams);
			layout.setOrientation(LinearLayout.VERTICAL);
			View contentView = helper.activity.getLayoutInflater().inflate(R.layout.fund_etc_agreement_sign_activity, null);
			((TextView) contentView.findViewById(R.id.agreement_text)).setText(docDetails.replace("\\n", "\n"));
			((Button) contentView.findViewById(R.id.agreement_submit)).setVisibility(View.GONE);
			((CheckBox) contentView.findViewById(R.id.agreement_check))
					.setOnCheckedChangeListener(new AgreementCheckListener(helper, dialog));
			// Disabled both before and after show(); AgreementCheckListener toggles it with the
			// checkbox.
			dialog.getPositiveButton().setEnabled(false);
			((TextView) contentView.findViewById(R.id.agreement_status)).setVisibility(View.GONE);
			((TextView) contentView.findViewById(R.id.textView1)).setVisibility(View.GONE);
			layout.addView(contentView);
			dialog.setContentView(layout);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认开户?", new ConfirmOpenAccountListener(helper));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
			if (!dialog.isShowing()) {
				dialog.show();
				dialog.getPositiveButton().setEnabled(false);
			}
		} else {
			if (StringUtils.isOpenAccountConfirm() && helper.activity.getActivityId().equals("1-21-17-7")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(helper.activity);
				builder.setTitle("是否开户");
				builder.setMessage("是否开通" + helper.companyName + "账户？");
				builder.setPositiveButton("是", helper.openAccountClickListener);
				builder.setNegativeButton("否", null);
				builder.show();
				return;
			}
			StringUtils.showActionDialog(helper.activity, "您未开通沪TA账户!", helper.fundName + "需要开通沪TA账户",
					"开通账户 继续添加", new DismissAndRefreshListener(helper));
		}
	}

	/**
	 * Runs after signing: the contract dialog comes first when needsPrecheck is set, otherwise the
	 * callback runs if there is one.
	 */
	static void proceedAfterSign(ContractSignHelper helper) {
		if (helper.needsPrecheck) {
			helper.showContractDialog();
			return;
		}
		if (helper.callback != null) {
			helper.callback.execute();
		}
	}

	/**
	 * Hands the reply to RiskCheckRunnable on the UI thread, since it may build dialogs; nothing
	 * happens for a finishing activity.
	 */
	static void onRiskCheckResponse(ContractSignHelper helper, FundBusinessRequest response) {
		if (!helper.activity.isFinishing()) {
			helper.activity.runOnUiThread(new RiskCheckRunnable(helper, response));
		}
	}

	/**
	 * For the matching app type, client_rights must contain "W"; otherwise an alert is shown and
	 * no request is sent. The request carries actionIn "1" and the helper's fund company, and its
	 * reply goes to the given handler.
	 */
	static void openFundAccount(ContractSignHelper helper, Handler handler) {
		if (ContractSignHelper.isTargetAppType()) {
			boolean hasRight = false;
			String rights = WinnerApplication2.getInstance().getConnectionManager().initBackupChannel().getUserInfo()
					.get("client_rights");
			if (rights != null && rights.contains("W")) {
				hasRight = true;
			}
			if (!hasRight) {
				new AlertDialog.Builder(helper.activity).setTitle("提示")
								.setPositiveButton("确定", null)
								.setMessage("尚未开通基金账户，请先开通基金账户")
								.setIcon(android.R.drawable.ic_menu_agenda)
								.create().show();
				return;
			}
		}

		FundActionRequest request = new FundActionRequest();

		request.setActionIn("1");
		request.setFundCompany(helper.fundCompany);

		TradeRequests.openFundAccount(request, handler);
	}

	/**
	 * The file is saved under external storage, in a folder named after the package, with the
	 * extension taken from the url when the name lacks one. Both buildFileName calls get the same
	 * arguments and so produce the same name. Without an SD card, only a toast is shown.
	 */
	static void downloadContract(ContractSignHelper helper, String fileUrl, String fileName) {
		if (StringUtils.hasSdCard()) {
			FileDownloadTask downloader = new FileDownloadTask(helper.activity);
			String packageName = helper.activity.getPackageName();
			downloader.setTargetFile(new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/"
					+ buildFileName(fileUrl, fileName)));
			downloader.execute(new String[] { fileUrl, packageName, buildFileName(fileUrl, fileName), "general_file_tag" });
			return;
		}
		Toast.makeText(helper.activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sends a push record carrying the fund code as prod_code; the reply goes to responseHandler.
	 */
	static void requestProductCheck(ContractSignHelper helper) {
		BasePushRecord request = new BasePushRecord(729004);
		request.putString("prod_code", helper.fundCode);
		ConnectionManager.sendPacket(request, helper.responseHandler);
	}

	/**
	 * The message uses the response's name when it is non-empty, otherwise a default string. OK
	 * continues through RiskConfirmListener, and cancel only dismisses the dialog.
	 */
	static void showRiskWarning(ContractSignHelper helper, FundBusinessRequest response) {
		if (!helper.activity.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(helper.activity);
			builder.setTitle(R.string.fund_risk_alert_title);
			if (!TextUtils.isEmpty(response.getName())) {
				builder.setMessage(response.getName());
			} else {
				builder.setMessage(R.string.fund_risk_is_overload);
			}
			builder.setPositiveButton(R.string.fund_risk_alert_ok_btn, new RiskConfirmListener(helper));
			builder.setNegativeButton(R.string.fund_risk_alert_cancel_btn, new DismissListener(helper));
			builder.show();
		}
	}
}
