/*
 * Starts the pre-order disclosure flow for a fund. queryFundProspectus stores the fund and account
 * details, clears earlier results and sends a product query. ProspectusResponseCallback parses the
 * reply into the protocol and risk fields. Other classes in this package read and write these
 * package-private fields directly, so one instance holds the state for a whole flow.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.app.Activity;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

/**
 * 基金产品风险信息揭示书类
 */
public final class FundRiskDisclosure {

    //进行基金风险揭示
    String fundCode;
    String fundCompany;
    String agencyNo;
    String transAccount;
    boolean outMarket;
    String protocolName;
    String protocolPdfUrl;
    String riskPdfUrl;
    String riskTitle;
    String riskText;

    FundProtocolDialog dialog;
    Activity activity;

    ResponseHandler callback = new ProspectusResponseCallback(this);

    public void queryFundProspectus(Activity fundFirstTradeActivity, String fundCode, String fundCompany, String agencyNo, String transAccount, boolean outMarket) {

        this.activity = fundFirstTradeActivity;
        this.fundCode = fundCode;
        this.fundCompany = fundCompany;
        this.agencyNo = agencyNo;
        this.transAccount = transAccount;
        this.outMarket = outMarket;
        // Clearing all five results first stops values from a previous fund from reaching this
        // query's dialogs.
        this.protocolName = this.protocolPdfUrl = this.riskPdfUrl = this.riskTitle = this.riskText = null;
        RequestPacket packet = new RequestPacket(5005, 0);
        String requestJson = "esb.uep.cpplxx.getplxx";
        packet.putString("serviceId", requestJson);
        packet.putString("czzd", StringUtils.getTerminalInfo(WinnerApplication2.getInstance().getContext()));
        packet.putString("cpdm", this.fundCode);// 产品代码
        TradeRequests.sendRequest(packet, callback);
    }

}
