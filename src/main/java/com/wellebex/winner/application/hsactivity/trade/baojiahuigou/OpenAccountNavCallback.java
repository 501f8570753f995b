package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.OpenAccountListener;
import com.wellebex.winner.tools.ActivityJumper;

final class OpenAccountNavCallback implements OpenAccountListener {
    final String title;
    final QuoteRepurchaseActivity activity;
    final String targetId;

    OpenAccountNavCallback(QuoteRepurchaseActivity quoteRepurchaseActivity,
                           String str, String str2) {
        this.activity = quoteRepurchaseActivity;
        this.title = str;
        this.targetId = str2;
    }

    /**
     * Does nothing when already opened.
     */
    @Override
    public final void onAlreadyOpened() {
    }

    /**
     * Unlike OpenAccountCallback, this navigates on confirm rather than on navigate.
     */
    @Override
    public final void onConfirm() {
        Intent intent = new Intent();
        intent.putExtra("title", this.title);
        ActivityJumper.navigate(this.activity, this.targetId, intent);
    }

    /**
     * Does nothing for this callback.
     */
    @Override
    public final void onNavigate() {
    }
}
