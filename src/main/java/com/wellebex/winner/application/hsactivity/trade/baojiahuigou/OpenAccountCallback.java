/*
 * ProtocolCallback for QuoteRepurchaseActivity. When verified, it toasts the activity's custom
 * title followed by 已开通. When denied, it opens targetId through ActivityJumper, passing title as
 * an extra. A grant does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

final class OpenAccountCallback implements ProtocolCallback {
    final String title;
    final QuoteRepurchaseActivity activity;
    final String targetId;

    OpenAccountCallback(QuoteRepurchaseActivity quoteRepurchaseActivity, String str,
                        String str2) {
        this.activity = quoteRepurchaseActivity;
        this.title = str;
        this.targetId = str2;
    }

    @Override
    public final void onPermissionVerified() {
        StringUtils.showToast(this.activity, this.activity.getCustomeTitle() + "已开通。");
    }

    @Override
    public final void onPermissionGranted() {
    }

    @Override
    public final void onPermissionDenied() {
        // The next screen receives the title given at construction, not getCustomeTitle, under the
        // "title" key.
        Intent intent = new Intent();
        intent.putExtra("title", this.title);
        ActivityJumper.navigate(this.activity, this.targetId, intent);
    }
}
