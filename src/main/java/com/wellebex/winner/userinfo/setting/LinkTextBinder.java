/*
 * Turns chosen substrings of a text into clickable links in a TextView; nothing changes until
 * bind() is called. bind() puts a LinkSpan over the last occurrence of each links entry, and each
 * span carries that entry's array index. It then installs LinkMovementMethod so taps reach the
 * spans and shows the spanned text.
 */
package com.wellebex.winner.userinfo.setting;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * @desc 为文字中的指定片段设置可点击链接
 */
public final class LinkTextBinder {
    private TextView textView;
    private String text;
    private String links[];
    /**
     * linkColor and listener are package-visible so that LinkSpan can read them.
     */
    int linkColor;

    public LinkTextBinder(TextView tv, String text, String links[], int linkColor, OnLinkClickListener onLinkClickListener) {
        textView = tv;
        this.text = text;
        this.links = links;
        this.linkColor = linkColor;
        listener = onLinkClickListener;
    }

    public final void bind() {
        textView.setText(text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (int i = 0; i < links.length; i++) {
            // lastIndexOf picks the last match. For example, link "terms" in "terms and terms"
            // gets start 10 and end 15.
            int start = text.lastIndexOf(links[i]);
            int end = start + links[i].length();
            // Text typed at either edge stays outside the span.
            ssb.setSpan(new LinkSpan(this, i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without this movement method the TextView does not pass touches to ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb);
    }

    OnLinkClickListener listener;

}
