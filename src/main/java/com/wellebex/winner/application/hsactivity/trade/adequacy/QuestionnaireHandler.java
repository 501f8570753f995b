/*
 * Receives replies to requests sent through the questionnaire screen's networkHandler and closes
 * its progress dialog. It then hands each reply's function id and body to a
 * QuestionnaireResponseTask that runs on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class QuestionnaireHandler extends ResponseHandler {
    final STAdequacyQuestionnaire questionnaire;

    QuestionnaireHandler(STAdequacyQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onComplete() {
        this.questionnaire.dismissProgressDialog();
    }

    @Override
    public final void onMessageReceived(Message message) {

        this.questionnaire.dismissProgressDialog();

        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        byte[] data = responseMessage.getMessageBody();
        // errorCode holds the reply's function id, which QuestionnaireResponseTask branches on.
        int errorCode = responseMessage.getFunctionId();

        questionnaire.runOnUiThread(new QuestionnaireResponseTask(this, errorCode, data));
    }
}
