/*
 * Runs the electronic-agreement step that an OTC product needs before a trade goes on, ending in a
 * call to the AgreementCallback. The constructor calls configure, which either starts the server
 * queries at once or first shows a risk-assessment prompt. AgreementHandler receives the replies,
 * writes the shared package-private fields and may call checkAgreement. checkAgreement either
 * proceeds when the session already shows the agreement signed, or builds the signing dialog whose
 * buttons are wired back to this instance through the listener fields.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public final class AgreementSignDialog
{
    String prodCode;
    String prodtaNo;
    /**
     * Modes "1" and "2" query the contract status directly; any other value goes through the
     * product-info query, whose reply resets this field.
     */
    String authMode = "1";
    /**
     * Set by the handler once the server reports the contract signed; SignConfirmListener reads it
     * in mode "2".
     */
    boolean signed = false;
    String tipText = "";
    private String extraInfo = "";
    private String signType;
    /**
     * Never reassigned in this class, so configure checks TradeHelper.isCorpUnverified() to choose
     * between its two branches.
     */
    private boolean riskCheckEnabled = true;

    /**
     * Static, so every dialog instance shares it; ReSignClickListener clears it, checkAgreement
     * sets it again, and RightsConfirmListener sends nothing while it is false.
     */
    static boolean canConfirm = true;
    AgreementCallback callback;
    AbstractTradeActivity activity;
    MessageDialog signDialog, confirmDialog;
    ArrayList<CheckBox> checkBoxes;
    Button submitButton;

    /**
     * Every query this class sends replies here.
     */
    @SuppressLint({ "HandlerLeak" })
    ResponseHandler handler = new AgreementHandler(this);

    DialogInterface.OnClickListener positiveListener = new RightsConfirmListener(
            this);

    private CompoundButton.OnCheckedChangeListener checkedListener = new CheckBoxChangeListener(
            this);
    private DialogInterface.OnClickListener negativeListener = new SignConfirmListener(
            this);

    private View.OnClickListener linkClickListener = new UrlClickListener(this);

    public AgreementSignDialog(AbstractTradeActivity activity,
            AgreementCallback callback, String prodCode, String prodtaNo,
            String authMode, String tipText, String extraInfo, String signType)
    {
        this.activity = activity;
        this.callback = callback;
        configure(prodCode, prodtaNo, authMode, tipText, extraInfo, signType);
    }

    /**
     * Modes "1" and "2" query the contract status with a sign type; others, including an empty
     * authMode, query product info and let the handler pick the next step.
     */
    public final void sendSignRequest()
    {
        if (!TextUtils.isEmpty(authMode)
                && (authMode.equals("1") || authMode.equals("2")))
        {
            String signType = "";
            // App type "htzq" forces sign type "4"; other apps send the signType given to
            // configure.
            if ("htzq".equals(WinnerApplication2.getInstance().getAppType()))
            {
                signType = "4";
            }else{
            	signType = this.signType;
            }
            TradeRequests.queryEContractStatus(signType, prodCode, prodtaNo, handler);
        } else
        {
            TradeRequests.queryProductInfo(prodCode, handler);
        }
    }

    /**
     * Overwrites all product settings, so one instance can be reused for another product, then
     * restarts the flow.
     */
    public final void configure(String prodCode, String prodtaNo,
            String authMode, String tipText, String extraInfo, String signType)
    {
        this.prodCode = prodCode;
        this.authMode = authMode;
        this.tipText = tipText;
        this.prodtaNo = prodtaNo;
        this.extraInfo = extraInfo;
        this.signType = signType;
        // The sign queries start at once only when TradeHelper.isCorpUnverified() is true, since
        // riskCheckEnabled stays true.
        if (!riskCheckEnabled || TradeHelper.isCorpUnverified())
        {
            sendSignRequest();
        } else
        {
            // Only app type "sczq" shows the assessment prompt; other apps proceed without sending
            // any sign query.
            if ("sczq".equals(WinnerApplication2.getInstance().getAppType()))
            {
                String title = "风险测评过期";
                String message = "您的风险承受能力评测已经过期，请重新评测！";
                // A corp_valid_flag of "2" switches the prompt from an expired assessment to a
                // missing one.
                if ("2".equals(TradeHelper.getCorpInfo().get("corp_valid_flag")))
                {
                    title = "风险测评提示";
                    message = "您尚未进行风险承受能力评测，请先进行评测！";
                }
                // Yes opens the assessment page through EtcContractClickListener; no only closes
                // the prompt, and the callback is not called.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("否", null)
                        .setPositiveButton("是",
                                new EtcContractClickListener(this, prodtaNo,
                                        prodCode));
                builder.show();
            } else
            {
                callback.proceed();
            }
        }
    }

    static void checkAgreement(AgreementSignDialog agreementSignDialog)
    {
        String signOtcFlag = WinnerApplication2.getInstance()
                .getConnectionManager().getSession().getUserInfo().get("sign_otc_agreement");
        String clientRights = WinnerApplication2.getInstance()
                .getConnectionManager().getSession().getUserInfo().get("client_rights");
        // Any one of three conditions counts as signed: the session flag "true" in any case,
        // client_rights containing the right tag, or StringUtils.isAgreementExempt().
        if ((!TextUtils.isEmpty(signOtcFlag) && signOtcFlag
                .equalsIgnoreCase("true"))
                || (!StringUtils.isEmpty(clientRights) && clientRights
                        .contains(WinnerApplication2.getInstance()
                                .getPreferences().getString("etc_agreement_right_tag")))
                || StringUtils.isAgreementExempt())
        {
            // Modes "1" and "2" report through proceedWith with an empty string; other modes
            // through proceed.
            if (agreementSignDialog.authMode.equals("1")
                    || agreementSignDialog.authMode.equals("2"))
                agreementSignDialog.callback.proceedWith("");
            else
                agreementSignDialog.callback.proceed();
            return;
        }

        agreementSignDialog.signDialog = new MessageDialog(
                agreementSignDialog.activity);
        agreementSignDialog.signDialog.setTitle("电子签名约定书");
        // Reset so the sign button works in this new dialog even after ReSignClickListener cleared
        // it.
        canConfirm = true;
        LinearLayout linearLayout = new LinearLayout(
                agreementSignDialog.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        String agreement = WinnerApplication2.getInstance().getPreferences()
                .getString("etc_agreement_doc_details");
        View agreementView = agreementSignDialog.activity.getLayoutInflater()
                .inflate(R.layout.fund_etc_agreement_sign_activity, null);
        ((TextView) agreementView.findViewById(R.id.agreement_text))
                .setText(agreement);
        agreementSignDialog.submitButton = (Button) agreementView
                .findViewById(R.id.agreement_submit);
        // Signing goes through the dialog's positive button, so the layout's own submit button is
        // hidden.
        agreementSignDialog.submitButton.setVisibility(View.GONE);

        ((CheckBox) agreementView.findViewById(R.id.agreement_check))
                .setOnCheckedChangeListener(new AgreementCheckListener(agreementSignDialog));
        agreementSignDialog.signDialog.getPositiveButton().setEnabled(false);
        ((TextView) agreementView.findViewById(R.id.agreement_status))
                .setVisibility(View.GONE);
        ((TextView) agreementView.findViewById(R.id.textView1))
                .setVisibility(View.GONE);
        linearLayout.addView(agreementView);
        agreementSignDialog.signDialog.setContentView(linearLayout);
        agreementSignDialog.signDialog.setButton(DialogInterface.BUTTON_POSITIVE, "签署协议",
                agreementSignDialog.positiveListener);
        agreementSignDialog.signDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
        if (!agreementSignDialog.signDialog.isShowing())
        {
            agreementSignDialog.signDialog.show();
            agreementSignDialog.signDialog.getPositiveButton().setEnabled(false);
        }
    }

}
