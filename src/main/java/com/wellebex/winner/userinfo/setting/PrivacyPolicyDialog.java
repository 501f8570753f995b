/*
 * Non-cancelable dialog that asks the user to accept the privacy policy. Its text and link
 * keywords come from the config entries "privacy_policy" and "privacy_policy_keyword". The
 * keywords are ';'-separated, and each becomes a link in both the keyword line and the policy
 * text. The check box gates the OK button, OK runs DeclineClickListener, and cancel swaps in
 * PrivacyTipsDialog.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;

public final class PrivacyPolicyDialog extends Dialog {
    /**
     * Package-private so ShowTipsClickListener can pass it on to the tips dialog.
     */
    TipsDialogListener callback;
    /**
     * Kept separately from getContext() for the link listeners' intents.
     */
    Context context;
    private TextView contentView;
    private CheckBox agreeCheckBox;
    private TextView urlView;
    /**
     * Package-private so AgreeCheckedListener can enable it and recolor its text.
     */
    TextView okButton;

    public PrivacyPolicyDialog(Context context, TipsDialogListener tipsDialogListener) {
        super(context, R.style.privacy_policy_dialog);
        this.context = context;
        this.callback = tipsDialogListener;
        setContentView(R.layout.popup_privacy_policy_view);
        // With cancel off, back presses and outside touches do not close the dialog; only the
        // buttons do.
        setCancelable(false);
        this.contentView = (TextView) findViewById(R.id.content_tv);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.read_agreement_cb);
        this.urlView = (TextView) findViewById(R.id.TV_privacy_policy_url);
        String policyText = WinnerApplication.getInstance().getPreferences().getConfig("privacy_policy");
        String keywords = WinnerApplication.getInstance().getPreferences().getConfig("privacy_policy_keyword");
        // For "A;B" the line reads "AB", while the binder below receives the unmodified "A;B" and
        // the keyword array {A, B}.
        this.urlView.setText(keywords.replace(";", ""));
        // Config stores line breaks as the two characters backslash and n, which are turned into
        // real newlines here.
        this.contentView.setText(policyText.replace("\\n", "\n"));
        this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.okButton = (TextView) findViewById(R.id.ok_btn);
        new LinkTextBinder(this.urlView, keywords, keywords.split(";"), this.context.getResources().getColor(R.color.light_blue), new PrivacyPolicyLinkListener(this)).bind();
        this.agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedListener(this));
        // Must follow the setText above, because it binds against the text as shown, newlines
        // included.
        new LinkTextBinder(this.contentView, this.contentView.getText().toString(), keywords.split(";"), this.context.getResources().getColor(R.color.light_blue), new ContentLinkListener(this)).bind();
        findViewById(R.id.cancle_btn).setOnClickListener(new ShowTipsClickListener(this));
        this.okButton.setOnClickListener(new DeclineClickListener(this));
    }
}
