/*
 * Builds the request for a covered-hold query. It is a FundEntrustRequest filled with the current
 * account's comm and opt fund accounts, entrust bs "2", and the holder and agreement values for
 * exchange type "1". handleOtherEvent ignores every message.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request.fund.FundEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.model.AccountInfo;

import java.util.Map;

public class OptionCoveredHold extends AbstractTradeBusiness implements
        EntrustQueryCallback {

    public OptionCoveredHold(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        AccountInfo ai = WinnerApplication2.getInstance().getConnectionManager()
                .getCurrentAccount();
        Map<String, String> map = ai.getAttributes();
        String fundAccountComm = map.get("fund_account_comm");
        String fundAccountOpt = map.get("fund_account_opt");
        FundEntrustRequest request = new FundEntrustRequest();
        request.setFundAccountComm(fundAccountComm);
        request.setFundAccountOpt(fundAccountOpt);
        // This value is overwritten at the end by the account type, so only the last
        // setOptionAccount call takes effect.
        request.setOptionAccount("");
        // "2" is the value OptionCovered sends for odd spinner positions, the unlock choice.
        request.setEntrustBs("2");
        // Fixed to "1" and used only to look up the agreement and holder; it is not set on the
        // request.
        String exchangeType = "1";
        String accountType = ai.getFirstAgreement(exchangeType);
        String holderAccount = ai.getHolderValue(exchangeType, accountType);
        // The holder account goes into the seat number field.
        request.setSeatNo(holderAccount);
        request.setOptionAccount(accountType);
        return request;
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg) {

    }

}
