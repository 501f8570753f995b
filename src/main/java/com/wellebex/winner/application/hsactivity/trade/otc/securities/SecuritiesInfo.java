/*
 * Builds the product-information query for the OTC securities info page, using ProductInfoRequest
 * when trade_otc_aisle is "ifs" and ProdInfoRequest otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesInfo extends AbstractTradeBusiness implements EntrustQueryCallback
{

	public SecuritiesInfo(AbstractTradePage page)
	{
		super(page);
	}

	/**
	 * Left empty, so any response other than the page's own query gets no handling here.
	 */
	@Override
	public void handleOtherEvent(ResponseMessage event)
	{

	}

	@Override
	public RequestPacket onCreatePacket()
	{
		// The "ifs" OTC channel uses its own product request
		if(WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			// Any other value of trade_otc_aisle takes the ProdInfoRequest branch below.
			return new ProductInfoRequest();
		} else {
			ProdInfoRequest info = new ProdInfoRequest();
			return info;
		}
	}

}
