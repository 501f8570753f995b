/*
 * Calls renderQuestions on the questionnaire activity; RiskQuestionResponseHandler posts it to the
 * UI thread after parseQuestions.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class RiskQuestionRefreshRunnable implements Runnable {
    final RiskQuestionResponseHandler handler;

    RiskQuestionRefreshRunnable(RiskQuestionResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.renderQuestions();
    }
}
