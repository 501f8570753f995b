/*
 * Handles the replies to RiskDisclosureHelper's OTC pre-trade checks and branches on each reply's
 * function id. Function 10450 checks for an OTC account, 28384 confirms a contract signing, 28385
 * reports contract status and 10600 reports the risk match. A passing check hands over to the
 * helper's callback. A failing check stores state on the helper and, while the confirm button is
 * enabled, shows a warning dialog instead. Values read from the replies stay on the helper for
 * later order requests.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.tools.ResponseHandler;

final class OtcAccountHandler extends ResponseHandler {
    final RiskDisclosureHelper host;

    OtcAccountHandler(RiskDisclosureHelper dialog) {
        this.host = dialog;
    }

    @Override
    public void onMessageReceived(Message paramMessage) {
        ResponseMessage msg = (ResponseMessage) paramMessage.obj;
        TradeRequest request = new TradeRequest(msg.getBody());
        if (msg.getFunctionId() == 10450) {
            // The account is stored before the row check, so even an empty reply overwrites
            // confirmText.
            this.host.confirmText = request.getString("secum_account");
            // No rows means no OTC account. The warning dialog appears only while confirmButton is
            // enabled; otherwise only confirmEnabled changes.
            if (request.getRowCount() <= 0) {
                this.host.confirmEnabled = true;
                if (this.host.confirmButton.isEnabled()) {
                    this.host.postConfirmState(false);
                    this.host.showWarningDialog(this.host.activity, "您未开通OTC账户", new StringBuilder(String.valueOf(this.host.activity.getCustomeTitle())).append(this.host.activity.productName).append("产品需要开通OTC账户,请前往营业厅开户！").toString(), "确定", new OtcOpenAccountListener(this));
                    return;
                }
                return;
            }
            this.host.confirmEnabled = false;
            this.host.callback.onAccountOpened();
        }
        if (msg.getFunctionId() == 28384) {
            this.host.activity.showToast("签署成功！");
            this.host.callback.onContractSigned();
        }
        if (msg.getFunctionId() == 28385) {
            request = new TradeRequest(msg.getBody());
            this.host.noticeText = request.getString("econtract_status");
            // A status of "2" counts as signed and continues the chain. Any other status sets
            // riskConfirmed and disables the button before the sign-contract prompt.
            if (this.host.noticeText.equals("2")) {
                this.host.callback.onContractSigned();
                return;
            }
            this.host.riskConfirmed = true;
            if (this.host.confirmButton.isEnabled()) {
                this.host.confirmButton.setEnabled(false);
                this.host.showWarningDialog(this.host.activity, "您未签署电子合同", new StringBuilder(String.valueOf(this.host.activity.getCustomeTitle())).append(this.host.activity.productName).append("产品需要签署电子合同").toString(), "前往签署合同", new OtcSignContractListener(this));
            }
        }
        if (msg.getFunctionId() == 10600) {
            request = new TradeRequest(msg.getBody());
            this.host.cancelText = request.getString("risk_match_result");
            // A result of "2" asks the host activity to show the risk warning, so the activity
            // must implement RiskDisclosureHost. Any other value goes to onRiskNotMatched.
            if (this.host.cancelText.equals("2")) {
                ((RiskDisclosureHost) this.host.activity).showRiskWarning();
            } else {
                this.host.callback.onRiskNotMatched();
            }
        }
    }

    @Override
    public void handleResult(ResponseMessage msg) {
        // After the base handling, this passes true to postConfirmState. That is the opposite of
        // the false passed when the account warning appears.
        super.handleResult(msg);
        this.host.postConfirmState(true);
    }

    @Override
    public void onComplete() {
    }
}
