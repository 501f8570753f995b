/*
 * Drives a subscription entry form for over-the-counter products of type "5". A code lookup fills
 * the product details, a funds query fills the available balance, and onSubmit sends the order
 * built from the form fields. Responses arrive in handleEvent, are routed by function id (10070
 * product data, 405 balance, 10071 order result) and write into fields shared through
 * getEntrustPage(), so the form fills in asynchronously. onSubmit relies on prodta_no and
 * hope_date having been set by the 10070 branch. The pick list comes from onListQuery, is keyed by
 * getListParam and is filtered row by row in handleTradeQuery.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.product.request.EntrustBalanceDateRequest;
import com.wellebex.product.request.ProdTypeQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.business.EntrustBusinessListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCSubEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

/**
 * Serves both as the entrust business and as its own listener, so the same object builds the
 * requests and consumes their responses.
 */
public class SecuritiesSubscribeSubscription extends EntrustBusiness implements EntrustBusinessListener {
    public SecuritiesSubscribeSubscription(WinnerTradeEntrustPage page) {
        super(page);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new FundOTCSubEntrustView(getContext());
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            case QUERY_CODE:
                String code = getEntrustPage().getFieldText(EntrustField.code);
                // A code is looked up only once it has at least six characters, so a null code or
                // a five-character code such as "12345" leaves the form untouched.
                if (code == null || code.length() < 6) {
                    break;
                }
                TradeRequests.sendProdCodeQuery(code, getHandler());
                // prodta_no is cleared right after the query is sent, so a value left from an
                // earlier product cannot be submitted with the new code before the product
                // response fills it again.
                getEntrustPage().setFieldText(EntrustField.prodta_no, (String) null);
                break;
            case QUERY_AVAILABLE_FUNDS:
                TradeRequests.sendAssetQuery("0", getHandler());
                break;
        }
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation text lists code, name, end date, yield, amount and the expected date
        // range, in that order.
        return getEntrustPage().buildFieldSummary(new EntrustField[]{EntrustField.code,
                EntrustField.name,
                EntrustField.date,
                EntrustField.yield,
                EntrustField.amount,
                EntrustField.hope_date});
    }

    @Override
    public void handleEvent(ResponseMessage message) {
        if (message.getFunctionId() == 10070) {
            ProdTypeQueryRequest response = new ProdTypeQueryRequest(message.getData());
            // A product response with no rows leaves every field as it was.
            if (response.getRowCount() <= 0)
                return;
            getEntrustPage().setFieldText(EntrustField.name, response.getProdName());
            getEntrustPage().setFieldText(EntrustField.date, response.getProdEndDate());
            // The pre-ratio is a fraction scaled by 100, so "0.035" becomes 3.5 before
            // NumberFormatter.formatAmount and is shown with a trailing %. Blank text shows
            // "0.00%", and non-numeric text makes Double.parseDouble throw NumberFormatException.
            String value = response.getProdPreRatio().trim();
            if (StringUtils.isEmpty(value)) {
                value = "0.00%";
            } else {
                value = NumberFormatter.formatAmount((Object) (Double.parseDouble(value) * 100)) + "%";
            }
            getEntrustPage().setFieldText(EntrustField.yield, value);
            getEntrustPage().setFieldText(EntrustField.prod_type, response.getProdType());
            getEntrustPage().setFieldText(EntrustField.prodta_no, response.getProdtaNo());
            getEntrustPage().setFieldText(EntrustField.econtract_flag, response.getString("econtract_flag"));
            getEntrustPage().setFieldText(EntrustField.econtract_content, response.getString("econtract_content"));
            getEntrustPage().setFieldText(EntrustField.prodrisk_level, response.getProdRiskLevel());
            // The text joins the IPO begin and end dates with "--" and appends 之间, and onSubmit
            // reads this same field back as the hope date.
            getEntrustPage().setFieldText(EntrustField.hope_date, response.getIpoBeginDate() + "--" + response.getIpoEndDate() + "之间");
        } else if (message.getFunctionId() == 405) {
            AssetBalanceRequest response = new AssetBalanceRequest(message.getData());
            // A balance response with no rows keeps the previous available_funds text.
            if (response.getRowCount() <= 0) return;
            getEntrustPage().setFieldText(EntrustField.available_funds, response.getEnableBalance());
        } else if (10071 == message.getFunctionId()) {
            EntrustBalanceDateRequest totalDrawWeeklamt = new EntrustBalanceDateRequest(message.getData());
            // The serial number from the order response is shown before the main view is
            // refreshed.
            StringUtils.showMessage(getContext(), "委托成功，委托号：" + totalDrawWeeklamt.getSerialNo());
            getEntrustPage().refreshMainView();
        }
    }

    @Override
    public void onSubmit() {
        // Code, prodta_no, amount and hope_date are read from the form at submit time, so each
        // must already hold its final text.
        TradeRequests.sendSubscribeOrder(
                getEntrustPage().getFieldText(EntrustField.code),
                getEntrustPage().getFieldText(EntrustField.prodta_no),
                getEntrustPage().getFieldText(EntrustField.amount),
                getEntrustPage().getFieldText(EntrustField.hope_date),
                getHandler());
    }

    //------------------选择窗口列表查询---------------------------------------
    @Override
    public RequestPacket onListQuery() {
        ProdTypeQueryRequest req = new ProdTypeQueryRequest();
        // The pick list asks only for products of type "5".
        req.setProdType("5");
        return req;
    }

    @Override
    public String getListParam() {
        // Rows of the pick list are identified by their prod_code column.
        return "prod_code";
    }

    // 只保留允许业务为空或包含 49020 的记录
    @Override
    public MultiRecordResponse handleTradeQuery(MultiRecordResponse response) {
        response.rewind();
        for (int i = 0; i < response.getRowCount(); i++) {
            response.setRowIndex(i);
            // The check is a substring match, so a value like "49010,49020" counts as containing
            // 49020.
            String bs_flag = response.getString("en_allow_busin");
            if (bs_flag.length() == 0 || bs_flag.contains("49020")) {
                continue;
            }
            response.isNullAt(i);
            i--;
        }
        return response;
    }

    @Override
    public boolean checkEtcContract() {
        // Returns false, whereas SecuritiesSubscription returns true.
        return false;
    }
}
