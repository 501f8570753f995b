/*
 * Non-cancelable follow-up shown when the privacy dialog's cancel button is pressed. It shows the
 * "privacy_policy_tips" config text, with the same ';'-separated keywords as links that open
 * through TipsLinkListener. Its OK button brings back the hidden parent PrivacyPolicyDialog and
 * closes this dialog.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;

public final class PrivacyTipsDialog extends Dialog {
    Context context;
    /**
     * Held so TipsOkClickListener can show the parent again; ShowTipsClickListener dismisses it
     * but does not discard it.
     */
    PrivacyPolicyDialog parentDialog;
    private TipsDialogListener callback;
    private TextView tipsView;

    public PrivacyTipsDialog(Context context, PrivacyPolicyDialog privacyPolicyDialog, TipsDialogListener tipsDialogListener) {
        super(context, R.style.privacy_policy_dialog);
        this.context = context;
        this.parentDialog = privacyPolicyDialog;
        this.callback = tipsDialogListener;
        setContentView(R.layout.popup_privacy_policy_tips_view);
        setCancelable(false);
        this.tipsView = (TextView) findViewById(R.id.tips_content_tv);
        // Escaped "\n" pairs in the config text become real line breaks, as in the policy dialog.
        this.tipsView.setText(WinnerApplication.getInstance().getPreferences().getConfig("privacy_policy_tips").replace("\\n", "\n"));
        this.tipsView.setMovementMethod(ScrollingMovementMethod.getInstance());
        String keywords = WinnerApplication.getInstance().getPreferences().getConfig("privacy_policy_keyword");
        // Binds against the text after that replacement, so setText must come first.
        new LinkTextBinder(this.tipsView, this.tipsView.getText().toString(), keywords.split(";"), this.context.getResources().getColor(R.color.light_blue), new TipsLinkListener(this)).bind();
        findViewById(R.id.ok_btn).setOnClickListener(new TipsOkClickListener(this));
    }
}
