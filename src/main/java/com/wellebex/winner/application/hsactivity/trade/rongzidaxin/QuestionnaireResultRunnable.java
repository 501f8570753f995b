/*
 * Acts on one questionnaire response according to its function id. 28339 loads the question list,
 * and 28340 applies a risk evaluation to the current account and shows the result. 240 saves the
 * risk level the user chose and then sends request 7424, and 7424 stores the valid date and may
 * close the screen. Each branch parses the body as the type for its id and does nothing when the
 * result set is null; any other id is ignored. Results go into the shared AccountInfo and the
 * static questionnaireTag, which AgreementCheckListener reads.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.BatchRiskEvaluationRequest;
import com.wellebex.trade.request5.CorpRiskRequest;
import com.wellebex.trade.request5.RiskQuestionnaireRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

final class QuestionnaireResultRunnable implements Runnable {
	final QuestionnaireHandler questionnaireHandler;
	final int resultCode;
	final byte[] resultData;
	
	QuestionnaireResultRunnable(QuestionnaireHandler questionnaireHandler, int resultCode, byte[] resultData){
		this.questionnaireHandler = questionnaireHandler;
		this.resultCode = resultCode;
		this.resultData = resultData;
	}
	
	@Override
	public void run() {
		if (this.resultCode == 28339) {
			// 获取问题列表
			RiskQuestionnaireRequest lpResponse = new RiskQuestionnaireRequest(this.resultData);
			if (lpResponse.getRawResultSet() != null) {
				RZDXQuestionnaireActivity.handleQuestionnaireResult(this.questionnaireHandler.activity, lpResponse);
			}
		} else if (this.resultCode == 28340) {
			// 风险评估返回
			BatchRiskEvaluationRequest lpResponse1 = new BatchRiskEvaluationRequest(this.resultData);
			if (lpResponse1.getRawResultSet() != null) {
				// The account's valid_flag attribute is cleared before the new result is recorded.
				WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount()
				.putAttribute("valid_flag",null);
				// A non-empty score here is what later lets AgreementCheckListener keep the
				// agreement box ticked.
				RZDXQuestionnaireActivity.questionnaireTag = lpResponse1.getTotalScore();
				String lstrAdvice = lpResponse1.getInvestAdvice();
				String lstrClientRisk = lpResponse1.getCorpRiskLevel();
				// The message is the server's advice followed by a line such as "您的得分为35分，风险等级为"
				// plus the level name from getRiskLevelName.
				lstrAdvice = lstrAdvice + "\n您的得分为" +
						RZDXQuestionnaireActivity.questionnaireTag + "分，风险等级为" +
						StringUtils.getRiskLevelName(lstrClientRisk) + "。";
				// 重新设置风险承受级别
				AccountInfo lpAccount = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
				// The account's level and level name are both updated, so screens that read either
				// one stay consistent.
				lpAccount.setCorpRiskLevel(lstrClientRisk);
				lpAccount.setCorpRisklevelName(StringUtils.getRiskLevelName(lstrClientRisk));
				// The OK listener receives this runnable, which gives it access to the handler and
				// the activity.
				new AlertDialog.Builder(this.questionnaireHandler.activity)
						.setTitle("风险测评结果").setMessage(lstrAdvice)
						.setPositiveButton("确定", new RiskResultConfirmListener(this)).create()
						.show();
				// 风险评估成功后更新属性
				WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().put("corp_valid_flag", "0");
				
			}
		} else if (this.resultCode == 240) {
			CorpRiskRequest request2 = new CorpRiskRequest(this.resultData);
			if (request2.getRawResultSet() != null) {
				AccountInfo lpAccount = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
				// The saved level is questionTypes at the activity's checkedIndex, not a value
				// from the reply. checkedIndex must still hold the user's choice when this runs.
				lpAccount.setCorpRiskLevel(RZDXQuestionnaireActivity.questionTypes[this.questionnaireHandler.activity.checkedIndex]);
				lpAccount.setCorpRisklevelName(StringUtils.
						getRiskLevelName(RZDXQuestionnaireActivity.questionTypes[this.questionnaireHandler.activity.checkedIndex]));
				Toast.makeText(this.questionnaireHandler.activity, "风险等级设置成功！", Toast.LENGTH_SHORT).show();
				// 更新风险信息
				RequestPacket requestPacket = new RequestPacket(
						103,
						7424);
				// The reply uses the same responseCallback. If it carries function id 7424, the
				// branch below handles it.
				TradeRequests.send(requestPacket, this.questionnaireHandler.activity.responseCallback);
			}
		} else if (this.resultCode == 7424) {
			RequestPacket rp = new RequestPacket(this.resultData);
			String validDate = rp.getString("valid_date");
			// A null or blank valid_date leaves the account's end date unchanged.
			if(validDate != null && validDate.trim().length() > 0)
			{
				WinnerApplication2.getInstance().getConnectionManager()
				.getCurrentAccount().setCorpEndDate(validDate);
			}
			
			Intent intent = this.questionnaireHandler.activity.getIntent();
			// Only an etc_contract extra of 1 returns RESULT_OK with the same intent, finishes
			// this screen and navigates onward. Without the extra, the default -1 keeps the screen
			// open.
			int lnIsEctContract = intent.getIntExtra("etc_contract",-1);
			if(lnIsEctContract == 1){
				this.questionnaireHandler.activity.setResult(Activity.RESULT_OK,intent);
				this.questionnaireHandler.activity.finish();
				ActivityJumper.navigate(this.questionnaireHandler.activity, "1-21-33-0");
			}
		}
	}	
}
