/*
 * Lists quotes for one direction of the Shanghai–Hong Kong link, chosen by hkShType: 0 uses market
 * 4353 and any other value uses 9729. resetPaging sets the shared column layout, reads the
 * direction and title from the bundle and fixes the sort. requestPage then sends a raw list packet
 * for the current window and sort. requestSortedQuote registers a SortRefreshRequest, which
 * setupColumns fills with matching market and delay values.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.hsactivity.quote.sort.SortRefreshRequest;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class HkShMainBordView extends AbstractSinglePageHListView {	 	
	private String marketTitle;
	private boolean flagEnabled = true; 
	/**
	 * Direction read from the "HK_SH" extra; a missing extra reads as 0.
	 */
	private int hkShType;
	protected List<Holding> quoteList3 = new ArrayList<Holding>();  
	public HkShMainBordView(Context context1, String id, Bundle bundle) {
		super(context1,id, bundle);	
		if(bundle != null){
			hkShType = bundle.getInt("HK_SH");
		}			
		initView();
	}

	/**
	 * 初始化列表列信息及市场类型
	 */
	@Override
	protected final void resetPaging() {
		super.resetPaging();
		columnTitles = new String[] { "证券名称", "最新",  "涨跌", "涨幅", "昨收", "成交量", "成交额","最高", "最低","振幅", "换手","量比","市盈","市净率"};
		columnIds = new int[] { -1,  10049,10050,  10057, 10059, 10051, 10067, 10053, 10054,10070,10122,-1,-1,-1 }; 
		fieldFlags = new byte[]{1,49,2,50,51,47,48,7,40,41,14,12,8,3,93,72};
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23,10,12,13,15,16 };
		sortFieldId = 10057;
		sortLabelColumn = 3;
		// Fallback title; when a bundle exists, "market_name" replaces it and the direction's own
		// title then replaces that.
		title = "沪港通";  
		if(getBundle()!=null){
			if(getBundle().get("market_name")!=null){
				title = getBundle().get("market_name").toString();
			}
			// The int extra is read first. A parseable string extra under the same key overrides
			// it and is then removed; later resets keep the type already read (the getInt default).
			hkShType = bundle.getInt("HK_SH", hkShType);
			if(!TextUtils.isEmpty(bundle.getString("HK_SH"))){
				try{
					hkShType = Integer.valueOf(bundle.getString("HK_SH"));
					bundle.remove("HK_SH");
				}catch(Exception e){ 
				}
			} 
			// Direction 0 sets market 4353; every other value, including unknown ones, sets 9729
			// and its title.
			if(hkShType==0){//沪股通
				title = "沪股通"; 
				marketCode = 4353;
			}else{
				title = "港股通";
				marketCode = 9729;//港股通
			}
			if(!TextUtils.isEmpty(bundle.getString("HK_SH"))){
				try{
					hkShType = Integer.valueOf(bundle.getString("HK_SH"));
					bundle.remove("HK_SH");
				}catch(Exception e){ 
				}
			}
			// A "page_title" extra wins over the direction title only once: it is removed, so the
			// next reset falls back to the direction title.
			if(!TextUtils.isEmpty(bundle.getString("page_title"))){
				try{
					title = bundle.getString("page_title");
					bundle.remove("page_title");
				}catch(Exception e){
					
				}
			} 
		}
		sortFieldId = 10057;
		sortLabelColumn = 3;
		sortOrder = 1;
		marketTitle = title;
	}
	
	/**
	 * 请求行情列表
	 */
	@Override
	protected final void requestPage() {
		// These locals shadow the same-named fields and are copied from them through this, so the
		// two branches differ only in market and delay value.
		List<Short> markets;
		byte[] fieldFlags;
		short startIndex, listSize;
		byte sortOrder;
		Handler resultHandler;
		long delay;		 
		// With no market and no stock list nothing is sent; an existing adapter is emptied and
		// redrawn on the UI thread.
		if (marketCode == -1&& (stockList == null || stockList.size() == 0)) {
			if (adapter != null) { 
				adapter.setRowCount(0);
				((Activity) context).runOnUiThread(new HkShMainBordRefreshTask(this)  );
				return;
			}
			return;
		}  
		
		int tSortFieldId = ErrorCodeMapper.mapErrorCode(sortFieldId);
		// Direction 0 sends market 4353 with 80 as the delay argument; any other direction sends
		// 9729 with 160.
		if(hkShType==0){//沪股通
			markets = new ArrayList<Short>(); 
			markets.add((short)4353);
			fieldFlags  = this.fieldFlags;
			startIndex = this.startIndex;
			listSize = this.listSize;
			sortOrder = this.sortOrder;
			resultHandler = this.responseHandler;
			delay = 80L;
			requestId = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize,
					tSortFieldId, sortOrder, delay, markets, resultHandler);
				
		}else{
			markets = new ArrayList<Short>();
			markets.add((short)9729);
			fieldFlags  = this.fieldFlags;
			startIndex = this.startIndex;
			listSize = this.listSize;
			sortOrder = this.sortOrder;
			resultHandler = this.responseHandler;
			delay = 160L;	 
			requestId = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize,
					tSortFieldId, sortOrder, delay, markets, resultHandler);
		}
		 
		 
	}
	@Override
	protected final void requestSortedQuote() {
		// An existing request is unregistered while setupColumns rewrites its parameters, then
		// registered again; a new one is created only if sorting is enabled.
		if (sortRequest != null) {
			ConnectionManager.removeCallback(sortRequest);
			setupColumns();
			ConnectionManager.addCallback(sortRequest);
		} else {
			if (sortEnabled == false) return;
			sortRequest = new SortRefreshRequest(marketCode, startIndex,
					listSize, sortFieldId, sortOrder, fieldFlags, stockList,
					responseHandler, nextRequestSeq()
							);
			setupColumns();
			ConnectionManager.addCallback(sortRequest);
			
		
		}
		
	}
	//按沪港通方向设置排序请求的市场参数
	private void setupColumns() {
		// Directions 0 and 1 get the same market and delay pairs that requestPage uses; any other
		// value leaves the request's parameters as they were.
		List<Short> markets ;
		if(hkShType==0){//沪股通
			markets = new ArrayList<Short>();
			markets.add((short)4353);
			((SortRefreshRequest) sortRequest).updateParams(marketCode, startIndex,
					listSize, sortFieldId, sortOrder, fieldFlags, stockList,
					responseHandler, nextRequestSeq(),title ,80L,markets);
			
		}else if(hkShType==1){//港股通
			markets = new ArrayList<Short>();
			markets.add((short) 9729);
			((SortRefreshRequest) sortRequest).updateParams(marketCode, startIndex,
					listSize, sortFieldId, sortOrder, fieldFlags, stockList,
					responseHandler, nextRequestSeq(),title,160L,markets);
					
			
		}
	}
	
	
}
