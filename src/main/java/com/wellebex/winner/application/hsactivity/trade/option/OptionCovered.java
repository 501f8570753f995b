/*
 * Drives a form that locks or unlocks securities for covered options, the two choices of its
 * spinner. A code lookup's 217 reply fills the name and exchange type and starts a query for the
 * enable amount; the 9130 reply to that query fills the available field. Submitting sends a
 * covered transfer built from the same account attributes and spinner choice. Its 9131 reply shows
 * a toast and refreshes the page.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.trade.request.fund.EntrustAmountRequest;
import com.wellebex.trade.request.fund.FundEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.OptionCoveredView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.Map;

public class OptionCovered extends EntrustBusiness implements
        EntrustBusinessCallback {

    public OptionCovered(WinnerTradeEntrustPage page) {
        super(page);
    }

    @Override
    public void handleEvent(ResponseMessage msg) {
        if (msg.getFunctionId() == 217) {// 股票代码返回
            StockInfoRequest2 response = new StockInfoRequest2(msg.getBody());
            // 填充证券名称
            getEntrustPage().setFieldText(EntrustField.name,
                    StringUtils2.getStockName(response));
            // 填充证券类型索引
            getEntrustPage().setFieldText(EntrustField.type,
                    response.getExchangeType());
            // The comm and opt fund accounts come from the current account's attribute map, under
            // the same keys onSubmit reads.
            final AccountInfo ai = WinnerApplication2.getInstance().getConnectionManager()
                    .getCurrentAccount();
            Map<String, String> map = ai.getAttributes();
            String fundAccountComm = map.get("fund_account_comm");
            String fundAccountOpt = map.get("fund_account_opt");
            String bs = getEntrustPage().getFieldSpinner(EntrustField.covered)
                    .getSelectedItemPosition() % 2 == 0 ? "1" : "2";
            String exchangeType = response.getExchangeType();
            // The account type is the account's first agreement for the returned exchange, and the
            // holder account is looked up from both.
            String accountType = ai.getFirstAgreement(exchangeType);
            String holderAccount = ai.getHolderValue(exchangeType, accountType);
            TradeRequests.queryCoveredEnableAmount(fundAccountComm, fundAccountOpt,
                    response.getStockCode(), bs, exchangeType, accountType,
                    holderAccount, getHandler());
        } else if (9130 == msg.getFunctionId()) {// 获取可委托余额
            // An empty or missing enable amount is shown as "0", so the field never stays blank.
            FundEntrustRequest response = new FundEntrustRequest(msg.getBody());
            // 填充可委托余额
            if (TextUtils.isEmpty(response.getEnableAmount())
                    || response.getEnableAmount().equals("")
                    || response.getEnableAmount() == null){
            	getEntrustPage().setFieldText(
            			EntrustField.available_buy_amount, "0");
            }else{
            	getEntrustPage().setFieldText(
            			EntrustField.available_buy_amount,
            			response.getEnableAmount());
            }
            
        } else if (9131 == msg.getFunctionId()) {// 备兑划转返回
            EntrustAmountRequest response = new EntrustAmountRequest(msg.getBody());
            String coveredId = response.getEntrustNo();
            // The entrust number is appended only when non-empty, e.g. "划转成功. 委托编号:123"; with none
            // the text is "划转成功." alone.
            StringUtils.showToast(getContext(),
                    "划转成功."
                            + (TextUtils.isEmpty(coveredId) ?
                            "" : (" 委托编号:" + coveredId)));
            getEntrustPage().refreshMainView();


        }
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        if (action == EntrustAction.VIEW_INIT) {
            // 初始化备兑类型
            ArrayAdapter<String> coveredAa = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_spinner_item, new String[]{"备兑证券锁定",
                "备兑证券解锁"});
            // The label order fixes the even/odd position mapping used in handleEvent and
            // onSubmit.
            coveredAa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            getEntrustPage().setFieldAdapter(EntrustField.covered, coveredAa);
            getEntrustPage().getFieldSpinner(EntrustField.covered).setOnItemSelectedListener(new CoveredTypeSelectedListener(this));
        } else if (action == EntrustAction.QUERY_CODE) {
            String code = getEntrustPage().getFieldText(EntrustField.code);
            // The lookup is sent through this object's handler, so its reply comes back to
            // handleEvent.
            TradeRequests.queryStockCode(getHandler(), 4, code);
        }

    }

    @Override
    public boolean checkEtcContract() {
        // No contract check, list parameter or list query is supplied for this form.
        return false;
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public RequestPacket onListQuery() {
        return null;
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new OptionCoveredView(getContext());
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation lists direction, code, name and amount, in that order.
        return getEntrustPage().buildFieldSummary(new EntrustField[]{
                EntrustField.covered, EntrustField.code, EntrustField.name, EntrustField.amount});
    }

    @Override
    public void onSubmit() {
        final AccountInfo ai = WinnerApplication2.getInstance().getConnectionManager()
                .getCurrentAccount();
        Map<String, String> map = ai.getAttributes();
        String fundAccountComm = map.get("fund_account_comm");
        String fundAccountOpt = map.get("fund_account_opt");
        // The exchange type is read from the type field that the 217 reply fills, so a code must
        // be looked up before submit for it to be set.
        String exchangeType = getEntrustPage().getFieldText(EntrustField.type);
        String accountType = ai.getFirstAgreement(exchangeType);
        String bs = getEntrustPage().getFieldSpinner(EntrustField.covered)
                .getSelectedItemPosition() % 2 == 0 ? "1" : "2";
        String code = getEntrustPage().getFieldText(EntrustField.code);
        String amount = getEntrustPage().getFieldText(EntrustField.amount);
        // Unlike the enable-amount query, no holder account is sent, and the account type comes
        // before the code and exchange type.
        TradeRequests.submitCoveredTransfer(fundAccountComm, fundAccountOpt, accountType, code,
                exchangeType, bs, amount, getHandler());
    }
}
