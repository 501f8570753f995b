/*
 * Reacts on the UI thread to one reply for the questionnaire screen, picking a branch by function
 * id. A 415 profile reply stores the age and requests the questionnaire. A 28339 reply is turned
 * into question views. A 28340 evaluation result updates the current account and sends a packet
 * built with 7424. A 7424 reply stores the valid date and opens AppropriatenessMatchActivity. The
 * 240 and 28307 branches also set the account's risk level, the first from the screen's selected
 * index and the second through a confirmation dialog. Any other id does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.trade.FundAccountInfo;
import com.wellebex.a.c.a.a.k.trade.QuestionnaireRequest;
import com.wellebex.trade.request5.BatchRiskEvaluationRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.CorpRiskRequest;
import com.wellebex.trade.request5.RiskQuestionnaireRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

final class QuestionnaireResponseTask implements Runnable {
    final QuestionnaireHandler handler;
    final int code;
    final byte[] body;

    QuestionnaireResponseTask(QuestionnaireHandler handler, int code, byte[] body) {
        this.handler = handler;
        this.code = code;
        this.body = body;
    }

    @Override
    public final void run() {
        ClientProfileRequest clientProfile = null;
        String riskLevel = null;
        AccountInfo accountInfo;
        RequestPacket request;
        if (this.code == 28339) {
            final RiskQuestionnaireRequest questionnaireRequest = new RiskQuestionnaireRequest(this.body);
            if (this.handler.questionnaire.isSpecialType) {
                // Special counters keep the paper's test_no in the static testNo, which every
                // questionnaire screen shares.
                STAdequacyQuestionnaire.testNo = questionnaireRequest.getString("test_no");
            }
            // A reply without a result set leaves the screen unchanged; showQuestionnaire itself
            // toasts when the set has no rows.
            if (questionnaireRequest.getRawResultSet() != null) {
                STAdequacyQuestionnaire.showQuestionnaire(this.handler.questionnaire, questionnaireRequest);
            }
        } else {
            if (this.code == 415) {
                clientProfile = new ClientProfileRequest(this.body);
                // The age is saved before the error check, so it is stored even when the profile
                // reply carries error info; renderQuestions uses it to preselect the age answer.
                this.handler.questionnaire.clientAge = clientProfile.getString("client_age");
                // Any error text in the profile reply sends the user to screen 1-21-21-1-28, and
                // no questionnaire is requested.
                if (clientProfile.getErrorInfo().length() > 0) {
                    ActivityJumper.navigate(this.handler.questionnaire, "1-21-21-1-28");
                    return;
                }
                // Two requests go out on the same handler: the risk questionnaire itself, then a
                // QuestionnaireRequest with client_type and organ_flag both "0".
                STAdequacyQuestionnaire.requestQuestionnaire(this.handler.questionnaire);
                final QuestionnaireRequest paperRequest = new QuestionnaireRequest();
                paperRequest.putString("client_type", "0");
                paperRequest.putString("organ_flag", "0");
                TradeRequests.sendRequest(paperRequest,
                        this.handler.questionnaire.networkHandler);
                return;
            }

            if (this.code == 28340) {
                final BatchRiskEvaluationRequest batchRiskEvaluationRequest = new BatchRiskEvaluationRequest(
                        this.body);
                // An empty evaluation result is ignored, leaving account and screen as they were.
                if (batchRiskEvaluationRequest.getRawResultSet() == null) {
                    return;
                }
                accountInfo = WinnerApplication2.getInstance()
                        .getConnectionManager().getCurrentAccount();
                if (accountInfo != null) {
                    // The cached valid_flag attribute is cleared as soon as a usable evaluation
                    // result arrives.
                    accountInfo.putAttribute("valid_flag", null);
                }

                // Score and level name are kept on the screen because the 7424 branch passes them
                // on to AppropriatenessMatchActivity.
                this.handler.questionnaire.totalScore = batchRiskEvaluationRequest
                        .getTotalScore();
                batchRiskEvaluationRequest.getInvestAdvice();
                // Special counters read the client risk fields; other counters use the corp risk
                // fields and the request's own getter.
                if (this.handler.questionnaire.isSpecialType) {
                    riskLevel = batchRiskEvaluationRequest
                            .getString("client_risklevel");
                    this.handler.questionnaire
                            .riskLevelName = batchRiskEvaluationRequest
                                    .getString("client_risklevel_name");
                } else {
                    riskLevel = batchRiskEvaluationRequest.getCorpRiskLevel();
                    this.handler.questionnaire
                            .riskLevelName = batchRiskEvaluationRequest
                                    .getString("corp_risk_level_name");

                }
                final Intent intent = this.handler.questionnaire
                        .getIntent();
                // When opened from login, RESULT_OK is set with the launching intent,
                // and limit_trade_login_about is removed from it first.
                if (intent != null) {
                    final boolean isFromLogin = intent.getBooleanExtra(
                            "limit_from_loginactivity", false);
                    if (isFromLogin) {
                        final boolean hasLoginAbout = intent.getBooleanExtra(
                                "limit_trade_login_about", false);
                        if (hasLoginAbout) {
                            intent.removeExtra("limit_trade_login_about");
                        }
                        this.handler.questionnaire.setResult(Activity.RESULT_OK, intent);
                    }
                }
                // Without a current account the update is skipped, but the follow-up request below
                // is still sent.
                if (accountInfo != null) {
                    accountInfo.setCorpValidFlag("0");
                    accountInfo.setCorpRiskLevel(riskLevel);
                    accountInfo
                            .setCorpRisklevelName(this.handler.questionnaire.riskLevelName);
                }

                // Category-three accounts build the follow-up packet with 112 instead of 103; both
                // use 7424, whose reply is handled further down.
                if (accountInfo != null && accountInfo.isCategoryThree()) {
                    request = new RequestPacket(112, 7424);
                } else {
                    request = new RequestPacket(103, 7424);
                }

                TradeRequests.sendRequest(request,
                        this.handler.questionnaire.networkHandler);
                return;

            }

            // Of the remaining ids, 240 goes to the else branch, and 7424 and 28307 are handled
            // here; any other id does nothing.
            if (this.code != 240) {
                if (this.code == 7424) {
                    final RequestPacket validDatePacket = new RequestPacket(
                            this.body);
                    final String validDate = validDatePacket.getString("valid_date");
                    // A null or blank valid_date keeps the account's existing corp end date.
                    if (validDate != null && validDate.trim().length() > 0) {
                        WinnerApplication2.getInstance().getConnectionManager()
                        .getCurrentAccount().setCorpEndDate(validDate);
                    }

                    // The match screen gets type 2 plus the score and level name saved by the
                    // 28340 branch; both are null unless set earlier.
                    final Intent matchIntent = new Intent(this.handler.questionnaire,
                            AppropriatenessMatchActivity.class);
                    matchIntent.putExtra("type", 2);
                    matchIntent.putExtra("total", this.handler.questionnaire.totalScore);
                    matchIntent.putExtra("riskLevelName",
                            this.handler.questionnaire.riskLevelName);
                    this.handler.questionnaire.startActivity(matchIntent);
                    // This screen closes after starting the match screen, and its overridden
                    // finish() returns RESULT_OK when it was launched from login.
                    this.handler.questionnaire.finish();
                } else if (this.code == 28307) {
                    final FundAccountInfo fundAccountInfo = new FundAccountInfo(this.body);
                    if (fundAccountInfo.getRawResultSet() != null) {
                        WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().putAttribute("valid_flag", null);
                        final String totalScore = fundAccountInfo.getTotalScore();
                        final String remark = fundAccountInfo.getRemark();
                        final String clientRiskLevel = fundAccountInfo
                                .getClientRiskLevel();
                        final String clientRiskLevelName = fundAccountInfo.getClientRiskLevelName();
                        // The prompt is the remark, a risk warning, the score and the mapped level
                        // name, ending with a question; a null remark appears as the text null
                        // because of String.valueOf.
                        final StringBuilder message = new StringBuilder(String.valueOf(remark));
                        message.append("\n投资有风险，入市须谨慎!");
                        message.append("您的得分为");
                        message.append(totalScore);
                        message.append("分，");
                        message.append("风险等级为")
                        .append(StringUtils.getRiskLevelName(clientRiskLevel))
                        .append("。您是否认可？");
                        // The server's level name is stored and refreshRiskInfo runs with it; the
                        // name is then replaced by the StringUtils mapping of the level code.
                        AccountInfo accountInfo2 = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
                        accountInfo2.setCorpRiskLevel(clientRiskLevel);
                        accountInfo2.setCorpRisklevelName(clientRiskLevelName);
                        accountInfo2.refreshRiskInfo();
                        accountInfo2
                        .setCorpRisklevelName(StringUtils.getRiskLevelName(clientRiskLevel));
                        // Only a positive button is offered; its ResultDialogClickListener decides
                        // between finishing and moving on.
                        new AlertDialog.Builder(this.handler.questionnaire)
                        .setTitle("风险测评结果")
                        .setMessage(message.toString())
                        .setPositiveButton("是", new ResultDialogClickListener(this))
                        .create().show();
                        // corp_valid_flag is written straight into the attribute map after the
                        // dialog is shown.
                        WinnerApplication2.getInstance().getConnectionManager()
                        .getCurrentAccount().getAttributes()
                        .put("corp_valid_flag", "0");
                    }
                }
            } else {
                // A 240 reply without a result set changes nothing.
                if (new CorpRiskRequest(this.body).getRawResultSet() == null) {
                    return;
                }
                accountInfo = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
                // The level is taken from the static riskLevelNames at the screen's selectedIndex,
                // which must be a valid index here; the field's default of -1 means nothing was
                // chosen.
                accountInfo
                .setCorpRiskLevel(STAdequacyQuestionnaire.riskLevelNames[this.handler.questionnaire.selectedIndex]);
                accountInfo
                .setCorpRisklevelName(
                        StringUtils.getRiskLevelName(
                                STAdequacyQuestionnaire.riskLevelNames[this.handler.questionnaire.selectedIndex]
                                        )
                                );
                Toast.makeText(this.handler.questionnaire, "风险等级设置成功！", Toast.LENGTH_SHORT).show();
                // After the success toast, the 7424 follow-up is sent with 103 whatever the
                // account category.
                request = new RequestPacket(103, 7424);
                TradeRequests.sendRequest(request, this.handler.questionnaire.networkHandler);
            }
        }
    }
}
