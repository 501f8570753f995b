/*
 * Handles the vote screen's responses by function id. For 284, the submit result, it shows a
 * success dialog with the request id and re-enables the declaration button. For 9981, a list
 * query, it posts the update to the UI thread. For 9982, it fills the approve count. Any other id
 * is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.PlacardVoteRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class HKVoteDeclarationHandler extends ResponseHandler {
    final HKVoteDeclarationActivity activity;

    HKVoteDeclarationHandler(HKVoteDeclarationActivity paramHKVoteDeclarationActivity) {
        this.activity = paramHKVoteDeclarationActivity;
    }

    @Override
    public final void onMessageReceived(Message paramMessage) {
        ResponseMessage localResponseMessage = (ResponseMessage) paramMessage.obj;
        // Pressing the dialog's button runs HKVoteDeclarationOkListener, which clears the inputs.
        if (284 == localResponseMessage.getFunctionId()) {
            PlacardVoteRequest placardVoteRequest = new PlacardVoteRequest(localResponseMessage.getBody());
            this.activity.showConfirmDialog("提示",
                    "申报成功,请求号为:" + placardVoteRequest.getRequestId(), new HKVoteDeclarationOkListener(this),
                    false);
            this.activity.declarationButton.setEnabled(true);
            return;
        }
        if (9981 == localResponseMessage.getFunctionId()) {
            HKVoteDeclarationActivity voteActivity = this.activity;
            // the parsed result is not used here
            new MultiRecordResponse(localResponseMessage.getBody());
            // The raw message is passed on, and HKVoteResultUpdater parses it again when it runs
            // through runOnUiThread.
            voteActivity.runOnUiThread(new HKVoteResultUpdater(voteActivity,
                    localResponseMessage));
            return;
        }
        if (9982 == localResponseMessage.getFunctionId()) {
            TradeRequest tradeRequest = new TradeRequest(
                    localResponseMessage.getBody());
            // 9982 is the function id of the query that HKVoteItemClickListener sends on a row
            // tap, so tapping a row refreshes this count.
            this.activity.prosCountEdit.setText(tradeRequest
                    .getString("hkvote_enable_amount"));
        }
    }

    @Override
    public final void onComplete() {
        // This re-enables the button that HKVoteSubmitConfirmListener disabled on send, so it also
        // comes back when no 284 reply arrives.
        this.activity.declarationButton.setEnabled(true);
    }
}
