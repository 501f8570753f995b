/*
 * Runs a buy entrust page for listed products. The constructor requests the product list, whose
 * reply is parsed as BondRequest under function id 28516, and a fund query whose 405 reply fills
 * available funds. The list reply fills a name spinner and, through setValue, the detail fields
 * for one row. Picking another spinner row moves codeList's row cursor and refills the fields.
 * Submitting first sends an agreement status query. Its 28524 reply either calls doTrade, which
 * builds the EntrustRequest from the current row and page fields, or asks the user to sign. A
 * 28517 reply reports the order result.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.AccountStatusRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.BondRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.EntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.business.EntrustSubmitCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class SZBjhgBuyBusiness extends EntrustBusiness implements EntrustBusinessCallback, EntrustSubmitCallback {
    
    /**
     * Holds the product list from the last 28516 reply. It is both the data and a row cursor, so
     * setRowIndex decides which row the getters and setValue read. It stays null until that reply
     * arrives, and spinner selections are ignored until then.
     */
    private BondRequest codeList;
    /**
     * Taken from the component_code intent extra at VIEW_INIT. When it is non-empty, the list
     * reply preselects the row with this code.
     */
    private String componentCode;
    public SZBjhgBuyBusiness(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);
        loadCode();
        // The fund query goes out at construction, and its 405 reply writes the enable balance
        // into available_funds.
        TradeRequests.queryFund("0", getHandler());
    }

    private void loadCode() {
        BondRequest reqPck = new BondRequest();
        TradeRequests.sendRequest(reqPck, getHandler());
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        
        return new BjhgBuyEntrustView(getContext());
    }

    @Override
    public String getEntrustConfirmMsg() {
        return "确定委托？";
    }

    @Override
    public void onSubmit() {
        // Only the agreement status is checked here. The order goes out from handleEvent once the
        // 28524 reply allows it.
        AccountStatusRequest reqPck = new AccountStatusRequest();
        reqPck.setAgreementType("702");
        reqPck.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
        TradeRequests.sendRequest(reqPck, getHandler());
    }
    
    private void doTrade(){
        EntrustRequest reqPack = new EntrustRequest();
        reqPack.setExchangeType("2");
        reqPack.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
        // stock_code is read from the currently selected codeList row. The component code and
        // amount come from page fields, and setValue filled the code field from that same row.
        reqPack.setStockCode(codeList.getString("stock_code"));
        reqPack.setComponentCode(getEntrustPage().getFieldText(EntrustField.code));
        reqPack.setEntrustBalance(getEntrustPage().getFieldText(EntrustField.amount));
        
        TradeRequests.sendRequest(reqPack, getHandler());
    }

    @Override
    public boolean checkEtcContract() {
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
    public void onEntrustViewAction(EntrustAction action) {
        if(EntrustAction.SPINNER_SELECT == action){
            if(codeList != null){
                // The spinner position arrives as a string and is parsed to an int. Names were
                // added in list order, so position i is codeList row i.
                codeList.setRowIndex(Integer.parseInt(getEntrustPage().getFieldSelectedPos(EntrustField.name)));
                setValue();
            }
        }else if(EntrustAction.VIEW_INIT == action){
            // The 28516 branch uses this value to preselect a row, so it takes effect only if
            // VIEW_INIT ran before the list reply arrived.
            componentCode = getEntrustPage().getIntent().getStringExtra("component_code");
        }
    }
    
    @Override
    public void handleEvent(ResponseMessage message) {
        if(28517 == message.getFunctionId()){
            EntrustRequest resPack = new EntrustRequest(message.getMessageBody());
            // An empty or "0" error number counts as success. A success toast shows the entrust
            // number and end date, then funds are queried again and the main view is refreshed. A
            // failure shows the reply's name field.
            if(StringUtils.isEmpty((CharSequence) resPack.getErrorNo()) || "0".equals(resPack.getErrorNo())){
                StringUtils.showToast(getContext(),
                        "委托成功，委托编号：" + resPack.getEntrustNo() + "。到期日期:" + resPack.getEndDate());
                TradeRequests.queryFund("0", getHandler());
                getEntrustPage().refreshMainView();
            }else{
                StringUtils.showToast(getContext(), "委托失败。" + resPack.getName());
                return;
                
            }
        }else if(28516 == message.getFunctionId()){
            codeList = new BondRequest(message.getMessageBody());
            
            // Collects every row's component name for the spinner and remembers the index whose
            // code equals componentCode. If several rows match, the last one wins. With no code or
            // no match, row 0 is selected.
            String[] name = new String[codeList.getRowCount()];
            int target = 0;
            for(int i = 0; i < codeList.getRowCount(); i++){
                codeList.setRowIndex(i);
                name[i] = codeList.getComponentName();
                if(!StringUtils.isEmpty((CharSequence) componentCode)){
                    if(codeList.getComponentCode().equals(componentCode)){
                        target = i;
                    }
                }
            }
            ArrayAdapter<String> data = new ArrayAdapter<String>(getContext(),
                    R.layout.spinner_item_mktbuy, name);
            data.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            getEntrustPage().setFieldAdapter(EntrustField.name, data);
            // The cursor is moved to the chosen row before setValue, so the detail fields and the
            // spinner selection describe the same row.
            codeList.setRowIndex(target);
            setValue();
            getEntrustPage().setFieldValue(EntrustField.name, target);
            
        }else if(405 == message.getFunctionId()){
            AssetBalanceRequest reqPck = new AssetBalanceRequest(message.getMessageBody());
            getEntrustPage().setFieldText(EntrustField.available_funds, reqPck.getEnableBalance());
        }else if(28524 == message.getFunctionId()) {
            AccountStatusRequest resPck = new AccountStatusRequest(message.getMessageBody());
            String COderes = resPck.getAccountStatus();
            // Status "0" or "2" sends the order. Any other value shows the sign prompt, whose OK
            // button passes this business to SZBjhgBuyOpenAccountListener.
            if(!"0".equals(COderes)&&!"2".equals(COderes)){
                new AlertDialog.Builder(getContext()).setTitle("未签署协议")
                .setMessage("请先签署相关协议").setPositiveButton("确定",
                        new SZBjhgBuyOpenAccountListener(this)).create().show();
            }else{
                doTrade();
            }
        }
    }

    /**
     * Copies the current codeList row into the detail fields, so the row index must be set first.
     * Both rates get a "%" suffix; for example, an expire rate of 2.5 shows as 2.5%.
     */
    private void setValue(){
        getEntrustPage().setFieldText(EntrustField.code, codeList.getComponentCode());
        getEntrustPage().setFieldText(EntrustField.entrustunit, codeList.getBuyUnit());
        getEntrustPage().setFieldText(EntrustField.limitunit, codeList.getLowBalance());
        getEntrustPage().setFieldText(EntrustField.date, codeList.getBondTerm());
        getEntrustPage().setFieldText(EntrustField.rate, codeList.getExpireYearRate()
                + "%");
        getEntrustPage().setFieldText(EntrustField.rate_row,
                codeList.getPreendYearRate() + "%");
    }

    /**
     * Every error reply is shown as a toast of its error info and reported as handled by returning
     * true.
     */
    @Override
    public boolean handleErrorEvent(ResponseMessage message) {
        StringUtils.showToast(getContext(), message.getErrorInfo());
        return true;
    }
}
