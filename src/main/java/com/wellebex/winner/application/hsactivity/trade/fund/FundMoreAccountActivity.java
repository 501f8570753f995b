/*
 * Lists fund companies and offers an "开户" (open account) action on each row. refreshList clears
 * both cached results and sends two queries. The 7414 reply becomes fundCompanyList in
 * onResponseBytes, and the other reply becomes response in handleRawResponse. Whichever arrives
 * second runs the matching pass and posts the UI refresh. bindResultView draws nothing until both
 * exist. A 7418 reply reports success and queries again after one second, and a 415 reply fills
 * the four client profile fields.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.a.c.a.a.k.trade.FundActionRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessContract;
import com.wellebex.winner.trade.base.AppropriatenessInfo;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

public class FundMoreAccountActivity extends TradeListActivity<SixTradeButtonFliterView> implements AppropriatenessContract{
    
    private RequestPacket fundCompanyList;
    String organFlag;
    
    String combiNoCredit;
    
    String benefitPerson;
    
    String controlPerson;
    
    private View.OnClickListener buttonClickListener;
	AlertDialog.Builder dialogBuilder ;
	
    int selectedIndex;
    
    @Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		currentIndex = 7417;
		noRecordText = "当前您没有可开户的基金公司！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		title = "1-21-5-15";
		isSixStyle = true;
    	// The profile request is sent silently at create time, and its reply arrives as function
    	// 415.
    	TradeRequests.sendSilentRequest(new ClientProfileRequest(),requestCallback);
	}
	
	@Override
	public final String getDetailGroup() {
		return "开户";
	}
	
	/**
	 * 获得按钮监听
	 */
	@Override
	public final View.OnClickListener getButtonClickListener2() {
	    // The listener is created on first use and then reused for every row.
	    if (buttonClickListener == null) {
	    	buttonClickListener = new OpenAccountClickListener(this);
	    }
		return buttonClickListener;
	}
	
	@Override
	protected final boolean refreshList() {
		showProgressDialog();
    	// Both results are cleared before the queries are sent again, so the matching pass and
    	// bindResultView wait for two fresh replies instead of pairing new data with old.
    	fundCompanyList = null;
    	response = null;
    	TradeRequests.queryOpenableCompanies(requestCallback);
    	TradeRequests.queryFundAccounts(requestCallback);
    	return true;
	}
	
	@Override
	protected final void bindResultView(final MultiRecordResponse response){
	    // Returns until both replies have arrived.
	    if (response == null || fundCompanyList == null) {
	        return;
	    }
		if (getViewClass() == null) {
			super.bindResultView(response);
		}else{
			final SelectableDataAdapter adapter = new SelectableDataAdapter<>(
					getApplicationContext(), getViewClass());
			// fundCompanyList is given to the adapter as a filter on the "fund_company" column.
			adapter.setFilter(fundCompanyList, "fund_company");
			// A checked-change listener, when present, is used instead of the per-row "开户" button.
			if(this.getCheckedChangeListener() != null){
				adapter.setDataSetWithCheckListener(response,getCheckedChangeListener());
			} else {
				adapter.setDataSetWithMenu(response, getButtonClickListener2(),"开户");
			}
			setListAdapter(adapter);
		}	
	}
	
    @Override
    protected final void handleRawResponse(byte[] s,int functionID) {
		response = new MultiRecordResponse(s);
		response.setFunctionId(functionID);
		// For each company row, the response rows are scanned for an equal, non-empty
		// fund_company. The first match calls response.isNullAt(j) and ends that scan, costing up
		// to companies × rows comparisons. The pass runs only if the 7414 list already exists;
		// otherwise the 7414 branch runs it later.
		if(fundCompanyList != null){
		    // 剔除已开户的基金公司
		    for (int i = 0; i < fundCompanyList.getRowCount(); i++) {
		        fundCompanyList.setRowIndex(i);
		        final String companyCode = fundCompanyList.getString("fund_company");
		        for(int j=0;j<response.getRowCount();j++)
		        {
		            response.setRowIndex(j);
		            String fundCompanyCode = response.getString("fund_company");
		            if(!StringUtils.isEmpty((CharSequence) fundCompanyCode))
                       {
                        if(companyCode.equals(fundCompanyCode)){
                        	response.isNullAt(j);
                            break;
                        }
		            }
		        }
		    }
		    runOnUiThread(new FundMoreAccountRefreshRunnable(this));
		}	
	}
    
    @Override
    protected final void onResponseBytes(byte[] buffer,int functionID){
    		if(functionID==7414){
        		fundCompanyList = new RequestPacket(buffer);
        		// This mirrors the pass in handleRawResponse and runs only when response is
        		// already present, then posts the reload runnable.
        		if(response != null){
                    // 剔除已开户的基金公司
                    for (int i = 0; i < fundCompanyList.getRowCount(); i++) {
                        fundCompanyList.setRowIndex(i);
                        final String companyCode = fundCompanyList.getString("fund_company");
                        for(int j=0;j<response.getRowCount();j++)
                        {
                            response.setRowIndex(j);
                            String fundCompanyCode = response.getString("fund_company");
                            if(!StringUtils.isEmpty((CharSequence) fundCompanyCode))
                           {
                            if(companyCode.equals(fundCompanyCode)){
                            	response.isNullAt(j);
                                break;
                            }
                            	
                            }
                        }
                    }
                    runOnUiThread(new FundMoreAccountReloadRunnable(this));
                }
			
		}else if(functionID==7418){
			// After a 7418 reply, selectedIndex is reset to -1 and FundMoreAccountQueryRunnable is
			// posted on requestCallback with a 1000 ms delay.
			runOnUiThread(new OpenAccountSuccessRunnable(this));
			selectedIndex=-1;
			requestCallback.postDelayed(new FundMoreAccountQueryRunnable(this), 1000);
		}else if(functionID == 415){
			// The 415 profile reply stores the control person, benefit person, combi_no_crdt and
			// organ_flag for later use.
			ClientProfileRequest request=new ClientProfileRequest(buffer);
			controlPerson=request.getString("account_control_person");
			benefitPerson=request.getString("benefit_person");
			combiNoCredit=request.getString("combi_no_crdt");
			organFlag=request.getString("organ_flag");
		}
		
    }
    
    @Override
    public final void notifyCallback() {
    	// Opens an account with action "1" for the fund_company of whichever response row the
    	// cursor was last moved to by setRowIndex.
    	FundActionRequest packet = new FundActionRequest();
    	packet.setActionIn("1");
    	packet.setFundCompany(response.getString("fund_company"));
    	TradeRequests.sendRequest(packet,requestCallback);
    }

    /**
     * 打开权益须知页面
     */
    static void showRightsNotice(FundMoreAccountActivity activity) {
    	// The activity is stored in the static currentRecord before AppropriatenessMatchActivity
    	// is started with type 9 and the "权益须知" title.
    	AppropriatenessMatchActivity.currentRecord = activity;
    	Intent intent = new Intent(activity, AppropriatenessMatchActivity.class);
    	intent.putExtra("type", 9);
    	intent.putExtra("title", "权益须知");
    	activity.startActivity(intent);
    }

	/**
	 * The remaining contract methods do nothing or return null.
	 */
	@Override
	public final void startMatch(FundOrderInfo orderInfo) {
	}

	@Override
	public final void onError(String msg) {
	}

	@Override
	public final AppropriatenessInfo getMatchInfo() {
		return null;
	}

	@Override
	public final String getInstrBatchNo() {
		return null;
	}

	@Override
	public final FundOrderInfo getOrderParams() {
		return null;
	}
	@Override
	public final void onReset() {
	}
}
