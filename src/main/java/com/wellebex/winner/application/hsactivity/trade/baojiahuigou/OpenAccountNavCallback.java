/*
 * ProtocolCallback for QuoteRepurchaseActivity that acts only on a grant: it then opens targetId
 * through ActivityJumper with title under the "title" extra. Verified and denied are both ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.tools.ActivityJumper;

final class OpenAccountNavCallback implements ProtocolCallback {
    /**
     * title and targetId are fixed at construction and read only when a grant arrives.
     */
    final String title;
    final QuoteRepurchaseActivity activity;
    final String targetId;

    OpenAccountNavCallback(QuoteRepurchaseActivity quoteRepurchaseActivity,
                           String str, String str2) {
        this.activity = quoteRepurchaseActivity;
        this.title = str;
        this.targetId = str2;
    }

    @Override
    public final void onPermissionVerified() {
    }

    /**
     * Unlike OpenAccountCallback, this navigates when the permission is granted rather than denied.
     */
    @Override
    public final void onPermissionGranted() {
        Intent intent = new Intent();
        intent.putExtra("title", this.title);
        ActivityJumper.navigate(this.activity, this.targetId, intent);
    }

    @Override
    public final void onPermissionDenied() {
    }
}
