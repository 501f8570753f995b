/*
 * Handles the reply to setting a risk level from STAdequacyQuestionMacs, where only function id
 * 240 counts as success. It then shows a toast and copies the level and name at selectedLevelIndex
 * in macs.levels onto the current account. Finally it marks corp_valid_flag "0" and opens
 * AppropriatenessMatchActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.Intent;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

final class RiskLevelSetHandler extends ResponseHandler {
    final STAdequacyQuestionMacs macs;

    RiskLevelSetHandler(STAdequacyQuestionMacs sTAdequacyQuestionMacs) {
        macs = sTAdequacyQuestionMacs;
    }

    @Override
    public final void onComplete() {
        macs.dismissProgressDialog();
    }

    @Override
    public final void onMessageReceived(Message message) {
        // The progress dialog closes for every reply, including ones that are not 240.
        macs.dismissProgressDialog();

        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getFunctionId() != 240)
            return;
        macs.showToast("风险等级设置成功！");

        AccountInfo accountInfo = WinnerApplication2.getInstance()
                .getConnectionManager().getCurrentAccount();
        // selectedLevelIndex must index macs.levels; the select and confirm listeners set it
        // before the request is sent.
        accountInfo
                .setCorpRiskLevel(macs.levels.get(macs.selectedLevelIndex).getLevel());
        accountInfo
                .setCorpRisklevelName(macs.levels.get(macs.selectedLevelIndex).getLevelName());
        accountInfo.getAttributes().put("corp_valid_flag", "0");

        Intent intent = new Intent(macs, AppropriatenessMatchActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("total", macs.riskScore);
        intent.putExtra("riskLevelName", macs.riskLevelName);
        // macs is not finished here, so it stays below the match screen.
        macs.startActivity(intent);
    }
}
