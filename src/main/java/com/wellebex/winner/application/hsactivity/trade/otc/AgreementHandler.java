/*
 * Feeds server replies for the agreement-signing flow back into its AgreementSignDialog, branching
 * on the reply's function id. A product-detail reply stores the contract mode and text and, for
 * modes "1" or "2", asks for the contract status. The status reply either proceeds or opens the
 * sign dialog. A client-rights reply records the signing in the session, and a sign reply closes
 * the confirm dialog and proceeds.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.fund.product.request.ProdDetailRequest;
import com.wellebex.trade.request5.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class AgreementHandler extends ResponseHandler
{
    final AgreementSignDialog owner;

    AgreementHandler(AgreementSignDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onMessageReceived(Message msg)
    {
        ResponseMessage message = (ResponseMessage) msg.obj;
        if (message.getFunctionId() != 10300)
        {
            if (message.getFunctionId() == 28385)
            {
                TradeRequest request = new TradeRequest(message.getBody());
                // Any status row means the product already counts as signed.
                if (request.getRowCount() > 0)
                {
                    owner.signed = true;
                } else if (owner.authMode.equals("1")
                        || owner.authMode.equals("2"))
                {
                    // No row in modes "1" or "2" means signing is still needed, so checkAgreement
                    // decides between proceeding and showing the sign dialog.
                    AgreementSignDialog.checkAgreement(owner);
                    return;
                } else if (owner.callback == null)
                {
                    return;
                }

                owner.callback.proceed();
            } else if (message.getFunctionId() == 207)
            {
                ClientRightsRequest request = new ClientRightsRequest(
                        message.getBody());
                // Error number "0" is success; anything else shows the returned name as the
                // failure text.
                if (!"0".equals(request.getErrorNo()))
                {
                    StringUtils.showMessage(owner.activity,
                            "签署失败,错误信息：" + request.getName());
                } else
                {
                    // The session flag and the right tag appended below are what checkAgreement
                    // looks for, so a rerun no longer opens the dialog.
                    WinnerApplication2.getInstance().getConnectionManager()
                            .getSession().setUserInfo("sign_otc_agreement", "true");
                    String clientRights = WinnerApplication2
                            .getInstance().getConnectionManager().getSession().getUserInfo()
                            .get("client_rights");
                    String rightTag = WinnerApplication2.getInstance()
                            .getPreferences().getString("etc_agreement_right_tag");
                    // The tag is appended with no separator: rights "ab" and tag "c" give "abc".
                    WinnerApplication2.getInstance().getConnectionManager()
                            .getSession().getUserInfo().put("client_rights", clientRights
                                    + rightTag);
                    // Closing the success alert runs ReSignClickListener, which reruns
                    // checkAgreement.
                    StringUtils.showAlert(owner.activity, "协议签署成功",
                            new ReSignClickListener(this));
                }
            } else if (message.getFunctionId() == 28384)
            {
                owner.signed = true;
                owner.confirmDialog.dismiss();
                owner.activity.showToast("签署成功！");
                owner.callback.proceed();
            }
            // Ids other than these four are dropped.
            return;
        }

        ProdDetailRequest detailRequest = new ProdDetailRequest(message.getBody());
        // With no detail rows, authMode and tipText keep their previous values.
        if (detailRequest.getRowCount() > 0)
        {
            owner.authMode = detailRequest.getEcontractFlag();
            if (owner.authMode.equals("1") || owner.authMode.equals("2"))
            {
                TradeRequests.queryEContractStatus("", owner.prodCode, owner.prodtaNo,
                        owner.handler);
            }

            owner.tipText = detailRequest.getEcontractContent();
        }
    }

    @Override
    public final void onComplete()
    {
    }
}
