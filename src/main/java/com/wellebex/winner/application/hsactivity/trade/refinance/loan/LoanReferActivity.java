/*
 * Loan contract page that sends an OppcsfcCompactRequest: picking a list row fills code and
 * amount, and leaving the code field or asking for confirmation sends a CompactAmountQuery whose
 * 9056 reply fills the private fields and, if empty, the amount. doSubmit combines these with the
 * opposite number and the flag checkbox, and the 9054 reply is shown as success or failure.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request4.CompactAmountQuery;
import com.wellebex.trade.request4.OppcsfcCompactRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.LoanReferEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class LoanReferActivity extends WinnerTradeEntrustPage
{
    /**
     * From the 9056 reply, contractNo is the stock account, contractName the init date and
     * referNote the exchange type; resetAndQuery blanks all three.
     */
    private String contractNo;
    private String contractName;
    private String referNote;
    /** Contract id of the reply that filled the fields above. */
    private String contractId;
    
    @Override
    protected final TradeEntrustMainView createMainView() 
    {
        return new LoanReferEntrustView(this);
    }
    
    @Override
    public final RequestPacket getListQuery() 
    {
        return new CompactAmountQuery();
    }
    
    @Override
    protected final void setEntrustCode(String entrustCode) 
    {
        // The entrustCode argument is ignored; both values come from the selected query-result
        // row's compact_id and compact_amount.
        setFieldText(EntrustField.code, getQueryResult().getString("compact_id"));
        setFieldText(EntrustField.amount, getQueryResult().getString("compact_amount"));
    }
    
    @Override
    protected final String getConfirmMessage()
    {
        // Re-queries the contract fields before every confirmation. Values of this contract are kept
        // until the reply arrives; those of another contract are cleared first. The submit sends
        // whatever the newest reply has filled.
        if (getFieldText(EntrustField.code).equals(contractId))
        {
            CompactAmountQuery request = new CompactAmountQuery();
            request.setCompactId(contractId);
            TradeRequests.sendRequest(request, responseHandler);
        }
        else
        {
            resetAndQuery();
        }
        return "确认进行委托？";
    }

    @Override
    protected final void doSubmit() 
    {
        OppcsfcCompactRequest request = new OppcsfcCompactRequest();
        // Code and amount are read from the fields at send time, not from the last reply.
        request.setCompactId(getFieldText(EntrustField.code));
        request.setEntrustAmount(getFieldText(EntrustField.amount));
        request.setOppcsfcCompactId(getFieldText(EntrustField.oppno));
        // Checked sends "1", unchecked sends "0".
        request.setPreendFlag(getFieldCheckBox(EntrustField.flag).isChecked() ? "1" : "0");
        request.setInitDate(contractName);
        request.setExchangeType(referNote);
        request.setStockAccount(contractNo);
        TradeRequests.sendRequest(request, responseHandler);
    }
    
	@Override
	protected final void handleResponse(ResponseMessage message) {
		super.handleResponse(message);
		switch (message.getFunctionId())
		{
		case 9054: 
		{
		    OppcsfcCompactRequest packet = new OppcsfcCompactRequest(message.getData());
		    StringBuilder string;
            // An empty or "0" error number is success and shows the entrust number; otherwise the
            // reply's name text follows the failure note.
            if(StringUtils.isEmpty((CharSequence) packet.getErrorNo()) || "0".equals(packet.getErrorNo())){
                string = new StringBuilder("委托成功，委托编号：");
                string.append(packet.getEntrustNo());
            }else{
                string = new StringBuilder("委托失败。");
                string.append(packet.getName());
            }
            StringUtils.showMessage(LoanReferActivity.this,string.toString());
            
			break;
		}
		case 9056:
		{
		    CompactAmountQuery packet = new CompactAmountQuery(message.getData());
		    // Only a reply for the id now in the code field is applied, so a late reply for an
		    // earlier contract is dropped.
		    if (packet.getCompactId().equals(getFieldText(EntrustField.code)))
		    {
                contractNo = packet.getStockAccount();
                contractName = packet.getInitDate();
                // The amount is filled only when the field is empty, so a row-filled or typed
                // amount survives every re-query.
                if (StringUtils.isEmpty((CharSequence) getFieldText(EntrustField.amount))) 
                {
                    setFieldText(EntrustField.amount, packet.getCompactAmount());
                }
                referNote = packet.getExchangeType();
                contractId = packet.getCompactId();
		    }
		    break;
		}
		default:
			break;
		}
	}

	@Override
	protected final void onEntrustAction(EntrustAction action) 
	{
		// Leaving the code field is the only handled action.
		if (EntrustAction.CODE_LOST_FOCUS == action) 
		{
			resetAndQuery();
		}
	}
	
	/**
	 * Clears the three fields, keeps contractId, and queries whatever id is in the code field,
	 * even an empty one.
	 */
	private void resetAndQuery()
	{
	      contractNo = "";
	      contractName = "";
	      referNote = "";
	      CompactAmountQuery request = new CompactAmountQuery();
	      request.setCompactId(getFieldText(EntrustField.code));
	      TradeRequests.sendRequest(request, responseHandler);
	}
}
