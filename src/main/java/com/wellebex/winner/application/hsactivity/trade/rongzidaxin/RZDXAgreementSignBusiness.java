/*
 * Entrust business for signing or cancelling agreement type "093". The submit button sends an
 * AgreementRequest for that type. handleEvent reads function 28390 replies row by row. For every
 * row not marked signed, it sends one OperationRequest with op type "1" per non-null stock account
 * of that row's market. The reset action asks for cancel confirmation and hands the rest to
 * RZDXAgreementSignConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.biz.trade.message.repurchase.AgreementRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.OperationRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

public class RZDXAgreementSignBusiness extends EntrustBusiness implements EntrustBusinessCallback {
    public RZDXAgreementSignBusiness(WinnerTradeEntrustPage winnertradeentrustpage) {
        super(winnertradeentrustpage);
        // The submit button reads 签署协议 (sign). The extra button is labelled 注销协议 (cancel) but
        // hidden straight away.
        getEntrustPage().setSubmitText("签署协议");
        getEntrustPage().setSubmitExText("注销协议");
        getEntrustPage().hideSubmitEx();
    }

    public boolean checkEtcContract() {
        return false;
    }

    public TradeEntrustMainView onCreateEntrustMain() {
        return new XYRAgreementSignEntrustView(getContext());
    }

    public String getEntrustConfirmMsg() {
        return "确认签署？";
    }

    /**
     * Both list hooks return null, so this page has no list parameter or list query.
     */
    public String getListParam() {
        return null;
    }

    public RequestPacket onListQuery() {
        return null;
    }

    /**
     * Submit does not sign by itself: it only sends an AgreementRequest for type "093" to
     * getHandler. The signing OperationRequests are built in handleEvent.
     */
    public void onSubmit() {
        AgreementRequest agreementrequest2 = new AgreementRequest();
        agreementrequest2.setAgreementType("093");
        TradeRequests.sendAgreementRequest(agreementrequest2, getHandler());
    }

    /**
     * Only ENTRUST_RESET is acted on, by opening the cancel confirmation; every other action is
     * ignored.
     */
    public void onEntrustViewAction(EntrustAction entrustaction) {
        if (entrustaction == EntrustAction.ENTRUST_RESET) {
            (new AlertDialog.Builder(getContext())).setTitle("注销").setMessage("确认注销？")
                    .setPositiveButton(0x104000a, new RZDXAgreementSignConfirmListener(this))
                    .setNegativeButton(0x1040000, null).show();
        }
    }

    public void handleEvent(ResponseMessage responsemessage) {
        // Function 28391 only toasts that signing was submitted.
        if (responsemessage.getFunctionId() == 28391) {
            StringUtils.showToast(getContext(), "协议签署已提交");
        }
        if (responsemessage.getFunctionId() == 28390) {
            AgreementRequest agreementrequest2 = new AgreementRequest(responsemessage.getData());
            agreementrequest2.rewind();
            // flag records whether any OperationRequest was sent. It stays false when every row is
            // signed or every account slot is null, and then the "already submitted" toast
            // appears.
            boolean flag = false;
            do {
                if (!agreementrequest2.nextRow()) {
                    break;
                }
                // "1" marks an agreement that is already signed for this market
                if ("1".equals(agreementrequest2.getAgreementStatus())) {
                    continue;
                }
                String s = agreementrequest2.getExchangeType();
                // Each unsigned row's exchange type must have a list in the current session's
                // stock account map, since size() is called on the result.
                List<String> list = WinnerApplication2.getInstance().getTradeCenter()
                        .getCurrentSession().getStockAccountMap().get(s);
                int j = 0;
                do {
                    if (j >= list.size()) {
                        break;
                    }
                    // Null account slots are skipped. For example, a market whose list holds two
                    // non-null accounts and one null sends two requests.
                    if (list.get(j) != null) {
                        OperationRequest operationrequest = new OperationRequest();
                        operationrequest.setAgreementType("093");
                        operationrequest.setOpType("1");
                        operationrequest.setStockAccount(list.get(j));
                        operationrequest.setExchangeType(s);
                        TradeRequests.sendAgreementRequest(operationrequest, getHandler());
                        flag = true;
                    }
                    j++;
                } while (true);
            } while (true);
            if (!flag) {
                StringUtils.showToast(getContext(), "您当前的签署已提交，无需重复提交");
            }
        }
    }
}
