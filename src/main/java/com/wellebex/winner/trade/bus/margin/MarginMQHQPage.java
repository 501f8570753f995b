/*
 * Margin buy order page built on the stock buy page, sending MarginEntrustRequest orders with
 * credit type "7" and side "1". The int queryStep tells handleOtherResponse how to read function
 * 722 replies. requestStockInfo sets it to 0 and asks for the holding list. onStockSelected sets
 * it to 1 and, when contract numbers are hidden, asks how much of the chosen stock is to be
 * returned. setPrice asks for the available amount through an EntrustOrderRequest with credit type
 * "7", and the 702 reply fills the form. The needed-amount row starts hidden and is shown only
 * when a non-empty return amount arrives.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;

import com.wellebex.trade.request2.MarginEntrustRequest;
import com.wellebex.trade.request2.EntrustOrderRequest;
import com.wellebex.trade.request2.ReturnAmountRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trades.R;

public class MarginMQHQPage extends TradeStockEntrustBuyPage {
	/**
	 * 0 means a 722 reply is a holding list, and 1 means it is a return amount. It stays 1 after a
	 * stock is selected until requestStockInfo resets it.
	 */
	private int queryStep = 0;
    TradeMarginEntrustView marginView;

    public MarginMQHQPage(Context context) {
        super(context, null);
    }

    @Override
    protected final void initLayout() {
        inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);
    }

    @Override
    protected final void onCreatePage() {
        super.onCreatePage();

        priceFlag = false;
        marginView = (TradeMarginEntrustView) entrustView;

        marginView.enableAutoSelect();
		marginView.loadEntrustProps("1");
		marginView.setPriceRowVisibility(View.VISIBLE);
        if (StringUtils.isRepayModeEnabled(2)) {
            marginView.setRepaymentVisible(true);
            marginView.initRepaymentAdapter();
            marginView.addRepaymentOption(this.getResources().getString(R.string.rr_huan_quan_fang_shi_auto));
            marginView.addRepaymentOption(this.getResources().getString(R.string.rr_huan_quan_fang_shi_custom));
        }
		marginView.setNeedAmountVisible(false);
		marginView.setQueryType("rq");
        marginView.setListener(new MarginMQHQPageListener(this));
        entrustFuncId = 704;
    }

    @Override
    public final void requestStockInfo() {
        queryStep = 0;
        // Sent with type "04" and money type "0"; the 722 reply is routed to updateHoldingList
        // while queryStep is 0.
        MultiRecordResponse request  = new MultiRecordResponse(112,722);
		request.putString("money_type", "0");
		TradeRequests.sendWithType(request, uiHandler, "04");
    }

    @Override
    protected final void setPrice(String p) {
        if(stock == null)
            return;
        if(StringUtils.isPriceIgnored(p))
            return;
        String s = entrustView.getSelectedAccount();
        if(s == null || s.length() <= 0)
        {
			StringUtils.showToast("股东代码不存在!");
            return;
        }
        String s1 = entrustView.getOrderType();
        // A non-empty order type other than codeZero is treated as a market order. The typed price
        // is replaced by "1" unless the product is special, and the empty and numeric checks are
        // skipped. For example, an empty order type with price "10.5" sends 10.5 with entrust prop
        // codeZero, while an empty or non-numeric price sends nothing.
        if(!StringUtils.isEmpty((CharSequence) s1) && !TradeConstants.codeZero.equals(s1))
        {
            // market order: the price is sent as "1" unless the code type needs the entered one
            if(stock != null && !StringUtils2.isSpecialProduct(stock.getProduct()))
                p = "1";
        }
        else
        if(StringUtils.isEmpty((CharSequence) p))
            return;
        else
        if(!StringUtils.isNumber(p))
        {
            return;
        } else
        {
            s1 = TradeConstants.codeZero.toString();
        }
		EntrustOrderRequest packet = new EntrustOrderRequest();
        packet.setStockAccount(s);
		packet.setExchangeType(entrustView.getMarketCode());
		packet.setStockCode(stock.getProductName());
        packet.setPrice(p);
        packet.setEntrustProp(s1);
        packet.setCreditType("7");
        TradeRequests.send(packet, uiHandler);
    }

    @Override
    public final boolean shouldCheckStock() {
        return true;
    }

    @Override
    protected final void refreshView() {
        if (entrustView.isInputValid()) {
        	MarginEntrustRequest packet = new MarginEntrustRequest();
        	
			packet.setStockAccount(entrustView.getSelectedAccount());
			packet.setStockCode(entrustView.getCode());
			packet.setExchangeType(entrustView.getMarketCode());
			packet.setAmount(entrustView.getAmount());
			packet.setCreditType("7");
			packet.setEntrustBs("1");
			packet.setPrice(entrustView.getPrice());
			if (!marginView.isContractNoHidden()) {
				packet.setSerialNo(marginView.getAccount());
			}
			packet.setEntrustProp(((TradeMarketEntrustView) entrustView).getOrderType());
            showConfirmDialog(packet);
        }
    }

    @Override
    protected final String getEntrustNo(ResponseMessage response) {
			MarginEntrustRequest packet = new MarginEntrustRequest(response.getData());
			return packet.getEntrustNo();
    }

	@Override
	protected final boolean handleOtherResponse(ResponseMessage packet) {
		// A 702 reply is always consumed. An empty or "0" error number updates the available
		// amount; otherwise the error info is shown in a toast when present.
		if (702 == packet.getFunctionId()) {
			EntrustOrderRequest obj = new EntrustOrderRequest(packet.getData());
			String id =obj.getErrorNo();
			if (StringUtils.isEmpty((CharSequence) id) || "0".equals(id)) {
				entrustView.setAvailableAmount(obj.getEnableAmount());
				return true;
			}
			if (!StringUtils.isEmpty((CharSequence) obj.getErrorInfo())) {
				StringUtils.showToast(obj.getErrorInfo());
				return true;
			}
			return true;
		} else if (722 == packet.getFunctionId() && queryStep == 1) {
			ReturnAmountRequest p = new ReturnAmountRequest(packet.getData());
			String total = p.getReturnAmount();
			if (StringUtils.isEmpty((CharSequence) total)) {
				marginView.setNeedAmountVisible(false);
			} else {
				marginView.setNeedAmountVisible(true);
				marginView.setNeedAmount(total);
			}
		} else if (722 == packet.getFunctionId() && queryStep == 0) {
			// Holding-list replies are not consumed and still reach the base handler, as does the
			// return-amount branch.
			updateHoldingList(packet);
		}
		return super.handleOtherResponse(packet);
	}

	@Override
	public final void onPageShow() {
		// super.onPageShow is not called here. Contracts are re-queried only when contract numbers
		// are shown.
		if (!marginView.isContractNoHidden()) {
			marginView.queryContracts();
		}
	}

	@Override
	protected final void onStockSelected(Holding obj) {
		super.onStockSelected(obj);
		// The return-amount query is sent only with contract numbers hidden. queryStep is set
		// before submitting so the reply is read as a return amount.
		if (marginView.isContractNoHidden()) {
			queryStep = 1;
			ReturnAmountRequest p = new ReturnAmountRequest();
			p.setMoneyType("0");
			p.setExchangeType(entrustView.getMarketCode());
			p.setStockAccount(entrustView.getSelectedAccount());
			p.setStockCode(obj.getProductName());
			TradeRequests.submit(p, uiHandler);
		}
	}
}
