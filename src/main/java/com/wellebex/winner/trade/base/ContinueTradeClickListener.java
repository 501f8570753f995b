/*
 * Dialog button listener that asks the CheckHandler's owner to show its check tip again with the
 * continue-trade label. It passes the clicked response's function id and the eligibility result
 * stored on that owner.
 */
package com.wellebex.winner.trade.base;

import android.content.DialogInterface;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ContinueTradeClickListener implements DialogInterface.OnClickListener {
    final CheckHandler        owner;
    final ResponseMessage entry;

    ContinueTradeClickListener(CheckHandler checkHandler, ResponseMessage responseMessage) {
        owner = checkHandler;
        entry = responseMessage;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.owner.showCheckTip(true, entry.getFunctionId(), "示例高风险留痕", "继续交易", owner.owner.eligResult);
    }
}
