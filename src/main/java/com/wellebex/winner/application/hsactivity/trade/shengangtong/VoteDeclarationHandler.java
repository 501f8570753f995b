/*
 * Dispatches replies for the vote declaration screen by function id. A 9994 reply shows the
 * entrust number in a dialog whose OK clears the form, and re-enables the button. A 9981 list
 * reply is rebuilt on the UI thread by VoteListUpdater. A 9982 reply puts hkvote_enable_amount
 * into the approve amount field. onComplete always re-enables the declare button.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.HkdcVotingRequest;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * 交易相应handler
 */
final class VoteDeclarationHandler extends ResponseHandler {

    final SHVoteDeclarationActivity activity;

    VoteDeclarationHandler(SHVoteDeclarationActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onMessageReceived(Message msg) {
        ResponseMessage message = (ResponseMessage) msg.obj;
        // This is the result of the submission sent by VoteConfirmListener.
        if (9994 == message.getFunctionId()) {
            HkdcVotingRequest request = new HkdcVotingRequest(message.getData());
            String remindMessage = "申报成功,请求号为:"
                    + request.getEntrustNo();

            // The dialog has no cancel button, so the form is cleared only through
            // VoteResetListener on OK.
            activity.showConfirmDialog("提示", remindMessage, new VoteResetListener(this), false);
            activity.declareButton.setEnabled(true);
        } else if (9981 == message.getFunctionId()) {
            MultiRecordResponse response = new MultiRecordResponse(message.getData());
            // Posted with runOnUiThread because the rebuild touches the adapter and the list view.
            Runnable runnable = new VoteListUpdater(activity, message);
            activity.runOnUiThread(runnable);
        } else if (9982 == message.getFunctionId()) {
            TradeRequest response = new TradeRequest(message.getData());
            activity.prosCountEdit.setText(response.getString("hkvote_enable_amount"));
        }
    }


    @Override
    public final void onComplete() {
        // Reached whether or not a 9994 reply came, so the button is never left disabled after a
        // request ends.
        activity.declareButton.setEnabled(true);
    }
}
