/*
 * Handles server replies for the risk questionnaire screen, choosing by function id. A 28308 reply
 * is parsed into the questionnaire and redrawn. A 28307 reply's client risk level is written to
 * the connection's AccountInfo and shown in a result dialog. A 7425 reply's level fields are
 * copied to AccountInfo and confirmed with a toast. Screen work goes through runOnUiThread with
 * small runnables, and other ids change nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.EntrustSafetyRequest;
import com.wellebex.a.c.a.a.k.trade.FundAccountInfo;
import com.wellebex.a.c.a.a.k.trade.QuestionnaireRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ResponseHandler;

final class RiskQuestionResponseHandler extends ResponseHandler {
    final FundRiskQuestionActivity activity;

    RiskQuestionResponseHandler(FundRiskQuestionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        // The dialog is closed before branching, so a reply with any function id, handled or not,
        // clears the spinner.
        this.activity.dismissProgressDialog();
        if (response.getFunctionId() == 28308) {
            QuestionnaireRequest qRequest = new QuestionnaireRequest(response.getPayload());
            // parseQuestions fills the activity's question data; the render runnable is posted
            // only after it, so drawing sees the parsed questions.
            FundRiskQuestionActivity.parseQuestions(this.activity, qRequest);
            this.activity.runOnUiThread(new RiskQuestionRefreshRunnable(this));
        } else if (response.getFunctionId() == 28307) {
            FundAccountInfo accountResult = new FundAccountInfo(response.getPayload());
            final String levelName = accountResult.getClientRiskLevelName();
            String levelCode = accountResult.getClientRiskLevel();
            // For a level name "X" the dialog text becomes "您的风险等级为X".
            final String riskMessage = "您的风险等级为" + levelName;
            AccountInfo accountInfo = WinnerApplication2.getInstance().getConnectionManager()
                    .getAccountInfo();
            // Code and name are stored together, so readers of client_risklevel and
            // client_risklevel_name see a matching pair.
            accountInfo.putAttribute("client_risklevel", levelCode);
            accountInfo.putAttribute("client_risklevel_name", levelName);
            this.activity.runOnUiThread(new RiskResultDialogRunnable(this, riskMessage));
        } else if (response.getFunctionId() == 7425) {
            EntrustSafetyRequest safetyResult = new EntrustSafetyRequest(response.getPayload());
            AccountInfo accountInfo = WinnerApplication2.getInstance().getConnectionManager()
                    .getAccountInfo();
            accountInfo.putAttribute("client_risklevel",
                    safetyResult.getString("client_risklevel"));
            accountInfo.putAttribute("client_risklevel_name", safetyResult.getString("client_risklevel_name"));
            this.activity.runOnUiThread(new RiskLevelToastRunnable(this));
        }

    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }

    @Override
    protected final void showResultMessage(ResponseMessage response) {
        super.showResultMessage(response);
    }
}
