/*
 * Lists options in one of two layouts chosen by the sort_option_type preference. With "0", the
 * fixed listing sends its requests and row taps to the base class. With any other value, a trading
 * sort runs over resultItems, and row taps open a quote page. setupContent reads the preference
 * and sets columns, sort field and requestCode; onResume reapplies it and requests data when the
 * list view exists.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

public class StockOptionView extends AbstractBaseHListView{
	
	//期权主页，固定列表排序 0，交易排序 1
	private String sortOptionType = "0";
	
	public StockOptionView(Context context, String viewName, Bundle bundle) {
		super(context, viewName, bundle);
		super.initView();
	}

	@Override
	public final void initView() {
		super.initView();
	}
	
	@Override
	protected final void requestData() {
		if(sortOptionType.equals("0")) {
			super.requestData();
		} else {
			// Drops the previous filter before either clearing the table or re-requesting.
			ConnectionManager.removeCallback(sortFilter);
			// With no market code and no codes to sort, the table is emptied instead of sending a
			// request, and the notify runs on the UI thread via StockOptionNotifyTask.
			if (requestCode == -1 && (resultItems == null || resultItems.size() == 0)) {
				if (this.adapter != null) {
					this.adapter.setRowCount(0);
					((HsMainActivity)context).runOnUiThread(new StockOptionNotifyTask(this));
				}
				return;
			}
			// Sorts only the securities in resultItems, asking for pageSize + 1 rows.
			requestHandle = TradeRequests.requestSortByCodes(requestCode, startIndex, (short) (pageSize + 1),
					sortFieldId, sortOrder, fieldTypes, resultItems, handler);
		}
	}
	
	@Override
	protected final void setupContent() {
		sortOptionType = WinnerApplication2.getInstance().getPreferences().getValue("sort_option_type");
		
		// The default listing sorts by 10058 with sortColumn 0 and market code 28928; the trading
		// layout below sorts by 10057, which is columnIds[3], so its sortColumn is 3.
		if (sortOptionType.equals("0")) { // 默认排序	
			
			
			columnTitles = new String[] {"名称", "最新", "涨跌", "涨幅", "昨收", 
					"成交量", "今开" , "最高","最低","昨结算","到期时间","行权价"};
			
			columnIds = new int[] {-1, 10049, 10050, 10057, 
					10059, 10051, 10048, 
					10053, 10054,10180, -1,-1 };
			
			fieldTypes   = new byte[] { 1, 49, 2, 77, 
					50, 46, 47, 
					48, 117,72 };
			
			fieldFlags = new byte[] { 0, 1, 2, 3, 
					4, 5, 6, 21, 
					22,23,24,46,47};
			
			sortFieldId = 10058;
			sortFieldName = "期权行情";
			sortColumn = 0;
			requestCode = 28928;
			enabled = true;
			
		} else { // 交易排序
			
			columnTitles = new String[]{"名称", "最新", "涨跌", "涨幅", "昨收", 
					"成交量", "成交额", "最高","最低","振幅","量比","换手"};
			
			columnIds = new int[] {-1, 10049, 10050, 10057, 
					10059, -1, 10067, 
					10053, 10054,10070, 10060,10122};
			
			fieldTypes   = new byte[] { 1, 49, 2, 50, 
					51, 47, 48, 7, 
					40,41, 14,12,3,93,72 };
			
			fieldFlags = new byte[] { 0, 1, 2, 3, 
					4, 5, 6, 7, 
					22, 23, 10,13,12};
			
			sortFieldId = 10057;
			sortColumn = 3;
			// market_type defaults to hex 0X7100, and the title defaults when market_name is
			// missing.
			requestCode = bundle.getInt("market_type", Short.decode("0X7100"));
			sortFieldName = bundle.getString("market_name");
			if (sortFieldName == null) {
				sortFieldName = "上海期权";
			}
			enabled = false;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		sortFieldName = bundle.getString("market_name");
		TitleBarManager.getInstance().setTitle(sortFieldName);
		
		if (listView != null) {
			listView.requestFocusFromTouch();
			// setupContent re-reads the preference, so a changed sort type takes effect on each
			// resume.
			setupContent();
			requestData();
		}
	}
	
	@Override
	protected final void onItemClick(ListView parent, View v, int position, long id) {
		//期权位置固定列表不进入报价
		if(sortOptionType.equals("0")) {
			super.onItemClick(parent, v, position, id);
			return;
		}
		// 点击交易列表转向报价列表
		Holding holding = new Holding();
		if (this.adapter == null) {
			return;
		}
		StockTableAdapter adapter = this.adapter;
		// Items are looked up by id rather than position, and non-ResponseMessage items are
		// ignored.
		if(!(adapter.getItem((int) id) instanceof ResponseMessage)){
			return;
		}
		ResponseMessage response = (ResponseMessage) this.adapter.getItem((int) id);
		holding.setProduct(response.getKey());
		holding.setStockCode(response.getFieldText((byte) 1));
		Bundle bundle = new Bundle();
		// The security goes in under option_object_stock, the key StockOptionLadderView.onResume
		// reads.
		bundle.putSerializable("option_object_stock", holding);
		PageNavigator.getInstance().open("1-35-1", bundle);
	}
}
