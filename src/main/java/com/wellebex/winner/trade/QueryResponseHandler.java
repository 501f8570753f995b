/*
 * Receives every reply sent with the query activity's shared handler and updates the screen. A
 * successful reply with function id 7437 shows a success toast, resets paging and reloads. In
 * local mode the controller handles any other successful reply. Otherwise the data source parses
 * the reply into list items, which are filtered by app type, activity id or query flag and stored
 * in the adapter with headers and a column count, and then the pull spinner is closed. Failed
 * replies show their error text only for one function id.
 */
package com.wellebex.winner.trade;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.ArrayList;
import java.util.List;

final class QueryResponseHandler extends ResponseHandler {
    final HsTradeGeneralQueryActivity activity;

    QueryResponseHandler(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        // msg.obj must be a ResponseMessage, and success needs both the return code and the error
        // number to be 0.
        ResponseMessage response = (ResponseMessage) msg.obj;
        if (response.getReturnCode() == 0 && 0 == response.getErrorNo()) {
            if (response.getFunctionId() == 7437) {
                activity.showToast("解约成功！");
                // Paging restarts at the first page and clears the end marker before the list is
                // reloaded.
                activity.pageOffset = 0;
                activity.reachedEnd = false;
                activity.reload();
                return;
            }
            // In local mode the controller takes the reply, and the adapter, paging and spinner
            // here are left untouched.
            if (activity.isLocalQuery) {
                if (activity.queryHandler != null) {
                    ((TradeQueryController) activity.queryHandler).handleResponse(response);
                }
                return;
            } else {
                if (activity.queryHandler != null) {
                    List<TitleItem> l = activity.queryHandler
                            .parseResponse(response);
                    List<TitleItem> newL = new ArrayList<TitleItem>();
                    // Kept as the activity's result set so that row taps read the same reply the
                    // list shows.
                    activity.resultSet = new MultiRecordResponse(response.getBody());
                    // Applies only to this function id under the "xsdzq" app type; with query flag
                    // fen_type only items named 29 are kept, and otherwise every item passes.
                    if (response.getFunctionId() == 7410 
                    		&& WinnerApplication2.getInstance().getAppType().equals("xsdzq")) {                   	
                    	    if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType())) {
                    	    	if (activity.queryFlag != null && activity.queryFlag.equals("fen_type")) {
                                    for (int i = (activity.resultSet.getRowCount() - 1); i >=0; i--) {
                                        activity.resultSet.setRowIndex(i);
                                        if (!activity.resultSet.getString("business_flag")
                                                .equals("29")) {
                                            activity.resultSet.isNullAt(i);
                                        } 
                                      
                                    }
                                }
                    	    }
                        
                        for (TitleItem itemData : l) {
                        	if (activity.queryFlag != null && activity.queryFlag.equals("fen_type")) {
	                            if (itemData.getName().equals("29"))
	                            	// 只添加分红类型为29的
	                                newL.add(itemData);
                            }else{
                            	newL.add(itemData);
                             }
                        }

                        activity.listAdapter.setItems(newL);

                    } else if ("1-21-17-13".equals(activity.getActivityId())) {
                        // For this activity id only items named 143 are listed.
                        for (TitleItem itemData : l) {
                            if ("143".equals(itemData.getName())) {
                                newL.add(itemData);
                            }
                        }
                        activity.listAdapter.setItems(newL);
                    } else {
                    	if (activity.getActivityId().equals("1-21-30-10") ||
           			             activity.getActivityId().equals("1-21-30-11") ||
           			             activity.getActivityId().equals("1-21-30-16") ||
           			             activity.getActivityId().equals("1-21-30-17") ||
           			             activity.getActivityId().equals("1-21-30-14") ||
           			             activity.getActivityId().equals("1-21-30-15") ||
           			             activity.getActivityId().equals("1-21-30-18") ||
           			             activity.getActivityId().equals("1-21-30-19") ||
           			             activity.getActivityId().equals("1-21-30-7")) {//只保留交易类别为9或A的数据
                    		 int rowCount = activity.resultSet.getRowCount();
                    		 for (int i = rowCount-1; i >=0; i--) {
                                 activity.resultSet.setRowIndex(i);
                                 if (!activity.resultSet.getString("exchange_type").equals("9") && !activity.resultSet.getString("exchange_type").equals("A")) {
                                	 activity.resultSet.isNullAt(i);
                                	 activity.resultSet.rewind();
     
                                 } 
                               
                             }
                    		 
                    		 // Items are matched by code, not by name.
                    		 for (TitleItem itemData : l) {
                             	if(itemData.getCode().equals("9")||itemData.getCode().equals("A")){
                             		  newL.add(itemData);
                             	}
                    		 }
                    		 activity.listAdapter.setItems(newL);
                    	}else{
                    		// All other screens list the parsed items unfiltered.
                    		activity.listAdapter.setItems(l);
                    	}
                    }
                    // Headers are set even when getHeaderInfo returns null; the column count below
                    // is updated only when they exist.
                    activity.listAdapter.setColumns(activity.queryHandler.getHeaderInfo());

                    // The column count is half the header cells, rounded up: 7 cells give (7+1)/2
                    // = 4, and 6 cells give 3.
                    if (activity.queryHandler.getHeaderInfo() != null) {
                        if(activity.queryHandler.getHeaderInfo().getCellCount()%2==0)
                        {
                        	activity.listAdapter.setColumnCount(activity.queryHandler.getHeaderInfo().getCellCount() / 2);
                        }else{
                        
                        	activity.listAdapter.setColumnCount((activity.queryHandler.getHeaderInfo().getCellCount()+1) / 2);
                        }
                    }
                    // The reply's function id goes to both the adapter and the list view before
                    // the titles are bound.
                    activity.listAdapter.setExchangeType(response.getFunctionId());
                    activity.titleListView.setClientType(response.getFunctionId());
                    activity.titleListView.bindTitles(activity.listAdapter);
                    activity.listAdapter.notifyDataSetChanged();
                    // The count is taken after filtering; for example, 13 rows (fewer than 20)
                    // marks the last page and blocks pull-up until pull-down or a successful
                    // cancel clears the flag.
                    if (activity.reachedEnd == false
                            && activity.listAdapter.getCount() < HsTradeGeneralQueryActivity.pageSize) {
                        activity.reachedEnd = true;
                    }
                    // The spinner is closed after every parsed reply, whether a pull or a button
                    // started the request.
                    activity.titleListView.getPullListView().onRefreshComplete();
                }
            }
        } else {
            // Failures of other function ids are dropped; for this one the error text is toasted
            // on the UI thread.
            if (response.getFunctionId() == 10414) {
                activity.runOnUiThread(new ShowMessageRunnable(this, response));
            }
        }
    }

    @Override
    public final void handleResult(ResponseMessage response) {
        super.handleResult(response);
    }

    /**
     * Nothing happens when a request completes; all handling is in onMessageReceived.
     */
    @Override
    public final void onComplete() {
    }
}
