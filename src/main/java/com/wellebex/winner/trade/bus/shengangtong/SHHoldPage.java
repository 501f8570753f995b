package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade.bus.stock.TradeStockHoldPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

public class SHHoldPage extends TradeStockHoldPage {
	private TradeHKZiChanView assetView;
	private String holdCode;
	
	public SHHoldPage(Context context, PageEventListener listener) {
		super(context, listener);
	}
	
	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.hk_hold_page, this);
	}

	@Override
	public void onCreatePage() {
		super.onCreatePage();
		assetView = (TradeHKZiChanView) findViewById(R.id.trade_zichan_view);
	}
	
	@Override
	protected void requestHoldings() {
		// A missing account becomes an empty string, so the request always gets a value.
		holdCode = WinnerApplication2.getInstance().getConnectionManager().getSession().getStockAccount("S");
		if(holdCode == null)
			holdCode = "";
		assetView.refresh();
		assetView.query();
		StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType("S");
		request.setStockAccount(holdCode);
		TradeRequests.sendRequest(request, responseHandler, true);
	}
	
	@Override
	protected void onRowAction(int dataFuncId, int requestId) {
		super.onRowAction(dataFuncId, requestId);
	}
	
	@Override
	public void requestStockQuery() {
		TradeRequests.sendStockQuery(responseHandler, 2, response.getString("stock_code"));
	}
	
	@Override
	public void onStockInfo(StockInfoRequest2 response) {
		if(response.getRawResultSet() != null){
			int count = response.getRowCount();
			// Rows are visited from the end because deleteRow shifts later rows down. Going
			// forward would skip the row after each deletion.
			for (int i = count - 1; i >= 0; i --) {
				response.setRowIndex(i);
				TokenPacket pack = new TokenPacket(response.getStockCode(), (short) response.getStockType());
				pack.setToken(StringUtils2.getToken(response));
				// keep only rows whose type bits are 0x2700
				int type = pack.getTypeBits() & 0xff00;
				if(type != 0x2700){
					response.isNullAt(i);
				}
			}
		}
	}
	
}
