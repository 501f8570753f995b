/*
 * Drives a subscription entry form for over-the-counter products. A code lookup fills name, dates,
 * yield, share minimums and contract fields, a funds query fills the available balance, and
 * onSubmit sends the order. Responses come back through handleEvent, keyed by function id (10400
 * product data, 405 balance, 10411 order result), and write into fields shared through
 * getEntrustPage(). onSubmit depends on prodta_no having been filled by the 10400 branch. The pick
 * list comes from a product query filtered by status "2" and keyed on prod_code.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.product.request.SecumAccountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

public class SecuritiesSubscription extends EntrustBusiness implements EntrustBusinessCallback {
    public SecuritiesSubscription(WinnerTradeEntrustPage page) {
        super(page);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new FundOTCEntrustView(getContext());
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            case QUERY_CODE:
                String code = getEntrustPage().getFieldText(EntrustField.code);
                // Any non-empty code is queried with no minimum length, unlike
                // SecuritiesSubscribeSubscription, which waits for six characters.
                if (StringUtils.isEmpty(code)) {
                    break;
                }
                TradeRequests.sendProdQuery(code, getHandler());
                // prodta_no is cleared after the query is sent, which keeps a value from a
                // previous product out of a submit made before the new response arrives.
                getEntrustPage().setFieldText(EntrustField.prodta_no, (String) null);
                break;
            case QUERY_AVAILABLE_FUNDS:
                TradeRequests.sendAssetQuery("0", getHandler());
                break;
        }
    }

    @Override
    public void handleEvent(ResponseMessage message) {
        if (message.getFunctionId() == 10400) {
            ProdInfoRequest response = new ProdInfoRequest(message.getData());
            // Only a response with exactly one row is applied, so zero rows or several matches
            // leave the form unchanged.
            if (response.getRowCount() != 1)
                return;
            getEntrustPage().setFieldText(EntrustField.name, response.getProdName());
            getEntrustPage().setFieldText(EntrustField.date, response.getProdEndDate());
            // The pre-ratio is a fraction scaled by 100, so "0.042" becomes 4.2 before
            // NumberFormatter.formatAmount and gets a trailing %. Blank text shows "0.00%", and
            // non-numeric text makes Double.parseDouble throw NumberFormatException.
            String value = response.getProdPreRatio().trim();
            if (StringUtils.isEmpty(value)) {
                value = "0.00%";
            } else {
                value = NumberFormatter.formatAmount((Object) (Double.parseDouble(value) * 100)) + "%";
            }
            getEntrustPage().setFieldText(EntrustField.yield, value);
            // The min_share and open_share columns go into the purchase-amount label fields as raw
            // text, with no formatting.
            getEntrustPage().setFieldText(EntrustField.purchaseamountlable, response.getString("min_share"));
            getEntrustPage().setFieldText(EntrustField.firstpurchaseamountlable, response.getString("open_share"));
            getEntrustPage().setFieldText(EntrustField.prodta_no, response.getProdtaNo());
            getEntrustPage().setFieldText(EntrustField.econtract_flag, response.getString("econtract_flag"));
            getEntrustPage().setFieldText(EntrustField.econtract_content, response.getString("econtract_content"));
            getEntrustPage().setFieldText(EntrustField.prod_type, response.getProdType());
            getEntrustPage().setFieldText(EntrustField.prodrisk_level, response.getProdRiskLevel());
        } else if (message.getFunctionId() == 405) {
            AssetBalanceRequest response = new AssetBalanceRequest(message.getData());
            // With no rows, the available_funds field keeps its old text.
            if (response.getRowCount() <= 0) return;
            getEntrustPage().setFieldText(EntrustField.available_funds, response.getEnableBalance());
        } else if (10411 == message.getFunctionId()) {
            SecumAccountRequest response = new SecumAccountRequest(message.getData());
            // The serial number from the order response is shown before the main view is
            // refreshed.
            StringUtils.showMessage(getContext(), "委托成功，委托号：" + response.getSerialNo());
            getEntrustPage().refreshMainView();
        }
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation shows code, name, end date, yield and amount, with no date range,
        // unlike the other subscription form.
        return getEntrustPage().buildFieldSummary(new EntrustField[]{EntrustField.code,
                EntrustField.name,
                EntrustField.date,
                EntrustField.yield,
                EntrustField.amount});
    }

    @Override
    public void onSubmit() {
        // The quantity sent is read from mAmountLabel rather than from the amount field used in
        // the confirmation text, and the last argument is passed as null.
        TradeRequests.sendSubscribe(
                getEntrustPage().getFieldText(EntrustField.code),
                getEntrustPage().getFieldText(EntrustField.prodta_no),
                getEntrustPage().getFieldText(EntrustField.mAmountLabel), getHandler(), null);
    }

    //------------------选择窗口列表查询---------------------------------------
    @Override
    public RequestPacket onListQuery() {
        ProdInfoRequest req = new ProdInfoRequest();
        // Only products with the status value "2" are listed.
        req.setEnProdStatus("2");
        return req;
    }

    @Override
    public String getListParam() {
        return "prod_code";
    }


    @Override
    public boolean checkEtcContract() {
        // Returns true, whereas SecuritiesSubscribeSubscription returns false.
        return true;
    }
}
