/*
 * Handles withdrawal of OTC entrusts listed in a table page. onCreatePacket loads the list with
 * query mode 1, and getWithdrawFunctionId reports 834013 or 10414; both follow whether the
 * trade_otc_aisle preference is ifs. onSubmit takes the selected row and sends a withdrawal built
 * from its fields. handleOtherEvent shows a success message for either id, so the message appears
 * whichever aisle is configured.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.QueryModeRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.product.request.FundQueryModeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class SecuritiesPRWithdraw extends AbstractTradeBusiness implements WithdrawBusiness {

    public SecuritiesPRWithdraw(AbstractTradePage entrustPage) {
        super(entrustPage);
    }

    @Override
    public OptionButtonAdapter onCreateOptionAdapter() {


        return null;
    }

    @Override
    public RequestPacket onCreatePacket() {
        if (WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
            QueryModeRequest request = new QueryModeRequest();
            request.setQueryMode("1");
            return request;
        }
        FundQueryModeRequest request = new FundQueryModeRequest();
        request.setQueryMode("1");
        return request;
    }

    @Override
    public int getWithdrawFunctionId() {
        if (WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
            return 834013;
        }
        return 10414;
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return null;
    }

    @Override
    public void onSubmit(int selectIndex) {
        // The page must be a WinnerTradeTablePage and selectIndex a row in it. The withdrawal
        // reuses that row's prod_code, prodta_no, allot_no and entrust_date, and its reply comes
        // back through getHandler.
        MultiRecordResponse response = ( (WinnerTradeTablePage) getPage() )
                .getItemAt(selectIndex);
        TradeRequests.otcWithdraw(response.getString("prod_code"),response.getString("prodta_no"), response.getString("allot_no"), response.getString("entrust_date"),getHandler());
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {
        // Either id counts as success, matching the two ids getWithdrawFunctionId can return.
        if (10414 == message.getFunctionId()
                || 834013 == message.getFunctionId()) {
            StringUtils.showMessage(getContext(), "撤单委托成功！");
        }
    }
}
