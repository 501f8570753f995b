package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class HKVoteDeclarationOkListener implements DialogInterface.OnClickListener {
    final HKVoteDeclarationHandler handler;

    HKVoteDeclarationOkListener(HKVoteDeclarationHandler paramHKVoteDeclarationHandler) {
        this.handler = paramHKVoteDeclarationHandler;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Clears the inputs of the handler's activity before the success dialog closes. This
        // happens for any button.
        HKVoteDeclarationActivity.clearInputs(this.handler.activity);
        paramDialogInterface.dismiss();
    }
}
