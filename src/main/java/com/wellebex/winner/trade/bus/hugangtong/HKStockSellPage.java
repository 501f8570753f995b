/*
 * Board-lot sell page that sends odd_flag "0" in its price query and no odd flag in its order. On
 * creation it sets entrust mode "2", loads accounts and requests the type-2 spread table, which is
 * stored from a 7761 reply under isTypeOneTrade(). requestQuoteIfReady calls setPrice for
 * five-character codes, and setPrice sends a FundEntrustRequest whose 7762 reply fills the
 * sellable amount and per-lot size. onRelease builds the 7764 sell order for the confirm dialog.
 * The reply alert re-shows the page and requests the G accounts again.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundEntrustRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

public class HKStockSellPage extends TradeStockEntrustSellPage
{
  /**
   * Latest spread table from a 7761 reply; it is null until one arrives while isTypeOneTrade() is
   * true.
   */
  private SpreadRangeRequest quote;

  public HKStockSellPage(Context paramContext, PageEventListener paramPageEventListener)
  {
    super(paramContext, paramPageEventListener);
  }

  @Override
  public final boolean shouldCheckStock()
  {
    return false;
  }

  /**
   * Sends the packet directly with TradeRequests.sendTradeRequest on uiHandler instead of the base
   * send path.
   */
  @Override
  protected final void checkRiskAndSend(RequestPacket paramRequestPacket)
  {
    TradeRequests.sendTradeRequest(paramRequestPacket, this.uiHandler);
  }

  @Override
  protected final boolean handleOtherResponse(ResponseMessage paramResponseMessage)
  {
    boolean bool = false;
    int i = paramResponseMessage.getFunctionId();
    if (7762 == i)
    {
      StockEntrustRequest localStockEntrustRequest = new StockEntrustRequest(paramResponseMessage.getData());
      String str = localStockEntrustRequest.getErrorNo();
      // Needs rows and an empty or "0" error number; for example, rowCount 2 with error "0" shows
      // row 0's enable amount, while a non-zero error shows "0".
      if ((localStockEntrustRequest.getRowCount() > 0) && ((StringUtils.isEmpty((CharSequence) str)) || ("0".equals(str))))
      {
        localStockEntrustRequest.setRowIndex(0);
        this.entrustView.setAvailableAmount(localStockEntrustRequest.getEnableAmount());
        ((TradeHKEntrustView)this.entrustView).setMeishou(localStockEntrustRequest.getString("amount_per_hand"));
        bool = true;
      }
      else
      {
        // The sellable amount falls back to "0", but the per-lot size is still taken from the
        // failed or empty reply.
        this.entrustView.setAvailableAmount("0");
        ((TradeHKEntrustView)this.entrustView).setMeishou(localStockEntrustRequest.getString("amount_per_hand"));
        bool = true;
      }
    }
    else if ((7761 == i) && (TradeHelper.isTypeOneTrade()))
    {
      // Overwrites any earlier table; outside isTypeOneTrade() the reply is ignored.
      this.quote = new SpreadRangeRequest(paramResponseMessage.getData());
    }

    return bool;
  }

  @Override
  protected final void handleEntrustResponse(ResponseMessage paramResponseMessage)
  {
    TradeRequest localTradeRequest = new TradeRequest(paramResponseMessage.getData());
    String str;
    if ((!StringUtils.isEmpty((CharSequence) localTradeRequest.getErrorNo())) && (!"0".equals(localTradeRequest.getErrorNo())))
    {
      if (!StringUtils.isEmpty((CharSequence) localTradeRequest.getName()))
        str = localTradeRequest.getName();
      else
        str = "委托失败！";
    }
    else
    {
      str = "委托提交成功！";
      // Only a successful order resets the stock state; on failure the form keeps what was
      // entered.
      resetStockState(true);
      String localObject = localTradeRequest.getString("entrust_no");
      if (!StringUtils.isEmpty((CharSequence) localObject))
        str = "委托提交成功！ 委托号：" + localObject;
    }
    // On close, the alert calls onPageShow and then requestStockInfo.
    HKStockSellConfirmListener localObject = new HKStockSellConfirmListener(this);
    StringUtils.showAlertDialog(getContext(), str, localObject);
  }

  @Override
  protected final void initLayout()
  {
    inflate(getContext(), R.layout.trade_stock_hk_buy_layout, this);
  }

  @Override
  protected final void onCreatePage()
  {
    super.onCreatePage();
    setEntrustMode("2");
    fivePriceView.setLimitWenzi("现价", "昨收价");
    // The pending account is set to "--" before loadAccounts runs; the fraction page does not set
    // it.
    this.entrustView.setPendingAccount("--");
    ((TradeHKEntrustView)this.entrustView).loadAccounts();
    ((TradeHKEntrustView)this.entrustView).setEnableLabel2("可卖:");
    SpreadRangeRequest localSpreadRangeRequest = new SpreadRangeRequest();
    // One spread request per page creation; its reply reaches handleOtherResponse as id 7761.
    localSpreadRangeRequest.setSpreadType("2");
    TradeRequests.sendTradeRequest(localSpreadRangeRequest, this.uiHandler);
  }

  @Override
  protected final void refreshView()
  {
    // Invalid input submits nothing; otherwise the page is re-attached with setTabPage before each
    // submit.
    if (this.entrustView.isInputValid())
    {
      ((TradeHKEntrustView)this.entrustView).setTabPage(this);
      ((TradeHKEntrustView)this.entrustView).submit();
    }
  }

  @Override
  public final void onRelease()
  {
    // Sets entrustFuncId to 7764 and builds the sell order ("2") from the entry fields; unlike the
    // fraction page, no odd_flag is added.
    this.entrustFuncId = 7764;
    EntrustOrderRequest localEntrustOrderRequest = new EntrustOrderRequest();
    localEntrustOrderRequest.setExchangeType(this.entrustView.getMarketCode());
    localEntrustOrderRequest.setStockCode(this.entrustView.getCode());
    localEntrustOrderRequest.setEntrustAmount(this.entrustView.getAmount());
    localEntrustOrderRequest.setEntrustPrice(this.entrustView.getPrice());
    localEntrustOrderRequest.setEntrustBs("2");
    localEntrustOrderRequest.setStockAccount(this.entrustView.getSelectedAccount());
    localEntrustOrderRequest.setEntrustProp(this.entrustView.getOrderType());
    showConfirmDialog(localEntrustOrderRequest);
  }

  @Override
  protected final void setPrice(String paramString)
  {
    FundEntrustRequest localFundEntrustRequest;
    // Returns until a stock is loaded; the code for the query comes from that stock, not from the
    // entry field.
    if (this.stock == null)
      return;
    String str = this.entrustView.getSelectedAccount();
    // A null or empty account shows a toast; an empty price returns, and a non-numeric price sends
    // nothing.
    if ((str != null) && (str.length() > 0))
    {
      if (StringUtils.isEmpty((CharSequence) paramString))
        return;
      if (StringUtils.isNumeric(paramString))
      {
        localFundEntrustRequest = new FundEntrustRequest();
        localFundEntrustRequest.setExchangeType(this.entrustView.getMarketCode());
        localFundEntrustRequest.setStockAccount(str);
        localFundEntrustRequest.setStockCode(this.stock.getStockCode());
        localFundEntrustRequest.setEntrustProp(this.entrustView.getOrderType());
        // odd_flag "0" here is the only difference from the fraction page's query, which sends
        // "1".
        localFundEntrustRequest.putString("odd_flag", "0");
        // resolvePriceStep runs after the send with the stored quote, which may be null if no 7761
        // reply has been kept.
        TradeRequests.sendTradeRequest(localFundEntrustRequest, this.uiHandler);
        ((TradeHKEntrustView)this.entrustView).resolvePriceStep(this.quote, Double.parseDouble(paramString));
      }
    }
    else
    {
      StringUtils.showToast("股东代码不存在!");
    }
  }

  @Override
  public final void requestStockInfo()
  {
    // Sets stockHoldFuncId to 7766, then sends the account request for exchange type G on
    // uiHandler.
    this.stockHoldFuncId = 7766;
    StockAccountRequest localStockAccountRequest = new StockAccountRequest();
    localStockAccountRequest.setExchangeType("G");
    TradeRequests.sendRequest(localStockAccountRequest, this.uiHandler, true);
  }

  @Override
  protected final void requestQuoteIfReady()
  {
    // query the price once a full five-character code is entered
    if (this.entrustView.getCode().length() == 5)
      setPrice(this.entrustView.getPrice());
  }

  @Override
  protected final void updatePriceLimit(QuoteStatistics paramQuoteStatistics, PrevCloseReport paramPrevCloseReport)
  {
    // Ignores the PrevCloseReport and skips the superclass; limits come from the statistics and
    // the loaded stock.
    this.fivePriceView.updateLimitPrices(paramQuoteStatistics, this.stock);
  }
}
