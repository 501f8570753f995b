/*
 * Receives the replies to requests sent through AppropriatenessCheck's shared handler and routes
 * each one by function id back into its owner's state and next step. onMessageReceived handles
 * match results (300 and 431), risk confirmation 28040, the record 28033, profile 272,
 * registration 127, client info 415 and the SMS replies 28458 and 28038. handleResult first runs
 * the base handling and then shows the error text of a 28038 reply in the dialog. It writes the
 * owner's package-private fields directly, so both classes share one state.
 */
package com.wellebex.winner.trade.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trades.R;

/** 适当性匹配相关流程 */
final class CheckHandler extends ResponseHandler {
	
	/**
	 * The check whose fields are written and whose next step is called for every reply.
	 */
	final AppropriatenessCheck owner;
	CheckHandler(AppropriatenessCheck owner){
		this.owner = owner;
	}

	@Override
	public void onMessageReceived(Message msg) {
		ResponseMessage result = (ResponseMessage) msg.obj;
		// A message without a ResponseMessage is ignored.
		if (result == null) {
			return;
		}
		Intent intent = null;
		// enable_flag "0" asks for re-evaluation, and need_video_flag "1" shows an in-branch
		// notice. Otherwise a 300 reply goes to handleMatchResult with "0" and a 431 reply is
		// judged here. eligResult and instrBatchNo are stored first so that every path can read
		// them.
		if (result.getFunctionId() == 431 || result.getFunctionId() == 300) {
			// 处理适当性匹配结果
			RequestPacket packet = new RequestPacket(result.getData());
			String enableFlag = packet.getString("enable_flag");
			// 为1时需要录音录像
			String needVideoFlag = packet.getString("need_video_flag");
			packet.getString("risk_mark_flag");
			owner.eligResult = owner.buildEligResult(packet);

			owner.instrBatchNo = packet.getString("instr_batch_no");
			
			WinnerApplication.getInstance().getPreferences()
					.getConfig("counter_type").equals("7");
			if (enableFlag.equals("0")) {
				// 需重新评测
				owner.showCheckTip(false, result.getFunctionId(), "", "重新评测",
						owner.eligResult);
			} else if (needVideoFlag.equals("1")) {
				// 产品交易需要做录音录像
				String tipInfo = "尊敬的投资者，此产品需要进行录音录像，请您到我司就近营业部现场办理！";
				StringUtils.showAlertDialog(owner.context, tipInfo);
			} else {
				if (result.getFunctionId() == 300) {
					owner.needRegisteFlag = packet.getString("need_registe_flag");
					owner.handleMatchResult("0");
					return;
				}
				// needsCheck returns true on a pass, so this branch is a failed 431 match: it is
				// blocked for the lowest category on Dingdian counters, warns for high-risk
				// products, and otherwise shows the tip.
				if (!owner.needsCheck(result.getFunctionId())) {// 适当性匹配未通过
					if (StringUtils.isDingdianCounter() && owner.minRankFlag.equals("1")) {
						// 最低类别，不允许购买
						String tipInfo = "您好！该产品风险等级高于您在客户风险评估中所显示的风险承受能力等级（最低类别）。投资该项产品，可能导致高出您自身承受能力的损失。为了保护您的权益，请您选择其他产品购买。";
						StringUtils.showAlertDialog(owner.context, tipInfo);
					} else {
						// Example: prodrisk_level "5" or "6" counts as a high-risk product.
						boolean isRiskProduct = owner.eligResult.getProdRiskLevel().equals(
								"5")
								|| Integer.parseInt(owner.eligResult.getProdRiskLevel()) > 4;
						if (isRiskProduct) {
							AccountInfo accountInfo = WinnerApplication
									.getInstance().getConnectionManager().getCurrentAccount();
							String stockCode = owner.eligResult.getStockCode();
							String productName = owner.eligResult.getFundName()
									+ owner.eligResult.getStockName()
									+ owner.eligResult.getProdName();
							String tipInfo = "尊敬的客户"
									+ accountInfo.getClientName()
									+ "（客户号"
									+ accountInfo.getClientId()
									+ "）您购买的产品"
									+ productName
									+ "("
									+ stockCode
									+ ")或服务的风险等级为高风险，请谨慎投资";
							// 产品为高风险
							AlertDialog.Builder ad = new AlertDialog.Builder(
									owner.context);
							ad.setTitle("产品高风险提示");
							ad.setMessage(tipInfo);
							ad.setPositiveButton("继续交易",
						new ContinueTradeClickListener(this, result));
							ad.setNeutralButton("取消", new DismissClickListener(this));
							ad.create();
							ad.show();
						} else {
							// 显示匹配提示
							owner.showCheckTip(true, result.getFunctionId(), "", "继续交易",
									owner.eligResult);
						}
					}
				} else {
					// A passed 431 match opens the match activity with type 0 after publishing
					// this owner through the static field.
					AppropriatenessMatchActivity.currentRecord = owner;

					intent = new Intent(owner.context,
							AppropriatenessMatchActivity.class);
					intent.putExtra("type", 0);
					((Activity) owner.context).startActivity(intent);
				}
			}
			return;
		} else if (result.getFunctionId() == 28033) {// 提示信息记录应答
			// A reply carrying the sequence saved from buildRiskMessage lets the trade continue;
			// any other 28033 reply opens the match activity with type 1.
			if (result.getSequence() == owner.requestSeq) {
				owner.notifyCallback();
			} else {
				AppropriatenessMatchActivity.currentRecord = owner;

				intent = new Intent(owner.context,
						AppropriatenessMatchActivity.class);
				intent.putExtra("type", 1);
				((Activity) owner.context).startActivity(intent);
			}
			return;
		} else if (result.getFunctionId() == 28040) {// 风险提示服务应答
			RequestPacket packet = new RequestPacket(result.getData());
			owner.instrBatchNo = packet.getString("instr_batch_no");
			// instrBatchNo is stored before buildRiskMessage, which sends it in the 28033 record;
			// the returned sequence is kept for the check above.
			owner.requestSeq = owner.buildRiskMessage();
			return;
		} else if (result.getFunctionId() == 272) {
			RequestPacket resp = new RequestPacket(result.getData());
			String proFlog = resp.getString("prof_flag");// 1为专业机构
			// Caching the flag on the account lets the next startMatch skip request 272 on other
			// counters.
			WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().setProfFlag(proFlog);
			owner.minRankFlag = resp.getString("min_rank_flag");
			// prof_flag "1" continues the trade; any other value queries flagged orders by 300 and
			// all other orders by 431.
			if (proFlog.equals("1")) {
				// 专业机构无需匹配，直接继续
				owner.callback.execute();
			} else {
				if (owner.productInfo.isFlagged()) {
					owner.sendEligibilityQuery();
				} else {
					owner.queryProductRisk();
				}
			}
			return;
		} else if (result.getFunctionId() == 127) {
			RequestPacket requestPacket = new RequestPacket(result.getData());
			owner.handleRegistedFlag(requestPacket);
			return;
		} else if (result.getFunctionId() == 28038) {
			// Only error number 0 closes the dialog and continues; handleResult shows the error
			// text for failures.
			if(result.getErrorNo() == 0){
                owner.dialog.dismiss();
				owner.notifyCallback();
			}
		} else if (result.getFunctionId() == 28458) {
			// Hides the code input row and shows a notice with the masked number.
			owner.phoneLayout.setVisibility(View.GONE);
			owner.alertInfo.setVisibility(View.VISIBLE);
			String phoneNumber = StringUtils.maskPhoneNumber(owner.phoneNumber);
			owner.alertInfo.setTextColor(StockColors.getColorById(R.color._454545));
			owner.alertInfo.setText("验证码已经发送到您的手机" + phoneNumber);
		} else if (result.getFunctionId() == 415) {
			RequestPacket checkPacket = new RequestPacket(result.getData());
			// The number is stored before showPhoneDialog, which puts it into the dialog.
			owner.phoneNumber = checkPacket.getString("mobiletelephone");
			owner.showPhoneDialog();
		}

	}

	@Override
	public void handleResult(ResponseMessage result) {
		super.handleResult(result);
		// A failed 28038 check replaces the input row with the server's error text in the alert
		// colour.
		if (result.getFunctionId() == 28038) {
			owner.alertInfo.setText(result.getErrorInfo());
			owner.alertInfo.setVisibility(View.VISIBLE);
			owner.phoneLayout.setVisibility(View.GONE);
			owner.alertInfo.setTextColor(StockColors.getColorById(R.color._f24957));
		}
	}

	/**
	 * Nothing is needed when a request completes; every step is driven by the replies above.
	 */
	@Override
	public void onComplete() {
	}

}
