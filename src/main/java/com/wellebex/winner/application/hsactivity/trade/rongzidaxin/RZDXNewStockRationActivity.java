/*
 * Drives the 新股申购 (new-share subscription) buy screen. handleQueryResponse stores the eligibility
 * risk-match flag and, unless the reply carries an error, calls sendRationRequest. That sends an
 * IpoBalanceQuery. handleMessage shows its function 28763 reply as one amount and three balance
 * texts, which resetEntrust clears. Submitting builds a ConfirmOrderRequest for showConfirmDialog.
 * handleEntrustResult reports success with the entrust number, or the failure text, in a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.widget.EditText;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.reply.IpoBalanceQuery;
import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeRZDXEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RZDXNewStockRationActivity extends BuyEntrustActivity {
    /**
     * Risk-match flag of the last eligibility reply (handleQueryResponse).
     */
    String eligRiskmatchFlag;

    public CharSequence getCustomeTitle()
    {
        return "新股申购";
    }

    /**
     * Sets buyActivityId to 28761 on every submit. It builds a ConfirmOrderRequest with buy flag
     * "1" from the form and hands it to showConfirmDialog rather than sending it.
     */
    public void submitEntrust()
    {
        this.buyActivityId = 28761;
        ConfirmOrderRequest localEntrustOrderRequest = new ConfirmOrderRequest();
        localEntrustOrderRequest.setExchangeType(this.entrustView.getMarketCode());
        localEntrustOrderRequest.setStockCode(this.entrustView.getCode());
        localEntrustOrderRequest.setEntrustPrice(this.entrustView.getPrice());
        localEntrustOrderRequest.setStockAccount(this.entrustView.getSelectedAccount());
        localEntrustOrderRequest.setEntrustAmount(this.entrustView.getAmount());
        localEntrustOrderRequest.setEntrustBs("1");
        showConfirmDialog(localEntrustOrderRequest);
    }

    public void onWellebexCreate(Bundle paramBundle)
    {
        setContentView(R.layout.trade_stock_buynewstock2_activity);
        super.onWellebexCreate(paramBundle);
    }

    protected final boolean handleMessage(ResponseMessage paramResponseMessage)
    {
        // 28763 replies fill the amount field from the enable amount, and the three extra texts
        // from the enable, self and IPO balances. All other functions go to super.handleMessage.
        if (paramResponseMessage.getFunctionId() == 28763) {
            IpoBalanceQuery localIpoBalanceQuery = new IpoBalanceQuery(paramResponseMessage.getData());
            ((TradeRZDXEntrustView)this.entrustView).setAvailableAmount(localIpoBalanceQuery.getEnableAmount());
            ((TradeRZDXEntrustView)this.entrustView).setAvailableText(localIpoBalanceQuery.getEnableBalance());
            ((TradeRZDXEntrustView)this.entrustView).setSelfAvailableText(localIpoBalanceQuery.getSelfBalance());
            ((TradeRZDXEntrustView)this.entrustView).setSpecialText(localIpoBalanceQuery.getIpoBalance());
            return true;
        }
        return super.handleMessage(paramResponseMessage);
    }

    public final void handleEntrustResult(ResponseMessage paramResponseMessage)
    {
        dismissProgressDialog();
        TradeRequest localTradeRequest = new TradeRequest(paramResponseMessage.getData());
        String str;
        // It counts as a failure only when the error number is non-empty and not "0". For example,
        // error "0" with entrust_no "123" reports success with that number. On failure the default
        // text is replaced by the server's error info when present.
        if ((!StringUtils.isEmpty(localTradeRequest.getErrorNo())) && (!"0".equals(localTradeRequest.getErrorNo()))) {
            str = "委托失败！";
            if (!StringUtils.isEmpty(localTradeRequest.getErrorInfo())) {
                str = localTradeRequest.getErrorInfo();
            }
        } else {
            str = "委托提交成功！";
            String entrustNo = localTradeRequest.getString("entrust_no");
            if (!StringUtils.isEmpty(entrustNo))
                str = "委托提交成功！ 委托编号：" + entrustNo;
        }
        StringUtils.showDialog(this, str, new ConfirmDialogListener(this));

    }

    protected final void handleQueryResponse(EligibilityQueryRequest paramQuery)
    {
        // The flag is stored before the error check, so a failed reply overwrites it too.
        this.eligRiskmatchFlag = paramQuery.getEligRiskmatchFlag();
        // A non-zero error stops the flow: the error info is toasted if there is any, and
        // sendRationRequest is not called.
        if ((!StringUtils.isEmpty(paramQuery.getErrorNo())) && (!"0".equals(paramQuery.getErrorNo()))) {
            if (StringUtils.isEmpty(paramQuery.getErrorInfo()))
                return;
            showToast(paramQuery.getErrorInfo());
            return;
        }
        sendRationRequest();
    }

    protected final void initViews()
    {
        super.initViews();
        // getPriceEdit may return null, in which case no InputTextWatcher is attached.
        EditText localEditText = ((TradeRZDXEntrustView)this.entrustView).getPriceEdit();
        if (localEditText != null)
            localEditText.addTextChangedListener(new InputTextWatcher(this));
    }

    protected final void onRefresh() {
        // entrustFunctionId is set to 107 on each refresh, before the LastPriceQuery goes out.
        entrustFunctionId = 107;
        TradeRequests.send(new LastPriceQuery(), tradeCallback, true);
    }

    protected final void onSubmitDone()
    {
        // submitEntrust is reached through the entrust view's context cast to this class, so the
        // view must carry this activity as its context.
        if (isEntrustReady())
            ((RZDXNewStockRationActivity) ((TradeRZDXEntrustView) this.entrustView).getContext()).submitEntrust();
    }

    public final void resetEntrust()
    {
        super.resetEntrust();
        ((TradeRZDXEntrustView)this.entrustView).setAvailableText("");
        ((TradeRZDXEntrustView)this.entrustView).setSelfAvailableText("");
        ((TradeRZDXEntrustView)this.entrustView).setSpecialText("");
    }

    final void sendRationRequest() {
        IpoBalanceQuery localIpoBalanceQuery = new IpoBalanceQuery();
        localIpoBalanceQuery.setExchangeType(this.entrustView.getMarketCode());
        localIpoBalanceQuery.setStockCode(this.entrustView.getCode());
        localIpoBalanceQuery.setEntrustPrice(this.entrustView.getPrice());
        localIpoBalanceQuery.setStockAccount(this.entrustView.getSelectedAccount());
        // The third send argument is false here, while the refresh and list queries pass true.
        TradeRequests.send(localIpoBalanceQuery, this.tradeCallback, false);
    }

    protected final void updateFivePrice(QuoteStatistics paramQuoteStatistics, PrevCloseReport paramPrevCloseReport)
    {
        super.updateFivePrice(paramQuoteStatistics, paramPrevCloseReport);
        // After the base update, the five-price view also gets limit prices from the statistics
        // and stockInfo.
        this.fivePriceView.updateLimitPrices(paramQuoteStatistics, this.stockInfo);
    }
}
