/*
 * Processes the stored code-query response and picks the HK Connect code to trade; responses with
 * a function id other than 217 are ignored. With exactly one row, that row becomes currentStock
 * and the open method for the selected market runs, which itself rejects a mismatched code. With
 * several rows it scans all of them, keeps the Shanghai-connect and Shenzhen-connect matches, and
 * trades the one matching isShenzhenMarket or shows a toast.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

/**
 * 根据查询结果选择港股通代码并发起交易
 * 
 */
    final class QueryResultRunnable implements Runnable{

    private final QueryResponseHandler queryHandler;
        	
		QueryResultRunnable(QueryResponseHandler queryHandler) {
			this.queryHandler = queryHandler;
		}
		
		@Override
		public void run() {
			if (queryHandler.responseData.getFunctionId() == 217) {
				StockInfoRequest2 result = new StockInfoRequest2(queryHandler.responseData.getBody());
				
				if (result.getRowCount() == 1) {
					queryHandler.bottom.currentStock = new Holding();
					queryHandler.bottom.currentStock.setProduct(new Identifier(result.getStockCode(), (short) result.getStockType()));
					queryHandler.bottom.currentStock.setCurrentPrice(StringUtils2.readCurrentPrice(result));
					if (!queryHandler.bottom.isShenzhenMarket) {
						queryHandler.bottom.openShanghaiConnectTrade();
					} else {
						queryHandler.bottom.openShenzhenConnectTrade();
					}
				} else {
					boolean isFoundHg = false;
					boolean isFoundSg = false;
					boolean isFoundOther = false;
					Holding hgStock = null;
					Holding sgStock = null;
					// A later matching row replaces an earlier one, so the last match wins; any
					// row without the Shenzhen bit, Shanghai rows included, sets isFoundOther.
					while (result.nextRow()) {
						if (StringUtils.isShanghaiHkConnect((short) result.getStockType())) {
							hgStock = new Holding();
							hgStock.setProduct(new Identifier(result.getStockCode(), (short) result.getStockType()));
							hgStock.setCurrentPrice(StringUtils2.readCurrentPrice(result));
							isFoundHg = true;
						}
						if (StringUtils.isShenzhenHkConnect((short) result.getStockType())) {
							sgStock = new Holding();
							sgStock.setProduct(new Identifier(result.getStockCode(), (short) result.getStockType()));
							sgStock.setCurrentPrice(StringUtils2.readCurrentPrice(result));
							isFoundSg = true;
						} else {
							isFoundOther = true;
						}
					}
					// currentStock is replaced before the open method runs, because that method
					// reads its type bits and name.
					if (!queryHandler.bottom.isShenzhenMarket) {
						if (!isFoundHg) {
							StringUtils.showToast("此代码不允许做沪港通业务");
							return;
						} else {
							queryHandler.bottom.currentStock = hgStock;
							queryHandler.bottom.openShanghaiConnectTrade();
						}
					} else {
						if (queryHandler.bottom.isShenzhenMarket) {
							if (!isFoundSg) {
								StringUtils.showToast("此代码不允许做深港通业务");
								return;
							} else {
								queryHandler.bottom.currentStock = sgStock;
								queryHandler.bottom.openShenzhenConnectTrade();
							}
						} else {
							if(!isFoundOther){
								return;
							}
							StringUtils.showToast("不支持港股主板交易");
							return;
						}
					}
				}
			}
		}
	}
