/*
 * Drives a product purchase entry screen. onEntrustViewAction sends either a code lookup or an
 * available-funds query. handleEvent routes the replies by function id: 10400 fills the product
 * fields and the yield, 405 fills available funds, and 10412 shows the entrust serial number and
 * refreshes the page. onSubmit then sends a purchase built from the code, TA number and amount
 * fields, so a product lookup has to have filled prodta_no first. checkEtcContract and
 * checkOpenAccount both return true.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.product.request.BalanceRequest;
import com.wellebex.product.request.ProdInfoRequest;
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
import com.wellebex.winner.trades.R;

public class SCSecuritiesPurchase extends EntrustBusiness implements OpenAccountCheck {

    public SCSecuritiesPurchase(WinnerTradeEntrustPage tradePage) {
        super(tradePage);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // Only the amount field is relabelled, as purchase amount; the other fields are filled
        // later from replies in handleEvent.
        FundOTCEntrustView mEntrustView = new FundOTCEntrustView(getContext());
        mEntrustView.setIntText(EntrustField.amount, R.string.purchase_amount);
        return mEntrustView;
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            // Any non-null code sends a lookup, with no length check. prodta_no is cleared so a TA
            // number from an earlier product cannot be submitted before the new reply arrives.
            case QUERY_CODE:
                String prodCode = this.getEntrustPage().getFieldText(EntrustField.code);
                if (prodCode != null) {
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
            // A reply with zero or several rows returns before any field changes, so an unknown or
            // ambiguous code leaves the form as it was.
            if (prodRequest.getRowCount() != 1) {
                return;
            }
            this.getEntrustPage().setFieldText(EntrustField.name, prodRequest.getProdName());
            this.getEntrustPage().setFieldText(EntrustField.date, prodRequest.getProdEndDate());
            // The ratio is trimmed before the empty check, so a ratio of only whitespace also
            // shows as "0.00%".
            String yield = prodRequest.getProdPreRatio().trim();
            // An empty ratio shows as "0.00%". Otherwise the fraction is parsed as a double, so
            // non-numeric text throws NumberFormatException. For example, "0.035" becomes
            // formatAmount(3.5) followed by "%".
            if (StringUtils.isEmpty(yield)) {
                yield = "0.00%";
            } else {
                yield = NumberFormatter.formatAmount((Object) Double.valueOf(Double.parseDouble(yield) * 100)) + "%";
            }
            this.getEntrustPage().setFieldText(EntrustField.yield, yield);
            // The minimum amount and first-purchase amount come from the min_share2 and open_share
            // columns and fill the two amount label fields.
            this.getEntrustPage().setFieldText(EntrustField.purchaseamountlable, prodRequest.getString("min_share2"));
            this.getEntrustPage().setFieldText(EntrustField.firstpurchaseamountlable, prodRequest.getString("open_share"));
            this.getEntrustPage().setFieldText(EntrustField.prodta_no, prodRequest.getProdtaNo());
            // The contract flag, product type, contract content and risk level are copied as they
            // are, without the empty-value fallback the yield gets.
            this.getEntrustPage().setFieldText(EntrustField.econtract_flag, prodRequest.getString("econtract_flag"));
            this.getEntrustPage().setFieldText(EntrustField.prod_type, prodRequest.getProdType());
            this.getEntrustPage().setFieldText(EntrustField.econtract_content, prodRequest.getString("econtract_content"));
            this.getEntrustPage().setFieldText(EntrustField.prodrisk_level, prodRequest.getProdRiskLevel());//风险等级
        } else if (msg.getFunctionId() == 405) {
            AssetBalanceRequest balRequest = new AssetBalanceRequest(msg.getData());
            // An empty balance reply returns early, keeping whatever available_funds value is
            // already shown.
            if (balRequest.getRowCount() <= 0) {
                return;
            }
            this.getEntrustPage().setFieldText(EntrustField.available_funds, balRequest.getEnableBalance());
        } else if (10412 == msg.getFunctionId()) {
            BalanceRequest entrustRequest = new BalanceRequest(msg.getData());
            // The serial number from the reply is appended to the fixed message text, and then the
            // main view is refreshed.
            StringUtils.showMessage(getContext(), "\u59d4\u6258\u6210\u529f\uff0c\u59d4\u6258\u53f7\uff1a" + entrustRequest.getSerialNo());
            this.getEntrustPage().refreshMainView();
        }
    }

    @Override
    public void onSubmit() {
        // All three fields are read at submit time; prodta_no holds the value set by the last
        // single-row 10400 reply, or the cleared value if a newer lookup has not been answered
        // yet.
        String prodCode = this.getEntrustPage().getFieldText(EntrustField.code);
        String prodtaNo = this.getEntrustPage().getFieldText(EntrustField.prodta_no);
        String amount = this.getEntrustPage().getFieldText(EntrustField.amount);
        TradeRequests.sendPurchase(prodCode, prodtaNo, amount, this.getEntrustPage().getEntrustTag(), getHandler());
    }

    @Override
    public RequestPacket onListQuery() {
        // The list request is a product-info query with no filters, unlike the subscription page,
        // which filters by status and open_flag.
        ProdInfoRequest prodRequest = new ProdInfoRequest();
        return prodRequest;
    }

    public void doProcessRiskMatching(String return_data) {
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation text summarises six fields in this order: code, name, date, yield,
        // available funds and amount.
        String desc = getEntrustPage().buildFieldSummary(new EntrustField[]{EntrustField.code, EntrustField.name, EntrustField.date, EntrustField.yield, EntrustField.available_funds, EntrustField.amount, });
        return desc;
    }

    @Override
    public String getListParam() {
        return "prod_code";
    }

    @Override
    public boolean checkEtcContract() {
        return true;
    }

    /**
     * Both checks return true for purchases, whereas redemption returns false for both.
     */
    @Override
    public boolean checkOpenAccount() {
        return true;
    }
}
