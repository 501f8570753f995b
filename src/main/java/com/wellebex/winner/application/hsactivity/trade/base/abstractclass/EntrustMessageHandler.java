/*
 * Turns trade replies into page state, dialogs and follow-up requests for the entrust page.
 * Results are written into the page's fields and into the static entrustTag, and later steps read
 * what earlier replies stored; for example, the client fields that a resumed 415 reply sets are
 * tested by the 10450 branch. Follow-up queries send their replies to page.queryListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;

import com.wellebex.trade.request.product.ClientInfoRequest;
import com.wellebex.trade.request.product.ProductContractRequest;
import com.wellebex.trade.request.product.ProductRiskRequest;
import com.wellebex.product.request.FundAccountInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

/**
 * Dispatches entrust responses by function id when the session's corp_valid_flag is "0", and shows
 * the risk dialog on a 10450 reply when it is "1" or "2". A
 * null flag fails the "0".equals check.
 */
final class EntrustMessageHandler extends ResponseHandler {
    final WinnerTradeEntrustPage page;
    
    EntrustMessageHandler(WinnerTradeEntrustPage page){
    	this.page = page;
    }
	
	@Override
	public final void onMessageReceived(Message msg) {
		// msg.obj must be a ResponseMessage; any other object throws ClassCastException.
		ResponseMessage res = (ResponseMessage) msg.obj;
		String corp = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getUserInfo().get("corp_valid_flag");
		
		if("0".equals(corp))
		{
			if(res.getFunctionId() == 10450)
			{
				FundAccountInfoRequest request = new FundAccountInfoRequest(res.getMessageBody());
				// Every row is scanned. prodCode ends with the last row's prodta value, and
				// setAccountChecked runs once for each row whose value contains entrustDate, so it
				// may run zero or several times.
				for(int i=0; i<request.getRowCount();i++)
				{
					request.setRowIndex(i);
					page.prodCode = request.getProdtaNo();
					if(page.prodCode.contains(page.entrustDate))
					{
						WinnerTradeEntrustPage.setAccountChecked(page);
						 
					}
				}
				// entrustTag is static, so every page instance sees the value from the latest
				// 10450 reply.
				WinnerTradeEntrustPage.entrustTag = request.getEntrustTag();
				if(!page.confirmed)
				{
					// Any blank client field shows the incomplete-info dialog instead of
					// confirming.
					if(StringUtils.isBlank(page.accountCode) || StringUtils.isBlank(page.fundCode) || StringUtils.isBlank(page.optionType))
					{
						WinnerTradeEntrustPage.showInfoIncompleteDialog(page);
					}
					else{
						WinnerTradeEntrustPage.confirmEntrust(page);
					}
				}
				else{
					 // After confirmation, entrustTime picks the step: "0" queries product info,
					 // "1" or "2" shows the risk test dialog, and any other value, null included,
					 // does nothing.
					 if("0".equals(page.entrustTime)){
						 WinnerTradeEntrustPage.queryProdInfo(page);

					 }else if(("1").equals(page.entrustTime)||("2").equals(page.entrustTime)){
						
						 WinnerTradeEntrustPage.showRiskTestDialog(page);
					 }else{
				      return;
					 }
				}
			}else if(res.getFunctionId() == 415){
				ClientInfoRequest client = new ClientInfoRequest(res.getMessageBody());
				// When not resumed, the reply is used as a risk check. When resumed, it only
				// stores the client fields that the 10450 branch tests.
				if(!page.resumed)
				{
					// Integer.valueOf throws NumberFormatException for a null or non-numeric
					// value. Any value above zero counts as assessed, so "3" navigates while "0"
					// shows the prompt.
					int riskInfo = Integer.valueOf(client.getRiskInfo());
					if(riskInfo>0)
					{
						Intent intent = new Intent();
						intent.putExtra("prod_code", page.prodtaNo);
						ActivityJumper.navigate(page, "1-21-21-1-28", intent);
					}else{
						 AlertDialog.Builder dialog = new AlertDialog.Builder(page);
						 dialog.setTitle("提示");
						 dialog.setMessage("尚未进行风险能力测评，现在去做？");
						 dialog.setPositiveButton("确定", new RiskDialogConfirmListener(this));
						 dialog.setNegativeButton("返回", new RiskDialogCancelListener(this));
						 dialog.show();
					}
				}else{
					page.accountCode=client.getString("account_control_person");
					page.fundCode = client.getString("benefit_person");
					page.optionType = client.getString("combi_no_crdt");
					page.customerType = client.getString("organ_flag");
				}
				
			}else if(res.getFunctionId() == 28384){
				ProductRiskRequest request = new ProductRiskRequest(res.getMessageBody());
				// Only "0" counts as failure. Any other flag, null included, takes the success
				// path: it closes both dialogs, re-queries product info and sends a contract-sign
				// request for prodtaNo and entrustDate.
				if(("0").equals(request.getResultFlag()))
				{
					StringUtils.showAlert(page, "电子合同签署失败");
				}else{
					page.dismissProgressDialog();
					page.contractDialog.dismiss();
					page.showToast("电子合同签署成功！");
					WinnerTradeEntrustPage.queryProdInfo(page);
					TradeRequests.sendContractSign("", page.prodtaNo, page.entrustDate, page.queryListener);
					
				}
			}else if(res.getFunctionId() == 28385){
				ProductContractRequest contract = new ProductContractRequest(res.getMessageBody());
				page.EntrustType = contract.getContractText();
				contract.getString("econtract_status");
				// EntrustType holds the contract text here; a null text throws at length().
				if(page.EntrustType.length()>0)
				{
					page.dismissProgressDialog();
					// With contract text present, entrustTime "2" only shows a toast, and any
					// other value queries product info.
					if(("2").equals(page.entrustTime))
					{
						StringUtils.showToast("电子合同签署成功！");
					}else{
						WinnerTradeEntrustPage.queryProdInfo(page);
					}
				}else{
					// no contract content found, query it again
					TradeRequests.sendContractQuery(page.prodtaNo, page.entrustDate, "a", page.queryListener);
				}
				
			}
		}else if(("1").equals(corp) || ("2").equals(corp)){
				// With flag "1" or "2", only 10450 replies are handled. The prodta value is read
				// without calling setRowIndex, unlike in the row loop of the "0" branch.
				if(res.getFunctionId() == 10450)
				{
					String prodtaNotwo = new FundAccountInfoRequest(res.getMessageBody()).getProdtaNo();
					
					AlertDialog.Builder dialog = new AlertDialog.Builder(page);
					 dialog.setTitle("提示");
					 dialog.setMessage("尚未进行风险能力测评，现在去做？");
					 // The detail listener keeps that reply's prodta value and passes it on as
					 // prodta_notwo.
					 dialog.setPositiveButton("确定", new RiskDialogDetailListener(this,prodtaNotwo));
					 dialog.setNegativeButton("返回", new RiskDialogIgnoreListener(this));
					 dialog.show();
				}
		}
	}
	
	@Override
	public final void onComplete() {}
	

}
