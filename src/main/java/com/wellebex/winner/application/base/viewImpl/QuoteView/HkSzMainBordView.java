/*
 * Lists quotes for one direction of the Shenzhen–Hong Kong link, chosen by hkSzType: 0 uses market
 * 4609 and 1 uses 9985. resetPaging sets the shared column layout, reads the direction and title
 * from the bundle and fixes the sort. requestPage sends a raw list packet for the current window.
 * requestSortedQuote registers a SortRefreshRequest, which setupColumns fills with matching market
 * and delay values.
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

public class HkSzMainBordView extends AbstractSinglePageHListView { 
	private String marketTitle;
	private boolean flagEnabled = true;  
	/**
	 * Direction from the "HK_SZ" extra; a missing extra, or one stored as a string, reads as 0
	 * from getInt.
	 */
	private int hkSzType; 
	protected List<Holding> quoteList4 = new ArrayList<Holding>();
	public HkSzMainBordView(Context context1, String id, Bundle bundle) {
		super(context1,id, bundle);  
		if(bundle != null){
			hkSzType = bundle.getInt("HK_SZ");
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
		// Default title; a "market_name" extra replaces it, and directions 0 and 1 then replace
		// that.
		title = "港股通"; 
		if(getBundle() != null){
			if(getBundle().get("market_name")!= null){
				title = getBundle().get("market_name").toString();
			}
			// The int extra is read first. A parseable string extra overrides it and is then
			// stored back as the int extra, so later resets keep the same type.
			hkSzType = bundle.getInt("HK_SZ");
			if(!TextUtils.isEmpty(bundle.getString("HK_SZ"))){
				try{
					hkSzType = Integer.valueOf(bundle.getString("HK_SZ"));
					bundle.putInt("HK_SZ", hkSzType);
				}catch(Exception e){ 
				}
			}
			// Only 0 and 1 set a market; any other value keeps the prior marketCode and the title
			// chosen above.
			if(hkSzType==1){//港股通
				title ="港股通";
				marketCode = 9985; 
			}else if(hkSzType==0){//深股通
				title ="深股通";
				marketCode = 4609; 
			} 
			// A "page_title" extra overrides the direction title for one reset only, since it is
			// removed afterwards.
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
		// Without a market code or stocks no packet goes out; an existing adapter is set to zero
		// rows and refreshed on the UI thread.
		if (marketCode == -1&& (stockList == null || stockList.size() == 0)) {
			if (adapter != null) { 
				adapter.setRowCount(0);
				((Activity) context).runOnUiThread(new HkSzMainBordRefreshTask(this));
				return;
			}
			return;
		}
		
		
		int tSortFieldId = ErrorCodeMapper.mapErrorCode(sortFieldId);
		
		// These locals shadow the fields of the same names and copy them through this; only the
		// market and the delay value differ by branch.
		List<Short> markets;
		byte[] fieldFlags;
		short startIndex, listSize;
		byte sortOrder;
		Handler resultHandler;
		long delay;
		// Direction 0 sends market 4609; every other value, including ones resetPaging leaves
		// unmapped, sends 9985 with the other delay value.
		if(hkSzType == 0){
			markets = new ArrayList<Short>();
			markets.add((short) 4609);
			fieldFlags  = this.fieldFlags;
			startIndex = this.startIndex;
			listSize = this.listSize;
			sortOrder = this.sortOrder;
			resultHandler = this.responseHandler;
			delay = 50331648L;		
			requestId = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize,
					tSortFieldId, sortOrder, delay, markets, resultHandler);
				
		}else{
			markets = new ArrayList<Short>();
			markets.add((short) 9985);
			fieldFlags  = this.fieldFlags;
			startIndex = this.startIndex;
			listSize = this.listSize;
			sortOrder = this.sortOrder;
			resultHandler = this.responseHandler;
			delay = 3145728L;		
			requestId = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize,
					tSortFieldId, sortOrder, delay, markets, resultHandler);
		}
		 
	}
	@Override
	protected final void requestSortedQuote() {
		
		// An existing request is unregistered, rewritten by setupColumns and registered again;
		// otherwise a new one is built only when sorting is enabled.
		if (sortRequest != null) {
			ConnectionManager.removeCallback(sortRequest);
			setupColumns();
			ConnectionManager.addCallback(sortRequest);
		} else {
			if (sortEnabled == false) return;
			sortRequest = new SortRefreshRequest(marketCode, startIndex,
					listSize, sortFieldId, sortOrder, fieldFlags, stockList,
					responseHandler, nextRequestSeq());
			setupColumns();
			ConnectionManager.addCallback(sortRequest); 
		}
		
	}
	//按深港通方向设置排序请求的市场参数
	private void setupColumns() {
		// Directions 0 and 1 receive the same market and delay pairs that requestPage sends; other
		// values leave the request unchanged.
		List<Short> markets ;
		if(hkSzType == 0){
			markets = new ArrayList<Short>();
			markets.add((short)4609);
			((SortRefreshRequest) sortRequest).updateParams(marketCode, startIndex,
					listSize, sortFieldId, sortOrder, fieldFlags, stockList,
					responseHandler, nextRequestSeq(),title ,50331648L,markets);
			
		}else if(hkSzType == 1){
			markets = new ArrayList<Short>();
			markets.add((short)9985);
			((SortRefreshRequest) sortRequest).updateParams(marketCode, startIndex,
					listSize, sortFieldId, sortOrder, fieldFlags, stockList,
					responseHandler, nextRequestSeq(),title,3145728L,markets);
					
			
		}
	}
	 
}
