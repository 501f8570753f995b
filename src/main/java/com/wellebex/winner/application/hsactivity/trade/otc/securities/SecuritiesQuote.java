/*
 * Lists OTC quotes and turns a tapped row into navigation to an entrust page. The list request
 * depends on trade_otc_aisle: "ifs" uses OpEntrustWayRequest, and any other value uses a
 * TransTypeRequest with market code "5" and empty type and product filters. onSubmit maps the
 * row's trans_type to a page node and an order kind. It then hands the row to ActivityJumper as
 * the pending record that the price pages read on VIEW_INIT.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Intent;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.OpEntrustWayRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.product.request.TransTypeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.BuySellLabelAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.tools.ActivityJumper;

/**
 * 报价列表，选中一条后跳转到对应方向的委托页面
 *
 */
public class SecuritiesQuote extends AbstractTradeBusiness implements WithdrawBusiness
{

	public SecuritiesQuote(AbstractTradePage page)
	{
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket()
	{
		String aisle = WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle");
		if(aisle.equals("ifs")){
			OpEntrustWayRequest request = new OpEntrustWayRequest();
			return request;
		}else{
			TransTypeRequest request = new TransTypeRequest();
			request.setTransType("");
			request.setMarketCode("5");
			request.setProdCode("");
			return request;
		}
	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter()
	{
		BuySellLabelAdapter adapter = new BuySellLabelAdapter(getContext());
		adapter.resetColorType();
		return adapter;
	}

	@Override
	public void onSubmit(int position)
	{
		// The page is cast to WinnerTradeTablePage, so this business must be hosted by a table
		// page or the cast throws ClassCastException.
		MultiRecordResponse record = ((WinnerTradeTablePage)getPage()).getItemAt(position);
        Intent intent = new Intent();
        // The row position travels with the intent as "dataset_index".
        intent.putExtra("dataset_index", position);
        
        String node = "";
        String trans_type = record.getString("trans_type");
        // Mapping by trans_type: an "OB" row opens node "1-21-21-1-20" with kind IS, "OS" opens
        // "1-21-21-1-19" with IB, "HS" gives HB, and "HB" gives HS. Any other type leaves the node
        // as "" with no tradeType extra, and navigation is still called.
        if ("OB".equals(trans_type))
        {
        	node = "1-21-21-1-20";    
        	intent.putExtra("tradeType", SecuritiesOrderKind.IS);
        }
        else if ("OS".equals(trans_type))
        {	
        	node = "1-21-21-1-19";
        	intent.putExtra("tradeType", SecuritiesOrderKind.IB);
        }
        else if ("HS".equals(trans_type))
        {
        	node = "1-21-21-1-15";
        	intent.putExtra("tradeType", SecuritiesOrderKind.HB);
        }
        else if ("HB".equals(trans_type))
        {
        	node = "1-21-21-1-16";
        	intent.putExtra("tradeType", SecuritiesOrderKind.HS);
        }
        ActivityJumper.setPendingAndNavigate(getContext(), record, intent, node);
	}

	@Override
	public String getWithdrawConfirmMsg()
	{
		// The withdraw confirmation text is empty, the withdraw function id below is 0, and
		// handleOtherEvent ignores every reply.
		return "";
	}

	@Override
	public void handleOtherEvent(ResponseMessage message)
	{
        
	}

	@Override
	public int getWithdrawFunctionId()
	{
		return 0;
	}

}
