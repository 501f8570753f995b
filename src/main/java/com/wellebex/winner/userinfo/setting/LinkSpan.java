/*
 * Makes one fragment of a LinkTextBinder's text clickable, reporting the fragment's index to the
 * binder's listener.
 */
package com.wellebex.winner.userinfo.setting;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * @desc 文字链接点击span
 */
public final class LinkSpan extends ClickableSpan {
    private int index;

    public LinkSpan(LinkTextBinder ltb, int i) {
        owner = ltb;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onLinkClick(index);
    }

    @Override
    public final void updateDrawState(TextPaint textpaint) {
        // Because super is not called, ClickableSpan's default styling is dropped, including its
        // underline; only the binder's linkColor is applied.
        textpaint.setColor(owner.linkColor);
    }

    final LinkTextBinder owner;
}
