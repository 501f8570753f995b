/*
 * Builds a margin securities-return entrust page on top of the stock sell page. onCreatePage
 * reshapes the inherited entrust panel, relabels the submit button and installs
 * MarginXQHQPageListener so contract events come back to this page. handleOtherResponse tells two
 * kinds of function 722 reply apart by queryState. requestStockInfo sets it to 0 so the reply
 * fills the holding list, and onStockSelected sets it to 1 before asking for the amount to return.
 * Function 701 replies are read as enable-amount data and fill the available amount, and
 * refreshView checks the typed amount against that figure before building the request for the
 * confirm dialog.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.EnableAmountRequest;
import com.wellebex.trade.request2.EntrustQueryRequest;
import com.wellebex.trade.request2.ReturnAmountRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trades.R;

public class MarginXQHQPage extends TradeStockEntrustSellPage {
    /**
     * 委托面板
     */
    TradeMarginEntrustView entrustView4;

    /**
     * Routes 722 replies in handleOtherResponse: 0 sends them to updateHoldingList and 1 to the
     * need-amount row. Only requestStockInfo and onStockSelected change it.
     */
    private int queryState = 0;

    public MarginXQHQPage(Context context) {
        super(context, null);
    }

    @Override
    protected final void onCreatePage() {
        super.onCreatePage();
        priceFlag = true;

        // The inherited entrustView must be a TradeMarginEntrustView. The listener, onPageShow and
        // the response branches all reach the panel through this cast field, so it has to be set
        // before any of them run.
        entrustView4 = (TradeMarginEntrustView) entrustView;
        entrustView4.setRepaymentVisible(false);
        entrustView4.setPriceRowVisibility(View.GONE);
        // With feature 3 on, the repayment row is shown again and its adapter gets two options,
        // automatic then custom. Otherwise the row stays hidden by the call above.
        if (StringUtils.isFeatureEnabled(3)) {
            entrustView4.setRepaymentVisible(true);
            entrustView4.initRepaymentAdapter();
            entrustView4.addRepaymentOption(getResources().getString(R.string.rr_huan_quan_fang_shi_auto));
            entrustView4.addRepaymentOption(getResources().getString(R.string.rr_huan_quan_fang_shi_custom));
        }
        entrustView4.setNeedAmountVisible(false);
        entrustView4.hideEntrustPropRow();
        entrustView4.setEnableLabel("可还数量");
        entrustFuncId = 708;
        // The listener hides the need-amount row when a contract is cleared and re-queries
        // contracts when one is selected, working through entrustView4.
        entrustView4.setListener(new MarginXQHQPageListener(this));
        entrustView4.setQueryType("rq");
        ((Button) entrustView4.findViewById(R.id.trade_ok_btn)).setText("还券");
    }

    @Override
    protected final void initLayout() {
        inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);
    }

    @Override
    public final void requestStockInfo() {
        // Resetting to 0 makes the 722 reply to this request go to updateHoldingList rather than
        // the need-amount branch.
        queryState = 0;
        MultiRecordResponse request = new MultiRecordResponse(112, 722);
        request.putString("money_type", "0");
        TradeRequests.sendRequest(request, uiHandler, "04");
    }

    /**
     * Overrides the inherited step so the request is sent straight away through sendRequestForSeq,
     * with the replies going to uiHandler.
     */
    @Override
    protected final void checkRiskAndSend(RequestPacket request) {
        TradeRequests.sendRequestForSeq(request, uiHandler);
    }

    /**
     * The price argument is not read. The call instead requests the enable amount for the panel's
     * current code, market and account, with entrust property "0".
     */
    @Override
    protected final void setPrice(String price) {
        EnableAmountRequest request = new EnableAmountRequest();
        request.setStockCode(entrustView.getCode());
        request.setExchangeType(entrustView.getMarketCode());
        request.setEntrustProp("0");
        request.setStockAccount(entrustView.getSelectedAccount());
        TradeRequests.sendRequest(request, uiHandler);
    }

    @Override
    protected final boolean handleOtherResponse(ResponseMessage msg) {
        if (701 == msg.getFunctionId()) {
            final EnableAmountRequest enableAmountRequest = new EnableAmountRequest(msg.getResultData());
            String enableAmount = null;
            // An empty reply shows "0" as the available amount. Otherwise the enable-return amount
            // of the first row is shown.
            if (enableAmountRequest.getRowCount() <= 0) {
                enableAmount = "0";
            } else {
                enableAmountRequest.setRowIndex(0);
                enableAmount = enableAmountRequest.getEnableReturnAmount();
            }
            entrustView.setAvailableAmount(enableAmount);
            return true;
        } else if (722 == msg.getFunctionId() && queryState == 1) {
            String needAmount = new ReturnAmountRequest(msg.getResultData()).getTransferReturnAmount();
            if (StringUtils.isBlank(needAmount)) {
                entrustView4.setNeedAmountVisible(false);
            } else {
                entrustView4.setNeedAmountVisible(true);
                entrustView4.setNeedAmount(needAmount);
            }
            return true;
        } else if (722 == msg.getFunctionId() && queryState == 0) {
            updateHoldingList(msg);
        }
        return false;
    }

    @Override
    protected final String getEntrustNo(ResponseMessage msg) {
        EntrustQueryRequest entrustQueryRequest = new EntrustQueryRequest(msg.getResultData());
        return entrustQueryRequest.getEntrustNo();
    }

    @Override
    protected final void refreshView() {
        // Nothing is built or shown when the panel reports invalid input.
        if (entrustView.isInputValid()) {
            // The limit check runs only when both the typed amount and the available-amount text
            // are non-empty. For example, 500 against 300 shows the toast and stops, while 300
            // against 500 goes on. A value Integer.valueOf cannot parse, such as "1.5", shows the
            // same toast.
            if (!"".equals(entrustView4.getAmount()) && !"".equals(entrustView4.enableText.getText().toString())) {
                try {
                    int amount = Integer.valueOf(entrustView4.getAmount());
                    int availableAmount = Integer.valueOf(entrustView4.enableText.getText().toString());
                    if (amount > availableAmount) {
                        StringUtils.showToast(getContext(), "委托数量不能大于可还数量");
                        return;
                    }
                } catch (NumberFormatException e) {
                    StringUtils.showToast(getContext(), "委托数量不能大于可还数量");
                    return;
                }
            }

            // The request carries account, code, market and amount from the panel, plus the seat
            // number that the account info holds for that market and account.
            final EntrustQueryRequest periodReturnRequest = new EntrustQueryRequest();
            periodReturnRequest.setStockAccount(entrustView.getSelectedAccount());
            periodReturnRequest.setStockCode(entrustView.getCode());
            periodReturnRequest.setExchangeType(entrustView.getMarketCode());
            periodReturnRequest.setOccurAmount(entrustView.getAmount());
            periodReturnRequest.setSeatNo(WinnerApplication2.getInstance().getConnectionManager()
                    .getAccountInfo().getHolderValue(entrustView.getMarketCode(), entrustView.getSelectedAccount()));
            // A contract serial number, taken from the panel's getAccount, is added only while the
            // contract field is visible.
            if (!entrustView4.isContractNoHidden()) {
                periodReturnRequest.setSerialNo(entrustView4.getAccount());
            }
            showConfirmDialog(periodReturnRequest);
        }
    }

    @Override
    protected final void onStockSelected(Holding selected) {
        super.onStockSelected(selected);

        // The return amount is queried only while the contract field is hidden. queryState 1 makes
        // handleOtherResponse treat the next 722 reply as the need amount.
        if (entrustView4.isContractNoHidden()) {
            queryState = 1;
            ReturnAmountRequest returnAmountRequest = new ReturnAmountRequest();
            returnAmountRequest.setQueryType("0");
            returnAmountRequest.setExchangeType(entrustView.getMarketCode());
            returnAmountRequest.setStockAccount(entrustView.getSelectedAccount());
            // The stock code field is filled from the holding's getProductName value.
            returnAmountRequest.setStockCode(selected.getProductName());

            TradeRequests.sendRequestForSeq(returnAmountRequest, uiHandler);
        }
    }

    @Override
    public final boolean shouldCheckStock() {
        return false;
    }

    @Override
    public final void onPageShow() {
        // Contracts are queried on every show only when the contract field is visible; with it
        // hidden, nothing is requested here.
        if (!entrustView4.isContractNoHidden()) {
            entrustView4.queryContracts();
        }
    }
}
