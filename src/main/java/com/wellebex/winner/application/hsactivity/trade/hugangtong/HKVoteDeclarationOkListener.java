package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class HKVoteDeclarationOkListener implements DialogInterface.OnClickListener {
    final HKVoteDeclarationHandler handler;

    HKVoteDeclarationOkListener(HKVoteDeclarationHandler paramHKVoteDeclarationHandler) {
        this.handler = paramHKVoteDeclarationHandler;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Calls access$4700 on the handler's activity before the success dialog closes. This
        // happens for any button.
        HKVoteDeclarationActivity.access$4700(this.handler.activity);
        paramDialogInterface.dismiss();
    }
}
