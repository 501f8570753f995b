package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;
import com.wellebex.winner.tools.StringUtils;

/**
 * "立即开户" link under the login form: opens the configured account-opening page
 * (trade_open_account_url_third or _normal) in the general web view.
 */
final class OpenAccountSpan extends ClickableSpan {
    final HTLoginActivity activity;

    OpenAccountSpan(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View widget) {
        String url = this.activity.openAccountUrl;
        if (StringUtils.isEmpty((CharSequence) url)) {
            this.activity.showToast("未配置开户地址");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.activity, WebViewGeneralActivity.class);
        intent.putExtra("title_name", "在线开户");
        intent.putExtra("no_title", false);
        intent.putExtra("url", url);
        this.activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
