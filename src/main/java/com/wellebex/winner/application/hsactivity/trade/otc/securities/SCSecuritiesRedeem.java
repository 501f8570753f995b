/*
 * Drives a product redemption entry screen that handles two families of function ids. onListQuery
 * picks one of two request types from the trade_otc_aisle preference. handleEvent accepts replies
 * from both families: 10400 or 834007 for product details, 10451 or 834018 for the redeemable
 * amount, and 10413 or 834012 for a completed entrust. onSubmit sends the code, the TA number and
 * the amount typed into the mAmountLabel field. checkEtcContract and checkOpenAccount both return
 * false.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.product.request.AmountRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.trade.request.detail.EnableAmountRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.trade.request.detail.SubscribeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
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

public class SCSecuritiesRedeem extends EntrustBusiness implements OpenAccountCheck {

    public SCSecuritiesRedeem(WinnerTradeEntrustPage tradePage) {
        super(tradePage);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // Two fields are relabelled: available_shares gets the available-share text and
        // mAmountLabel gets the redeem-amount text that onSubmit later reads from.
        FundOTCEntrustView mEntrustView = new FundOTCEntrustView(getContext());
        mEntrustView.setIntText(EntrustField.available_shares, R.string.available_share);
        mEntrustView.setIntText(EntrustField.mAmountLabel, R.string.redeem_amount);
        return mEntrustView;
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            case QUERY_CODE:
                String prodCode = this.getEntrustPage().getFieldText(EntrustField.code);
                // A null code or one shorter than six characters sends no lookup and keeps the old
                // prodta_no, so partial input never issues a request.
                if (prodCode != null && prodCode.length() >= 6) {
                    TradeRequests.sendCodeQuery(prodCode, getHandler());
                    this.getEntrustPage().setFieldText(EntrustField.prodta_no, (String) null);
                }
                break;
        }
    }

    @Override
    public void handleEvent(ResponseMessage msg) {

        if (msg.getFunctionId() == 10400) {
            String yield = null;
            ProdInfoRequest prodRequest = new ProdInfoRequest(msg.getData());
            // Only a reply with exactly one row fills the form; any other count returns before any
            // field is touched.
            if (prodRequest.getRowCount() != 1) {
                return;
            }
            this.getEntrustPage().setFieldText(EntrustField.name, prodRequest.getProdName());
            this.getEntrustPage().setFieldText(EntrustField.date, prodRequest.getProdEndDate());
            // The ratio is trimmed before the empty check, so a ratio of only whitespace also
            // shows as "0.00%".
            yield = prodRequest.getProdPreRatio().trim();
            // An empty ratio shows as "0.00%". Otherwise the fraction is parsed as a double,
            // scaled to a percentage and "%" is appended, so non-numeric text throws
            // NumberFormatException.
            if (StringUtils.isEmpty(yield)) {
                yield = "0.00%";
            } else {
                yield = NumberFormatter.formatAmount((Object) Double.valueOf(Double.parseDouble(yield) * 100)) + "%";
            }
            this.getEntrustPage().setFieldText(EntrustField.yield, yield);
            // Unlike on the purchase page, this branch fills only name, date, yield and TA number,
            // with no amount labels, contract fields or risk level.
            this.getEntrustPage().setFieldText(EntrustField.prodta_no, prodRequest.getProdtaNo());
        } else if (msg.getFunctionId() == 834007) {

            // The 834007 reply fills the same four fields, but its ratio is copied as it comes,
            // with no percentage scaling, "%" suffix or empty fallback.
            ProductInfoRequest prodRequest = new ProductInfoRequest(msg.getData());
            if (prodRequest.getRowCount() != 1) {
                return;
            }
            this.getEntrustPage().setFieldText(EntrustField.name, prodRequest.getProdName());
            this.getEntrustPage().setFieldText(EntrustField.date, prodRequest.getProdEndDate());
            this.getEntrustPage().setFieldText(EntrustField.yield, prodRequest.getProdpreRatio());
            this.getEntrustPage().setFieldText(EntrustField.prodta_no, prodRequest.getProdtaNo());
        } else if (10451 == msg.getFunctionId()) {
            FundEnableAmountRequest enableRequest = new FundEnableAmountRequest(msg.getData());
            String enableAmount = enableRequest.getEnableAmount();
            // TextUtils.isEmpty treats null and "" alike, so either case shows "0" instead of a
            // blank field.
            if (TextUtils.isEmpty(enableAmount)) {
                enableAmount = "0";
            }
            this.getEntrustPage().setFieldText(EntrustField.available_funds, enableAmount);
        } else if (834018 == msg.getFunctionId()) {
            // The 834018 reply gets the same "0" fallback, read through its own request type.
            EnableAmountRequest enableRequest = new EnableAmountRequest(msg.getData());
            String enableAmount = enableRequest.getEnableAmount();
            if (TextUtils.isEmpty(enableAmount)) {
                enableAmount = "0";
            }
            this.getEntrustPage().setFieldText(EntrustField.available_funds, enableAmount);
        } else if (10413 == msg.getFunctionId()) {
            AmountRequest entrustRequest = new AmountRequest(msg.getData());
            // Both completion replies, 10413 here and 834012 below, append the serial number to
            // the same fixed text and then refresh the main view.
            StringUtils.showMessage(getContext(), "\u59d4\u6258\u6210\u529f\uff0c\u59d4\u6258\u53f7\uff1a" + entrustRequest.getSerialNo());
            this.getEntrustPage().refreshMainView();
        } else if (834012 == msg.getFunctionId()) {
            SubscribeRequest entrustRequest = new SubscribeRequest(msg.getData());
            StringUtils.showMessage(getContext(), "\u59d4\u6258\u6210\u529f\uff0c\u59d4\u6258\u53f7\uff1a" + entrustRequest.getSerialNo());
            this.getEntrustPage().refreshMainView();
        }
    }

    @Override
    public void onSubmit() {
        // The amount is read from mAmountLabel, not from the amount field that the confirmation
        // summary lists.
        TradeRequests.sendRedeem(this.getEntrustPage().getFieldText(EntrustField.code), this.getEntrustPage().getFieldText(EntrustField.prodta_no), this.getEntrustPage().getFieldText(EntrustField.mAmountLabel), getHandler());
    }

    @Override
    public RequestPacket onListQuery() {
        String wuKongAisle = WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle");
        // Only the exact value "ifs" selects EnableAmountRequest; any other stored value selects
        // FundEnableAmountRequest.
        if (wuKongAisle.equals("ifs")) {
            EnableAmountRequest enableAmountRequest = new EnableAmountRequest();
            return enableAmountRequest;

        } else {
            FundEnableAmountRequest enableAmountRequest = new FundEnableAmountRequest();
            return enableAmountRequest;
        }
    }

    public void doProcessRiskMatching(String return_data) {
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The summary lists five fields: code, name, date, yield and amount; the available amount
        // is left out.
        String desc = getEntrustPage().buildFieldSummary(new EntrustField[]{EntrustField.code, EntrustField.name, EntrustField.date, EntrustField.yield, EntrustField.amount, });
        return desc;
    }

    @Override
    public String getListParam() {
        return "prod_code";
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    /**
     * Redemption returns false for both checks, while purchase returns true for both.
     */
    @Override
    public boolean checkOpenAccount() {
        return false;
    }
}
