/*
 * Drives the OTC service-product purchase: it creates OTCServiceEntrustView, answers its actions
 * with requests through TradeRequests, and fills page fields from replies in handleEvent. A
 * typical run is VIEW_INIT prefilling the code, QUERY_CODE fetching the product, whose reply sets
 * name, price, prodta_no, buytime and the tip, then onSubmit sending code, prodta_no, both dates
 * and amount. The buytime minimum comes from an app config string, not from the reply, and isValid
 * in the view enforces it.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.content.Intent;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.sdk.trade.core.biz.message.contract.BatchRequest;
import com.wellebex.sdk.trade.core.biz.message.contract.EContractRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class ServiceEntrust extends EntrustBusiness implements EntrustBusinessCallback
{

    public ServiceEntrust(WinnerTradeEntrustPage page)
    {
        super(page);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain()
    {
        // Passes itself so the view and its date listeners can reach this business and its page.
        return new OTCServiceEntrustView(getContext(), this);
    }

    private void onInit()
    {
        // The code can arrive as the serv_code extra; when present it fills the code field and the
        // cursor moves to its end.
        Intent intent = getEntrustPage().getIntent();
        if (intent != null) {
            String servCode = intent.getStringExtra("serv_code");
            if (!TextUtils.isEmpty(servCode)) {
                getEntrustPage().setFieldText(EntrustField.code, servCode);
                // The cast relies on the code field being an EditText, which OTCServiceEntrustView
                // maps to codeInput.
                Selection.setSelection(((EditText) getEntrustPage().getFieldView(EntrustField.code)).getText(), servCode.length());
            }
        }
    }

    @Override
    public void onEntrustViewAction(EntrustAction action)
    {
        switch (action) {
            case VIEW_INIT://视图初始化
                onInit();
                break;
            case QUERY_AVAILABLE_FUNDS:
                // The balance reply comes back to handleEvent with function id 405.
                TradeRequests.queryAvailableFunds("0", getHandler());
                break;
            case QUERY_CODE://查询证券代码
                String code = getEntrustPage().getFieldText(
                        EntrustField.code);
                if (!StringUtils.isBlank(code)) {
                    TradeRequests.queryServiceProduct(code, getHandler());
                    // prodta_no is cleared so an earlier product's value is not kept; the product
                    // reply sets it again.
                    getEntrustPage().setFieldText(EntrustField.prodta_no, (String) null);
                }
                break;
        }
    }

    // config entries look like "code-months", separated by commas
    private String getBuyTime(EContractRequest request, String prodCode) {
        // Matches the part before '-' against prodCode, ignoring case, and the first match wins:
        // with config "A01-3,B02-6", prodCode "b02" gives "6". An empty config or code, no match,
        // or an entry without a month part falls back to "1".
        String serviceConfig = WinnerApplication.getInstance().getPreferences().getConfig("otc_service_products");
        if (!TextUtils.isEmpty(serviceConfig) && !TextUtils.isEmpty(prodCode)) {
            String[] productArray = serviceConfig.split(",");
            for (int i=0; i<productArray.length; i++) {
                String product = productArray[i];
                String[] words = product.split("-");
                if (!TextUtils.isEmpty(words[0]) && words[0].equalsIgnoreCase(prodCode) && words.length > 1 && !TextUtils.isEmpty(words[1])) {
                    return words[1];
                }
            }
        }
        return "1";
    }

    @Override
    public void handleEvent(ResponseMessage msg)
    {
        if (msg.getFunctionId() == 10000) {
            EContractRequest request = new EContractRequest(msg.getBody());
            // Only a single-row reply fills the form; zero or several rows leave the earlier
            // values.
            if (request.getRowCount() == 1) {
                getEntrustPage().setFieldText(EntrustField.name, request.getProdName());
                getEntrustPage().setFieldText(EntrustField.prodta_no, request.getProdtaNo());
                // buytime comes from config for the code currently in the field, not from the
                // reply.
                String buyTime = getBuyTime(request, getEntrustPage().getFieldText(EntrustField.code));
                String price = request.getIssuePrice();
                getEntrustPage().setFieldText(EntrustField.price, price);
                getEntrustPage().setFieldText(EntrustField.term, request.getProdTerm());
                getEntrustPage().setFieldText(EntrustField.buytime,
                        buyTime);
                getEntrustPage().setFieldText(EntrustField.econtract_flag, request.getEcontractFlag());
                getEntrustPage().setFieldText(EntrustField.prod_type, "1");
                getEntrustPage().setFieldText(EntrustField.econtract_content, request.getEcontractContent());
                // The tip repeats the buytime minimum that isValid enforces.
                getEntrustPage().setFieldText(EntrustField.tip, "本产品至少购买" + buyTime + "个月," + "请输入" + buyTime + "或" + buyTime + "以上整数倍产品单价的金额。");
            }
        }
        else if (msg.getFunctionId() == 405) {
            AssetBalanceRequest bRequest = new AssetBalanceRequest(msg.getBody());
            // Available funds are set only when the balance reply has at least one row.
            if (bRequest.getRowCount() > 0) {
                getEntrustPage().setFieldText(EntrustField.available_funds, bRequest.getAvailableFunds());
            }
        }
        else if (10010 == msg.getFunctionId())
        {
            final BatchRequest request = new BatchRequest(msg.getBody());
            // Shows the batch number, refreshes the main view and returns focus to the code field
            // for the next entry.
            StringUtils.showMessage(getContext(), "委托成功，委托号：" + request.getBatchNo());
            getEntrustPage().refreshMainView();
            EditText editText = (EditText) getEntrustPage().getFieldView(EntrustField.code);
            if (editText != null) {
                editText.requestFocus();
            }

        }
    }

    @Override
    public String getEntrustConfirmMsg()
    {
        // Fields shown in the confirmation summary, in this order.
        EntrustField[] fields = new EntrustField[]
            { EntrustField.code, EntrustField.name, EntrustField.begindate, EntrustField.enddate,EntrustField.amount };
        return getEntrustPage().buildFieldSummary(fields);
    }

    @Override
    public void onSubmit()
    {
        // Values are passed by position: code, prodta_no, begin date, end date, amount.
        TradeRequests.submitServiceEntrust(getEntrustPage()
                .getFieldText(EntrustField.code), getEntrustPage()
                .getFieldText(EntrustField.prodta_no), getEntrustPage()
                .getFieldText(EntrustField.begindate), getEntrustPage()
                .getFieldText(EntrustField.enddate), getEntrustPage()
                .getFieldText(EntrustField.amount), getHandler());
    }

    @Override
    public RequestPacket onListQuery()
    {
        // This business has no list query.
        return null;
    }

    @Override
    public String getListParam()
    {
        return "";
    }

    @Override
    public boolean checkEtcContract()
    {
        // Always reports the contract check as passed.
        return true;
    }
    
    
}
