/*
 * Margin sell page built on the stock sell page, sending MarginEntrustRequest orders with credit
 * type "7" and side "2". onCreatePage gives the order-type spinner a single choice and turns off
 * auto-loading. validatePrice asks for the available amount with a DebitRequest, and
 * handleOtherResponse fills it from the function 703 reply. refreshView builds the order for the
 * confirm dialog, and checkRiskAndSend submits it straight to uiHandler.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.DebitRequest;
import com.wellebex.trade.request2.MarginEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

/**
 * 融券卖出
 * 
 */
public class MarginRQMCPage extends TradeStockEntrustSellPage {
    TradeMarketEntrustView marketView;

    public MarginRQMCPage(Context context) {
        super(context, null);
    }

    @Override
    protected final void initLayout() {
        inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
    }

    @Override
    protected final void onCreatePage() {
        super.onCreatePage();

        priceFlag = true;
        marketView = (TradeMarketEntrustView) entrustView;

        marketView.enableAutoSelect();
		marketView.disableAutoLoad();
		marketView.setPriceRowVisibility(View.VISIBLE);
		this.entrustFuncId = 704;
		
		// The order-type spinner gets exactly one entry, TradeConstants.orderLabelG, drawn with
		// trade_mktbuy_item and the platform's dropdown layout.
		ArrayList<CharSequence> extop = new ArrayList<CharSequence>();
		extop.add(TradeConstants.orderLabelG);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(),
				R.layout.trade_mktbuy_item, extop);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		marketView.setEntrustPropAdapter(adapter);
    }

	@Override
	protected final void checkRiskAndSend(RequestPacket rp) {
		TradeRequests.submit(rp, this.uiHandler);
	}

    @Override
    protected final void validatePrice(String price) {
        // An empty price clears the available amount and sends no query.
        if (StringUtils.isEmpty((CharSequence) price)) {
			entrustView.setAvailableAmount("");
			return;
		}
        DebitRequest pkt = new DebitRequest();
		pkt.setExchangeType(entrustView.getMarketCode());
        pkt.setStockCode(entrustView.getCode());
        pkt.setEntrustProp(entrustView.getOrderType());
		pkt.setStockAccount(entrustView.getSelectedAccount());
        
        // The empty check uses the passed price, but the value sent is read again from marketView
        // and is attached only when numeric; otherwise the request goes without a price.
        if(StringUtils.isNumber(marketView.getPrice())){
			pkt.setPrice(marketView.getPrice());
		}
		
		TradeRequests.send(pkt, this.uiHandler);
	}

    @Override
    public final boolean shouldCheckStock() {
        return true;
    }

    @Override
    protected final void refreshView() {
        if (entrustView.isInputValid()) {
        	MarginEntrustRequest packet = new MarginEntrustRequest();//融券卖出
        	packet.setStockAccount(entrustView.getSelectedAccount());
			packet.setStockCode(entrustView.getCode());
			packet.setExchangeType(entrustView.getMarketCode());
			packet.setAmount(entrustView.getAmount());
		
			packet.setCreditType("7");
			packet.setEntrustBs("2");
			// The entered price is sent only when the order side equals orderLabelG; any other
			// side sends "1".
			packet.setPrice(TradeConstants.orderLabelG.equals(((TradeMarketEntrustView) entrustView).getOrderSide())?this.entrustView.getPrice():"1");
			packet.setEntrustProp(this.entrustView.getOrderType());
            showConfirmDialog(packet);
        }
    }

	@Override
	protected final String getEntrustNo(ResponseMessage response) {
		MarginEntrustRequest packet = new MarginEntrustRequest(response.getData());
		return packet.getEntrustNo();
	}
	
	@Override
	protected final boolean isEntrustable() {
		return true;
	}
	
	@Override
	protected final boolean handleOtherResponse(ResponseMessage packet) {
		// Zero rows show "0", and otherwise the first row's enable amount is used.
		if (703 == packet.getFunctionId()) {
			DebitRequest obj = new DebitRequest(
					packet.getData());
			if (obj.getRowCount() <= 0) {
				entrustView.setAvailableAmount("0");
			} else {
				obj.setRowIndex(0);
				entrustView.setAvailableAmount(obj
						.getEnableAmount());
			}
			return true;
		}
		// Every reply other than 703 returns false here without reaching the base handler.
		return false;
	}
}
