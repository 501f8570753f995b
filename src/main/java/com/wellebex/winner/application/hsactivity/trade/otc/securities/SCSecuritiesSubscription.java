/*
 * Drives a product subscription entry screen. onListQuery asks for products filtered by status "2"
 * and open_flag "1". onEntrustViewAction sends a code lookup once at least six characters are
 * entered, or asks for available funds. handleEvent routes the replies: 10400 fills product and
 * contract fields, 405 fills available funds, and 10411 shows the allotment number and refreshes
 * the page. onSubmit sends the code, TA number and amount. checkOpenAccount returns true and
 * checkEtcContract returns false.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.product.request.SecumAccountRequest;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.business.OpenAccountCheck;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

public class SCSecuritiesSubscription extends EntrustBusiness implements OpenAccountCheck {

    public SCSecuritiesSubscription(WinnerTradeEntrustPage tradePage) {
        super(tradePage);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // The view keeps its default labels; nothing is relabelled here, unlike the purchase and
        // redemption pages.
        FundOTCEntrustView mEntrustView = new FundOTCEntrustView(getContext());
        return mEntrustView;
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            case QUERY_CODE:
                String prodCode = this.getEntrustPage().getFieldText(EntrustField.code);
                // This uses the same six-character threshold as redemption; prodta_no is cleared
                // so a TA number from the previous product is not submitted with the new code.
                if (prodCode != null && prodCode.length() >= 6) {
                    TradeRequests.sendCodeQuery(prodCode, getHandler());
                    this.getEntrustPage().setFieldText(EntrustField.prodta_no, (String) null);
                }
                break;
            case QUERY_AVAILABLE_FUNDS:
                TradeRequests.sendMoneyQueryByType("0", getHandler());
                break;
        }
    }

    @Override
    public void handleEvent(ResponseMessage msg) {

        if (msg.getFunctionId() == 10400) {
            ProdInfoRequest prodRequest = new ProdInfoRequest(msg.getData());
            String prodTranId = prodRequest.getProdtaNo();
            // A reply with any row count other than one returns before any field changes.
            if (prodRequest.getRowCount() != 1) {
                return;
            }
            this.getEntrustPage().setFieldText(EntrustField.name, prodRequest.getProdName());
            this.getEntrustPage().setFieldText(EntrustField.date, prodRequest.getProdEndDate());
            // The ratio is trimmed before the empty check, so a ratio of only whitespace also
            // shows as "0.00%".
            String yield = prodRequest.getProdPreRatio().trim();
            // An empty ratio shows as "0.00%". Otherwise the fraction is parsed as a double,
            // scaled to a percentage and "%" is appended, so non-numeric text throws
            // NumberFormatException.
            if (StringUtils.isEmpty(yield)) {
                yield = "0.00%";
            } else {
                yield = NumberFormatter.formatAmount((Object) Double.valueOf(Double.parseDouble(yield) * 100)) + "%";
            }
            this.getEntrustPage().setFieldText(EntrustField.yield, yield);

            // The minimum amount comes from min_share here, not from min_share2 as on the purchase
            // page, and no first-purchase label is filled.
            this.getEntrustPage().setFieldText(EntrustField.purchaseamountlable, prodRequest.getString("min_share"));
            this.getEntrustPage().setFieldText(EntrustField.prodta_no, prodRequest.getProdtaNo());
            this.getEntrustPage().setFieldText(EntrustField.econtract_flag, prodRequest.getString("econtract_flag"));
            // The current code field is appended to the contract content; for example, content
            // "ABC" and code "123456" give "ABC123456".
            this.getEntrustPage().setFieldText(EntrustField.econtract_content, prodRequest.getString("econtract_content") + this.getEntrustPage().getFieldText(EntrustField.code));
            this.getEntrustPage().setFieldText(EntrustField.prod_type, prodRequest.getProdType());
            this.getEntrustPage().setFieldText(EntrustField.prodrisk_level, prodRequest.getProdRiskLevel());//风险等级
        } else if (msg.getFunctionId() == 405) {
            AssetBalanceRequest balRequest = new AssetBalanceRequest(msg.getData());
            // An empty balance reply returns early and leaves available_funds unchanged.
            if (balRequest.getRowCount() <= 0) {
                return;
            }
            this.getEntrustPage().setFieldText(EntrustField.available_funds, balRequest.getEnableBalance());
        } else if (10411 == msg.getFunctionId()) {
            SecumAccountRequest entrustRequest = new SecumAccountRequest(msg.getData());
            // The completion reply shows the allotment number, not a serial number as the purchase
            // and redemption pages do.
            StringUtils.showMessage(getContext(), "\u59d4\u6258\u6210\u529f\uff0c\u59d4\u6258\u53f7\uff1a" + entrustRequest.getAllotNo());
            this.getEntrustPage().refreshMainView();
        }
    }

    public void doProcessRiskMatching(String return_data) {
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The summary lists seven fields in this order: code, name, date, yield, minimum amount
        // label, enable_balance and amount; enable_balance is a separate field from the
        // available_funds that the 405 reply fills.
        String desc = getEntrustPage().buildFieldSummary(new EntrustField[]{EntrustField.code, EntrustField.name, EntrustField.date, EntrustField.yield, EntrustField.purchaseamountlable, EntrustField.enable_balance, EntrustField.amount, });
        return desc;
    }

    @Override
    public void onSubmit() {
        String prodCode = this.getEntrustPage().getFieldText(EntrustField.code);
        String prodtaNo = this.getEntrustPage().getFieldText(EntrustField.prodta_no);
        String amount = this.getEntrustPage().getFieldText(EntrustField.amount);
        // The handler comes before the entrust tag here, which is the reverse of the argument
        // order used by sendPurchase.
        TradeRequests.sendSubscribe(prodCode, prodtaNo, amount, getHandler(), this.getEntrustPage().getEntrustTag());
    }

    @Override
    public RequestPacket onListQuery() {
        ProdInfoRequest prodRequest = new ProdInfoRequest();
        // Product status "2" and open_flag "1" narrow the list, unlike the unfiltered product
        // query on the purchase page.
        prodRequest.setEnProdStatus("2");
        prodRequest.putString("open_flag", "1");
        return prodRequest;
    }

    @Override
    public String getListParam() {
        return "prod_code";
    }

    @Override
    public boolean checkEtcContract() {
        // Subscription returns false for checkEtcContract but true for checkOpenAccount, a
        // different pairing from purchase and from redemption.
        return false;
    }

    @Override
    public boolean checkOpenAccount() {
        return true;
    }
}
